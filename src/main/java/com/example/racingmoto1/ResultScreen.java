package com.example.racingmoto1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.torlevo.racingmoto.R;
import com.startapp.android.publish.StartAppAd;

public class ResultScreen extends Activity{
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
	
	// This uses the static ad object created in MenuScreen.onCreate. A process restored straight
	// at this screen never ran the menu, so the object is made here.
	if (MenuScreen.startAppAd == null) {
		MenuScreen.startAppAd = new StartAppAd(this);
	}
	MenuScreen.startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO);
    
    
	//create full screen
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
	    ActionBar ab = getActionBar();
	    ab.hide();
	}
	setContentView(R.layout.resultxml);
	
	//intialise buttons and textviews
	Button replay=(Button)findViewById(R.id.replay);
	Button home=(Button)findViewById(R.id.home);
	TextView currentscore=(TextView)findViewById(R.id.score);
	TextView highscore=(TextView)findViewById(R.id.highscore);
	
	//load the stored high score, then save the higher of it and the current score
	ApplicationStore.loadhighscore(ResultScreen.this);
	
	// A tie goes to the else branch, which saves the same value. For example, with 120 stored and
	// a game score of 90, it shows 90 and 120 and rewrites 120.
	if(ApplicationStore.score>Gameclass.gamescore)
	{
		currentscore.setText("Your Score:  "+Gameclass.gamescore);
		highscore.setText("High Score:  "+ApplicationStore.score);
		ApplicationStore.savehighscore(ResultScreen.this,ApplicationStore.score);
	}
	else
	{
		ApplicationStore.savehighscore(ResultScreen.this,Gameclass.gamescore);
		currentscore.setText("Your Score:  "+Gameclass.gamescore);
			highscore.setText("High Score:  "+Gameclass.gamescore);
	}
	
	MenuScreen.startAppAd.showAd();
	//on click action for replay the game
	replay.setOnClickListener(new OnClickListener() {
	
		@Override
		public void onClick(View arg0) {
	
			// gamescore and coincount are static, so they are cleared before a new round.
			// Otherwise the last round's values would carry over.
			Gameclass.coincount=0;
			Gameclass.gamescore=0;
			Intent i1= new Intent(ResultScreen.this,Gameclass.class);
			startActivity(i1);
			finish();
			
		}
	});
	//on click for getting back to home page or main class menu
	home.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			
			Gameclass.gamescore=0;
			Gameclass.coincount=0;
			Intent i=new Intent(ResultScreen.this, MenuScreen.class);
			startActivity(i);
			finish();
			MenuScreen.startAppAd.onBackPressed();
		}
	});
	
}
public void savescoregame(int score){}
public void onBackPressed()
{
	Gameclass.gamescore=0;
	Gameclass.coincount=0;
	// Back starts a new game rather than returning to the menu. Starting an activity from the
	// application context needs FLAG_ACTIVITY_NEW_TASK.
	Intent intent=new Intent(getApplicationContext(),Gameclass.class);
	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	getApplicationContext().startActivity(intent);
	
	finish();
	MenuScreen.startAppAd.onBackPressed();
	super.onBackPressed();
}
}
