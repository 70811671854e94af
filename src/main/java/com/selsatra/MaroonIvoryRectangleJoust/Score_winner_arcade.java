/*
 * Shows the end-of-round result for arcade mode. The score and difficulty arrive as intent extras.
 * A background thread counts the score up, and the action buttons and best-score line appear once
 * the count reaches it. Default shared preferences hold the best score for each difficulty and a
 * play counter that decides when an interstitial ad is shown. Order in onCreate matters: views and
 * preferences are bound first, difficultyString and scoreInt are set before setHighScore compares
 * them, and the interstitial exists before its listener is attached.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Score_winner_arcade extends Activity {

	TextView arcade,score,bestScore;
	Button share,again,exit;
	MainActivity main;
	/**
	 * counter is advanced only by the counting thread in setScore; scoreInt is the value it stops
	 * at and calculatedTime the delay between steps after the first.
	 */
	int counter=0,scoreInt,modeInt,calculatedTime;
	SharedPreferences preferences;	
	SharedPreferences.Editor editor;
	SoundPool soundpool;
	int click;
	long time=35;
	TextView difficulty;
	String difficultyString;
	InterstitialAd interstitial ;
	/**
	 * wizz is one animation shared by every button, so each click replaces its listener and the
	 * button clicked last decides what runs when it ends.
	 */
	Animation buttonBlop,wizz,timerAnimation;
	int gameCounter;
	private AdView mAdView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_winner_arcade);
		initAttr();
		setFonts();
		setGameCounter();
		setDifficulty();
		setListeners();
		setScore();
		setHighScore();
		loadInterstitial();
		setUpAdmobBanner();
		// This must follow loadInterstitial, which creates the interstitial. It is shown on the
		// first finished game and then on every third one (3, 6, 9, ...).
		interstitial.setAdListener(new AdListener() {
			   @Override
			   public void onAdLoaded() {
				   if(gameCounter==1 || gameCounter%3==0){
					   interstitial.show();
				   }
			   }
			});
		
		
	}
	/**
	 * Requests a banner with the emulator and one listed device marked as test devices; pause,
	 * resume and destroy follow the activity in onPause, onResume and onDestroy.
	 */
	private void setUpAdmobBanner() {
		mAdView = (AdView) findViewById(R.id.admobView);
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
		
	}
	/**
	 * Counts how many times this screen has been created and persists the running total so it
	 * survives restarts; the first visit stores 1.
	 */
	private void setGameCounter() {
		gameCounter=preferences.getInt("gameCounter", 0);
		gameCounter++;
		editor.putInt("gameCounter", gameCounter);
		editor.commit();
		
	}
	private void loadInterstitial() {
		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");
		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID").build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);
		
	}
	/**
	 * The intent must carry a "difficulty" extra, since a missing one makes equals throw; any
	 * value other than "easy" or "medium" gets the third label.
	 */
	private void setDifficulty() {
		difficultyString=getIntent().getStringExtra("difficulty");
		if(difficultyString.equals("easy")){
			difficulty.setText(getResources().getString(R.string.secondmode_difficulty_1));
		}else if(difficultyString.equals("medium")){
			difficulty.setText(getResources().getString(R.string.secondmode_difficulty_2));	
		}else{
			difficulty.setText(getResources().getString(R.string.secondmode_difficulty_3));
		}
	}
	
	/**
	 * Reads the stored best for the current difficulty (0 if none) and replaces it only when the
	 * new score is strictly higher; a tie such as best 40 and score 40 just shows the best as 40.
	 */
	private void setHighScore() {
		int best=0;
		if(difficultyString.equals("easy")){
			best=preferences.getInt("best_arcade_easy", 0);
		}else if(difficultyString.equals("medium")){
			best=preferences.getInt("best_arcade_medium", 0);
		}else{
			best=preferences.getInt("best_arcade_hard", 0);
		}
		if(scoreInt>best){
			saveHighScore(scoreInt);
			bestScore.setText(getResources().getString(R.string.new_high_score));
		}else{
			bestScore.setText(getResources().getString(R.string.mode2_win_score_best)+" "+String.valueOf(best));	
		}
	}
	/**
	 * Animates the score from 1 up to scoreInt by posting each value to the UI thread from a
	 * worker thread. A missing extra counts as 1. The first step waits 100 ms and each later step
	 * waits calculatedTime, so any score of 15 or more takes about 1.1 s after that first step: a
	 * score of 50 gives 1100/50 = 22 ms per step, and 220 gives 5 ms.
	 */
	private void setScore() {
		scoreInt=getIntent().getIntExtra("score_arcade", 1);
		// Guarded because a score of zero would divide by zero; the check below then sets 50 ms,
		// though the loop never runs for that score.
		if(scoreInt!=0){
		calculatedTime=1100/scoreInt;
		}
		if(scoreInt<15){//Low scores count up at a fixed pace
			calculatedTime=50;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				
				// A score of 0 or less never enters the loop, so the buttons are revealed here at
				// once and "0" is shown.
				if(counter>=scoreInt){
					// Views may only be touched on the UI thread
					score.post(new Runnable() {
						@Override
						public void run() {
							score.startAnimation(timerAnimation);
							share.setVisibility(View.VISIBLE);
							share.setAnimation(buttonBlop);
							exit.setVisibility(View.VISIBLE);
							exit.setAnimation(buttonBlop);
							again.setVisibility(View.VISIBLE);
							again.setAnimation(buttonBlop);
							bestScore.setVisibility(View.VISIBLE);
							bestScore.setAnimation(buttonBlop);
							score.setText("0");
						}
					});
				}
				while(counter<scoreInt){
					try {
						if(counter==0){
							time=100;
						}else if(counter==1){
							//Calculated time for the arcade score
							time=calculatedTime;
						}
						Thread.sleep(time);
						
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// step is copied into a final local because the posted Runnable runs later,
					// after counter has moved on.
					final int step=counter+1;
					score.post(new Runnable() {
						@Override
						public void run() {
							score.setText(String.valueOf(step));
							
							// Only the post carrying the last value reveals the buttons, so they
							// stay hidden until the full count has been drawn.
							if(step==scoreInt){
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

	/**
	 * Writes under the same per-difficulty key that setHighScore read from; commit writes
	 * synchronously before returning.
	 */
	private void saveHighScore(int scoreInt) {
		if(difficultyString.equals("easy")){
			editor.putInt("best_arcade_easy", scoreInt);
		}else if(difficultyString.equals("medium")){
			editor.putInt("best_arcade_medium", scoreInt);
		}else{
			editor.putInt("best_arcade_hard", scoreInt);
		}
		editor.commit();
		
	}

	private void setListeners() {
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// soundpool and click are created in onResume, so a click relies on the activity
				// having resumed.
				soundpool.play(click, 1f, 1f, 0, 0, 1f);
				share.startAnimation(wizz);
				wizz.setAnimationListener(new Animation.AnimationListener() {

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
		again.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundpool.play(click, 1f, 1f, 0, 0, 1f);
				again.startAnimation(wizz);
				wizz.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						// Removing its own click listener once the animation starts stops a second
						// tap from launching Arcade twice.
						again.setOnClickListener(null);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Intent againIntent = new Intent(getApplicationContext(),
								Arcade.class);
						// Arcade is started directly with the same difficulty for the next round,
						// and this screen is then closed.
						setResult(RESULT_OK, againIntent);
						againIntent.putExtra("difficulty",difficultyString);
						startActivity(againIntent);
						finish();

					}
				});

			}
		});
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundpool.play(click, 1f, 1f, 0, 0, 1f);
				exit.startAnimation(wizz);
				wizz.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
						exit.setOnClickListener(null);
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Calls finishActivity on the MainActivity instance created in initAttr,
						// then closes this screen.
						main.finishActivity();
						finish();
					}
				});

			}
		});

	}

	/**
	 * Builds a plain-text share holding the score after the localized label, and offers it through
	 * the system chooser.
	 */
	private void shareIt() {
		//share it
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = getResources().getString(R.string.arcade_mode_score)+" : "+scoreInt+
				" \nhttps://play.google.com/store/apps/details?id=com.selsatra.MaroonIvoryRectangleJoust";
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share via"));

	}

	/**
	 * Binds the views, opens default shared preferences with one editor kept for all later writes,
	 * and loads the three animations. It must run first because every other setup step uses these
	 * fields.
	 */
	private void initAttr() {
		arcade=(TextView) findViewById(R.id.arcade);
		share=(Button) findViewById(R.id.share);
		exit=(Button) findViewById(R.id.exit);
		again=(Button) findViewById(R.id.again);
		score=(TextView) findViewById(R.id.score);
		bestScore=(TextView) findViewById(R.id.best_score);	
		difficulty=(TextView) findViewById(R.id.difficulty);		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		editor = preferences.edit();
		timerAnimation=AnimationUtils.loadAnimation(this, R.anim.score);
		buttonBlop=AnimationUtils.loadAnimation(this, R.anim.button_blop);
		wizz=AnimationUtils.loadAnimation(this, R.anim.wizz_light);
		main=new MainActivity();
		modeInt=getIntent().getIntExtra("timer", 10000);
	}
	/**
	 * Loads both typefaces from the app's assets on each creation; the bold one marks the score
	 * and the arcade heading.
	 */
	private void setFonts(){
		Typeface swagger = Typeface.createFromAsset(getAssets(), "Swagger.ttf");
		Typeface swaggerBold = Typeface.createFromAsset(getAssets(), "SwaggerBold.ttf");
		share.setTypeface(swagger);
		exit.setTypeface(swagger);
		again.setTypeface(swagger);
		score.setTypeface(swaggerBold);
		bestScore.setTypeface(swagger);
		arcade.setTypeface(swaggerBold);
		difficulty.setTypeface(swagger);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// The pool is released here and rebuilt in onResume, so each resume gets a fresh pool and
		// a fresh click id.
		soundpool.release();
		if (mAdView != null) {
			mAdView.pause();
		}
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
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
		soundpool = new SoundPool(99, AudioManager.STREAM_MUSIC, 0);
		click = soundpool.load(getApplicationContext(), R.raw.menuclick, 1);
		// Plays the click at zero volume with loop -1 (repeat without end) and priority 1, so
		// nothing is heard from this call.
		soundpool.play(click, 0, 0, 1, -1, 1f);
	}
}
