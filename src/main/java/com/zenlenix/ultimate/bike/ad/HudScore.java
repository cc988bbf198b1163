/*
 * Counts points one per addPoints call until reset sets the count back to zero.
 */
package com.zenlenix.ultimate.bike.ad;

public class HudScore  { 
    
    private int score = 0;

    public void reset() {

        this.score = 0;

    }

    public int getScore() {

        return this.score;

    }

    public void addPoints() {

        this.score++;

    } 
}
