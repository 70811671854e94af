/*
 * Shows the screen after a won round. It counts the score up on screen, then reveals the buttons
 * and the best-score line, and saves a new best for the round length given by the "timer" extra.
 * The order in onCreate matters. initAttr sets the views, preferences and editor that everything
 * else uses, setGameCounter raises the stored count before the ad listener reads it, and setScore
 * sets scoreInt before setHighScore compares it. A background thread drives the count-up and posts
 * each step to the score view. The buttons share the wizz animation, and share opens a system
 * share sheet.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ScoreWinner extends Activity {

	TextView score, bestScore, mode, youWon;
	Animation timerAnimation, buttonBlop, wizz;
	InterstitialAd interstitial;
	MainActivity main;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	Button share, exit, again;
	/**
	 * counter is advanced by the count-up thread; each runnable that it posts to the UI thread
	 * takes the count of its own step.
	 */
	int click, scoreInt, modeInt, gameCounter, calculatedTime, counter = 0;
	/**
	 * The sleep between steps. The first pass sets it to 100 ms and the second to calculatedTime,
	 * so the starting 35 is overwritten before any sleep uses it.
	 */
	long time = 35;
	
	SoundPool soundpool;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		initAttr();
		setFonts();
		setGameCounter();
		setListeners();
		setMode();
		setScore();
		setHighScore();
		loadInterstitial();
		
		// The listener is attached after loadInterstitial, because that method creates
		// interstitial. gameCounter is already incremented, so it is 1 on the first win; later ads
		// fall on 3, 6, 9 and so on.
		interstitial.setAdListener(new AdListener() {
		@Override
		public void onAdLoaded() {
			// Show the interstitial after the first game and every third game
			if(gameCounter==1|| gameCounter%3==0){
				interstitial.show();
			}
		}
		});
	}

	/**
	 * Reads, increments and commits the stored count at once, so it survives restarts. Each
	 * creation of this activity adds one, including a re-creation of the same screen.
	 */
	private void setGameCounter() {
		gameCounter = preferences.getInt("gameCounter", 0);
		gameCounter += 1;
		editor.putInt("gameCounter", gameCounter);
		editor.commit();
		
	}

	/**
	 * Loading starts here; the ad is shown only from onAdLoaded in the listener that onCreate
	 * attaches.
	 */
	private void loadInterstitial() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
		.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		interstitial.loadAd(adRequest);

	}

	private void setMode() {
		switch (modeInt) {
		case 10000:
			mode.setText(getResources().getString(R.string.mode1_win_score_sub_header) + " 10\"");
			break;
		case 20000:
			mode.setText(getResources().getString(R.string.mode1_win_score_sub_header) + " 20\"");
			break;
		case 30000:
			mode.setText(getResources().getString(R.string.mode1_win_score_sub_header) + " 30\"");
			break;
		default:
			break;
		}
	}

	/**
	 * Uses strict greater-than. A score of 20 against a stored 20 shows the old best, while 21 is
	 * saved and shows the new-high-score text. For an unknown timer highScore stays 0, so any
	 * positive score shows that text even though saveHighScore stores nothing.
	 */
	private void setHighScore() {
		int highScore = 0;
		switch (modeInt) {
		case 10000:
			highScore = preferences.getInt("best_classic_10", 0);
			break;
		case 20000:
			highScore = preferences.getInt("best_classic_20", 0);
			break;
		case 30000:
			highScore = preferences.getInt("best_classic_30", 0);
			break;
		default:
			break;
		}
		if (scoreInt > highScore) {
			saveHighScore(scoreInt);
			bestScore.setText(getResources().getString(R.string.new_high_score));
		} else {
			bestScore.setText(getResources().getString(R.string.mode1_win_score_best) + " " + highScore);
		}
	}

	private void setScore() {
		// A missing extra defaults to 1.
		scoreInt = getIntent().getIntExtra("score", 1);
		// Spreads the count-up over about 1.1 s with integer division. A score of 50 gives 22 ms
		// per step, about 100 + 49 × 22 = 1178 ms in all. Below 15 the step is fixed at 35 ms, so
		// a score of 10 takes 100 + 9 × 35 = 415 ms.
		calculatedTime = 1100 / scoreInt;
		if (scoreInt < 15) {
			calculatedTime = 35;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// This loop runs off the UI thread, so it touches views only through score.post.
				while (counter < scoreInt) {
					try {
						if (counter == 0) {
							time = 100;
						} else if (counter == 1) {
							time = calculatedTime;
						}
						Thread.sleep(time);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					final int step = counter + 1;
					score.post(new Runnable() {
						@Override
						public void run() {
							score.setText(String.valueOf(step));
							// Only the runnable whose step equals scoreInt animates the score and
							// makes the buttons and best-score line visible. If the loop never
							// reaches that step, they are never shown.
							if (step == scoreInt) {

								score.startAnimation(timerAnimation);
								share.setVisibility(View.VISIBLE);
								share.setAnimation(buttonBlop);

								exit.setVisibility(View.VISIBLE);
								exit.setAnimation(buttonBlop);

								again.setVisibility(View.VISIBLE);
								again.setAnimation(buttonBlop);

								bestScore.setVisibility(View.VISIBLE);
								bestScore.setAnimation(buttonBlop);
							}
						}
					});
					counter++;
				}
			}
		}).start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pool is freed while the screen is hidden; onResume builds a new one and reloads
		// click.
		soundpool.release();

	}

	@Override
	protected void onResume() {
		super.onResume();
		soundpool = new SoundPool(99, AudioManager.STREAM_MUSIC, 0);
		click = soundpool.load(getApplicationContext(), R.raw.menuclick, 1);
		// Starts the click at zero volume with loop -1, so it repeats silently until the pool is
		// released.
		soundpool.play(click, 0, 0, 1, -1, 1);
	}

	/**
	 * Writes the key for this mode. commit runs even when no case matched, and then stores nothing
	 * new.
	 */
	private void saveHighScore(int scoreInt) {
		switch (modeInt) {
		case 10000:
			editor.putInt("best_classic_10", scoreInt);
			break;
		case 20000:
			editor.putInt("best_classic_20", scoreInt);
			break;
		case 30000:
			editor.putInt("best_classic_30", scoreInt);
			break;
		default:
			break;
		}
		editor.commit();
	}

	private void setListeners() {
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				soundpool.play(click, 1, 1, 0, 0, 1);
				share.startAnimation(wizz);
				// share keeps its click listener, unlike again and exit, so every tap opens the
				// share sheet again once the animation ends.
				wizz.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						shareIt();
					}
				});
			}
		});
		again.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				soundpool.play(click, 1, 1, 0, 0, 1);
				again.startAnimation(wizz);
				wizz.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// Clearing the listener stops a second tap from restarting the animation
						// and launching MainActivity twice.
						again.setOnClickListener(null);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Intent againIntent = new Intent(
								getApplicationContext(), MainActivity.class);
						// The extra is put after setResult, but on the same Intent object, so the
						// relaunched MainActivity still gets the timer and replays this mode.
						setResult(RESULT_OK, againIntent);
						againIntent.putExtra("timer", modeInt);
						startActivity(againIntent);
						finish();
					}
				});
			}
		});
		exit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				soundpool.play(click, 1, 1, 0, 0, 1);
				exit.startAnimation(wizz);
				wizz.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						exit.setOnClickListener(null);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Calls finishActivity on the MainActivity object created in initAttr,
						// then closes this screen.
						main.finishActivity();
						finish();
					}
				});
			}
		});
	}

	private void shareIt() {
		// Builds a plain-text ACTION_SEND carrying the score and a store link, and wraps it in a
		// chooser so the user picks the target app.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = getResources().getString(R.string.classic_mode_score) + " : " + scoreInt
				+ " \nhttps://play.google.com/store/apps/details?id=com.selsatra.MaroonIvoryRectangleJoust";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT,
				getResources().getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}

	private void initAttr() {
		youWon = (TextView) findViewById(R.id.youWon);
		share = (Button) findViewById(R.id.share);
		exit = (Button) findViewById(R.id.exit);
		again = (Button) findViewById(R.id.again);
		score = (TextView) findViewById(R.id.score);
		bestScore = (TextView) findViewById(R.id.best_score);
		mode = (TextView) findViewById(R.id.mode);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		timerAnimation = AnimationUtils
				.loadAnimation(ScoreWinner.this, R.anim.score);
		buttonBlop = AnimationUtils.loadAnimation(ScoreWinner.this,
				R.anim.button_blop);
		wizz = AnimationUtils
				.loadAnimation(ScoreWinner.this, R.anim.wizz_light);
		main = new MainActivity();
		// Timer in milliseconds, default 10000. It selects the mode label, the best-score key and
		// the mode passed back on replay.
		modeInt = getIntent().getIntExtra("timer", 10000);
	}

	private void setFonts() {
		Typeface swagger = Typeface.createFromAsset(getAssets(),
				"Swagger.ttf");
		Typeface swaggerBold = Typeface.createFromAsset(getAssets(),
				"SwaggerBold.ttf");
		share.setTypeface(swagger);
		exit.setTypeface(swagger);
		again.setTypeface(swagger);
		score.setTypeface(swaggerBold);
		bestScore.setTypeface(swagger);
		youWon.setTypeface(swaggerBold);
		mode.setTypeface(swagger);
	}

}
