/*
 * Runs one round of a listen-and-spell game in which a phrase is spoken aloud and the player types
 * its words one at a time. The next button calls Check_Answer, which scores the typed word against
 * the word's node, redraws the colored paragraph and advances numWordsTyped. Once every word is
 * checked, the next check calls resetGame, and setUpGame loads and speaks a new phrase. Each
 * phrase's result goes into numbered static slots on eu_consent_Helper, and level unlocks are
 * written to default shared preferences. After 25 phrases the round hands over to ResultActivity,
 * and backspace on an empty field steps back one word.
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

public class TapMediumActivity  extends Activity {
    public Activity MyActivity;
    public Context mContext;
    public boolean capitalize;
    public TextView listenspell_txt,level_txt,level_view;
    public TextView char_count;
    public ImageView speak_again, next_img;
    public TextView paragraphView;
    public EditText inputField;
    public TextView scoreView;
    public TextView timerView;
    /**
     * Points go up and down as words are checked; its upper limit is reset to the word count of
     * each new phrase.
     */
    public ScoreSystem score = new ScoreSystem();
    public int maxWordLength = 20;
    /**
     * Holds one node per whitespace-separated word of the current phrase. buildCorrectWordList
     * only appends, so the list must be cleared before a new phrase is built.
     */
    public List<WordNode> wordList = new ArrayList<>();
    /**
     * numWordsTotal is the word count of the current phrase and numWordsTotalChar its full length
     * with spaces; being static, they are shared by every instance of this activity.
     */
    public static int numWordsTotal,numWordsTotalChar;
    /**
     * Index of the next word to check, from 0 up to numWordsTotal; Check_Answer raises it and
     * backspace lowers it.
     */
    public static int numWordsTyped;
    public String mPhrase = null;
    public ParaGetterMed paraGetterMed;
    public String para;
    public String Speech_txt;
    /**
     * Counts phrases started in this round, starting at 1. It picks the eu_consent_Helper slot in
     * Save_Val_Result and ends the round once it passes 25.
     */
    public int total_word_toplay;
    /**
     * Set by updateScore and read by the next setUpGame to judge the phrase just finished; it
     * starts false, so the first call shows no toast.
     */
    public boolean right_ans;
    public boolean isRunning = false;

    /**
     * Default preferences that hold level scores and unlock flags; the text size comes from the
     * separate "prefs" file read in onCreate.
     */
    public static SharedPreferences share;
    public static SharedPreferences.Editor editor;
    /**
     * correctWords counts phrases with every word right; ans_mark is the 0 or 1 mark last passed
     * to Save_Val_Result.
     */
    public int ans_mark,correctWords = 0;
    public int incorrectWords = 0;
    public boolean running_Activity;

    public final float textSizeSmall = 16.0f;
    public final float textSizeMedium = 20.0f;
    public final float textSizeLarge = 26.0f;
    public boolean is_rewarded=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tap);
        // The size defaults to Medium; any stored value other than Small, Medium or Large makes
        // setUpTextSize throw out of onCreate.
        SharedPreferences prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        String textSize = prefs.getString("text_size", "Medium");
        share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        MyActivity=this;
        mContext=this;
        running_Activity = true;
        scoreView = findViewById(R.id.score_view);
        paragraphView = findViewById(R.id.paragraph_view);
        timerView = findViewById(R.id.timer_view);
        char_count = findViewById(R.id.char_count);
        inputField = findViewById(R.id.input_view);
        listenspell_txt = findViewById(R.id.listenspell_txt);
        level_txt = findViewById(R.id.level_txt);
        level_view = findViewById(R.id.level_view);
        inputField.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arlrdbo.TTF"));
        char_count.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/arlrdbo.TTF"));
        level_txt.setText("Level " + String.valueOf(eu_consent_Helper.Current_MED_Level));
        speak_again = findViewById(R.id.speak_again);
        next_img = findViewById(R.id.next_img);

        // One blink animation is shared by the replay icon and its label.
        Animation animBlink = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blinking_animation);
        speak_again.startAnimation(animBlink);
        listenspell_txt.startAnimation(animBlink);


        speak_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replays the current phrase as often as the player taps.
                speakOut(para);
            }
        });

        // Must run after the views are found, because it sets sizes on scoreView, timerView and
        // paragraphView.
        setUpTextSize(textSize);
        // The phrase source must exist before setUpGame, which takes the first phrase from it,
        // builds wordList and speaks it.
        paraGetterMed = new ParaGetterMed(this);
        setUpGame();
        // wordList.size() equals numWordsTotal here, because setUpGame filled an empty list.
        score.set_upper_limit(wordList.size());


        char_count.setText(String.valueOf(numWordsTotalChar));
        numWordsTyped = 0;
        // buildParagraph returns an empty string until the first node reports isTyped, so the
        // paragraph stays blank until a word is checked.
        WordNode currentNode = wordList.get(0);
        currentNode.updateUserWord("", false);
        updateParagraphText();
        // This first call already writes slot 1 through Save_Val_Result, before any word is
        // checked.
        updateScore(para, inputField.getText().toString());

        next_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is checked once now and, once every word is used, again after 500 ms,
                // which starts the next phrase.
                Check_Answer(inputField.getText().toString().trim());
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (numWordsTyped >= numWordsTotal)
                            Check_Answer(inputField.getText().toString().trim());
                    }
                }, 500);

            }
        });

        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows how many characters are left. For example, with an 11-character phrase and
                // 4 typed it shows 7; longer input shows 0 instead of a negative number.
                if (inputField.getText().toString().length() <= numWordsTotalChar) {
                    char_count.setText(String.valueOf(numWordsTotalChar - editable.length()));
                } else {
                    char_count.setText("0");
                }
            }

        });
    }//End of onCreate

    /**
     * Loads the next phrase. The paragraph and list are cleared first so the new words do not pile
     * onto the old ones, and the counter goes back to the first word.
     */
    public void resetGame() {
        paragraphView.setText("");
        wordList.clear();
        setUpGame();
        score.set_upper_limit(wordList.size());
        char_count.setText(String.valueOf(numWordsTotalChar));
        numWordsTyped = 0;
    }

    /**
     * Checks userWord against the node at numWordsTyped and records it there. If every word is
     * already checked, the call starts the next phrase instead. Any exception ends the call at the
     * point where it was thrown.
     */
    public void Check_Answer(String userWord) {
        try {

            if (numWordsTyped >= numWordsTotal) {
                resetGame();
                return;
            }
            WordNode currentNode = wordList.get(numWordsTyped);
            String correctWord = currentNode.getCorrectWord();
            int userWordLength = userWord.length();
            // Empty input skips the word, which counts as wrong with an empty answer.
            if (userWordLength == 0) {
                currentNode.updateUserWord("", true);
                updateScore(para, "");
                updateParagraphText();
                numWordsTyped++;
                return;
            }
            // When capitalize is set, case is ignored, so "Cat" matches "cat".
            if (capitalize) {
                correctWord = correctWord.toLowerCase();
                userWord = userWord.toLowerCase();
            }
            // Worked case with answer "cat": "ca" subtracts points, "cut" ends in the matching t
            // and adds points, "cab" adds one mistake, and "cats" adds two.
            if (!userWord.equals(correctWord)) {
                // Score rules for a wrong word. Shorter than the answer: points are taken off.
                // Of the same length, if the last typed letter matches the answer at that position,
                // points are added; if not, or when longer, one mistake is counted. Being longer
                // than the answer adds another mistake.
                if (userWordLength < correctWord.length()) {
                    score.subtract_score();
                } else if (userWordLength == correctWord.length() && userWord.charAt(userWordLength - 1) == correctWord.charAt(userWordLength - 1)) {
                    score.add_score();
                } else {
                    score.add_mistake();
                }
                if (userWordLength > correctWord.length()) {
                    score.add_mistake();
                }
            }
            // The node is updated before updateScore, and numWordsTyped is raised after it, so
            // index numWordsTyped in updateScore is the word just checked.
            currentNode.updateUserWord(userWord.trim(),true);
            updateScore(para, inputField.getText().toString());
            updateParagraphText();
            numWordsTyped++;
            // Clearing the field fires afterTextChanged, which resets the counter to the full
            // phrase length.
            inputField.setText("");
            return;
        } catch (Exception e) {
            return;
        }
    }



    /**
     * Runs once per phrase. The counter goes up first, so the toast judges the phrase just
     * finished, using right_ans from the last updateScore.
     */
    public void setUpGame() {
        total_word_toplay = total_word_toplay + 1;
        if (right_ans) {
            Toast.makeText(this, "Right Answer!!!", Toast.LENGTH_SHORT).show();
            // correctWords depends on right_ans, which updateScore leaves true only when every
            // word of the phrase is right.
            correctWords=correctWords+1;
        } else {
            if (total_word_toplay != 1) {
                Toast.makeText(this, "Wrong Answer!!!", Toast.LENGTH_SHORT).show();
            }
        }
        level_view.setText(String.valueOf(total_word_toplay) +" / 25");
        scoreView.setText(String.valueOf(correctWords));

        // Reached on the 26th call, i.e. after 25 phrases; the round's score is stored and the
        // result screen replaces this one.
        if (total_word_toplay > 25) {
            // The round's end counts the last word too.
            eu_consent_Helper.Final_Score=correctWords;
            Unlock_Level(correctWords);
            startActivity(new Intent(this, ResultActivity.class));
            this.finish();
        } else {
            para = paraGetterMed.getRandomPara();
            mPhrase = para;
            buildCorrectWordList(mPhrase);
            // Spaces count, so "the red cat" gives 11.
            numWordsTotalChar = para.length();
            // Speaks the new phrase at once.
            speakOut(para);

        }
    }

    /**
     * Scanner.next splits on any run of whitespace, so "the  red cat" gives three nodes.
     * numWordsTotal is the whole list size, which is why the list must be empty beforehand.
     */
    public final void buildCorrectWordList(String mPhrase) {
        Scanner linescanner = new Scanner(mPhrase);
        while (linescanner.hasNext()) {
            String word = linescanner.next();
            WordNode node = new WordNode(word);
            wordList.add(node);
        }
        numWordsTotal = wordList.size();
        linescanner.close();
    }

    public void updateParagraphText() {
        // Speech_txt keeps the raw markup string, while the view shows it rendered by
        // Html.fromHtml.
        Speech_txt=buildParagraph(wordList);
        inputField.setHint("");
        paragraphView.setText(Html.fromHtml(buildParagraph(wordList)), TextView.BufferType.SPANNABLE);
    }

    /**
     * Joins the words into markup: checked words use getColoredIWord and the rest getColoredCWord,
     * ending with one trailing space. The loop runs to numWordsTotal, not wordList.size().
     */
    public String buildParagraph(List<WordNode> wordList) {
        StringBuilder builder = new StringBuilder();
        if (wordList.get(0).isTyped()) {
            builder.append(wordList.get(0).getColoredIWord());
            for (int i = 1; i < numWordsTotal; i++) {
                int last = i - 1;
                String last_User = wordList.get(last).getUserWord();
                String Last_Right = wordList.get(last).getCorrectWord();
                // A space goes before word i only if the previous answer is null or shorter than
                // its correct word, or word i is already checked. For example, "ca" given for
                // "cat" followed by an unchecked word gets a space, while a full-length answer
                // followed by an unchecked word does not.
                if (last_User == null || last_User.length() < Last_Right.length() || wordList.get(i).isTyped()) {
                    builder.append(" ");
                }
                if (wordList.get(i).isTyped()) {
                    builder.append(wordList.get(i).getColoredIWord());
                } else {
                    builder.append(wordList.get(i).getColoredCWord());
                }
            }
        } else {
            return"";
        }
        builder.append(" ");
        return builder.toString();
    }

    /**
     * The saved outcome for the current phrase is right only when every word in wordList is; one
     * wrong word clears right_ans for the rest of the loop. The para argument is passed along but
     * not used for storage, where this.para is used.
     */
    public void updateScore(String para, String _input) {
        right_ans=true;
        for (int ii = 0; ii < wordList.size(); ii++){
            if (wordList.get(ii).isCorrect()) {
                // Only the word just checked adds its score; earlier ones already did.
                if (ii == numWordsTyped)
                    score.add_word_score(wordList.get(ii).getCorrectWord().length());
                // The same slot is rewritten once per word, so in a three-word phrase the third
                // write decides; it stores 1 only if no earlier word cleared right_ans.
                ans_mark=right_ans ? 1 : 0;
                Save_Val_Result(ans_mark,this.para,para,_input);
            }else {
                ans_mark=0;
                right_ans=false;
                Save_Val_Result(0,this.para,para,_input);
            }
        }
        // The final score and unlock check run after every checked word, not only at the end of
        // the round.
        eu_consent_Helper.Final_Score=correctWords;
        Unlock_Level(correctWords);
    }


    /**
     * Writes the mark, the expected phrase and the typed text into the slot numbered by
     * total_word_toplay. Only counts 1 to 25 match a case, so the 26th phrase count at the end of
     * the round writes nothing.
     */
    public final void Save_Val_Result(int z, String c_word, String para, String u_word) {
        switch (total_word_toplay) {
            case 1:
                eu_consent_Helper.ans_img1=z;
                eu_consent_Helper.cu_word1=c_word;
                eu_consent_Helper.ur_word1=u_word;
                break;
            case 2:
                eu_consent_Helper.ans_img2=z;
                eu_consent_Helper.cu_word2=c_word;
                eu_consent_Helper.ur_word2=u_word;
                break;
            case 3:
                eu_consent_Helper.ans_img3=z;
                eu_consent_Helper.cu_word3=c_word;
                eu_consent_Helper.ur_word3=u_word;
                break;
            case 4:
                eu_consent_Helper.ans_img4=z;
                eu_consent_Helper.cu_word4=c_word;
                eu_consent_Helper.ur_word4=u_word;
                break;
            case 5:
                eu_consent_Helper.ans_img5=z;
                eu_consent_Helper.cu_word5=c_word;
                eu_consent_Helper.ur_word5=u_word;
                break;
            case 6:
                eu_consent_Helper.ans_img6=z;
                eu_consent_Helper.cu_word6=c_word;
                eu_consent_Helper.ur_word6=u_word;
                break;
            case 7:
                eu_consent_Helper.ans_img7=z;
                eu_consent_Helper.cu_word7=c_word;
                eu_consent_Helper.ur_word7=u_word;
                break;
            case 8:
                eu_consent_Helper.ans_img8=z;
                eu_consent_Helper.cu_word8=c_word;
                eu_consent_Helper.ur_word8=u_word;
                break;
            case 9:
                eu_consent_Helper.ans_img9=z;
                eu_consent_Helper.cu_word9=c_word;
                eu_consent_Helper.ur_word9=u_word;
                break;
            case 10:
                eu_consent_Helper.ans_img10=z;
                eu_consent_Helper.cu_word10=c_word;
                eu_consent_Helper.ur_word10=u_word;
                break;
            case 11:
                eu_consent_Helper.ans_img11=z;
                eu_consent_Helper.cu_word11=c_word;
                eu_consent_Helper.ur_word11=u_word;
                break;
            case 12:
                eu_consent_Helper.ans_img12=z;
                eu_consent_Helper.cu_word12=c_word;
                eu_consent_Helper.ur_word12=u_word;
                break;
            case 13:
                eu_consent_Helper.ans_img13=z;
                eu_consent_Helper.cu_word13=c_word;
                eu_consent_Helper.ur_word13=u_word;
                break;
            case 14:
                eu_consent_Helper.ans_img14=z;
                eu_consent_Helper.cu_word14=c_word;
                eu_consent_Helper.ur_word14=u_word;
                break;
            case 15:
                eu_consent_Helper.ans_img15=z;
                eu_consent_Helper.cu_word15=c_word;
                eu_consent_Helper.ur_word15=u_word;
                break;
            case 16:
                eu_consent_Helper.ans_img16=z;
                eu_consent_Helper.cu_word16=c_word;
                eu_consent_Helper.ur_word16=u_word;
                break;
            case 17:
                eu_consent_Helper.ans_img17=z;
                eu_consent_Helper.cu_word17=c_word;
                eu_consent_Helper.ur_word17=u_word;
                break;
            case 18:
                eu_consent_Helper.ans_img18=z;
                eu_consent_Helper.cu_word18=c_word;
                eu_consent_Helper.ur_word18=u_word;
                break;
            case 19:
                eu_consent_Helper.ans_img19=z;
                eu_consent_Helper.cu_word19=c_word;
                eu_consent_Helper.ur_word19=u_word;
                break;
            case 20:
                eu_consent_Helper.ans_img20=z;
                eu_consent_Helper.cu_word20=c_word;
                eu_consent_Helper.ur_word20=u_word;
                break;
            case 21:
                eu_consent_Helper.ans_img21=z;
                eu_consent_Helper.cu_word21=c_word;
                eu_consent_Helper.ur_word21=u_word;
                break;
            case 22:
                eu_consent_Helper.ans_img22=z;
                eu_consent_Helper.cu_word22=c_word;
                eu_consent_Helper.ur_word22=u_word;
                break;
            case 23:
                eu_consent_Helper.ans_img23=z;
                eu_consent_Helper.cu_word23=c_word;
                eu_consent_Helper.ur_word23=u_word;
                break;
            case 24:
                eu_consent_Helper.ans_img24=z;
                eu_consent_Helper.cu_word24=c_word;
                eu_consent_Helper.ur_word24=u_word;
                break;
            case 25:
                eu_consent_Helper.ans_img25=z;
                eu_consent_Helper.cu_word25=c_word;
                eu_consent_Helper.ur_word25=u_word;
                break;
        }
    }



    /**
     * Level n needs at least n + 5 correct phrases (level 1 needs 6, level 15 needs 20). Passing
     * records the score under MEDIUM_S_n and unlocks MEDIUMn+1. Level 16 skips the check and
     * always saves MEDIUM_S_16.
     */
    public final void Unlock_Level( int _st) {
        int level=eu_consent_Helper.Current_MED_Level;
        // Cleared first, so a failed check or an unknown level leaves it at 0.
        eu_consent_Helper.Next_Level_On=0;
        if (level != 16) {
            switch (level) {
                case 1:
                    if (_st >= 6) {
                        eu_consent_Helper.Next_Level_On=1;
                        // commit writes the changes to storage before it returns.
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_1", _st);
                        editor.putInt("MEDIUM2", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 2:
                    if (_st >= 7) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_2", _st);
                        editor.putInt("MEDIUM3", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 3:
                    if (_st >= 8) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_3", _st);
                        editor.putInt("MEDIUM4", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 4:
                    if (_st >= 9) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_4", _st);
                        editor.putInt("MEDIUM5", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 5:
                    if (_st >= 10) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_5", _st);
                        editor.putInt("MEDIUM6", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 6:
                    if (_st >= 11) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_6", _st);
                        editor.putInt("MEDIUM7", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 7:
                    if (_st >= 12) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_7", _st);
                        editor.putInt("MEDIUM8", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 8:
                    if (_st >= 13) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_8", _st);
                        editor.putInt("MEDIUM9", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 9:
                    if (_st >= 14) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_9", _st);
                        editor.putInt("MEDIUM10", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 10:
                    if (_st >= 15) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_10", _st);
                        editor.putInt("MEDIUM11", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 11:
                    if (_st >= 16) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_11", _st);
                        editor.putInt("MEDIUM12", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 12:
                    if (_st >= 17) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_12", _st);
                        editor.putInt("MEDIUM13", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 13:
                    if (_st >= 18) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_13", _st);
                        editor.putInt("MEDIUM14", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 14:
                    if (_st >= 19) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_14", _st);
                        editor.putInt("MEDIUM15", 1);
                        editor.commit();
                        return;
                    }
                    return;
                case 15:
                    if (_st >= 20) {
                        eu_consent_Helper.Next_Level_On=1;
                        editor = share.edit();
                        editor.putInt("MEDIUM_S_15", _st);
                        editor.putInt("MEDIUM16", 1);
                        editor.commit();
                        return;
                    }
                    return;
                // Levels outside 1 to 16 save nothing.
                default:
                    return;
            }
        }
        // Only level 16 reaches this point; it stores the score and unlocks nothing.
        editor = share.edit();
        editor.putInt("MEDIUM_S_16", _st);
        editor.commit();
    }



    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // overridePendingTransition(0, 0) turns off the exit animation.
        finish();
        overridePendingTransition(0, 0);
    }


    /**
     * Matching is exact and case-sensitive on "Small", "Medium" and "Large"; null or any other
     * string throws. Only the score, timer and paragraph views change size.
     */
    public final void setUpTextSize(String textSize) {
        if (textSize == null) {
            throw new IllegalArgumentException("textSize is null");
        }
        if (textSize.equals("Small")) {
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

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-up events that isValidDelete accepts are handled here; everything else,
        // including key-down for the same key, goes to normal dispatch.
        if (event.getAction() != KeyEvent.ACTION_UP || !isValidDelete(event.getKeyCode())) {
            return super.dispatchKeyEvent(event);
        }
        // Three cases follow. Past the end, the count only drops. At the end, the last answer goes
        // back into the field with the cursor after it. Mid-phrase, the current node is also reset
        // first. For example, with 3 words and 2 checked, backspace on an empty field resets node
        // 2, shows node 1's answer and sets the count to 1.
        if (numWordsTyped > numWordsTotal) {
            numWordsTyped--;
        } else if (numWordsTyped == numWordsTotal) {
            inputField.setText(this.wordList.get(numWordsTyped - 1).getUserWord());
            inputField.setSelection(wordList.get(numWordsTyped - 1).getUserWord().length());
            updateParagraphText();
            numWordsTyped--;
        } else {
            this.wordList.get(numWordsTyped).resetWordNode();
            inputField.setText(this.wordList.get(numWordsTyped - 1).getUserWord());
            inputField.setSelection(wordList.get(numWordsTyped - 1).getUserWord().length());
            updateParagraphText();
            numWordsTyped--;
        }
        // Returning true consumes the key, so the field does not also delete a character.
        return true;
    }


    /**
     * Mid-phrase, only backspace on an empty field with at least one word checked counts, so
     * backspace inside typed text edits normally. Once all words are checked, any backspace with
     * at least one word checked counts, whatever the field holds.
     */
    public final boolean isValidDelete(int keycode) {
        if (numWordsTyped < numWordsTotal) {
            if (keycode != KeyEvent.KEYCODE_DEL || numWordsTyped <= 0 || inputField.getText().toString().length() != 0) {
                return false;
            }
            return true;
        } else if (keycode == KeyEvent.KEYCODE_DEL && numWordsTyped > 0) {
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    public void speakOut(String para) {
        // Hands the text to the shared speech object on eu_consent_Helper; both setUpGame and the
        // replay icon come through here.
        eu_consent_Helper.tts.speak(para);
    }
}
