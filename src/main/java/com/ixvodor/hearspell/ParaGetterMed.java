package com.ixvodor.hearspell;

import android.content.Context;

/**
 * Words of the medium levels.
 */
public class ParaGetterMed extends ParaGetter {

	public ParaGetterMed(Context context) {
		// Every pick comes from medium_words, and repeats are possible.
		super(context, R.array.medium_words);
	}
}
