package com.melrorio.nameq.activities.enterprise;

import android.view.View;

import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.v3.api.CompanyServiceCount;
import com.google.gson.m;
import com.google.gson.o;

import e.a.j_2;
import e.a.m.b_2;

import java.util.Map;

class ServiceCountCallback implements j_2<com.google.gson.j_2> {

    final WebViewActivity activity;
    final Map headers;
    final Map params;

    ServiceCountCallback(WebViewActivity activity, Map headers, Map params) {
        this.activity = activity;
        this.headers = headers;
        this.params = params;
    }

    @Override
    public void b(b_2 b) {

    }

    @Override
    public void onSuccess(com.google.gson.j_2 json) {
        m json1 = json.f();
        o jsonParser2 = json1.C("result");
        o jsonParser3 = json1.C("msg");
        o jsonParser4 = json1.C("exception");
        m value = json1.A("value");
        o jsonParser6 = value.C("max_count");
        o jsonParser7 = value.C("use_count");
        CompanyServiceCount companyServiceCount =
            new CompanyServiceCount(jsonParser2.u(),
                                    jsonParser3.m(),
                                    jsonParser4.u(),
                                    jsonParser6.v(),
                                    jsonParser7.v()
            );
        String message = String.format("정보조회 횟수는 %d / %d 입니다. \n 기업정보를 조회 하시겠습니까?",
                                       companyServiceCount.getUse_count(),
                                       companyServiceCount.getMax_count()
        );

        if (companyServiceCount.getException()) {
            activity.binding.webView.setVisibility(View.VISIBLE);
        } else {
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
    public void c(Throwable throwable) {

    }
}
