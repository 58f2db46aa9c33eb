/*
 * Drives each difficulty's game screen through Game's helpers. The speech engine is made ready, a
 * level is opened, and Next is tapped with chosen text. The 500 ms delayed check is then let pass
 * before toasts, counters and stored results are read. Saved scores and unlocks are read from
 * default SharedPreferences. A score is stored under the difficulty key plus "_S_" and the level,
 * and an unlock under the key plus the next level's number.
 */
package com.ixvodor.hearspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Playing a level on each difficulty's game screen, and the rules that a round rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void playsARoundFromTheLevelList() {
        ShadowTextToSpeech speech = Game.engineReady();
        for (int d = 0; d < 3; d++) {
            // The game is opened with the very intent the level list started, so the level comes
            // from tapping tile 1.
            Activity list = Game.open(Game.LISTS[d], null);
            list.findViewById(R.id.rel_s1).performClick();
            Activity game = Game.open(Game.GAMES[d], shadowOf(list).getNextStartedActivity());

            assertEquals("Level 1", Game.text(game, R.id.level_txt));
            assertEquals("1 / 25", Game.text(game, R.id.level_view));
            String word = Game.word(game);
            assertEquals(word, speech.getLastSpokenText());
            ((EditText) game.findViewById(R.id.input_view)).setText("ab");
            // char_count shows the letters left to type: two typed letters of a word of length L
            // leave L − 2.
            assertEquals(String.valueOf(word.length() - 2), Game.text(game, R.id.char_count));
            speech.clearLastSpokenText();
            game.findViewById(R.id.speak_again).performClick();
            assertEquals(word, speech.getLastSpokenText());

            Game.tapNext(game, word);
            assertEquals(word, Game.text(game, R.id.paragraph_view).trim());
            // Right after Next, before the delay, the answer is already coloured: opaque green
            // when right, opaque red when wrong below.
            assertEquals(0xFF00FF00, colourOf(game));
            Game.idle();
            assertEquals("Right Answer!!!", ShadowToast.getTextOfLatestToast());
            assertEquals("2 / 25", Game.text(game, R.id.level_view));
            assertEquals("1", Game.text(game, R.id.score_view));
            assertEquals(Game.word(game), speech.getLastSpokenText());

            Game.tapNext(game, "zzz");
            assertEquals(0xFFFF0000, colourOf(game));
            Game.idle();
            assertEquals("Wrong Answer!!!", ShadowToast.getTextOfLatestToast());

            // An empty answer is a skip: the counter still moves on to word 4 while the score
            // stays 1.
            Game.answer(game, "");
            assertEquals("4 / 25", Game.text(game, R.id.level_view));
            assertEquals("1", Game.text(game, R.id.score_view));

            // Words 4 to 8 are right and 9 to 24 wrong, so the count is 1 + 5 = 6, level 1's
            // threshold of 1 + 5. By word 24 the score of 6 and the unlock of level 2 are already
            // stored.
            for (int i = 4; i < 25; i++) {
                Game.answer(game, i <= 8 ? Game.word(game) : "zzz");
            }
            assertEquals(6, Game.prefs().getInt(Game.KEYS[d] + "_S_1", 0));
            assertEquals(1, Game.prefs().getInt(Game.KEYS[d] + "2", 0));

            Game.tapNext(game, "zzz");
            // The screen consumes the delete key's release, and the field keeps "zzz".
            assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)));
            assertEquals("zzz", Game.text(game, R.id.input_view));
            Game.idle();
            // Here the screen is still open after the 25th word's check. Only the following Next
            // opens ResultActivity and finishes the game.
            assertFalse(game.isFinishing());
            Game.answer(game, "");
            assertEquals(ResultActivity.class.getName(),
                    shadowOf(game).getNextStartedActivity().getComponent().getClassName());
            assertTrue(game.isFinishing());
        }
    }

    /** A skipped word and an answer longer than the word are wrong; the 25th word counts. */
    @Test
    public void recordsSkippedLongAndLastWords() {
        Game.engineReady();
        for (int d = 0; d < 3; d++) {
            Activity game = Game.play(d, 1);
            Game.answer(game, Game.word(game));
            String second = Game.word(game);
            Game.answer(game, "");
            assertEquals("Wrong Answer!!!", ShadowToast.getTextOfLatestToast());
            assertEquals("1", Game.text(game, R.id.score_view));
            // A skipped word is kept for the results as an empty answer beside the correct word,
            // with mark 0.
            assertEquals("", eu_consent_Helper.ur_word2);
            assertEquals(second, eu_consent_Helper.cu_word2);
            assertEquals(0, eu_consent_Helper.ans_img2);

            // One extra letter makes the answer wrong even though the word is its prefix.
            String longer = Game.word(game) + "s";
            Game.answer(game, longer);
            assertEquals("Wrong Answer!!!", ShadowToast.getTextOfLatestToast());
            assertEquals("4 / 25", Game.text(game, R.id.level_view));
            assertEquals(longer, eu_consent_Helper.ur_word3);
            assertEquals(0, eu_consent_Helper.ans_img3);

            // Only words 21 to 25 are right: 1 + 5 = 6 again, and counting the 25th is what
            // reaches the threshold and sets Next_Level_On.
            for (int i = 4; i <= 25; i++) {
                Game.answer(game, i > 20 ? Game.word(game) : "zzz");
            }
            assertTrue(game.isFinishing());
            assertEquals(6, eu_consent_Helper.Final_Score);
            assertEquals(1, eu_consent_Helper.Next_Level_On);
            assertEquals(6, Game.prefs().getInt(Game.KEYS[d] + "_S_1", 0));
            assertEquals(1, Game.prefs().getInt(Game.KEYS[d] + "2", 0));
        }
    }

    /** Each word of a phrase is answered in turn; the phrase is right only when all its words are. */
    @Test
    public void answersEachWordOfAPhrase() {
        Game.engineReady();
        for (int d = 0; d < 3; d++) {
            Activity game = Game.play(d, 1);
            // The picked word is swapped for a three-word phrase, so each of the next three
            // answers fills one WordNode; a half-typed "re" also survives the delete key.
            Game.phrase(game, "the red cat");
            Game.answer(game, "the");
            EditText input = game.findViewById(R.id.input_view);
            input.setText("re");
            game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            assertEquals("re", input.getText().toString());
            Game.answer(game, "red");
            Game.answer(game, "cat");
            assertEquals("Right Answer!!!", ShadowToast.getTextOfLatestToast());
            assertEquals("1", Game.text(game, R.id.score_view));

            // One wrong word makes the whole phrase wrong: the score stays 1 and its result slot,
            // the second, gets mark 0.
            Game.phrase(game, "the red cat");
            for (String word : new String[] {"thx", "red", "cat"}) {
                Game.answer(game, word);
            }
            assertEquals("Wrong Answer!!!", ShadowToast.getTextOfLatestToast());
            assertEquals("1", Game.text(game, R.id.score_view));
            assertEquals(0, eu_consent_Helper.ans_img2);
        }
    }

    /** Level n unlocks level n + 1 at n + 5 right words; level 16 saves its own score only. */
    @Test
    public void unlocksAtLevelPlusFive() {
        Game.engineReady();
        SharedPreferences prefs = Game.prefs();
        for (int d = 0; d < 3; d++) {
            // One screen serves every level; only the shared level changes between calls of
            // Unlock_Level.
            Activity game = Game.play(d, 1);
            String key = Game.KEYS[d];
            for (int n = 1; n <= 15; n++) {
                Game.setLevel(d, n);
                // n + 4 right words, one short, store neither the score nor the next unlock; for
                // example, level 3 needs 8, and 7 leaves both keys absent.
                unlock(game, n + 4);
                assertEquals(0, eu_consent_Helper.Next_Level_On);
                assertFalse(key + n, prefs.contains(key + "_S_" + n));
                assertFalse(prefs.contains(key + (n + 1)));
                unlock(game, n + 5);
                assertEquals(1, eu_consent_Helper.Next_Level_On);
                assertEquals(n + 5, prefs.getInt(key + "_S_" + n, 0));
                assertEquals(1, prefs.getInt(key + (n + 1), 0));
            }
            Game.setLevel(d, 16);
            // Level 16 has no successor: 3 right words still save its own score, no key for 17
            // appears, and level 15's 20 from the loop stays.
            unlock(game, 3);
            assertEquals(0, eu_consent_Helper.Next_Level_On);
            assertEquals(3, prefs.getInt(key + "_S_16", 0));
            assertEquals(20, prefs.getInt(key + "_S_15", 0));
            assertFalse(prefs.contains(key + "17"));
        }
    }

    /**
     * Calls the screen's private Unlock_Level by reflection with a count of right words.
     */
    private static void unlock(Activity game, int rightWords) {
        ReflectionHelpers.callInstanceMethod(game, "Unlock_Level", ClassParameter.from(int.class, rightWords));
    }

    /**
     * Colour of the first foreground span of the shown answer; the text must be Spanned and hold a
     * span, or the cast or the index fails.
     */
    private static int colourOf(Activity game) {
        Spanned shown = (Spanned) ((TextView) game.findViewById(R.id.paragraph_view)).getText();
        return shown.getSpans(0, shown.length(), ForegroundColorSpan.class)[0].getForegroundColor();
    }
}
