package com.ixvodor.hearspell;

import android.content.Context;

/**
 * Words of the hard levels.
 */
public class ParaGetterHard extends ParaGetter {

	public ParaGetterHard(Context context) {
		// Every pick comes from hard_words, and repeats are possible.
		super(context, R.array.hard_words);
	}
}
