/*
 * Inflates the shared header layout into itself and keeps its back button, title and option
 * button. Its setters let a screen change the text, enable or hide the option and attach click
 * listeners. Both constructors end in the two-argument one, so every header reads the same styled
 * attributes.
 */
package com.melrorio.nameq.objects;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;

/**
 * The header bar of the screens: a back button, a title and an option button on the right. The
 * title and the option button's word can be given in the layout (app:title, app:optionText).
 */
public class DefaultHeader extends LinearLayout {

    private ImageButton backButton;
    private TextView titleText;
    private Button optionButton;

    public DefaultHeader(Context context) {
        this(context, null);
    }

    public DefaultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true puts the inflated views inside this LinearLayout. The three lookups
        // that follow rely on their ids existing in layout_default_header.
        LayoutInflater.from(context).inflate(R.layout.layout_default_header, this, true);
        backButton = findViewById(R.id.headerBack);
        titleText = findViewById(R.id.tvTitle);
        optionButton = findViewById(R.id.headerOption);

        // When the one-argument constructor is used, attrs is null, so both strings come back null
        // and the title and option start empty. The array must be recycled after the reads.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefaultHeader);
        titleText.setText(typedArray.getString(R.styleable.DefaultHeader_title));
        optionButton.setText(typedArray.getString(R.styleable.DefaultHeader_optionText));
        typedArray.recycle();
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setOnBackButtonClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setOnOptionButtonClickListener(View.OnClickListener listener) {
        optionButton.setOnClickListener(listener);
    }

    public String getOptionButtonText() {
        return optionButton.getText().toString();
    }

    public void setOptionButtonText(String text) {
        optionButton.setText(text);
    }

    public void setOptionButtonEnabled(boolean enabled) {
        optionButton.setEnabled(enabled);
    }

    /** Hides the option button on screens that offer no option. */
    public void setOptionButtonNotUse() {
        optionButton.setVisibility(GONE);
    }
}
