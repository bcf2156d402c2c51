/*
 * Declares an empty public class with no fields or methods.
 */
package app.friend.dao;

public class DaoStub {
}
