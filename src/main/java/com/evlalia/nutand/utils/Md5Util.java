/*
 * Hashes a string with MD5 and renders the 16 digest bytes as hex text.
 */
package com.evlalia.nutand.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digest of a string.
 */
public class Md5Util {

    /**
     * Returns the 32 upper-case hex digits of the MD5 of the string's UTF-8 bytes.
     */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte into 0–255 before formatting, so byte -1
                // gives "FF" rather than a sign-extended value, and %02X pads 10 to "0A".
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
