package com.ixvodor.hearspell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test helper: the three difficulties side by side, and the player's moves on a game screen.
 */
final class Game {

    /**
     * KEYS, LISTS and GAMES are indexed by difficulty: 0 easy, 1 medium, 2 hard. KEYS prefix the
     * SharedPreferences keys of that difficulty.
     */
    static final String[] KEYS = {"EASY", "MEDIUM", "HARD"};
    static final Class<?>[] LISTS = {LevelSelection_Easy.class, LevelSelection_Medium.class, LevelSelection_Hard.class};
    static final Class<?>[] GAMES = {TapEasyActivity.class, TapMediumActivity.class, TapHardActivity.class};

    private Game() {
    }

    /** Plays the engine's side: the app's speech engine reports that it is ready. */
    static ShadowTextToSpeech engineReady() {
        // Robolectric does not call the init listener by itself, so the test fires it on the app's
        // one shared engine.
        ShadowTextToSpeech speech = shadowOf(eu_consent_Helper.tts.myTTS);
        speech.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return speech;
    }

    /** The engine's speech rate, in hundredths, as TextToSpeech keeps it. */
    static int rateOf(TTSManager engine) {
        // mParams is a field of TextToSpeech that keeps the rate times 100, so a rate of 0.5 reads
        // 50.
        Bundle params = ReflectionHelpers.getField(engine.myTTS, "mParams");
        return params.getInt("rate");
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static int levelOf(int difficulty) {
        // Only 0 to 2 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return new int[] {eu_consent_Helper.Current_Easy_Level, eu_consent_Helper.Current_MED_Level,
                eu_consent_Helper.Current_HARD_Level}[difficulty];
    }

    static void setLevel(int difficulty, int level) {
        // Any difficulty other than 0 or 1 sets the hard level.
        if (difficulty == 0) {
            eu_consent_Helper.Current_Easy_Level = level;
        } else if (difficulty == 1) {
            eu_consent_Helper.Current_MED_Level = level;
        } else {
            eu_consent_Helper.Current_HARD_Level = level;
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<?> screen, Intent intent) {
        // setup runs create, start, resume and the first layout, so the screen has already picked
        // its first word on return.
        return Robolectric.buildActivity((Class<T>) screen, intent).setup().get();
    }

    /** Opens the game screen of a difficulty at a level, the way its level list does. */
    static Activity play(int difficulty, int level) {
        setLevel(difficulty, level);
        return open(GAMES[difficulty], null);
    }

    /** The word that the game screen has just spoken. */
    static String word(Activity game) {
        // para and wordList are read by name, so renaming those fields breaks these helpers only
        // when they run.
        return ReflectionHelpers.getField(game, "para");
    }

    /** Puts a phrase of several words in place of the word that the game screen picked. */
    static void phrase(Activity game, String phrase) {
        List<WordNode> words = ReflectionHelpers.getField(game, "wordList");
        // Cleared first so the list holds the phrase's words alone.
        words.clear();
        ReflectionHelpers.setField(game, "para", phrase);
        ReflectionHelpers.callInstanceMethod(game, "buildCorrectWordList", ClassParameter.from(String.class, phrase));
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types into the answer field and taps Next, without waiting for the delayed check. */
    static void tapNext(Activity game, String typed) {
        ((EditText) game.findViewById(R.id.input_view)).setText(typed);
        // The typed word is coloured at once, but the verdict and the move to the next word wait
        // for idle().
        game.findViewById(R.id.next_img).performClick();
    }

    /** Lets the 500 ms of Next's second, delayed check pass. */
    static void idle() {
        // Robolectric's paused main looper runs posted tasks only as time is advanced, and 500 ms
        // reaches the delayed check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Types, taps Next and waits for the game to move on to the next word. */
    static void answer(Activity game, String typed) {
        tapNext(game, typed);
        idle();
    }
}
