/*
 * Reports the engine ready and checks its US locale and starting rate. It then opens the launcher
 * that the package manager's launch intent names and taps its three buttons in turn. Native
 * graphics mode makes drawing into a Bitmap render real pixels for the saved image.
 */
package com.ixvodor.hearspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.speech.tts.TextToSpeech;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The start: the host starts the app, the launcher that the manifest names opens (its screen is
 * saved to target/launcher.png), and each difficulty opens its level list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensEachLevelList() throws Exception {
        TTSManager engine = eu_consent_Helper.tts;
        assertNotNull("the app starts its speech engine", engine);
        ShadowTextToSpeech speech = shadowOf(engine.myTTS);
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.US, speech.getCurrentLanguage());
        // 50 hundredths is half speed, the rate SpeechTest ties to the Slow label.
        assertEquals(50, Game.rateOf(engine));

        // The launcher class comes from the manifest's launch intent rather than being named here,
        // so a change of launcher is followed.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.ixvodor.hearspell");
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
        saveScreen(main.getWindow().getDecorView(), new File("target/launcher.png"));

        int[] buttons = {R.id.btn_easy, R.id.btn_medium, R.id.btn_hard};
        Class<?>[] lists = {LevelSelection_Easy.class, LevelSelection_Medium.class, LevelSelection_Hard.class};
        for (int i = 0; i < 3; i++) {
            // Each tap must set Current_Level to 1, 2 or 3 and start that list; one main screen
            // serves all three taps.
            assertTrue(main.findViewById(buttons[i]).performClick());
            assertEquals(i + 1, eu_consent_Helper.Current_Level);
            assertEquals(lists[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Opening screens must not replace the shared engine with a new one.
        assertSame("one engine for the whole app", engine, eu_consent_Helper.tts);
    }

    /**
     * Draws the view into a bitmap of its own size and writes it as PNG. The view must be laid
     * out, since a zero width or height makes createBitmap throw, and the file's folder must
     * exist.
     */
    static void saveScreen(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
