/*
 * Shows the best scores for three classic lengths and three arcade difficulties, read from the
 * app's default shared preferences. onCreate binds the views, applies two asset fonts and then
 * fills in the scores. The order matters: setFonts and setHighScores use the fields that initAttr
 * assigns, and setHighScores also needs the preferences that initAttr opens. Scores are read only
 * in onCreate, so a score saved while this screen stays open appears only after the screen is
 * recreated.
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

public class High_scores extends Activity {

    /**
     * Heading and label views for each mode; only classic and arcade get the bold font.
     */
    TextView classic,mode_10,mode_20,mode_30,arcade,easy,medium,hard;
    /**
     * Score views, each filled from its own preference key.
     */
    TextView score_10,score_20,score_30,score_easy,score_medium,score_hard;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_scores);
        initAttr();
        setFonts();
        setHighScores();

    }

    private void initAttr(){
        classic = (TextView)findViewById(R.id.classic_mode);
        mode_10 = (TextView)findViewById(R.id.mode10);
        mode_20 = (TextView)findViewById(R.id.mode20);
        mode_30 = (TextView)findViewById(R.id.mode30);
        arcade  = (TextView)findViewById(R.id.arcade_mode);
        easy    = (TextView)findViewById(R.id.easy_mode);
        medium  = (TextView)findViewById(R.id.medium_mode);
        hard    = (TextView)findViewById(R.id.hard_mode);
        score_10    =   (TextView)findViewById(R.id.score_10);
        score_20    =   (TextView)findViewById(R.id.score_20);
        score_30    =   (TextView)findViewById(R.id.score_30);
        score_easy  =   (TextView)findViewById(R.id.score_easy);
        score_medium    =   (TextView)findViewById(R.id.score_medium);
        score_hard      =   (TextView)findViewById(R.id.score_hard);

        //retrieve saved scores
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        editor      = preferences.edit();
    }

    private void setFonts(){
        // Both fonts load from bundled assets by file name, and a missing file makes
        // createFromAsset fail at runtime.
        Typeface swagger = Typeface.createFromAsset(getAssets(), "Swagger.ttf");
        Typeface swagger_bold = Typeface.createFromAsset(getAssets(), "SwaggerBold.ttf");

        classic.setTypeface(swagger_bold);
        mode_10.setTypeface(swagger);
        mode_20.setTypeface(swagger);
        mode_30.setTypeface(swagger);
        arcade.setTypeface(swagger_bold);
        easy.setTypeface(swagger);
        medium.setTypeface(swagger);
        hard.setTypeface(swagger);
        score_10.setTypeface(swagger);
        score_20.setTypeface(swagger);
        score_30.setTypeface(swagger);
        score_easy.setTypeface(swagger);
        score_medium.setTypeface(swagger);
        score_hard.setTypeface(swagger);
    }

    private void setHighScores(){
        // A key that was never written yields 0, so an unplayed mode shows "0". The number is
        // turned into a String because setText(int) would treat it as a resource id. Each key must
        // match exactly the name under which the score is saved.
        score_10.setText(String.valueOf(preferences.getInt("best_classic_10",0)));
        score_20.setText(String.valueOf(preferences.getInt("best_classic_20",0)));
        score_30.setText(String.valueOf(preferences.getInt("best_classic_30",0)));
        score_easy.setText(String.valueOf(preferences.getInt("best_arcade_easy",0)));
        score_medium.setText(String.valueOf(preferences.getInt("best_arcade_medium",0)));
        score_hard.setText(String.valueOf(preferences.getInt("best_arcade_hard",0)));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, including a return from another screen, so the slide
        // animation plays each time.
        overridePendingTransition(R.anim.slide_left, R.anim.slide_left_b);
    }
}
