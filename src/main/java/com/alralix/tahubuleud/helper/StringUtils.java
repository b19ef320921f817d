package com.alralix.tahubuleud.helper;

/**
 * Lenient conversions for preference and config text: missing (null or "") or malformed text
 * gives 0 or false instead of throwing.
 */
public class StringUtils {

    public static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0L;
        }
    }

    public static int toInteger(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * True only for text that parses as true, ignoring case.
     */
    public static boolean toBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
