/*
 * Runs one hard-mode dictation level: a random phrase is spoken, the player types it back one word
 * per submission, and each submission is scored against the next word and shown in colour. The
 * phrase is split into a list of word nodes, and the static counter numWordsTyped points at the
 * next node to check. A submission after every word is in starts the next phrase. Each phrase's
 * result is copied into numbered eu_consent_Helper fields. After 25 phrases, the count of phrases
 * judged right decides level unlocks in the default preferences, and ResultActivity opens.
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

public class TapHardActivity extends Activity {

    /**
     * Set on every resume, so it holds the most recently resumed instance of this screen until
     * that instance is destroyed.
     */
    public static Activity activity;

    /**
     * Sizes that setUpTextSize passes to setTextSize for the Small, Medium and Large preference
     * values; without a unit argument Android reads them as scaled pixels.
     */
    public final float textSizeSmall = 16.0f;
    public final float textSizeMedium = 20.0f;
    public final float textSizeLarge = 26.0f;
    /**
     * Receives per-word adjustments from Check_Answer and updateScore; its upper limit is reset to
     * the word count of each new phrase.
     */
    public ScoreSystem score = new ScoreSystem();
    public int maxWordLength = 20;
    /**
     * One node per whitespace-separated word of the current phrase, in phrase order; numWordsTyped
     * indexes into it, so it is cleared and rebuilt together with numWordsTotal for each phrase.
     */
    public List<WordNode> wordList = new ArrayList<WordNode>();
    public String mPhrase = null;
    public TextView scoreView, timerView, paragraphView, char_count;
    public ImageView next_img, speak_again;
    public EditText inputField;
    public TextView listenspell_txt;
    public int ans_mark;
    /**
     * right_ans is recomputed by updateScore after each check and read by setUpGame when the
     * phrase ends; capitalize, when true, makes Check_Answer compare in lower case.
     */
    public boolean right_ans, capitalize;
    public Animation pushanim;
    public TextView level_txt, level_view;
    public boolean isRunning = false;
    public Context mContext;
    /**
     * Text of the phrase being played; speakOut repeats it and Save_Val_Result stores it as the
     * expected answer.
     */
    public String para;
    /**
     * correctWords counts whole phrases, not single words: setUpGame raises it when right_ans was
     * true for the phrase just finished, and it is the value compared with the unlock thresholds.
     */
    public int correctWords = 0, incorrectWords = 0;
    public boolean is_rewarded = false;
    /**
     * Static, so shared by every instance of this screen: numWordsTyped is the index of the next
     * word to check and runs from 0 to numWordsTotal, numWordsTotal is the current phrase's word
     * count, and numWordsTotalChar is its character length including spaces, used by the
     * remaining-characters counter.
     */
    public static int numWordsTyped, numWordsTotal, numWordsTotalChar;
    /**
     * One-based number of the phrase being played; setUpGame raises it before each phrase, and
     * reaching 26 ends the level. It also selects the eu_consent_Helper slot in Save_Val_Result.
     */
    public int total_word_toplay;
    public boolean running_Activity;
    public ParaGetterHard paraGetterHard;
    /**
     * Default shared preferences, where Unlock_Level writes the score and next-level keys; a
     * different store from the "prefs" file read for text size.
     */
    public static SharedPreferences share;
    public static SharedPreferences.Editor editor;
    /**
     * Last HTML string built by updateParagraphText, kept before it is parsed for display.
     */
    public String Speech_txt;
    public Activity MyActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap);
        // The stored name must be Small, Medium or Large; any other value makes setUpTextSize
        // throw, and the exception leaves onCreate.
        SharedPreferences preferences = getSharedPreferences("prefs", Context.MODE_PRIVATE);
        String textSize = preferences.getString("text_size", "Medium");
        pushanim = AnimationUtils.loadAnimation(this, R.anim.viewpush);
        // Assigned before updateScore runs at the end of onCreate, since updateScore calls
        // Unlock_Level, which edits these preferences.
        share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        MyActivity = TapHardActivity.this;

        mContext = TapHardActivity.this;
        running_Activity = true;
        scoreView = findViewById(R.id.score_view);
        paragraphView = findViewById(R.id.paragraph_view);

        timerView = findViewById(R.id.timer_view);
        char_count = findViewById(R.id.char_count);
        inputField = findViewById(R.id.input_view);
        listenspell_txt = findViewById(R.id.listenspell_txt);

        inputField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arlrdbo.TTF"));
        char_count.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arlrdbo.TTF"));

        level_txt = findViewById(R.id.level_txt);
        level_view = findViewById(R.id.level_view);

        // Unlock_Level reads the same Current_HARD_Level value to pick its threshold.
        level_txt.setText("Level " + String.valueOf(eu_consent_Helper.Current_HARD_Level));

        speak_again = findViewById(R.id.speak_again);
        next_img = findViewById(R.id.next_img);

        Animation animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blinking_animation);

        speak_again.startAnimation(animBlink);
        listenspell_txt.startAnimation(animBlink);

        speak_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the whole current phrase, not just the next word.
                speakOut(para);
            }
        });
        setUpTextSize(textSize);
        // Created before setUpGame, which draws the first phrase from it.
        paraGetterHard = new ParaGetterHard(this);
        // First call: total_word_toplay goes from 0 to 1, and no toast appears because the count
        // is not above 1. The first phrase is then built and spoken.
        setUpGame();
        score.set_upper_limit(wordList.size());
        char_count.setText(String.valueOf(numWordsTotalChar));
        numWordsTyped = 0;
        // Runs before updateParagraphText, which shows nothing while the first word reports not
        // typed, so the phrase is heard before any of it is shown.
        wordList.get(0).updateUserWord("", false);
        updateParagraphText();
        // Evaluates the fresh phrase once before any input, which also fills the result slot for
        // phrase 1 and runs Unlock_Level with the current correctWords.
        updateScore(para, inputField.getText().toString());
        next_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first call scores the word and clears the field. Once every word has been
                // submitted, a second call 500 ms later starts a new round. For a one-word phrase,
                // the first call moves numWordsTyped from 0 to 1 (equal to the total) and the
                // second call resets.
                Check_Answer(inputField.getText().toString().trim());
                // A Handler created on the UI thread posts to that thread, so the delayed check
                // runs there after the first call has finished.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Whatever the field holds is ignored in this case, because Check_Answer
                        // resets before reading its argument.
                        if (numWordsTyped >= numWordsTotal)
                            Check_Answer(inputField.getText().toString().trim());
                    }
                }, 500);
            }
        });

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many characters of the phrase remain, spaces included: for the
                // 11-character "the red fox", typing "the" shows 8, and anything longer than 11
                // shows 0 rather than a negative number.
                if(inputField.getText().toString().length() <= numWordsTotalChar)
                    char_count.setText(String.valueOf(numWordsTotalChar - s.length()));
                else
                    char_count.setText("0");
            }
        });
    }

    /**
     * Moves to the next phrase. wordList must be cleared before setUpGame because
     * buildCorrectWordList appends to it; unlike onCreate, no updateScore runs before the first
     * input.
     */
    public void resetGame(){
        paragraphView.setText("");
        wordList.clear();
        setUpGame();
        score.set_upper_limit(wordList.size());
        char_count.setText(String.valueOf(numWordsTotalChar));
        // Reset last, so the new phrase starts at its first word.
        numWordsTyped = 0;
    }

    /**
     * Scores inputWord against the word at numWordsTyped and advances by one. Once every word has
     * been submitted it starts the next phrase instead and ignores inputWord. Any exception in the
     * body is caught and dropped.
     */
    public void Check_Answer(String inputWord) {
        try{
            if(numWordsTyped >= numWordsTotal){
                resetGame();
                return;
            }

            String correctWord = wordList.get(numWordsTyped).getCorrectWord();
            // length of the text box
            int inputTextLength = inputWord.length();

            // nothing was entered: the word is skipped and counts as wrong, with an empty answer
            if(inputTextLength == 0){
                // The empty answer is recorded in the node with the same true flag as a typed one,
                // so the counter still advances past it.
                wordList.get(numWordsTyped).updateUserWord("", true);
                // Scored before numWordsTyped is raised, so updateScore's index check still points
                // at this word.
                updateScore(para, "");
                updateParagraphText();
                numWordsTyped++;
                return;
            }

            // if the preferences are to ignore capitalization
            if (capitalize) {
                // The lower-cased input is also what gets stored in the node below.
                correctWord = correctWord.toLowerCase();
                inputWord = inputWord.toLowerCase();
            }
            // the input does not match the correct word
            if (!inputWord.equals(correctWord)) {
                // if the length is shorter than the correct word length
                if (inputTextLength < correctWord.length()) {
                    // A shorter input such as "ca" for "cat" only lowers the score; no mistake is
                    // counted.
                    score.subtract_score();
                    // at this point, the input length is equal to or longer than the correct word length
                } else {
                    // if the last character is correct, not counted as a mistake; a longer input has
                    // no letter of the word there
                    if (inputTextLength == correctWord.length() && inputWord.charAt(inputTextLength - 1) == correctWord.charAt(inputTextLength - 1)) {
                        // Equal length with the same last letter counts as a score even when
                        // earlier letters differ: "cut" for "cat" lands here, while "cab" takes
                        // the mistake branch.
                        score.add_score();
                    // the last character was wrong
                    } else {
                        // user either typed wrong letter or an extra space
                        score.add_mistake();
                    }
                    // if the user typed additional letters then add another mistake
                    if (inputTextLength > correctWord.length()) {
                        // "cats" for "cat" reaches here after the mistake above, so it counts two
                        // mistakes.
                        score.add_mistake();
                    }
                }
            }
            // update the text for the current word

            wordList.get(numWordsTyped).updateUserWord(inputWord.trim(), true);
            // A correct answer makes no call in the block above; its credit comes from
            // add_word_score inside updateScore. The field text passed here is the untrimmed
            // entry, read before it is cleared below.
            updateScore(para, inputField.getText().toString());
            updateParagraphText();
            // Raised only after updateScore, whose index check needs it still pointing at the word
            // just stored.
            numWordsTyped++;
            // Clearing the field also fires the TextWatcher, which resets the counter to the full
            // phrase length.
            inputField.setText("");
        }  catch(Exception e){

        }
    }
    /**
     * Closes the previous phrase and opens the next. It raises the phrase count, reports the
     * previous result with a toast, and then either loads a new phrase or, past phrase 25, ends
     * the level.
     */
    public void setUpGame() {
                total_word_toplay++;

                // show correct or incorrect for each word
                if (right_ans) {

                    // right_ans still holds the previous phrase's result from its last
                    // updateScore.
                    Toast.makeText(TapHardActivity.this, "Right Answer!!!", Toast.LENGTH_SHORT).show();
                    correctWords++;

                } else {
                    // Skipped on the first call, when there is no previous phrase to report.
                    if (total_word_toplay > 1) {
                        Toast.makeText(TapHardActivity.this, "Wrong Answer!!!", Toast.LENGTH_SHORT).show();
                    }
                }
                // Shows the phrase number out of 25, for example "3 / 25" while the third phrase
                // plays.
                level_view.setText(String.valueOf(total_word_toplay) + " / 25");
                scoreView.setText(String.valueOf(correctWords));

                // Phrases 1 to 25 are played; the 26th call ends the level.
                if (total_word_toplay <= 25) {
                    // pick a new random phrase and speak it
                    para = paraGetterHard.getRandomPara();
                    mPhrase = para;

                    // Appends to wordList, so callers clear it first; this also sets
                    // numWordsTotal.
                    buildCorrectWordList(para);

                    // Counts every character, spaces included: "the red fox" gives 11.
                    numWordsTotalChar = para.length();
                    speakOut(para);
                } else {
                    // The round's end counts the last word too.
                    eu_consent_Helper.Final_Score = correctWords;
                    // With 25 phrases per level, the thresholds in Unlock_Level, from 6 up to 20,
                    // are counts out of 25.
                    Unlock_Level(correctWords);
                    // The finish below removes this screen from the back stack, so Back from
                    // ResultActivity does not return to it.
                    Intent intent = new Intent(TapHardActivity.this, ResultActivity.class);
                    startActivity(intent);
                    finish();
                }
    }
    //Function splits the phrase into its words and adds to the word list
    public final void buildCorrectWordList(String phrase) {
        // Scanner splits on runs of whitespace by default, so repeated spaces or line breaks give
        // no empty words, and punctuation stays attached to its word.
        Scanner scan = new Scanner(phrase);
        while (scan.hasNext()) {
            wordList.add(new WordNode(scan.next()));
        }
        // This equals the phrase's word count only when the list was empty on entry.
        numWordsTotal = wordList.size();
        scan.close();
    }


    //This function updates the text in words view
    public void updateParagraphText(){
        // Speech_txt keeps the raw HTML; the same string is rebuilt below for display.
        Speech_txt = buildParagraph(wordList);
        inputField.setHint("");

        //Update the text with a colored correct word and a colored incorrect word

        paragraphView.setText(Html.fromHtml(buildParagraph(wordList)), TextView.BufferType.SPANNABLE);


    }

    //This function builds the paragraph to be displayed
    public String buildParagraph(List<WordNode> wordList) {
        StringBuilder paragraph = new StringBuilder();
        // if the first word has not been typed then return a blank string
        if(!wordList.get(0).isTyped()){
            // Keeps the view empty until the first submission.
            return "";
        }
        // the first word has been typed so add it to the paragraph

        paragraph.append(wordList.get(0).getColoredIWord());

        // begin looking at the rest of the words
        for (int i = 1; i < numWordsTotal; i++) {
            String prevW = wordList.get(i - 1).getUserWord();
            String correctW = wordList.get(i - 1).getCorrectWord();

            // add a space if the previous word is null or shorter than the correct word, or the current word has been typed
            if (prevW == null || prevW.length() < correctW.length() || wordList.get(i).isTyped()) {
                // After "ca" for "cat", a space follows even before an untyped word; after "cat"
                // or "cats", a space follows only when the next word has been typed.
                paragraph.append(" ");
            }

            // the user has typed this word
            if (wordList.get(i).isTyped()) {
                paragraph.append(wordList.get(i).getColoredIWord());

            // the user has not yet typed this word
            } else {
                paragraph.append(wordList.get(i).getColoredCWord());
            }
        }
        // A trailing space follows the last word.
        paragraph.append(" ");
        return paragraph.toString();
    }

    //This function records whether each word is correctly or incorrectly spelled
    //and updates the final score and level unlock state
    public void updateScore(String correctString, String userString) {

        // Walks every word of the phrase, not only the one just checked, so each call re-derives
        // right_ans from all nodes and rewrites this phrase's result slot. Untyped words count by
        // whatever isCorrect reports for them.
        int i;
        // The round is right only when every word is; one wrong word clears the flag.
        right_ans = true;

        // With words [right, wrong, right], the saves are 1, 0, 0: once right_ans is cleared,
        // later correct words also save 0, so the slot keeps 1 only when all words are correct.
        for (i = 0; i < wordList.size(); i++) {
            if(wordList.get(i).equals("")) {
                Save_Val_Result(0, "", correctString, userString);
            }
            if (wordList.get(i).isCorrect()) {
                // The word just checked adds a score weighted by its length, so a 7-letter word
                // passes 7; earlier words already did.
                if (i == numWordsTyped)
                    score.add_word_score(wordList.get(i).getCorrectWord().length());
                ans_mark = right_ans ? 1 : 0;
                Save_Val_Result(ans_mark, para, correctString, userString);
            } else {
                ans_mark = 0;
                right_ans = false;
                Save_Val_Result(0, para, correctString, userString);
            }
        }

        // Refreshed on every check, so the stored score and unlock state follow correctWords
        // before the level ends.
        eu_consent_Helper.Final_Score = correctWords;
        Unlock_Level(correctWords);
    }

    /**
     * Writes one phrase's result into the eu_consent_Helper fields numbered by total_word_toplay:
     * i is the 1 or 0 mark, st the expected phrase and userString the typed text. Numbers outside
     * 1 to 25 write nothing, and repeated calls for the same phrase overwrite the slot, so the
     * last one wins.
     */
    public final void Save_Val_Result(int i, String st, String correctString, String userString) {
        switch (total_word_toplay) {
            case 1:
                eu_consent_Helper.ans_img1 = i;
                eu_consent_Helper.cu_word1 = st;
                eu_consent_Helper.ur_word1 = userString;
                break;
            case 2:
                eu_consent_Helper.ans_img2 = i;
                eu_consent_Helper.cu_word2 = st;
                eu_consent_Helper.ur_word2 = userString;
                break;
            case 3:
                eu_consent_Helper.ans_img3 = i;
                eu_consent_Helper.cu_word3 = st;
                eu_consent_Helper.ur_word3 = userString;
                break;
            case 4:
                eu_consent_Helper.ans_img4 = i;
                eu_consent_Helper.cu_word4 = st;
                eu_consent_Helper.ur_word4 = userString;
                break;
            case 5:
                eu_consent_Helper.ans_img5 = i;
                eu_consent_Helper.cu_word5 = st;
                eu_consent_Helper.ur_word5 = userString;
                break;
            case 6:
                eu_consent_Helper.ans_img6 = i;
                eu_consent_Helper.cu_word6 = st;
                eu_consent_Helper.ur_word6 = userString;
                break;
            case 7:
                eu_consent_Helper.ans_img7 = i;
                eu_consent_Helper.cu_word7 = st;
                eu_consent_Helper.ur_word7 = userString;
                break;
            case 8:
                eu_consent_Helper.ans_img8 = i;
                eu_consent_Helper.cu_word8 = st;
                eu_consent_Helper.ur_word8 = userString;
                break;
            case 9:
                eu_consent_Helper.ans_img9 = i;
                eu_consent_Helper.cu_word9 = st;
                eu_consent_Helper.ur_word9 = userString;
                break;
            case 10:
                eu_consent_Helper.ans_img10 = i;
                eu_consent_Helper.cu_word10 = st;
                eu_consent_Helper.ur_word10 = userString;
                break;
            case 11:
                eu_consent_Helper.ans_img11 = i;
                eu_consent_Helper.cu_word11 = st;
                eu_consent_Helper.ur_word11 = userString;
                break;
            case 12:
                eu_consent_Helper.ans_img12 = i;
                eu_consent_Helper.cu_word12 = st;
                eu_consent_Helper.ur_word12 = userString;
                break;
            case 13:
                eu_consent_Helper.ans_img13 = i;
                eu_consent_Helper.cu_word13 = st;
                eu_consent_Helper.ur_word13 = userString;
                break;
            case 14:
                eu_consent_Helper.ans_img14 = i;
                eu_consent_Helper.cu_word14 = st;
                eu_consent_Helper.ur_word14 = userString;
                break;
            case 15:
                eu_consent_Helper.ans_img15 = i;
                eu_consent_Helper.cu_word15 = st;
                eu_consent_Helper.ur_word15 = userString;
                break;
            case 16:
                eu_consent_Helper.ans_img16 = i;
                eu_consent_Helper.cu_word16 = st;
                eu_consent_Helper.ur_word16 = userString;
                break;
            case 17:
                eu_consent_Helper.ans_img17 = i;
                eu_consent_Helper.cu_word17 = st;
                eu_consent_Helper.ur_word17 = userString;
                break;
            case 18:
                eu_consent_Helper.ans_img18 = i;
                eu_consent_Helper.cu_word18 = st;
                eu_consent_Helper.ur_word18 = userString;
                break;
            case 19:
                eu_consent_Helper.ans_img19 = i;
                eu_consent_Helper.cu_word19 = st;
                eu_consent_Helper.ur_word19 = userString;
                break;
            case 20:
                eu_consent_Helper.ans_img20 = i;
                eu_consent_Helper.cu_word20 = st;
                eu_consent_Helper.ur_word20 = userString;
                break;
            case 21:
                eu_consent_Helper.ans_img21 = i;
                eu_consent_Helper.cu_word21 = st;
                eu_consent_Helper.ur_word21 = userString;
                break;
            case 22:
                eu_consent_Helper.ans_img22 = i;
                eu_consent_Helper.cu_word22 = st;
                eu_consent_Helper.ur_word22 = userString;
                break;
            case 23:
                eu_consent_Helper.ans_img23 = i;
                eu_consent_Helper.cu_word23 = st;
                eu_consent_Helper.ur_word23 = userString;
                break;
            case 24:
                eu_consent_Helper.ans_img24 = i;
                eu_consent_Helper.cu_word24 = st;
                eu_consent_Helper.ur_word24 = userString;
                break;
            case 25:
                eu_consent_Helper.ans_img25 = i;
                eu_consent_Helper.cu_word25 = st;
                eu_consent_Helper.ur_word25 = userString;
                break;
        }
    }

    public final void Unlock_Level(int correctWords) {
        // Cleared first, so it stays 0 unless a threshold below is met.
        eu_consent_Helper.Next_Level_On = 0;

        // Level n from 1 to 15 needs n + 5 correct phrases. Reaching it sets Next_Level_On, stores
        // the count under HARD_S_n and sets HARD(n+1) to 1. For example, level 3 with 8 correct
        // stores HARD_S_3 = 8 and HARD4 = 1. Level numbers without a case change nothing.
        switch (eu_consent_Helper.Current_HARD_Level) {
            case 1:

                if (correctWords >= 6) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_1", correctWords);
                    editor.putInt("HARD2", 1);
                    // commit writes synchronously on the calling thread; since updateScore calls
                    // this after every word, the write repeats while the threshold stays met.
                    editor.commit();
                }
                break;
            case 2:
                if (correctWords >= 7) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_2", correctWords);
                    editor.putInt("HARD3", 1);
                    editor.commit();
                }
                break;
            case 3:
                if (correctWords >= 8) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_3", correctWords);
                    editor.putInt("HARD4", 1);
                    editor.commit();
                }

                break;
            case 4:
                if (correctWords >= 9) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_4", correctWords);
                    editor.putInt("HARD5", 1);
                    editor.commit();
                }

                break;
            case 5:
                if (correctWords >= 10) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_5", correctWords);
                    editor.putInt("HARD6", 1);
                    editor.commit();
                }

                break;
            case 6:
                if (correctWords >= 11) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_6", correctWords);
                    editor.putInt("HARD7", 1);
                    editor.commit();
                }

                break;
            case 7:
                if (correctWords >= 12) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_7", correctWords);
                    editor.putInt("HARD8", 1);
                    editor.commit();
                }

                break;
            case 8:
                if (correctWords >= 13) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_8", correctWords);
                    editor.putInt("HARD9", 1);
                    editor.commit();
                }

                break;
            case 9:
                if (correctWords >= 14) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_9", correctWords);
                    editor.putInt("HARD10", 1);
                    editor.commit();
                }

                break;
            case 10:
                if (correctWords >= 15) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_10", correctWords);
                    editor.putInt("HARD11", 1);
                    editor.commit();
                }

                break;
            case 11:
                if (correctWords >= 16) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_11", correctWords);
                    editor.putInt("HARD12", 1);
                    editor.commit();
                }

                break;
            case 12:
                if (correctWords >= 17) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_12", correctWords);
                    editor.putInt("HARD13", 1);
                    editor.commit();
                }

                break;
            case 13:
                if (correctWords >= 18) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_13", correctWords);
                    editor.putInt("HARD14", 1);
                    editor.commit();
                }

                break;
            case 14:
                if (correctWords >= 19) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_14", correctWords);
                    editor.putInt("HARD15", 1);
                    editor.commit();
                }

                break;
            case 15:
                if (correctWords >= 20) {
                    eu_consent_Helper.Next_Level_On = 1;
                    editor = share.edit();
                    editor.putInt("HARD_S_15", correctWords);
                    editor.putInt("HARD16", 1);
                    editor.commit();
                }

                break;
            case 16:
                // Level 16 has no next level to unlock. Its count is stored with no threshold
                // check, and Next_Level_On stays 0.
                editor = share.edit();
                editor.putInt("HARD_S_16", correctWords);
                editor.commit();
                break;
        }
    }


    /**
     * Applies one size to the score, timer and paragraph views; the input field and counter keep
     * their layout size. A null or unknown name throws IllegalArgumentException.
     */
    public final void setUpTextSize(String textSize) {
        if (textSize == null) {
            throw new IllegalArgumentException("textSize is null");
        } else if (textSize.equals("Small")) {
            scoreView.setTextSize(textSizeSmall);
            timerView.setTextSize(textSizeSmall);
            paragraphView.setTextSize(textSizeSmall);
        } else if (textSize.equals("Medium")) {
            scoreView.setTextSize(textSizeMedium);
            timerView.setTextSize(textSizeMedium);
            paragraphView.setTextSize(textSizeMedium);
        } else if (textSize.equals("Large")) {
            scoreView.setTextSize(textSizeLarge);
            timerView.setTextSize(textSizeLarge);
            paragraphView.setTextSize(textSizeLarge);
        } else {
            throw new IllegalArgumentException("Bad text size " + textSize);
        }
    }

    // Catches backspace key presses to step back to the previous word
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Only the key-up is intercepted, so the key-down has already reached the input field.
        // Returning true stops the up event from being dispatched further.
        if (event.getAction() == KeyEvent.ACTION_UP && isValidDelete(event.getKeyCode())) {

            // A count above numWordsTotal is only stepped back; no node or field changes.
            if(numWordsTyped > numWordsTotal){
                numWordsTyped--;

            } else if (numWordsTyped == numWordsTotal) {
                // set the text of the input field to that of the last word user was editing
                inputField.setText(wordList.get(--numWordsTyped).getUserWord());
                // move the cursor to the end of the text box
                inputField.setSelection(wordList.get(numWordsTyped).getUserWord().length());
                // The last word's node is not reset in this branch, so it stays as typed in the
                // paragraph until it is submitted again.
                updateParagraphText();

            }   else {
                // reset the current word and go back to the previous one
                wordList.get(numWordsTyped--).resetWordNode();
                // set the text of the input field to that of the last word user was editing
                inputField.setText(wordList.get(numWordsTyped).getUserWord());
                // move the cursor to the end of the text box
                inputField.setSelection(wordList.get(numWordsTyped).getUserWord().length());
                // Mid-phrase, the node at the old index, not yet typed, is reset and the previous
                // word's text returns to the field for editing. For example, with 3 words and 2
                // typed, delete resets node 2 and loads node 1.
                updateParagraphText();
            }
            // Event was consumed
            return true;
        }
        // Event was not consumed
        return super.dispatchKeyEvent(event);
    }

    /**
     * Mid-phrase, a delete steps back only when the answer field is empty and there is a
     * previous word. Once all words are typed, any delete after the first word qualifies.
     */
    public final boolean isValidDelete(int keyCode) {
        if(numWordsTyped < numWordsTotal){
            return keyCode == KeyEvent.KEYCODE_DEL && numWordsTyped > 0 && inputField.getText().toString().length() == 0;
        }
        // all words have been typed
        else {
            return keyCode == KeyEvent.KEYCODE_DEL && numWordsTyped > 0;
        }
    }

    /**
     * Sends the text to the speech object held in eu_consent_Helper; both the speak_again button
     * and each new phrase come through here.
     */
    public void speakOut(String text) {

        eu_consent_Helper.tts.speak(text);

    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Assigned after super.onResume; an exception from either is caught and dropped.
            activity = this;
        } catch (Exception e) {
            e.toString();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field lets go of this screen once it is gone.
        if (activity == this) activity = null;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; BackScreen then also calls finish and
        // turns off the exit animation.
        super.onBackPressed();
        BackScreen();
    }

    public void BackScreen(){
        finish();
        // Passing 0 for both animations closes the screen without a transition.
        overridePendingTransition(0,0);
    }

}
