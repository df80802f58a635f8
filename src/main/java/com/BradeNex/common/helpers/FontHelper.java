/*
 * Applies one of two bundled typefaces, loaded from the app's assets by path, to a text view.
 */
package com.BradeNex.common.helpers;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class FontHelper {

    public enum FontType {
        FONT_PROXIMA_NOVA_REGULAR("fonts/ProximaNova-Regular.ttf"),
        FONT_PROXIMA_NOVA_SEMIBOLD("fonts/ProximaNova-Semibold.ttf");

        /**
         * Path relative to the assets root, as createFromAsset expects.
         */
        final String asset;

        FontType(String asset) {
            this.asset = asset;
        }
    }

    public static void setFontFace(TextView textView, FontType fontType, Context context) {
        // A new Typeface is loaded from the asset on every call, and a missing file makes
        // createFromAsset throw.
        textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontType.asset));
    }
}
