package com.melvator.hondadealer.utils;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Field checks for the forms. Each returns true when the value is missing or invalid.
 */
public class ValidationUtils {

    private static final Pattern MOBILE = Pattern.compile("[0-9]{10}");
    private static final Pattern PINCODE = Pattern.compile("[0-9]{6}");

    /** True when the value is null or blank. */
    public static boolean isNotNull(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** True unless the value is a 10-digit mobile number. */
    public static boolean mobilePattern(String mobile) {
        return mobile == null || !MOBILE.matcher(mobile.trim()).matches();
    }

    /** True unless the value is an e-mail address. */
    public static boolean emailPattern(String email) {
        return email == null || !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /** True unless the value is a 6-digit pincode. */
    public static boolean pincodePattern(String pincode) {
        return pincode == null || !PINCODE.matcher(pincode.trim()).matches();
    }
}
