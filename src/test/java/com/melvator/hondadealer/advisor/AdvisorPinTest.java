/*
 * Follows an advisor who has not yet enrolled as he logs in with the PIN the dealer gave him. He
 * is made to choose his own PIN, and is then sent to his profile form. The "state" argument on
 * each fragment shows which step opened it: "Login" straight after a login, "ChangePassword" after
 * the PIN was set. Later logins with the new PIN go straight to the profile form, and the first
 * PIN no longer works. The shown helper is reused by AdvisorSignUpTest.
 */
package com.melvator.hondadealer.advisor;

import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.TestSessions;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.fragments.advisor.registration.AdvisorLogin;
import com.melvator.hondadealer.fragments.advisor.registration.AdvisorSignUp;
import com.melvator.hondadealer.fragments.advisor.registration.ChangePasswordFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * An advisor without a PIN of his own sets one (ChangePasswordFragment); being not yet
 * enrolled he is sent to his profile, and so is every later login until the profile is done.
 */
public class AdvisorPinTest extends BackendTestBase {

    @Test
    public void newAdvisorSetsHisPinAndIsSentToCompleteHisProfile() {
        LoginSignUp login = TestSessions.submitAdvisorLogin("9876522222", "4321"); // first PIN from the dealer
        // Polls the fragment in the login frame until the PIN setup screen replaces the login
        // form.
        waitFor("PIN setup", () -> shown(login) instanceof ChangePasswordFragment);
        assertEquals("Login", shown(login).getArguments().getString("state"));
        assertTrue(screenText(login).contains("Reset New PIN"));

        EditText newPin = login.findViewById(R.id.edit_new_pin);
        EditText confirm = login.findViewById(R.id.edit_confirm_pin);
        // Each row holds the new PIN, the confirm PIN, the error expected on the new-PIN field and
        // the error expected on the confirm field; null means no error. The rows show the order of
        // the checks: new PIN empty, then shorter than 4, then confirm empty, then a mismatch.
        String[][] refused = {{"", "", "Please enter the new PIN", null}, {"567", "", "PIN cannot be less than 4 digit", null},
                {"5678", "", null, "Please enter the confirm PIN."}, {"5678", "5679", null, "Confirm PIN doesn't match."}};
        for (String[] c : refused) {
            newPin.setText(c[0]);
            confirm.setText(c[1]);
            login.findViewById(R.id.btn_cnf_otp_submit).performClick();
            // getError is null when there is no error, so it is compared as null and not turned
            // into a string.
            assertEquals(c[2], newPin.getError() == null ? null : newPin.getError().toString());
            assertEquals(c[3], confirm.getError() == null ? null : confirm.getError().toString());
        }
        // The new-PIN field still holds "5678" from the last row, so only the confirm field has to
        // change for the pair to match.
        confirm.setText("5678");
        login.findViewById(R.id.btn_cnf_otp_submit).performClick();
        waitFor("profile form", () -> shown(login) instanceof AdvisorSignUp);
        assertEquals("ChangePassword", shown(login).getArguments().getString("state"));
        // The profile form opens prefilled with the advisor's first name from the backend.
        assertEquals("Neha", ((EditText) login.findViewById(R.id.et_first_name)).getText().toString());

        // PIN set, profile not done: the next login opens the profile form at once; the first PIN is gone.
        LoginSignUp again = TestSessions.submitAdvisorLogin("9876522222", "5678");
        waitFor("profile form", () -> shown(again) instanceof AdvisorSignUp);
        assertEquals("Login", shown(again).getArguments().getString("state"));
        // The phone field is prefilled with the mobile that was used to log in.
        assertEquals("9876522222", ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        // The dealer's first PIN is tried again after the change and must now be refused.
        LoginSignUp old = TestSessions.submitAdvisorLogin("9876522222", "4321");
        waitForToast("Invalid mobile number or PIN");
        // After the refusal the login form stays in the frame.
        assertTrue(shown(old) instanceof AdvisorLogin);
    }

    /**
     * Returns whatever fragment currently fills the login frame; it is package-visible and static
     * so the sign-up tests can import it.
     */
    static Fragment shown(LoginSignUp login) {
        return login.getSupportFragmentManager().findFragmentById(R.id.loginsignup_frame);
    }
}
