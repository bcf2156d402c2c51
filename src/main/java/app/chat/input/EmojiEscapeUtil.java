/*
 * Converts between raw strings and an escaped form in which each char flagged by isNonPrintable
 * becomes a lowercase {hex} token. decodeNonPrintable reverses encodeNonPrintable. Emoji above
 * U+FFFF are surrogate pairs in Java, so each half is escaped separately.
 */
package app.chat.input;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class EmojiEscapeUtil {

    /**
     * 找出非可见字符, 以 {十六进制} 格式输出
     */
    public static String encodeNonPrintable(String s) {
        int length2 = s.length();
        new StringBuffer();
        String verify = "";
        for (int cou = 0; cou < length2; cou++) {
            char charAt = s.charAt(cou);
            if (isNonPrintable(charAt)) {
                // For example, U+1F600 is two chars, giving "{d83d}{de00}".
                String escaped = "{" + Integer.toHexString(charAt) + "}";
                Timber.i(escaped);
                verify += escaped;
            } else {
                verify += charAt;
            }
        }
        return verify;
    }

    /**
     * 以 {十六进制} 格式解析
     */
    public static String decodeNonPrintable(Context context, String s) {
        // The match is non-greedy, so "{d83d}{de00}" gives two matches rather than one spanning
        // both.
        Matcher m = Pattern.compile("\\{(.*?)\\}").matcher(s); //非贪婪匹配
        while (m.find()) {
            String group = m.group().toString();
            group = group.substring(1, group.length() - 1);
            try {
                // Every copy of the token is replaced at once. A non-hex body such as {abc!}
                // throws and stays as typed, while typed text like {ab} is decoded as well.
                s = s.replace(m.group().toString(), String.valueOf((char) Integer.parseInt(group, 16)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return s;
    }

    /**
     * 判断非换行emoji字符
     */
    public static boolean isNonPrintable(char indexChar) {
        // Chars failing every test are 0x1–0x8, 0xB, 0xC, 0xE–0x1F, surrogates 0xD800–0xDFFF,
        // 0xFFFE and 0xFFFF.
        if (indexChar == 0x0
                || indexChar == 0x9
                || indexChar == 0xA
                || indexChar == 0xD
                || (indexChar >= 0x20 && indexChar <= 0xD7FF)
                || (indexChar >= 0xE000 && indexChar <= 0xFFFD)
                || (indexChar >= 0x10000 && indexChar <= 0x10FFFF)) {
            return false;
        } else {
            return true;
        }
    }
}
