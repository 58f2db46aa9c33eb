/*
 * Sets up the launcher screen's three buttons. Each button gets the shared press effect and a
 * click that records its difficulty before opening the matching level list.
 */
package com.ixvodor.hearspell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Launcher: Easy, Medium and Hard set eu_consent_Helper.Current_Level to 1, 2 or 3 and open that
 * difficulty's level list.
 */
public class MainActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Set_Button(R.id.btn_easy, 1, LevelSelection_Easy.class);
        Set_Button(R.id.btn_medium, 2, LevelSelection_Medium.class);
        Set_Button(R.id.btn_hard, 3, LevelSelection_Hard.class);
    }

    /**
     * The listener captures level and levels, so one method serves all three buttons. The number
     * is stored before startActivity, so it is already in place when the started screen runs.
     */
    public final void Set_Button(int id, final int level, final Class<? extends Activity> levels) {
        View button = findViewById(id);
        LevelSelection_Hard.buttonEffect(button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                eu_consent_Helper.Current_Level = level;
                startActivity(new Intent(MainActivity.this, levels));
            }
        });
    }
}
