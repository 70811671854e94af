package com.selsatra.MaroonIvoryRectangleJoust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

/**
 * Main menu, opened by the splash and by the games' exit. It starts a classic round on a 10, 20
 * or 30 second bar, an arcade round in one of three difficulties, or the high scores, and stays
 * under them so that a score screen's exit comes back here.
 */
public class Menu_activity extends Activity {

	TextView title, classic, arcade;
	Button classic_10, classic_20, classic_30, easy, medium, hard, highScores;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);
		initAttr();
		setFonts();
		setListeners();
	}

	private void initAttr() {
		title = (TextView) findViewById(R.id.title);
		classic = (TextView) findViewById(R.id.classic_mode);
		arcade = (TextView) findViewById(R.id.arcade_mode);
		classic_10 = (Button) findViewById(R.id.classic_10);
		classic_20 = (Button) findViewById(R.id.classic_20);
		classic_30 = (Button) findViewById(R.id.classic_30);
		easy = (Button) findViewById(R.id.easy);
		medium = (Button) findViewById(R.id.medium);
		hard = (Button) findViewById(R.id.hard);
		highScores = (Button) findViewById(R.id.high_scores);
	}

	private void setFonts() {
		Typeface swagger = Typeface.createFromAsset(getAssets(), "Swagger.ttf");
		Typeface swaggerBold = Typeface.createFromAsset(getAssets(), "SwaggerBold.ttf");
		title.setTypeface(swaggerBold);
		classic.setTypeface(swaggerBold);
		arcade.setTypeface(swaggerBold);
		Button[] buttons = {classic_10, classic_20, classic_30, easy, medium, hard, highScores};
		for (Button button : buttons) {
			button.setTypeface(swagger);
		}
	}

	/**
	 * Classic rounds take the bar's length in milliseconds as "timer", arcade rounds their
	 * difficulty as "difficulty", the values that the games and score screens read.
	 */
	private void setListeners() {
		startOnClick(classic_10, new Intent(this, MainActivity.class).putExtra("timer", 10000));
		startOnClick(classic_20, new Intent(this, MainActivity.class).putExtra("timer", 20000));
		startOnClick(classic_30, new Intent(this, MainActivity.class).putExtra("timer", 30000));
		startOnClick(easy, new Intent(this, Arcade.class).putExtra("difficulty", "easy"));
		startOnClick(medium, new Intent(this, Arcade.class).putExtra("difficulty", "medium"));
		startOnClick(hard, new Intent(this, Arcade.class).putExtra("difficulty", "hard"));
		startOnClick(highScores, new Intent(this, High_scores.class));
	}

	private void startOnClick(Button button, final Intent intent) {
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}
}
