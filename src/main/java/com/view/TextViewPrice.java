/*
 * A TextView that layout XML can inflate through its two-argument constructor. setmPrice puts the
 * yuan sign in front of the given text.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A price label: shows the amount after the yuan sign. */
public class TextViewPrice extends TextView {

    public TextViewPrice(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmPrice(String price) {
        // The text is shown exactly as given, with no number formatting. A null price shows as
        // ¥null.
        setText("¥" + price);
    }
}
