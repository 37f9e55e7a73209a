package com.melvator.hondadealer.advisor;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.advisorDash.DashboardAdvisorActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.fragments.advisor.registration.AdvisorConfirmOtp;
import com.melvator.hondadealer.fragments.advisor.registration.ChangePasswordFragment;
import com.melvator.hondadealer.stub.BackendStub;
import com.melvator.hondadealer.utils.SharedPrefManager;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A forgotten PIN is reset with an OTP (AdvisorConfirmOtp, ChangePasswordFragment "otp"). */
public class AdvisorForgotPinTest extends BackendTestBase {

    @Test
    public void forgottenPinIsResetWithTheOtpAndLeadsToTheDashboard() throws Exception {
        LoginSignUp login = TestSessions.submitAdvisorLogin("9876599999", ""); // the forgot path needs no PIN
        login.findViewById(R.id.tv_forgot_password).performClick();
        waitForToast("Mobile number is not registered");

        ((EditText) login.findViewById(R.id.txt_advisor_login_mobile)).setText("9876511111");
        login.findViewById(R.id.tv_forgot_password).performClick();
        // Once the backend answers, the OTP screen replaces the login fragment in the same frame,
        // so the wait polls that frame.
        waitFor("OTP screen", () -> shown(login) instanceof AdvisorConfirmOtp);
        String first = BackendStub.lastOtp("9876511111");
        assertTrue(screenText(login), screenText(login).contains("An OTP has been sent to XXXXXX-1111"));
        TextView resend = login.findViewById(R.id.txt_advisor_validate_otp_resend_otp);
        // Resend starts disabled while the countdown runs.
        assertFalse(resend.isEnabled());
        // With the OTP field left empty, verifying shows the entry prompt.
        login.findViewById(R.id.btn_advisor_validate_otp).performClick();
        waitForToast("Please enter correct OTP.");

        // After the 30 s countdown a new OTP can be sent; the first one no longer counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(resend.isEnabled());
        resend.performClick();
        waitFor("second OTP", () -> BackendStub.outbox().size() == 2);
        waitForAnswers();
        assertFalse(resend.isEnabled());
        String second = BackendStub.lastOtp("9876511111");
        EditText otp = login.findViewById(R.id.txt_advisor_validate_otp);
        // The two codes can come out equal. Only when they differ can the first one be shown to be
        // rejected.
        if (!first.equals(second)) {
            otp.setText(first);
            login.findViewById(R.id.btn_advisor_validate_otp).performClick();
            waitForToast("OTP Entered is Incorrect");
        }
        otp.setText(second);
        login.findViewById(R.id.btn_advisor_validate_otp).performClick();
        waitFor("new PIN screen", () -> shown(login) instanceof ChangePasswordFragment);
        // The PIN screen opens with state "otp", and the user type is stored as Advisor before any
        // PIN is set.
        assertEquals("otp", shown(login).getArguments().getString("state"));
        assertEquals("Advisor", new SharedPrefManager(login).getUserType());

        ((EditText) login.findViewById(R.id.edit_new_pin)).setText("5678");
        ((EditText) login.findViewById(R.id.edit_confirm_pin)).setText("5678");
        login.findViewById(R.id.btn_cnf_otp_submit).performClick();
        // The dashboard starts only after the change-PIN answer. The wait therefore peeks without
        // taking the intent, and the next line takes it.
        waitFor("dashboard started", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardAdvisorActivity.class.getName(), next.getComponent().getClassName());
        TestSessions.loginAdvisor("9876511111", "5678"); // the new PIN logs in
    }

    /**
     * Returns whichever fragment currently sits in the login activity's frame.
     */
    private static Fragment shown(LoginSignUp login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.loginsignup_frame);
    }
}
