/*
 * Stand-in for AndroidSwipeLayout's SwipeLayout (not served by the registries here): the root of a
 * notification row, laid out as a plain horizontal row in which the delete area is always shown
 * and can be tapped, with no swiping.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SwipeLayout extends LinearLayout {

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
