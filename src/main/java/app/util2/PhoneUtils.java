/*
 * Compiles each pattern once and requires the whole input to match, with no partial hits; null
 * input always gives false.
 */
package app.util2;

import java.util.regex.Pattern;

/**
 * Format checks of the contact and identity fields that the forms validate before they submit.
 */
public final class PhoneUtils {
    /**
     * Exactly 11 digits, with 1 first and 3 to 9 second; country codes, spaces and dashes are not
     * accepted.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The year must start with 18, 19 or 20. Month 01 to 12 and day 01 to 31 are checked by range
     * only.
     */
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$");
    /**
     * Exactly 15 digits, with a two-digit year and no check character.
     */
    private static final Pattern ID_CARD_15 = Pattern.compile(
            "^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    /**
     * \p{L} accepts letters of any script; the separators are the middle dot, a full stop and a
     * space.
     */
    private static final Pattern REAL_NAME = Pattern.compile("^[\\p{L}·. ]{2,20}$");
    /**
     * At least one dot must follow the @, so a bare host such as user@localhost fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private PhoneUtils() {
    }

    /** An 11-digit mobile number starting with 13-19. */
    public static boolean isPhoneNumber(CharSequence input) {
        return matches(PHONE, input);
    }

    public static boolean isIdCard(CharSequence input) {
        return isIdCard18(input) || isIdCard15(input);
    }

    /** 17 digits of region, birth date and sequence, then a digit or X. */
    public static boolean isIdCard18(CharSequence input) {
        return matches(ID_CARD_18, input);
    }

    public static boolean isIdCard15(CharSequence input) {
        return matches(ID_CARD_15, input);
    }

    /** 2 to 20 letters of any script, with the name dot or spaces between parts. */
    public static boolean isRealName(CharSequence input) {
        // The trim check rejects input made only of spaces, which the pattern alone would accept.
        return input != null && !input.toString().trim().isEmpty() && matches(REAL_NAME, input);
    }

    public static boolean isEmail(CharSequence input) {
        return matches(EMAIL, input);
    }

    private static boolean matches(Pattern pattern, CharSequence input) {
        return input != null && pattern.matcher(input).matches();
    }
}
