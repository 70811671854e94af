/*
 * Opens the classic and arcade score screens, the loser screen and High_scores directly, with the
 * extras the games send, then checks their labels, buttons and saved bests. Bests live in the
 * default SharedPreferences under "best_classic_<seconds>" and "best_arcade_<difficulty>", as the
 * keys read and seeded here show. Robolectric starts each test with empty preferences, so only the
 * seeded keys exist. Buttons hidden during the count-up are awaited with awaitShown before they
 * are tapped.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import static com.selsatra.MaroonIvoryRectangleJoust.Moves.awaitShown;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.idle;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.open;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.opened;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.preferences;
import static com.selsatra.MaroonIvoryRectangleJoust.Moves.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {

    /**
     * score and timer carry the extra names that MainActivity passes to ScoreWinner in
     * ClassicTest.
     */
    private static ScoreWinner classic(int score, int timer) {
        return open(ScoreWinner.class, new Intent().putExtra("score", score).putExtra("timer", timer));
    }

    private static Score_winner_arcade arcade(int score, String difficulty) {
        return open(Score_winner_arcade.class,
                new Intent().putExtra("score_arcade", score).putExtra("difficulty", difficulty));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void classicBestIsSavedOnlyWhenBeaten() {
        // With 5 stored, a score of 7 beats it. The screen then shows new_high_score and stores 7
        // under the key for 20000 ms, which is best_classic_20, and writes no other mode's key.
        preferences().edit().putInt("best_classic_20", 5).commit();
        ScoreWinner beaten = classic(7, 20000);
        assertEquals("Classic mode 20\"", text(beaten, R.id.mode));
        assertEquals(beaten.getString(R.string.new_high_score), text(beaten, R.id.best_score));
        assertEquals(7, preferences().getInt("best_classic_20", 0));
        assertFalse(preferences().contains("best_classic_10"));

        // The same 7 again only ties the stored best, so it is shown as "Best: 7" and is not
        // announced as new.
        ScoreWinner tie = classic(7, 20000);
        assertEquals("Best: 7", text(tie, R.id.best_score));
    }

    @Test
    public void arcadeBestIsSavedOnlyWhenBeaten() {
        preferences().edit().putInt("best_arcade_hard", 9).commit();
        // A tie at 9 shows the stored best, and the difficulty "hard" appears as "Hard".
        Score_winner_arcade tie = arcade(9, "hard");
        assertEquals("Hard", text(tie, R.id.difficulty));
        assertEquals("Best: 9", text(tie, R.id.best_score));

        // Only 10, which is above 9, replaces the stored arcade best.
        Score_winner_arcade beaten = arcade(10, "hard");
        assertEquals(beaten.getString(R.string.new_high_score), text(beaten, R.id.best_score));
        assertEquals(10, preferences().getInt("best_arcade_hard", 0));
        assertFalse(preferences().contains("best_arcade_easy"));
    }

    @Test
    public void againReplaysTheSameModeAndExitCloses() throws InterruptedException {
        ScoreWinner classic = classic(3, 30000);
        // The again button stays hidden until the count-up ends, so the test waits for it before
        // tapping.
        awaitShown(classic.findViewById(R.id.again));
        assertEquals("3", text(classic, R.id.score));
        // again starts a new round with the same timer, 30000, and finishes this screen.
        tap(classic, R.id.again);
        assertEquals(30000, opened(classic, MainActivity.class).getIntExtra("timer", 0));
        assertTrue(classic.isFinishing());

        // A score of 0, a loss before the first press, skips the count-up.
        Score_winner_arcade arcade = arcade(0, "medium");
        awaitShown(arcade.findViewById(R.id.again));
        assertEquals("0", text(arcade, R.id.score));
        tap(arcade, R.id.again);
        assertEquals("medium", opened(arcade, Arcade.class).getStringExtra("difficulty"));

        // ScoreLoser is opened with no score extra, yet its again button still passes the timer
        // on.
        ScoreLoser loser = open(ScoreLoser.class, new Intent().putExtra("timer", 20000));
        tap(loser, R.id.again);
        assertEquals(20000, opened(loser, MainActivity.class).getIntExtra("timer", 0));

        ScoreWinner exit = classic(1, 10000);
        awaitShown(exit.findViewById(R.id.exit));
        tap(exit, R.id.exit);
        assertTrue(exit.isFinishing());
        // exit starts nothing and only finishes, so whatever screen lies beneath comes back.
        assertNull(shadowOf(exit).getNextStartedActivity());
    }

    /** The count-up thread is done before the screen shows its steps, as on a busy start. */
    @Test
    public void countUpShowsEachStepEvenWhenShownLate() throws InterruptedException {
        // Only create() runs, so the screen is not yet shown while its count-up thread works.
        ActivityController<ScoreWinner> late =
                Robolectric.buildActivity(ScoreWinner.class, new Intent().putExtra("score", 3)).create();
        final StringBuilder shown = new StringBuilder();
        ((TextView) late.get().findViewById(R.id.score)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            // Records every text the score view takes, in the order it is set.
            public void afterTextChanged(Editable text) {
                shown.append(text).append(' ');
            }
        });
        // Waits at most 250 × 20 ms, about five seconds, for the thread's counter to reach the
        // score of 3.
        for (int i = 0; i < 250 && late.get().counter < 3; i++) {
            Thread.sleep(20);
        }
        // Only now does the screen come up, and idle() must still deliver each step in order, 1
        // then 2 then 3.
        late.start().resume().visible();
        idle();
        assertEquals("1 2 3 ", shown.toString());
    }

    @Test
    public void shareSendsTheScoreLine() throws InterruptedException {
        ScoreWinner classic = classic(4, 10000);
        awaitShown(classic.findViewById(R.id.share));
        tap(classic, R.id.share);
        // The shared text begins with a fixed phrase, the score and a line break.
        assertTrue(shared(classic).startsWith("My classic mode score : 4 \n"));

        Score_winner_arcade arcade = arcade(6, "easy");
        awaitShown(arcade.findViewById(R.id.share));
        tap(arcade, R.id.share);
        assertTrue(shared(arcade).startsWith("My arcade mode score : 6 \n"));
    }

    /**
     * Sharing goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent that carries
     * the text.
     */
    private static String shared(Activity screen) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void loserShowsTheModeAndItsBest() {
        // A losing score of 2 shows the stored 12 for the 30-second mode and leaves it unchanged.
        preferences().edit().putInt("best_classic_30", 12).commit();
        ScoreLoser withBest = open(ScoreLoser.class, new Intent().putExtra("score", 2).putExtra("timer", 30000));
        assertEquals("Classic mode 30\"", text(withBest, R.id.mode));
        assertEquals("Best: 12", text(withBest, R.id.best_score));
        assertEquals(12, preferences().getInt("best_classic_30", 0));

        // The 10-second mode has no stored key, so the no_best_score string is shown instead of a
        // number.
        ScoreLoser noBest = open(ScoreLoser.class, new Intent().putExtra("score", 2).putExtra("timer", 10000));
        assertEquals(noBest.getString(R.string.no_best_score), text(noBest, R.id.best_score));
    }

    @Test
    public void highScoresShowTheStoredBests() {
        preferences().edit().putInt("best_classic_20", 14).putInt("best_arcade_hard", 31).commit();
        // Modes with no stored best show "0".
        High_scores scores = open(High_scores.class, new Intent());
        assertEquals("14", text(scores, R.id.score_20));
        assertEquals("31", text(scores, R.id.score_hard));
        assertEquals("0", text(scores, R.id.score_10));
    }

    @Test
    public void interstitialShowsOnTheFirstGameAndEveryThird() {
        // Odd games open the arcade score and even ones the classic. InterstitialAd.show writes
        // one log line under its tag, so a larger count after a game marks a shown ad. idle()
        // first runs the onAdLoaded callback that loadAd posts. The expected "136" means games 1,
        // 3 and 6 showed one.
        StringBuilder shown = new StringBuilder();
        for (int game = 1; game <= 6; game++) {
            int before = ShadowLog.getLogsForTag("InterstitialAd").size();
            if (game % 2 == 0) classic(1, 10000); else arcade(1, "easy");
            idle();
            if (ShadowLog.getLogsForTag("InterstitialAd").size() > before) shown.append(game);
        }
        assertEquals("136", shown.toString());
    }
}
