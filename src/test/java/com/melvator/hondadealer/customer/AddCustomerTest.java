/*
 * Tests the "add customer" path from Manage Customer. A vehicle check by engine and frame number
 * branches to a denied, occupied or free screen; for a free vehicle, the mobile number branches to
 * an already-known screen, an OTP check that leads to sign-up, or a registration already done. The
 * static helpers are reused by ClaimMembershipTest to reach these screens. Each screen change is
 * awaited through the shadow's started-activity queue, and OTPs are read from BackendStub.
 */
package com.melvator.hondadealer.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.customer.ClaimMemberShip;
import com.melvator.hondadealer.activities.customer.CustomerSignUp;
import com.melvator.hondadealer.activities.customer.DeniedEnrollment;
import com.melvator.hondadealer.activities.customer.EngineFrameOccupied;
import com.melvator.hondadealer.activities.customer.MobileAlreadyExisted;
import com.melvator.hondadealer.activities.customer.OTPVerificationActivity;
import com.melvator.hondadealer.activities.customer.ReportIssueActivity;
import com.melvator.hondadealer.activities.customer.SuccessfullRegistration;
import com.melvator.hondadealer.activities.customer.VerifyVehicleActivity;
import com.melvator.hondadealer.activities.dealerDash.DashBoardDealerActivity;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** "add" on Manage Customer checks the vehicle and branches by the answer. */
public class AddCustomerTest extends BackendTestBase {

    /** Waits until the screen starts an activity of that type and builds it from the intent. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            // peek leaves the intent in the queue, so polling does not consume it before it
            // matches the expected type.
            Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && type.getName().equals(i.getComponent().getClassName());
        });
        // The intent is taken from the queue and used to build the activity, so its extras reach
        // the new screen, and setup runs its lifecycle.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    /**
     * Clicks add, fills both numbers on the verify screen and sends them. The caller decides which
     * screen to expect next.
     */
    static VerifyVehicleActivity checkVehicle(Activity manageCustomers, String engine, String frame) {
        manageCustomers.findViewById(R.id.btn_add_customer).performClick();
        VerifyVehicleActivity verify = next(manageCustomers, VerifyVehicleActivity.class);
        ((EditText) verify.findViewById(R.id.et_engine_number)).setText(engine);
        ((EditText) verify.findViewById(R.id.et_frame_number)).setText(frame);
        verify.findViewById(R.id.action_verify_vehicle).performClick();
        return verify;
    }

    static OTPVerificationActivity sendOtp(VerifyVehicleActivity verify, String mobile) {
        typeMobile(verify, mobile);
        return next(verify, OTPVerificationActivity.class);
    }

    static void typeMobile(VerifyVehicleActivity verify, String mobile) {
        // The mobile field becomes visible only after the vehicle check has answered that the
        // vehicle is free.
        waitFor("customer mobile field", () -> verify.findViewById(R.id.lnr_customer_mobile).getVisibility() == View.VISIBLE);
        ((EditText) verify.findViewById(R.id.et_customer_mobile)).setText(mobile);
        verify.findViewById(R.id.action_send_otp).performClick();
    }

    static void enterOtp(OTPVerificationActivity otp, String code) {
        ((EditText) otp.findViewById(R.id.otp_verify_customer)).setText(code);
        otp.findViewById(R.id.btn_verify_mobile).performClick();
    }

    /** Free vehicle, new mobile, OTP: the sign-up form opens with the vehicle and the mobile. */
    static ActivityController<CustomerSignUp> reachSignUp(Activity manageCustomers, String engine, String frame, String mobile) {
        // The code entered is the last one the stub sent to that mobile.
        OTPVerificationActivity otp = sendOtp(checkVehicle(manageCustomers, engine, frame), mobile);
        enterOtp(otp, BackendStub.lastOtp(mobile));
        return open(otp, CustomerSignUp.class);
    }

    @Test
    public void freeVehicleAndNewMobileLeadThroughTheResentOtpToSignUp() throws Exception {
        DashBoardDealerActivity dashboard = SearchCustomerTest.openManageCustomers();
        BackendStub.expireToken(null); // the vehicle check refreshes the token and is retried

        OTPVerificationActivity otp = sendOtp(checkVehicle(dashboard, "ENG0001", "FRM0001"), "9123456780");
        // The OTP screen shows the mobile masked down to its last four digits.
        assertTrue(screenText(otp), screenText(otp).contains("XXXXXX-6780"));
        // Verifying with an empty code must set this error and send nothing.
        otp.findViewById(R.id.btn_verify_mobile).performClick();
        assertEquals("OTP can't be empty", String.valueOf(((EditText) otp.findViewById(R.id.otp_verify_customer)).getError()));

        // Advancing the paused main looper's clock by 31 seconds runs the timer callbacks, so the
        // resend link is active.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31)); // resend waits for the timer
        otp.findViewById(R.id.txt_resend_verify_customer).performClick();
        // The outbox must hold two messages: the first send and the resend.
        waitFor("second OTP", () -> BackendStub.outbox().size() == 2);
        waitForAnswers(); // its token
        enterOtp(otp, BackendStub.lastOtp("9123456780"));

        CustomerSignUp signUp = next(otp, CustomerSignUp.class);
        // The sign-up form receives the vehicle's id as an intent extra and the verified mobile
        // prefilled.
        assertNotNull(signUp.getIntent().getStringExtra("VehicleId"));
        assertEquals("9123456780", ((EditText) signUp.findViewById(R.id.et_mobile)).getText().toString());
    }

    @Test
    public void refusedEnrolledAndKnownVehiclesAndMobilesBranchOff() throws Exception {
        DashBoardDealerActivity dashboard = SearchCustomerTest.openManageCustomers();

        // An unknown vehicle leads to DeniedEnrollment with the backend's message.
        DeniedEnrollment denied = next(checkVehicle(dashboard, "ENG9999", "FRM9999"), DeniedEnrollment.class);
        assertEquals("Invalid Engine No Or Frame No", ((TextView) denied.findViewById(R.id.tv_error)).getText().toString());
        denied.findViewById(R.id.action_report_issue).performClick();
        ReportIssueActivity report = next(denied, ReportIssueActivity.class);
        // Going back from the report screen returns to the dealer dashboard.
        report.onBackPressed();
        next(report, DashBoardDealerActivity.class);

        EngineFrameOccupied occupied = next(checkVehicle(dashboard, "ENG0002", "FRM0002"), EngineFrameOccupied.class);
        String owner = screenText(occupied);
        // The occupied screen shows the owner with the mobile and the card number masked.
        assertTrue(owner, owner.contains("Ravi") && owner.contains("XXXXXX-0001") && owner.contains("XXXX-XXXX-XXXX-3456"));
        occupied.findViewById(R.id.action_membership_claim).performClick();
        next(occupied, ClaimMemberShip.class);

        VerifyVehicleActivity verify = checkVehicle(dashboard, "ENG0001", "FRM0001");
        typeMobile(verify, "9876600001"); // a member's mobile
        // A mobile that already belongs to a member leads to MobileAlreadyExisted without an OTP.
        MobileAlreadyExisted known = next(verify, MobileAlreadyExisted.class);
        assertTrue(screenText(known), screenText(known).contains("Ravi") && screenText(known).contains("XXXXXX-0001"));

        // The same verify screen is reused with another mobile: after the OTP, the result is the
        // success screen with its acknowledgement id.
        OTPVerificationActivity otp = sendOtp(verify, "9876600002"); // registered, acknowledgement not yet paid
        enterOtp(otp, BackendStub.lastOtp("9876600002"));
        SuccessfullRegistration done = next(otp, SuccessfullRegistration.class);
        assertTrue(screenText(done), screenText(done).contains("Acknowledgement Id:- ACK00000000001002"));
    }
}
