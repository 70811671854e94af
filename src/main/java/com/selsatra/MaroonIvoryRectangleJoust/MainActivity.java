/*
 * Runs a four-button reflex game: the player holds a red button, taps yellow ones, and moves to
 * each new red in the opposite column before letting go, until a timer bar runs out. Each button's
 * text ("y", "r", "w" or the start label) records its state, and the touch listener attached to it
 * decides what a press means, so text and listener are always changed together. Red presses
 * alternate between two listeners, and usedButtonListener, redButtonClicked1/2 and positionLorR
 * record which red is held and where the next may appear. A win or loss passes score and timer
 * length to a result activity, whose result code either restarts the round or returns to the menu.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity extends Activity {

    /**
     * Indices 0 and 2 form the left column and 1 and 3 the right, as getRedPosition reads them.
     */
    protected Button[] tabButtons = new Button[4];
    Button timer, antiTimer;
    Button activeButton, redButtonClicked1, redButtonClicked2;
    Animation wizz;
    protected Animation timerBar, looseAnimation, buttonAppear, buttonDissappear;
    /**
     * counter is the score: each red press and each yellow tap adds one, and the first red press
     * (counter reaching 1) starts the timer bar. usedButtonListener is 0 before any red press,
     * then 1 or 2 for the listener that took the last red press.
     */
    int counter, nextRandInt, usedButtonListener, restartCounter, yellowCounter, timerMillis = 0;
    /**
     * Request code for both result activities.
     */
    static final int SCORE_LOSER = 1;
    /**
     * Result code from a result activity that sends the player back to the menu.
     */
    static final int FINISH = 42;
    boolean redButton1Pressed, redButton2Pressed, canCreateRed, gameRunning;
    int looseCounter, loose, clickSound, clickRed, clickCount, menuSound;
    /**
     * "L" or "R": column of the red button pressed last; getRandInt places the next red in the
     * other column.
     */
    String positionLorR;
    CountDownTimer cd;
    Intent loser;
    Dialog dialog;
    SoundPool soundpool, soundpool_menu;

    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    int playCounter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Order matters: initAttr finds the buttons and loads timerBar and preferences used by
        // later calls, and startingRed must label the start button before setListeners reads the
        // labels to choose listeners.
        initAttr();
        setFonts();
        setTimer();
        startingRed();
        setListeners();
        setGame();
    }

    protected void setTimer() {
        // The extra is in milliseconds, as setDuration expects; without it the bar lasts 10 ms.
        timerMillis = getIntent().getIntExtra("timer", 10);
        timerBar.setDuration(timerMillis);
    }

    protected void setFonts() {
        Typeface swagger = Typeface.createFromAsset(getAssets(), "SwaggerBold.ttf");
        for (int i = 0; i < 4; i++)
            tabButtons[i].setTypeface(swagger);

    }

    protected void startingRed() {
        // Math.random() is in [0,1), so randInt is 0 to 3.
        int randInt = (int) (Math.random() * 4);
        tabButtons[randInt].setText(getResources().getString(R.string.start_here));
        // Only the start button shows text; game buttons use size 0 so their state letter stays
        // invisible.
        tabButtons[randInt].setTextSize(30);
        tabButtons[randInt].setBackgroundResource(R.drawable.redbutton);
    }

    protected void setListeners() {
        for (int i = 0; i < 4; i++) {
            // Only a start-labelled or red button gets redButtonListener1; every other button gets
            // buttonListener, where touching "w" loses.
            if (!tabButtons[i].getText().equals("r") && !tabButtons[i].getText().equals(getResources().getString(R.string.start_here))) {
                tabButtons[i].setOnTouchListener(buttonListener);
            } else {
                tabButtons[i].setOnTouchListener(redButtonListener1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setSounds();
    }

    private void setSounds() {
        // Rebuilt on every resume because onPause releases it.
        soundpool = new SoundPool(99, AudioManager.STREAM_MUSIC, 0);
        clickSound = soundpool.load(getApplicationContext(), R.raw.snare, 1);
        loose = soundpool.load(getApplicationContext(), R.raw.ploc, 1);
        clickRed = soundpool.load(getApplicationContext(), R.raw.ccc, 1);
        // Loop -1 repeats the sound until stopped and both volumes are 0, so it is inaudible.
        soundpool.play(loose, 0, 0, 1, -1, 1f);


        //SOUND FOR DIALOG
        soundpool_menu = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        // Used only by the tutorial button; createDialog runs in onCreate before this pool exists,
        // but the button can only be tapped after onResume has built it.
        menuSound = soundpool_menu.load(getApplicationContext(), R.raw.menuclick, 1);
    }

    /**
     * Both pools are released on every pause and rebuilt in onResume, so they are only usable
     * between the two. Leaving in the middle of a round ends the activity.
     */
    public void onPause() {
        super.onPause();
        soundpool.release();
        soundpool_menu.release();
        if (gameRunning) finish();
    }

    /**
     * A missing key reads as 1. The first run bumps it to 2 and commits it synchronously, so later
     * launches see 2 and skip this; only that first game shows the tutorial.
     */
    private void setGame() {
        playCounter = preferences.getInt("gamesCounter", 1);
        if (playCounter == 1) {
            ++playCounter;
            editor.putInt("gamesCounter", playCounter);
            editor.commit();
            createDialog();
        }
    }

    private void createDialog() {
        final Typeface swagger = Typeface.createFromAsset(getAssets(), "Swagger.ttf");

        dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(R.layout.tutorial_layout);
        TextView welcome = (TextView) dialog.findViewById(R.id.tutorial_text);
        welcome.setTypeface(swagger);
        dialog.show();

        final Button gotIt = (Button) dialog.findViewById(R.id.ok_btn);
        gotIt.setTypeface(swagger);
        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundpool_menu.play(menuSound, 1, 1, 0, 0, 1f);
                // The listener is attached after starting the animation; the animation begins on
                // the next frame, so onAnimationStart still reaches it.
                gotIt.startAnimation(wizz);
                wizz.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // Detaching the click listener stops further taps during the animation
                        // from replaying the sound or restarting it.
                        gotIt.setOnClickListener(null);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        dialog.cancel();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        });
    }

    protected void initAttr() {
        tabButtons[0] = (Button) findViewById(R.id.button0);
        tabButtons[1] = (Button) findViewById(R.id.button1);
        tabButtons[2] = (Button) findViewById(R.id.button2);
        tabButtons[3] = (Button) findViewById(R.id.button3);
        timer = (Button) findViewById(R.id.timer);
        antiTimer = (Button) findViewById(R.id.antiTimer);

        usedButtonListener = 0;
        // tabButtons[0] is in the left column, so positionLorR starts as "L".
        positionLorR = getRedPosition(tabButtons[0]);
        redButtonClicked1 = null;
        redButtonClicked2 = null;
        redButton1Pressed = false;
        redButton2Pressed = false;
        buttonAppear = AnimationUtils.loadAnimation(this, R.anim.button_appear);
        timerBar = AnimationUtils.loadAnimation(this, R.anim.timer_animation);
        buttonDissappear = AnimationUtils.loadAnimation(this, R.anim.button_dissappear);
        looseAnimation = AnimationUtils.loadAnimation(this, R.anim.loose_animation);

        //SharedPreferences
        counter = 0;
        clickCount = 0;
        // True from the start, so pausing even before the first press finishes the activity.
        gameRunning = true;
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor = preferences.edit();
        wizz = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wizz);
        restartCounter = 0;

    }


    protected void loseGame() {
        // Clears red, yellow and every touch listener so the board is inert, then passes score and
        // timer length to the loser screen and closes this activity.
        gameRunning = false;
        clearYellow();
        clearRed();
        clearListeners();
        loser = new Intent(getApplicationContext(), ScoreLoser.class);
        loser.putExtra("score", counter);
        loser.putExtra("timer", timerMillis);
        startActivityForResult(loser, SCORE_LOSER);
        finish();
        gameRunning = false;
    }

    private void looseAnimation(Button button) {
        // Once loseGame has cleared gameRunning, further losing touches do nothing.
        if (gameRunning) {
            soundpool.play(loose, 1, 1, 0, 0, 1f);
            // Removing listeners freezes the board while the flash plays.
            clearListeners();
            looseCounter = 0;
            // Ticks about every 100 ms over 700 ms; ticks alternate between a colour and white,
            // and the colour alternates red, yellow, so the button shows red, white, yellow, white
            // and so on before onFinish calls loseGame.
            cd = new CountDownTimer(700, 100) {
                boolean isBlack = false;

                @Override
                public void onTick(long millisUntilFinished) {
                    if (isBlack) {
                        button.setBackgroundResource(R.drawable.whitebutton);
                        isBlack = false;
                    } else {
                        if (looseCounter % 2 == 0)
                            button.setBackgroundResource(R.drawable.redbutton);
                        else
                            button.setBackgroundResource(R.drawable.yellowbutton);

                        looseCounter++;
                        isBlack = true;
                    }
                }

                @Override
                public void onFinish() {
                    loseGame();
                }
            }.start();
        }
    }

    private void winGame() {
        // Does nothing once loseGame has cleared gameRunning.
        if (gameRunning) {
            gameRunning = false;
            Intent scoreActivity = new Intent(getApplicationContext(), ScoreWinner.class);
            scoreActivity.putExtra("score", counter);
            scoreActivity.putExtra("timer", timerMillis);
            // Reuses SCORE_LOSER as request code; onActivityResult branches only on resultCode, so
            // both result screens are handled alike.
            startActivityForResult(scoreActivity, SCORE_LOSER);
            finish();
        }
    }

    protected void clearListeners() {
        for (int i = 0; i < 4; i++) {
            tabButtons[i].setOnTouchListener(null);

        }
    }

    /**
     * Returns "" when the button is not one of the four, for example null.
     */
    protected String getRedPosition(Button button) {
        String leftOrRight = "";
        for (int i = 0; i < 4; i++) {
            if (tabButtons[i].equals(button)) {
                if (i == 0 || i == 2) leftOrRight = "L";
                else leftOrRight = "R";
            }
        }
        return leftOrRight;
    }

    /**
     * Turns every red except v white with buttonListener2, so the red the player was holding
     * becomes "w": releasing it no longer loses, but pressing it again does.
     */
    protected void clearOtherRed(View v) {
        clickCount = 0;
        Button redButton = (Button) v;
        for (int j = 0; j < 4; j++) {
            if (tabButtons[j].getText().equals("r") && !tabButtons[j].equals(redButton)) {
                tabButtons[j].setBackgroundResource(R.drawable.whitebutton);
                tabButtons[j].setText("w");
                tabButtons[j].setOnTouchListener(buttonListener2);

            }
        }
    }

    /**
     * Handles white and yellow buttons: tapping "y" scores and spawns a yellow or a red with equal
     * chance, tapping "w" starts the losing flash. Returning true consumes the touch.
     */
    View.OnTouchListener buttonListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Button button = (Button) v;
                activeButton = button;

                if (button.getText().equals("y")) {
                    soundpool.play(clickSound, 1, 1, 0, 0, 1f);
                    button.setBackgroundResource(R.drawable.clickbutton);
                    // Becomes "w" at once, so a second tap during the fade counts as touching
                    // white and loses.
                    button.setText("w");
                    button.startAnimation(buttonDissappear);
                    counter++;
                    // activeButton is a field, so if another button is touched before the fade
                    // ends, that button is the one whitened.
                    buttonDissappear.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            activeButton.setBackgroundResource(R.drawable.whitebutton);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    if (Math.random() < 0.5) createYellowButton(button);
                    else createRedButton(button);

                } else if (button.getText().equals("w")) {
                    looseAnimation(button);
                }
            }
            return true;
        }
    };

    protected void createYellowButton(Button button) {
        // Redraws until the index is neither the touched button nor red. Right after a red press
        // (yellowCounter 0) it also skips the red held before that one; after a press through
        // listener 1 that is redButtonClicked2, after listener 2 redButtonClicked1.
        int randInt = (int) (Math.random() * 4);

        if (usedButtonListener == 1 && yellowCounter == 0) {
            while (tabButtons[randInt].equals(button) || tabButtons[randInt].getText().equals("r") || tabButtons[randInt].equals(redButtonClicked2)) {
                randInt = (int) (Math.random() * 4);
            }
        } else if (usedButtonListener == 2 && yellowCounter == 0) {
            while (tabButtons[randInt].equals(button) || tabButtons[randInt].getText().equals("r") || tabButtons[randInt].equals(redButtonClicked1)) {
                randInt = (int) (Math.random() * 4);
            }
        } else
            while (tabButtons[randInt].equals(button) || tabButtons[randInt].getText().equals("r")) {
                randInt = (int) (Math.random() * 4);
            }

        tabButtons[randInt].setTextSize(0);
        tabButtons[randInt].setBackgroundResource(R.drawable.yellowbutton);
        tabButtons[randInt].setText("y");
        tabButtons[randInt].setOnTouchListener(buttonListener);
        // Any value above 0 lifts the extra exclusion until the next red press resets it to 0.
        yellowCounter++;
        tabButtons[randInt].startAnimation(buttonAppear);
    }

    protected void createRedButton(Button button) {
        // getRandInt picks a cell in the column opposite positionLorR and sets canCreateRed.
        int randInt = getRandInt(button);

        // When a draw hit the previously held red, a yellow appears instead.
        if (canCreateRed) {
            nextRandInt = getRandInt(tabButtons[randInt]);

            tabButtons[randInt].setTextSize(0);
            tabButtons[randInt].setBackgroundResource(R.drawable.redbutton);
            tabButtons[randInt].setText("r");

            // The new red takes the other listener from the one just used, so consecutive reds
            // alternate 1, 2, 1 and each records itself in its own redButtonClicked field; with
            // usedButtonListener 0 the button keeps its current listener.
            switch (usedButtonListener) {
                case 1:
                    tabButtons[randInt].setOnTouchListener(redButtonListener2);
                    break;
                case 2:
                    tabButtons[randInt].setOnTouchListener(redButtonListener1);
                    break;
            }
            tabButtons[randInt].startAnimation(buttonAppear);
        } else {
            createYellowButton(button);
        }
    }

    /**
     * Draws indices until one is in the column opposite positionLorR, is not button and is not
     * red: with "L" it must be 1 or 3, with "R" 0 or 2. canCreateRed starts true and turns false
     * if any draw, first included, lands on the red held before the last one, and stays false for
     * this call. With no matching branch the first draw is returned unchecked.
     */
    private int getRandInt(Button button) {
        canCreateRed = true;
        int randInt = (int) (Math.random() * 4);
        if ((usedButtonListener == 1 && tabButtons[randInt].equals(redButtonClicked2)) || (usedButtonListener == 2 && tabButtons[randInt].equals(redButtonClicked1)))
            canCreateRed = false;

        //RIGHT CASE
        if (usedButtonListener == 1 && positionLorR.equals("L")) {
            while (tabButtons[randInt].equals(button) || tabButtons[randInt].getText().equals("r") || randInt == 0 || randInt == 2) {
                randInt = (int) (Math.random() * 4);
                if (tabButtons[randInt].equals(redButtonClicked2)) canCreateRed = false;
                System.out.println("create red on right");
            }

        }
        //LEFT CASE
        else if (usedButtonListener == 1 && positionLorR.equals("R")) {
            while (tabButtons[randInt].equals(button) || tabButtons[randInt].getText().equals("r") || randInt == 1 || randInt == 3) {
                randInt = (int) (Math.random() * 4);
                if (tabButtons[randInt].equals(redButtonClicked2)) canCreateRed = false;
                System.out.println("create red on left");
            }
        } else if (usedButtonListener == 2 && positionLorR.equals("L")) {
            while (tabButtons[randInt].equals(button) || tabButtons[randInt].getText().equals("r") || randInt == 0 || randInt == 2) {
                randInt = (int) (Math.random() * 4);
                if (tabButtons[randInt].equals(redButtonClicked1)) canCreateRed = false;
                System.out.println("create red on right 2");
            }
        } else if (usedButtonListener == 2 && positionLorR.equals("R")) {
            while (tabButtons[randInt].equals(button) || tabButtons[randInt].getText().equals("r") || randInt == 1 || randInt == 3) {
                randInt = (int) (Math.random() * 4);
                if (tabButtons[randInt].equals(redButtonClicked1)) canCreateRed = false;
                System.out.println("create red on left 2");
            }
        }
        return randInt;
    }

    /**
     * Only changes colour and text; listeners stay as they were.
     */
    protected void clearYellow() {
        for (int i = 0; i < 4; i++) {
            if (tabButtons[i].getText().equals("y")) {
                tabButtons[i].setBackgroundResource(R.drawable.whitebutton);
                tabButtons[i].setText("w");

            }
        }
    }

    /**
     * Also whitens the start button, which is still labelled until its first press.
     */
    protected void clearRed() {
        for (int i = 0; i < 4; i++) {
            if (tabButtons[i].getText().equals("r") || tabButtons[i].getText().equals(getResources().getString(R.string.start_here))) {
                tabButtons[i].setBackgroundResource(R.drawable.whitebutton);
                tabButtons[i].setText("w");

            }
        }
    }

    /**
     * Press: records this red as redButtonClicked1, scores, makes it the held red, whitens every
     * other red, and spawns a yellow or red. Release: if the button is still "r", meaning no newer
     * red was pressed, the round is lost.
     */
    View.OnTouchListener redButtonListener1 = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            Button button = (Button) v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    soundpool.play(clickRed, 1, 1, 0, 0, 1f);
                    redButtonClicked1 = button;
                    redButton1Pressed = true;
                    usedButtonListener = 1;
                    counter++;
                    yellowCounter = 0;
                    gameRunning = true;
                    positionLorR = getRedPosition(button);
                    // Replaces the start label too, so the first press turns the start button into
                    // a normal held red.
                    button.setText("r");
                    button.setTextSize(0);
                    clearOtherRed(v);

                    if (!redButton2Pressed) {
                        clearOtherRed(button);
                    }
                    // The first red press of a round starts the timer bar, whose end calls
                    // winGame.
                    if (counter == 1) {
                        positionLorR = getRedPosition(button);
                        nextRandInt = getRandInt(button);
                        timer.setVisibility(View.VISIBLE);
                        antiTimer.setVisibility(View.GONE);
                        timer.startAnimation(timerBar);
                        timerBar.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                timer.setBackgroundResource(R.drawable.chargingbutton);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                winGame();
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                    }
                    if (Math.random() < 0.5) {
                        createYellowButton(button);
                    } else {
                        createRedButton(button);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    redButton1Pressed = false;
                    if (gameRunning && button.getText().equals("r")) {
                        looseAnimation(button);
                    }
                    break;
            }
            // Returning false lets Button's own touch handling run; being clickable it still takes
            // the gesture, so this listener receives the matching ACTION_UP.
            return false;
        }
    };

    /**
     * Same flow as redButtonListener1, but records redButtonClicked2 and usedButtonListener 2, so
     * the next red gets redButtonListener1.
     */
    View.OnTouchListener redButtonListener2 = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            Button button = (Button) v;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    soundpool.play(clickRed, 1, 1, 0, 0, 1f);
                    redButtonClicked2 = button;
                    usedButtonListener = 2;
                    yellowCounter = 0;
                    redButton2Pressed = true;
                    clearOtherRed(v);
                    counter++;
                    positionLorR = getRedPosition(button);
                    button.setText("r");
                    button.setTextSize(0);

                    if (!redButton1Pressed) {
                        clearOtherRed(button);
                    }
                    // Starts the bar with whatever animation listener timerBar already holds.
                    if (counter == 1) {
                        timer.setVisibility(View.VISIBLE);
                        antiTimer.setVisibility(View.GONE);
                        timer.startAnimation(timerBar);
                    }

                    if (Math.random() < 0.5) {
                        createYellowButton(button);
                    } else {
                        createRedButton(button);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    redButton2Pressed = false;
                    if (gameRunning && button.getText().equals("r")) {
                        looseAnimation(button);
                    }
                    break;
            }
            return false;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK replays; FINISH opens the menu and closes this activity; any other code does
        // nothing.
        switch (resultCode) {
            case RESULT_OK:
                restartGame();
                break;
            case FINISH:
                Intent exitIntent = new Intent(getApplicationContext(), Menu_activity.class);
                startActivity(exitIntent);
                finish();
                break;
        }
    }

    /**
     * Resets round state and the score, picks a new start button and restores listeners; the timer
     * bar waits for the first red press again.
     */
    public void restartGame() {
        int randInt = (int) (Math.random() * 4);
        soundpool.play(loose, 0, 0, 1, -1, 1f);
        clearListeners();
        clearRed();
        clearYellow();
        counter = 0;
        redButtonClicked1 = null;
        redButtonClicked2 = null;
        redButton1Pressed = false;
        redButton2Pressed = false;
        usedButtonListener = 0;
        clickCount = 0;
        // Set from the new start button, then overwritten on its first press.
        positionLorR = getRedPosition(tabButtons[randInt]);
        tabButtons[randInt].setText(getResources().getString(R.string.start_here));
        tabButtons[randInt].setTextSize(30);
        tabButtons[randInt].setBackgroundResource(R.drawable.redbutton);
        // Must follow setting the start label, since setListeners chooses listeners from the
        // button texts.
        setListeners();
        timer.setBackgroundResource(R.color.black);
    }

    public void finishActivity() {
        finish();
    }

    /**
     * Same behaviour as buttonListener; clearOtherRed attaches it to reds that have just turned
     * white, so pressing one of them loses.
     */
    View.OnTouchListener buttonListener2 = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Button button = (Button) v;
                activeButton = button;

                if (button.getText().equals("y")) {
                    soundpool.play(clickSound, 1, 1, 0, 0, 1f);
                    button.setBackgroundResource(R.drawable.clickbutton);
                    button.setText("w");
                    button.startAnimation(buttonDissappear);
                    counter++;
                    buttonDissappear.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            activeButton.setBackgroundResource(R.drawable.whitebutton);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                    });
                    if (Math.random() < 0.5) createYellowButton(button);
                    else createRedButton(button);

                } else if (button.getText().equals("w")) {
                    looseAnimation(button);
                }
            }
            return true;
        }
    };
}
