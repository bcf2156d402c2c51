// Stand-in for the Emojicon of the emojix library (cn.nekocode.emojix, not served by a registry): one
// emoji as its text, made from a string, a code point or a single char (the library's factories,
// called here by their shrunk name a).
package cn.nekocode.emojix.emoji;

public class Emojicon {
    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon a(String chars) {
        return new Emojicon(chars);
    }

    public static Emojicon a(int codePoint) {
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public static Emojicon a(char ch) {
        return new Emojicon(String.valueOf(ch));
    }

    public String getEmoji() {
        return emoji;
    }
}
