/*
 * Plays an easy round of one right and twenty-four wrong words, then opens ResultActivity with the
 * intent the game started. It checks the rows, the banner and the retry button. Other tests set
 * the shared level, Next_Level_On and AppHelper's words per minute directly and open the screens
 * without a round.
 */
package com.ixvodor.hearspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The results of a round, their retry or next button, and the typing score screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScoreScreensTest {

    @Test
    public void resultsShowTheRound() {
        Game.engineReady();
        eu_consent_Helper.Current_Level = 1;
        Activity game = Game.play(0, 1);
        String first = Game.word(game);
        Game.answer(game, first);
        String second = Game.word(game);
        // Words 2 to 25 are all "zzz", so the score is 1/25 and row 2 pairs "zzz" with the second
        // word.
        for (int i = 2; i <= 25; i++) {
            Game.answer(game, "zzz");
        }
        Activity results = Game.open(ResultActivity.class, shadowOf(game).getNextStartedActivity());

        assertEquals("1/25", Game.text(results, R.id.txt_result_score));
        assertEquals(first, Game.text(results, R.id.your_ans_txt1));
        assertEquals(first, Game.text(results, R.id.correct_ans1));
        assertEquals(R.drawable.right_img, markOf(results, R.id.ans_img1));
        assertEquals("zzz", Game.text(results, R.id.your_ans_txt2));
        assertEquals(second, Game.text(results, R.id.correct_ans2));
        assertEquals(R.drawable.wrong_img, markOf(results, R.id.ans_img2));
        assertEquals("zzz", Game.text(results, R.id.your_ans_txt25));
        assertEquals(R.drawable.wrong_img, markOf(results, R.id.ans_img25));
        LinearLayout banner = results.findViewById(R.id.adsmultyViews);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // One right word is below level 1's threshold of six, so the button offers a retry, which
        // reopens the easy game at level 1.
        assertEquals(R.drawable.retry_img, markOf(results, R.id.retry_next_img));
        results.findViewById(R.id.retry_next_img).performClick();
        assertEquals(TapEasyActivity.class.getName(),
                shadowOf(results).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, eu_consent_Helper.Current_Easy_Level);
        assertTrue(results.isFinishing());

        // Opened with no intent, the screen still shows, and its home button finishes it.
        Activity again = Game.open(ResultActivity.class, null);
        again.findViewById(R.id.home_img).performClick();
        assertTrue(again.isFinishing());
    }

    /** Next moves on one level of the difficulty played, up to 16; retry keeps the level. */
    @Test
    public void nextStopsAtLevelSixteen() {
        for (int d = 0; d < 3; d++) {
            // Current_Level, 1 to 3, picks which difficulty's level moves and which game screen
            // opens.
            eu_consent_Helper.Current_Level = d + 1;
            // Each case is {level, Next_Level_On, level after the tap}. So 15 with a pass moves to
            // 16, 16 with a pass stays at 16, and 7 without a pass stays at 7.
            int[][] cases = {{15, 1, 16}, {16, 1, 16}, {7, 0, 7}};
            for (int[] c : cases) {
                Game.setLevel(d, c[0]);
                eu_consent_Helper.Next_Level_On = c[1];
                Activity results = Game.open(ResultActivity.class, null);
                assertEquals(c[1] == 1 ? R.drawable.next_img : R.drawable.retry_img,
                        markOf(results, R.id.retry_next_img));
                results.findViewById(R.id.retry_next_img).performClick();
                assertEquals(c[2], Game.levelOf(d));
                assertEquals(Game.GAMES[d].getName(),
                        shadowOf(results).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    /**
     * Resource id the view's background drawable was created from, as Robolectric records it.
     */
    private static int markOf(Activity results, int id) {
        View mark = results.findViewById(id);
        return shadowOf(mark.getBackground()).getCreatedFromResId();
    }

    @Test
    public void typingScoreShowsWordsPerMinute() {
        // The number is shown as is: 42 becomes "Your Score : 42 wpm".
        AppHelper.Para_Mode_WordsIndex_plus = 42;
        Activity over = Game.open(TypingOverActivity.class, null);
        assertEquals("Your Score : 42 wpm", Game.text(over, R.id.txt_wpm));
    }

    @Test
    public void textUsesTheBundledFont() {
        Activity over = Game.open(TypingOverActivity.class, null);
        TextView wpm = over.findViewById(R.id.txt_wpm);
        assertTrue(wpm instanceof MyTextView);
        // The text view is the app's MyTextView, and its typeface is loaded from that asset path.
        assertEquals("fonts/arlrdbo.TTF", shadowOf(wpm.getTypeface()).getFontDescription().getFamilyName());
    }
}
