package com.example.racingmoto1;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationStore {
public static int score;
public static int countgame;
public static String scorekey="score";
public static String countgamekey="countgame";

//action for saving data in android sharedpreferences
//all data will stored in score.xml file
public static void savehighscore(Context context,int score1)
{
	SharedPreferences preferences=context.getSharedPreferences("score", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor=preferences.edit();
	editor.putInt(scorekey, score1);
	editor.commit();
}
//action for getting data from sharepreferences
public static void loadhighscore(Context context)
{
SharedPreferences saveddata=context.getSharedPreferences("score", Context.MODE_PRIVATE);
// With no stored value, the current static score is the default, so it stays 0 until the first
// save.
score=saveddata.getInt(scorekey, score);
}
}
