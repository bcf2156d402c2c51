/*
 * Turns each byte into two hex digits.
 */
package app.util2.hex;

/** Bytes as lowercase hex text. */
public class HexFormatter {

    public String encode(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The high nibble comes first; the mask drops sign extension, so byte -1 gives "ff".
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
