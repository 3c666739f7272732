package com.dormelin.weeye.utils;

/**
 * Finds emoji in text a user typed (device names may not hold them).
 */
public class EmojiFilter {

    public static boolean containsEmoji(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            if (isEmoji(codePoint)) {
                return true;
            }
            i += Character.charCount(codePoint);
        }
        return false;
    }

    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 && codePoint <= 0x1FAFF // pictographs, emoticons, transport, flags
                || codePoint >= 0x2600 && codePoint <= 0x27BF // miscellaneous symbols, dingbats
                || codePoint >= 0x2B00 && codePoint <= 0x2BFF // stars, arrows
                || codePoint == 0x200D || codePoint == 0xFE0F // joiner, emoji presentation
                || codePoint >= 0xE000 && codePoint <= 0xF8FF; // private use (older phones' emoji)
    }
}
