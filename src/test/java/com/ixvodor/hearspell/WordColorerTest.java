package com.ixvodor.hearspell;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The colours of a typed word: green when right, red when wrong, and letter by letter while
 * unfinished.
 */
public class WordColorerTest {

    @Test
    public void coloursRightWrongAndUnfinishedWords() {
        assertEquals("<font color='#00FF00'>cat</font>", WordColorer.colorWord("cat", "cat", true));
        assertEquals("<font color='#FF0000'>cat</font>", WordColorer.colorWord("cap", "cat", true));
        // Typed positions show the correct letter, green where it matches and red where not; the
        // next letter is blue, big and bold.
        assertEquals("<font color='#00FF00'>c</font><font color='#FF0000'>a</font>"
                        + "<font color='#0000FF'><big><b>t</b></big></font><font color='#00000000'></font></font>",
                WordColorer.colorWord("cx", "cat", false));
        // An unfinished answer longer than the word is red, followed by a blue underscore.
        assertEquals("<font color='#FF0000'>cat</font><font color='#0000FF'>_</font>",
                WordColorer.colorWord("cats", "cat", false));
    }
}
