package app.util2;

import android.util.Patterns;

/** Checks on contact details typed by the user. */
public final class PhoneUtils {
    private PhoneUtils() {
    }

    /** True for a well-formed e-mail address. */
    public static boolean isEmail(String text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }
}
