/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package app.shop.dialog.listeners;

public class PlaceholderStub {
}
