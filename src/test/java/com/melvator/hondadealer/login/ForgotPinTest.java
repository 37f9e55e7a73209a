/*
 * Follows the forgot-PIN link from the dealer login to ForgotPasswordActivity and checks the
 * errors for an empty and an invalid mobile number. It then submits a registered number and
 * expects the success toast, the activity finishing and the stub holding an OTP for that number.
 */
package com.melvator.hondadealer.login;

import android.content.Intent;
import android.widget.EditText;

import com.melvator.hondadealer.BackendTestBase;
import com.melvator.hondadealer.R;
import com.melvator.hondadealer.activities.registration.ForgotPasswordActivity;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.stub.BackendStub;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dealer forgot the PIN: ValidateDealer's link -> ForgotPasswordActivity -> user/common/forget-password. */
public class ForgotPinTest extends BackendTestBase {

    @Test
    public void forgotPinSendsANewPinAndCloses() {
        LoginSignUp login = Robolectric.buildActivity(LoginSignUp.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginSignUp.class).putExtra("userType", "Dealer")).setup().get();
        login.findViewById(R.id.tv_forgot_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        // Robolectric does not launch a started intent by itself, so the next activity is built
        // from it here.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, next).setup().get();
        EditText mobile = forgot.findViewById(R.id.edit_mobile);

        forgot.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter mobile number", mobile.getError().toString());
        // "987650000 " is ten characters but ends in a space, so it fails the validity check
        // rather than the empty check.
        mobile.setText("987650000 ");
        forgot.findViewById(R.id.btn_send).performClick();
        assertEquals("Please enter valid Mobile Number", mobile.getError().toString());
        assertFalse(forgot.isFinishing());

        mobile.setText("9876500001");
        forgot.findViewById(R.id.btn_send).performClick();
        waitForToast("Your new PIN has been sent to your registered mobile number");
        assertTrue(forgot.isFinishing());
        // lastOtp shows that the stub really received the reset for this number, not only that a
        // toast appeared.
        assertNotNull(BackendStub.lastOtp("9876500001"));
    }
}
