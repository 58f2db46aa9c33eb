package com.ixvodor.hearspell;

import android.content.Context;

/**
 * Words of the easy levels.
 */
public class ParaGetterEasy extends ParaGetter {

	public ParaGetterEasy(Context context) {
		// Every pick comes from easy_words, and repeats are possible.
		super(context, R.array.easy_words);
	}
}
