package com.melvator.hondadealer.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Rewrites a date string from one SimpleDateFormat pattern to another.
 */
public class DateConverter {

    private static DateConverter instance;

    public static DateConverter getInstance() {
        if (instance == null)
            instance = new DateConverter();
        return instance;
    }

    /**
     * Returns value in toPattern, or value unchanged when it is null or does not match
     * fromPattern.
     */
    public String ChangeFormat(String fromPattern, String toPattern, String value) {
        if (value == null)
            return null;
        try {
            Date date = new SimpleDateFormat(fromPattern, Locale.US).parse(value);
            return new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return value;
        }
    }
}
