/*
 * Shows one association notice and lets the user like it or share it. The notice index and title
 * come from the launching intent, and the index is passed to the view model. The header, date,
 * view count, like count and a WebView fill in each time the observed detail LiveData emits. That
 * observer also stores the HTML contents, which the share dialog later cuts into a text preview. A
 * heart toggle flips the local favoriteState between "N" and "Y" and sends the new value through
 * the view model, while a hideable bottom sheet shows a dimming overlay only while expanded.
 */
package com.melrorio.nameq.activities.main.views;

import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.association.AssociationViewModel;
import com.melrorio.nameq.base3.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.ShareHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.AssociationNoticeDetailBinding;
import com.melrorio.nameq.dialog.InviteDialog;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.v3.util.KakaoLink;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

public final class AssociationNoticeDetailActivity extends BaseActivity<AssociationNoticeDetailBinding, AssociationViewModel> implements View.OnClickListener {
    private int userIdx;

    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    /**
     * Stays -1 when the intent has no "notice_idx" extra, and is then passed unchanged to
     * loadNoticeDetail and setNoticeLike.
     */
    private int noticeIdx = -1;
    private String noticeTitle = "";
    /**
     * Holds "N" or "Y"; the heart toggle writes only these two values, and init draws the empty
     * heart only for "N".
     */
    private String favoriteState = "N";
    /**
     * Empty until the detail observer runs, so sharing before the load finishes builds the preview
     * from an empty string.
     */
    private String noticeContents = "";

    public int getUserIdx() {
        return userIdx;
    }

    public String getFavoriteState() {
        return favoriteState;
    }

    public int getNoticeIdx() {
        return noticeIdx;
    }

    public String getNoticeContents() {
        return noticeContents;
    }

    public void setFavoriteState(String favoriteState) {
        this.favoriteState = favoriteState;
    }

    public void setNoticeContents(String noticeContents) {
        this.noticeContents = noticeContents;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_association_notice_detail;
    }

    @Override
    public AssociationViewModel getViewModel() {
        // The lazy field resolves the instance on first call, so every call here returns the same
        // view model.
        return viewModel.getValue();
    }

    @Override
    protected void init() {
        // Both values are read once here; a later intent does not reach them through this method.
        noticeIdx = getIntent().getIntExtra("notice_idx", -1);
        noticeTitle = getIntent().getStringExtra("notice_title");

        ((TextView) _$_findCachedViewById(R.id.titleTxt)).setText(noticeTitle);

        // Any value other than "N" shows the filled heart; a notice opens not liked.
        if (favoriteState.equals("N")) {
            ((TextView) _$_findCachedViewById(R.id.favTxt)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_toggle_heart, 0, 0, 0);
        } else {
            ((TextView) _$_findCachedViewById(R.id.favTxt)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_toggle_heart_filled, 0, 0, 0);
        }
    }

    @Override
    protected void initDatabinding() {
        // The sheet is made hideable so the overlay, cancel and close controls can drive it to
        // STATE_HIDDEN.
        bottomSheetBehavior = BottomSheetBehavior.from((LinearLayout) _$_findCachedViewById(R.id.bottomSheetLayout));
        bottomSheetBehavior.setHideable(true);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Only expanded and hidden change the overlay; collapsed, dragging and settling
                // leave it as it was.
                switch (newState) {
                    case BottomSheetBehavior.STATE_EXPANDED:
                        ((RelativeLayout) _$_findCachedViewById(R.id.alphaLayout)).setVisibility(View.VISIBLE);
                        break;

                    case BottomSheetBehavior.STATE_HIDDEN:
                        ((RelativeLayout) _$_findCachedViewById(R.id.alphaLayout)).setVisibility(View.GONE);
                        break;
                }
            }
        });

        // The observer redraws every field on each emission, so a repeated load replaces the
        // previous notice's text and HTML.
        getViewModel().getNoticeDetail().observe(this, it -> {
            // This label is kept when notice_type is null, and the default branch gives the same
            // label as "A" for any unknown code.
            String str = "공지/일반";

            //공지사항 구분 코드
            //A : 일반
            //B : 모임
            //C : 정보
            if (it.notice_type != null) {
                switch (it.notice_type) {
                    case "A":
                        str = "공지/일반";
                        break;

                    case "B":
                        str = "공지/모임";
                        break;

                    case "C":
                        str = "공지/정보";
                        break;

                    default:
                        str = "공지/일반";
                        break;
                }
            }

            ((TextView) _$_findCachedViewById(R.id.noticeTypeTxt)).setText(str);
            ((TextView) _$_findCachedViewById(R.id.noticeDateTxt)).setText(it.show_date);

            ((TextView) _$_findCachedViewById(R.id.viewCountTxt)).setText(String.format("조회수 : %d", it.wr_hit));

            ((WebView) _$_findCachedViewById(R.id.noticeWebView)).loadDataWithBaseURL(null, it.notice_contents, "text/html", "UTF-8", null);

            ((TextView) _$_findCachedViewById(R.id.detailTitleTxt)).setText(it.notice_title);

            ((TextView) _$_findCachedViewById(R.id.favTxt)).setText(String.format("좋아요 %s", it.wr_good));

            // Stored for the share dialog, which builds its preview from this raw HTML rather than
            // from the WebView.
            setNoticeContents(it.notice_contents);
        });

        // Sends the index read from the intent, so a missing extra requests notice -1.
        getViewModel().loadNoticeDetail(noticeIdx);
    }

    @Override
    protected void initListener() {
        ((ImageButton) _$_findCachedViewById(R.id.backBtn)).setOnClickListener(v -> finish());

        ((Button) _$_findCachedViewById(R.id.cancelBtn)).setOnClickListener(v -> finish());

        ((TextView) _$_findCachedViewById(R.id.favTxt)).setOnClickListener(v -> {

        });

        ((TextView) _$_findCachedViewById(R.id.deliverTxt)).setOnClickListener(v -> showDeliverDialog());

        ((LinearLayout) _$_findCachedViewById(R.id.smsBtn)).setOnClickListener(v -> {

        });

        ((LinearLayout) _$_findCachedViewById(R.id.kakaoBtn)).setOnClickListener(v -> {

        });

        ((LinearLayout) _$_findCachedViewById(R.id.naverBtn)).setOnClickListener(v -> {

        });

        ((TextView) _$_findCachedViewById(R.id.favTxt)).setOnClickListener(v -> {
            // The icon changes and the request goes out before the new state is stored, with no
            // wait for a reply. Example: from "N" the filled heart is drawn, "Y" is sent with
            // userIdx and noticeIdx, and "Y" becomes the state.
            if (getFavoriteState().equals("N")) {
                ((TextView) _$_findCachedViewById(R.id.favTxt)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_toggle_heart_filled, 0, 0, 0);

                getViewModel().setNoticeLike(getUserIdx(), "Y", getNoticeIdx());

                setFavoriteState("Y");
            } else {
                ((TextView) _$_findCachedViewById(R.id.favTxt)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_toggle_heart, 0, 0, 0);

                getViewModel().setNoticeLike(getUserIdx(), "N", getNoticeIdx());

                setFavoriteState("N");
            }
        });

        ((RelativeLayout) _$_findCachedViewById(R.id.alphaLayout)).setOnClickListener(v -> {
            // Hiding the sheet fires the STATE_HIDDEN callback, which in turn removes this
            // overlay.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        ((ImageView) _$_findCachedViewById(R.id.cancelBottomBtn)).setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });

        ((Button) _$_findCachedViewById(R.id.closeDialogBtn)).setOnClickListener(v -> {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        });
    }

    private void showDeliverDialog() {
        // The handler below treats which 1, 2 and 3 as the options given by the second, third and
        // fourth texts.
        InviteDialog deliverDialog = new InviteDialog.Builder(this)
                .setFirstText(R.string.dialog_deliver_title)
                .setSecondText(R.string.dialog_deliver_btn_sms)
                .setThirdText(R.string.dialog_deliver_btn_kakao)
                .setFourthText(R.string.dialog_deliver_btn_naver)
                .build();

        deliverDialog.setOnItemClickListener((dialog, which) -> {
            // A new LiveData is made on each tap, so results from an earlier tap never reach this
            // tap's observer.
            MutableLiveData<ApiResult> liveUrlData = new MutableLiveData<>();
            String urlString = String.format("http://notice-share.example/app/user_view.php", "");


            StringBuilder deliverStringBuilder = new StringBuilder();

            // The title line is added only when the detail title view holds text.
            if (StringUtils.hasValue((String) ((TextView) _$_findCachedViewById(R.id.detailTitleTxt)).getText())) {
                deliverStringBuilder.append(String.format("공지 제목 : %s\n", ((TextView) _$_findCachedViewById(R.id.detailTitleTxt)).getText()));
            }

            Spanned detailcontents = Html.fromHtml(getNoticeContents());

            // Only the first third of the contents is shared as a preview
            int previewLength = detailcontents.length() / 3;

            // The check runs on the raw HTML string, but the preview is cut from the parsed text.
            if (StringUtils.hasValue(getNoticeContents())) {
                deliverStringBuilder.append(String.format("내용 : %s\n", detailcontents.subSequence(0, previewLength).toString() + "..."));
            }

            // The resource string wraps the title and preview lines into the share message.
            String deliverInviteString = String.format(getResources()
                    .getString(R.string.deliver_kakao_btn_asso_noticetitle), deliverStringBuilder.toString());

            // Options 1 and 3 first request a shortened URL and share later in the observer.
            // Option 2 hands the message and URL straight to KakaoLink.kakaoLink. Any other value
            // starts nothing.
            switch (which) {
                case 3:
                    //네이버
                    ShareHelper.shortenUrl(AssociationNoticeDetailActivity.this, liveUrlData, urlString);
                    break;
                case 2:
                    //카카오톡
                    KakaoLink.Companion.kakaoLink(AssociationNoticeDetailActivity.this, deliverInviteString, urlString, liveUrlData, getResources().getString(R.string.deliver_kakao_btn_asso_notice));
                    break;
                case 1:
                    // SMS
                    ShareHelper.shortenUrl(AssociationNoticeDetailActivity.this, liveUrlData, urlString);
                    break;
            }

            // Registered after the request starts. On success apiResult.msg is appended on its own
            // line after the message for options 3 and 1; option 2 has no branch here.
            liveUrlData.observe(this, apiResult -> {
                if (apiResult.result) {
                    switch (which) {
                        case 3:
                            //네이버
                            ShareHelper.shareToNaver(AssociationNoticeDetailActivity.this, String.format("%s\n%s", deliverInviteString, apiResult.msg));
                            break;
                        case 1:
                            // SMS
                            Log.d(getTAG(), "onNoticeShareClick: ");
                            ShareHelper.sendSms(AssociationNoticeDetailActivity.this, String.format("%s\n%s", deliverInviteString, apiResult.msg));
                            break;
                    }
                } else {
                    // The failure path runs for every option, logging the message and showing it
                    // as a toast.
                    AppLogger.log(getTAG(), apiResult.msg);
                    showToast(apiResult.msg);
                }
            });

        });

        deliverDialog.show();
    }

    private HashMap _$_findViewCache;

    @Override
    public View _$_findCachedViewById(int i) {
        // The map is built on first lookup, so each id goes to findViewById once. A null result is
        // stored but looked up again next time, because get returns null for it.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        // After clearing, each id is fetched from findViewById again on its next lookup.
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    /**
     * LazyKt.lazy defaults to synchronized initialization, so the Koin lookup runs once, on the
     * first getViewModel call.
     */
    private final Lazy<AssociationViewModel> viewModel = LazyKt.lazy(new Function0<AssociationViewModel>() {
        @Override
        public AssociationViewModel invoke() {
            return (AssociationViewModel) LifecycleOwnerExtKt.getViewModel(AssociationNoticeDetailActivity.this, Reflection.getOrCreateKotlinClass(AssociationViewModel.class), null, null);
        }
    });

    @Override
    public void onClick(View v) {
        v.getId();
    }


}
