/*
 * Empty class with no fields or methods; it only declares the type.
 */
package smartlink.config;

public class Placeholder {
}
