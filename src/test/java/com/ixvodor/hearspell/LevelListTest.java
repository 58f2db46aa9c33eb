/*
 * Opens each difficulty's level list on fresh preferences and checks which of the sixteen tiles
 * are open or locked. It then writes a pass of level 1 straight into SharedPreferences and checks
 * that pausing and resuming shows it. A separate test presses the launcher's Easy button to see
 * its press tint.
 */
package com.ixvodor.hearspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The level lists of the three difficulties, and the press effect of the launcher's buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelListTest {

    /**
     * The sixteen level tiles in order; each must exist in every list's layout.
     */
    private static final int[] TILES = {R.id.rel_s1, R.id.rel_s2, R.id.rel_s3, R.id.rel_s4,
            R.id.rel_s5, R.id.rel_s6, R.id.rel_s7, R.id.rel_s8, R.id.rel_s9, R.id.rel_s10,
            R.id.rel_s11, R.id.rel_s12, R.id.rel_s13, R.id.rel_s14, R.id.rel_s15, R.id.rel_s16};

    @Test
    public void listsUnlockAndOpenLevels() {
        Game.engineReady();
        for (int d = 0; d < 3; d++) {
            @SuppressWarnings("unchecked")
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity((Class<? extends Activity>) Game.LISTS[d]).setup();
            Activity list = controller.get();
            for (int tile : TILES) {
                assertNotNull(list.findViewById(tile));
            }
            // With nothing stored, only level 1 is open, showing 0/25. A locked tile hides its
            // title and score and shows its lock image.
            assertOpen(list, R.id.level_txt1, R.id.level_score1, R.id.img_s1, "Level 1", "0/25");
            assertLocked(list, R.id.level_txt2, R.id.level_score2, R.id.img_s2);
            assertLocked(list, R.id.level_txt16, R.id.level_score16, R.id.img_s16);

            list.findViewById(R.id.rel_s2).performClick();
            assertEquals("Please clear above level", ShadowToast.getTextOfLatestToast());
            // Tile 2 has one uncleared level above it and tile 3 has two, hence the singular and
            // then the plural toast.
            list.findViewById(R.id.rel_s3).performClick();
            assertEquals("Please clear above levels", ShadowToast.getTextOfLatestToast());
            // A locked tile starts nothing.
            assertNull(shadowOf(list).getNextStartedActivity());

            // Level 1 is played and passed meanwhile; coming back shows level 2 open.
            Game.prefs().edit().putInt(Game.KEYS[d] + "_S_1", 7).putInt(Game.KEYS[d] + "2", 1).commit();
            // commit writes at once, so the keys are in place on resume. The list is not
            // recreated, so it has to reread them when it resumes.
            controller.pause().resume();
            assertOpen(list, R.id.level_txt1, R.id.level_score1, R.id.img_s1, "Level 1", "7/25");
            assertOpen(list, R.id.level_txt2, R.id.level_score2, R.id.img_s2, "Level 2", "0/25");
            list.findViewById(R.id.rel_s2).performClick();
            Intent started = shadowOf(list).getNextStartedActivity();
            assertEquals(Game.GAMES[d].getName(), started.getComponent().getClassName());
            // Opening tile 2 stores 2 as the difficulty's current level.
            assertEquals(2, Game.levelOf(d));

            list.findViewById(R.id.back_img).performClick();
            assertTrue(list.isFinishing());
        }
    }

    /**
     * An open tile has its title and score visible with the given text, and its lock image gone.
     */
    private static void assertOpen(Activity list, int title, int score, int lock, String name, String shown) {
        assertEquals(View.VISIBLE, list.findViewById(title).getVisibility());
        assertEquals(name, Game.text(list, title));
        assertEquals(View.VISIBLE, list.findViewById(score).getVisibility());
        assertEquals(shown, Game.text(list, score));
        assertEquals(View.GONE, list.findViewById(lock).getVisibility());
    }

    private static void assertLocked(Activity list, int title, int score, int lock) {
        assertEquals(View.GONE, list.findViewById(title).getVisibility());
        assertEquals(View.GONE, list.findViewById(score).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(lock).getVisibility());
    }

    @Test
    public void pressedButtonIsTinted() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View easy = main.findViewById(R.id.btn_easy);
        long now = SystemClock.uptimeMillis();
        // A press at (5, 5), inside the button, must tint its background with a colour filter, and
        // the release must clear it.
        easy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertNotNull(easy.getBackground().getColorFilter());
        easy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertNull(easy.getBackground().getColorFilter());
    }
}
