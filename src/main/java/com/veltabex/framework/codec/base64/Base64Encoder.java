/*
 * Encodes a byte array as standard Base64 with '=' padding. Each three bytes are packed into a
 * 24-bit int, which becomes four 6-bit alphabet indices; a one- or two-byte tail is padded to four
 * characters. An empty array gives an empty string, and null throws NullPointerException at
 * bytes.length.
 */
package com.veltabex.framework.codec.base64;

public class Base64Encoder {
    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    public static String encode(byte[] bytes) {
        int position = 0;
        int len = bytes.length;
        StringBuffer result = new StringBuffer(len * 3 / 2);
        int count = 0;
        while (position <= len - 3) {
            // Process 3 bytes at a time:
            int i = (bytes[position] & 0xFF) << 16
                    | (bytes[position + 1] & 0xFF) << 8
                    | (bytes[position + 2] & 0xFF);
            // Example: "abc" packs to 0x616263, whose 6-bit groups are 24, 22, 9 and 35, giving
            // "YWJj".
            result.append(ALPHABET[i >> 18 & 0x3F]);
            result.append(ALPHABET[i >> 12 & 0x3F]);
            result.append(ALPHABET[i >> 6 & 0x3F]);
            result.append(ALPHABET[i & 0x3F]);
            position += 3;
            // Insert a space after every 15 groups
            if (count++ >= 14) {
                result.append(" ");
                count = 0;
            }
        }
        // Encode the remainder (will be 1 or 2 bytes):
        if (position == 0 + len - 2) {
            // 2 bytes left
            int i = ((bytes[position] & 0xFF) << 16)
                    | ((bytes[position + 1] & 0xFF) << 8);
            // Two leftover bytes fill 16 of the 24 bits, so three characters carry data; five
            // input bytes give one full group plus this, eight characters in all.
            result.append(ALPHABET[i >> 18 & 0x3F]);
            result.append(ALPHABET[i >> 12 & 0x3F]);
            result.append(ALPHABET[i >> 6 & 0x3F]);
            result.append("=");
        } else if (position == 0 + len - 1) {
            // 1 byte left
            int i = (bytes[position] & 0xFF) << 16;
            // One leftover byte fills 8 bits, so two characters carry data and two '=' follow.
            result.append(ALPHABET[i >> 18 & 0x3F]);
            result.append(ALPHABET[i >> 12 & 0x3F]);
            result.append("==");
        }
        return result.toString();
    }
}
