/*
 * Lets the user type a room number and join an exchange room. The enter button starts disabled and
 * turns on once the text reaches four characters, and the keyboard is hidden at that point. A
 * successful join returns the two submitted strings to the caller under room_title and room_num
 * with RESULT_OK. Every finish plays a slide-right animation.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.repository.ExchangeRoomApi;

import org.json.JSONException;
import org.json.JSONObject;

public class EnterRoomActivity extends BaseActivity implements TextWatcher {
    public static final String TAG = EnterRoomActivity.class.getSimpleName();

    DefaultHeader header;
    EditText numberInput;
    LinearLayout enterButton;

    private InputMethodManager inputMethodManager;
    private ExchangeRoomApi repository;

    /**
     * Extra keys of the result intent, which the caller reads back.
     */
    private final String titleKey = "room_title";
    private final String numKey = "room_num";

    /**
     * Single LiveData passed into each joinRoom call.
     */
    private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();


    private void enterRoom(String roomTitle, String roomNumber) {

        repository.joinRoom(resultLiveData, roomTitle, roomNumber)
                .observe(this, result -> handleEnterResult(roomTitle, roomNumber, result));
    }

    /**
     * msg is parsed as JSON before result is checked, so a reply whose msg is not JSON ends in the
     * catch and its error toast on either branch. On failure the server's "msg" text is shown and
     * the screen stays open.
     */
    private void handleEnterResult(String roomTitle, String roomNumber, ApiResult apiResult) {

        try {
            JSONObject jsonObject = new JSONObject(apiResult.msg);

            if (apiResult.result) {
                Intent intent = new Intent();
                intent.putExtra(titleKey, roomTitle);
                intent.putExtra(numKey, roomNumber);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                String msg = jsonObject.getString("msg");
                showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showToast("데이터 변환에 실패하였습니다.");
        }

    }

    private void onHelpClick(View view) {
        startActivityNoAnimation(new Intent(this, HelpExchangeActivity.class));
    }

    private void onEnterClick(View v) {

        String num = numberInput.getText().toString();
        enterRoom(num, "");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Enabling only happens at four or more characters; nothing here disables the button when
        // the text gets shorter. The keyboard is hidden on every change while the length stays at
        // four or more.
        if (charSequence.length() >= 4) {
            enterButton.setEnabled(true);
            // 강제로 키보드 닫아주는 코드
            inputMethodManager.hideSoftInputFromWindow(numberInput.getWindowToken(), 0);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    /**
     * Overridden so both back and a successful join leave with the slide-right animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_right_exit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_room);

        header = findViewById(R.id.header);

        numberInput = findViewById(R.id.etNum);
        enterButton = findViewById(R.id.btnEnter);
        repository = ExchangeRoomApi.getInstance();
        // Disabled until onTextChanged sees at least four characters.
        enterButton.setEnabled(false);
        numberInput.addTextChangedListener(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


        header.setOnBackButtonClickListener(view -> finish());
        header.setOnOptionButtonClickListener(this::onHelpClick);

        // Same view as enterButton, looked up again to attach the click handler.
        LinearLayout btnEnter = findViewById(R.id.btnEnter);
        btnEnter.setOnClickListener(this::onEnterClick);

    }
}
