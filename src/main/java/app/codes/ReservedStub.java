/*
 * Declares an empty public class with no fields or methods.
 */
package app.codes;

public class ReservedStub {
}
