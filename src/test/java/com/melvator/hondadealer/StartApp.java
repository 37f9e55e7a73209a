package com.melvator.hondadealer;

import android.app.Activity;

import com.melvator.hondadealer.activities.basic.IntroSelection;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp):
 * starts the backend stand-in, then the launcher under Robolectric, and prints what the screen shows.
 */
public class StartApp extends BackendTestBase {

    @Test
    public void start() {
        Activity launcher = Robolectric.buildActivity(IntroSelection.class).setup().get();
        waitFor("launcher", () -> true);
        System.out.println("=== " + launcher.getClass().getSimpleName() + " ===");
        System.out.println(screenText(launcher));
    }
}
