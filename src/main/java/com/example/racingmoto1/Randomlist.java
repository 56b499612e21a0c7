package com.example.racingmoto1;

import java.util.Random;

public class Randomlist {
int randno,getrandomno,randomno;

public int[] randomarray=new int[10];

//draws a number in [0, 8) and draws again until the first noofcar entries of randomarray don't
//hold it, so those entries must leave one of the eight values free
int nonrepetitiverandomvalue(int noofcar)
{
	randno=random(0, 8);
	
	for (int i = 0; i <noofcar; i++) {
		if(randomarray!=null&&randomarray[i]==randno){
			randno=random(0, 8);
			i=-1;}
		
			
	}
	return randno;
}
// random number from min (inclusive) to max (exclusive)
int random(int min,int max)
{
	// nextInt(max-min) returns 0 to max-min-1, so random(0, 8) gives 0 to 7. max must be above min
	// or nextInt throws.
	return new Random().nextInt(max-min)+min;
	
	}
}
