package com.ixvodor.hearspell;

import android.content.Context;

import java.util.Random;

/**
 * Hands out the words of one difficulty, one at random per call, from a string-array resource.
 */
public class ParaGetter {

	public String[] words;
	public Random random = new Random();

	public ParaGetter(Context context, int wordsArray) {
		words = context.getResources().getStringArray(wordsArray);
	}

	public String getRandomPara() {
		// Throws when the array is empty, since nextInt needs a positive bound; repeats are
		// possible.
		return words[random.nextInt(words.length)];
	}
}
