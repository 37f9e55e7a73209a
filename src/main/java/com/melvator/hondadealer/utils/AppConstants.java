/*
 * Holds shared string constants: screen and action names, date and time patterns, tab labels,
 * vehicle ownership labels and an image file extension. Final fields are compile-time constants
 * inlined into callers; the non-final static fields are read at run time and can be reassigned.
 */
package com.melvator.hondadealer.utils;

public class AppConstants {

    /**
     * Login entries come in pairs: one names the button press, the other the login screen itself,
     * for both advisors and dealers.
     */
    public static final String ADVISOR_LOGIN_BUTTON_PRESSED = "Advisor Login Button";
    public static final String ADVISOR_LOGIN = "Advisor Login";
    public static final String DEALER_LOGIN_BUTTON_PRESSED = "Dealer Login Button";
    public static final String DEALER_LOGIN = "Dealer Login";

    /**
     * Screen and action names; editing a value changes the text every user of the constant
     * receives.
     */
    public static final String ADVISOR_DASHBOARD = "Advisor Dashboard";
    public static final String DEALER_DASHBOARD = "Dealer Dashboard";
    public static final String EDIT_PROFILE = "Edit Profile";
    public static final String ABOUT_PROGRAM = "About the Program";
    public static final String MY_REWARDS = "My Rewards";
    public static final String LOW_BALANCE_POPUP = "Low Balance Popup";
    public static final String ORDER_SUMMARY = "Order Summary";
    public static final String ORDER_CART = "Cart Order";
    public static final String ORDER_SUCCESSFUL = "Order Success";
    public static final String ADVISOR_LOGOUT="Advisor Logout";
    public static final String DEALER_LOGOUT="Dealer Logout";
    /**
     * Timestamp pattern with a literal T between date and time and a zone offset at the end.
     */
    public static String DATE_FORMAT_NOTIFICATION = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    public static String OTPDATA = "otp_data";
    /**
     * Two-digit day, abbreviated month name that depends on the formatter's locale, and four-digit
     * year, joined by hyphens.
     */
    public static String MONTH_DATE_PATTERN = "dd-MMM-yyyy";

    public static final String TAB_ALL = "All";
    public static final String TAB_EARNING = "Earning";
    public static final String TAB_SPENT = "Spent";
    public static final String TAB_EXPIRED = "Expired";
    public static final String TAB_NEWS = "News";
    public static final String TAB_EVENT= "Events";
    public static final String TAB_UNUSED= "Unused";


    //Customer Registration
    public static final String CUSTOMER_REGISTRATION = "Customer Registration Screen";
    public static final String CUSTOMER_REGISTRATION_DONE = "Customer Registration Completed";
    public static final String CUSTOMER_MOBILE_REGISTERED = "Mobile Number Already Registered";
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static final String SEARCH_CUSTOMER = "Search Customer";
    public static final String MANAGE_CUSTOMER = "Manage Customer";
    public static final String EXCHANGE_VEHICLE = "Exchange Vehicle";
    public static final String SPLASH_SCREEN = "Splash Screen";
    public static final String VALIDATE_VOUCHER = "Validate Voucher";
    public static final String MANAGE_CUSTOMER_REFERRAL = "Manage Customer Referral";
    public static final String WELCOME_KIT = "Welcome Kit";
    public static final String ADD_CUSTOMER = "Add Customer";
    public static final String ADD_CUSTOMER_MOBILE_NUMBER = "Customer Mobile Number";
    public static final String NOTIFICATION_DETAIL = "Notification Detail";
    public static final String NOTIFICATION_LIST = "Notification List";
    public static final String ADD_TO_CART = "Add To Cart";
    public static final String REWARDS_DETAIL = "Rewards Detail";


    /**
     * Day, month and four-digit year separated by slashes, day first.
     */
    public static String DATE_PATTERN_DDMMYYYY = "dd/MM/yyyy";
    /**
     * Year down to second with no separator but an underscore, so names built from it sort in time
     * order and contain no slashes or colons.
     */
    public static String DATE_PATTERN_IMAGE_NAME="yyyyMMdd_HHmmss";

    public static String FIRST_HAND_VEHICLE = "1st Hand";
    public static String SECOND_HAND_VECHILE = "2nd Hand";
    public static String OLD_PASSWORD = "OLD_PWD";
    /**
     * Includes the leading dot.
     */
    public static String CAMERA_IMAGE_FORMAT = ".jpg";

}
