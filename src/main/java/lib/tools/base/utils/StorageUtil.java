/*
 * Two stateless helpers: a string resource id looked up by name in the app's own package, and text
 * read as an int.
 */
package lib.tools.base.utils;

import android.content.Context;

/** Lookups of the SDK pages: a string resource by name, and whole numbers from text. */
public class StorageUtil {

    /** The id of the app's string resource of that name, 0 when there is none. */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    /** The text as an int; a decimal such as "7200.0" counts by its whole part. */
    public static int parseInt(String text) {
        // The double is cut toward zero, so "7200.9" gives 7200 and "-1.5" gives -1; text that is
        // not a number throws NumberFormatException.
        return (int) Double.parseDouble(text.trim());
    }
}
