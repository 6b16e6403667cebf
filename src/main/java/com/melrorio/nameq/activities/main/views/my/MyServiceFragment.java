/*
 * Fragment for the user's service panel. It labels the current service from the payment state and
 * opens bottom sheets for passing on the user's card or recommending the app. A sheet choice of 1,
 * 2 or 3 goes through deliverNameCard or deliverInvite to sendNameCard or sendInvite. Each builds
 * a link, starts either URL shortening or the KakaoLink helper against a fresh MutableLiveData,
 * and then observes it to share text by SMS or band. init writes into binding, so it runs from
 * onViewCreated, after onCreateView has inflated it; onUsageInfoClick relies on the label and
 * checker that init sets.
 */
package com.melrorio.nameq.activities.main.views.my;

import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.ShareHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.MyItemBinding;
import com.melrorio.nameq.dialog2.BottomCardInfoSheet;
import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.PaymentInfoChecker;
import com.melrorio.nameq.v3.util.KakaoLink;

import kotlin.Unit;

public class MyServiceFragment extends BaseFragment {

    private static final String TAG = MyServiceFragment.class.getSimpleName();
    private static MyServiceFragment instance = null;

    private MyItemBinding binding;
    private PaymentInfoChecker paymentInfoChecker;

    private void init() {
        paymentInfoChecker = PaymentInfoChecker.getInstance();

        // FREE_USER and PAID_USER share one label. Any other state shows the coupon label only
        // when a coupon is in use, and otherwise hides the label; onUsageInfoClick reads GONE as
        // "nothing to report".
        switch (paymentInfoChecker.getServiceState()) {

            case FREE_USER:
            case PAID_USER:
                binding.nameText.setText("기업서비스");
                break;

            default:
                if (paymentInfoChecker.isCouponUse()) {
                    binding.nameText.setText("만원의 행복");
                } else {
                    binding.nameText.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The Unit return type lets this fit a Kotlin function-typed callback. The sheet is dismissed
     * after the send has been started, not after it completes.
     */
    private Unit sendNameCardAndDismiss(BottomCardInfoSheet sheet, Integer which) {
        sendNameCard(which);
        sheet.dismiss();
        return null;
    }

    private Unit inviteAndDismiss(BottomCardInfoSheet sheet, Integer which) {
        sendInvite(which);
        sheet.dismiss();
        return null;
    }

    /**
     * On success the link text in result.msg goes on a new line after the message. Type 3 goes to
     * band, type 1 to SMS, and type 2 does nothing here. Any failure is logged and toasted
     * whatever the type.
     */
    private void showInviteResult(int type, String text, ApiResult result) {
        if (result.result) {
            if (type == 3) {
                ShareHelper.shareToBand(getContext(), String.format("%s\n%s", text, result.msg));
            } else if (type == 1){
                ShareHelper.sendSms(getContext(), String.format("%s\n%s", text, result.msg));
            }
        } else {
            AppLogger.logDebug(TAG, result.msg);
            showToast(result.msg);
        }
    }

    private void showNameCardResult(int type, String text, ApiResult result) {
        if (result.result) {
            if (type == 3) {
                ShareHelper.shareToBand(getContext(), String.format("%s\n%s", text, result.msg));
            } else if (type == 1) {
                ShareHelper.sendSms(getContext(), String.format("%s\n%s", text, result.msg));
            }
        } else {
            AppLogger.logDebug(TAG, result.msg);
            showToast(result.msg);
        }
    }

    private void sendNameCard(int type) {
        // The card is built from the signed-in account's uid and profile, so
        // GlobalApplication.account must be set before a sheet choice arrives.
        NameCard nameCard = new NameCard(GlobalApplication.account.values.getMuid(), GlobalApplication.account.profile);
        MutableLiveData<ApiResult> apiResult = new MutableLiveData<>();
        String appBaseDefaultUrl = "http://cardapp.example/app/user_view.php";
        // For example, uid 42 with card type 1 gives user_view.php?uid=42&group_type=1.
        String url = String.format("%s?uid=%d&group_type=%d", appBaseDefaultUrl, GlobalApplication.account.values.getMuid(), nameCard.type);

        StringBuilder sb = new StringBuilder();
        // Empty fields are skipped. If every field is empty, sb stays empty and the resource text
        // gets an empty block.
        if (StringUtils.hasValue(nameCard.name)) sb.append(String.format("이름 : %s\n", nameCard.name));
        if (StringUtils.hasValue(nameCard.company)) sb.append(String.format("회사 : %s\n", nameCard.company));
        if (StringUtils.hasValue(nameCard.level)) sb.append(String.format("직급 : %s\n", nameCard.level));
        if (StringUtils.hasValue(nameCard.hp)) sb.append(String.format("휴대번호 : %s\n", PhoneNumberUtils.formatNumber(nameCard.hp)));
        if (StringUtils.hasValue(nameCard.email)) sb.append(String.format("이메일 : %s\n", nameCard.email));
        if (StringUtils.hasValue(nameCard.address)) sb.append(String.format("주소 : %s\n", nameCard.address));

        String text = String.format(getContext().getResources().getString(R.string.deliver_kakao_text_deliver_name_card), sb.toString());


        // Types 1 and 3 both shorten the same URL and differ only in how the result is shared. An
        // index other than 1 to 3 starts nothing, so the observer never fires.
        switch (type) {
            case 1:
                ShareHelper.shortenUrl(getContext(), apiResult , url);

                break;

            case 2:
                KakaoLink.Companion.kakaoLink(getContext(), text, url, apiResult, getContext().getResources().getString(R.string.deliver_kakao_btn_new));
                break;

            case 3:
                ShareHelper.shortenUrl(getContext(), apiResult , url);
                break;


        }

        // The observer is attached after the request starts. LiveData still hands the latest value
        // to a newly active observer, so a result posted before this line is not lost. Tying it to
        // the view lifecycle stops delivery once the view is destroyed.
        apiResult.observe(getViewLifecycleOwner(), (Observer<ApiResult>) result -> showNameCardResult(type, text, result));

    }


    private void sendInvite(int type) {
        MutableLiveData<ApiResult> apiResult = new MutableLiveData<>();

        String pName = "";
        // Without a profile name, pName stays empty and both the message and partner_name carry no
        // name.
        if (StringUtils.hasValue(GlobalApplication.account.profile.name)) pName = GlobalApplication.account.profile.name;
        String text = String.format(getString(R.string.dialog_invite_text), pName);

        // LINK 앱 추천하기 하는 사람의 정보
        int is_partner_code = GlobalApplication.account.values.getPartnerCode() > 0 ? 1 : 0;  // 1. 제휴사 0. 일반사용자
        // Partner code 7 gives is_partner=1 and partner_num=7. Code 0 with uid 42 gives
        // is_partner=0 and partner_num=42.
        int partner_num = GlobalApplication.account.values.getPartnerCode() > 0 ? GlobalApplication.account.values.getPartnerCode() : GlobalApplication.account.values.getMuid();  // 제휴사 번호 or 사용자 번호
        // Uri.encode makes the name safe as a query value, for example a space becomes %20.
        String partner_name = Uri.encode(pName);  // 제휴사 이름 or 사용자 이름

        String appBaseDefaultUrl = "http://cardapp.example/app/pr.php";
        String url = String.format("%s?type=%d&is_partner=%d&partner_num=%s&partner_name=%s", appBaseDefaultUrl, 6, is_partner_code, partner_num, partner_name);

        switch (type) {
            case 1:
                ShareHelper.shortenUrl(getContext(), apiResult , url);

                break;

            case 2:
                KakaoLink.Companion.kakaoLink(getContext(), text, url, apiResult, getContext().getResources().getString(R.string.deliver_kakao_btn_point));
                break;

            case 3:
                ShareHelper.shortenUrl(getContext(), apiResult , url);
                break;


        }


        // A new LiveData per call means repeated taps each get their own single observer, rather
        // than stacking observers on one source.
        apiResult.observe(getViewLifecycleOwner(), (Observer<ApiResult>) result -> {
            showInviteResult(type, text, result);
        });
    }


    // 바텀시트 선택 콜백에서 호출
    public Unit deliverNameCard(BottomCardInfoSheet sheet, Integer which) {
        sendNameCardAndDismiss(sheet, which);
        return null;
    }

    // 바텀시트 선택 콜백에서 호출
    public Unit deliverInvite(BottomCardInfoSheet sheet, Integer which) {
        inviteAndDismiss(sheet, which);
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_service, container, false);
        // Exposes this fragment to the layout's viewModel variable, so the layout's bindings can
        // reach its public click methods.
        binding.setViewModel(this);
        binding.setViewModel(this);

        return binding.getRoot();
    }


    public void onDeliverButtonClick(View v) {
        BottomCardInfoSheet sheet = new BottomCardInfoSheet("내 명함 전달하기");
        // The callback is set right after show(). The sheet's transaction commits asynchronously,
        // so it is set before the user can pick an item.
        sheet.show(getChildFragmentManager(), sheet.getTag());

        sheet.setCallback(new MyListIndexCallback(this, sheet));


    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        init();
    }

    public void onLinkRecommendClick(View v) {
        BottomCardInfoSheet sheet = new BottomCardInfoSheet("LINK 앱 추천하기");
        sheet.show(getChildFragmentManager(), sheet.getTag());

        // Same pattern as onDeliverButtonClick, but with the invite callback type.
        sheet.setCallback(new MyListCountCallback(this, sheet));
    }

    public void onUsageInfoClick(View v) {

        // Shows the dialog only when init left a label visible, so users with no service state or
        // coupon get no message.
        if (binding.nameText.getVisibility() != View.GONE) {
            // Joins the visible label and the checker's end date into the two-line notice text.
            String strMessage = String.format("%s\n%s 까지 이용가능합니다.",
                    binding.nameText.getText().toString(),
                    paymentInfoChecker.getServiceEndDate());
            new MessageInputDialog(getContext(), new DialogItem("My 사용 서비스 안내",
                    strMessage,
                    "",
                    "확인",
                    "",
                    null,
                    ""));

        }
    }
}
