package com.selsatra.MaroonIvoryRectangleJoust;

import static com.selsatra.MaroonIvoryRectangleJoust.Moves.idle;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.open;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** One Arcade a test: its bar timer runs on after the round. */
@RunWith(RobolectricTestRunner.class)
public class ArcadeTest {

    private static Arcade round(String difficulty) {
        return open(Arcade.class, new Intent().putExtra("difficulty", difficulty));
    }

    @Test
    public void aLossOpensTheScoreWithDifficulty() {
        Arcade game = round("hard");
        Button start = start(game, game.tabButtons);
        press(start);
        release(start);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent score = opened(game, Score_winner_arcade.class);
        assertEquals(1, score.getIntExtra("score_arcade", 0));
        assertEquals("hard", score.getStringExtra("difficulty"));
    }

    @Test
    public void theBarRunsOutWhileTheRedIsHeld() {
        Arcade game = round("easy");
        press(start(game, game.tabButtons));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("easy", opened(game, Score_winner_arcade.class).getStringExtra("difficulty"));
    }

    @Test
    public void firstGameTutorialClicksAndCloses() {
        Arcade game = round("medium");
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.ok_btn).performClick();
        idle();
        assertTrue(shadowOf(game.soundpool_menu).wasResourcePlayed(R.raw.menuclick));
        assertFalse(tutorial.isShowing());
    }
}
