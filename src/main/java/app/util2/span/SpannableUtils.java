/*
 * Builds SpannableStrings with colour spans. The two-argument highlight marks every match of a
 * search key in the fixed HIGHLIGHT colour; the other overloads mark only the last match, with an
 * optional size; the colour helpers apply that to the whole text.
 */
package app.util2.span;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import app.util2.AppContext;

/** Text with a part picked out in colour (and size): search hits, amounts, countdowns. */
public class SpannableUtils {
    public static final int HIGHLIGHT = Color.parseColor("#fccf3d");

    /** The search key marked wherever it occurs in the text. */
    public static SpannableString highlight(String key, String text) {
        SpannableString sp = new SpannableString(text == null ? "" : text);
        if (key != null && !key.isEmpty() && text != null) {
            // The search resumes after each match, so overlaps are skipped: key "aa" in "aaa"
            // marks only 0 to 2. Matching is case-sensitive.
            for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
                sp.setSpan(new ForegroundColorSpan(HIGHLIGHT), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /** The last occurrence of part in the text, in the colour. */
    public static SpannableString highlight(String text, Object part, int color) {
        return highlight(text, part, color, 0);
    }

    /** The last occurrence of part in the text, in the colour and, when sizePx > 0, that size. */
    public static SpannableString highlight(String text, Object part, int color, int sizePx) {
        SpannableString sp = new SpannableString(text == null ? "" : text);
        String key = part == null ? null : part.toString();
        // lastIndexOf picks the final match: in "1 of 1", part 1 colours index 5 only. A null or
        // empty part leaves the text plain.
        int start = key == null || key.isEmpty() ? -1 : sp.toString().lastIndexOf(key);
        if (start >= 0) {
            sp.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (sizePx > 0) {
                sp.setSpan(new AbsoluteSizeSpan(sizePx), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return sp;
    }

    /** The whole text in a colour. */
    public static SpannableString getColoredText(String text, int color) {
        // The text is its own last match, so the whole string is coloured; null text gives an
        // empty result.
        return highlight(text, text, color);
    }

    /** The whole text in a colour resource. */
    public static SpannableString colorText(String text, int colorRes) {
        return getColoredText(text, ContextCompat.getColor(AppContext.get(), colorRes));
    }
}
