/*
 * Declares the typed view fields of dialog_invite and four string slots that a concrete subclass
 * fills through the abstract setters. The constructor only stores the views, and the strings stay
 * null until a setter runs.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of dialog_invite: the close text, the three share blocks (Kakao, Naver, SMS), the header
 * and the footer text, with the four texts InviteDialog sets.
 */
public abstract class DetailTextBinding extends ViewDataBinding {
    public final TextView titleView;
    public final LinearLayout firstBlock;
    public final LinearLayout secondBlock;
    public final LinearLayout thirdBlock;
    public final RelativeLayout headerLayout;
    public final TextView footerText;
    /**
     * Protected so the subclass's setters can write them and its binding pass can read them.
     */
    protected String mFirstText;
    protected String mSecondText;
    protected String mThirdText;
    protected String mFourthText;

    /**
     * The views arrive in a fixed order. The three LinearLayout arguments share a type, so
     * swapping two of them compiles but binds the wrong block.
     */
    protected DetailTextBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleView, LinearLayout firstBlock, LinearLayout secondBlock,
            LinearLayout thirdBlock, RelativeLayout headerLayout, TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.firstBlock = firstBlock;
        this.secondBlock = secondBlock;
        this.thirdBlock = thirdBlock;
        this.headerLayout = headerLayout;
        this.footerText = footerText;
    }

    /**
     * Each setter is left to the subclass, which decides when and how its value reaches the views.
     */
    public abstract void setFirstText(String firstText);

    public abstract void setSecondText(String secondText);

    public abstract void setThirdText(String thirdText);

    public abstract void setFourthText(String fourthText);
}
