package com.ixvodor.hearspell;

/**
 * One word of a phrase: the correct word, what the player typed for it and whether it has been
 * submitted.
 */
public class WordNode {

	public String correctWord;
	public String userWord = "";
	public boolean typed = false;

	/**
	 * word must not be null, since isCorrect calls equals on it.
	 */
	public WordNode(String word) {
		correctWord = word;
	}

	public String getCorrectWord() {
		return correctWord;
	}

	public String getUserWord() {
		return userWord;
	}

	public void updateUserWord(String word, boolean isTyped) {
		userWord = word;
		typed = isTyped;
	}

	public boolean isTyped() {
		return typed;
	}

	public boolean isCorrect() {
		// An exact, case-sensitive match; an untyped node is correct only for an empty word.
		return correctWord.equals(userWord);
	}

	public void resetWordNode() {
		updateUserWord("", false);
	}

	// A submitted word shows whole, green when right and red when wrong.
	public String getColoredIWord() {
		return WordColorer.colorWord(userWord, correctWord, typed);
	}

	// A word not yet typed is written in a transparent colour, so it keeps its place unseen.
	public String getColoredCWord() {
		return WordColorer.colorWordBlack(correctWord);
	}
}
