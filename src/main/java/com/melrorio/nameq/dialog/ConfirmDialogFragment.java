/*
 * Builds a full-screen, title-less dialog from dialog_default whose two buttons are relabelled,
 * hidden and made cancelable or not according to an integer "type" in the arguments Bundle, with
 * an optional HTML "msg" shown in its text view. Callers go through showDialog, which attaches the
 * listener and arguments before show(). onCreateDialog then reads the arguments, picks labels in
 * one switch and wires both buttons, so each click reports to the listener and then dismisses. A
 * type that matches no case dismisses the fragment instead of configuring it.
 */
package com.melrorio.nameq.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.common.AppLogger;

/**
 * 알림 Dialog Fragment
 */
public class ConfirmDialogFragment extends DialogFragment {

    private static final String TAG = ConfirmDialogFragment.class.getSimpleName();

    /**
     * OnConfirmListener is called from the confirm button and OnCancelListener from the cancel
     * button. No method here overrides onCancel, so closing a cancelable type by back press or
     * outside touch reaches neither callback.
     */
    public interface DialogActionListener {
        void OnConfirmListener();

        void OnCancelListener();
    }

    /**
     * Expects a non-null Bundle, because onCreateDialog dereferences getArguments() without a
     * check. The listener lives only in an instance field and not in the Bundle, so a copy the
     * framework rebuilds through the empty constructor starts with a null listener, and its
     * buttons then only dismiss.
     */
    public static void showDialog(FragmentManager fragmentManager, Bundle bundle, DialogActionListener listener) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setListener(listener);
        fragment.setArguments(bundle);
        fragment.show(fragmentManager, "");
    }

    private DialogActionListener listener;
    /**
     * -1 matches no case in the switch, so a Bundle without a "type" key ends in the default
     * branch and dismisses.
     */
    private int type = -1;

    /**
     * The framework recreates fragments through this public no-argument constructor, which is why
     * settings arrive through setArguments and not through constructor parameters.
     */
    public ConfirmDialogFragment() {
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppLogger.logInfo(TAG, "onCreateDialog() -> Start !!!");

        Dialog dialog = new Dialog(getActivity());
        // requestFeature must run before setContentView below; Android rejects feature requests
        // once content has been added.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_default);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own background is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        Bundle data = this.getArguments();
        // An empty Bundle skips both reads, leaving type at -1 and the message text as the layout
        // defines it.
        if (!data.isEmpty()) {
            if (data.containsKey("type")) {
                // Bundle.getInt returns 0 when the value was stored under another type, and 0 also
                // falls through to the default branch.
                this.type = data.getInt("type");
                AppLogger.logDebug(TAG, "onCreateDialog() -> type : " + this.type);
            }

            if (data.containsKey("msg")) {
                String msg = data.getString("msg");
                TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_default_tv_msg);
                // Html.fromHtml interprets markup, so tags such as <b> or <br> in "msg" are
                // rendered, not shown literally.
                tvMsg.setText(Html.fromHtml(msg));
                AppLogger.logDebug(TAG, "onCreateDialog() -> msg : " + msg);
            }
        }

        // These lookups work only because setContentView has already attached dialog_default, and
        // every case below assumes both buttons exist.
        Button btnConfirm = (Button) dialog.findViewById(R.id.dialog_default_btn_confirm);
        Button btnCancel = (Button) dialog.findViewById(R.id.dialog_default_btn_cancel);

        // Non-cancelable is the baseline. Cases that never call setCancelable, such as 1000, 1011,
        // 1029, 1065, 1090, 1093, 1117 and 1118, keep back press and outside touch from closing
        // the dialog, while any later call in a case overrides this one.
        setCancelable(false);

        // Each case sets the labels either from string resources or from literal text, and grouped
        // cases share one setup. For example, type 1001 labels the buttons with R.string.confirm
        // and R.string.close and makes the dialog cancelable. Type 1004 labels only the confirm
        // button and hides cancel with GONE, so cancel takes no layout space.
        switch (type) {
            case 1000:
                btnConfirm.setText(getResources().getString(R.string.offline));
                btnCancel.setText(getResources().getString(R.string.finish));
                break;
            case 1001:
                btnConfirm.setText(getResources().getString(R.string.confirm));
                btnCancel.setText(getResources().getString(R.string.close));
                setCancelable(true);
                break;
            case 1002:
            case 1003:
                btnConfirm.setText("예");
                btnCancel.setText("아니오");
                setCancelable(false);
                break;
            case 1004:
            case 1005:
            case 1086:
            case 1088:
                btnConfirm.setText("확인");
                // With cancel gone and the dialog non-cancelable, these types close only through
                // confirm, so the listener only ever receives OnConfirmListener.
                btnCancel.setVisibility(View.GONE);
                setCancelable(false);
                break;
            case 1011:
                btnConfirm.setText("삭제");
                btnCancel.setText("취소");
                break;
            case 1013:
                btnConfirm.setText("동의");
                btnCancel.setText("닫기");
                setCancelable(false);
                break;
            case 1014:
                btnConfirm.setText("전달");
                btnCancel.setText("닫기");
                setCancelable(false);
                break;
            case 1015:
                btnConfirm.setText("통화");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1016:
            case 1017:
                btnConfirm.setText("발송");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1018:
                btnConfirm.setText("수정");
                btnCancel.setText("닫기");
                setCancelable(false);
                break;
            case 1019:
            case 1048:
                btnConfirm.setText("삭제");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1022:
                btnConfirm.setText("로그아웃");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1023:
                btnConfirm.setText("탈퇴 신청");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1024:
                btnConfirm.setText("지인 찾기");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1029:
                btnConfirm.setText(getResources().getString(R.string.update));
                btnCancel.setText(getResources().getString(R.string.finish));
                break;
            case 1030:
                btnConfirm.setText("이름 검색");
                btnCancel.setText("전체 검색");
                setCancelable(true);
                break;
            case 1032:
                btnConfirm.setText("삭제");
                btnCancel.setText("취소");
                setCancelable(true);
                break;
            case 1034:
                btnConfirm.setText("초대하기");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1038:
                btnConfirm.setText("로그인");
                btnCancel.setText("닫기");
                setCancelable(false);
                break;
            case 1043:
            case 1047:
            case 1089:
            case 1111:
            case 1113:
                btnConfirm.setText("수정");
                btnCancel.setText("삭제");
                setCancelable(true);
                break;
            case 1051:
                btnConfirm.setText("추가");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1053:
                btnConfirm.setText("만남 시작");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1054:
                btnConfirm.setText("만남 종료");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1058:
                btnConfirm.setText("위치 사용");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1062:
                btnConfirm.setText("교환 요청");
                btnCancel.setText("취소");
                setCancelable(true);
                break;
            case 1063:
            case 1072:
            case 1081:
                btnConfirm.setText("확인");
                btnCancel.setVisibility(View.GONE);
                setCancelable(true);
                break;
            case 1065:
                btnConfirm.setText(getResources().getString(R.string.confirm));
                btnCancel.setVisibility(View.GONE);
                break;
            case 1066:
                btnConfirm.setText("문의하기");
                btnCancel.setText("닫기");
                setCancelable(true);
                break;
            case 1067:
                btnConfirm.setText("좋아요");
                btnCancel.setVisibility(View.GONE);
                setCancelable(true);
                break;
            case 1068:
                // Here only the cancel button stays visible and it carries the case's action
                // label, so pressing it calls OnCancelListener. Cases 1073 and 1080 follow the
                // same pattern.
                btnCancel.setText("삭제");
                btnConfirm.setVisibility(View.GONE);
                setCancelable(true);
                break;
            case 1069:
                btnConfirm.setText("다시 입력");
                btnCancel.setText("바로 저장");
                setCancelable(true);
                break;
            case 1071:
                btnConfirm.setText("메시지 작성");
                btnCancel.setText("그냥 보내기");
                setCancelable(false);
                break;
            case 1073:
                btnCancel.setText("닫기");
                btnConfirm.setVisibility(View.GONE);
                setCancelable(true);
                break;
            case 1074:
                btnCancel.setText("닫기");
                btnConfirm.setText("연결 허용");
                setCancelable(true);
                break;
            case 1075:
                btnCancel.setVisibility(View.GONE);
                btnConfirm.setText("확인");
                setCancelable(false);
                break;
            case 1076:
            case 2002:
                btnConfirm.setText("회원가입");
                btnCancel.setText("취소");
                setCancelable(false);
                break;
            case 1077:
                btnConfirm.setText("확인");
                btnCancel.setText("취소");
                setCancelable(false);
                break;
            case 1078:
                btnConfirm.setText("신규 인증");
                btnCancel.setText("기업 선택");
                setCancelable(true);
                break;
            case 1079:
                btnConfirm.setText("나가기");
                btnCancel.setText("취소");
                setCancelable(true);
                break;
            case 1080:
                btnConfirm.setVisibility(View.GONE);
                btnCancel.setText("삭제");
                setCancelable(true);
                break;
            case 1087:
                btnConfirm.setText("등록");
                btnCancel.setText("닫기");
                setCancelable(false);
                break;
            case 1090:
                btnConfirm.setText(getResources().getString(R.string.login));
                btnCancel.setText(getResources().getString(R.string.close));
                break;
            case 1092:
                btnConfirm.setText("보정요청");
                btnCancel.setText("바로저장");
                setCancelable(true);
                break;
            case 1093:
                btnConfirm.setText(getResources().getString(R.string.close));
                btnCancel.setVisibility(View.GONE);
                break;
            case 1095:
                btnConfirm.setText(getResources().getString(R.string.confirm));
                btnCancel.setVisibility(View.GONE);
                setCancelable(false);
                break;
            case 1122:
            case 1818:
                btnConfirm.setText("확인");
                btnCancel.setVisibility(View.GONE);
                setCancelable(true);
                break;
            case 1098:
            case 1806:
            case 1811:
            case 1812:
                btnConfirm.setText("예");
                btnCancel.setText("아니오");
                setCancelable(true);
                break;
            case 1110:
                btnConfirm.setText("제외");
                btnCancel.setText("취소");
                setCancelable(true);
                break;
            case 1112:
                btnConfirm.setText("추가");
                btnCancel.setText("취소");
                setCancelable(false);
                break;
            case 1114:
                btnConfirm.setText("만들기");
                btnCancel.setText("취소");
                setCancelable(true);
                break;
            case 1116:
                btnConfirm.setText("초기화");
                btnCancel.setText("취소");
                setCancelable(true);
                break;
            case 1117:
                btnConfirm.setText("추가");
                btnCancel.setText("취소");
                break;
            case 1118:
                btnConfirm.setText("확인");
                btnCancel.setVisibility(View.GONE);
                break;
            case 1120:
                btnConfirm.setText("예");
                btnCancel.setText("아니오");
                setCancelable(false);
                break;
            case 1121:
                btnConfirm.setText("확인");
                btnCancel.setText("취소");
                setCancelable(true);
                break;
            case 1823:
                btnConfirm.setText("명함에서 선택");
                btnCancel.setText("직접입력");
                setCancelable(true);
                break;
            case 2001:
                btnConfirm.setText("초기화");
                btnCancel.setText("종료");
                setCancelable(false);
                break;
            // Any unlisted type, including the -1 left when no type was supplied, dismisses
            // without configuring the buttons, and the dialog object is still returned below.
            default:
                dismiss();
                break;
        }

        // The listener runs before dismiss, so the callback fires while the fragment is still
        // attached. A null listener just closes the dialog.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnConfirmListener();
                }
                dismiss();
            }
        });

        // Mirrors the confirm handler for OnCancelListener. A button hidden with GONE never
        // receives clicks, so one-button types produce only one of the two callbacks.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnCancelListener();
                }
                dismiss();
            }
        });



        // The returned dialog becomes the fragment's dialog, and DialogFragment applies the
        // cancelable flag chosen above to it.
        return dialog;
    }
}
