/*
 * Edit field that applies the fontname typeface from assets and converts typed letters to
 * uppercase with an input filter. Only the constructors that receive attributes set these up. The
 * plain constructor keeps the default font and adds no uppercase filter.
 */
package com.alralix.tahubuleud.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.Log;

import com.alralix.tahubuleud.R;

import java.util.Arrays;

public class EditTextFont extends AppCompatEditText {

    public EditTextFont(Context context) {
        super(context);
    }

    public EditTextFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
        applyUppercaseFilter();
    }

    public EditTextFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
        applyUppercaseFilter();
    }

    /**
     * The uppercase filter is added after the filters set from XML, such as maxLength.
     */
    private void applyUppercaseFilter() {
        // Copies the current filters into an array one slot longer, so existing filters are kept.
        // For example, a single maxLength filter gives an array of length 2 with AllCaps at index
        // 1.
        InputFilter[] filters = Arrays.copyOf(getFilters(), getFilters().length + 1);
        filters[filters.length - 1] = new InputFilter.AllCaps();
        setFilters(filters);
    }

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
            // A null name from a missing attribute makes the path "font/null". A load failure is
            // logged and leaves the typeface unchanged.
            tf = Typeface.createFromAsset(context.getAssets(), "font/" + asset);
        } catch (Exception e) {
            Log.e("EditText", "Could not get typeface: " + e.getMessage());
            return;
        }

        setTypeface(tf);

    }
}
