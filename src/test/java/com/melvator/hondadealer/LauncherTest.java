package com.melvator.hondadealer;

import android.content.Intent;

import com.melvator.hondadealer.activities.basic.IntroSelection;
import com.melvator.hondadealer.activities.registration.LoginSignUp;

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

        intro.findViewById(R.id.btn_intro_dealer).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(LoginSignUp.class.getName(), next.getComponent().getClassName());
        assertEquals("Dealer", next.getStringExtra("userType"));

        intro.findViewById(R.id.btn_intro_advisor).performClick();
        next = shadowOf(intro).getNextStartedActivity();
        assertEquals("Advisor", next.getStringExtra("userType"));
    }
}
