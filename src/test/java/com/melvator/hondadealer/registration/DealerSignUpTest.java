/*
 * Drives the dealer sign-up screens under Robolectric, from the launcher through contact details,
 * OTPs, PIN, the profile page and the sales-outlet photo, to registration. A before-each step
 * grants the needed permissions, simulates a GPS fix and registers a camera app. Small static
 * helpers wait for a fragment by tag and type into fields the way a user does, and the navigation
 * helpers build on one another: toOtpScreen, then toProfilePage, then toOutletPage. The other
 * tests check the validation rules on each page, and the final two check the outlet page's photo
 * and location handling. The shared locationManager field lets a test change the fix or switch GPS
 * off after setup.
 */
package com.melvator.hondadealer.registration;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.ImageDecoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.activities.payment.AddToWalletActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.activities.registration.ProfileSavedSuccessfully;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An unregistered dealer code signs up from the launcher (contact details and their OTPs,
 * PIN, profile page, sales-outlet photo with location, registration) and then awaits approval.
 */
@Config(shadows = DealerSignUpTest.FileImageDecoder.class)
public class DealerSignUpTest extends BackendTestBase {

    /**
     * Robolectric's legacy image decoder reads streams, but not the file descriptor that
     * ImageView.setImageURI opens from Android 12 on (a device decodes it natively): it is read as
     * a stream here.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Only replaces the file-descriptor variant from API 31 on; lower SDKs keep the shadow's
         * own behaviour.
         */
        @Implementation(minSdk = 31)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source source) {
            // Wraps the descriptor in a stream and hands it to the stream variant, with a
            // 16384-byte scratch array as that variant takes.
            return nCreate(new FileInputStream(fd), new byte[16384], preferAnimation, source);
        }
    }

    /**
     * Ten digits, the length the contact page accepts; the five-digit "98765" in
     * contactOtpAndPinRules is refused.
     */
    private static final String PHONE = "9876500044";
    /**
     * Also the key for reading the email OTP from BackendStub.
     */
    private static final String EMAIL = "owner@riverbank.example";

    /**
     * Kept from setup so tests can later simulate a newer fix or disable the GPS provider.
     */
    private LocationManager locationManager;

    /** The host's location and a camera app, as a phone has them. */
    @Before
    public void phone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so no runtime permission request interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The provider must be enabled for the app to get a fix;
        // salesOutletRefusesWithoutPhotoOrLocation disables it again to test the refusal.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(18.52);
        here.setLongitude(73.85);
        // Timed now, so the fix in draftKeepsTheOutletsLatestPosition, set 5000 ms later, counts
        // as the newer one.
        here.setTime(System.currentTimeMillis());
        // These coordinates reappear in the saved draft as "18.52,73.85".
        shadowOf(locationManager).simulateLocation(here);
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        // Makes an ACTION_IMAGE_CAPTURE intent resolve to an activity, as on a phone with a
        // camera.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Waits until the login screen shows the fragment of that class name, and returns its view. */
    static View shown(LoginSignUp screen, String tag) {
        // The tag is the fragment's class simple name as LoginSignUp uses it; the lookup is
        // repeated once visible, so the returned view is the one actually on screen.
        waitFor(tag, () -> screen.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Types into the field as the user does: it takes focus, which the host reports as the activity's focus. */
    static void type(View page, int id, String text) {
        // Focus is requested before the text is set, so anything reacting to the text change sees
        // this field as the focused one.
        EditText field = page.findViewById(id);
        field.requestFocus();
        // The view's context may be a wrapper around the activity, so the loop unwraps base
        // contexts until it reaches the Activity.
        Context host = field.getContext();
        while (!(host instanceof Activity)) host = ((ContextWrapper) host).getBaseContext();
        // Robolectric's activity does not report focus on its own; without this, getCurrentFocus
        // would not return the field.
        shadowOf((Activity) host).setCurrentFocus(field);
        field.setText(text);
    }

    /**
     * Returns the field's error text, or null when none is set, so it compares directly with an
     * expected message.
     */
    static String error(View page, int id) {
        CharSequence error = ((EditText) page.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** Unregistered dealer code DLR1004 -> contact details -> the OTP screen. */
    private static View toOtpScreen(LoginSignUp screen) {
        // Assumes a session already submitted for the unregistered code DLR1004, which leads to
        // the contact-details fragment.
        View contact = shown(screen, "EnterContactDetailFragment");
        type(contact, R.id.edit_mobile_number, PHONE);
        type(contact, R.id.edit_email_address, EMAIL);
        contact.findViewById(R.id.btn_send_otp).performClick();
        return shown(screen, "VerifyContactDetailsFragment");
    }

    private static void verifyOtps(View otp) {
        // Reads from BackendStub the codes it recorded for the phone and the email, so the latest
        // issued codes are entered.
        type(otp, R.id.edit_mobile_otp, BackendStub.lastOtp(PHONE));
        type(otp, R.id.edit_email_otp, BackendStub.lastOtp(EMAIL));
        otp.findViewById(R.id.btn_cnf_otp_submit).performClick();
    }

    private static void choosePin(View pin, String first, String second) {
        type(pin, R.id.edit_new_pin, first);
        type(pin, R.id.edit_confirm_pin, second);
        // The PIN page's confirm button shares its id with the OTP page's submit button.
        pin.findViewById(R.id.btn_cnf_otp_submit).performClick();
    }

    /** From the contact details to the sign-up pager's profile page; returns the pager's view. */
    private static View toProfilePage(LoginSignUp screen) {
        // A matching PIN "4321" twice is accepted; newDealerSignsUpFromLauncherAndAwaitsApproval
        // checks it is stored as "password".
        verifyOtps(toOtpScreen(screen));
        choosePin(shown(screen, "ResetPasswordFragment"), "4321", "4321");
        View pager = shown(screen, "DealerCompleteFragment");
        // The start button is looked up after a wait because the pager's first page may not be
        // laid out yet.
        waitFor("start page", () -> pager.findViewById(R.id.btn_signup_start) != null);
        pager.findViewById(R.id.btn_signup_start).performClick();
        // Page index 1 is the profile page; the wait also requires the dealer code to be filled
        // in, so the profile data has arrived.
        waitFor("profile page", () -> currentPage(pager) == 1 && "DLR1004".equals(text(pager, R.id.et_dealer_code)));
        return pager;
    }

    /** On from the profile page, filled in, to the sales outlet page; returns the pager's view. */
    private static View toOutletPage(LoginSignUp screen) {
        View pager = toProfilePage(screen);
        fillProfile(pager);
        pager.findViewById(R.id.btn_dealer_next).performClick();
        // Index 2 is the sales outlet page; the click advances only when every profile rule
        // passes.
        waitFor("sales outlet page", () -> currentPage(pager) == 2);
        return pager;
    }

    /**
     * Pager indices as these tests use them: 0 start, 1 profile, 2 sales outlet.
     */
    static int currentPage(View pager) {
        return ((ViewPager) pager.findViewById(R.id.pager_dealer_complete)).getCurrentItem();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Fills every profile field needed to pass to the next page; pincode 411001 makes the state
     * "Maharashtra" and the city "Pune".
     */
    private static void fillProfile(View pager) {
        type(pager, R.id.et_owner, "Anil Rao");
        // Tapping the date field opens a DatePickerDialog, taken as the latest dialog.
        pager.findViewById(R.id.et_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // One 365-day year in milliseconds, 31,536,000,000, with no leap days.
        long year = 365L * 24 * 3600 * 1000;
        // The latest selectable birth date must be at least 18 such years ago, and the earliest no
        // more than 101 years ago.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis() - 18 * year);
        assertTrue(picker.getDatePicker().getMinDate() >= System.currentTimeMillis() - 101 * year);
        // Months are zero-based, so 2 is March; this gives "5-March-1980".
        picker.updateDate(1980, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main-looper tasks queued by the positive button before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5-March-1980", text(pager, R.id.et_dob));
        type(pager, R.id.et_address, "12 River Road");
        type(pager, R.id.et_pin_code, "411001");
        // The state arrives from the pincode lookup, so it is waited for rather than read at once.
        waitFor("state from pincode", () -> "Maharashtra".equals(text(pager, R.id.action_state)));
    }

    /** Taps the outlet picture and answers the camera with a small JPEG at the file it was given. */
    private static void takeOutletPhoto(LoginSignUp screen, View pager) throws Exception {
        pager.findViewById(R.id.imgvw_front_store).performClick();
        // The tap must start the capture intent for a result; the intent is kept so its result can
        // be returned.
        ShadowActivity.IntentForResult cameraCall = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraCall.intent.getAction());
        File newest = null;
        // Takes the most recently modified file in the app's Pictures directory as the file the
        // camera should write; with >=, a tie goes to the one listed later.
        for (File f : screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()) {
            if (newest == null || f.lastModified() >= newest.lastModified()) newest = f;
        }
        // A real 8x8 JPEG is written so the app can decode and upload it.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", newest);
        // The result carries no data, since the image is in the file.
        shadowOf(screen).receiveResult(cameraCall.intent, Activity.RESULT_OK, null);
        // A non-null tag on the image view marks the photo as uploaded; the draft stores that tag
        // as imagefrontstore.
        waitFor("uploaded outlet photo", () -> pager.findViewById(R.id.imgvw_front_store).getTag() != null);
    }

    @Test
    public void newDealerSignsUpFromLauncherAndAwaitsApproval() throws Exception {
        // Starts at the launcher so the dealer button's intent is the one that opens LoginSignUp.
        IntroSelection intro = Robolectric.buildActivity(IntroSelection.class).setup().get();
        intro.findViewById(R.id.btn_intro_dealer).performClick();
        LoginSignUp screen = Robolectric.buildActivity(LoginSignUp.class, shadowOf(intro).getNextStartedActivity()).setup().get();
        View form = shown(screen, "ValidateDealer");
        // Password "1111" is the one entered for the unregistered code; the test then sets the PIN
        // "4321".
        type(form, R.id.edit_validate_dealer_code, "DLR1004"); // in the dealer master, not registered
        type(form, R.id.edit_password_dealer_code, "1111");
        form.findViewById(R.id.btn_validate_dealer).performClick();
        View pager = toProfilePage(screen);
        assertEquals("4321", new SharedPrefManager(screen).getStringvalue(screen, "password"));
        assertEquals("Riverbank Motors", text(pager, R.id.et_dealer_name));
        assertEquals(PHONE, text(pager, R.id.et_mobile));
        assertEquals(EMAIL, text(pager, R.id.et_email));
        // The email was verified by OTP, so the profile shows it locked.
        assertFalse(pager.findViewById(R.id.et_email).isEnabled());

        fillProfile(pager);
        assertEquals("Pune", text(pager, R.id.action_city));
        pager.findViewById(R.id.btn_dealer_next).performClick();
        waitFor("sales outlet page", () -> currentPage(pager) == 2);

        takeOutletPhoto(screen, pager);
        pager.findViewById(R.id.btnSubmit_Draft).performClick();
        assertEquals("Information saved successfully", ShadowToast.getTextOfLatestToast());
        String draft = new SharedPrefManager(screen).getUserEnrollment();
        // The draft is stored as JSON in SharedPrefManager; the lallong value comes from the fix
        // simulated in setup.
        assertTrue(draft, draft.contains("\"lallong\":\"18.52,73.85\"") && draft.contains("\"mainpromoter\":\"Anil Rao\""));
        // Only the start of the value is matched, up to the tag's text.
        assertTrue(draft, draft.contains("\"imagefrontstore\":\"" + pager.findViewById(R.id.imgvw_front_store).getTag()));

        pager.findViewById(R.id.action_submit).performClick();
        // Submitting registers the dealer and finishes LoginSignUp once ProfileSavedSuccessfully
        // is started.
        waitFor("registered", screen::isFinishing);
        Intent end = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfileSavedSuccessfully.class.getName(), end.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        ProfileSavedSuccessfully saved = Robolectric.buildActivity(ProfileSavedSuccessfully.class, end).setup().get();
        // The saved screen tells the dealer the minimum wallet balance, 2500.
        assertTrue(screenText(saved), screenText(saved).contains("minimum wallet balance of 2500"));
        saved.findViewById(R.id.btn_add_credit).performClick(); // the registration's session is the new dealer's
        waitFor("wallet screen", saved::isFinishing);
        assertEquals(AddToWalletActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        assertTrue(new SharedPrefManager(saved).getUserInfo().contains("\"dealerCode\":\"DLR1004\""));

        // The registered dealer logs in with the chosen PIN and awaits approval; "pay now" opens the wallet.
        LoginSignUp later = TestSessions.submitDealerLogin("DLR1004", "4321");
        View awaited = shown(later, "ApprovalAwaitedFragment");
        assertTrue(screenText(later), screenText(later).contains("Approval Awaited !"));
        awaited.findViewById(R.id.action_pay_now).performClick();
        waitFor("wallet screen", later::isFinishing); // after its user info is stored
        assertEquals(AddToWalletActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }

    @Test
    public void contactOtpAndPinRules() {
        LoginSignUp screen = TestSessions.submitDealerLogin("DLR1004", "1111");
        View contact = shown(screen, "EnterContactDetailFragment");
        // Five digits get the mobile_empty message, the same one as an empty number.
        type(contact, R.id.edit_mobile_number, "98765");
        contact.findViewById(R.id.btn_send_otp).performClick();
        // Each rule is checked one at a time: the first failing field stops the send.
        assertEquals(screen.getString(R.string.mobile_empty), error(contact, R.id.edit_mobile_number));
        type(contact, R.id.edit_mobile_number, PHONE);
        contact.findViewById(R.id.btn_send_otp).performClick();
        assertEquals("Email is mandatory", error(contact, R.id.edit_email_address));
        type(contact, R.id.edit_email_address, "owner@riverbank.web");
        contact.findViewById(R.id.btn_send_otp).performClick();
        assertEquals(screen.getString(R.string.incorrect_email), error(contact, R.id.edit_email_address));

        View otp = toOtpScreen(screen);
        // With neither OTP entered the refusal is a toast, not a field error.
        otp.findViewById(R.id.btn_cnf_otp_submit).performClick();
        assertEquals(screen.getString(R.string.otp_required), ShadowToast.getTextOfLatestToast());
        // A three-digit code in one field is refused as invalid.
        type(otp, R.id.edit_mobile_otp, "123");
        otp.findViewById(R.id.btn_cnf_otp_submit).performClick();
        assertEquals("Entered otp is not valid", ShadowToast.getTextOfLatestToast());

        // Resend opens after 30 s; the codes it sends are checked against its new tokens.
        assertFalse(otp.findViewById(R.id.tv_resend_otp).isEnabled());
        // 31 s of looper time passes the 30 s resend delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(otp.findViewById(R.id.tv_resend_otp).isEnabled());
        String firstPhoneCode = BackendStub.lastOtp(PHONE);
        otp.findViewById(R.id.tv_resend_otp).performClick();
        // Resending disables the link again, which marks the new request as sent.
        waitFor("resent OTPs", () -> !otp.findViewById(R.id.tv_resend_otp).isEnabled());
        // The phone code must differ from the first one, so the codes verified below are the
        // resent ones.
        assertNotEquals(firstPhoneCode, BackendStub.lastOtp(PHONE));
        verifyOtps(otp);

        View pin = shown(screen, "ResetPasswordFragment");
        assertTrue(screenText(screen), screenText(screen).contains("Set New PIN"));
        // Two digits fail the four-digit minimum.
        choosePin(pin, "12", "12");
        assertEquals("PIN cannot be less than 4 digit", error(pin, R.id.edit_new_pin));
        // A mismatch is reported on the confirm field, not the first one.
        choosePin(pin, "4321", "4322");
        assertEquals("Confirm PIN doesn't match.", error(pin, R.id.edit_confirm_pin));
        choosePin(pin, "4321", "4321");
        shown(screen, "DealerCompleteFragment");
    }

    @Test
    public void profilePageRulesAndStateCityLists() {
        LoginSignUp screen = TestSessions.submitDealerLogin("DLR1004", "1111");
        // Starts from the contact details right after login, with the profile page left empty.
        View pager = toProfilePage(screen);
        View next = pager.findViewById(R.id.btn_dealer_next);

        next.performClick();
        // The owner name is checked first; an empty one is reported before the date of birth.
        assertEquals("Main Promoter Name is Mandatory", error(pager, R.id.et_owner));
        type(pager, R.id.et_owner, "Anil Rao");
        // Advances the looper clock by 3 s before the next tap, as before each later tap of next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next.performClick();
        assertEquals("Date of Birth is mandatory", error(pager, R.id.et_dob));

        // Each focus gain of the pincode field used to add one more text watcher.
        type(pager, R.id.et_pin_code, "");
        type(pager, R.id.et_address, "");
        type(pager, R.id.et_pin_code, "");
        // Counts toasts from here, so exactly one new toast proves a single reaction to the
        // invalid pincode after three focus gains.
        int toasts = ShadowToast.shownToastCount();
        // A pincode beginning with 0 gets the invalid_pincode toast.
        type(pager, R.id.et_pin_code, "011001");
        assertEquals(1, ShadowToast.shownToastCount() - toasts);
        assertEquals(screen.getString(R.string.invalid_pincode), ShadowToast.getTextOfLatestToast());

        fillProfile(pager);
        // Five digits reset the city to its "City" placeholder and fail the six-digit rule on
        // next.
        type(pager, R.id.et_pin_code, "41100");
        assertEquals("City", text(pager, R.id.action_city));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next.performClick();
        assertEquals("Please enter valid 6 digits area pincode. ", error(pager, R.id.et_pin_code));

        // An unknown pincode leaves state and city to be chosen from the lists.
        type(pager, R.id.et_pin_code, "999999");
        waitFor("lookup refused", () -> pager.findViewById(R.id.action_state).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next.performClick();
        // With state and city unset, next shows a "Select State and City" message rather than a
        // field error.
        waitFor("Select State and City", () -> screenText(screen).contains("Select State and City"));
        pick(pager, R.id.action_state, "Maharashtra");
        // The city list is picked after the state, with a city of Maharashtra.
        pick(pager, R.id.action_city, "Pimpri");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next.performClick();
        waitFor("sales outlet page", () -> currentPage(pager) == 2);
    }

    /** Opens the state or city list and taps the entry with that name. */
    private static void pick(View pager, int button, String name) {
        pager.findViewById(button).performClick();
        // Waits until the list dialog shows and its adapter has rows, since the entries load after
        // the tap.
        waitFor(name + " in list", () -> ShadowDialog.getLatestDialog().isShowing()
                && ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_alert)).getAdapter().getCount() > 0);
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_alert);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row view is built from the adapter so its text can be matched; any row
            // containing the name is clicked.
            View row = list.getAdapter().getView(i, null, list);
            if (screenText(row).contains(name)) list.performItemClick(row, i, i);
        }
        // The chosen entry's name becomes the button's text.
        assertEquals(name, text(pager, button));
    }

    @Test
    public void salesOutletRefusesWithoutPhotoOrLocation() throws Exception {
        LoginSignUp screen = TestSessions.submitDealerLogin("DLR1004", "1111");
        View pager = toOutletPage(screen);

        // Both submit and draft refuse with the same toast while no photo is taken.
        pager.findViewById(R.id.action_submit).performClick();
        assertEquals("Kindly upload your Sales Outlet Image", ShadowToast.getTextOfLatestToast());
        pager.findViewById(R.id.btnSubmit_Draft).performClick();
        assertEquals("Kindly upload your Sales Outlet Image", ShadowToast.getTextOfLatestToast());

        takeOutletPhoto(screen, pager);
        // With a photo but the GPS provider off, submit refuses with a location toast.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        pager.findViewById(R.id.action_submit).performClick();
        assertEquals("Enable Location to move further", ShadowToast.getTextOfLatestToast());
        // The pager stays on the sales outlet page after the refusal.
        assertEquals(2, currentPage(pager));
    }

    @Test
    public void draftKeepsTheOutletsLatestPosition() throws Exception {
        LoginSignUp screen = TestSessions.submitDealerLogin("DLR1004", "1111");
        View pager = toOutletPage(screen);
        takeOutletPhoto(screen, pager);

        // The dealer walks to the outlet's front before saving: the newer fix is the one stored.
        Location front = new Location(LocationManager.GPS_PROVIDER);
        front.setLatitude(18.53);
        front.setLongitude(73.86);
        front.setTime(System.currentTimeMillis() + 5000);
        // A fix 0.01 north and 0.01 east, 5000 ms newer than the setup fix.
        shadowOf(locationManager).simulateLocation(front);
        // Runs the looper so the new fix is delivered before the draft is saved.
        shadowOf(Looper.getMainLooper()).idle();
        pager.findViewById(R.id.btnSubmit_Draft).performClick();
        String draft = new SharedPrefManager(screen).getUserEnrollment();
        // The draft holds the newer fix, "18.53,73.86", not "18.52,73.85".
        assertTrue(draft, draft.contains("\"lallong\":\"18.53,73.86\""));
    }
}
