/*
 * Shows the end-of-round results: the final score, and for each of 25 slots the word the player
 * entered, the expected word and a right or wrong icon, all read from static fields of
 * eu_consent_Helper. onCreate sets the layout, then starts an adaptive banner ad, then Init binds
 * every view and attaches the click listeners, and Set_Value fills the views. Set_Value uses the
 * fields that Init assigns, so it must run after Init. The retry/next button reads the same shared
 * state to decide which level screen to relaunch and whether to advance that mode's level counter
 * first. The home button and the back key both close this screen with no transition animation.
 */
package com.ixvodor.hearspell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class ResultActivity extends Activity {

	/**
	 * One right or wrong icon per answer slot, numbered 1 to 25 to match the layout ids, plus the
	 * home and retry/next buttons; all are null until Init assigns them.
	 */
	public ImageView home_img, ans_img1, ans_img2, ans_img3, ans_img4, ans_img5,
			ans_img6, ans_img7, ans_img8, ans_img9, ans_img10, ans_img11,
			ans_img12, ans_img13, ans_img14, ans_img15, ans_img16, ans_img17,
			ans_img18, ans_img19, ans_img20, ans_img21, ans_img22, ans_img23,
			ans_img24, ans_img25, retry_next_img;
	/**
	 * The score label and, for each slot 1 to 25, the word the player entered and the expected
	 * word; Set_Value writes the text of every one of them.
	 */
	public TextView txt_result_score, your_ans_txt1, your_ans_txt2, your_ans_txt3, your_ans_txt4, your_ans_txt5,
			your_ans_txt6, your_ans_txt7, your_ans_txt8, your_ans_txt9, your_ans_txt10, your_ans_txt11,
			your_ans_txt12, your_ans_txt13, your_ans_txt14, your_ans_txt15, your_ans_txt16, your_ans_txt17,
			your_ans_txt18, your_ans_txt19, your_ans_txt20, your_ans_txt21, your_ans_txt22, your_ans_txt23,
			your_ans_txt24, your_ans_txt25, correct_ans1, correct_ans2, correct_ans3, correct_ans4, correct_ans5,
			correct_ans6, correct_ans7, correct_ans8, correct_ans9, correct_ans10, correct_ans11, correct_ans12,
			correct_ans13, correct_ans14, correct_ans15, correct_ans16, correct_ans17, correct_ans18, correct_ans19,
			correct_ans20, correct_ans21, correct_ans22, correct_ans23, correct_ans24, correct_ans25;

	public LinearLayout adContainerView;
	public AdView adViewone;

	/**
	 * Builds the banner AdView in code with the application context, puts it into the
	 * adsmultyViews container and starts the load. The container is looked up in the current
	 * layout, so this has to run after setContentView.
	 */
	public void BannerAds() {
		adContainerView = findViewById(R.id.adsmultyViews);
		// Create a new ad view.
		adViewone = new AdView(this.getApplicationContext());
		adViewone.setAdUnitId(getString(R.string.AdMob_Banner));

		// Add the new ad view to the container.
		adContainerView.addView(adViewone);

		// Start loading the ad in the background.
		BannerLoad();

		adViewone.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(LoadAdError adError) {


			}
		});
	}

	/**
	 * Sets the ad size on the view and then requests an ad. It needs adViewone to exist already,
	 * so it is only called from BannerAds after the view is created.
	 */
	public final void BannerLoad() {
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = BannerGetSize();
		adViewone.setAdSize(adSize);
		// Start loading the ad in the background.
		adViewone.loadAd(adRequest);
	}

	/**
	 * Turns the screen width in pixels into density-independent units, cutting off the fraction.
	 * For example, 1080 px at density 2.75 gives 392.7, which is cast to 392. It then asks the ads
	 * SDK for an anchored adaptive banner of that width in the current orientation.
	 */
	public final AdSize BannerGetSize() {
		// Determine the screen width (less decorations) to use for the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// An exception thrown during setup is caught here. If BannerAds throws, Init and Set_Value
		// are skipped, and the screen keeps only what was set before the failure.
		try {
			super.onCreate(savedInstanceState);
			// Init and Set_Value both look up views in this layout, so it must be set before they
			// run; BannerAds also looks up the ad container here.
			setContentView(R.layout.activity_result);
			BannerAds();
			Init();
			Set_Value();
		} catch (Exception e) {
			e.toString();
		}
	}

	/**
	 * Binds all views and attaches both click listeners. Set_Value reads these fields, so it
	 * depends on this method running first.
	 */
	public final void Init() {

		txt_result_score = findViewById(R.id.txt_result_score);

		home_img = findViewById(R.id.home_img);
		retry_next_img = findViewById(R.id.retry_next_img);

		// The button face shows whether this round unlocked the next level: 0 shows the retry
		// image, and any other value shows the next image.
		if (eu_consent_Helper.Next_Level_On == 0) {
			retry_next_img.setBackgroundResource(R.drawable.retry_img);
		} else {
			retry_next_img.setBackgroundResource(R.drawable.next_img);
		}

		// The home button acts like the back key, so it gets the same finish with no animation.
		home_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
                onBackPressed();
			}
		});

		retry_next_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Current_Level picks which screen to relaunch: 1 opens TapEasyActivity, 2 opens
				// TapMediumActivity and 3 opens TapHardActivity. Any other value matches no case,
				// so the click does nothing and this screen stays open.
				switch (eu_consent_Helper.Current_Level) {
				case 1:
					// The counter moves forward only when Next_Level_On is exactly 1, and it stops
					// at 16. For example, 5 becomes 6, while 16 stays 16, so the last level is
					// played again.
					if (eu_consent_Helper.Next_Level_On == 1) {
						if (eu_consent_Helper.Current_Easy_Level != 16) {
							eu_consent_Helper.Current_Easy_Level++;
						}
					}

					startActivity(new Intent(ResultActivity.this, TapEasyActivity.class));
					// Finishing takes this result screen off the back stack, so pressing back on
					// the relaunched level does not return here.
					finish();
					break;

				case 2:
					// Same rule for medium: advance by one only when Next_Level_On is 1, with a
					// cap of 16.
					if (eu_consent_Helper.Next_Level_On == 1) {
						if (eu_consent_Helper.Current_MED_Level != 16) {
							eu_consent_Helper.Current_MED_Level++;
						}
					}
					startActivity(new Intent(ResultActivity.this, TapMediumActivity.class));
					finish();
					break;

				case 3:
					// Same rule for hard, applied to Current_HARD_Level.
					if (eu_consent_Helper.Next_Level_On == 1) {
						if (eu_consent_Helper.Current_HARD_Level != 16) {
							eu_consent_Helper.Current_HARD_Level++;
						}
					}
					startActivity(new Intent(ResultActivity.this, TapHardActivity.class));
					finish();
					break;
				}

			}
		});

		// Each id must exist in activity_result. If one is absent, its field stays null and
		// Set_Value throws, and the catch in onCreate then ends setup early.
		ans_img1 = findViewById(R.id.ans_img1);
		ans_img2 = findViewById(R.id.ans_img2);
		ans_img3 = findViewById(R.id.ans_img3);
		ans_img4 = findViewById(R.id.ans_img4);
		ans_img5 = findViewById(R.id.ans_img5);
		ans_img6 = findViewById(R.id.ans_img6);
		ans_img7 = findViewById(R.id.ans_img7);
		ans_img8 = findViewById(R.id.ans_img8);
		ans_img9 = findViewById(R.id.ans_img9);
		ans_img10 = findViewById(R.id.ans_img10);
		ans_img11 = findViewById(R.id.ans_img11);
		ans_img12 = findViewById(R.id.ans_img12);
		ans_img13 = findViewById(R.id.ans_img13);
		ans_img14 = findViewById(R.id.ans_img14);
		ans_img15 = findViewById(R.id.ans_img15);
		ans_img16 = findViewById(R.id.ans_img16);
		ans_img17 = findViewById(R.id.ans_img17);
		ans_img18 = findViewById(R.id.ans_img18);
		ans_img19 = findViewById(R.id.ans_img19);
		ans_img20 = findViewById(R.id.ans_img20);
		ans_img21 = findViewById(R.id.ans_img21);
		ans_img22 = findViewById(R.id.ans_img22);
		ans_img23 = findViewById(R.id.ans_img23);
		ans_img24 = findViewById(R.id.ans_img24);
		ans_img25 = findViewById(R.id.ans_img25);





		your_ans_txt1 = findViewById(R.id.your_ans_txt1);
		your_ans_txt2 = findViewById(R.id.your_ans_txt2);
		your_ans_txt3 = findViewById(R.id.your_ans_txt3);
		your_ans_txt4 = findViewById(R.id.your_ans_txt4);
		your_ans_txt5 = findViewById(R.id.your_ans_txt5);
		your_ans_txt6 = findViewById(R.id.your_ans_txt6);
		your_ans_txt7 = findViewById(R.id.your_ans_txt7);
		your_ans_txt8 = findViewById(R.id.your_ans_txt8);
		your_ans_txt9 = findViewById(R.id.your_ans_txt9);
		your_ans_txt10 = findViewById(R.id.your_ans_txt10);
		your_ans_txt11 = findViewById(R.id.your_ans_txt11);
		your_ans_txt12 = findViewById(R.id.your_ans_txt12);
		your_ans_txt13 = findViewById(R.id.your_ans_txt13);
		your_ans_txt14 = findViewById(R.id.your_ans_txt14);
		your_ans_txt15 = findViewById(R.id.your_ans_txt15);
		your_ans_txt16 = findViewById(R.id.your_ans_txt16);
		your_ans_txt17 = findViewById(R.id.your_ans_txt17);
		your_ans_txt18 = findViewById(R.id.your_ans_txt18);
		your_ans_txt19 = findViewById(R.id.your_ans_txt19);
		your_ans_txt20 = findViewById(R.id.your_ans_txt20);
		your_ans_txt21 = findViewById(R.id.your_ans_txt21);
		your_ans_txt22 = findViewById(R.id.your_ans_txt22);
		your_ans_txt23 = findViewById(R.id.your_ans_txt23);
		your_ans_txt24 = findViewById(R.id.your_ans_txt24);
		your_ans_txt25 = findViewById(R.id.your_ans_txt25);


		correct_ans1 = findViewById(R.id.correct_ans1);
		correct_ans2 = findViewById(R.id.correct_ans2);
		correct_ans3 = findViewById(R.id.correct_ans3);
		correct_ans4 = findViewById(R.id.correct_ans4);
		correct_ans5 = findViewById(R.id.correct_ans5);
		correct_ans6 = findViewById(R.id.correct_ans6);
		correct_ans7 = findViewById(R.id.correct_ans7);
		correct_ans8 = findViewById(R.id.correct_ans8);
		correct_ans9 = findViewById(R.id.correct_ans9);
		correct_ans10 = findViewById(R.id.correct_ans10);
		correct_ans11 = findViewById(R.id.correct_ans11);
		correct_ans12 = findViewById(R.id.correct_ans12);
		correct_ans13 = findViewById(R.id.correct_ans13);
		correct_ans14 = findViewById(R.id.correct_ans14);
		correct_ans15 = findViewById(R.id.correct_ans15);
		correct_ans16 = findViewById(R.id.correct_ans16);
		correct_ans17 = findViewById(R.id.correct_ans17);
		correct_ans18 = findViewById(R.id.correct_ans18);
		correct_ans19 = findViewById(R.id.correct_ans19);
		correct_ans20 = findViewById(R.id.correct_ans20);
		correct_ans21 = findViewById(R.id.correct_ans21);
		correct_ans22 = findViewById(R.id.correct_ans22);
		correct_ans23 = findViewById(R.id.correct_ans23);
		correct_ans24 = findViewById(R.id.correct_ans24);
		correct_ans25 = findViewById(R.id.correct_ans25);
	}

	public final void Set_Value() {
		// The score is always shown out of 25. For example, Final_Score 18 is shown as "18/25".
		txt_result_score.setText(String.valueOf(eu_consent_Helper.Final_Score) + "/25");

		// Slot n receives ur_word n. The numbering must stay in step with the expected words and
		// the icons below so that each row describes one word.
		Set_Usr_Ans(your_ans_txt1, eu_consent_Helper.ur_word1);
		Set_Usr_Ans(your_ans_txt2, eu_consent_Helper.ur_word2);
		Set_Usr_Ans(your_ans_txt3, eu_consent_Helper.ur_word3);
		Set_Usr_Ans(your_ans_txt4, eu_consent_Helper.ur_word4);
		Set_Usr_Ans(your_ans_txt5, eu_consent_Helper.ur_word5);
		Set_Usr_Ans(your_ans_txt6, eu_consent_Helper.ur_word6);
		Set_Usr_Ans(your_ans_txt7, eu_consent_Helper.ur_word7);
		Set_Usr_Ans(your_ans_txt8, eu_consent_Helper.ur_word8);
		Set_Usr_Ans(your_ans_txt9, eu_consent_Helper.ur_word9);
		Set_Usr_Ans(your_ans_txt10, eu_consent_Helper.ur_word10);
		Set_Usr_Ans(your_ans_txt11, eu_consent_Helper.ur_word11);
		Set_Usr_Ans(your_ans_txt12, eu_consent_Helper.ur_word12);
		Set_Usr_Ans(your_ans_txt13, eu_consent_Helper.ur_word13);
		Set_Usr_Ans(your_ans_txt14, eu_consent_Helper.ur_word14);
		Set_Usr_Ans(your_ans_txt15, eu_consent_Helper.ur_word15);
		Set_Usr_Ans(your_ans_txt16, eu_consent_Helper.ur_word16);
		Set_Usr_Ans(your_ans_txt17, eu_consent_Helper.ur_word17);
		Set_Usr_Ans(your_ans_txt18, eu_consent_Helper.ur_word18);
		Set_Usr_Ans(your_ans_txt19, eu_consent_Helper.ur_word19);
		Set_Usr_Ans(your_ans_txt20, eu_consent_Helper.ur_word20);
		Set_Usr_Ans(your_ans_txt21, eu_consent_Helper.ur_word21);
		Set_Usr_Ans(your_ans_txt22, eu_consent_Helper.ur_word22);
		Set_Usr_Ans(your_ans_txt23, eu_consent_Helper.ur_word23);
		Set_Usr_Ans(your_ans_txt24, eu_consent_Helper.ur_word24);
		Set_Usr_Ans(your_ans_txt25, eu_consent_Helper.ur_word25);





		// cu_word n is the expected spelling shown beside the player's entry in slot n.
		Set_Correct_Ans(correct_ans1, eu_consent_Helper.cu_word1);
		Set_Correct_Ans(correct_ans2, eu_consent_Helper.cu_word2);
		Set_Correct_Ans(correct_ans3, eu_consent_Helper.cu_word3);
		Set_Correct_Ans(correct_ans4, eu_consent_Helper.cu_word4);
		Set_Correct_Ans(correct_ans5, eu_consent_Helper.cu_word5);
		Set_Correct_Ans(correct_ans6, eu_consent_Helper.cu_word6);
		Set_Correct_Ans(correct_ans7, eu_consent_Helper.cu_word7);
		Set_Correct_Ans(correct_ans8, eu_consent_Helper.cu_word8);
		Set_Correct_Ans(correct_ans9, eu_consent_Helper.cu_word9);
		Set_Correct_Ans(correct_ans10, eu_consent_Helper.cu_word10);
		Set_Correct_Ans(correct_ans11, eu_consent_Helper.cu_word11);
		Set_Correct_Ans(correct_ans12, eu_consent_Helper.cu_word12);
		Set_Correct_Ans(correct_ans13, eu_consent_Helper.cu_word13);
		Set_Correct_Ans(correct_ans14, eu_consent_Helper.cu_word14);
		Set_Correct_Ans(correct_ans15, eu_consent_Helper.cu_word15);
		Set_Correct_Ans(correct_ans16, eu_consent_Helper.cu_word16);
		Set_Correct_Ans(correct_ans17, eu_consent_Helper.cu_word17);
		Set_Correct_Ans(correct_ans18, eu_consent_Helper.cu_word18);
		Set_Correct_Ans(correct_ans19, eu_consent_Helper.cu_word19);
		Set_Correct_Ans(correct_ans20, eu_consent_Helper.cu_word20);
		Set_Correct_Ans(correct_ans21, eu_consent_Helper.cu_word21);
		Set_Correct_Ans(correct_ans22, eu_consent_Helper.cu_word22);
		Set_Correct_Ans(correct_ans23, eu_consent_Helper.cu_word23);
		Set_Correct_Ans(correct_ans24, eu_consent_Helper.cu_word24);
		Set_Correct_Ans(correct_ans25, eu_consent_Helper.cu_word25);

		// Each slot's flag is turned into an icon by Set_Image.
		Set_Image(ans_img1, eu_consent_Helper.ans_img1);
		Set_Image(ans_img2, eu_consent_Helper.ans_img2);
		Set_Image(ans_img3, eu_consent_Helper.ans_img3);
		Set_Image(ans_img4, eu_consent_Helper.ans_img4);
		Set_Image(ans_img5, eu_consent_Helper.ans_img5);
		Set_Image(ans_img6, eu_consent_Helper.ans_img6);
		Set_Image(ans_img7, eu_consent_Helper.ans_img7);
		Set_Image(ans_img8, eu_consent_Helper.ans_img8);
		Set_Image(ans_img9, eu_consent_Helper.ans_img9);
		Set_Image(ans_img10, eu_consent_Helper.ans_img10);
		Set_Image(ans_img11, eu_consent_Helper.ans_img11);
		Set_Image(ans_img12, eu_consent_Helper.ans_img12);
		Set_Image(ans_img13, eu_consent_Helper.ans_img13);
		Set_Image(ans_img14, eu_consent_Helper.ans_img14);
		Set_Image(ans_img15, eu_consent_Helper.ans_img15);
		Set_Image(ans_img16, eu_consent_Helper.ans_img16);
		Set_Image(ans_img17, eu_consent_Helper.ans_img17);
		Set_Image(ans_img18, eu_consent_Helper.ans_img18);
		Set_Image(ans_img19, eu_consent_Helper.ans_img19);
		Set_Image(ans_img20, eu_consent_Helper.ans_img20);
		Set_Image(ans_img21, eu_consent_Helper.ans_img21);
		Set_Image(ans_img22, eu_consent_Helper.ans_img22);
		Set_Image(ans_img23, eu_consent_Helper.ans_img23);
		Set_Image(ans_img24, eu_consent_Helper.ans_img24);
		Set_Image(ans_img25, eu_consent_Helper.ans_img25);
	}

	/**
	 * Set_Correct_Ans and Set_Usr_Ans both just set the text. They are kept apart only so the
	 * callers can tell which column is being filled.
	 */
	public final void Set_Correct_Ans(TextView tv, String value) {
		tv.setText(value);
	}

	public final void Set_Usr_Ans(TextView tv, String value) {
		tv.setText(value);
	}

	/**
	 * Only a flag of exactly 1 shows right_img. The value 0, or any other value, shows wrong_img.
	 */
	public final void Set_Image(ImageView iv, int value) {
		if (value == 1) {
			iv.setBackgroundResource(R.drawable.right_img);
		} else {
			iv.setBackgroundResource(R.drawable.wrong_img);
		}
	}

	
	/**
	 * Closes the screen and passes 0, 0 to overridePendingTransition so no exit animation plays.
	 */
	@Override
	public void onBackPressed() {
	    super.onBackPressed();
	    finish();
	    overridePendingTransition(0, 0);
	}
}
