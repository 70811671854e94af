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
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

/**
 * Game screen with four buttons. Each button's state is kept in its text: "r" means red, "y"
 * yellow and "w" white, and the text size is set to 0 so the letter stays hidden. The two red
 * listeners take turns, so each new red gets the listener the last pressed red did not use.
 */
public class Arcade extends Activity{

	/**
	 * Indices 0 and 2 form the left column and 1 and 3 the right column, as getRedPosition reads
	 * them.
	 */
	protected Button[] tabButtons = new Button[4];
	Button activeButton, timer, antiTimer;
	int counter, looseCounter, clickCount, clickSound, loose, yellowCounter, 
		usedButtonListener, clickRed, menuSound;
	Animation wizz;
	int playCounter;
	static final int FINISH = 42;
	static final int SCORE_LOSER = 1;
	String positionLorR;
	Dialog dialog;
	protected Animation buttonAppear, timerBar, buttonDissappear, looseAnimation;
	Button redButtonClicked1, redButtonClicked2;
	boolean redButton1Pressed, redButton2Pressed;
	boolean gameRunning;
	CountDownTimer cd;
	SoundPool soundpool, soundpool_menu; 
	LinearLayout timerLayout, chargingBar;
	boolean setTimer = false;
	int plusPixels;
	SharedPreferences preferences;
	SharedPreferences.Editor editor;
	String difficulty;
	
	//initializing the view
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initAttr must run first because the later steps use tabButtons and preferences.
		// setListeners must come after startingRed because it picks listeners from the button
		// text.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_arcade);
		//call to initialize every attribute of the layout
		initAttr();
		setFonts();
		setTimer();
		//create a red button
		startingRed();
		//assign listeners to the components of the game
		setListeners();
		
		//count the games played
		setGame();
	}
	
	protected void setTimer(){
		//gets difficulty as String from the intent; decides to set timer on 3 hardness levels
		difficulty = getIntent().getStringExtra("difficulty"); 
		
		// Pixels the bar grows per correct press: easy 35, medium 25, and any other value 10.
		if(difficulty.equals("easy")){
			plusPixels = 35;
		}
		else if(difficulty.equals("medium")){
			plusPixels = 25;
		}
		else 
			plusPixels = 10;
		
	}
	
	protected void setFonts(){
		Typeface swagger = Typeface.createFromAsset(getAssets(), "SwaggerBold.ttf");
		for(int i = 0; i<4; i++){
			tabButtons[i].setTypeface(swagger);
		}
	}
	
	//creates the first red button randomly on the screen
	protected void startingRed(){
		//creates random starting red button
		int randInt = (int)(Math.random()*4);
		// This exact string marks the starting red, and setListeners and clearRed match on it.
		tabButtons[randInt].setText(getResources().getString(R.string.start_here));
		tabButtons[randInt].setTextSize(30);
		tabButtons[randInt].setBackgroundResource(R.drawable.redbutton);
	}
	
	//first set of listeners, for the first red button and 3 other white buttons
	protected void setListeners(){
		for(int i=0; i<4; i++){
			// Only the starting red (or a button already marked "r") gets redButtonListener1;
			// every other button gets buttonListener.
			if(!tabButtons[i].getText().equals("r") 
					&& !tabButtons[i].getText().equals(getResources().getString(R.string.start_here)))
				tabButtons[i].setOnTouchListener(buttonListener);
			else 
				tabButtons[i].setOnTouchListener(redButtonListener1);
		}
	}
	
	private void setGame(){
		// Defaults to 1 when never stored. Only that first value is raised and saved, so the
		// stored count stops at 2, and only that first game shows the tutorial.
		playCounter = preferences.getInt("gamesCounter", 1);
		
		if(playCounter == 1){
			playCounter++;
			editor.putInt("gamesCounter", playCounter);
			editor.commit();
			createDialog();
		}
	}
	
	private void createDialog(){
		Typeface swagger = Typeface.createFromAsset(getAssets(), "Swagger.ttf");
		
		dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar);
		dialog.setContentView(R.layout.tutorial_layout);

		TextView welcome = (TextView) dialog.findViewById(R.id.tutorial_text);
		welcome.setTypeface(swagger);
		dialog.show();

		final Button gotIt = (Button) dialog.findViewById(R.id.ok_btn);
		gotIt.setTypeface(swagger);
		
		// The listener removes itself when the animation starts, so a second tap cannot replay the
		// sound or restart the fade.
		gotIt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				soundpool_menu.play(menuSound, 1.0f, 1.0f, 0, 0, 1);
				gotIt.startAnimation(wizz);
				wizz.setAnimationListener(new AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {
						gotIt.setOnClickListener(null);
					}
					
					@Override
					public void onAnimationRepeat(Animation animation) {
						
					}
					
					@Override
					public void onAnimationEnd(Animation animation) {
						dialog.cancel();
					}
				});
			}
		});
	}
	
	OnTouchListener buttonListener = new OnTouchListener() { 
	    @Override 
	    public boolean onTouch(View v, MotionEvent event) {
	    	// Only ACTION_DOWN counts. Returning true consumes the whole gesture.
	    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    		activeButton = (Button) v;
	    		//the pressed button is yellow
	    		if(activeButton.getText().equals("y")) {
	    			setTimerWidth();
	    			soundpool.play(clickSound, 1.0f, 1.0f, 0, 0, 1);
	    			activeButton.setBackgroundResource(R.drawable.clickbutton);
	    			activeButton.setText("w");
	    			activeButton.startAnimation(buttonDissappear);
	    			counter++;
	    			// onAnimationEnd reads activeButton when the animation ends, so it recolors
	    			// whichever button was pressed last.
	    			buttonDissappear.setAnimationListener(new AnimationListener() { 			      
	      				@Override 
	      				public void onAnimationStart(Animation animation) { 
		      			}		      
		      			@Override 
		      			public void onAnimationEnd(Animation animation) { 
		      				//back to white after the animation
		      				activeButton.setBackgroundResource(R.drawable.whitebutton);
		      			}
		      			@Override 
		      			public void onAnimationRepeat(Animation animation) {
		      			}
	      			});
	    			
	    			//random(50%) to create a yellow or a red button
	    			if(Math.random() < .50){
	    				createYellowButton(activeButton);
	    			}
	    			else{
	    				createRedButton(activeButton);
	    			}
	    		}
	    		//if white button is pressed
	    		else if (activeButton.getText().equals("w")){
	    			looseAnimation(activeButton);
	    		}
	    	}
	    	
	    	return true;
	    } 
	};
	
	/**
	 * Same behavior as buttonListener; clearOtherRed installs it on reds it turns white.
	 */
	OnTouchListener buttonListener2 = new OnTouchListener() { 
	    @Override 
	    public boolean onTouch(View v, MotionEvent event) {
	    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    		activeButton = (Button) v;
	    		//the pressed button is yellow
	    		if(activeButton.getText().equals("y")) {
	    			setTimerWidth();
	    			soundpool.play(clickSound, 1.0f, 1.0f, 0, 0, 1);
	    			activeButton.setBackgroundResource(R.drawable.clickbutton);
	    			activeButton.setText("w");
	    			activeButton.startAnimation(buttonDissappear);
	    			counter++;
	    			buttonDissappear.setAnimationListener(new AnimationListener() { 			      
	      				@Override 
	      				public void onAnimationStart(Animation animation) { 
		      			}		      
		      			@Override 
		      			public void onAnimationEnd(Animation animation) { 
		      				//back to white after the animation
		      				activeButton.setBackgroundResource(R.drawable.whitebutton);
		      			}
		      			@Override 
		      			public void onAnimationRepeat(Animation animation) {
		      			}
	      			});
	    			if(Math.random() < .50){
	    				createYellowButton(activeButton);
	    			}
	    			else
	    				createRedButton(activeButton);
	    		}
	    		//if white button is pressed
	    		else if (activeButton.getText().equals("w")){
	    			looseAnimation(activeButton);
	    		}
	    	}
	    	
	    	return true;
	    } 
	};
	
	//if red button is pressed(first listener), creates random yellow or red buttons
	OnTouchListener redButtonListener1 = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Button b = (Button) v;
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN :
				setTimerWidth();
				soundpool.play(clickRed, 1.0f, 1.0f, 0, 0, 1);
				redButtonClicked1 = b;
				redButton1Pressed=true;
				// Tells createRedButton and createYellowButton which listener fired, so the new
				// red gets the other one.
				usedButtonListener = 1;
				counter++;
				yellowCounter =0;
				gameRunning = true;
				
				//marks the pressed button as red
				b.setText("r");
				b.setTextSize(0);
				// Turns every other "r" button white. Pressing the second red therefore makes the
				// held first red white before its release.
				clearOtherRed(v);
				positionLorR = getRedPosition(b);
				
				if(redButton2Pressed==false){
					clearOtherRed(b);
				}
				
				//the first press starts the timer
				if(counter==1)
					startTimer();
				
				//creates a new button randomly
				if(Math.random() < .50){
					createYellowButton(b);
				}
				else{
					createRedButton(b);
				}
				break;
			case MotionEvent.ACTION_UP :
				redButton1Pressed=false;
				
				//if only the first red button is pressed and released looses
				if(gameRunning==true && b.getText().equals("r")){
					looseAnimation(b);
				}
				break;
			}
			return false;
		}
	};
	
	//if red button is pressed(second listener), creates random yellow or red buttons
	OnTouchListener redButtonListener2 = new OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			Button b = (Button) v;
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN :
				setTimerWidth();
				soundpool.play(clickRed, 1.0f, 1.0f, 0, 0, 1);
				redButtonClicked2 = b;
				usedButtonListener = 2;
				yellowCounter =0;
				redButton2Pressed=true;
				clearOtherRed(v);
				positionLorR = getRedPosition(b);
				counter++;
				
				//marks the pressed button as red
				b.setText("r");
				b.setTextSize(0);
				if(redButton1Pressed==false){
					clearOtherRed(b);
				}
				
				//the first press shows the timer bar
				if(counter==1){
					timer.setVisibility(View.VISIBLE);
					antiTimer.setVisibility(View.GONE);
					timer.startAnimation(timerBar);
				}
				
				//creates a new button randomly
				if(Math.random() < .50){
					createYellowButton(b);
				}
				else{
					createRedButton(b);
				}
				break;
			case MotionEvent.ACTION_UP :
				redButton2Pressed=false;
				
				//if only the second red button is pressed and released looses
				if(gameRunning==true && b.getText().equals("r")){
					looseAnimation(b);
				}
				break;
			}
			
			return false;
		}
	};
	
	@Override
	public void onResume(){
		super.onResume();
		// Set up the parameters for the sound pool
		soundpool = new SoundPool(99, AudioManager.STREAM_MUSIC, 0);
		// loads the sound bank
		clickSound = soundpool.load(getApplicationContext(), R.raw.snare, 1);
		loose = soundpool.load(getApplicationContext(), R.raw.ploc, 1);
		clickRed = soundpool.load(getApplicationContext(), R.raw.ccc, 1);
		
		soundpool.play(loose, 0, 0, 1, -1, 1.0f);
		
		soundpool_menu = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		menuSound = soundpool_menu.load(getApplicationContext(), R.raw.menuclick, 1);
	}
	
	@Override
	public void onPause(){
		super.onPause();
		//stop all the sound if app is closed
		soundpool.release();
		soundpool_menu.release();
		// Leaving mid-game ends the activity; a running game is never resumed.
		if(gameRunning){
			finish();
		}
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		// The bar timer restarts itself every 10 s, so it stops with the activity.
		if(cd != null){
			cd.cancel();
		}
	}
	
	//shrinks the bar on every tick and grows it after each press
	private void startTimer(){
		// Runs for 10 s with a 2 ms tick. Each tick shrinks the bar by 1 px, or grows it once by
		// plusPixels after a press. The bar is capped at the charging bar's width, and a width of
		// 0 ends the game.
		cd = new CountDownTimer(10000, 2){
			@Override
			public void onTick(long millisUntilFinished) {
				//timer expires
				if(timerLayout.getMeasuredWidth()==0){
					timer.setBackgroundResource(R.color.black);
					winGame();
				}
				//activates everytime button is pressed
				if(setTimer==true){
					timerLayout.setLayoutParams(
							new LinearLayout.LayoutParams(timerLayout.getMeasuredWidth()+plusPixels,LayoutParams.WRAP_CONTENT));
					
					//stops the bar from rising above the charging bar
					if(timerLayout.getMeasuredWidth()>=chargingBar.getMeasuredWidth()){
						timerLayout.setLayoutParams(
								new LinearLayout.LayoutParams(chargingBar.getMeasuredWidth(), LayoutParams.WRAP_CONTENT));
					}
					
					// The flag is consumed once, so several presses between two ticks grow the bar
					// only once.
					setTimer = false;
				}
				else{
					timerLayout.setLayoutParams(
							new LinearLayout.LayoutParams(timerLayout.getMeasuredWidth()-1,LayoutParams.WRAP_CONTENT));
				}
			}

			@Override
			public void onFinish() {

				// Each 10 s cycle lowers the growth with no lower bound. For example, easy goes
				// 35, 33, 31, so after 30 s it is 29.
				plusPixels-=2;
				start();
			}
		}.start();
	}
	
	private void looseAnimation(Button b){
		//play loose sound
		soundpool.play(loose, 1.0f, 1.0f, 0, 0, 1);
		//call looser animation so as to blink red and yellow
		if(gameRunning){
			//clear every red, yellow or white listener so as no other buttons to be created
			clearListeners();
			looseCounter = 0;
			
			// Blinks for 700 ms at 100 ms steps, alternating white with red or yellow, then ends
			// the game. The bar timer, if the round had started, stops here before cd takes
			// the blink.
			if(cd != null){
				cd.cancel();
			}
			cd = new CountDownTimer(700, 100){
				boolean isBlack = false;
				public void onTick(long time) {
					if(isBlack){
						b.setBackgroundResource(R.drawable.whitebutton);
						isBlack = false;
					}
					else{
						if(looseCounter%2==0){
							b.setBackgroundResource(R.drawable.redbutton);
						}
						else{
							b.setBackgroundResource(R.drawable.yellowbutton);
						}
						looseCounter++;
						isBlack = true;
					}
				}
	
				public void onFinish() {
					winGame();
					
				}
	
			}.start();
		}
		
	}
	
	private void winGame(){
		// Both the bar timer and the lose blink can call this. The flag lets only the first call
		// open the score screen.
		if(gameRunning){
			gameRunning=false;
					
			//start the activity communicate score
			Intent intent = new Intent(getApplicationContext(), Score_winner_arcade.class);
			intent.putExtra("score_arcade", counter);
			intent.putExtra("difficulty", difficulty);
			
			startActivityForResult(intent, SCORE_LOSER);
			finish();
		}
	}
	
	private void setTimerWidth(){
		setTimer = true;
	}
	
	//removes all the onTouchlisteners
	protected void clearListeners(){
		for(int i=0; i<4; i++){
			tabButtons[i].setOnTouchListener(null);		
		}
	}
	
	//returns the left or right column of the button on the screen
	protected String getRedPosition(Button b){
		// Stays "" if b is not one of the four buttons.
		String returns = "";
		
		for(int i=0; i<4; i++){
			if(tabButtons[i].equals(b)){
				
				if(i==0 || i==2){
					returns = "L";
				}
				else{
					returns = "R";
				}
							
			}
		}
		
		return returns;
	}
	
	//clear every red button except from the clicked one
	protected void clearOtherRed(View v){
		clickCount = 0;
		Button redClicked = (Button) v;
		
		for(int j=0; j<4 ; j++){
			
			if(tabButtons[j].getText().equals("r") && !(tabButtons[j].equals(redClicked))){
				
				tabButtons[j].setBackgroundResource(R.drawable.whitebutton);
				tabButtons[j].setText("w");
				tabButtons[j].setOnTouchListener(buttonListener2);
			}
		}		
	}
	
	//creates a yellow button
	protected void createYellowButton(Button b){
		// Rerolls until a slot passes the check, so at least one slot must qualify or the loop
		// never ends.
		int randInt = (int)(Math.random()*4);
			
		// yellowCounter is 0 only for the first yellow after a red press. That yellow also avoids
		// the red last pressed through the other listener.
		if(usedButtonListener==1 && yellowCounter==0){
			while(tabButtons[randInt].equals(b) || tabButtons[randInt].getText().equals("r") || 
					tabButtons[randInt].equals(redButtonClicked2)){
				randInt = (int)(Math.random()*4);
			}
		}
		else if(usedButtonListener==2 && yellowCounter==0){
			while(tabButtons[randInt].equals(b) || tabButtons[randInt].getText().equals("r") || 
					tabButtons[randInt].equals(redButtonClicked1)){
				randInt = (int)(Math.random()*4);
			}
		}
		else{
			while(tabButtons[randInt].equals(b) || tabButtons[randInt].getText().equals("r")){
				randInt = (int)(Math.random()*4);
			}
		}
		tabButtons[randInt].setTextSize(0);
		tabButtons[randInt].setBackgroundResource(R.drawable.yellowbutton);
		tabButtons[randInt].setText("y");
		tabButtons[randInt].setOnTouchListener(buttonListener);
		yellowCounter++;
		tabButtons[randInt].startAnimation(buttonAppear);
	}
	
	//creates a red button
	protected void createRedButton(Button b){
		// If any rolled slot is the other listener's last red, a yellow is created instead.
		boolean canCreateRed = true;
		int randInt = (int)(Math.random()*4);
		//no new red button on the one pressed by the other listener
		if((usedButtonListener==1 && tabButtons[randInt].equals(redButtonClicked2))
				|| (usedButtonListener==2 && tabButtons[randInt].equals(redButtonClicked1))){
			canCreateRed = false;
		}
		
		// The new red goes in the column opposite the pressed one. A press on the left (0 or 2)
		// places it at 1 or 3.
		if(usedButtonListener==1 && positionLorR.equals("L")){
			while(tabButtons[randInt].equals(b) || tabButtons[randInt].getText().equals("r")
					|| randInt==0 || randInt==2){
				randInt = (int)(Math.random()*4);
				if(tabButtons[randInt].equals(redButtonClicked2)){
					canCreateRed = false;
				}
				System.out.println("create red on right");
								
			}
		}
		else if(usedButtonListener==1 && positionLorR.equals("R")){
			while(tabButtons[randInt].equals(b) || tabButtons[randInt].getText().equals("r")
				|| randInt==1 || randInt ==3){
				randInt = (int)(Math.random()*4);
				if(tabButtons[randInt].equals(redButtonClicked2)){
					canCreateRed = false;
				}
				System.out.println("create red on left");
			}
		}
		
		else if(usedButtonListener==2 && positionLorR.equals("L")){
			while(tabButtons[randInt].equals(b) || tabButtons[randInt].getText().equals("r")
				|| randInt==0 || randInt==2){
				randInt = (int)(Math.random()*4);
				if(tabButtons[randInt].equals(redButtonClicked1)){
					canCreateRed = false;
				}
				System.out.println("create red on right 2");
				
			}
		}
		else if(usedButtonListener==2 && positionLorR.equals("R")){
			while(tabButtons[randInt].equals(b) || tabButtons[randInt].getText().equals("r")
					 || randInt==1 || randInt ==3){
				randInt = (int)(Math.random()*4);
				if(tabButtons[randInt].equals(redButtonClicked1)){
					canCreateRed = false;
				}
				System.out.println("create red on left 2");
				
			}
		}
		if(canCreateRed == true){
			tabButtons[randInt].setTextSize(0);
			tabButtons[randInt].setBackgroundResource(R.drawable.redbutton);
			tabButtons[randInt].setText("r");
					
			// Alternates listeners, so consecutive reds report 1, 2, 1, …
			switch(usedButtonListener){
			case 1 : tabButtons[randInt].setOnTouchListener(redButtonListener2);
			break;
			case 2 : tabButtons[randInt].setOnTouchListener(redButtonListener1);
			break;
			
			}
			
			tabButtons[randInt].startAnimation(buttonAppear);
		}
		else
			createYellowButton(b);
	}
	
	//next 2 clear every yellow and red button	
	protected void clearYellow(){
		for(int i=0; i<4; i++){
			if(tabButtons[i].getText().equals("y")){
				tabButtons[i].setBackgroundResource(R.drawable.whitebutton);
				tabButtons[i].setText("w");
			}
		}
	}
	
	protected void clearRed(){
		for(int i=0; i<4; i++){
			if(tabButtons[i].getText().equals("r") ||
					tabButtons[i].getText().equals(getResources().getString(R.string.start_here))){
				tabButtons[i].setBackgroundResource(R.drawable.whitebutton);
				tabButtons[i].setText("w");
			}
		}
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         // RESULT_OK replays the game, and FINISH (42) returns to the menu.
         switch (resultCode) {
             case RESULT_OK:
                 restartGame();
                 break;
             case FINISH:
            	 Intent intent = new Intent(getApplicationContext(), Menu_activity.class);
            	 startActivity(intent);
            	 finish();
            	 break;
         }
    }
	
	public void restartGame(){
		//clear everything
		int randInt = (int)(Math.random()*4);
		clearListeners();
		clearRed();
		clearYellow();
		
		counter=0;
		setTimer = false;
		
		//clear status
		redButtonClicked1 = null;
		redButtonClicked2 = null;
		redButton1Pressed = false;
		redButton2Pressed = false;
		usedButtonListener =0;
		clickCount=0;
		positionLorR = getRedPosition(tabButtons[randInt]);
		
		//play the looser sound
		soundpool.play(loose, 0, 0, 1, -1, 1.0f);
		
		//creates the starting red button
		tabButtons[randInt].setText(getResources().getString(R.string.start_here));
		tabButtons[randInt].setTextSize(30);
		tabButtons[randInt].setBackgroundResource(R.drawable.redbutton);
		
		//assigns new listeners to new buttons(for red - clicks plus starter)
		setListeners();
		// Resets the bar to half the charging bar plus the current growth. For example, 600 px on
		// easy with no cycles gives 300 + 35 = 335.
		timerLayout.setLayoutParams(
				new LinearLayout.LayoutParams(chargingBar.getMeasuredWidth()/2+plusPixels, LayoutParams.WRAP_CONTENT));
		
	}

	//initializes the attributes of this class
	protected void initAttr() {
		tabButtons[0] = (Button) findViewById(R.id.button0);
		tabButtons[1] = (Button) findViewById(R.id.button1);
		tabButtons[2] = (Button) findViewById(R.id.button2);
		tabButtons[3] = (Button) findViewById(R.id.button3);
		timer = (Button) findViewById(R.id.timer);
		antiTimer = (Button) findViewById(R.id.antiTimer);
		
		usedButtonListener = 0;
		// Button 0 is in the left column, so this starts as "L".
		positionLorR = getRedPosition(tabButtons[0]);
		redButtonClicked1 = null;
		redButtonClicked2 = null;
		redButton1Pressed = false;
		redButton2Pressed = false;
		buttonAppear = AnimationUtils.loadAnimation(this, R.anim.button_appear);
		timerBar = AnimationUtils.loadAnimation(this, R.anim.timer_animation);
		buttonDissappear = AnimationUtils.loadAnimation(this, R.anim.button_dissappear);
		looseAnimation = AnimationUtils.loadAnimation(this, R.anim.loose_animation);
		counter = 0;
		clickCount=0;
		
		timerLayout = (LinearLayout) findViewById(R.id.timerLayout);
		chargingBar = (LinearLayout) findViewById(R.id.chargingBar);
		// setTimer replaces this from the difficulty right after initAttr.
		plusPixels = 35;
		
		gameRunning = true;
		
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		
		editor = preferences.edit();
		
		wizz = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wizz);
	}
	
}
