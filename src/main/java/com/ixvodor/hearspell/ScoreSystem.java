/*
 * Holds public counters for a game: score, mistakes, a limit and typing rates. The methods change
 * only the score, the mistakes and the limit.
 */
package com.ixvodor.hearspell;

public class ScoreSystem {
	public int score = 0;
	public int mistakes = 0;
	public int upper_limit = 0;
	public double grossWordsPerMinute = 0;
	public double correctWordsPerMinute = 0;
	public int keyStrokes = 0;

	public void add_score() {
		score++;
	}
	
	public void add_word_score(int pos)
	{
		score+=pos;
	}
	/**
	 * Stops at zero, so a score of 0 stays 0.
	 */
	public void subtract_score() {
		if (score > 0)
			score--;
	}

	public void add_mistake() {
		mistakes++;
	}

	public void set_upper_limit(int limit) {
		upper_limit = limit;
	}
}
