package com.ixvodor.hearspell;

/**
 * Typing-mode state shared across screens.
 */
public class AppHelper {

	// Words per minute of the last typing session, shown by TypingOverActivity.
	public static int Para_Mode_WordsIndex_plus = 0;
}
