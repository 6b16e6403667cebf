/*
 * Creates a new exchange room, or extends an existing room's expiry when the launching intent
 * carries an ExchangeRoom under "object". onCreate inflates the layout through data binding and
 * must do so before init, because init reads the binding and looks views up by id. The chosen day
 * count is kept in expireDays, which comes either from the room's remaining days or from the
 * bottom-sheet SeekBar when the user confirms. onCreateButtonClick sends a create or extend call
 * to ExchangeRoomApi. The result arrives through LiveData observed with this activity as owner,
 * and on success the screen returns RESULT_OK and closes.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.adapter.ReportSpinnerAdapter;
import com.melrorio.nameq.databinding.CreateRoomBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.melrorio.nameq.repository.ExchangeRoomApi;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateRoomActivity extends BaseActivity {

    public static final String TAG = CreateRoomActivity.class.getSimpleName();
    private CreateRoomBinding binding;
    private ExchangeRoomApi repository;
    private SeekBar daySeekBar;
    /**
     * Day count sent with create or extend. Zero means nothing chosen, and onCreateButtonClick
     * refuses to send it; init also uses it as the spinner position.
     */
    int expireDays = 0;

    /**
     * Null in create mode and set from the intent in extend mode; onCreateButtonClick branches on
     * it.
     */
    private ExchangeRoom room = null;

    /**
     * One LiveData instance handed to every repository call from this screen, for both create and
     * extend.
     */
    private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();


    /**
     * Replaced in init by BottomSheetBehavior.from; this first instance only keeps the field
     * non-null until then.
     */
    private BottomSheetBehavior<LinearLayout> bottomSheetBehavior = new BottomSheetBehavior<>();

    // 날짜선택 bottomsheet 보이기, 감추기
    enum SheetVisibility {
        /**
         * ON expands the sheet and shows the dim background; OFF collapses the sheet and hides the
         * background.
         */
        ON, OFF
    }


    /**
     * Observing with this activity as lifecycle owner ties the callback to the screen, so results
     * go to handleCreateResult only while it is active.
     */
    private void createRoom(String roomTitle,
                            String password1, String password2, int expireDates) {
        repository.createRoom(resultLiveData, roomTitle, password1, password2, expireDates)
                .observe(this, this::handleCreateResult);
    }

    /**
     * Both dates are reduced to yyyy-MM-dd so only calendar days count. The result is the absolute
     * whole-day gap minus one. Throws ParseException when expire does not match that pattern.
     */
    private long daysUntil(String expire) throws ParseException {

        // 지금 시간을 dateFormat에 넣어줌
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting now and parsing it back drops the time of day, so nowDate is midnight of
        // today, just like endDate.
        String formatDate = dateFormat.format(new Date(System.currentTimeMillis()));


        Date endDate = dateFormat.parse(expire);
        Date nowDate = dateFormat.parse(formatDate);
        // Dividing by 86,400,000 ms gives whole days. Example: an expiry three days ahead gives 3,
        // and the method returns 2; three days ago also gives 3 because of abs; today gives 0 and
        // the method returns -1.
        long diffDays = Math.abs((endDate.getTime() - nowDate.getTime()) / (24 * 60 * 60 * 1000));

        Log.d(TAG, "남은 날짜 :" + diffDays);
        // 남은 일수에서 하루를 뺀 값을 반환
        return (diffDays - 1);
    }

    /**
     * Extend path: sends the existing room and the new day count, handled the same way as create.
     */
    private void updateRoom(int expireDates) {
        repository.extendRoom(resultLiveData, room, expireDates)
                .observe(this, this::handleUpdateResult);
    }

    /**
     * Create mode only: asks for the rooms and prefills the name field from the response.
     */
    private void fetchRoomTitle() {
        repository.getAllRooms()
                .observe(this, this::handleTitleResult);
    }

    /**
     * The message is shown whether or not the call worked. Only success sets RESULT_OK and closes,
     * so a failure leaves the form open for another try.
     */
    private void handleCreateResult(ApiResult apiResult) {
        showToast(apiResult.msg);
        if (apiResult.result) {
            setResult(RESULT_OK);
            finishNoAnimation();
        }
    }

    private void handleUpdateResult(ApiResult apiResult) {
        showToast(apiResult.msg);
        if (apiResult.result) {
            setResult(RESULT_OK);
            finishNoAnimation();
        }
    }

    /**
     * msg is parsed as JSON on both branches. Success reads room_title into the name field;
     * failure shows the response's own "msg". A JSONException is only printed, so the field keeps
     * its current text.
     */
    private void handleTitleResult(ApiResult apiResult) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(apiResult.msg);
            if (apiResult.result) {
                String roomTitle = jsonObject.getString("room_title");
                binding.nameInput.setText(roomTitle);
            } else {
                String msg = jsonObject.getString("msg");
                showToast(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private void onShowSheetClick(View v) {
        setSheetVisibility(SheetVisibility.ON);
    }

    private void onHideSheetClick(View v) {
        setSheetVisibility(SheetVisibility.OFF);
    }

    /**
     * Copies the SeekBar progress into both the date label and expireDays. A progress of 0 leaves
     * expireDays at 0, which the create button rejects.
     */
    private void onConfirmDaysClick(View v) {
        setSheetVisibility(SheetVisibility.OFF);
        TextView dateTextView = findViewById(R.id.tv_date);
        dateTextView.setText(daySeekBar.getProgress() + "일");
        expireDays = daySeekBar.getProgress();
    }

    /**
     * Needs the binding and the inflated layout, since it uses both the binding and findViewById.
     */
    private void init() {

        repository = ExchangeRoomApi.getInstance();

        if (getIntent().hasExtra("object")) {
            room = (ExchangeRoom) getIntent().getParcelableExtra("object");
            binding.headerView.setTitle("기간 연장");
            binding.titleText.setText("변경");
            binding.nameInput.setText(room.room_title);

            try {
                // The room's remaining days seed expireDays, so an extend can be sent without
                // opening the sheet when the value is positive. On a parse failure expireDays
                // keeps its value, 0 by default.
                expireDays = (int) daysUntil(room.expire_date);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {
            fetchRoomTitle();
        }

        // 스피너에 넣을 아이템
        ArrayList<String> arrayList = new ArrayList<>();
        // Position i is labelled i+1 days, so positions 0 to 29 read 1 to 30 days.
        for (int i = 0; i < 30; i++) {
            arrayList.add(String.format("%d일", (i+1)));
        }

        // 아이템과 스피너를 연결 시켜주는 어답터
        ReportSpinnerAdapter adapter = new ReportSpinnerAdapter(this, arrayList);

        // 스피너에 아이템 붙이기
        binding.roomSpinner.setAdapter(adapter);

        // 스피너 클릭 리스너
        binding.roomSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // expireDays is used as a position. Example: a room expiring three days ahead gives
        // daysUntil 2, which selects the "3일" label.
        binding.roomSpinner.setSelection(expireDays);
        // 닫기 버튼
        binding.headerView.setOnBackButtonClickListener(view -> {
            finishNoAnimation();
        });

        // help 버튼
        binding.headerView.setOnOptionButtonClickListener(view -> {

            Intent intent = new Intent(this, HelpExchangeActivity.class);
            startActivityNoAnimation(intent);

        });

        // 날짜 Bottom sheet
        LinearLayout bottom_snack_bar = findViewById(R.id.bottom_sheet_layout);
        // BottomSheetBehavior.from throws if the view has no BottomSheetBehavior in its
        // CoordinatorLayout layout params.
        bottomSheetBehavior = BottomSheetBehavior.from(bottom_snack_bar);
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Dragging the sheet down to collapsed goes through setSheetVisibility, so the dim
                // background is hidden as well.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    setSheetVisibility(SheetVisibility.OFF);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

        // Tapping the top area opens the day picker sheet.
        binding.topLayout.setOnClickListener(this::onShowSheetClick);

        ImageView cancel = findViewById(R.id.btn_img_cancel);
        cancel.setOnClickListener(this::onHideSheetClick);

        // 바텀시트 클릭시 아무것도 안함
        LinearLayout bt = findViewById(R.id.bottom_sheet_layout);
        // A click listener makes the sheet clickable, so taps on it are consumed and don't reach
        // views behind it.
        bt.setOnClickListener(v -> {

        });

        // 확인 클릭
        LinearLayout ok = findViewById(R.id.btn_send);
        ok.setOnClickListener(this::onConfirmDaysClick);

        // SeekBar
        daySeekBar = findViewById(R.id.seekBar_data);
        // Only the live label follows the drag; expireDays changes only when the user confirms.
        daySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                TextView day = findViewById(R.id.tv_day);
                day.setText(progress + "일");


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }

    /**
     * Keeps the background view and the sheet state in step: visible with expanded, gone with
     * collapsed.
     */
    void setSheetVisibility(SheetVisibility visible) {

        if (visible == SheetVisibility.ON) {
            View background = findViewById(R.id.background);
            background.setVisibility(View.VISIBLE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        } else if (visible == SheetVisibility.OFF) {
            View background = findViewById(R.id.background);
            background.setVisibility(View.GONE);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setLifecycleOwner lets LiveData in the layout update views, and setActivity exposes this
        // activity to layout click bindings.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_room);

        binding.setLifecycleOwner(this);
        binding.setActivity(this);

        init();

    }

    /**
     * Create mode sends the name field text with two empty password strings; extend mode sends
     * only the day count.
     */
    public void onCreateButtonClick(View v) {

        if (expireDays > 0) {
            if(room==null) {

                String password1 = "";
                String password2 = "";

                String roomTitle = binding.nameInput.getText().toString();

                createRoom(roomTitle, password1, password2, expireDays);
            } else {
                updateRoom(expireDays);
            }
        } else {
            showToast("유효기한을 선택하세요!");
        }



    }
}
