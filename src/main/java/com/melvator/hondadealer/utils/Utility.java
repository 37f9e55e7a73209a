/*
 * Static helpers shared by the app's screens: they reformat date strings between several server
 * and display patterns, check two identifier formats with regular expressions, hide the soft
 * keyboard, log screen views to Firebase Analytics, tint the status bar, build red enlarged spans
 * for mandatory-field markers, and show full-screen dimmed dialogs. The methods keep no shared
 * state, so they can be called in any order. Each date converter parses with one SimpleDateFormat,
 * formats with a second one set to the device time zone, and returns an empty string when parsing
 * fails. The dialog helpers catch any exception and pass it to catchException.
 */
package com.melvator.hondadealer.utils;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melvator.hondadealer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utility {

    /**
     * Records the exception as a non-fatal report through Crashlytics.logException; the context
     * argument is not used in the body.
     */
    public static void catchException(Exception ex, Context mContext) {
        Crashlytics.logException(ex);

    }

// date formatter
    public static String changeDateFormat(String date){
       // Converts a numeric day-month-year string (dd-MM-yyyy) to the same date with a short month
       // name (dd-MMM-yyyy) in the device locale. The parser has no explicit locale or zone, so it
       // uses the device defaults, and it is lenient, so an out-of-range day rolls into the next
       // month instead of failing.
       SimpleDateFormat inOld =  new SimpleDateFormat("dd-MM-yyyy");
        Date dateCreation = null;
        try {
            dateCreation = inOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        // The parser already used the device default zone, so formatting in the same zone keeps
        // the calendar day unchanged; only the pattern differs.
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat out = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        out.setTimeZone(tz);
        return out.format(dateCreation);
    }
    public static String changeDateMonthFormat(String date) {
        // This is the reverse of changeDateFormat. Because no locale is passed to the parser, the
        // month abbreviation in the input must match the device locale's short month names, or
        // parsing fails and an empty string is returned.
        SimpleDateFormat inOld =  new SimpleDateFormat("dd-MMM-yyyy");
        Date dateCreation = null;
        try {
            dateCreation = inOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        out.setTimeZone(tz);
        return out.format(dateCreation);
    }
    public static String changeTimeZoneFromUTC(String date) {

        // An empty input returns early without a parse attempt. A null input throws a
        // NullPointerException here, because contentEquals is called on it.
        if(date.contentEquals(""))
            return "";

        // Locale.US makes parsing of the ISO-style timestamp independent of the device locale. The
        // result is then formatted in the device zone, so the printed day can differ from the day
        // written in the input when the offsets differ.
        SimpleDateFormat inOld =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        inOld.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateCreation = null;
        try {
            dateCreation = inOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        out.setTimeZone(tz);
        return out.format(dateCreation);
    }
    public static String changeTimeZoneMonthFromUTC(String date) {

        // This follows the same path as changeTimeZoneFromUTC, but the output uses a short month
        // name (dd-MMM-yyyy) instead of a numeric month.
        if(date.contentEquals(""))
            return "";


        SimpleDateFormat inOld =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.US);
        inOld.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateCreation = null;
        try {
            dateCreation = inOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat out = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        out.setTimeZone(tz);
        return out.format(dateCreation);
    }

    public static String changeDateZoneFromUTC(String date) {
        // A bare date is read as midnight UTC and then shown in the device zone. For example, in a
        // zone five hours behind UTC, midnight UTC is 19:00 of the previous day, so the previous
        // day's date is printed.
        SimpleDateFormat inOld =  new SimpleDateFormat("yyyy-MM-dd");
        inOld.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date dateCreation = null;
        try {
            dateCreation = inOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat out = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        out.setTimeZone(tz);
        return out.format(dateCreation);
    }

    public static String changeDateMySql(String date) {
        // Turns the short-month display form back into yyyy-MM-dd. As in changeDateMonthFormat,
        // the month abbreviation is parsed with the device locale, and both steps use the device
        // zone, so the day is not shifted.
        SimpleDateFormat inOld =  new SimpleDateFormat("dd-MMM-yyyy");
        Date dateCreation = null;
        try {
            dateCreation = inOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        out.setTimeZone(tz);
        return out.format(dateCreation);
    }

    public static boolean validatePAN(String panNum){

        // matches() requires the whole string to fit: exactly five uppercase letters, then four
        // digits, then one uppercase letter, 10 characters in all. Lowercase letters are rejected,
        // and a null argument throws.
        String regex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(panNum);
        if(matcher.matches()){
            return true;
        }
        return false;
    }

    public static boolean validateIFSC(String ifscCode){
        // The whole string must be four letters of either case followed by seven letters or
        // digits, 11 characters in all.
        String regex = "[A-Za-z]{4}[a-zA-Z0-9]{7}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(ifscCode);
        if(matcher.matches()){
            return true;
        }
        return false;
    }

    public static String changePhpFormat(String date) {
        if(date.contentEquals(""))
            return "";
        // The quoted X is a literal character, not a zone field, so the input must end with
        // milliseconds followed by that letter. The time is read in the device zone and printed as
        // dd-MM-yyyy.
        SimpleDateFormat inOld =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'X'");
        Date dateCreation = null;
        try {
            dateCreation = inOld.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        TimeZone tz = Calendar.getInstance().getTimeZone();
        SimpleDateFormat out = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        out.setTimeZone(tz);
        return out.format(dateCreation);
    }

    public static void hideKeyboard(Activity activity) {
        try{
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);

            // Uses the window token of the activity's content root, so this works even when no
            // view has focus. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with
            // SHOW_FORCED.
            android.view.View v = activity.findViewById(android.R.id.content);

            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        try{
            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when nothing is focused; the resulting exception is
            // caught below, and the call then does nothing.
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }catch(Throwable e){
            e.printStackTrace();
        }
    }

    public static void logCustomView(Activity activity, String page) {
        try{
            // Logs a SELECT_CONTENT event whose content type is the page name, then sets that name
            // as the current screen. Any failure is ignored silently.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
            Bundle customData = new Bundle();
            customData.putString(FirebaseAnalytics.Param.CONTENT_TYPE, page);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, customData);
            firebaseAnalytics.setCurrentScreen(activity, page, null);
        }catch (Exception e){

        }
    }

    public static void changeStatusBarColor(@NonNull Activity activity){
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and dark status bar icons exist only from API 23, so
        // older devices keep their default bar. The new flag is ORed into the existing visibility
        // flags so those flags are kept.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(activity.getResources().getColor(R.color.default_white));
        }
    }

    public static SpannableString setMandatoryField(String myText, int str, int ends){
        SpannableString ssb = new SpannableString(myText);
        // str is inclusive and ends is exclusive, and both must lie within 0 to the text length,
        // or setSpan throws. For example, "Name *" with str 5 and ends 6 draws only the asterisk
        // in red at 1.3 times the size.
        ssb.setSpan(new RelativeSizeSpan(1.3f), str, ends, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.RED), str, ends, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    public static void showDialogResetPin(Activity mContext){
        try {
            LayoutInflater layoutInflt = LayoutInflater.from(mContext);
            // A translucent, untitled dialog is stretched to fill the screen with 0.75 dimming
            // behind it, and touches outside it are ignored. requestWindowFeature must run before
            // setContentView, or Android throws.
            final Dialog dialog = new Dialog(mContext,android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow();
            View view = layoutInflt.inflate(R.layout.dialog_reset_pin, null);
            dialog.setContentView(view);
            dialog.show();
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread with a Looper, such as the main thread. The dialog closes itself after 2000
            // ms without any user action.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    dialog.dismiss();
                }
            }, 2000);
        } catch (Exception e) {
            catchException(e,mContext);
            e.printStackTrace();
        }
    }

    public static void showDialogGST(Activity mContext){
        try {
            LayoutInflater layoutInflt = LayoutInflater.from(mContext);
            // The same window setup as showDialogResetPin is used, but the dialog stays open until
            // OK is tapped, because nothing dismisses it on a timer.
            final Dialog dialog = new Dialog(mContext,android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow();
            // The reset-PIN layout is reused; after show(), the circle element is hidden, the
            // message is replaced with the composition_gst_user string, and the otherwise hidden
            // button row is made visible.
            View view = layoutInflt.inflate(R.layout.dialog_reset_pin, null);
            dialog.setContentView(view);
            dialog.show();

            RelativeLayout layout=(RelativeLayout) view.findViewById(
                    R.id.id_circle_user);
            layout.setVisibility(View.GONE);
            TextView title=(TextView) view.findViewById(R.id.tvMsg);
            title.setText(mContext.getString(R.string.composition_gst_user));
            LinearLayout btnLayout=(LinearLayout)view.findViewById(
                    R.id.llButton);
            btnLayout.setVisibility(View.VISIBLE);
            Button btnOk=(Button)view.findViewById(R.id.btnOK);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            catchException(e,mContext);
            e.printStackTrace();
        }
    }

    public static void showMessageDialog(String message,String title,Activity mContext) {

        try {
            LayoutInflater layoutInflt = LayoutInflater.from(mContext);
            final Dialog dialog = new Dialog(mContext,android.R.style.Theme_Translucent_NoTitleBar);
            // Unlike the other two dialogs, this one can be dismissed by touching outside it, as
            // well as by tapping OK.
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().dimAmount = 0.75f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow();
            View view = layoutInflt.inflate(R.layout.message_dialog_layout, null);
            dialog.setContentView(view);
            dialog.show();
            // The views are filled in after show() using message_dialog_layout's tvMsg and
            // tvTitle; a missing view id causes an exception that reaches catchException.
            TextView messageText=(TextView)view.findViewById(R.id.tvMsg);
            TextView titleText=(TextView) view.findViewById(R.id.tvTitle);
            messageText.setText(message);
            titleText.setText(title);

            Button btnOk=(Button)view.findViewById(R.id.btnOK);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            catchException(e,mContext);
            e.printStackTrace();
        }
    }

}
