/*
 * Plays MainActivity classic rounds by touching board buttons and checks which score screen each
 * round opens, with which extras. A round gets its bar length in milliseconds as "timer", and the
 * test expects that same value passed on to the score. Buttons are found by their text: the red
 * start button by the start_here string, and the others by "r", "y" or "w". This lets a test pick
 * a move without knowing the board layout.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import static com.selsatra.MaroonIvoryRectangleJoust.Moves.find;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.idle;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.open;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.opened;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.press;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.release;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ClassicTest {

    /**
     * open() builds the activity through setup(), so the round is visible and its board filled
     * before the first press.
     */
    private static MainActivity round(int timer) {
        return open(MainActivity.class, new Intent().putExtra("timer", timer));
    }

    @Test
    public void redHeldUntilTheBarEndsWins() {
        MainActivity game = round(20000);
        press(start(game, game.tabButtons));
        // Only a press is sent, so the red stays held, and after the looper idles a ScoreWinner
        // must have been started.
        idle();
        Intent score = opened(game, ScoreWinner.class);
        assertEquals(1, score.getIntExtra("score", 0));
        assertEquals(20000, score.getIntExtra("timer", 0));
        // The round finishes itself once its score screen is started.
        assertTrue(game.isFinishing());
    }

    @Test
    public void releasingTheHeldRedLoses() {
        MainActivity game = round(30000);
        Button start = start(game, game.tabButtons);
        press(start);
        release(start);
        idle();
        // Lifting the finger off the held red loses, yet the press still counts, so the score is
        // 1.
        Intent score = opened(game, ScoreLoser.class);
        assertEquals(1, score.getIntExtra("score", 0));
        assertEquals(30000, score.getIntExtra("timer", 0));
    }

    /** Yellows score, the next red comes on the other side, and a white loses. */
    @Test
    public void boardRules() {
        MainActivity game = round(10000);
        Button[] board = game.tabButtons;
        int held = find(board, game.getString(R.string.start_here));
        press(board[held]);
        int yellows = 0;
        // Each loop presses the first yellow until a red other than the held one appears. If no
        // yellow is on the board, find returns -1 and board[-1] throws, failing the test.
        while (nextRed(board, held) < 0) {
            press(board[find(board, "y")]);
            yellows++;
        }
        // Sides are told apart by index parity. For example, a held red at index 4 means the next
        // red must sit at an odd index such as 3.
        assertNotEquals(held % 2, nextRed(board, held) % 2);
        press(board[find(board, "w")]);
        idle();
        // The score is one for the start press plus one per yellow, so three yellows give 4.
        assertEquals(1 + yellows, opened(game, ScoreLoser.class).getIntExtra("score", 0));
    }

    /**
     * The held index is skipped so that the pressed start button is never taken for the next red.
     */
    private static int nextRed(Button[] board, int held) {
        for (int i = 0; i < board.length; i++) {
            if (i != held && board[i].getText().equals("r")) return i;
        }
        return -1;
    }

    @Test
    public void firstGameShowsTheTutorialOnce() {
        round(10000);
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertTrue(tutorial.isShowing());
        tutorial.findViewById(R.id.ok_btn).performClick();
        idle();
        assertFalse(tutorial.isShowing());
        // A second round in the same app state must show no new dialog, so the latest dialog is
        // still the first tutorial.
        round(10000);
        assertSame(tutorial, ShadowDialog.getLatestDialog());
    }
}
