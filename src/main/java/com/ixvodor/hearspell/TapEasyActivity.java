/*
 * Runs one round of an easy-level listening spelling game: a phrase from ParaGetterEasy is spoken,
 * the player types it one word at a time, and each tap on the next button checks the typed word
 * against the next word of the phrase. setUpGame picks, speaks and splits a phrase into WordNode
 * entries, and Check_Answer scores the current word, records the answer and advances
 * numWordsTyped. After each check, updateScore stores the results and updateParagraphText redraws
 * the colored paragraph. Progress lives in static counters and in static fields of
 * eu_consent_Helper, which also receive the per-phrase results and the final score. After 25
 * phrases the round ends, any level unlock is saved to the default shared preferences, and
 * ResultActivity is opened.
 */
package com.ixvodor.hearspell;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class TapEasyActivity extends Activity {

	/**
	 * Sizes are in scaled pixels, because TextView.setTextSize(float) reads its argument as sp;
	 * setUpTextSize picks one from the "text_size" preference.
	 */
	public final float textSizeSmall = 16;
	public final float textSizeMedium = 20;
	public final float textSizeLarge = 26;
	
	public String Speech_txt ;
	public String para;
	public static SharedPreferences  share;
	public static SharedPreferences.Editor  editor;
	/**
	 * 1 while the phrase being scored is right so far and 0 otherwise; Save_Val_Result writes it
	 * into the phrase's result slot.
	 */
	public int ans_mark;
	/**
	 * Set by updateScore and read by the next setUpGame call, which turns it into the toast and
	 * the correctWords count for the phrase just finished; it starts false, so the first phrase
	 * shows no toast.
	 */
	public boolean right_ans;
	
	public ScoreSystem score = new ScoreSystem();

	public boolean capitalize;
	public int maxWordLength = 20;
	public List<WordNode> wordList = new ArrayList<WordNode>();
	/**
	 * Also the index into wordList of the word the next Check_Answer compares against; being
	 * static, it outlives a single instance of the activity.
	 */
	public static int numWordsTyped;  //number of words the user has currently typed
	public static int numWordsTotal;  //new phrase when numWordsTyped >= numWordsTotal
	/**
	 * Length of the whole phrase including spaces, for example 11 for "the big cat"; the counter
	 * shows how many of these are left.
	 */
	public static int numWordsTotalChar;
	public String mPhrase = null;
	public boolean isRunning = false;
	
	//views
	public TextView scoreView, level_view,listenspell_txt,level_txt;
	public TextView timerView;
	public TextView paragraphView;
	public EditText inputField;
	public ImageView speak_again, next_img;
	public ParaGetterEasy paraGetterEasy;
	public Animation pushanim;
	public boolean running_Activity;
	/**
	 * Phrases started in this round, counting from 1; it picks the result slot in Save_Val_Result,
	 * and reaching 26 ends the round.
	 */
	public int total_word_toplay=0;
	public TextView char_count;
	public	Activity MyActivity;
	/**
	 * Phrases judged right; it only grows in setUpGame, from right_ans of the previous phrase.
	 */
	public int correctWords = 0;
	public int incorrectWords = 0;
	public	Context mContext;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tap);
		
		// The text size comes from a private "prefs" file, while level unlocks go to the default
		// preferences held in share.
		SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
	    String textSize = settings.getString("text_size", "Medium");
		pushanim=AnimationUtils.loadAnimation(this, R.anim.viewpush);
		// share is static and only assigned here, so Unlock_Level depends on onCreate having run
		// first.
		share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

	    MyActivity = this;
	    mContext=this;
		running_Activity=true;
		scoreView = findViewById(R.id.score_view);
		paragraphView = findViewById(R.id.paragraph_view); 
		timerView = findViewById(R.id.timer_view);
		char_count = findViewById(R.id.char_count);

		inputField = findViewById(R.id.input_view);
		listenspell_txt = findViewById(R.id.listenspell_txt);
		level_txt = findViewById(R.id.level_txt);
		level_view = findViewById(R.id.level_view);
		level_txt.setText("Level "+String.valueOf(eu_consent_Helper.Current_Easy_Level));
		Typeface tface = Typeface.createFromAsset(getAssets(), "fonts/arlrdbo.TTF");
		inputField.setTypeface(tface);
		char_count.setTypeface(tface);

	    speak_again = findViewById(R.id.speak_again);
	    next_img = findViewById(R.id.next_img);
	    
	    Animation animBlink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
	    speak_again.startAnimation(animBlink);
	    listenspell_txt.startAnimation(animBlink);
	    
	    speak_again.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				speakOut(para);
			}
		});
	    
	    // Throws IllegalArgumentException if the stored size is not Small, Medium or Large.
	    setUpTextSize(textSize);
		 
		paraGetterEasy = new ParaGetterEasy(this);
		
		/** Update text view with values, build paragraph using
		 * words in the wordList arraylist 
		 */
		setUpGame();
		// The limit is the word count of the first phrase; resetGame sets it again for each later
		// phrase.
		score.set_upper_limit(wordList.size());
		
		char_count.setText(String.valueOf(numWordsTotalChar));
		// numWordsTyped is static, so it is zeroed here instead of carrying over from an earlier
		// run of the activity.
		numWordsTyped = 0;
		/** updateScore is called just to make sure everything is initialized properly */
		wordList.get(0).updateUserWord("",false);
		// Before any input this fills result slot 1 and runs the unlock check once.
		updateScore(para,inputField.getText().toString());

	    next_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The click checks the answer at once; 500 ms later, if every word is done, a second
				// call starts the next phrase.
				Handler handler = new Handler();   
				Check_Answer(inputField.getText().toString().trim());
				/** check again shortly after to move on to the next phrase */
				handler.postDelayed(new Runnable() {
				     @Override
				     public void run() {
				   	  if(numWordsTyped >= numWordsTotal)
				   	  	Check_Answer(inputField.getText().toString().trim());
				     }
				},500);
			}
		});
	    
	    inputField.addTextChangedListener(new TextWatcher() {

	        public void afterTextChanged(Editable s) {
	        	// With an 11-character phrase, typing "the" shows 8; typing past 11 shows 0
	        	// instead of a negative number.
	        	if(inputField.getText().toString().length()<=numWordsTotalChar){
	        		char_count.setText(String.valueOf(numWordsTotalChar-s.length()));
	        	}else
	        		char_count.setText("0");
	        }

	        public void  beforeTextChanged(CharSequence s, int start,
	                int count, int after) {
	        }

	        public void  onTextChanged(CharSequence s, int start,
	                int before, int count) {
	        }

	    });

	}

	/**
	 * The list is cleared before setUpGame because buildCorrectWordList appends to it;
	 * Check_Answer calls this once every word of the phrase has been checked.
	 */
	public void resetGame(){
		paragraphView.setText("");
		wordList.clear();
		setUpGame();
		score.set_upper_limit(wordList.size());				/** reset score */
		char_count.setText(String.valueOf(numWordsTotalChar));
		numWordsTyped = 0;
		
	}

	public void Check_Answer(String answer) {
		try{
			// Reached on the tap after the last word, or from the delayed second check, and it
			// starts the next phrase instead of scoring.
			if(numWordsTyped >= numWordsTotal){
				resetGame();
				return;
			}

			String currentWord = wordList.get(numWordsTyped).getCorrectWord();
			int len = answer.length();
			
			/** empty answer skips the word */
			if(len == 0){
				// A skipped word counts as wrong, recorded with an empty answer.
				wordList.get(numWordsTyped).updateUserWord("", true);
				updateScore(para, "");
				updateParagraphText();
				numWordsTyped++;
				return;
			}
			
			/** if the game is set to capitalize all words don't check case */
			if(capitalize){
				// Lowercasing both sides makes "Cat" and "cat" equal when capitalize is set;
				// otherwise case counts as a difference.
				currentWord = currentWord.toLowerCase(); 
				answer = answer.toLowerCase();
			}

			// An exact match leaves the score untouched here; any points for it come from
			// updateScore.
			if(!answer.equals(currentWord)){
				// A shorter answer only subtracts; a longer one has no letter of the word at its
				// last position, so it counts a mistake as well as the extra-letters mistake.
				if(len < currentWord.length()){
					score.subtract_score();
				}else{
					// Only the character at the answer's last position is compared, not the whole
					// word. For "cat" typed as "cap", 'p' differs from 't' and a mistake is added.
					if(len == currentWord.length() && answer.charAt(len - 1) == currentWord.charAt(len - 1)){
						score.add_score();
					}else{
						score.add_mistake();
					}
					if(len > currentWord.length()){
						score.add_mistake();
					}
				}
			}
			/** surrounding white space is trimmed from the stored user word */
			wordList.get(numWordsTyped).updateUserWord(answer.trim(),true);
			// Reads the field text before it is cleared below.
			updateScore(para,inputField.getText().toString());
			updateParagraphText();
			numWordsTyped++;
				// Clearing the field makes the text watcher show the phrase's full character count
				// again.
				inputField.setText("");
		}catch(Exception e){
			
		}
			
	}
	/**
	 * Runs once per phrase: it reports the previous phrase's result, then either loads and speaks
	 * the next phrase or, after the 25th, ends the round.
	 */
	public void setUpGame(){   
		
		total_word_toplay++;
		if (right_ans == true)	{

        	Toast.makeText(this, "Right Answer!!!", Toast.LENGTH_SHORT).show();
			correctWords++;
		} else {
			if(total_word_toplay != 1)
				Toast.makeText(this, "Wrong Answer!!!", Toast.LENGTH_SHORT).show();
			
		}
		
		// For example "3 / 25" while the third phrase is in play.
		level_view.setText(String.valueOf(total_word_toplay)+" / 25");
		scoreView.setText(String.valueOf(correctWords));
		if(total_word_toplay <= 25){
		para = paraGetterEasy.getRandomPara();
		mPhrase = para;
		buildCorrectWordList(para);
		numWordsTotalChar = para.length();
		speakOut(para);
		}else{
		// The round's end counts the last word too.
		eu_consent_Helper.Final_Score=correctWords;
		Unlock_Level(correctWords);
		Intent i = new Intent(this,ResultActivity.class);
		startActivity(i);
		finish();
		}
	}

	public final void buildCorrectWordList(String phrase){
		// Scanner splits on runs of whitespace, so "the  big cat" gives three words and the extra
		// space is lost.
		Scanner input = new Scanner(phrase);
		while(input.hasNext()){
			WordNode curWord = new WordNode(input.next());
			wordList.add(curWord);
		}
		numWordsTotal = wordList.size();
		input.close();
	}

	/**
	 * wordList arraylist is used to build paragraph. As a word is typed the word in the
	 * arraylist is shown with its colored form to indicate incorrectly or correctly
	 * typed words.
	 *
	 */
	public void updateParagraphText(){
		// Speech_txt keeps the HTML string, and the view gets the same HTML parsed into styled
		// text.
		Speech_txt=buildParagraph(wordList);
		inputField.setHint("");
		Log.d("Dataget","updateParagraphText: "+inputField.length() );
		paragraphView.setText(Html.fromHtml(buildParagraph(wordList)),TextView.BufferType.SPANNABLE);
	}

	public String buildParagraph(List<WordNode> wordListTemp){
		StringBuilder html = new StringBuilder();
		// Until a word is checked, the paragraph view stays empty.
		if(wordListTemp.get(0).isTyped() == false){			/** if the first word hasn't been typed yet */
			return "";
		}
		html.append(wordListTemp.get(0).getColoredIWord());	/** always append first word */
		String prevWord, prevUserWord;
		// The loop runs to the static numWordsTotal, not to the list size, so the list passed in
		// must hold the current phrase.
		for(int i = 1; i < numWordsTotal; i++){
			prevUserWord = wordListTemp.get(i-1).getUserWord();
			prevWord = wordListTemp.get(i-1).getCorrectWord();
			/** append a space if the previous word is missing or shorter than expected OR this current word has been typed */
			if((prevUserWord == null) || (prevUserWord.length() < prevWord.length())
					|| wordListTemp.get(i).isTyped()){
				// If the previous word was typed as "ca" for "cat", a space is added; if it was
				// typed as "cat" and this word is untyped, none is added.
				html.append(" ");
			}
			if(wordListTemp.get(i).isTyped()){				/** word has been typed */
				html.append(wordListTemp.get(i).getColoredIWord());
			}
			else{
				html.append(wordListTemp.get(i).getColoredCWord());
			}
		}
		// A trailing space always follows the last word.
		html.append(" ");
		return html.toString();
	}
	/**
	 * The phrase is right only when every word in the list is, so one wrong word clears right_ans
	 * for the rest of the loop.
	 */
	public void updateScore(String para,String user_para){
		right_ans=true;
		for(int i = 0; i < wordList.size(); i++){
			if(wordList.get(i).isCorrect() == true){
				// Only the word just checked adds its score; earlier ones already did.
				if(i == numWordsTyped)
					score.add_word_score(wordList.get(i).getCorrectWord().length());
				// Every iteration writes the same slot, so the values left after the loop come
				// from the last word, whose mark is 1 only if no earlier word cleared right_ans.
				ans_mark=right_ans ? 1 : 0;
				Save_Val_Result(ans_mark,this.para,para,user_para);
			}else{
				ans_mark=0;
				right_ans=false;
				Save_Val_Result(ans_mark,this.para,para,user_para);
			}
		}
		
		// This runs after every checked word, so a level can unlock mid-round as soon as
		// correctWords reaches its threshold.
		eu_consent_Helper.Final_Score=correctWords;
		Unlock_Level(eu_consent_Helper.Final_Score);
	}

	public final void Save_Val_Result(int i, String mTxt, String para2,
			String txt) {
		// Slots run from 1 to 25; any other count, such as 26 at the round's end, stores nothing.
		switch (total_word_toplay) {
		
		case 1:eu_consent_Helper.ans_img1=i;
		eu_consent_Helper.cu_word1=mTxt;
		eu_consent_Helper.ur_word1=txt;
			break;
		case 2:eu_consent_Helper.ans_img2=i;
		eu_consent_Helper.cu_word2=mTxt;
		eu_consent_Helper.ur_word2=txt;
			break;
		case 3:eu_consent_Helper.ans_img3=i;
		eu_consent_Helper.cu_word3=mTxt;
		eu_consent_Helper.ur_word3=txt;
			break;	
		case 4:eu_consent_Helper.ans_img4=i;
		eu_consent_Helper.cu_word4=mTxt;
		eu_consent_Helper.ur_word4=txt;
			break;	
		case 5:eu_consent_Helper.ans_img5=i;
		eu_consent_Helper.cu_word5=mTxt;
		eu_consent_Helper.ur_word5=txt;
			break;	
		case 6:eu_consent_Helper.ans_img6=i;
		eu_consent_Helper.cu_word6=mTxt;
		eu_consent_Helper.ur_word6=txt;
			break;	
		case 7:eu_consent_Helper.ans_img7=i;
		eu_consent_Helper.cu_word7=mTxt;
		eu_consent_Helper.ur_word7=txt;
			break;	
		case 8:eu_consent_Helper.ans_img8=i;
		eu_consent_Helper.cu_word8=mTxt;
		eu_consent_Helper.ur_word8=txt;
			break;	
		case 9:eu_consent_Helper.ans_img9=i;
		eu_consent_Helper.cu_word9=mTxt;
		eu_consent_Helper.ur_word9=txt;
			break;	
		case 10:eu_consent_Helper.ans_img10=i;
		eu_consent_Helper.cu_word10=mTxt;
		eu_consent_Helper.ur_word10=txt;
			break;	
		case 11:eu_consent_Helper.ans_img11=i;
		eu_consent_Helper.cu_word11=mTxt;
		eu_consent_Helper.ur_word11=txt;
			break;	
		case 12:eu_consent_Helper.ans_img12=i;
		eu_consent_Helper.cu_word12=mTxt;
		eu_consent_Helper.ur_word12=txt;
			break;	
		case 13:eu_consent_Helper.ans_img13=i;
		eu_consent_Helper.cu_word13=mTxt;
		eu_consent_Helper.ur_word13=txt;
			break;	
		case 14:eu_consent_Helper.ans_img14=i;
		eu_consent_Helper.cu_word14=mTxt;
		eu_consent_Helper.ur_word14=txt;
			break;	
		case 15:eu_consent_Helper.ans_img15=i;
		eu_consent_Helper.cu_word15=mTxt;
		eu_consent_Helper.ur_word15=txt;
			break;	
		case 16:eu_consent_Helper.ans_img16=i;
		eu_consent_Helper.cu_word16=mTxt;
		eu_consent_Helper. ur_word16=txt;
			break;	
		case 17:eu_consent_Helper.ans_img17=i;
		eu_consent_Helper.cu_word17=mTxt;
		eu_consent_Helper.ur_word17=txt;
			break;	
		case 18:eu_consent_Helper.ans_img18=i;
		eu_consent_Helper.cu_word18=mTxt;
		eu_consent_Helper.ur_word18=txt;
			break;	
		case 19:eu_consent_Helper.ans_img19=i;
		eu_consent_Helper.cu_word19=mTxt;
		eu_consent_Helper.ur_word19=txt;
			break;	
		case 20:eu_consent_Helper.ans_img20=i;
		eu_consent_Helper.cu_word20=mTxt;
		eu_consent_Helper.ur_word20=txt;
			break;	
		case 21:eu_consent_Helper.ans_img21=i;
		eu_consent_Helper.cu_word21=mTxt;
		eu_consent_Helper.ur_word21=txt;
			break;	
		case 22:eu_consent_Helper.ans_img22=i;
		eu_consent_Helper.cu_word22=mTxt;
		eu_consent_Helper.ur_word22=txt;
			break;	
		case 23:eu_consent_Helper.ans_img23=i;
		eu_consent_Helper.cu_word23=mTxt;
		eu_consent_Helper.ur_word23=txt;
			break;	
		case 24:eu_consent_Helper.ans_img24=i;
		eu_consent_Helper.cu_word24=mTxt;
		eu_consent_Helper.ur_word24=txt;
			break;	
		case 25:eu_consent_Helper.ans_img25=i;
		eu_consent_Helper.cu_word25=mTxt;
		eu_consent_Helper.ur_word25=txt;
			break;	
		}
	}


	public final void Unlock_Level(int num) {
		// Cleared first, so a level below its threshold reports no unlock.
		eu_consent_Helper.Next_Level_On=0;
		// Levels 1 to 15 need the level number plus 5 correct phrases, so level 3 needs 8; meeting
		// it saves the count as EASY_S_n and sets EASY(n+1) to 1, overwriting the count on every
		// later call, and commit writes synchronously.
		switch (eu_consent_Helper.Current_Easy_Level) {
		case 1:
			if (num >= 6) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_1", num);
				editor.putInt("EASY2", 1);
				editor.commit();
			}
			break;
		case 2:
			if (num >= 7) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_2", num);
				editor.putInt("EASY3", 1);
				editor.commit();
			}
			break;
		case 3:
			if (num >= 8) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_3", num);
				editor.putInt("EASY4", 1);
				editor.commit();
			}
			break;
		case 4:
			if (num >= 9) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_4", num);
				editor.putInt("EASY5", 1);
				editor.commit();
			}
			break;
		case 5:
			if (num >= 10) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_5", num);
				editor.putInt("EASY6", 1);
				editor.commit();
			}
			break;
		case 6:
			if (num >= 11) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_6", num);
				editor.putInt("EASY7", 1);
				editor.commit();
			}
			break;
		case 7:
			if (num >= 12) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_7", num);
				editor.putInt("EASY8", 1);
				editor.commit();
			}
			break;
		case 8:
			if (num >= 13) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_8", num);
				editor.putInt("EASY9", 1);
				editor.commit();
			}
			break;
		case 9:
			if (num >= 14) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_9", num);
				editor.putInt("EASY10", 1);
				editor.commit();
			}
			break;
		case 10:
			if (num >= 15) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_10", num);
				editor.putInt("EASY11", 1);
				editor.commit();
			}
			break;
		case 11:
			if (num >= 16) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_11", num);
				editor.putInt("EASY12", 1);
				editor.commit();
			}
			break;
		case 12:
			if (num >= 17) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_12", num);
				editor.putInt("EASY13", 1);
				editor.commit();
			}
			break;
		case 13:
			if (num >= 18) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_13", num);
				editor.putInt("EASY14", 1);
				editor.commit();
			}
			break;
		case 14:
			if (num >= 19) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_14", num);
				editor.putInt("EASY15", 1);
				editor.commit();
			}
			break;
		case 15:
			if (num >= 20) {
				eu_consent_Helper.Next_Level_On=1;
				editor = share.edit();
				editor.putInt("EASY_S_15", num);
				editor.putInt("EASY16", 1);
				editor.commit();
			}
			break;
		case 16:
			// Level 16 has no threshold and no next level: the count is always saved and
			// Next_Level_On stays 0.
			editor = share.edit();
			editor.putInt("EASY_S_16", num);
			editor.commit();
			
			break;
		
		}

	}
	
	public final void setUpTextSize(String textSize){
		if(textSize == null){
			throw new IllegalArgumentException("textSize is null");
		}
		if(textSize.equals("Small")){
			scoreView.setTextSize(textSizeSmall);
			timerView.setTextSize(textSizeSmall);
			paragraphView.setTextSize(textSizeSmall);
		}
		else if(textSize.equals("Medium")){
			scoreView.setTextSize(textSizeMedium);
			timerView.setTextSize(textSizeMedium);
			paragraphView.setTextSize(textSizeMedium);
		}
		else if(textSize.equals("Large")){
			scoreView.setTextSize(textSizeLarge);
			timerView.setTextSize(textSizeLarge);
			paragraphView.setTextSize(textSizeLarge);
		}
		else{
			throw new IllegalArgumentException("Bad text size " + textSize);
		}
	}
	
	/**
	 * Detects release of the delete key on an empty input and steps back to the
	 * previously typed word, putting it back into the input field.
	 * @param event - key event
	 * @return true if the delete was handled here
	 */
	@Override
	 public boolean dispatchKeyEvent(KeyEvent event) {
	        // Only the key release is handled here; the key press still reaches the views.
	        if ((event.getAction() == KeyEvent.ACTION_UP) && (isValidDelete(event.getKeyCode()))) {
	            // If the counter has gone past the phrase, only the counter moves back.
	            if(numWordsTyped > numWordsTotal){
	            	numWordsTyped--;
	            }
	            else if(numWordsTyped == numWordsTotal){
		            	numWordsTyped--; 
		            	inputField.setText(wordList.get(numWordsTyped).getUserWord()); 
			            inputField.setSelection(wordList.get(numWordsTyped).getUserWord().length());
			            updateParagraphText();
	            }
	            else {									/** reset the current word and go back to the previous one */
		            	// The post-decrement resets the unchecked node at the current index, then
		            	// moves back; with numWordsTyped at 2, node 2 is reset and word 1's text
		            	// goes into the field with the cursor at its end.
		            	wordList.get(numWordsTyped--).resetWordNode();
			            inputField.setText(wordList.get(numWordsTyped).getUserWord()); 
			            inputField.setSelection(wordList.get(numWordsTyped).getUserWord().length());
			            updateParagraphText();
	            }
	            // Returning true keeps the release from reaching the input field.
	            return true;                 
	        }

	        return super.dispatchKeyEvent(event);
	    }
	    public final boolean isValidDelete(int keyCode){
	    	// Mid-phrase, delete steps back only on an empty field with at least one word checked,
	    	// so ordinary deleting of letters is left alone; once every word is checked, any
	    	// delete with numWordsTyped above 0 counts.
	    	if(numWordsTyped < numWordsTotal){
	    		if(keyCode == KeyEvent.KEYCODE_DEL && numWordsTyped > 0 && inputField.getText().toString().length() == 0){
	    			return true;
	    		}
	    		else 
	    			return false;
	    	}else{
	    		if(keyCode == KeyEvent.KEYCODE_DEL && numWordsTyped > 0){
	    			return true;
	    		}else{
	    			return false;
	    		}
	    	}
	    }
	    public void speakOut(String str) {
	   	  // Speech goes through the shared tts object in eu_consent_Helper, both for each new
	   	  // phrase and for the replay button.
	   	  eu_consent_Helper.tts.speak(str);
	   	} 
	    @Override
	    public void onBackPressed() {
	    	super.onBackPressed();
	    	finish();
	    	 // Passing 0 for both animations removes the exit transition.
	    	 overridePendingTransition(0, 0);
	    }
}
