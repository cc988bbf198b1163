/*
 * Keeps a persisted table of the top 20 named scores plus three bike unlock flags in the
 * "Highscore" preferences. The constructor loads everything into arrays once. addScore updates the
 * arrays and rewrites all 20 entries, while set_unlock_bikes writes only to preferences, so
 * get_unlock_bikes sees that change only in a newly constructed instance.
 */
package com.zenlenix.ultimate.bike.ad;

import android.content.Context;
import android.content.SharedPreferences;

public class Highscore  {
	/**
	 * Defaults for when nothing is stored: only bike 0 starts unlocked.
	 */
	private boolean[] unlock_bikes = {true, false, false};
	private SharedPreferences preferences;
	boolean unlock_bike;
	private String[] names;
	private long[] score;
        
	public Highscore(Context context) {
	    preferences = context.getSharedPreferences("Highscore", Context.MODE_PRIVATE);
	    names = new String[20];
	    score = new long[20];	    
	    for(int i=0;i<3;i++){
	    	unlock_bikes[i] = preferences.getBoolean("unlock_bikes"+ String.valueOf(i), unlock_bikes[i]);
	    }	    
	    for(int x=0;x<20;x++) {
	      names[x] = preferences.getString("name"+String.valueOf(x), " ");
	      score[x] = preferences.getLong("score"+String.valueOf(x), 0);
	    }
	}
	
	public boolean get_unlock_bikes(int number){
		return unlock_bikes[number];
	}
	
	public boolean set_unlock_bikes(int number){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("unlock_bikes" + String.valueOf(number), true);
		editor.commit();
		return true;
	}
	
	public String getName(int x) {
	    return names[x];
	}
	
	public long getScore(int x) {
	    return score[x];
	}
	
	public boolean inHighscore(long score) {
	    int i = 0;
	    for(;i<20;i++)
	      if(this.score[i]<score)
	        break;
	    return i!=20;
	}
	
	/**
	 * Inserts before the first entry it ties or beats, shifts lower entries down one and drops the
	 * last; unlike inHighscore, a tie is enough here.
	 */
	public boolean addScore(String name, long score) {
	    int i = 0;
	    for(;i<20;i++)
	      if(this.score[i]<=score)
	        break;
	    if(i!=20) {
	      for(int x=19;x>i;x--) {
	        names[x] = names[x-1];
	        this.score[x] = this.score[x-1];
	      }
	      names[i] = name;
	      this.score[i] = score;
	      SharedPreferences.Editor editor = preferences.edit();
	      for(int x=0;x<20;x++) {
	        editor.putString("name"+String.valueOf(x), names[x]);
	        editor.putLong("score"+String.valueOf(x), this.score[x]);
	      }
	      editor.commit();
	      return true;
	    } else
	      return false;
	}
}
