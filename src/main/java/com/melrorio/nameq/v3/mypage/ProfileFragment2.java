/*
 * Shows the signed-in user's own name card page: a pager of three card image slots with a dots
 * indicator, a round avatar, and text fields for name, company, phones, email and address, all
 * read from GlobalApplication.account.profile. onCreateView inflates the binding and calls init,
 * which builds the view model and adapter and sets up the pager. onResume asks the view model to
 * reload the profile, stores a successful result in the global account and calls setContent to
 * fill the views. Tapping the name text opens a share sheet, whose chosen type drives
 * sendNameCard. Tapping a card image or the avatar opens the image viewer.
 */
package com.melrorio.nameq.v3.mypage;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.NameCardImageActivity;
import com.melrorio.nameq.activities.setting.viewmodel.ProfileViewModel;
import com.melrorio.nameq.card.CardRecognizer;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.ShareHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.databinding.ProfileFragmentBinding;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.dialog2.BottomCardInfoSheet;
import com.melrorio.nameq.v3.util.KakaoLink;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class ProfileFragment2 extends BaseFragment implements CardImageAdapter2.CardImageActionListener {

    /**
     * Static entry point for creating the fragment; getInstance builds a new fragment with no
     * arguments on every call.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final ProfileFragment2 getInstance() {
            return new ProfileFragment2();
        }

        private Companion() {
        }
    }

    /**
     * The callback live data is created once here and is the same object passed to getProfile on
     * every resume.
     */
    public ProfileFragment2() {
        REQUEST_SEARCH_COMPANY = 100;
        REQUEST_CAMERA = 200;
        this.REQUEST_GALLERY = 201;
        this.callback = new MutableLiveData<>();
        this.selectedPosition = -1;
    }

    /**
     * Needs this.binding to be set first, as onCreateView does before calling init, because every
     * step below reads views from it.
     */
    private final void init() {
        Resources resources;
        DisplayMetrics displayMetrics;

        // The view model and the adapter are made once per fragment instance. The pager setup
        // below runs for every new view, as onCreateView runs again when the view is rebuilt.
        if (this.viewModel == null) {
            UserRepository companion = UserRepository.getSharedInstance();
            ProfileViewModel.ProfileViewModelFactory factory = new ProfileViewModel.ProfileViewModelFactory(companion);
            this.viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
            this.adapter = new CardImageAdapter2(getActivity(), this);
        }
        resources = getResources();
        displayMetrics = resources.getDisplayMetrics();

        ProfileFragmentBinding binding;
        // Converts 20 dp to pixels. With density 2.0 this gives 40 px of side padding and a 20 px
        // page margin. Setting clipToPadding to false lets neighbouring card pages show inside
        // that padding.
        int padding = (int) (20 * displayMetrics.density);

        binding = this.binding;
        ViewPager viewPager = binding.viewPager;
        viewPager.setClipToPadding(false);
        binding.viewPager.setPadding(padding, 0, padding, 0);
        binding = this.binding;

        ViewPager viewPager2 = binding.viewPager;
        viewPager2.setPageMargin(padding / 2);
        binding = this.binding;

        ViewPager viewPager3 = binding.viewPager;
        viewPager3.setAdapter(this.adapter);
        binding = this.binding;

        // The dots indicator is linked to the same pager so its dots follow the pager's pages.
        com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator indicator = binding.dotsIndicator;
        binding = this.binding;

        ViewPager viewPager4 = binding.viewPager;
        indicator.setViewPager(viewPager4);
    }

    /**
     * Builds a plain-text card from the account profile and shares it in the way shareType picks:
     * 1 by SMS, 2 through KakaoLink, 3 to Band. Each path reports through the local resultData. On
     * success, types 1 and 3 append the result's msg to the message and send it, while type 2 does
     * nothing more. Any failure is logged and shown as a toast. A shareType outside 1 to 3 starts
     * no request, so resultData is never set and nothing happens.
     */
    private final void sendNameCard(final int shareType) {
        NameCard nameCard = new NameCard(GlobalApplication.account.values.getMuid(), GlobalApplication.account.profile);
        final MutableLiveData<ApiResult> resultData = new MutableLiveData<>();
        Object[] formatArgs = new Object[]{"http://cards.example/app/user_view.php", GlobalApplication.account.values.getMuid(), nameCard.type};
        // The share link carries the account's muid and the card type; for example, muid 42 and
        // type 1 give the query uid=42&group_type=1.
        final String shareUrl = String.format("%s?uid=%d&group_type=%d", formatArgs);

        // Only fields that have a value get a line, so an empty email or address leaves no bare
        // label. Each line ends in a newline.
        final StringBuilder stringBuilder = new StringBuilder();
        if (StringUtils.hasValue(nameCard.name)) {
            stringBuilder.append(String.format("이름 : %s\n", new Object[]{nameCard.name}));
        }
        if (StringUtils.hasValue(nameCard.company)) {
            stringBuilder.append(String.format("회사 : %s\n", new Object[]{nameCard.company}));
        }
        if (StringUtils.hasValue(nameCard.level)) {
            stringBuilder.append(String.format("직급 : %s\n", new Object[]{nameCard.level}));
        }
        if (StringUtils.hasValue(nameCard.hp)) {
            // The phone number goes through PhoneNumberUtils.formatNumber so it is shown with the
            // platform's separators.
            stringBuilder.append(String.format("휴대번호 : %s\n", new Object[]{PhoneNumberUtils.formatNumber(nameCard.hp)}));
        }
        if (StringUtils.hasValue(nameCard.email)) {
            stringBuilder.append(String.format("이메일 : %s\n", new Object[]{nameCard.email}));
        }
        if (StringUtils.hasValue(nameCard.address)) {
            stringBuilder.append(String.format("주소 : %s\n", new Object[]{nameCard.address}));
        }

        Context requireContext = requireContext();
        String string = requireContext.getResources().getString(R.string.deliver_kakao_text_deliver_name_card);
        // The resource string is a format with one placeholder, which receives the whole block of
        // field lines.
        String message = String.format(string, stringBuilder.toString());

        // Types 1 and 3 shorten the URL first, type 2 sends it through KakaoLink
        if (shareType == 1) {
            ShareHelper.shortenUrl(getContext(), resultData, shareUrl);
        } else if (shareType == 2) {
            KakaoLink.Companion companion = KakaoLink.Companion;

            Context requireContext2 = requireContext();

            Context requireContext3 = requireContext();

            Resources resources2 = requireContext3.getResources();
            String string2 = resources2.getString(R.string.deliver_kakao_btn_new);
            companion.kakaoLink(requireContext2, message, shareUrl, resultData, string2);
        } else if (shareType == 3) {
            ShareHelper.shortenUrl(getContext(), resultData, shareUrl);
        }

        // Observing with the view lifecycle owner ties the observer to the current view, so
        // results that arrive after that view is destroyed are not delivered.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        resultData.observe(viewLifecycleOwner, apiResult -> {
            if (apiResult.result) {
                if (shareType != 1) {
                    if (shareType == 3) {
                        ShareHelper.shareToBand(getContext(), String.format("%s\n%s", message, apiResult.msg));
                    }
                } else {
                    ShareHelper.sendSms(getContext(), String.format("%s\n%s", message, apiResult.msg));
                }
            } else {
                AppLogger.logDebug(TAG, apiResult.msg);
                showToast(apiResult.msg);
            }
        });
    }

    /**
     * Fills every view from GlobalApplication.account.profile. It needs the binding and adapter
     * made in onCreateView and init, and it runs from the onResume profile observer.
     */
    private final void setContent() {
        // Always holds three slots, with an empty string for each missing image, so the adapter
        // always receives three items.
        ArrayList arrayList = new ArrayList();
        if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image1)) {
            arrayList.add(GlobalApplication.account.profile.vcard_image1);
        } else {
            arrayList.add("");
        }
        if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image2)) {
            arrayList.add(GlobalApplication.account.profile.vcard_image2);
        } else {
            arrayList.add("");
        }
        if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image3)) {
            arrayList.add(GlobalApplication.account.profile.vcard_image3);
        } else {
            arrayList.add("");
        }
        ProfileFragmentBinding profileFragmentBinding;
        // The pager is shown when at least one slot has an image. For example, with only
        // vcard_image1 set the frequency of empty strings is 2, below the size of 3, so the pager
        // shows. Three empty slots hide the pager and show the no-card layout instead (8 is
        // View.GONE, 0 is View.VISIBLE).
        if (java.util.Collections.frequency(arrayList, "") < arrayList.size()) {
            profileFragmentBinding = this.binding;
            LinearLayout linearLayout = profileFragmentBinding.layoutNoNamecard;
            linearLayout.setVisibility(8);
            profileFragmentBinding = this.binding;
            LinearLayout linearLayout2 = profileFragmentBinding.viewPagerLayout;
            linearLayout2.setVisibility(0);
        } else {
            profileFragmentBinding = this.binding;
            LinearLayout linearLayout3 = profileFragmentBinding.layoutNoNamecard;
            linearLayout3.setVisibility(0);
            profileFragmentBinding = this.binding;
            LinearLayout linearLayout4 = profileFragmentBinding.viewPagerLayout;
            linearLayout4.setVisibility(8);
        }
        Log.d(TAG, "setContent: images.size=>" + arrayList.size());
        CardImageAdapter2 cardImageAdapter2 = this.adapter;
        cardImageAdapter2.setItems(arrayList);
        CardImageAdapter2 cardImageAdapter22 = this.adapter;
        cardImageAdapter22.notifyDataSetChanged();
        // Loads photo1 into the avatar cropped to a circle, showing the default profile drawable
        // until it loads. DATA caches the fetched source data on disk.
        RequestBuilder<Drawable> request = (RequestBuilder) Glide.with(this).load(GlobalApplication.account.profile.photo1).circleCrop()
                .placeholder(R.drawable.img_main_profile_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
        profileFragmentBinding = this.binding;
        request.into(profileFragmentBinding.avatarImage);
        // A present name is shown in black (-16777216 is opaque black). Otherwise a fixed
        // placeholder label is shown, and the view's colour is left unchanged.
        if (StringUtils.hasValue(GlobalApplication.account.profile.name)) {
            profileFragmentBinding = this.binding;
            TextView textView = profileFragmentBinding.tvName;
            textView.setText(GlobalApplication.account.profile.name);
            profileFragmentBinding = this.binding;
            profileFragmentBinding.tvName.setTextColor(-16777216);
        } else {
            profileFragmentBinding = this.binding;
            TextView textView = profileFragmentBinding.tvName;
            textView.setText("이름");
        }
        if (StringUtils.hasValue(GlobalApplication.account.profile.company)) {
            profileFragmentBinding = this.binding;
            TextView textView = profileFragmentBinding.tvCompany;
            textView.setText(GlobalApplication.account.profile.company);
            profileFragmentBinding = this.binding;
            TextView textView2 = profileFragmentBinding.tvCompany;

            textView2.setTextColor(getResources().getColor(R.color.black));
        } else {
            profileFragmentBinding = this.binding;
            TextView textView = profileFragmentBinding.tvCompany;
            textView.setText("회사");
        }
        profileFragmentBinding = this.binding;
        TextView textView = profileFragmentBinding.tvHp;
        textView.setText(GlobalApplication.account.profile.hp);
        profileFragmentBinding = this.binding;
        textView = profileFragmentBinding.tvEmail;
        textView.setText(GlobalApplication.account.profile.email);
        // Part and level are joined as "part/level" when both exist, and a fixed placeholder is
        // shown when both are empty. When only one has a value, part is written first and level
        // then replaces it if level is the one present, so the field ends with the single
        // non-empty value.
        if (StringUtils.hasValue(GlobalApplication.account.profile.part) && StringUtils.hasValue(GlobalApplication.account.profile.level)) {
            profileFragmentBinding = this.binding;
            TextView textView2 = profileFragmentBinding.tvPartandlevel;
            StringBuilder stringBuilder3 = new StringBuilder();
            stringBuilder3.append(GlobalApplication.account.profile.part);
            stringBuilder3.append("/");
            stringBuilder3.append(GlobalApplication.account.profile.level);
            textView2.setText(stringBuilder3.toString());
        } else if (StringUtils.isEmpty(GlobalApplication.account.profile.part) && StringUtils.isEmpty(GlobalApplication.account.profile.level)) {
            profileFragmentBinding = this.binding;
            TextView textView3 = profileFragmentBinding.tvPartandlevel;
            textView3.setText("팀/직급/직위");
        } else {
            profileFragmentBinding = this.binding;
            textView = profileFragmentBinding.tvPartandlevel;
            textView.setText(GlobalApplication.account.profile.part);
            profileFragmentBinding = this.binding;
            textView = profileFragmentBinding.tvPartandlevel;
            if (StringUtils.hasValue(GlobalApplication.account.profile.level)) textView.setText(GlobalApplication.account.profile.level);
        }
        profileFragmentBinding = this.binding;
        textView = profileFragmentBinding.tvTel;
        textView.setText(GlobalApplication.account.profile.tel);
        profileFragmentBinding = this.binding;
        textView = profileFragmentBinding.tvFax;
        textView.setText(GlobalApplication.account.profile.fax);
        profileFragmentBinding = this.binding;
        textView = profileFragmentBinding.tvAddress;
        textView.setText(GlobalApplication.account.profile.address);
        profileFragmentBinding = this.binding;
        // Listeners are set again on each setContent call; each new one replaces the previous one
        // rather than adding to it.
        profileFragmentBinding.nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileFragment2.this.onDeliverButtonClick(view);
            }
        });
        ProfileFragmentBinding profileBinding = this.binding;
        profileBinding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Nothing opens when there is no photo. The viewer is also told the image is
                // portrait.
                if (StringUtils.hasValue(GlobalApplication.account.profile.photo1)) {
                    Intent intent = new Intent(ProfileFragment2.this.getActivity(), NameCardImageActivity.class);
                    intent.putExtra("isPortrait", true);
                    intent.putExtra("url", GlobalApplication.account.profile.photo1);
                    ProfileFragment2.this.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Runs for every new view. The binding must be assigned before init runs, and setFragment
     * hands this fragment to the layout's data binding variable.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_profile2, viewGroup, false);
        ProfileFragmentBinding profileFragmentBinding = (ProfileFragmentBinding) viewDataBinding;
        this.binding = profileFragmentBinding;
        profileFragmentBinding.setFragment(this);
        init();
        viewDataBinding = this.binding;
        return viewDataBinding.getRoot();
    }

    /**
     * Shows the bottom sheet, then registers its callback. The sheet calls back with the chosen
     * share type; the card is sent and the sheet is dismissed.
     */
    public final void onDeliverButtonClick(View view) {
        final BottomCardInfoSheet bottomCardInfoSheet = new BottomCardInfoSheet("내 명함 전달하기");
        bottomCardInfoSheet.show(getChildFragmentManager(), bottomCardInfoSheet.getTag());
        bottomCardInfoSheet.setCallback(new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer shareType) {
                sendNameCard(shareType);
                bottomCardInfoSheet.dismiss();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Opens the image viewer with the URL stored at the tapped pager position. A slot holding an
     * empty string is passed on unchanged.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), NameCardImageActivity.class);
        CardImageAdapter2 cardImageAdapter2 = this.adapter;
        intent.putExtra("url", cardImageAdapter2.getItem(position));
        startActivity(intent);
    }

    /**
     * Works like the avatar listener set in setContent, but without the isPortrait extra. Nothing
     * happens when photo1 is empty.
     */
    public final void onProfileImageButtonClick(View view) {
        if (StringUtils.hasValue(GlobalApplication.account.profile.photo1)) {
            Intent intent = new Intent(getActivity(), NameCardImageActivity.class);
            intent.putExtra("url", GlobalApplication.account.profile.photo1);
            startActivity(intent);
        }
    }

    /**
     * Reloads the profile on each resume through the shared callback live data. Only a successful
     * result replaces the global profile and redraws the page; a failed one leaves the previous
     * content on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: -> profileFragment2 on resume");
        LiveData<ApiResult> profile = viewModel.getProfile(callback);
        profile.observe(getViewLifecycleOwner(), obj -> {
               ApiResult apiResult = (ApiResult) obj;
               if (apiResult.result) {
                   // The successful result object is itself the profile. It is stored globally,
                   // where setContent reads it.
                   GlobalApplication.account.profile = ((Account.Profile) apiResult);
                   setContent();
               }
        });
    }


    private static final String TAG = ProfileFragment2.class.getSimpleName();

    private final int REQUEST_CAMERA;

    private final int REQUEST_GALLERY;
    private final int REQUEST_SEARCH_COMPANY;

    /**
     * Live data passed to getProfile on each resume; created once per fragment in the constructor.
     */
    private final MutableLiveData<ApiResult> callback;
    /**
     * Made once, together with the view model, in init and reused across rebuilt views. setContent
     * gives it three image URL slots.
     */
    private CardImageAdapter2 adapter;
    private ProfileFragmentBinding binding;
    private Company selectedCompany;
    private ProfileViewModel viewModel;

    private final int selectedPosition;
    private CardRecognizer recognizer;

}
