/*
 * Shows the words-per-minute score read once from AppHelper.Para_Mode_WordsIndex_plus when the
 * screen opens, so a later change to that value is not shown, and closes on back.
 */
package com.ixvodor.hearspell;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TypingOverActivity extends AppCompatActivity {
    public TextView txt_wpm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_typing_over);
        txt_wpm=findViewById(R.id.txt_wpm);
        txt_wpm.setText("Your Score : "+ AppHelper.Para_Mode_WordsIndex_plus+" wpm");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
