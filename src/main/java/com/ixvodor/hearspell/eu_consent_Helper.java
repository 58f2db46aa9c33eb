/*
 * Keeps the game's shared state in static fields: level counters, a score, three sets of 25
 * numbered slots, and one TTSManager built when the process starts. Screens read and write these
 * fields directly, so the values last only as long as the process.
 */
package com.ixvodor.hearspell;

import android.app.Application;

public class eu_consent_Helper extends Application {

    public static int  Current_Level=0;
    public static int  Current_Easy_Level=0;
    public static int  Current_MED_Level=0;
    public static int  Current_HARD_Level=0;
	public static int  Final_Score=0;
	public static int Next_Level_On =0;

	public static String ur_word1,ur_word2,ur_word3,ur_word4,ur_word5,ur_word6,ur_word7,ur_word8,ur_word9,ur_word10,ur_word11,ur_word12,ur_word13,
			ur_word14,ur_word15,ur_word16,ur_word17,ur_word18,ur_word19,ur_word20,ur_word21,ur_word22,ur_word23,ur_word24,ur_word25;

	public static String cu_word1,cu_word2,cu_word3,cu_word4,cu_word5,cu_word6,cu_word7,cu_word8,cu_word9,cu_word10,cu_word11,cu_word12,cu_word13,
			cu_word14,cu_word15,cu_word16,cu_word17,cu_word18,cu_word19,cu_word20,cu_word21,cu_word22,cu_word23,cu_word24,cu_word25;


	public static int ans_img1,ans_img2,ans_img3,ans_img4,ans_img5,ans_img6,ans_img7,ans_img8,ans_img9,ans_img10,ans_img11,ans_img12,ans_img13,
			ans_img14,ans_img15,ans_img16,ans_img17,ans_img18,ans_img19,ans_img20,ans_img21,ans_img22,ans_img23,ans_img24,ans_img25;





	public static TTSManager tts;

	@Override
	public void onCreate() {
		super.onCreate();
		// One speech engine for the whole app, started with the process.
		tts = new TTSManager(this);
		// This runs in Application.onCreate, so tts is assigned before any activity of the app is
		// created.
		tts.initOrInstallTTS();
	}
    

}
