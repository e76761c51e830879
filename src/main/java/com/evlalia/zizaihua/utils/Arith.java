/*
 * Subtracts decimal strings exactly through BigDecimal.
 */
package com.evlalia.zizaihua.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on amounts given as text.
 */
public class Arith {

    /**
     * v1 - v2 worked out exactly in decimal, e.g. sub("88.8", "0.1") is 88.7, not 88.69999...
     */
    public static double sub(String v1, String v2) {
        // Text that is not a decimal number makes BigDecimal throw NumberFormatException.
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).doubleValue();
    }
}
