/*
 * Styles a text view as a count badge in code: a red GradientDrawable background with white,
 * centred, single-line text. Every constructor ends in the three-argument one, so views inflated
 * from XML get the same look.
 */
package com.syratra.ypcl.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The cart badge: the count as white text centred on a red round shape. The screens set the text
 * and hide the view when the count is 0.
 */
public class TipNumberView extends AppCompatTextView {

    public TipNumberView(Context context) {
        this(context, null);
    }

    public TipNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TipNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(Color.RED);
        // A radius far larger than any badge is clamped to half the shorter side, which rounds the
        // ends into a pill or a circle.
        badge.setCornerRadius(1000);
        setBackground(badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
    }
}
