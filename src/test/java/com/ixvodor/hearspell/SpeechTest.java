/*
 * Drives the app-wide TTSManager in eu_consent_Helper by calling its engine's init listener with
 * success or error by hand. It then reads what Robolectric's shadow recorded.
 */
package com.ixvodor.hearspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

/**
 * The app's speech engine: silent until ready, the speed labels, and the voice-data install
 * screen when the engine fails to start.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest {

    @Test
    public void speaksOnlyOnceReady() {
        TTSManager engine = eu_consent_Helper.tts;
        ShadowTextToSpeech speech = shadowOf(engine.myTTS);
        // Before the engine reports success, speak drops the word.
        engine.speak("early");
        assertNull(speech.getLastSpokenText());
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        engine.speak("garden");
        assertEquals("garden", speech.getLastSpokenText());
        // QUEUE_FLUSH means a new word cuts off whatever is still being spoken.
        assertEquals(TextToSpeech.QUEUE_FLUSH, speech.getQueueMode());
    }

    @Test
    public void speedLabelsSetTheRate() {
        TTSManager engine = eu_consent_Helper.tts;
        Game.engineReady();
        String[] labels = {"Very Slow", "Slow", "Normal", "Fast", "Very Fast"};
        // Rates are in hundredths, so Very Slow to Very Fast run from 0.1× to 2.0×.
        int[] rates = {10, 50, 100, 150, 200};
        for (int i = 0; i < labels.length; i++) {
            engine.setSpeed(labels[i]);
            assertEquals(labels[i], rates[i], Game.rateOf(engine));
        }
        // Lowercase "fast" does not give Fast's 150; the rate reads 200, as Very Fast left it.
        engine.setSpeed("fast");
        assertEquals(200, Game.rateOf(engine));
    }

    @Test
    public void failedEngineOpensVoiceDataInstall() {
        shadowOf(eu_consent_Helper.tts.myTTS).getOnInitListener().onInit(TextToSpeech.ERROR);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, install.getAction());
        // The install screen is started from the application context, which Android allows only
        // with FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        eu_consent_Helper.tts.speak("word");
        assertNull(shadowOf(eu_consent_Helper.tts.myTTS).getLastSpokenText());
    }
}
