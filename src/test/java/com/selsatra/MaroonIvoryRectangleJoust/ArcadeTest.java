/*
 * Plays Arcade rounds under Robolectric and checks what each one hands to the arcade score screen.
 * Each round is built from an intent carrying only "difficulty", and its red start button is
 * driven with the touch helpers from Moves. The main looper's clock is then advanced, and the
 * intent the game started is read back. Rounds are kept as ActivityController rather than bare
 * activities, so that destroyLeavesNoTimer can take them through pause, stop and destroy.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import static com.selsatra.MaroonIvoryRectangleJoust.Moves.idle;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.opened;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.press;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.release;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {

    /**
     * setup() runs create, start, resume and visible, so the tutorial dialog and the board exist
     * before the test touches anything.
     */
    private static ActivityController<Arcade> round(String difficulty) {
        return Robolectric.buildActivity(Arcade.class, new Intent().putExtra("difficulty", difficulty)).setup();
    }

    /** The finished round is destroyed as the system would, and leaves no timer behind. */
    private static void destroyLeavesNoTimer(ActivityController<Arcade> round) {
        // After teardown, idle() runs whatever the lifecycle calls posted, and Robolectric reports
        // Duration.ZERO only when no task is left scheduled.
        round.pause().stop().destroy();
        idle();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void aLossOpensTheScoreWithDifficulty() {
        ActivityController<Arcade> round = round("hard");
        Arcade game = round.get();
        Button start = start(game, game.tabButtons);
        press(start);
        release(start);
        // One second of looper time is advanced, and the round is expected to have opened its
        // score screen within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent score = opened(game, Score_winner_arcade.class);
        // The single press of the red start button is what earns the score of 1.
        assertEquals(1, score.getIntExtra("score_arcade", 0));
        assertEquals("hard", score.getStringExtra("difficulty"));
        destroyLeavesNoTimer(round);
    }

    @Test
    public void theBarRunsOutWhileTheRedIsHeld() {
        ActivityController<Arcade> round = round("easy");
        Arcade game = round.get();
        press(start(game, game.tabButtons));
        // No release is sent, so the red stays held while twenty seconds of looper time pass, and
        // the round must still end on the score screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("easy", opened(game, Score_winner_arcade.class).getStringExtra("difficulty"));
        destroyLeavesNoTimer(round);
    }

    @Test
    public void firstGameTutorialClicksAndCloses() {
        Arcade game = round("medium").get();
        // This is the first round built in the test, so the latest dialog is expected to be its
        // tutorial.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.ok_btn).performClick();
        idle();
        // The OK click must play the menuclick sound through the game's own soundpool_menu, as
        // recorded by Robolectric's SoundPool shadow.
        assertTrue(shadowOf(game.soundpool_menu).wasResourcePlayed(R.raw.menuclick));
        assertFalse(tutorial.isShowing());
    }
}
