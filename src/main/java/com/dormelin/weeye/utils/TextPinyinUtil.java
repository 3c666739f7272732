/*
 * Folds accented Latin letters to plain ASCII and keeps everything else, so "Café" becomes "Cafe";
 * null gives an empty string.
 */
package com.dormelin.weeye.utils;

import java.text.Normalizer;

public class TextPinyinUtil {

    // No pinyin table here: accented Latin letters fold to their base letter, other text is kept
    public static String getPinYin(String input) {
        if (input == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c < 128) {
                sb.append(c);
                continue;
            }
            // NFD splits a letter such as é into e plus a combining accent, and only that leading
            // ASCII letter is kept; Chinese characters stay unchanged.
            String base = Normalizer.normalize(String.valueOf(c), Normalizer.Form.NFD);
            char first = base.charAt(0);
            if (first < 128 && Character.isLetter(first)) {
                sb.append(first);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
