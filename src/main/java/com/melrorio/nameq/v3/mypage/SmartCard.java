/*
 * Builds a live preview of a business card. initView picks one of 33 template layouts by position,
 * inflates it into the parent RelativeLayout in place of whatever was there, looks up the card's
 * text and photo views, and fills them from the global account profile. Those views are held in
 * fields, so changeTexts and setProfile only reach a card after initView has run. setPosition and
 * setParentView only change what the next initView call draws. Failures while setting text or
 * loading images are caught and printed instead of thrown.
 */
package com.melrorio.nameq.v3.mypage;

import android.content.Context;
import android.net.Uri;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.GlobalApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class SmartCard {

    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private final String TAG = getClass().getSimpleName();
    private Context mContext;
    /**
     * Zero-based template index; initView draws a card only for values 0 to 32.
     */
    private int position;

    /**
     * Container whose children initView replaces with the inflated template.
     */
    private RelativeLayout parentLayout;
    /**
     * Set by initView from the current template; a template without a given view leaves that field
     * null.
     */
    private TextView nameTxt, companyTxt, partTxt, levelTxt, addressTxt, telTxt, hpTxt, faxTxt, emailTxt, websiteTxt;
    private ImageView card_template_iv_photo;

    /**
     * Only stores its arguments; nothing is inflated until initView is called.
     */
    public SmartCard(Context context, int position, RelativeLayout view) {
        this.mContext = context;
        this.position = position;
        parentLayout = view;
    }

    /**
     * Copies each finished edit of the given EditText into a preview TextView, chosen by the
     * EditText's resource id. The target fields must already have been set by initView, because
     * the setText calls here are not guarded.
     */
    private void setOnTextChangeListener(EditText view) {
        view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i(TAG, "afterTextChanged, view.getID : " + view.getId());
                // An id not listed below falls to the default and leaves the card unchanged.
                switch (view.getId()) {

                    case R.id.card_template_et_name:
                        nameTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_company:
                        companyTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_part:
                        partTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_level:
                        levelTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_address:
                        addressTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_tel:
                        telTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_hp:
                        partTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_fax:
                        faxTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_email:
                        emailTxt.setText(s.toString());
                        break;
                    case R.id.card_template_et_website:
                        websiteTxt.setText(s.toString());
                        break;

                    default:
                        return;
                }
            }
        });
    }

    /**
     * Any exception from setText is caught and printed, which includes a null view when the
     * current template lacks that field. That lets initView and changeTexts fill every field
     * without checking which views exist.
     */
    private void setTextView(TextView view, String s) {
        try {
            view.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes text to one preview field by key, for example ("tel", "0101234") sets telTxt. The key
     * must not be null, because a Java switch on a null String throws NullPointerException.
     */
    public void changeTexts(String type, String text) {
        switch (type) {
            case "name":
                setTextView(nameTxt, text);
                break;
            case "company":
                setTextView(companyTxt, text);
                break;
            case "part":
                setTextView(partTxt, text);
                break;
            case "level":
                setTextView(levelTxt, text);
                break;
            case "address":
                setTextView(addressTxt, text);
                break;
            case "tel":
                setTextView(telTxt, text);
                break;
            case "hp":
                setTextView(hpTxt, text);
                break;
            case "fax":
                setTextView(faxTxt, text);
                break;
            case "email":
                setTextView(emailTxt, text);
                break;
            case "website":
                setTextView(websiteTxt, text);
                break;
            // An unknown key is ignored.
            default:
        }
    }

    /**
     * Reads GlobalApplication.account.profile, so the account and its profile must be loaded
     * before this runs. Calling it again rebuilds the card from scratch, and any text set earlier
     * through changeTexts is lost.
     */
    public void initView() {
        int resId = 0;
        // Position n selects layout number n+1, for example 0 gives template_01 and 32 gives
        // template_33.
        switch (position) {
            case 0:
                resId = R.layout.activity_card_template_01;
                break;
            case 1:
                resId = R.layout.activity_card_template_02;
                break;
            case 2:
                resId = R.layout.activity_card_template_03;
                break;
            case 3:
                resId = R.layout.activity_card_template_04;
                break;
            case 4:
                resId = R.layout.activity_card_template_05;
                break;
            case 5:
                resId = R.layout.activity_card_template_06;
                break;
            case 6:
                resId = R.layout.activity_card_template_07;
                break;
            case 7:
                resId = R.layout.activity_card_template_08;
                break;
            case 8:
                resId = R.layout.activity_card_template_09;
                break;
            case 9:
                resId = R.layout.activity_card_template_10;
                break;
            case 10:
                resId = R.layout.activity_card_template_11;
                break;
            case 11:
                resId = R.layout.activity_card_template_12;
                break;
            case 12:
                resId = R.layout.activity_card_template_13;
                break;
            case 13:
                resId = R.layout.activity_card_template_14;
                break;
            case 14:
                resId = R.layout.activity_card_template_15;
                break;
            case 15:
                resId = R.layout.activity_card_template_16;
                break;
            case 16:
                resId = R.layout.activity_card_template_17;
                break;
            case 17:
                resId = R.layout.activity_card_template_18;
                break;
            case 18:
                resId = R.layout.activity_card_template_19;
                break;
            case 19:
                resId = R.layout.activity_card_template_20;
                break;
            case 20:
                resId = R.layout.activity_card_template_21;
                break;
            case 21:
                resId = R.layout.activity_card_template_22;
                break;
            case 22:
                resId = R.layout.activity_card_template_23;
                break;
            case 23:
                resId = R.layout.activity_card_template_24;
                break;
            case 24:
                resId = R.layout.activity_card_template_25;
                break;
            case 25:
                resId = R.layout.activity_card_template_26;
                break;
            case 26:
                resId = R.layout.activity_card_template_27;
                break;
            case 27:
                resId = R.layout.activity_card_template_28;
                break;
            case 28:
                resId = R.layout.activity_card_template_29;
                break;
            case 29:
                resId = R.layout.activity_card_template_30;
                break;
            case 30:
                resId = R.layout.activity_card_template_31;
                break;
            case 31:
                resId = R.layout.activity_card_template_32;
                break;
            case 32:
                resId = R.layout.activity_card_template_33;
                break;
        }

        // For a position outside 0 to 32, the method returns before touching the parent, so the
        // previous card and field references stay as they were.
        if (resId == 0) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The template is inflated without a parent and then added by hand. The cast requires
        // every template's root to be a RelativeLayout.
        RelativeLayout root = (RelativeLayout) inflater.inflate(resId, null);
        // Clearing first means only one template is ever shown, even after repeated calls.
        parentLayout.removeAllViews();
        parentLayout.addView(root);

        View view = root;
        nameTxt = view.findViewById(R.id.card_template_tv_name);
        companyTxt = view.findViewById(R.id.card_template_tv_company);
        partTxt = view.findViewById(R.id.card_template_tv_part);
        levelTxt = view.findViewById(R.id.card_template_tv_level);
        addressTxt = view.findViewById(R.id.card_template_tv_address);
        telTxt = view.findViewById(R.id.card_template_tv_tel);
        hpTxt = view.findViewById(R.id.card_template_tv_hp);
        faxTxt = view.findViewById(R.id.card_template_tv_fax);
        emailTxt = view.findViewById(R.id.card_template_tv_email);
        websiteTxt = view.findViewById(R.id.card_template_tv_website);
        card_template_iv_photo = view.findViewById(R.id.card_template_iv_photo);

        // A template without an hp, tel or fax view leaves that field null. The exception that
        // follows is caught here, which also skips any watchers after the failing one.
        try {
            hpTxt.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            telTxt.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
            faxTxt.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        } catch (Exception e) {
            e.printStackTrace();
        }

        String name = GlobalApplication.account.profile.name;
        String company = GlobalApplication.account.profile.company;
        String part = GlobalApplication.account.profile.part;
        String level = GlobalApplication.account.profile.level;
        String address = GlobalApplication.account.profile.address;
        String hp = GlobalApplication.account.profile.hp;
        String tel = GlobalApplication.account.profile.tel;
        String fax = GlobalApplication.account.profile.fax;
        String email = GlobalApplication.account.profile.email;
        String website = GlobalApplication.account.profile.website;

        // Only photo1 of the profile is shown on the card.
        String photoUrl = GlobalApplication.account.profile.photo1;

        setTextView(nameTxt, name);
        setTextView(companyTxt, company);
        setTextView(partTxt, part);
        setTextView(levelTxt, level);
        setTextView(addressTxt, address);
        setTextView(hpTxt, hp);
        setTextView(telTxt, tel);
        setTextView(faxTxt, fax);
        setTextView(emailTxt, email);
        setTextView(websiteTxt, website);

        // Shows the profile photo cropped to a circle. A template without a photo view ends up in
        // the catch.
        try {
            Glide.with(mContext).load(photoUrl).circleCrop().into(card_template_iv_photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect only on the next initView call.
     */
    public void setParentView(RelativeLayout parentView){
        this.parentLayout = parentView;
    }

    /**
     * Takes effect only on the next initView call. Values outside 0 to 32 make that call a no-op.
     */
    public void setPosition(int position){
        this.position = position;
    }
    /**
     * Replaces the card photo with a picked image, caching only the original source data. Before
     * initView the photo view is unset, and the failure is caught and printed.
     */
    public void setProfile(Uri uri) {
        try {
            Glide.with(mContext).load(uri).circleCrop().diskCacheStrategy(DiskCacheStrategy.DATA).into(card_template_iv_photo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
