/*
 * Wraps a single emoji string built from a Unicode code point or one char. The private constructor
 * means instances only come from the two factories.
 */
package com.dalsator.util.emoji;

/**
 * 一个 Unicode 表情：按码点或单个字符造出，getEmoji() 给出可直接放进文本的字符串
 */
public class Emojicon {

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    /**
     * 码点可大于 U+FFFF，转成代理对
     */
    public static Emojicon fromCodePoint(int codePoint) {
        // Character.toChars returns two chars for a code point above 0xFFFF and one char
        // otherwise, so either case becomes a valid Java string.
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    /**
     * 基本多文种平面内的单字符表情
     */
    public static Emojicon fromChar(char ch) {
        return new Emojicon(Character.toString(ch));
    }

    public String getEmoji() {
        return emoji;
    }
}
