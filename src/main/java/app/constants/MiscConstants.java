/*
 * Holds one public int constant, codeValue, with the value 177.
 */
package app.constants;

public class MiscConstants {
    public static final int codeValue = 177;

}
