/*
 * Validates mainland ID numbers and bank card numbers by their format and checksum, and returns
 * false rather than throwing for null or malformed input. IDCardValidate normalises the text and
 * takes out the birth date according to the form. It then checks the region, checks the date
 * through isBirthDate, and for 18 digits compares a weighted sum with CHECK_CODES. checkBankCard
 * runs a Luhn sum over 13 to 19 digits.
 */
package com.velberix.yixiou.util;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Checks of ID card and bank card numbers.
 */
public class SomeJudgeUtils {
    /** Province codes that start a mainland resident ID number. */
    private static final Set<String> REGIONS = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64",
            "65", "71", "81", "82", "91"));
    /**
     * Weight i multiplies digit i of the first 17 digits, and the sum mod 11 indexes CHECK_CODES,
     * so both arrays must keep these lengths (17 and 11).
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 18-digit ID (17 digits and a check digit or X) or the old 15-digit form: region, birth date
     * and, for 18 digits, the check digit.
     */
    public static boolean IDCardValidate(String idCard) {
        if (idCard == null) {
            return false;
        }
        // Trimming and upper-casing let a lowercase x check digit and stray spaces pass.
        String id = idCard.trim().toUpperCase();
        String birth;
        if (id.matches("\\d{17}[0-9X]")) {
            birth = id.substring(6, 14);
        } else if (id.matches("\\d{15}")) {
            // The 15-digit form has a two-digit year, so 19 is put in front: 800315 becomes
            // 19800315.
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        if (!REGIONS.contains(id.substring(0, 2)) || !isBirthDate(birth)) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Example for 441302198003151233: the weighted sum is 240, 240 % 11 = 9, and
        // CHECK_CODES[9] is '3', which matches the last digit, so ...1234 fails.
        return CHECK_CODES[sum % 11] == id.charAt(17);
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        int year = Integer.parseInt(yyyyMMdd.substring(0, 4));
        int month = Integer.parseInt(yyyyMMdd.substring(4, 6));
        int day = Integer.parseInt(yyyyMMdd.substring(6, 8));
        Calendar date = Calendar.getInstance();
        // Non-lenient mode together with the getTimeInMillis call makes an impossible date such as
        // 19800230 throw instead of rolling over into March.
        date.setLenient(false);
        date.clear();
        try {
            date.set(year, month - 1, day);
            date.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            return false;
        }
        // Years before 1900 and dates later than now are refused.
        return year >= 1900 && !date.after(Calendar.getInstance());
    }

    /**
     * Bank card number: 13 to 19 digits whose last digit is the Luhn check digit.
     */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null) {
            return false;
        }
        String card = cardId.trim();
        if (!card.matches("\\d{13,19}")) {
            return false;
        }
        int sum = 0;
        // n counts positions from the rightmost digit. Every second digit from the right is
        // doubled, and 9 is taken off a result over 9 (8 → 16 → 7). For example, 4222222222222
        // sums to 40 and passes.
        for (int i = card.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = card.charAt(i) - '0';
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
