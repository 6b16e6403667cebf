/*
 * Handles the server's usage-count reply for the company-detail page. It reads the JSON into a
 * CompanyServiceCount, then either shows the hidden web view directly or opens a confirmation
 * dialog. The dialog's buttons go to UsageLimitListener when no lookups remain and to
 * DetailConfirmListener otherwise. The activity and both request maps are kept so those listeners
 * can reach the activity's views and API client and send the same request data again.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.DialogInterface;
import android.view.View;

import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.v3.api.CompanyServiceCount;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

class CompanyCountCallback implements SingleObserver<com.google.gson.JsonElement>{

        /**
         * Read by the dialog listeners: the activity for its binding, API client and back
         * handling, and the two maps so the setcount request carries the same header and
         * buid/muid/type body as the getcount request.
         */
        final NewCustomerWebView activity;
        final Map headers;
        final Map params;

        CompanyCountCallback(NewCustomerWebView activity, Map headers, Map params){

            this.activity = activity;
            this.headers = headers;
            this.params = params;

        }
        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(com.google.gson.JsonElement jsonElement) {
            // The reply must be an object with result, msg and exception at the top level and a
            // value object holding max_count and use_count. The getAsBoolean, getAsString and
            // getAsInt calls below convert those primitives.
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            JsonPrimitive result = jsonObject.getAsJsonPrimitive("result");
            JsonPrimitive msg = jsonObject.getAsJsonPrimitive("msg");
            JsonPrimitive exception = jsonObject.getAsJsonPrimitive("exception");
            JsonObject jsonElement2 = jsonObject.getAsJsonObject("value");
            JsonPrimitive max_count = jsonElement2.getAsJsonPrimitive("max_count");
            JsonPrimitive use_count = jsonElement2.getAsJsonPrimitive("use_count");

            CompanyServiceCount companyServiceCount = new CompanyServiceCount(
                    result.getAsBoolean(),
                    msg.getAsString(),
                    exception.getAsBoolean(),
                    max_count.getAsInt(),
                    use_count.getAsInt()
            );

            // The format takes use_count first and max_count second, so 3 used out of 10 reads as
            // "3 / 10".
            String text = String.format("정보조회 횟수는 %d / %d 입니다. \n 기업정보를 조회 하시겠습니까?", companyServiceCount.getUse_count(), companyServiceCount.getMax_count());
            // A true exception flag skips both dialogs and reveals the page at once.
            if(companyServiceCount.getException()){
                activity.binding.webView.setVisibility(View.VISIBLE);
            }else{
                ConfirmDialog confirmDialog;
                DialogInterface.OnClickListener onConfirmListener;
                // Reaching or passing the limit chooses the usage-exceeded dialog: 10 used of 10
                // gives 10 >= 10, while 9 of 10 gets the detail dialog with its count text.
                if(companyServiceCount.getUse_count() >= companyServiceCount.getMax_count()){
                    confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(activity)
                            .setTitle("서비스 이용량 초과")
                            .setMessage("현재 잔여 정보조회 횟수가 없습니다. \n사용문의 화면으로 전환하시겠습니까")
                            .setPositiveText("확인")
                            .setNegativeText("취소")
                            .setCancelable2(true)
                            .build();
                    onConfirmListener = new UsageLimitListener(this);
                }else{
                    confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(activity)
                            .setTitle("기업 상세 정보")
                            .setMessage(text)
                            .setPositiveText("조회")
                            .setNegativeText("취소")
                            .setCancelable2(true)
                            .build();
                    onConfirmListener = new DetailConfirmListener(this);
                }
                // The listener is attached before show so the first button press is already routed
                // to it.
                confirmDialog.setOnButtonClickListener(onConfirmListener);
                confirmDialog.show();
            }
        }

        @Override
        public void onError(Throwable e) {
        }

}
