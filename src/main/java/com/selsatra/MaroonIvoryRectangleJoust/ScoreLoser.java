/*
 * Shows the screen after a lost round. It reads the round length from the "timer" extra, labels
 * the mode, and shows the stored best score for that length. onCreate must call initAttr first,
 * because every later step uses the views, preferences and modeInt that initAttr sets. The three
 * buttons share one animation, wizz. A click plays the sound, starts wizz on its button and sets a
 * listener whose end callback shows a toast, replays the same mode or leaves. A sound pool is
 * built on each resume and released on each pause, and the banner ad follows the activity
 * lifecycle.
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ScoreLoser extends Activity {
	TextView bestScore, youLost, mode;
	Button share, again, exit;
	Animation wizz;
	/**
	 * click is the sound ID in the current pool and is replaced on each resume; modeInt is the
	 * round length in milliseconds, and only 10000, 20000 and 30000 are recognised.
	 */
	int click, modeInt;
	MainActivity main;
	SoundPool soundpool;
	SharedPreferences preferences;
	private AdView mAdView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_loser);
		initAttr();
		setFonts();
		setMode();
		setListeners();
		setHighScore();
		setUpAdmobBanner();
	}

	private void setUpAdmobBanner() {
		mAdView = (AdView) findViewById(R.id.admobView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();
		mAdView.loadAd(adRequest);

	}

	private void setFonts() {
		Typeface swagger = Typeface.createFromAsset(getAssets(),
				"Swagger.ttf");
		Typeface swaggerBold = Typeface.createFromAsset(getAssets(),
				"SwaggerBold.ttf");
		bestScore.setTypeface(swagger);
		youLost.setTypeface(swaggerBold);
		mode.setTypeface(swagger);
		share.setTypeface(swagger);
		exit.setTypeface(swagger);
		again.setTypeface(swagger);
	}

	/**
	 * A timer other than the three known ones, or no stored score, leaves highScore at 0, so the
	 * layout's own text stays. This screen reads the best score but never writes one.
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
		if (highScore > 0) {
			bestScore.setText(getResources().getString(R.string.mode1_loose_score_best) + " " + highScore);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// onResume builds a new pool and reloads click, so the old ID is never used after this
		// release.
		soundpool.release();
		if (mAdView != null) {
			mAdView.pause();
		}
	}

	@Override
	public void onDestroy() {
		if (mAdView != null) {
			mAdView.destroy();
		}

		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
		}
		// Up to 99 streams on the music stream. The click is loaded fresh and started at zero
		// volume with loop -1, so it repeats silently until onPause releases the pool.
		soundpool = new SoundPool(99, AudioManager.STREAM_MUSIC, 0);
		click = soundpool.load(getApplicationContext(), R.raw.menuclick, 1);
		soundpool.play(click, 0, 0, 1, -1, 1);
	}

	private void initAttr() {
		bestScore = (TextView) findViewById(R.id.best_score);
		youLost = (TextView) findViewById(R.id.youlost);
		mode = (TextView) findViewById(R.id.mode);
		share = (Button) findViewById(R.id.share);
		again = (Button) findViewById(R.id.again);
		exit = (Button) findViewById(R.id.exit);

		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		main = new MainActivity();
		// A missing extra falls back to 10000.
		modeInt = getIntent().getIntExtra("timer", 10000);
		wizz = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.wizz_light);
	}

	private void setListeners() {
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// wizz is shared by all three buttons, so each click replaces its listener, and
				// the last button tapped decides what runs when the animation ends.
				soundpool.play(click, 1, 1, 0, 0, 1);
				share.startAnimation(wizz);
				wizz.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						// Clearing the listener at animation start blocks further taps on share,
						// so the toast shows at most once.
						share.setOnClickListener(null);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Toast.makeText(getApplicationContext(), "not for now",
								Toast.LENGTH_SHORT).show();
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
						again.setOnClickListener(null);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The extra is added after setResult, but to the same Intent object, so
						// MainActivity starts again with the same timer and this screen then
						// finishes.
						Intent againIntent = new Intent(
								getApplicationContext(), MainActivity.class);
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

	/**
	 * Appends the length in seconds followed by a double quote, so 20000 gives " 20\""; any other
	 * timer leaves the layout's text.
	 */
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

}
