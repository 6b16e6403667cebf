/*
 * Holds the views of a profile form for ProfileFragment: three buttons, nine text inputs, a page
 * indicator with its ViewPager, two images, two layouts and three labels. A subclass passes each
 * view through the constructor, which stores it in a final field, and implements setViewModel to
 * receive the fragment.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.activities.main.views.my.ProfileFragment;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binding of fragment_profile. Fields are named as ProfileFragment reads them, each at the slot
 * of the id that holds what it reads or writes (websiteInput is etName, companyInput etHP,
 * addressInput etMail, emailInput etCompany, noteInput etPart, titleInput etLevel, extraInput
 * etTel, phoneInput etFax, nameInput etAddress; thirdLabel tvName, secondLabel tvLevel).
 */
public abstract class ProfileFormBinding2 extends ViewDataBinding {
    public final Button saveButton;
    public final Button cancelButton;
    public final Button promotionButton;
    public final EditText nameInput;
    public final EditText emailInput;
    public final EditText phoneInput;
    public final EditText companyInput;
    public final EditText titleInput;
    public final EditText addressInput;
    public final EditText websiteInput;
    public final EditText noteInput;
    public final EditText extraInput;
    public final CirclePageIndicator pageIndicator;
    public final ImageView nameCardImage;
    public final ImageView coverImage;
    public final RelativeLayout nameCardLayout;
    public final RelativeLayout profileLayout;
    public final TextView companyLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final ViewPager pager;
    /**
     * This class never stores anything here, so it stays null until a subclass assigns it.
     */
    protected ProfileFragment mViewModel;

    /**
     * Arguments are positional and several share a type (nine EditTexts, three TextViews), so a
     * swapped argument still compiles and binds the wrong view; the order must match what the
     * subclass passes.
     */
    protected ProfileFormBinding2(Object bindingComponent, View root, int localFieldCount,
            Button saveButton, Button cancelButton, Button promotionButton, EditText nameInput,
            EditText emailInput, EditText phoneInput, EditText companyInput, EditText titleInput,
            EditText addressInput, EditText websiteInput, EditText noteInput, EditText extraInput,
            CirclePageIndicator pageIndicator, ImageView nameCardImage, ImageView coverImage,
            RelativeLayout nameCardLayout, RelativeLayout profileLayout, TextView companyLabel,
            TextView secondLabel, TextView thirdLabel, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.promotionButton = promotionButton;
        // Each field keeps the view given at its position; websiteInput, for example, is whatever
        // the caller passes tenth.
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.companyInput = companyInput;
        this.titleInput = titleInput;
        this.addressInput = addressInput;
        this.websiteInput = websiteInput;
        this.noteInput = noteInput;
        this.extraInput = extraInput;
        this.pageIndicator = pageIndicator;
        this.nameCardImage = nameCardImage;
        this.coverImage = coverImage;
        this.nameCardLayout = nameCardLayout;
        this.profileLayout = profileLayout;
        this.companyLabel = companyLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.pager = pager;
    }

    /**
     * Implemented by subclasses; this class neither stores nor reads the argument.
     */
    public abstract void setViewModel(ProfileFragment viewModel);
}
