/*
 * Shows the hard-mode level grid of sixteen slots and lets the player open any slot that is
 * unlocked. onCreate binds the views and hides every label and score. Each onResume then reads
 * unlock flags and scores from the default SharedPreferences, reveals the label and score of each
 * unlocked slot, hides its image, and registers tap handlers. A tap on an unlocked slot stores the
 * level number in a static field on eu_consent_Helper and starts TapHardActivity; a tap on a
 * locked slot only shows a toast. The back image and the back key both finish the screen with no
 * transition animation.
 */
package com.ixvodor.hearspell;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Each of the sixteen slots follows the same pattern, where n runs from 1 to 16: rel_sn is the
 * tappable row, level_txtn and level_scoren are its label and score text, img_sn is hidden once
 * the slot is unlocked, HARDn is its unlock flag and HARD_S_n is its stored score.
 */
public class LevelSelection_Hard extends Activity {
    /**
     * Other code can reach a live instance of this screen through this field. It is null before
     * the first resume and is cleared when the instance it holds is destroyed.
     */
    public static Activity activity;
    /**
     * Tappable containers, one per slot. SetClickEvent gives each one a listener that checks the
     * matching HARD flag.
     */
    public RelativeLayout rel_s1, rel_s2, rel_s3, rel_s4, rel_s5, rel_s6,
            rel_s7, rel_s8, rel_s9, rel_s10, rel_s11, rel_s12,
            rel_s13, rel_s14, rel_s15, rel_s16;
    /**
     * Level labels, hidden in onCreate and made visible by SetUi only for unlocked slots.
     */
    public TextView level_txt1, level_txt2, level_txt3, level_txt4, level_txt5,
            level_txt6, level_txt7, level_txt8, level_txt9, level_txt10,
            level_txt11, level_txt12, level_txt13, level_txt14, level_txt15,
            level_txt16;
    /**
     * Score texts, hidden in onCreate. SetUi fills each one with "score/25" when its slot is
     * unlocked.
     */
    public TextView level_score1, level_score2, level_score3, level_score4, level_score5,
            level_score6, level_score7, level_score8, level_score9, level_score10,
            level_score11, level_score12, level_score13, level_score14, level_score15,
            level_score16;
    /**
     * Per-slot images that SetUi hides for unlocked slots, plus back_img, which acts as an
     * on-screen back button.
     */
    public ImageView img_s1, img_s2, img_s3, img_s4, img_s5, img_s6, img_s7,
            img_s8, img_s9, img_s10, img_s11, img_s12, img_s13, img_s14,
            img_s15, img_s16, back_img;
    /**
     * Default SharedPreferences for the application. It is set in onCreate and must exist before
     * SetUi reads from it in onResume.
     */
    public SharedPreferences share;

    /**
     * Unlock flags copied from preferences by SetUi. A value of exactly 1 means the slot is open,
     * and any other value leaves it locked for both display and taps.
     */
    public int HARD1, HARD2, HARD3, HARD4, HARD5, HARD6,
            HARD7, HARD8, HARD9, HARD10, HARD11, HARD12,
            HARD13, HARD14, HARD15, HARD16;

    /**
     * Per-slot scores copied from preferences by SetUi. They are shown out of 25 and are only
     * displayed for unlocked slots.
     */
    public int HARD_S_1, HARD_S_2, HARD_S_3, HARD_S_4, HARD_S_5,
            HARD_S_6, HARD_S_7, HARD_S_8, HARD_S_9,
            HARD_S_10, HARD_S_11, HARD_S_12, HARD_S_13,
            HARD_S_14, HARD_S_15, HARD_S_16;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // onCreate only binds views and sets their starting visibility. Reading preferences is
        // left to onResume, so progress saved while a level screen was on top is shown when the
        // player comes back.
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null and
        // the setVisibility calls below throw.
        setContentView(R.layout.level_sel_hard);
        share = PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext());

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
        rel_s11 = findViewById(R.id.rel_s11);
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

        // Hiding every label and score sets the baseline. SetUi only ever makes views visible, so
        // a slot whose flag is not 1 keeps this hidden state.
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

        img_s1 = findViewById(R.id.img_s1);
        // Only the first slot's image is hidden here. The other images keep their layout
        // visibility until SetUi finds their flag set to 1.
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

        // The back image goes through onBackPressed, so the image and the hardware back key both
        // end up in BackScreen.
        back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


    }

    /**
     * Refreshes all thirty-two fields from preferences, then updates the views of each unlocked
     * slot. It never hides anything, so it depends on the hidden baseline that onCreate sets.
     */
    public final void SetUi() {

        // Level 1 defaults to 1, so on a fresh install with no saved keys the first slot is
        // already unlocked.
        HARD1 = share
                .getInt("HARD1", 1);
        // Every other slot defaults to 0 and stays locked until something stores 1 under its key.
        HARD2 = share
                .getInt("HARD2", 0);
        HARD3 = share
                .getInt("HARD3", 0);
        HARD4 = share
                .getInt("HARD4", 0);
        HARD5 = share
                .getInt("HARD5", 0);

        HARD6 = share
                .getInt("HARD6", 0);
        HARD7 = share
                .getInt("HARD7", 0);
        HARD8 = share
                .getInt("HARD8", 0);
        HARD9 = share
                .getInt("HARD9", 0);
        HARD10 = share
                .getInt("HARD10", 0);
        HARD11 = share
                .getInt("HARD11", 0);
        HARD12 = share
                .getInt("HARD12", 0);
        HARD13 = share
                .getInt("HARD13", 0);
        HARD14 = share
                .getInt("HARD14", 0);
        HARD15 = share
                .getInt("HARD15", 0);
        HARD16 = share
                .getInt("HARD16", 0);


        // Scores default to 0, so an unlocked slot that has no saved score shows "0/25".
        HARD_S_1 = share.getInt("HARD_S_1", 0);
        HARD_S_2 = share.getInt("HARD_S_2", 0);
        HARD_S_3 = share.getInt("HARD_S_3", 0);
        HARD_S_4 = share.getInt("HARD_S_4", 0);
        HARD_S_5 = share.getInt("HARD_S_5", 0);

        HARD_S_6 = share.getInt("HARD_S_6", 0);
        HARD_S_7 = share.getInt("HARD_S_7", 0);
        HARD_S_8 = share.getInt("HARD_S_8", 0);
        HARD_S_9 = share.getInt("HARD_S_9", 0);
        HARD_S_10 = share.getInt("HARD_S_10", 0);
        HARD_S_11 = share.getInt("HARD_S_11", 0);
        HARD_S_12 = share.getInt("HARD_S_12", 0);
        HARD_S_13 = share.getInt("HARD_S_13", 0);
        HARD_S_14 = share.getInt("HARD_S_14", 0);
        HARD_S_15 = share.getInt("HARD_S_15", 0);
        HARD_S_16 = share.getInt("HARD_S_16", 0);


        // Example: with HARD3 stored as 1 and HARD_S_3 stored as 18, slot 3 shows its label and
        // "18/25" and its image is hidden. If HARD4 is missing, it reads as 0 and slot 4 is left
        // untouched.
        if (HARD1 == 1) {
            level_txt1.setVisibility(View.VISIBLE);
            level_score1.setVisibility(View.VISIBLE);
            // The score is shown as a fixed fraction out of 25. Any stored value is printed as is,
            // even one above 25.
            level_score1.setText(String.valueOf(HARD_S_1) + "/25");
            img_s1.setVisibility(View.GONE);
        }

        // The remaining fifteen blocks repeat the slot 1 logic, each with its own flag, score and
        // views.
        if (HARD2 == 1) {
            level_txt2.setVisibility(View.VISIBLE);
            level_score2.setVisibility(View.VISIBLE);
            level_score2.setText(String.valueOf(HARD_S_2) + "/25");
            img_s2.setVisibility(View.GONE);
        }
        if (HARD3 == 1) {
            level_txt3.setVisibility(View.VISIBLE);
            level_score3.setVisibility(View.VISIBLE);
            level_score3.setText(String.valueOf(HARD_S_3) + "/25");
            img_s3.setVisibility(View.GONE);
        }
        if (HARD4 == 1) {
            level_txt4.setVisibility(View.VISIBLE);
            level_score4.setVisibility(View.VISIBLE);
            level_score4.setText(String.valueOf(HARD_S_4) + "/25");
            img_s4.setVisibility(View.GONE);
        }
        if (HARD5 == 1) {
            level_txt5.setVisibility(View.VISIBLE);
            level_score5.setVisibility(View.VISIBLE);
            level_score5.setText(String.valueOf(HARD_S_5) + "/25");
            img_s5.setVisibility(View.GONE);
        }
        if (HARD6 == 1) {
            level_txt6.setVisibility(View.VISIBLE);
            level_score6.setVisibility(View.VISIBLE);
            level_score6.setText(String.valueOf(HARD_S_6) + "/25");
            img_s6.setVisibility(View.GONE);
        }
        if (HARD7 == 1) {
            level_txt7.setVisibility(View.VISIBLE);
            level_score7.setVisibility(View.VISIBLE);
            level_score7.setText(String.valueOf(HARD_S_7) + "/25");
            img_s7.setVisibility(View.GONE);
        }
        if (HARD8 == 1) {
            level_txt8.setVisibility(View.VISIBLE);
            level_score8.setVisibility(View.VISIBLE);
            level_score8.setText(String.valueOf(HARD_S_8) + "/25");
            img_s8.setVisibility(View.GONE);
        }
        if (HARD9 == 1) {
            level_txt9.setVisibility(View.VISIBLE);
            level_score9.setVisibility(View.VISIBLE);
            level_score9.setText(String.valueOf(HARD_S_9) + "/25");
            img_s9.setVisibility(View.GONE);
        }
        if (HARD10 == 1) {
            level_txt10.setVisibility(View.VISIBLE);
            level_score10.setVisibility(View.VISIBLE);
            level_score10.setText(String.valueOf(HARD_S_10) + "/25");
            img_s10.setVisibility(View.GONE);
        }
        if (HARD11 == 1) {
            level_txt11.setVisibility(View.VISIBLE);
            level_score11.setVisibility(View.VISIBLE);
            level_score11.setText(String.valueOf(HARD_S_11) + "/25");
            img_s11.setVisibility(View.GONE);
        }
        if (HARD12 == 1) {
            level_txt12.setVisibility(View.VISIBLE);
            level_score12.setVisibility(View.VISIBLE);
            level_score12.setText(String.valueOf(HARD_S_12) + "/25");
            img_s12.setVisibility(View.GONE);
        }
        if (HARD13 == 1) {
            level_txt13.setVisibility(View.VISIBLE);
            level_score13.setVisibility(View.VISIBLE);
            level_score13.setText(String.valueOf(HARD_S_13) + "/25");
            img_s13.setVisibility(View.GONE);
        }
        if (HARD14 == 1) {
            level_txt14.setVisibility(View.VISIBLE);
            level_score14.setVisibility(View.VISIBLE);
            level_score14.setText(String.valueOf(HARD_S_14) + "/25");
            img_s14.setVisibility(View.GONE);
        }
        if (HARD15 == 1) {
            level_txt15.setVisibility(View.VISIBLE);
            level_score15.setVisibility(View.VISIBLE);
            level_score15.setText(String.valueOf(HARD_S_15) + "/25");
            img_s15.setVisibility(View.GONE);
        }
        if (HARD16 == 1) {
            level_txt16.setVisibility(View.VISIBLE);
            level_score16.setVisibility(View.VISIBLE);
            level_score16.setText(String.valueOf(HARD_S_16) + "/25");
            img_s16.setVisibility(View.GONE);
        }

    }

    /**
     * Attaches one listener per row. Each listener reads its HARD field at tap time, not at
     * registration, so it uses whatever the most recent SetUi loaded.
     */
    public final void SetClickEvent() {

        rel_s1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same check as in SetUi: only a flag equal to 1 opens the level, so the display
                // and the tap behaviour always agree.
                if (HARD1 == 1)
                    Next_Page(1);
                else {
                    // A locked slot gives only a short toast. No navigation happens and no state
                    // changes.
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });
        // Slots 2 through 16 follow the same pattern. Each passes its own number to Next_Page.
        rel_s2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD2 == 1)
                    Next_Page(2);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above level", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD3 == 1)
                    Next_Page(3);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD4 == 1)
                    Next_Page(4);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD5 == 1)
                    Next_Page(5);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });
        rel_s6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD6 == 1)
                    Next_Page(6);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });
        rel_s7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD7 == 1)
                    Next_Page(7);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD8 == 1)
                    Next_Page(8);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD9 == 1)
                    Next_Page(9);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD10 == 1)
                    Next_Page(10);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });
        rel_s11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD11 == 1)
                    Next_Page(11);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });
        rel_s12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD12 == 1)
                    Next_Page(12);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });
        rel_s13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD13 == 1)
                    Next_Page(13);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD14 == 1)
                    Next_Page(14);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });

        rel_s15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD15 == 1)
                    Next_Page(15);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });
        rel_s16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (HARD16 == 1)
                    Next_Page(16);
                else {
                    Toast.makeText(LevelSelection_Hard.this,
                            "Please clear above levels", Toast.LENGTH_SHORT).show();

                }

            }
        });


    }

    /**
     * Opens the level screen for the given slot number, from 1 to 16 as passed by the row
     * listeners.
     */
    public void Next_Page(int level) {
        // The chosen level travels in a static field rather than as an Intent extra, so the Intent
        // built below carries no level. The assignment has to happen before startActivity.
        eu_consent_Helper.Current_HARD_Level = level;
        startActivity(new Intent(LevelSelection_Hard.this,
                TapHardActivity.class));
    }


    /**
     * Adds a press tint to any view that has a non-null background. Calling getBackground on a
     * view without one would throw inside the listener.
     */
    public static void buttonEffect(View button) {
        button.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // Only the press and release actions are handled. Other actions leave the
                // background as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // The tint is applied with SRC_ATOP, so it colours only the background's
                        // drawn pixels and keeps its shape. invalidate forces a redraw so the
                        // change shows at once.
                        v.getBackground().setColorFilter(0xe0f47521, PorterDuff.Mode.SRC_ATOP);
                        v.invalidate();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {

                        // Releasing the press removes the filter and restores the plain
                        // background.
                        v.getBackground().clearColorFilter();
                        v.invalidate();
                        break;
                    }
                }
                // Returning false leaves the touch unconsumed, so the view's normal click handling
                // still runs after the tint is applied.
                return false;
            }
        });
    }

    /**
     * Runs on first display and on every return to this screen, so unlock flags and scores saved
     * by a level screen appear as soon as the player comes back.
     */
    @Override
    public void onResume() {
        try {
            // super.onResume sits inside the try block, so an exception from it is caught together
            // with those from the steps below.
            super.onResume();
            // SetUi refreshes the flags that the listeners check when tapped. setOnClickListener
            // replaces any listener from an earlier resume, so each row keeps exactly one.
            SetUi();
            SetClickEvent();
            // The static reference is updated on every resume, so it points at the most recently
            // resumed instance of this screen until that one is destroyed.
            activity = this;
        } catch (Exception e) {
            // The string built from the exception is discarded, so any failure here is swallowed
            // and the steps after the throwing call are skipped for this resume.
            e.toString();

        }

    }

    @Override
    protected void onDestroy() {
        // The base class is called first, and the static reference is released afterwards.
        super.onDestroy();
        // The static field lets go of this screen once it is gone.
        if (activity == this) activity = null;
    }

    /**
     * The default back handling is replaced so the screen closes through BackScreen with its
     * transition turned off.
     */
    @Override
    public void onBackPressed() {
        BackScreen();

    }

    /**
     * Closes this screen, returning to whatever screen is below it in the task.
     */
    public final void BackScreen() {
        finish();
        // Passing 0 for both animations removes the exit transition. The call comes right after
        // finish so it applies to that transition.
        overridePendingTransition(0, 0);
    }

}
