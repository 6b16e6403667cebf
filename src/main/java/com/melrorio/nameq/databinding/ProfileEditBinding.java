/*
 * Holds final references to a profile-edit screen's views: an avatar, a name view, ten text
 * inputs, a header, a cover image, a card, a progress bar, a root layout, a dots indicator, a page
 * title and a ViewPager. The constructor stores most of these twice, under a descriptive name and
 * an id-style alias, both taken from the same argument, so each pair names one object.
 * progressBar, pageTitle and viewPager get no alias. No data binding or variables are declared
 * here.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.objects.DefaultHeader;
import com.google.android.material.textfield.TextInputEditText;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public abstract class ProfileEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final TextInputEditText inputField1;
    @NonNull
    public final TextInputEditText inputField2;
    @NonNull
    public final TextInputEditText inputField3;
    @NonNull
    public final TextInputEditText inputField4;
    @NonNull
    public final TextInputEditText inputField5;
    @NonNull
    public final TextInputEditText inputField6;
    @NonNull
    public final TextInputEditText inputField7;
    @NonNull
    public final TextInputEditText inputField8;
    @NonNull
    public final TextInputEditText inputField9;
    @NonNull
    public final TextInputEditText inputField10;
    @NonNull
    public final DefaultHeader header;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SpringDotsIndicator dotsIndicator;
    @NonNull
    public final TextView pageTitle;
    @NonNull
    public final ViewPager viewPager;
    // The same views under the names MyProfileEditActivity3 reads (their ids).
    public final TextInputEditText edAddress;
    public final TextInputEditText edCompany;
    public final TextInputEditText edEmail;
    public final TextInputEditText edFax;
    public final TextInputEditText edLevel;
    public final TextInputEditText edName;
    public final TextInputEditText edPart;
    public final TextInputEditText edPhone;
    public final TextInputEditText edTel;
    public final TextInputEditText edWebsite;
    public final ImageView btnSearchCompany;
    public final TextView btnSave;
    public final DefaultHeader titleBar;
    public final ImageView ivProfile;
    public final CardView btnProfileImage;
    public final ConstraintLayout progress;
    public final SpringDotsIndicator indicator;

    /**
     * Twenty view arguments are stored by position. Ten consecutive parameters share the
     * TextInputEditText type, so a misordered call compiles, mislabels the inputs, and shifts
     * their aliases along with them.
     */
    protected ProfileEditBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, TextView nameView, TextInputEditText inputField1, TextInputEditText inputField2, TextInputEditText inputField3, TextInputEditText inputField4, TextInputEditText inputField5, TextInputEditText inputField6, TextInputEditText inputField7, TextInputEditText inputField8, TextInputEditText inputField9, TextInputEditText inputField10, DefaultHeader header, ImageView coverView, CardView cardView, ProgressBar progressBar, ConstraintLayout rootLayout, SpringDotsIndicator dotsIndicator, TextView pageTitle, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        // By position, avatarView is also btnSearchCompany, nameView is btnSave, coverView is
        // ivProfile, cardView is btnProfileImage and rootLayout is progress.
        this.btnSearchCompany = avatarView;
        this.nameView = nameView;
        this.btnSave = nameView;
        this.inputField1 = inputField1;
        // inputField1 to inputField10 are aliased, in order, as edAddress, edCompany, edEmail,
        // edFax, edLevel, edName, edPart, edPhone, edTel and edWebsite.
        this.edAddress = inputField1;
        this.inputField2 = inputField2;
        this.edCompany = inputField2;
        this.inputField3 = inputField3;
        this.edEmail = inputField3;
        this.inputField4 = inputField4;
        this.edFax = inputField4;
        this.inputField5 = inputField5;
        this.edLevel = inputField5;
        this.inputField6 = inputField6;
        this.edName = inputField6;
        this.inputField7 = inputField7;
        this.edPart = inputField7;
        this.inputField8 = inputField8;
        this.edPhone = inputField8;
        this.inputField9 = inputField9;
        this.edTel = inputField9;
        this.inputField10 = inputField10;
        this.edWebsite = inputField10;
        this.header = header;
        this.titleBar = header;
        this.coverView = coverView;
        this.ivProfile = coverView;
        this.cardView = cardView;
        this.btnProfileImage = cardView;
        // progressBar gets no alias; the field named progress is assigned rootLayout two lines
        // below.
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.progress = rootLayout;
        this.dotsIndicator = dotsIndicator;
        this.indicator = dotsIndicator;
        this.pageTitle = pageTitle;
        this.viewPager = viewPager;
    }

}
