package com.ixvodor.hearspell;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class TTSManager {

	public TextToSpeech myTTS;
	public boolean readyToSpeak = false;
	public Context context;

	public TTSManager(Context c) {
		context = c;
	}

	/**
	 * The engine starts up asynchronously; speak stays silent until onInit reports success and
	 * sets readyToSpeak.
	 */
	public void initOrInstallTTS() {
		myTTS = new TextToSpeech(context, new TextToSpeech.OnInitListener() {

			// Called by TTS after initializing the engine
			@Override
			public void onInit(int status) {
				if (status == TextToSpeech.SUCCESS) {

					// Set language, pitch and speech speed
					myTTS.setLanguage(Locale.US);
					myTTS.setPitch(1.0f);

					// Slow, at rate 0.5, is the default rate once the engine is ready.
					setSpeed("Slow");
					readyToSpeak = true;

				} else {

					// The device did not succeed init-ing the TTS, time to
					// install the TTS-data
					installTTS();

				}

			}

		});
	}

	// Open the system screen for installing the voice data
	public void installTTS() {
		Intent installIntent = new Intent();
		// A new-task flag is needed because context may not be an Activity.
		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		context.startActivity(installIntent);
	}

	// Call this to make the TTS speak for you
	public void speak(String message) {

		// Make sure we are ready to speak
		if (readyToSpeak) {
			// QUEUE_FLUSH drops any speech still playing, so only the newest word is heard.
			myTTS.speak(message, TextToSpeech.QUEUE_FLUSH, null);
		}

	}

	/**
	 * Only these exact labels change the rate; any other string leaves the current rate as it is.
	 * This must not be called before init, or myTTS is null.
	 */
	public void setSpeed(String speed) {
		if (speed.equals("Very Slow")) {
			myTTS.setSpeechRate(0.1f);
		}
		if (speed.equals("Slow")) {
			myTTS.setSpeechRate(0.5f);
		}
		if (speed.equals("Normal")) {
			myTTS.setSpeechRate(1.0f);
		}
		if (speed.equals("Fast")) {
			myTTS.setSpeechRate(1.5f);
		}
		if (speed.equals("Very Fast")) {
			myTTS.setSpeechRate(2.0f);
		}
	}

}
