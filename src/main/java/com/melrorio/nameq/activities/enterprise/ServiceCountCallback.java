/*
 * Receives the getcount reply that WebViewActivity requests while its web view is hidden, and
 * decides what the user sees next. It reads the flags and counts into a CompanyServiceCount. It
 * then either just reveals the web view, shows an over-limit dialog, or shows a confirm dialog
 * with the current count. The original request's headers and params are kept so the confirm
 * listener can send its follow-up call with the same values.
 */
package com.melrorio.nameq.activities.enterprise;

import android.view.View;

import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.v3.api.CompanyServiceCount;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Map;

class ServiceCountCallback implements SingleObserver<com.google.gson.JsonElement> {

    final WebViewActivity activity;
    final Map headers;
    final Map params;

    ServiceCountCallback(WebViewActivity activity, Map headers, Map params) {
        this.activity = activity;
        this.headers = headers;
        this.params = params;
    }

    @Override
    public void onSubscribe(Disposable b) {

    }

    @Override
    public void onSuccess(com.google.gson.JsonElement json) {
        // Expects an object with boolean result and exception, a string msg, and a nested value
        // object holding integer max_count and use_count. A missing member comes back as null, so
        // the getAs calls below would throw.
        JsonObject json1 = json.getAsJsonObject();
        JsonPrimitive jsonParser2 = json1.getAsJsonPrimitive("result");
        JsonPrimitive jsonParser3 = json1.getAsJsonPrimitive("msg");
        JsonPrimitive jsonParser4 = json1.getAsJsonPrimitive("exception");
        JsonObject value = json1.getAsJsonObject("value");
        JsonPrimitive jsonParser6 = value.getAsJsonPrimitive("max_count");
        JsonPrimitive jsonParser7 = value.getAsJsonPrimitive("use_count");
        CompanyServiceCount companyServiceCount =
            new CompanyServiceCount(jsonParser2.getAsBoolean(),
                                    jsonParser3.getAsString(),
                                    jsonParser4.getAsBoolean(),
                                    jsonParser6.getAsInt(),
                                    jsonParser7.getAsInt()
            );
        String message = String.format("정보조회 횟수는 %d / %d 입니다. \n 기업정보를 조회 하시겠습니까?",
                                       companyServiceCount.getUse_count(),
                                       companyServiceCount.getMax_count()
        );

        // When the server sets exception, no dialog is shown and the hidden page is simply made
        // visible again.
        if (companyServiceCount.getException()) {
            activity.binding.webView.setVisibility(View.VISIBLE);
        } else {
            // Equal counts already count as used up. For example, use_count 10 with max_count 10
            // takes this branch, while 3 with 10 shows the confirm dialog reading 3 / 10.
            if (companyServiceCount.getUse_count() >= companyServiceCount.getMax_count()) {
                ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                    .setTitle("서비스 이용량 초과")
                    .setMessage("현재 잔여 정보조회 횟수가 없습니다. \n사용문의 화면으로 전환하시겠습니까")
                    .setPositiveText("확인")
                    .setNegativeText("취소")
                    .setCancelable2(true)
                    .build();
                dialog.setOnButtonClickListener(new OverLimitClickListener(this));
                dialog.show();
            } else {
                ConfirmDialog dialog = new ConfirmDialog.Builder(activity)
                    .setTitle("기업 상세 정보")
                    .setMessage(message)
                    .setPositiveText("조회")
                    .setNegativeText("취소")
                    .setCancelable2(true)
                    .build();
                dialog.setOnButtonClickListener(new ConfirmClickListener(this));
                dialog.show();
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
