/*
 * Static number-formatting helpers: formatSignificantDigit uses magnitude to find a value's power
 * of ten, then picks how many decimals to print so that about three significant digits show.
 */
package com.dalsator;

public class Test {

    public static void main(String[] args) throws Exception {

    }


    /**
     * Above 1, returns the digit count of the integer part minus one: 345.6 gives 2. At 1 or
     * below, starts at -1 and steps down until scaling by the growing factor reaches 1: 0.0042
     * gives -3.
     */
    public static int magnitude(Double num) {
        if (num == 0.0) {
            return 0;
        }
        int index = 0;

        Long factor = 10L;
        if (num > 1.0) {
            Long nu = num.longValue();
            while (nu / factor != 0) {
                index++;
                factor = factor * 10;
            }
        } else {
            index = -1;
            while (num * factor < 1) {
                index--;
                factor = factor * 10;
            }
        }
        return index;
    }

    public static String formatSignificantDigit(Double num) {
        Double num2 = 1.0;
        num = num * num2;
        int expectSize = 3;
        Double snum = Math.abs(num);
        int mag = magnitude(snum);
        // Decimals = 2 - magnitude, clamped to 2..8: 345.6 prints "345.60", and 0.0042 gets 5
        // decimals and prints "0.00420". String.format uses the default locale's decimal
        // separator.
        int size = expectSize - mag - 1;

        int max = Math.min(8, size);
        size = Math.max(2, max);

        String format = String.format("%." + size + "f", num);
        return format;
    }

    public static final int AES_KEY_SIZE = 128; // in bits
    public static final int GCM_TAG_LENGTH = 16; // in bytes
    public static final int GCM_NONCE_LENGTH = 12; // in bytes






}
