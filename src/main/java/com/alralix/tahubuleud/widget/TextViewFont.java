/*
 * Text view that loads its typeface from the assets font folder using the fontname XML attribute,
 * the same scheme as ButtonFont and EditTextFont.
 */
package com.alralix.tahubuleud.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.alralix.tahubuleud.R;

public class TextViewFont extends AppCompatTextView { // extend from AppCompatTextView if using AppCompat.

    public TextViewFont(Context context) {
        super(context);
    }

    public TextViewFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }

    public TextViewFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }

    /**
     * The styled attributes are recycled after the name is read, and the name is passed on even
     * when it is absent.
     */
    private void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Font);
        String customFont = a.getString(R.styleable.Font_fontname);
        setCustomFont(context, customFont);
        a.recycle();
    }

    @SuppressLint("LogNotTimber")
    public void setCustomFont(Context context, String asset) {
        Typeface tf;
        try {
            // If the asset cannot be created, the failure is logged under the tag TextView and the
            // view keeps its previous typeface. This also covers the "font/null" path from a
            // missing attribute.
            tf = Typeface.createFromAsset(context.getAssets(), "font/" + asset);
        } catch (Exception e) {
            Log.e("TextView", "Could not get typeface: " + e.getMessage());
            return;
        }

        setTypeface(tf);

    }
}
