/*
 * Checks the launcher's role choice under Robolectric. The Dealer and Advisor buttons each start
 * LoginSignUp with a userType extra. Each login activity built from that intent must open on its
 * role's own first fragment as the only back-stack entry. A single Back on the advisor's first
 * login screen must then finish that activity.
 */
package com.melvator.hondadealer;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.activities.registration.LoginSignUp;
import com.melvator.hondadealer.fragments.advisor.registration.AdvisorLogin;
import com.melvator.hondadealer.fragments.dealer.registration.ValidateDealer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LauncherTest extends BackendTestBase {

    @Test
    public void launcherOffersDealerAndAdvisorAndOpensTheirLogin() {
        IntroSelection intro = Robolectric.buildActivity(IntroSelection.class).setup().get();
        String shown = screenText(intro);
        assertTrue(shown, shown.contains("Dealer"));
        assertTrue(shown, shown.contains("Advisor"));

        // Under Robolectric no activity really starts: the shadow only records the intent, and the
        // test builds LoginSignUp from it.
        intro.findViewById(R.id.btn_intro_dealer).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginSignUp.class.getName(), next.getComponent().getClassName());
        assertEquals("Dealer", next.getStringExtra("userType"));
        LoginSignUp login = Robolectric.buildActivity(LoginSignUp.class, next).setup().get();
        assertTrue(firstScreen(login) instanceof ValidateDealer);

        // The same intro activity is reused. getNextStartedActivity takes each recorded intent off
        // the queue, so this reads only the Advisor one.
        intro.findViewById(R.id.btn_intro_advisor).performClick();
        next = shadowOf(intro).getNextStartedActivity();
        assertEquals("Advisor", next.getStringExtra("userType"));
        login = Robolectric.buildActivity(LoginSignUp.class, next).setup().get();
        assertTrue(firstScreen(login) instanceof AdvisorLogin);
        assertTrue(screenText(login).contains("Login"));

        // On the first login screen the exit flag starts armed: one Back returns to the role choice.
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }

    private static Fragment firstScreen(LoginSignUp login) {
        // A single back-stack entry means the fragment in the login frame was the first and only
        // screen pushed. A test calling this fails if more were stacked.
        assertEquals(1, login.getSupportFragmentManager().getBackStackEntryCount());
        return login.getSupportFragmentManager().findFragmentById(R.id.loginsignup_frame);
    }
}
