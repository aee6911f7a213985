/*
 * Sets the typeface returned by Typefaces.get for the asset name "FontAwesome.otf" on each given
 * view.
 */
package com.calmelin.aplicativoandroid.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontUtils {

    public static void applyFont(Context context, TextView... views){
        Typeface myTypeface = Typefaces.get(context, "FontAwesome.otf");
        for (TextView view : views) {
            view.setTypeface(myTypeface);
        }
    }

}
