/*
 * Builds and drives a level-select screen for sixteen medium levels. onCreate inflates the layout,
 * caches every view and hides all level labels, all score texts and img_s1. Each onResume then
 * calls SetUi, which rereads unlock flags and scores from the app's default SharedPreferences and
 * reveals the label and "score/25" text of each unlocked level while hiding its image. onResume
 * next calls SetClickEvent to install the tile listeners. A tap on an unlocked tile records the
 * level number in eu_consent_Helper.Current_MED_Level and opens TapMediumActivity, and a tap on a
 * locked tile shows a toast. The back icon and the system back both close the screen with no
 * transition animation.
 */
package com.ixvodor.hearspell;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

public class LevelSelection_Medium extends Activity
{
    public ImageView back_img;
    /**
     * Set to this instance on every resume, so it holds the most recently resumed screen of this
     * class, not necessarily one still on screen; it is cleared when that one is destroyed.
     */
    public static Activity activity;
    /**
     * The sixteen tappable tiles. Tile n passes the number n to Next_Page, so the layout ids and
     * the numbers in SetClickEvent must stay in step.
     */
    public RelativeLayout rel_s1,rel_s2,rel_s3,rel_s4,rel_s5,rel_s6,rel_s7, rel_s8, rel_s9,rel_s10,rel_s11,rel_s12,rel_s13,rel_s14,rel_s15,rel_s16;

    /**
     * Level labels. onCreate hides them all, and SetUi only ever makes them visible, so a label
     * stays shown for the life of this screen once its level has been seen as unlocked.
     */
    public TextView level_txt1, level_txt2, level_txt3, level_txt4, level_txt5, level_txt6, level_txt7, level_txt8, level_txt9;
    public TextView level_txt10, level_txt11, level_txt12,level_txt13,level_txt14,level_txt15,level_txt16;

    /**
     * Score texts, hidden in onCreate and filled in by SetUi as "<score>/25" for unlocked levels
     * only.
     */
    public TextView level_score1, level_score2, level_score3, level_score4, level_score5, level_score6, level_score7, level_score8, level_score9;
    public TextView level_score10, level_score11, level_score12,level_score13,level_score14,level_score15,level_score16;

    /**
     * Unlock flags copied from preferences by SetUi. Only the exact value 1 counts as unlocked in
     * both SetUi and the click listeners, so 0, a missing key or any other number leaves a level
     * locked.
     */
    public int MEDIUM1, MEDIUM2, MEDIUM3, MEDIUM4, MEDIUM5, MEDIUM6, MEDIUM7, MEDIUM8, MEDIUM9, MEDIUM10;
    public int MEDIUM11, MEDIUM12,MEDIUM13,MEDIUM14,MEDIUM15,MEDIUM16;

    /**
     * Per-level scores copied from preferences, defaulting to 0. They are shown as stored, with no
     * clamping to the 25 in the display text.
     */
    public int MEDIUM_S_1, MEDIUM_S_2, MEDIUM_S_3, MEDIUM_S_4, MEDIUM_S_5, MEDIUM_S_6, MEDIUM_S_7, MEDIUM_S_8, MEDIUM_S_9;
    public int MEDIUM_S_10, MEDIUM_S_11, MEDIUM_S_12,MEDIUM_S_13,MEDIUM_S_14,MEDIUM_S_15,MEDIUM_S_16;

    /**
     * Per-level images. SetUi hides each one whose level is unlocked; only img_s1 is hidden as
     * early as onCreate.
     */
    public ImageView img_s1, img_s2, img_s3, img_s4, img_s5, img_s6, img_s7, img_s8, img_s9, img_s10;
    public ImageView img_s11, img_s12,img_s13,img_s14,img_s15,img_s16;

    /**
     * Default shared preferences, set in onCreate and read on every SetUi call. Any other code
     * that writes the MEDIUMn and MEDIUM_S_n keys into the same default file changes what this
     * screen shows.
     */
    public SharedPreferences share;

    /**
     * Runs before onResume, so every view field is assigned here before SetUi or SetClickEvent
     * touches it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.level_sel_medium);
        // Uses the application context, so this is the same default preferences file that any
        // other part of the app opens through getDefaultSharedPreferences.
        share = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        rel_s1 = findViewById(R.id.rel_s1);
        rel_s2 = findViewById(R.id.rel_s2);
        rel_s3 = findViewById(R.id.rel_s3);
        rel_s4 = findViewById(R.id.rel_s4);
        rel_s5 = findViewById(R.id.rel_s5);
        rel_s6 = findViewById(R.id.rel_s6);
        rel_s7 = findViewById(R.id.rel_s7);
        rel_s8 = findViewById(R.id.rel_s8);
        rel_s9 = findViewById(R.id.rel_s9);
        rel_s10 = findViewById(R.id.rel_s10);
        rel_s11= findViewById(R.id.rel_s11);
        rel_s12 = findViewById(R.id.rel_s12);
        rel_s13 = findViewById(R.id.rel_s13);
        rel_s14 = findViewById(R.id.rel_s14);
        rel_s15 = findViewById(R.id.rel_s15);
        rel_s16 = findViewById(R.id.rel_s16);

        level_txt1 = findViewById(R.id.level_txt1);
        level_txt2 = findViewById(R.id.level_txt2);
        level_txt3 = findViewById(R.id.level_txt3);
        level_txt4 = findViewById(R.id.level_txt4);
        level_txt5 = findViewById(R.id.level_txt5);
        level_txt6 = findViewById(R.id.level_txt6);
        level_txt7 = findViewById(R.id.level_txt7);
        level_txt8 = findViewById(R.id.level_txt8);
        level_txt9 = findViewById(R.id.level_txt9);
        level_txt10 = findViewById(R.id.level_txt10);
        level_txt11 = findViewById(R.id.level_txt11);
        level_txt12 = findViewById(R.id.level_txt12);
        level_txt13 = findViewById(R.id.level_txt13);
        level_txt14 = findViewById(R.id.level_txt14);
        level_txt15 = findViewById(R.id.level_txt15);
        level_txt16 = findViewById(R.id.level_txt16);

        level_score1 = findViewById(R.id.level_score1);
        level_score2 = findViewById(R.id.level_score2);
        level_score3 = findViewById(R.id.level_score3);
        level_score4 = findViewById(R.id.level_score4);
        level_score5 = findViewById(R.id.level_score5);
        level_score6 = findViewById(R.id.level_score6);
        level_score7 = findViewById(R.id.level_score7);
        level_score8 = findViewById(R.id.level_score8);
        level_score9 = findViewById(R.id.level_score9);
        level_score10 = findViewById(R.id.level_score10);
        level_score11 = findViewById(R.id.level_score11);
        level_score12 = findViewById(R.id.level_score12);
        level_score13 = findViewById(R.id.level_score13);
        level_score14 = findViewById(R.id.level_score14);
        level_score15 = findViewById(R.id.level_score15);
        level_score16 = findViewById(R.id.level_score16);

        // Starts every label and score text hidden, because SetUi only switches visible the ones
        // whose level is unlocked.
        level_txt1.setVisibility(View.GONE);
        level_txt2.setVisibility(View.GONE);
        level_txt3.setVisibility(View.GONE);
        level_txt4.setVisibility(View.GONE);
        level_txt5.setVisibility(View.GONE);
        level_txt6.setVisibility(View.GONE);
        level_txt7.setVisibility(View.GONE);
        level_txt8.setVisibility(View.GONE);
        level_txt9.setVisibility(View.GONE);
        level_txt10.setVisibility(View.GONE);
        level_txt11.setVisibility(View.GONE);
        level_txt12.setVisibility(View.GONE);
        level_txt13.setVisibility(View.GONE);
        level_txt14.setVisibility(View.GONE);
        level_txt15.setVisibility(View.GONE);
        level_txt16.setVisibility(View.GONE);

        level_score1.setVisibility(View.GONE);
        level_score2.setVisibility(View.GONE);
        level_score3.setVisibility(View.GONE);
        level_score4.setVisibility(View.GONE);
        level_score5.setVisibility(View.GONE);
        level_score6.setVisibility(View.GONE);
        level_score7.setVisibility(View.GONE);
        level_score8.setVisibility(View.GONE);
        level_score9.setVisibility(View.GONE);
        level_score10.setVisibility(View.GONE);
        level_score11.setVisibility(View.GONE);
        level_score12.setVisibility(View.GONE);
        level_score13.setVisibility(View.GONE);
        level_score14.setVisibility(View.GONE);
        level_score15.setVisibility(View.GONE);
        level_score16.setVisibility(View.GONE);

        // img_s1 is hidden at once, which matches MEDIUM1 defaulting to 1. It stays hidden even if
        // a stored MEDIUM1 is not 1, because SetUi never shows an image again.
        img_s1 = findViewById(R.id.img_s1);
        img_s1.setVisibility(View.GONE);
        img_s2 = findViewById(R.id.img_s2);
        img_s3 = findViewById(R.id.img_s3);
        img_s4 = findViewById(R.id.img_s4);
        img_s5 = findViewById(R.id.img_s5);
        img_s6 = findViewById(R.id.img_s6);
        img_s7 = findViewById(R.id.img_s7);
        img_s8 = findViewById(R.id.img_s8);
        img_s9 = findViewById(R.id.img_s9);
        img_s10 = findViewById(R.id.img_s10);
        img_s11 = findViewById(R.id.img_s11);
        img_s12 = findViewById(R.id.img_s12);
        img_s13 = findViewById(R.id.img_s13);
        img_s14 = findViewById(R.id.img_s14);
        img_s15 = findViewById(R.id.img_s15);
        img_s16 = findViewById(R.id.img_s16);

        back_img = findViewById(R.id.back_img);
        // The back icon goes through onBackPressed, so it closes the screen the same way the
        // system back does.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Rereads all 32 preference keys on every call, so progress saved while a level was open
     * appears when this screen resumes. For example, with MEDIUM3 = 1 and MEDIUM_S_3 = 18, tile 3
     * shows its label and "18/25" and img_s3 is hidden. With MEDIUM4 = 0, tile 4 is left exactly
     * as it was.
     */
    public final void SetUi()
    {
        // Level 1 is the only one that defaults to unlocked, so a fresh install can open it before
        // anything has been written.
        MEDIUM1 = share.getInt("MEDIUM1", 1);
        MEDIUM2 = share.getInt("MEDIUM2", 0);
        MEDIUM3 = share.getInt("MEDIUM3", 0);
        MEDIUM4 = share.getInt("MEDIUM4", 0);
        MEDIUM5 = share.getInt("MEDIUM5", 0);
        MEDIUM6 =share.getInt("MEDIUM6", 0);
        MEDIUM7 = share.getInt("MEDIUM7", 0);
        MEDIUM8 = share.getInt("MEDIUM8", 0);
        MEDIUM9= share.getInt("MEDIUM9", 0);
        MEDIUM10 = share.getInt("MEDIUM10", 0);
        MEDIUM11 = share.getInt("MEDIUM11", 0);
        MEDIUM12 = share.getInt("MEDIUM12", 0);
        MEDIUM13 = share.getInt("MEDIUM13", 0);
        MEDIUM14 = share.getInt("MEDIUM14", 0);
        MEDIUM15 = share.getInt("MEDIUM15", 0);
        MEDIUM16 = share.getInt("MEDIUM16", 0);



        // Scores default to 0, so an unlocked level with no saved score shows "0/25".
        MEDIUM_S_1 = share.getInt("MEDIUM_S_1", 0);
        MEDIUM_S_2 = share.getInt("MEDIUM_S_2", 0);
        MEDIUM_S_3 = share.getInt("MEDIUM_S_3", 0);
        MEDIUM_S_4 = share.getInt("MEDIUM_S_4", 0);
        MEDIUM_S_5 = share.getInt("MEDIUM_S_5", 0);
        MEDIUM_S_6 = share.getInt("MEDIUM_S_6", 0);
        MEDIUM_S_7 = share.getInt("MEDIUM_S_7", 0);
        MEDIUM_S_8 = share.getInt("MEDIUM_S_8", 0);
        MEDIUM_S_9 = share.getInt("MEDIUM_S_9", 0);
        MEDIUM_S_10 = share.getInt("MEDIUM_S_10", 0);
        MEDIUM_S_11 = share.getInt("MEDIUM_S_11", 0);
        MEDIUM_S_12 = share.getInt("MEDIUM_S_12", 0);
        MEDIUM_S_13 = share.getInt("MEDIUM_S_13", 0);
        MEDIUM_S_14 = share.getInt("MEDIUM_S_14", 0);
        MEDIUM_S_15 = share.getInt("MEDIUM_S_15", 0);
        MEDIUM_S_16 = share.getInt("MEDIUM_S_16", 0);


        // Each block only turns views on or off in one direction. A level that is later stored as
        // locked keeps the views already shown, and its image is not shown again.
        if(MEDIUM1==1)
        {
            level_txt1.setVisibility(View.VISIBLE);
            level_score1.setVisibility(View.VISIBLE);
            level_score1.setText(String.valueOf(MEDIUM_S_1)+"/25");
            img_s1.setVisibility(View.GONE);
        }
        if(MEDIUM2==1)
        {
            level_txt2.setVisibility(View.VISIBLE);
            level_score2.setVisibility(View.VISIBLE);
            level_score2.setText(String.valueOf(MEDIUM_S_2)+"/25");
            img_s2.setVisibility(View.GONE);
        }
        if(MEDIUM3==1)
        {
            level_txt3.setVisibility(View.VISIBLE);
            level_score3.setVisibility(View.VISIBLE);
            level_score3.setText(String.valueOf(MEDIUM_S_3)+"/25");
            img_s3.setVisibility(View.GONE);
        }
        if(MEDIUM4==1)
        {
            level_txt4.setVisibility(View.VISIBLE);
            level_score4.setVisibility(View.VISIBLE);
            level_score4.setText(String.valueOf(MEDIUM_S_4)+"/25");
            img_s4.setVisibility(View.GONE);
        }
        if(MEDIUM5==1)
        {
            level_txt5.setVisibility(View.VISIBLE);
            level_score5.setVisibility(View.VISIBLE);
            level_score5.setText(String.valueOf(MEDIUM_S_5)+"/25");
            img_s5.setVisibility(View.GONE);
        }
        if(MEDIUM6==1)
        {
            level_txt6.setVisibility(View.VISIBLE);
            level_score6.setVisibility(View.VISIBLE);
            level_score6.setText(String.valueOf(MEDIUM_S_6)+"/25");
            img_s6.setVisibility(View.GONE);
        }
        if(MEDIUM7==1)
        {
            level_txt7.setVisibility(View.VISIBLE);
            level_score7.setVisibility(View.VISIBLE);
            level_score7.setText(String.valueOf(MEDIUM_S_7)+"/25");
            img_s7.setVisibility(View.GONE);
        }
        if(MEDIUM8==1)
        {
            level_txt8.setVisibility(View.VISIBLE);
            level_score8.setVisibility(View.VISIBLE);
            level_score8.setText(String.valueOf(MEDIUM_S_8)+"/25");
            img_s8.setVisibility(View.GONE);
        }
        if(MEDIUM9==1)
        {
            level_txt9.setVisibility(View.VISIBLE);
            level_score9.setVisibility(View.VISIBLE);
            level_score9.setText(String.valueOf(MEDIUM_S_9)+"/25");
            img_s9.setVisibility(View.GONE);
        }
        if(MEDIUM10==1)
        {
            level_txt10.setVisibility(View.VISIBLE);
            level_score10.setVisibility(View.VISIBLE);
            level_score10.setText(String.valueOf(MEDIUM_S_10)+"/25");
            img_s10.setVisibility(View.GONE);
        }
        if(MEDIUM11==1)
        {
            level_txt11.setVisibility(View.VISIBLE);
            level_score11.setVisibility(View.VISIBLE);
            level_score11.setText(String.valueOf(MEDIUM_S_11)+"/25");
            img_s11.setVisibility(View.GONE);
        }
        if(MEDIUM12==1)
        {
            level_txt12.setVisibility(View.VISIBLE);
            level_score12.setVisibility(View.VISIBLE);
            level_score12.setText(String.valueOf(MEDIUM_S_12)+"/25");
            img_s12.setVisibility(View.GONE);
        }

        if(MEDIUM13==1)
        {
            level_txt13.setVisibility(View.VISIBLE);
            level_score13.setVisibility(View.VISIBLE);
            level_score13.setText(String.valueOf(MEDIUM_S_13)+"/25");
            img_s13.setVisibility(View.GONE);
        }

        if(MEDIUM14==1)
        {
            level_txt14.setVisibility(View.VISIBLE);
            level_score14.setVisibility(View.VISIBLE);
            level_score14.setText(String.valueOf(MEDIUM_S_14)+"/25");
            img_s14.setVisibility(View.GONE);
        }

        if(MEDIUM15==1)
        {
            level_txt15.setVisibility(View.VISIBLE);
            level_score15.setVisibility(View.VISIBLE);
            level_score15.setText(String.valueOf(MEDIUM_S_15)+"/25");
            img_s15.setVisibility(View.GONE);
        }
        if(MEDIUM16==1)
        {
            level_txt16.setVisibility(View.VISIBLE);
            level_score16.setVisibility(View.VISIBLE);
            level_score16.setText(String.valueOf(MEDIUM_S_16)+"/25");
            img_s16.setVisibility(View.GONE);
        }

    }
    /**
     * Each listener reads its MEDIUMn field when it is tapped, not when it is registered, so the
     * result follows the latest SetUi. Calling this on every resume replaces the earlier listener
     * on each tile, because setOnClickListener keeps only one.
     */
    public final void SetClickEvent()
    {
        rel_s1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // For example, with MEDIUM1 = 1 this opens level 1. With any other value the
                // player gets a toast and stays on this screen.
                if(MEDIUM1 ==1)
                {
                    Next_Page(1);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM2 ==1)
                {
                    Next_Page(2);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above level", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rel_s3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM3 ==1)
                {
                    Next_Page(3);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM4 ==1)
                {
                    Next_Page(4);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s5.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM5 ==1)
                {
                    Next_Page(5);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s6.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM6 ==1)
                {
                    Next_Page(6);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s7.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM7 ==1)
                {
                    Next_Page(7);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s8.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM8 ==1)
                {
                    Next_Page(8);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s9.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM9 ==1)
                {
                    Next_Page(9);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s10.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM10 ==1)
                {
                    Next_Page(10);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s11.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM11 ==1)
                {
                    Next_Page(11);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s12.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM12 ==1)
                {
                    Next_Page(12);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s13.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM13 ==1)
                {
                    Next_Page(13);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s14.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM14 ==1)
                {
                    Next_Page(14);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s15.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM15 ==1)
                {
                    Next_Page(15);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rel_s16.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                if(MEDIUM16 ==1)
                {
                    Next_Page(16);
                }
                else
                {
                    Toast.makeText(LevelSelection_Medium.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }


    /**
     * Records the chosen level (1 to 16) in a static field on eu_consent_Helper, then starts
     * TapMediumActivity. This screen is not finished here, so when the user comes back onResume
     * runs SetUi again and refreshes the tiles.
     */
    public void Next_Page(int level)
    {
        eu_consent_Helper.Current_MED_Level=level;
        Intent i = new Intent(LevelSelection_Medium.this, TapMediumActivity.class);
        startActivity(i);
    }

    /**
     * Everything runs inside one try block. If SetUi throws, for example a ClassCastException from
     * getInt when a key holds a non-int value, SetClickEvent and the assignment to activity are
     * skipped and the exception is swallowed. The tiles then keep the listeners from the previous
     * resume, or have none on the first resume.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            SetUi();
            SetClickEvent();
            // Set only after SetUi and SetClickEvent both complete without throwing.
            activity = this;

        } catch (Exception e) {
            e.toString();

        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The static field lets go of this screen once it is gone.
        if (activity == this) activity = null;
    }

    /**
     * Does not call super. Back always goes through BackScreen so that the exit animation is
     * suppressed.
     */
    @Override
    public void onBackPressed()
    {
        BackScreen();
    }

    /**
     * overridePendingTransition(0, 0) must run right after finish() so that it applies to the
     * closing transition, removing the exit animation.
     */
    public final void BackScreen()
    {
        finish();
        overridePendingTransition(0, 0);
    }
}
