/*
 * Sends the user into the risk-management web view, or submits a join request for it through a
 * separate form flow. On creation it reads the stored creport ID, password and status from
 * GlobalApplication.account.values. It picks a login URL carrying either a fixed acc value or one
 * built by AES-encrypting "id|password", starts RiskManageWebViewActivity and finishes. The form
 * flow runs showTermsActivity, then onActivityResult, which ticks agreeCheck only on RESULT_OK,
 * then onJoinButtonClick and submitJoinRequest. On a successful join, the credentials are stored
 * and WebViewActivity opens with the encrypted acc.
 */
package com.melrorio.nameq.activities.customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.activities.enterprise.WebViewActivity;
import com.melrorio.nameq.common.ApiServiceHelper;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.databinding.CustomerRiskJoinBinding;
import com.melrorio.nameq.card.AesEncryptor;
import com.melrorio.nameq.v3.webview.RiskManageWebViewActivity;

import okhttp3.ResponseBody;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

public class CustomerRiskJoinActivity extends BaseActivity {
  
  private static final String TAG = CustomerRiskJoinActivity.class.getSimpleName();
  
  /**
   * Request code for the terms screen; onActivityResult compares against this field through
   * this.requestCode because its own parameter of the same name shadows it.
   */
  private final int requestCode = 100;
  private final String certNumKey = "certnum";
  private final String companyNameKey = "company_name";
  private final String companyPresNameKey = "comp_pres_name";
  private final String companyPostNumKey = "company_postnum";
  private final String companyAddress1Key = "company_address1";
  private final String companyAddress2Key = "company_address2";
  private final String compEstDateKey = "comp_est_date";
  private final String compOriPostNumKey = "comp_ori_postnum";
  private final String compOriAddress1Key = "comp_ori_address1";
  private final String compOriAddress2Key = "comp_ori_address2";
  private final String userNameKey = "user_name";
  private final String userDeptKey = "user_dept";
  private final String userPhoneNumKey = "user_phonenum";
  private final String userEmailKey = "user_email";
  private final String billStaffNameKey = "bill_staff_name";
  private final String billStaffDeptKey = "bill_staff_dept";
  private final String billStaffPhoneNumKey = "bill_staff_phonenum";
  private final String billStaffEmailKey = "bill_staff_email";
  private final String creportIdKey = "creport_id";
  
  CustomerRiskJoinBinding binding;
  /**
   * Password copied into the account's creport password after a successful join; the form never
   * fills it, so it is whatever this field holds when the response arrives.
   */
  String creportPassword;
  /**
   * Checks two groups of three inputs, and every field in a group must be non-empty. The first
   * failing group stops the request with its own toast, so with an empty companyEdit the second
   * group is never checked. The checks use equals(""), so a field holding only spaces passes.
   */
  private void submitJoinRequest() {
    Map map = new HashMap<>();
    // com_reg is sent as the plain concatenation of the three texts with no separator, e.g. "A",
    // "B" and "C" become "ABC"; rephone below is built the same way for manager_tel.
    String phone = binding.companyEdit.getText().toString()
            + binding.phoneEdit.getText().toString()
            + binding.emailEdit.getText().toString();
    if (!binding.companyEdit.getText().toString().equals("") && !binding.phoneEdit.getText().toString().equals("") && !binding.emailEdit.getText().toString().equals("")) {
      String rephone = binding.memoEdit.getText().toString() + binding.riskEdit.getText().toString() + binding.noteEdit.getText().toString();
      if (!binding.memoEdit.getText().toString().equals("") && !binding.riskEdit.getText().toString().equals("") && !binding.noteEdit.getText().toString().equals("")) {
        map.put("muid", GlobalApplication.account.values.getMuid());
        map.put("com_reg", phone);
        // The remaining fields are sent without validation, so they may be empty strings.
        map.put("company", binding.addressEdit.getText().toString());
        map.put("ceo", binding.nameEdit.getText().toString());
        map.put("manager", binding.zipEdit.getText().toString());
        map.put("manager_tel", rephone);
        Log.d(TAG, "map 확인: " + map.toString());
        
        MutableLiveData<Integer> join;
        ApiServiceHelper.getApiService().creport_join(map);
        Log.d(TAG, "join: " + (join = new MutableLiveData<>()).toString());
        
        // Retrofit delivers these callbacks on the main thread, which the Toast and startActivity
        // calls below depend on.
        ApiServiceHelper.getApiService().creport_join(map).enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            String errorMessage;
            if (response.isSuccessful()) {
              try {
                // The body is read once as a string. A null body, unparsable JSON or a missing
                // "result" key all land in the catch below with the generic error text.
                JSONObject jsonObject = new JSONObject(response.body().string());
                
                if (jsonObject.getBoolean("result")) {
                  errorMessage = "거래처 위험 관리 가입 신청을 완료하였습니다.";
                  // On success the account's creport ID becomes its own login id. ID and password
                  // are joined as "id|password" and URL-safe AES encrypted, the same scheme
                  // onCreate uses, so the result can go straight into the acc query parameter.
                  GlobalApplication.account.values.setCreportID(GlobalApplication.account.values.getId());
                  GlobalApplication.account.values.setCreportPW(creportPassword);
                  String id = GlobalApplication.account.values.getCreportID() + "|" + GlobalApplication.account.values.getCreportPW();
                  String acc = new AesEncryptor("REPLACE_WITH_32_BYTE_SECRET_KEY!").encryptUrlSafe(id);
                  AppLogger.logDebug(TAG, "riskLogin >> acc_enc created");
                  Intent intent = new Intent(CustomerRiskJoinActivity.this, WebViewActivity.class);
                  intent.putExtra("url", "http://www.creport.co.kr/nicednb/login/login.do?type=2&cmd=nvsLogin&acc=" + acc);
                  intent.putExtra("title", "거래처 위험 관리");
                  startActivity(intent);
                  // Finishing takes the form off the back stack; the toast below still runs after
                  // this.
                  finish();
                } else {
                  
                  // getString throws when "msg" is absent, which also ends in the catch with the
                  // generic text.
                  errorMessage = jsonObject.getString("msg");
                  // This exact server message is swapped for an already-exists text; any other msg
                  // is shown as received.
                  if (errorMessage.equals("이미생성된 아이디")) {
                    errorMessage = "아이디가 이미 존재합니다.";
                  }
                  // code is only logged, never shown to the user.
                  if (jsonObject.has("code")) {
                    String code = jsonObject.getString("code");
                    if (StringUtils.hasValue(code)) {
                      AppLogger.logDebug(TAG, String.format("code : %s", code));
                    }
                  }
                }
              } catch (Exception e) {
                AppLogger.logException(e);
                errorMessage = "잘못된 접근입니다.";
              }
            } else {
              errorMessage = "네트워크 감도가 약하거나 일시적 장애입니다. 다시 시도해 주세요";
            }
  
            // Reached on every path of onResponse, including success, so a toast always appears.
            Toast.makeText(CustomerRiskJoinActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            AppLogger.logError(TAG, response.message());
          }
  
          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
          }
        });
        return;
      }
      // Reached when the first group is filled but any field of the second group is empty.
      Toast.makeText(this, "담당자 전화번호를 입력해주세요", Toast.LENGTH_SHORT).show();
      return;
    }
    // Reached when any field of the first group is empty.
    Toast.makeText(this, "사업자번호를 입력해주세요", Toast.LENGTH_SHORT).show();
  }
  
  public void onJoinButtonClick(View view) {
    // A join is only attempted while agreeCheck is ticked, which onActivityResult sets after the
    // terms screen.
    if (binding.agreeCheck.isChecked()) {
      submitJoinRequest();
    } else {
      Toast.makeText(this, "약관에 동의하여야 합니다.", Toast.LENGTH_SHORT).show();
    }
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK, which RiskTermsActivity sets only from its agree button; a
    // cancelled or backed-out terms screen unticks the box even if it was ticked before.
    if (requestCode == this.requestCode && resultCode == -1) {
      binding.agreeCheck.setChecked(true);
    } else {
      binding.agreeCheck.setChecked(false);
    }
  }
  
  public void showTermsActivity(View view) {
    startActivityForResult(new Intent(this, RiskTermsActivity.class), this.requestCode);
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    String creport_id = GlobalApplication.account.values.getCreportID();
    String creport_password = GlobalApplication.account.values.getCreportPW();
    int creport_status = GlobalApplication.account.values.getCreport_status();
    // Example: empty id, password "p" and status 0 take this branch. Empty id, password "p" and
    // status 3 fall to the else, match neither inner branch and start nothing.
    if (!StringUtils.hasValue(creport_id) && (!StringUtils.hasValue(creport_password) || creport_status <= 0)) {
      Intent intent = new Intent(this, RiskManageWebViewActivity.class);
      intent.putExtra("url", "http://airpt.nicednb.com/nicednb/login/login.do?cmd=nvsLogin&acc=VkJ4xX5LUbu3kBD6K86kzKin8FqDPUDBetuh5RdEGaU$eE$");
      intent.putExtra("title", "거래처 위험 관리");
      startActivity(intent);
    } else {
      Log.d(TAG, String.format("[onRiskOpen] CReport status : %d", creport_status));
      // Status 1 or 2 uses the fixed acc value even when credentials are stored.
      if (creport_status == 1 || creport_status == 2) {
        Intent intent = new Intent(this, RiskManageWebViewActivity.class);
        intent.putExtra("url", "http://airpt.nicednb.com/nicednb/login/login.do?cmd=nvsLogin&acc=VkJ4xX5LUbu3kBD6K86kzKin8FqDPUDBetuh5RdEGaU$eE$");
        intent.putExtra("title", "거래처 위험 관리");
        startActivity(intent);
      } else if (StringUtils.hasValue(creport_id) && StringUtils.hasValue(creport_password)) {
        String creport = creport_id + "|" + creport_password;
        String acc = new AesEncryptor("REPLACE_WITH_32_BYTE_SECRET_KEY!").encryptUrlSafe(creport);
        AppLogger.logDebug(TAG, "riskLogin >> acc_enc created");
        Intent intent = new Intent(this, RiskManageWebViewActivity.class);
        intent.putExtra("url", "http://airpt.nicednb.com/nicednb/login/login.do?cmd=nvsLogin&acc=" + acc);
        intent.putExtra("title", "거래처 위험 관리");
        startActivity(intent);
      }
    }
    // Reached on every path, including the one that starts no activity.
    finish();
  }
}
