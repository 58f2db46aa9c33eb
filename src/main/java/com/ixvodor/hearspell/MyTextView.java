/*
 * Applies the bundled asset font fonts/arlrdbo.TTF at construction, skipping it in the layout
 * editor preview; only the XML-inflation constructor taking Context and AttributeSet is provided.
 */
package com.ixvodor.hearspell;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public final void init() {
        if (isInEditMode()) {
            return;
        }
        Typeface tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/arlrdbo.TTF");
        this.setTypeface(tf);

    }

}
