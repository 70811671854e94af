/*
 * Runs the app from its real entry point under Robolectric and prints the first screen a user
 * reaches. launch() resolves the launcher activity from the package manager and builds it. It then
 * advances the looper until the splash has started its successor, and builds that screen from the
 * splash's own intent. StartTest reuses launch(), while start() walks the menu's view tree and
 * prints its visible texts.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: launches the manifest's launcher activity in Robolectric, lets the
 * splash hand over to the menu, and prints what the menu shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    /** Launches the app as the launcher would, and returns the screen that the splash opens. */
    static Activity launch() throws ClassNotFoundException {
        // The launch intent comes from the manifest's launcher entry, and its class name is loaded
        // by reflection. asSubclass throws if that class is not an Activity.
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                .setup().get();
        // Three seconds of looper time must be enough for the splash to start the next screen.
        // Otherwise next is null and getComponent throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built with the splash's intent, so any extras the splash set reach
        // it.
        return Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity menu = launch();
        System.out.println("== " + menu.getClass().getSimpleName() + " ==");
        print(menu.getWindow().getDecorView());
    }

    /**
     * Depth-first walk that prints each shown TextView, wrapping Buttons in brackets: a button
     * reading X prints "[X]".
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println((view instanceof Button ? "[" : "")
                    + ((TextView) view).getText() + (view instanceof Button ? "]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
