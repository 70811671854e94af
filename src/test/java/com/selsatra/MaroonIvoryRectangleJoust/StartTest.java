/*
 * Checks the app's way in. The launcher path must end on Menu_activity, and each menu entry must
 * start its game or the high scores with the value that screen reads. Menu taps go through
 * Moves.tap, and each started intent is read back with opened.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import static com.selsatra.MaroonIvoryRectangleJoust.Moves.open;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.opened;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMenu() throws Exception {
        // Reuses the launch path from Play, which ends on the screen the splash started.
        Activity menu = Play.launch();
        assertTrue(menu instanceof Menu_activity);
    }

    @Test
    public void menuEntriesOpenTheirModes() {
        Menu_activity menu = open(Menu_activity.class, new Intent());
        // Entries are flattened pairs of button id and expected timer in milliseconds, so i steps
        // by 2.
        int[] timers = {R.id.classic_10, 10000, R.id.classic_20, 20000, R.id.classic_30, 30000};
        for (int i = 0; i < timers.length; i += 2) {
            tap(menu, timers[i]);
            assertEquals(timers[i + 1], opened(menu, MainActivity.class).getIntExtra("timer", 0));
        }
        Object[] difficulties = {R.id.easy, "easy", R.id.medium, "medium", R.id.hard, "hard"};
        for (int i = 0; i < difficulties.length; i += 2) {
            tap(menu, (Integer) difficulties[i]);
            assertEquals(difficulties[i + 1], opened(menu, Arcade.class).getStringExtra("difficulty"));
        }
        tap(menu, R.id.high_scores);
        opened(menu, High_scores.class);
        // The menu must not finish, so that a score screen's exit returns to it.
        assertFalse(menu.isFinishing());
    }
}
