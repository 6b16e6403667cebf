/*
 * Abstract data binding base that holds public final references to thirty-six views of one form.
 * These are two Buttons, seven RadioButtons, three RadioGroups, six plain Views, two EditTexts,
 * one DefaultHeader, six LinearLayouts and nine TextViews. Its only behaviour is the constructor
 * copying each argument into the field of the same name. A subclass that maps the layout supplies
 * the views, and no model, listener or dirty-flag state is kept here.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.objects.DefaultHeader;

public abstract class ProfileFormBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor, so a binding instance cannot later be
     * pointed at different views.
     */
    @NonNull
    public final Button firstButton;
    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final RadioButton thirdRadio;
    @NonNull
    public final RadioButton fourthRadio;
    @NonNull
    public final RadioButton fifthRadio;
    @NonNull
    public final Button secondButton;
    /**
     * sixthRadio is declared after secondButton, and seventhRadio after sixthLayout. The
     * constructor takes both in that same interleaved position, not next to the other radio
     * buttons.
     */
    @NonNull
    public final RadioButton sixthRadio;
    /**
     * The six divider fields are typed as plain View, so any kind of view can be passed for them
     * without a cast.
     */
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    @NonNull
    public final View thirdDivider;
    @NonNull
    public final View fourthDivider;
    @NonNull
    public final View fifthDivider;
    @NonNull
    public final View sixthDivider;
    @NonNull
    public final EditText firstEditText;
    @NonNull
    public final EditText secondEditText;
    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final LinearLayout fourthLayout;
    @NonNull
    public final LinearLayout fifthLayout;
    @NonNull
    public final LinearLayout sixthLayout;
    @NonNull
    public final RadioButton seventhRadio;
    /**
     * The three RadioGroups are held alongside the seven RadioButtons. Which buttons belong to
     * which group is set by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup firstRadioGroup;
    @NonNull
    public final RadioGroup secondRadioGroup;
    @NonNull
    public final RadioGroup thirdRadioGroup;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    @NonNull
    public final TextView eighthText;
    @NonNull
    public final TextView ninthText;

    /**
     * All thirty-six views are positional arguments after localFieldCount, and many share a type.
     * Passing two RadioButtons, dividers, layouts or TextViews in swapped order would compile yet
     * make a field refer to the wrong view, so the order must stay in step with every subclass
     * call.
     */
    protected ProfileFormBinding(final Object bindingComponent, final View root,
                                 final int localFieldCount, final Button firstButton,
                                 final RadioButton firstRadio, final RadioButton secondRadio,
                                 final RadioButton thirdRadio, final RadioButton fourthRadio,
                                 final RadioButton fifthRadio, final Button secondButton,
                                 final RadioButton sixthRadio, final View firstDivider,
                                 final View secondDivider, final View thirdDivider,
                                 final View fourthDivider, final View fifthDivider,
                                 final View sixthDivider, final EditText firstEditText,
                                 final EditText secondEditText, final DefaultHeader header,
                                 final LinearLayout firstLayout,
                                 final LinearLayout secondLayout, final LinearLayout thirdLayout,
                                 final LinearLayout fourthLayout, final LinearLayout fifthLayout,
                                 final LinearLayout sixthLayout, final RadioButton seventhRadio,
                                 final RadioGroup firstRadioGroup,
                                 final RadioGroup secondRadioGroup,
                                 final RadioGroup thirdRadioGroup, final TextView firstText,
                                 final TextView secondText, final TextView thirdText,
                                 final TextView fourthText, final TextView fifthText,
                                 final TextView sixthText, final TextView seventhText,
                                 final TextView eighthText, final TextView ninthText) {
        // localFieldCount sizes the superclass's table of field observers, so it has to cover
        // every local field id the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.fourthRadio = fourthRadio;
        this.fifthRadio = fifthRadio;
        this.secondButton = secondButton;
        this.sixthRadio = sixthRadio;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.fifthDivider = fifthDivider;
        this.sixthDivider = sixthDivider;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        // header is the only field typed as the app's own DefaultHeader rather than a platform
        // widget.
        this.header = header;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
        this.fifthLayout = fifthLayout;
        this.sixthLayout = sixthLayout;
        this.seventhRadio = seventhRadio;
        this.firstRadioGroup = firstRadioGroup;
        this.secondRadioGroup = secondRadioGroup;
        this.thirdRadioGroup = thirdRadioGroup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
    }
}
