/*
 * Shows a grid of sixteen easy-mode levels and lets the player open the ones they have unlocked.
 * Unlock flags and scores come from the app's default SharedPreferences. onCreate binds the views
 * and hides every title and score. Each onResume then reloads the stored values in SetUi, reveals
 * the unlocked levels and re-attaches the tap listeners in SetClickEvent. A tap on an unlocked
 * level stores its number in eu_consent_Helper.Current_Easy_Level and starts TapEasyActivity. The
 * back image and the system back button both close the screen without a transition animation.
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

public class LevelSelection_Easy extends Activity {
    /**
     * Image in the layout that acts as a back button; its click is routed through onBackPressed so
     * both paths end in BackScreen.
     */
    public ImageView back_img;
    public SharedPreferences share;
    /**
     * Per-level unlock flags, filled by SetUi from keys "EASY1" to "EASY16". A level counts as
     * unlocked only when its value is exactly 1. The click listeners read these fields at tap
     * time, so they reflect the most recent SetUi call.
     */
    public int EASY1,EASY2,EASY3,EASY4,EASY5,EASY6,EASY7,EASY8,EASY9,EASY10,EASY11,EASY12,EASY13,EASY14,EASY15,EASY16;
    /**
     * Per-level scores, filled by SetUi from keys "EASY_S_1" to "EASY_S_16" and shown as the score
     * followed by "/25".
     */
    public int  EASY_S_1,EASY_S_2,EASY_S_3,EASY_S_4,EASY_S_5,EASY_S_6,EASY_S_7,EASY_S_8,EASY_S_9,EASY_S_10,EASY_S_11,EASY_S_12,EASY_S_13,EASY_S_14,EASY_S_15,EASY_S_16;
    /**
     * Tappable container for each level; SetClickEvent attaches the listener that either opens the
     * level or shows a toast.
     */
    public RelativeLayout rel_s1,rel_s2,rel_s3,rel_s4,rel_s5,rel_s6,rel_s7,rel_s8,rel_s9,rel_s10,rel_s11,rel_s12,rel_s13,rel_s14,rel_s15,rel_s16;
    /**
     * Level title labels, hidden in onCreate and shown by SetUi only for unlocked levels.
     */
    public TextView level_txt1,level_txt2,level_txt3,level_txt4,level_txt5,level_txt6,level_txt7,level_txt8,level_txt9,level_txt10,level_txt11,level_txt12,level_txt13,level_txt14,level_txt15,level_txt16;
    /**
     * Score labels, hidden in onCreate and filled and shown by SetUi only for unlocked levels.
     */
    public TextView level_score1,level_score2,level_score3,level_score4,level_score5,level_score6,level_score7,level_score8,level_score9,level_score10,level_score11,level_score12,level_score13,level_score14,level_score15,level_score16;
    /**
     * Per-level images that SetUi hides once the matching level is unlocked. For level 1, onCreate
     * also hides the image up front.
     */
    public ImageView img_s1,img_s2,img_s3,img_s4,img_s5,img_s6,img_s7,img_s8,img_s9,img_s10,img_s11,img_s12,img_s13,img_s14,img_s15,img_s16;
    /**
     * Holds the most recently resumed instance, set in onResume and cleared when that instance is
     * destroyed.
     */
    public static Activity activity;

    /**
     * Binds all views and hides every title and score label before anything is read from storage.
     * SetUi in onResume, which runs after this, then reveals only what is unlocked, so a locked
     * level never shows its title or score. The whole body sits in one try block, so a missing
     * view id stops the remaining binding steps.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.level_sel_easy);
            // Same preferences object SetUi reads the unlock flags and scores from; it must be
            // assigned here before onResume calls SetUi.
            share= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            rel_s1 =  findViewById(R.id.rel_s1);
            rel_s2 =  findViewById(R.id.rel_s2);
            rel_s3 =  findViewById(R.id.rel_s3);
            rel_s4 =  findViewById(R.id.rel_s4);
            rel_s5 =  findViewById(R.id.rel_s5);
            rel_s6 =  findViewById(R.id.rel_s6);
            rel_s7 =  findViewById(R.id.rel_s7);
            rel_s8 =  findViewById(R.id.rel_s8);
            rel_s9 =  findViewById(R.id.rel_s9);
            rel_s10 =  findViewById(R.id.rel_s10);
            rel_s11 =  findViewById(R.id.rel_s11);
            rel_s12 =  findViewById(R.id.rel_s12);
            rel_s13 =  findViewById(R.id.rel_s13);
            rel_s14 =  findViewById(R.id.rel_s14);
            rel_s15 =  findViewById(R.id.rel_s15);
            rel_s16 =  findViewById(R.id.rel_s16);


            level_txt1 =  findViewById(R.id.level_txt1);
            level_txt2 =  findViewById(R.id.level_txt2);
            level_txt3 =  findViewById(R.id.level_txt3);
            level_txt4 =  findViewById(R.id.level_txt4);
            level_txt5 =  findViewById(R.id.level_txt5);
            level_txt6 =  findViewById(R.id.level_txt6);
            level_txt7 =  findViewById(R.id.level_txt7);
            level_txt8 =  findViewById(R.id.level_txt8);
            level_txt9 =  findViewById(R.id.level_txt9);
            level_txt10 =  findViewById(R.id.level_txt10);
            level_txt11 =  findViewById(R.id.level_txt11);
            level_txt12 =  findViewById(R.id.level_txt12);
            level_txt13 =  findViewById(R.id.level_txt13);
            level_txt14 =  findViewById(R.id.level_txt14);
            level_txt15 =  findViewById(R.id.level_txt15);
            level_txt16 =  findViewById(R.id.level_txt16);

            level_score1 =  findViewById(R.id.level_score1);
            level_score2 =  findViewById(R.id.level_score2);
            level_score3 =  findViewById(R.id.level_score3);
            level_score4 =  findViewById(R.id.level_score4);
            level_score5 =  findViewById(R.id.level_score5);
            level_score6 =  findViewById(R.id.level_score6);
            level_score7 =  findViewById(R.id.level_score7);
            level_score8 =  findViewById(R.id.level_score8);
            level_score9 =  findViewById(R.id.level_score9);
            level_score10 =  findViewById(R.id.level_score10);
            level_score11 =  findViewById(R.id.level_score11);
            level_score12 =  findViewById(R.id.level_score12);
            level_score13 =  findViewById(R.id.level_score13);
            level_score14 =  findViewById(R.id.level_score14);
            level_score15 =  findViewById(R.id.level_score15);
            level_score16 =  findViewById(R.id.level_score16);

            // Start with every title and score hidden. SetUi only ever switches these to VISIBLE,
            // so the hidden state has to be established here.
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

            // Score labels get the same treatment. On a level that is unlocked but not yet played,
            // SetUi later shows "0/25" because the stored score defaults to 0.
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


            // Only the first level's image is hidden immediately. Images for levels 2 to 16 stay
            // in their layout state until SetUi finds their flag set to 1.
            img_s1 =  findViewById(R.id.img_s1);
            img_s1.setVisibility(View.GONE);
            img_s2 =  findViewById(R.id.img_s2);
            img_s3 = findViewById(R.id.img_s3);
            img_s4 = findViewById(R.id.img_s4);
            img_s5 = findViewById(R.id.img_s5);
            img_s6 = findViewById(R.id.img_s6);
            img_s7 = findViewById(R.id.img_s7);
            img_s8 =  findViewById(R.id.img_s8);
            img_s9 = findViewById(R.id.img_s9);
            img_s10 =  findViewById(R.id.img_s10);
            img_s11 = findViewById(R.id.img_s11);
            img_s12 =  findViewById(R.id.img_s12);
            img_s13 =  findViewById(R.id.img_s13);
            img_s14 =  findViewById(R.id.img_s14);
            img_s15 =  findViewById(R.id.img_s15);
            img_s16 =  findViewById(R.id.img_s16);


            back_img =  findViewById(R.id.back_img);

            // Delegates to onBackPressed rather than calling finish directly, so a tap here and
            // the hardware back key share the same exit path.
            back_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    onBackPressed();
                }
            });


        } catch (Exception e) {

            e.toString();
        }

    }


    // Unlocked levels (flag 1) show their title and score and hide the lock image.
    public final void SetUi(){

        // Level 1 defaults to 1, so it is open on a fresh install with no stored key. Levels 2 to
        // 16 default to 0 and stay locked until some other screen writes 1 to their key.
        EASY1=share.getInt("EASY1",1);
        EASY2=share.getInt("EASY2",0);
        EASY3=share.getInt("EASY3",0);
        EASY4=share.getInt("EASY4",0);
        EASY5=share.getInt("EASY5",0);
        EASY6=share.getInt("EASY6",0);
        EASY7=share.getInt("EASY7",0);
        EASY8=share.getInt("EASY8",0);
        EASY9=share.getInt("EASY9",0);
        EASY10=share.getInt("EASY10",0);
        EASY11=share.getInt("EASY11",0);
        EASY12=share.getInt("EASY12",0);
        EASY13=share.getInt("EASY13",0);
        EASY14=share.getInt("EASY14",0);
        EASY15=share.getInt("EASY15",0);
        EASY16=share.getInt("EASY16",0);

        // Scores default to 0, so a level with no stored score shows "0/25" once it is unlocked.
        EASY_S_1=share.getInt("EASY_S_1",0);
        EASY_S_2=share.getInt("EASY_S_2",0);
        EASY_S_3=share.getInt("EASY_S_3",0);
        EASY_S_4=share.getInt("EASY_S_4",0);
        EASY_S_5=share.getInt("EASY_S_5",0);
        EASY_S_6=share.getInt("EASY_S_6",0);
        EASY_S_7=share.getInt("EASY_S_7",0);
        EASY_S_8=share.getInt("EASY_S_8",0);
        EASY_S_9=share.getInt("EASY_S_9",0);
        EASY_S_10=share.getInt("EASY_S_10",0);
        EASY_S_11=share.getInt("EASY_S_11",0);
        EASY_S_12=share.getInt("EASY_S_12",0);
        EASY_S_13=share.getInt("EASY_S_13",0);
        EASY_S_14=share.getInt("EASY_S_14",0);
        EASY_S_15=share.getInt("EASY_S_15",0);
        EASY_S_16=share.getInt("EASY_S_16",0);

        // Each of the sixteen blocks tests for exactly 1; any other stored value, such as 0 or 2,
        // leaves that level's views untouched. Example: EASY3 = 1 and EASY_S_3 = 18 make title 3
        // and the text "18/25" visible and hide img_s3. The blocks only reveal views and never
        // hide a title again, so the hiding done in onCreate is what keeps locked levels blank.
        if (EASY1 == 1) {
            level_txt1.setVisibility(View.VISIBLE);
            level_score1.setVisibility(View.VISIBLE);
            level_score1.setText(EASY_S_1+"/25");
            img_s1.setVisibility(View.GONE);
        }
        if (EASY2 == 1) {
            level_txt2.setVisibility(View.VISIBLE);
            level_score2.setVisibility(View.VISIBLE);
            level_score2.setText(EASY_S_2+"/25");
            img_s2.setVisibility(View.GONE);
        }
        if (EASY3 == 1) {
            level_txt3.setVisibility(View.VISIBLE);
            level_score3.setVisibility(View.VISIBLE);
            level_score3.setText(EASY_S_3+"/25");
            img_s3.setVisibility(View.GONE);
        }
        if (EASY4 == 1) {
            level_txt4.setVisibility(View.VISIBLE);
            level_score4.setVisibility(View.VISIBLE);
            level_score4.setText(EASY_S_4+"/25");
            img_s4.setVisibility(View.GONE);
        }
        if (EASY5 == 1) {
            level_txt5.setVisibility(View.VISIBLE);
            level_score5.setVisibility(View.VISIBLE);
            level_score5.setText(EASY_S_5+"/25");
            img_s5.setVisibility(View.GONE);
        }
        if (EASY6 == 1) {
            level_txt6.setVisibility(View.VISIBLE);
            level_score6.setVisibility(View.VISIBLE);
            level_score6.setText(EASY_S_6+"/25");
            img_s6.setVisibility(View.GONE);
        }
        if (EASY7 == 1) {
            level_txt7.setVisibility(View.VISIBLE);
            level_score7.setVisibility(View.VISIBLE);
            level_score7.setText(EASY_S_7+"/25");
            img_s7.setVisibility(View.GONE);
        }
        if (EASY8 == 1) {
            level_txt8.setVisibility(View.VISIBLE);
            level_score8.setVisibility(View.VISIBLE);
            level_score8.setText(EASY_S_8+"/25");
            img_s8.setVisibility(View.GONE);
        }
        if (EASY9 == 1) {
            level_txt9.setVisibility(View.VISIBLE);
            level_score9.setVisibility(View.VISIBLE);
            level_score9.setText(EASY_S_9+"/25");
            img_s9.setVisibility(View.GONE);
        }
        if (EASY10 == 1) {
            level_txt10.setVisibility(View.VISIBLE);
            level_score10.setVisibility(View.VISIBLE);
            level_score10.setText(EASY_S_10+"/25");
            img_s10.setVisibility(View.GONE);
        }
        if (EASY11 == 1) {
            level_txt11.setVisibility(View.VISIBLE);
            level_score11.setVisibility(View.VISIBLE);
            level_score11.setText(EASY_S_11+"/25");
            img_s11.setVisibility(View.GONE);
        }
        if (EASY12 == 1) {
            level_txt12.setVisibility(View.VISIBLE);
            level_score12.setVisibility(View.VISIBLE);
            level_score12.setText(EASY_S_12+"/25");
            img_s12.setVisibility(View.GONE);
        }
        if (EASY13 == 1) {
            level_txt13.setVisibility(View.VISIBLE);
            level_score13.setVisibility(View.VISIBLE);
            level_score13.setText(EASY_S_13+"/25");
            img_s13.setVisibility(View.GONE);
        }
        if (EASY14 == 1) {
            level_txt14.setVisibility(View.VISIBLE);
            level_score14.setVisibility(View.VISIBLE);
            level_score14.setText(EASY_S_14+"/25");
            img_s14.setVisibility(View.GONE);
        }
        if (EASY15 == 1) {
            level_txt15.setVisibility(View.VISIBLE);
            level_score15.setVisibility(View.VISIBLE);
            level_score15.setText(EASY_S_15+"/25");
            img_s15.setVisibility(View.GONE);
        }
        if (EASY16 == 1) {
            level_txt16.setVisibility(View.VISIBLE);
            level_score16.setVisibility(View.VISIBLE);
            level_score16.setText(EASY_S_16+"/25");
            img_s16.setVisibility(View.GONE);
        }
    }
    /**
     * Called on every onResume, so each call replaces the previous listener on each container
     * instead of stacking a new one. The listeners do not capture the flag values. Each one reads
     * its EASY field when tapped, so a tap uses the values loaded by the most recent SetUi.
     */
    public final void SetClickEvent(){
        rel_s1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An unlocked level opens with its 1-based number; a locked one only shows a short
                // toast, and the screen stays put.
                if (EASY1 == 1) {
                    Next_Page(1);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY2 == 1) {
                    Next_Page(2);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above level", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY3 == 1) {
                    Next_Page(3);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY4 == 1) {
                    Next_Page(4);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY5 == 1) {
                    Next_Page(5);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY6 == 1) {
                    Next_Page(6);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY7 == 1) {
                    Next_Page(7);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY8 == 1) {
                    Next_Page(8);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY9 == 1) {
                    Next_Page(9);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY10 == 1) {
                    Next_Page(10);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY11 == 1) {
                    Next_Page(11);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY12 == 1) {
                    Next_Page(12);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY13 == 1) {
                    Next_Page(13);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY14 == 1) {
                    Next_Page(14);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY15 == 1) {
                    Next_Page(15);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rel_s16.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (EASY16 == 1) {
                    Next_Page(16);

                }else {
                    Toast.makeText(LevelSelection_Easy.this, "Please clear above levels", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Launches the play screen for level i, which ranges from 1 to 16 as passed by the listeners.
     * The Intent carries no extras. The level number is handed over only through the static field
     * eu_consent_Helper.Current_Easy_Level, which is written before startActivity.
     */
    public void Next_Page(int i){

        eu_consent_Helper.Current_Easy_Level=i;
        Intent in=new Intent(LevelSelection_Easy.this,TapEasyActivity.class);
        startActivity(in);
    }
    /**
     * Reloads the stored flags and scores and re-attaches the listeners each time the screen comes
     * to the front. Progress saved by the level screen therefore shows up when the player returns
     * here, without recreating the activity. SetUi runs first so the EASY fields the listeners
     * read are fresh before any tap can arrive.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            SetUi();
            SetClickEvent();

            // Published only after SetUi and SetClickEvent finish without throwing. An exception
            // in either one skips this assignment because of the surrounding try block.
            activity = this;
        } catch (Exception e) {

            e.toString();
        }

    }
    /**
     * Runs the framework teardown first, then clears the static reference only if it still points
     * at this instance. That way a newer instance stored by its own onResume is not wiped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static field lets go of this screen once it is gone.
        if (activity == this) activity = null;
    }
    /**
     * Replaces the default back handling so the hardware back key closes the screen through
     * BackScreen, without a transition animation.
     */
    @Override
    public void onBackPressed() {

        BackScreen();
    }
    /**
     * Closes this screen and returns to whatever activity is below it on the back stack.
     */
    public final void BackScreen() {

        finish();
        // Called right after finish so that the closing transition uses no enter or exit animation
        // (both resources are 0), making the switch back instant.
        overridePendingTransition(0, 0);
    }
}
