/*
 * Adds nothing to AppCompatImageView. The two constructors let the view be made in code and also
 * inflated from XML, which needs the two-argument form.
 */
package com.torsavio.miremex.mame.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Network state mark shown beside a seated player in online play (PvpUserInfo shows or hides it). */
public class WifiStateView extends AppCompatImageView {

    public WifiStateView(Context context) {
        super(context);
    }

    public WifiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
