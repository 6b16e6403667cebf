/*
 * Lists the user's group card-exchange rooms and handles their row actions. The room list lives in
 * the view model's session store, which is also the RecyclerView adapter and sends row events back
 * here. reloadRooms asks the view model to load rooms into resultLiveData, whose observer stops
 * the refresh spinner and then fills the store, or shows the bottom layout when there are no
 * rooms. Rows can be opened, closed or left after a confirmation dialog, or shared by SMS,
 * KakaoLink or Band with an invite link built from the room's title and number. A shortened link
 * is cached in message and messageUrl, so repeat shares of the same room skip the shortening.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.ExchangeRoomAdapter;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.ShareHelper;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.viewmodel.ProfileViewModel;
import com.melrorio.nameq.databinding.GroupExchangeBinding;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.ExchangeRoom;
import com.melrorio.nameq.repository.ExchangeRoomApi;
import com.melrorio.nameq.dialog2.BottomCardInfoSheet;
import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;
import com.melrorio.nameq.v3.util.KakaoLink;

import kotlin.Unit;

public class GroupExchangeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ExchangeRoomAdapter.ExchangeRoomListener {
    private static final String TAG = GroupExchangeActivity.class.getSimpleName();

    private GroupExchangeBinding binding;

    private ProfileViewModel viewModel;
    /**
     * Shared by every reload and observed once in init, so each load's result goes through the
     * same observer.
     */
    private MutableLiveData<ApiResult> resultLiveData = new MutableLiveData<>();

    /**
     * message holds the last shortened invite link, and messageUrl the long link it was made from.
     * shareRoom drops message when the long link changes.
     */
    private String message = null;
    private String messageUrl = null;

    /**
     * A failed result changes nothing, so the list keeps whatever reloadRooms left in it. On
     * success the store is cleared before adding, so rooms are not doubled after a reload with
     * clear false.
     */
    private void onRoomsLoaded(ApiResult result) {
        if (result.result) {
            ApiResult.ResultGroupExchange rst = (ApiResult.ResultGroupExchange) result;
            if (rst.data.size() > 0) {
                binding.bottomLayout.setVisibility(View.GONE);
                viewModel.getSessionStore().clearItems();
                viewModel.getSessionStore().addItems(rst.data);
            } else {
                Log.d(TAG, "init: rst.data.size() > 0");
                viewModel.getSessionStore().clearItems();
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void init() {
        ExchangeRoomApi api = ExchangeRoomApi.getInstance();
        ProfileViewModel.Factory factory = new ProfileViewModel.Factory(api);
        viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel.class);
        binding.refreshLayout.setOnRefreshListener(this);
        viewModel.getSessionStore().setListener(this);

        binding.recyclerView.setAdapter(viewModel.getSessionStore());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The observer is tied to this activity's lifecycle, so a result that arrives while the
        // activity is stopped is delivered when it starts again.
        resultLiveData.observe(this, result -> {
            binding.refreshLayout.setRefreshing(false);
            onRoomsLoaded(result);
        });

        viewModel.getSessionStore().setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No fragment is restored after a recreation: the share sheet takes its title in its
        // constructor, which the system can't do.
        super.onCreate(null);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_exchange);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        
        init();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading with a cleared list here also covers returning from the create, enter and room
        // screens.
        reloadRooms(true);
    }

    /**
     * clear true empties the list and hides the bottom layout at once, as on resume and
     * pull-to-refresh. clear false, used after closing or leaving a room, keeps the current rows
     * until the new result replaces them.
     */
    public void reloadRooms(boolean clear) {
        if (clear) {
            viewModel.getSessionStore().clearItems();
            binding.bottomLayout.setVisibility(View.GONE);
        }

        viewModel.loadRooms(resultLiveData);
    }
    public void onBackButtonClick(View view) {
        finishNoAnimation();
    }

    public void onCreateButtonClick(View view) {
        AppLogger.logDebug(TAG, "started goToCreateExchangeActivity");
        // 1. 새로운 명함교환방을 만듭니다. [단체명함교환방 만들기]
        Intent intent = new Intent(this, CreateRoomActivity.class);
        // Request code 100: onActivityResult does nothing for it, and the list is refreshed by
        // onResume instead.
        startActivityForResult(intent, 100);
    }

    public void onHelpButtonClick(View view) {
        Intent intent = new Intent(this, HelpExchangeActivity.class);
        startActivityNoAnimation(intent);
    }

    public void onEnterButtonClick(View view) {
        AppLogger.logDebug(TAG, "started goToEntranceActivity");
        // 2. 연결될 명함교환방에 참여합니다. [단체방 초대번호 입력하기]
        Intent intent = new Intent(this, EnterRoomActivity.class);
        // Request code 101: on RESULT_OK, onActivityResult opens the room whose title comes back.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onMoreButtonClick(int position) {
        ExchangeRoom item = viewModel.getSessionStore().getItem(position);
        AppLogger.logDebug(TAG, "started onMoreButtonClick position : %d, item : %s", position, item.toString());

        MessageInputDialog dialog = new MessageInputDialog(this, new DialogItem(
                "마감하기",
                "단체 명함 교환방을 마감 하시겠습니까?","",
                "마감하기", "취소", null, ""));
        dialog.setOnDismissListener(di -> {
            if (dialog.isConfirmed()) {
                MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
                viewModel.closeRoom(liveData, item.room_title).observe(this, result -> {
                    if (result.result) {
                        reloadRooms(false);
                    }
                    showToast(result.msg);
                });
            }
        });
    }

    @Override
    public void onInviteButtonClick(int position) {
        Log.d(TAG, "onInviteButtonClick");

        ExchangeRoom item = viewModel.getSessionStore().getItem(position);

        MessageInputDialog dialog = new MessageInputDialog(this, new DialogItem(
                "단체방 나가기",
                "단체 명함 교환방을 나가겠습니까?", "",
                "나가기", "취소", null, ""));
        dialog.setOnDismissListener(di -> {
            if (dialog.isConfirmed()) {
                MutableLiveData<ApiResult> liveData = new MutableLiveData<>();
                viewModel.leaveRoom(liveData, item.room_title).observe(this, result -> {
                    if (result.result) {
                        reloadRooms(false);
                    }

                    showToast(result.msg);
                });
            }
        });
    }

    @Override
    public void onShareButtonClick(int position) {
        BottomCardInfoSheet sheet = new BottomCardInfoSheet("교환방 초대하기");
        sheet.show(getSupportFragmentManager(), sheet.getTag());
        sheet.setCallback(index -> onShareChoice(position, sheet, index));
    }

    @Override
    public void onRefresh() {
        reloadRooms(true);
    }

    @Override
    public void onItemClick(int position) {
        ExchangeRoom item = viewModel.getSessionStore().getItem(position);
        AppLogger.logDebug(TAG, "started onItemClick position : %d, item : %s", position, item.toString());

        openRoom(item.room_title);
    }

    public void openRoom(String title) {
        Intent intent = new Intent(this, ExchangeRoomActivity.class);
        intent.putExtra("room_title", title);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, and the returned intent is read only for request
        // 101.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:   // 연결될 명함교환방에 참여하기
                    openRoom(data.getStringExtra("room_title"));
                    break;
                case 100:   // 새 명함교환방 만들기
                    break;
            }
        }
    }

    /**
     * Returns null for the Kotlin Unit that the sheet callback expects. Index 1 shares by SMS, 2
     * by KakaoLink and 3 by Band, as shareRoom's switch shows.
     */
    private Unit handleShareChoice(int position, BottomCardInfoSheet sheet, Integer index) {
        Log.d(TAG, "integer=" + index);

        // Indexes other than 1 to 3 share nothing, but the sheet still gets dismissed.
        switch (index) {
            case 1:
                shareRoom(1, position);
                break;
            case 2:
                shareRoom(2, position);
                break;
            case 3:
                shareRoom(3, position);
                break;
        }
        sheet.dismiss();

        return null;
    }

    /**
     * Entry point used by the sheet callback; it only delegates to handleShareChoice.
     */
    public Unit onShareChoice(int position, BottomCardInfoSheet sheet, Integer index) {
        handleShareChoice(position, sheet, index);
        return null;
    }

    /**
     * For SMS and Band, a successful result's msg is the shortened link. It is cached in message
     * and sent after the invite text with a blank line between, and a failure falls through to a
     * toast of result.msg. For KakaoLink, a failure shows a fixed toast and msg is only logged.
     * Unknown ids do nothing.
     */
    private void onShareResult(int shareId, Context context, String inviteText, ApiResult result) {
        switch (shareId) {
            case 1:
                if (result.result) {
                    message = result.msg;
                    ShareHelper.sendSms(context, String.format("%s\n\n%s", inviteText, result.msg));
                    return;
                }
                break;
            case 2:
                if (!result.result) {
                    showToast("전송에 실패하였습니다.");
                }
                AppLogger.logDebug(TAG, result.msg);
                return;
            case 3:
                if (result.result) {
                    message = result.msg;
                    ShareHelper.shareToBand(context, String.format("%s\n\n%s", inviteText, result.msg));
                    return;
                }
                break;
            default:
                return;
        }

        showToast(result.msg);
    }

    /**
     * Does nothing when the store returns no room for this position. It builds the long invite
     * link and the invite text from the profile name and room title, then sends according to
     * shareId.
     */
    void shareRoom(final int shareId, int position) {
        ExchangeRoom item = viewModel.getSessionStore().getItem(position);

        // 단체명함 교환방 초대하기
        if (item != null) {
            MutableLiveData<ApiResult> liveData = new MutableLiveData<>();

            // type is always 2 here; the room title is URL-encoded and the number inserted as is.
            String url = String.format("http://share.example/app/exchange_group.php?type=%d&room_title=%s&room_num=%s",
                    2, Uri.encode(item.room_title), item.room_num);
            // A cached short link belongs to the room it was made for.
            if (!url.equals(messageUrl)) {
                message = null;
                messageUrl = url;
            }

            String inviteText = String.format(
                    getResources().getString(R.string.dialog_invite_text_room),
                    GlobalApplication.account.profile.name,
                    item.room_title);

            switch (shareId) {
                case 1:
                    // Once a room's shortened link is cached it is reused for its later SMS or
                    // Band shares, the shortening call is skipped and the LiveData stays empty.
                    if (this.message != null) {
                        ShareHelper.sendSms(this, String.format("%s\n\n%s", inviteText, message));
                        break;
                    }
                    ShareHelper.shortenUrl(this, liveData, url);
                    break;
                case 2:
                    // KakaoLink always receives the long link, never the cached short one.
                    KakaoLink.Companion.kakaoLink(
                            this,
                            inviteText, // text
                            url, // link
                            liveData,
                            getResources().getString(R.string.deliver_kakao_btn_install)
                    );
                    break;
                case 3:
                    if (this.message != null) {
                        ShareHelper.shareToBand(this, String.format("%s\n\n%s", inviteText, message));
                        break;
                    }
                    ShareHelper.shortenUrl(this, liveData, url);
                    break;
            }

            // Each call observes its own LiveData, so the result reaches onShareResult with the
            // shareId and invite text of the share that produced it.
            liveData.observe(this, (ApiResult result) -> {
                onShareResult(shareId, this, inviteText, result);
            });
        }
    }
}
