package app.util2.span;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.util2.AppContext;

/**
 * Builds texts with a part shown in a colour (and size): the first place the part occurs in the text.
 */
public class SpannableUtils {

    /** The text with the first occurrence of part in color and, when sizePx > 0, in that pixel size. */
    public static SpannableString highlight(String text, String part, int color, int sizePx) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        int start = part == null || part.isEmpty() ? -1 : span.toString().indexOf(part);
        if (start >= 0) {
            span.setSpan(new ForegroundColorSpan(color), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (sizePx > 0) {
                span.setSpan(new AbsoluteSizeSpan(sizePx), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }

    public static SpannableString highlight(String text, String part, int color) {
        return highlight(text, part, color, 0);
    }

    /** The text with the searched keyword in the accent colour. */
    public static SpannableString highlight(String keyword, String text) {
        return highlight(text, keyword, 0xFF1E88E5);
    }

    public static SpannableString highlightText(String text, String part, int color) {
        return highlight(text, part, color, 0);
    }

    public static SpannableString getHighlightedText(String text, String part, int color) {
        return highlight(text, part, color, 0);
    }

    public static SpannableString colorize(String text, String part, int color) {
        return highlight(text, part, color, 0);
    }

    public static SpannableString highlightWithSize(String text, String part, int color, int sizePx) {
        return highlight(text, part, color, sizePx);
    }

    public static SpannableString highlightSizedText(String text, String part, int color, int sizePx) {
        return highlight(text, part, color, sizePx);
    }

    /** The whole text in the given colour. */
    public static SpannableString getColoredText(String text, int color) {
        return highlight(text, text, color, 0);
    }

    /** The whole text in the colour of a colour resource. */
    public static SpannableString colorText(String text, int colorRes) {
        return getColoredText(text, ContextCompat.getColor(AppContext.get(), colorRes));
    }
}
