/*
 * Declares no fields or methods, so it holds no constants or behaviour.
 */
package app.db;

public class MessageDbConstants {
}
