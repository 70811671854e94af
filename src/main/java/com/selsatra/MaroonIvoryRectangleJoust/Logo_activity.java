/*
 * Splash screen that pops in a logo and then opens the menu and finishes itself. A single
 * CountDownTimer runs twice, and the logo_set flag tells the two runs apart. The first run shows
 * and animates the logo, then restarts the timer. The second run posts the menu launch 1500 ms
 * later. The menu therefore opens about 2.5 s after the screen starts (500 + 500 + 1500 ms).
 */
package com.selsatra.MaroonIvoryRectangleJoust;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Logo_activity extends Activity {

    FrameLayout logo;
    Animation plop;
    /**
     * False until the first timer run ends; it decides which branch onFinish takes.
     */
    boolean logo_set;
    CountDownTimer timer;
    /**
     * Created while the activity is constructed on the main thread, so the posted launch runs on
     * that thread.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo_activity);
        TextView app_game = (TextView) findViewById(R.id.apptitle);
        Typeface swagger = Typeface.createFromAsset(getAssets(), "SwaggerBold.ttf");
        app_game.setTypeface(swagger);
        initAttr();
        setLogo();
    }

    private void initAttr(){
        logo = (FrameLayout)findViewById(R.id.logo);
        logo_set = false;
        plop = AnimationUtils.loadAnimation(this, R.anim.button_blop);
    }

    private void setLogo() {
        // Lasts 500 ms in total; the 1 ms tick interval does nothing because onTick is empty.
        timer = new CountDownTimer(500, 1) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                if(!logo_set) {
                    logo.setVisibility(View.VISIBLE);
                    logo.startAnimation(plop);
                    logo_set = true;
                    // This is the timer's own start(), so the same 500 ms countdown runs again.
                    start();
                }
                else{
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            Intent start_menu = new Intent(Logo_activity.this, Menu_activity.class);
                            startActivity(start_menu);
                            // Finishing removes the splash, so pressing back in the menu does not
                            // return here.
                            finish();
                        }
                    }, 1500);
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the splash early stops the timer and the menu's pending start.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }
}
