package com.elrelio.phoenix.android.utils;

import android.util.Patterns;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

/**
 * String checks and formatting shared by screens, presenters and repositories.
 */
public class StringUtils {

    /**
     * Shortest password accepted at sign-up and on password change.
     */
    public static final int PASSWORD_MIN_LENGTH = 8;

    /**
     * Told, while a password is checked, which of its rules are met; the screens light up each
     * rule that is.
     */
    public interface PasswordValidator {
        void onMinimumCharactersMet();

        void onMinimumDigitMet();

        void onMinimumMajCharMet();

        void onMinimumMinCharMet();
    }

    private StringUtils() {
    }

    /**
     * True for null, empty, or only whitespace.
     */
    public static boolean isBlank(final CharSequence value) {
        if (value == null) {
            return true;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isWhitespace(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Upper-cases the first character only: "paris" gives "Paris". Null and empty are returned as
     * they are.
     */
    public static String capitalize(final String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        return value.substring(0, 1).toUpperCase(Locale.getDefault()) + value.substring(1);
    }

    public static boolean isEmailValid(final String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * A first or last name: letters (accented ones included), with single spaces, hyphens or
     * apostrophes between them, as in "Jean-Pierre" or "d'Arc".
     */
    public static boolean isNameValid(final String name) {
        return name != null && name.trim().matches("\\p{L}+([ '\\-\u2019]\\p{L}+)*");
    }

    /**
     * Digits only, at least one.
     */
    public static boolean isNumberValid(final String number) {
        return number != null && number.matches("[0-9]+");
    }

    /**
     * Checks the password rules: at least PASSWORD_MIN_LENGTH characters, one upper-case letter,
     * one lower-case letter and one digit. Every rule met is reported to the validator, so the
     * screen can show the progress; the result is true only when all four are met.
     */
    public static boolean isPasswordValid(final String password, final PasswordValidator validator) {
        if (password == null) {
            return false;
        }

        boolean hasUpper = false;
        boolean hasLower = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            final char c = password.charAt(i);
            if (Character.isUpperCase(c)) {
                hasUpper = true;
            } else if (Character.isLowerCase(c)) {
                hasLower = true;
            } else if (Character.isDigit(c)) {
                hasDigit = true;
            }
        }
        final boolean longEnough = password.length() >= PASSWORD_MIN_LENGTH;

        if (validator != null) {
            if (longEnough) {
                validator.onMinimumCharactersMet();
            }
            if (hasDigit) {
                validator.onMinimumDigitMet();
            }
            if (hasUpper) {
                validator.onMinimumMajCharMet();
            }
            if (hasLower) {
                validator.onMinimumMinCharMet();
            }
        }

        return longEnough && hasUpper && hasLower && hasDigit;
    }

    /**
     * The list as a JSON array string, e.g. ["a","b"], as the server expects for list query
     * values. A null list gives null, so Retrofit leaves the parameter out.
     */
    public static String toJSonArray(final List<String> values) {
        if (values == null) {
            return null;
        }
        return new Gson().toJson(values);
    }
}
