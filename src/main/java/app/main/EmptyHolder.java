/*
 * Declares a public class with no fields, methods or constructors.
 */
package app.main;

public class EmptyHolder {
}
