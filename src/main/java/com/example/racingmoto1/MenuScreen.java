package com.example.racingmoto1;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;

import com.torlevo.racingmoto.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

public class MenuScreen extends Activity{
MenuScreen menuactivity;
String appurl="http://play.google.com/store/apps/details?id=com.torlevo.racingmoto";
Button play;
Button moreapp;
Button soundbuttonOFF;
Button soundbuttonON;
Button rate;

public static int countersplashadds=0;
public static int soundstate=1;
public static StartAppAd startAppAd;
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
menuactivity=this;	

    // Initialise the SDK first, because the splash and the StartAppAd object below are used only
    // after this call.
    StartAppSDK.init(this,Startappads.developerid,Startappads.Startappid,true);
    //splash ad is shown only once per process
    if(countersplashadds==0){
        
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.BLAZE)
                        .setAppName("Racing Car Moto")
                        .setLogo(R.drawable.start)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );
        // countersplashadds is static, so when the menu is recreated from the result screen the
        // splash is not shown again.
        countersplashadds=1;
}
    
    // ResultScreen loads and shows ads through this static instance, so this activity must be
    // created before ResultScreen.
    startAppAd=new StartAppAd(MenuScreen.this);
    menuactivity=this;
    // Preload a rewarded video so one is ready when the result screen calls showAd.
    startAppAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO); 
    
    //creating and set for full screen
	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
					LayoutParams.FLAG_FULLSCREEN);
			ActionBar ab = getActionBar();
			ab.hide();
		}
		setContentView(R.layout.menuscreen);
		//finding of button's in the menuscreen
		play=(Button)findViewById(R.id.play);
		moreapp=(Button)findViewById(R.id.moreapp);
		rate=(Button)findViewById(R.id.rate);
		soundbuttonON=(Button)findViewById(R.id.soundon);
		soundbuttonOFF=(Button)findViewById(R.id.soundoff);
		
		//state of game sound button
		if (soundstate==1) {
			
			soundbuttonON.setVisibility(View.VISIBLE);
			soundbuttonOFF.setVisibility(View.GONE);
		} else if(soundstate==0){
			
			soundbuttonON.setVisibility(View.GONE);
			soundbuttonOFF.setVisibility(View.VISIBLE);
		}
		
		//on click action for turning off sound status
		soundbuttonON.setOnClickListener(new View.OnClickListener() {
			

			@Override
			public void onClick(View v) {
				
				soundstate=0;
				soundbuttonON.setVisibility(View.GONE);
				soundbuttonOFF.setVisibility(View.VISIBLE);
			}
		});
		//on click action for turning on sound status 
		soundbuttonOFF.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				soundstate=1;
				soundbuttonOFF.setVisibility(View.GONE);
				soundbuttonON.setVisibility(View.VISIBLE);
			}
		});
		
		//on click action to play the game or opening main game for swicthing from menu class to main game class
		play.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				Intent i1 = new Intent(MenuScreen.this, Gameclass.class);
				startActivity(i1);
				// Finishing here means the menu is not kept underneath the game.
				finish();
			}
		});
		
		
		//action for opening the developer's other apps in google play store
		moreapp.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				Intent i1= new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=example-developer"));
				startActivity(i1);
				
			}
		});
		rate.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v) {
				Intent i1= new Intent(Intent.ACTION_VIEW,Uri.parse(appurl));
				startActivity(i1);
				
				
			}
		});
}

public void onBackPressed()
{
	//go to the home screen and close the menu
      
	 Intent localIntent = new Intent(Intent.ACTION_MAIN);
     localIntent.addCategory(Intent.CATEGORY_HOME);
     localIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
     startActivity(localIntent);
     MenuScreen.this.finish();
     super.onBackPressed();
     startAppAd.onBackPressed();
     	
     }
}
