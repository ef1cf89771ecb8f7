/*
 * Splits one string into lines, adding up the font renderer's per-character widths so that each
 * line stays within size. cut calls cutText repeatedly. Each call takes the longest prefix that
 * fits and removes it from the stored string. The instance is therefore used up: a second cut
 * returns an empty list.
 */
package com.github.zenvelor.virtualui.client.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;

/**
 * @Description 用于对0-size空间内的文字进行划分
 */
public class StringRenderUtils {

    private String string;

    private int size;

    private FontRenderer fontRenderer;

    /**
     * Holds 0 and 1, filled by the static block.
     */
    private static int[] constants;

    /**
     * @param size   限制长度大小
     * @param string 原字符串
     */
    public StringRenderUtils(int size, String string, FontRenderer fontRenderer) {
        this.size = size;
        this.string = string;
        this.fontRenderer = fontRenderer;
    }


    /**
     * index counts the characters taken, so substring removes exactly those. For example, size 10,
     * widths of 4 each and "abcde" give "ab", then "cd", then "e".
     */
    private String cutText() {
        StringBuilder line = new StringBuilder();
        char[] chars;
        int index = constants[0], totalWidth = constants[0];
        chars = string.toCharArray();
        for (char letter : chars) {
            int currentLetterLength = fontRenderer.func_78263_a(letter);
            // Stops at the first character that would overflow, even if a later character is
            // narrower.
            if (!fitsWithin(totalWidth + currentLetterLength, size)) break;
            line.append(letter);
            totalWidth += currentLetterLength;
            index++;
        }
        string = string.substring(index);
        return String.valueOf(line);
    }

    private static boolean isPositive(int value) {
        return value > constants[0];
    }

    private static boolean isGreaterThan(int a, int b) {
        return a > b;
    }


    public List<String> cut() {
        // a character wider than the limit can never be placed, so cutting would make no progress
        boolean tooWide = string.chars().mapToObj(code -> (char) code).anyMatch(letter -> isGreaterThan(fontRenderer.func_78263_a(letter), size) ? isTrue(constants[1]) : isTrue(constants[0]));
        if (isTrue(tooWide ? constants[1] : constants[0])) {
            return Collections.emptyList();
        }
        List<String> lines = new ArrayList<>();
        // Each pass takes at least one character, because the check above rejected any character
        // wider than size. An empty string yields an empty list.
        while (isPositive(string.length())) {
            lines.add(cutText());
        }
        return lines;
    }

    private static boolean fitsWithin(int totalWidth, int size) {
        return totalWidth <= size;
    }

    private static boolean isTrue(int flag) {
        return flag != 0;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    static {
        initConstants();
    }
}
