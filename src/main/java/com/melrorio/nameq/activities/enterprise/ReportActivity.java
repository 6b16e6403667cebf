/*
 * Displays one report, identified by the "uid" intent extra, with its attendees, sharers, images,
 * file count, description and replies. `init` builds a `ReportViewModel` over the repository
 * singleton, sets up adapters and listeners, and closes the screen if no uid was given. `onResume`
 * calls `getContent`, so the report is reloaded each time the screen returns to the foreground and
 * is drawn by `setContent`. The header option button either opens the editor for the report's
 * owner, reloading after a successful edit, or starts a share flow. That flow picks a name card,
 * confirms it and posts the share. Replies can be written, reloaded, and deleted by long press
 * when they belong to the signed-in user. Four collapsible sections are toggled through
 * `boolList`.
 */
package com.melrorio.nameq.activities.enterprise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity;
import com.melrorio.nameq.adapter.ImageListAdapter;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.association.ReportViewModel;
import com.melrorio.nameq.databinding.ReportActivityBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.SelectableDialog;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Replies;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.models.api.ReportReply;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.repository.ReportRepository;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.melrorio.nameq.v3.task.AddTaskActivity;
import com.melrorio.nameq.v3.task.ReportReplyAdapter;

import java.util.ArrayList;

public class ReportActivity extends BaseActivity implements ImageListAdapter.OnImageClickListener
														  , ReportReplyAdapter.OnItemLongClickListener{

    private final static String logTag = ReportActivity.class.getSimpleName();

    /**
     * Set from the "uid" extra; -1 when absent, in which case `init` finishes the screen without
     * creating the view model.
     */
    private int reportUid;
    private ImageListAdapter imageAdapter;
    private ReportReplyAdapter replyAdapter;


    private InputMethodManager inputMethodManager;
    /**
     * Null until the first successful report load. `onOptionButtonClick` checks for that state;
     * the list click handlers and `onWriteButtonClick` read it without a check.
     */
    ReportDetail2 detail;


    /**
     * Request codes that `onActivityResult` uses to tell a share-target pick from a finished edit.
     */
    private final int requestSelectNameCard = 200;
    private final int requestEditReport = 201;

    /**
     * Set true on any user interaction and reset to false when the activity pauses.
     */
    boolean userInteracting;
    /**
     * One expanded/collapsed flag per section, indexes 0 to 3. `initListener` must add the four
     * entries before any section button is tapped.
     */
    ArrayList<Boolean> boolList = new ArrayList<>();

    ReportViewModel viewModel;

    ReportActivityBinding binding;


    /**
     * A failed load shows the server message and closes the screen, since there is nothing to
     * display.
     */
    private void handleReportDetail(ApiResponse response){
        if (response.result) {
            detail = (ReportDetail2) response.object;
            AppLogger.logDebug(logTag, "ReportDetail2 data => "+detail.toString());
            setContent(detail);
        } else {
            showToast(response.message);
            finish();
        }
    }

    /**
     * The flag starts false, so the first tap sets `ic_select2`, hides the section, and flips the
     * flag to true; the next tap shows it again with `ic_select`.
     */
    private void toggleSection3(View view) {

        int resImage = boolList.get(3) ? R.drawable.ic_select
                : R.drawable.ic_select2;

        binding.ivSection3.setImageResource(resImage);

        int visibility = boolList.get(3) ? View.VISIBLE : View.GONE;
        binding.loSection3.setVisibility(visibility);

        boolList.set(3, !boolList.get(3));
    }

    private AdapterView.OnItemClickListener attendeeClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The position indexes `detail.attendees` directly, which works because `setContent`
            // gives the list adapter a copy in the same order.
            ReportDetail2.Attendee attendee = detail.attendees.get(position);
            Intent intent = new Intent(ReportActivity.this, SearchCompanyInfoActivity.class);
            intent.putExtra("company", attendee.company);
            startActivityNoAnimation(intent);
        }
    };

    private AdapterView.OnItemClickListener sharerClickListener = new AdapterView.OnItemClickListener(){
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            ReportDetail2.Sharer sharer = detail.sharers.get(position);
            // The sharer's `targetMuid` is passed as the "uid" extra to the name card detail
            // screen.
            startNameCardActivity(10, sharer.targetMuid);
        }
    };

    private void startNameCardActivity(int type, int uid){
        Intent intent = new Intent(this, NameCardDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("uid", uid);

        startActivity(intent);
    }

    private void onShareResult(ApiResult result) {
        showToast(result.result ? "공유 되었습니다." : result.msg);
    }

    /**
     * Removes the row at the long-pressed position only after the server confirms the deletion.
     */
    private void onReplyDeleted(int position, ApiResponse response){
        if (response.result) {
            replyAdapter.removeItem(position);
        } else {
            showToast(response.message);
        }
    }

    /**
     * Only the positive button posts the share; any other button just closes the dialog.
     */
    private void onShareConfirmed(final NameCard card, final DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.shareReport(detail, card.uid)
                    .observe(this, this::onShareResult);
        }
    }

    private void onDeleteConfirmed(final ReportReply reply, final int position, final DialogInterface dialog, final int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.deleteReply(reply.uid)
                    .observe(this, response -> onReplyDeleted(position, response));
        }
    }
    
    /**
     * Non-authors get no dialog at all: the long press is ignored when the signed-in muid differs
     * from the reply's muid.
     */
    private void onItemLongClick(ReportReply reply, int position){
        // only the writer of a reply may delete it
        if (GlobalApplication.account.values.getMuid() != reply.muid) {
            return;
        }

        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle("삭제")
                .setMessage("댓글을 삭제합니다.")
                .setPositiveText("삭제")
                .setNegativeText("취소")
                .setShowCloseButton(false)
                .build();
        dialog.setOnButtonClickListener((_dialog, which)
                -> onDeleteConfirmed(reply, position, _dialog, which));
        dialog.show();
    }

    /**
     * 0 picks from name cards and 1 picks from shared groups; any other index does nothing. Both
     * pickers use the same "mode" extra and request code, so `onActivityResult` handles their
     * results the same way.
     */
    private void onShareOptionSelected(int position){
        Intent intent;

        switch (position) {
            case 0:
                intent = new Intent(ReportActivity.this, SelectFromNameCardActivity.class);
                break;
            case 1:
                intent = new Intent(ReportActivity.this, SelectFromSharedGroupActivity.class);
                break;
            default:
                return;
        }

        intent.putExtra("mode", 1);
        startActivityForResult(intent, requestSelectNameCard);
    }

    /**
     * On success the input is cleared and replies are fetched again, which also refreshes the
     * count.
     */
    private void onReplyWritten(ApiResponse response){
        if (response.result) {
            binding.etReply.setText("");
            refreshReplies();
        } else {
            showToast(response.message);
        }
    }

    /**
     * On failure the current list and count are kept without a message.
     */
    private void onRepliesLoaded(ApiResponse response) {
        if (response.result) {
            Replies object = (Replies) response.object;
            binding.tvReplyCount.setText(String.valueOf(object.count));
            replyAdapter.setItems(object.list);
        }
    }

    /**
     * Each call observes a newly returned LiveData. It runs from `onResume` and again after a
     * successful edit.
     */
    private void getContent() {

        AppLogger.logDebug(logTag,"getContent start ");
        viewModel.getReport(reportUid)
                .observe(this, response -> handleReportDetail(response));
    }

    private void init() {
        Intent intent = getIntent();
        reportUid = intent.getIntExtra("uid", -1);
        AppLogger.logDebug(logTag,"on initialized uid : %d",reportUid);
        if (reportUid != -1) {

            ReportRepository repository = ReportRepository.getInstance();
            ReportViewModel.ReportViewModelFactory factory
                    = new ReportViewModel.ReportViewModelFactory(repository);

            viewModel = new ViewModelProvider(this, factory).get(ReportViewModel.class);

            imageAdapter = new ImageListAdapter(this, this);
            binding.rvImages.setAdapter(imageAdapter);
            binding.rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // Converts 6dp to pixels for the spacing between images in the horizontal row.
            int spacing = AppUtils.dpToPx(this, 6.0f);
            binding.rvImages.addItemDecoration(new SpacingItemDecoration(0, 0, spacing, 0));

            replyAdapter = new ReportReplyAdapter();
            replyAdapter.setOnItemLongClickListener(this);
            binding.rvReplies.setAdapter(replyAdapter);
            binding.rvReplies.setLayoutManager(new LinearLayoutManager(this));

            binding.header.setOnBackButtonClickListener(v -> finish());
            binding.header.setOnOptionButtonClickListener(v -> onOptionButtonClick());

            inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

            // Both list views start with an `AssoListAdapter` over an empty list. `setContent`
            // later casts `getAdapter()` back to `AssoListAdapter`, so any other adapter type set
            // here would break that cast.
            ArrayList itemList = new ArrayList<>();
            binding.listAttendees.setAdapter(new AssoListAdapter(R.layout.item_name, itemList));
            AssoListAdapter adapter =
                    new AssoListAdapter(R.layout.item_name, itemList);
            binding.listSharers.setAdapter(adapter);
            // Runs last, after `binding` is set and the view model exists, because the listeners
            // touch both.
            initListener();
        } else {
            showToast("잘못된 접근입니다");
            finish();
        }
    }

    private void setContent(final ReportDetail2 detail) {

        if (detail != null) {

            StringBuilder builder = new StringBuilder();

            // 메인헤더 수정버튼 상태 셋팅
            if(detail.report.muid == GlobalApplication.account.values.getMuid()){
                binding.header.setOptionButtonText("수정");
            } else {
                binding.header.setOptionButtonText("공유");
                binding.header.setOptionButtonEnabled(true);
            }

            // 보고서의 작성자
            builder.append(detail.report.creator);

            // The level follows the name after one space; for example, creator "X" with level "Y"
            // shows "X Y".
            if (StringUtils.hasValue(detail.report.creatorLevel)) {
                builder.append(String.format(" %s", detail.report.creatorLevel));
            }
            binding.tvCreator.setText(builder.toString());
            // 보고서의 작성자 회사
            binding.tvCreatorCompany.setText(detail.report.creatorCompany);
            // 영업 날짜
            binding.tvExpenseDate.setText(detail.report.expenseDate);
            // 보고서 이름 (계약유형)
            if (StringUtils.hasValue(detail.report.contTitle)) {
                // The contract title takes priority; when it is empty, the content type name is
                // shown in the brackets instead.
                binding.tvTitle.setText("[ " + detail.report.contTitle + " ]");
            } else {
                binding.tvTitle.setText("[ " + detail.report.contentTypeName + " ]");
            }

            // 영업 참석자
            if (detail.attendees != null) {
                ArrayList<ReportDetail2.Attendee> list = new ArrayList<>();
                list.addAll(detail.attendees);

                if (list.size() > 0) {

                    String attendeeString;

                    // One attendee shows only that name. Three attendees show the first name
                    // followed by the count of the others, 2, and the count suffix.
                    if (list.size() - 1 == 0) {
                        attendeeString = list.get(0).name;
                    } else {
                        attendeeString = list.get(0).name + "외 " + (list.size() - 1) + "명";
                    }
                    binding.tvAttendees.setText(attendeeString);

                    for(int i=0; i < list.size(); i++){
                        Log.d(logTag, "attendees: list="+list.get(i).name);
                    }

                    AssoListAdapter assoListAdapter
                            = (AssoListAdapter) binding.listAttendees.getAdapter();
                    assoListAdapter.setItems(list);
                    binding.listAttendees.setVisibility(View.VISIBLE);
                } else {
                    // An empty list hides the list view, while a null list leaves the views as
                    // they were.
                    binding.listAttendees.setVisibility(View.GONE);
                }

            }

            // 영업 공유자
            if (detail.sharers != null) {
                Log.d(logTag, "setContent: 업무공유자가" + detail.sharers.size() + "명 있습니다.");
                ArrayList<ReportDetail2.Sharer> list = new ArrayList<>();
                list.addAll(detail.sharers);

                // Uses the same one-name-or-first-plus-count format as the attendee summary.
                if (list.size() > 0) {
                    Log.d(logTag, "setContent: 업무공유자가" + list.size() + "명 있습니다.");
                    String SharerString;

                    if (list.size() - 1 == 0) {
                        SharerString = list.get(0).name;
                    } else {
                        SharerString = list.get(0).name + "외 " + (list.size() - 1) + "명";
                    }
                    binding.tvSharers.setText(SharerString);

                    for(int i=0; i < list.size(); i++){
                        Log.d(logTag, "Sharer: list="+list.get(i).name);
                    }

                    AssoListAdapter assoListAdapter
                            = (AssoListAdapter) binding.listSharers.getAdapter();
                    assoListAdapter.setItems(list);
                    binding.listSharers.setVisibility(View.VISIBLE);
                } else {
                    Log.d(logTag, "setContent: 업무공유자가 없습니다.");
                    binding.listSharers.setVisibility(View.GONE);
                }

            }
            // 보고서 설명
            if (StringUtils.hasValue(detail.report.description)) {
                String text = detail.report.description;
                // Only the text before the first "###" is shown; for example, "notes###extra"
                // displays as "notes".
                if (text.contains("###")) {
                    text = text.substring(0, text.indexOf("###"));
                }
                binding.tvDescription.setText(text);
            }

            // 카운트 초기화
            int fileItemCount = 0;

            // The image row is hidden only when both `file1` and `image1` are empty; otherwise up
            // to three image URLs go into the row.
            if (StringUtils.isEmpty(detail.report.file1) && StringUtils.isEmpty(detail.report.image1)) {
                binding.rvImages.setVisibility(View.GONE);

            } else {
                //image1 ~ image3 에서 가져온다(file1 ~ file3 은 UI 처리 안함)
                binding.rvImages.setAdapter(imageAdapter = new ImageListAdapter(this, this));
                if (StringUtils.hasValue(detail.report.image1)) {
                    imageAdapter.addUrl(detail.report.image1);
                    fileItemCount++;
                }
                if (StringUtils.hasValue(detail.report.image2)) {
                    imageAdapter.addUrl(detail.report.image2);
                    fileItemCount++;
                }
                if (StringUtils.hasValue(detail.report.image3)) {
                    imageAdapter.addUrl(detail.report.image3);
                    fileItemCount++;
                }
                // Files are counted but not displayed. For example, `image1`, `image2` and `file1`
                // give two thumbnails and a count of 3.
                if (StringUtils.hasValue(detail.report.file1)) {
                    fileItemCount++;
                }
                if (StringUtils.hasValue(detail.report.file2)) {
                    fileItemCount++;
                }
                if (StringUtils.hasValue(detail.report.file3)) {
                    fileItemCount++;
                }
            }

            // 고객사
            String customerStr = detail.report.customers;
            binding.tvCustomers.setText(customerStr);

            // 파일 카운트
            binding.tvFileCount.setText("" + fileItemCount);

            //댓글 아이템이 있는 글의 경우
            if (detail.replies.size() > 0) {
                replyAdapter.setItems(detail.replies);
            }
            binding.tvReplyCount.setText(String.valueOf(detail.replies.size()));
        }
    }

    void initListener(){
        // These four entries back sections 0 to 3 and must exist before any toggle runs.
        boolList.add(false);
        boolList.add(false);
        boolList.add(false);
        boolList.add(false);

        binding.btnClose.setOnClickListener(v->finish());

       // Same toggle as `toggleSection3`, applied to section 0: the icon and visibility follow the
       // old flag, then the flag flips.
       binding.btnSection0.setOnClickListener(v->{
            int resImage = boolList.get(0) ? R.drawable.ic_select
                    : R.drawable.ic_select2;
            int visibility = boolList.get(0) ? View.VISIBLE : View.GONE;
           binding.loSection0.setVisibility(visibility);

           binding.ivSection0.setImageResource(resImage);
           boolList.set(0, !boolList.get(0));

        });

        binding.btnSection1.setOnClickListener(v->{
            int resImage = boolList.get(1) ? R.drawable.ic_select
                    : R.drawable.ic_select2;
            binding.ivSection1.setImageResource(resImage);
            int visibility = boolList.get(1) ? View.VISIBLE : View.GONE;
            binding.loSection1.setVisibility(visibility);

            boolList.set(1, !boolList.get(1));
        });

        binding.btnSection2.setOnClickListener(v->{
            int resImage = boolList.get(2) ? R.drawable.ic_select
                    : R.drawable.ic_select2;
            binding.ivSection2.setImageResource(resImage);
            int visibility = boolList.get(2) ? View.VISIBLE : View.GONE;
            binding.loSection2.setVisibility(visibility);
            boolList.set(2, !boolList.get(2));
        });
        binding.btnSection3.setOnClickListener(v->toggleSection3(v));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed picks and edits are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == requestSelectNameCard) {
                // The picked card arrives as the "selected" parcelable and its name fills the
                // confirmation message.
                final NameCard card = data.getParcelableExtra("selected");
                ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(ReportActivity.this)
                        .setTitle("공유")
                        .setMessage(String.format("해당 내용을 %s 님과 공유합니다.", card.name))
                        .setNegativeText(getString(R.string.btn_cancel))
                        .setPositiveText(getString(R.string.btn_done))
                        .setCancelable2(true)
                        .build();
                dialog.setOnButtonClickListener((_dialog, which)
                        -> onShareConfirmed(card, _dialog, which));
                dialog.show();
            }else if (requestCode == requestEditReport){
                // Reloads the report so edits show on return.
                getContent();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // `binding` must be set before `init`, which uses it throughout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report);
        // Exposes this activity to the layout's binding expressions; `onWriteButtonClick` has the
        // `View` parameter such a handler takes.
        binding.setActivity(this);
        init();
    }

    @Override
    public void onImageClick(int position) {

    }

    /**
     * Adapter callback: resolves the position to its reply and hands both to the private overload,
     * which does the author check.
     */
    @Override
    public void onItemLongClick(int position) {
        ReportReply item = replyAdapter.getItem(position);
        onItemLongClick(item, position);
    }

    /**
     * Does nothing until the report has loaded, because the owner check needs `detail`.
     */
    public void onOptionButtonClick() {
        if (detail == null) {
            return;
        }
        if(detail.report.muid == GlobalApplication.account.values.getMuid()){
            Intent intent = new Intent(this, AddTaskActivity.class);
            intent.putExtra("report", detail);
            startActivityForResult(intent, requestEditReport);
        }else{
            SelectableDialog dialog
                    = new SelectableDialog(this, R.string.dialog_select_share, R.array.dialog_select_share);
            dialog.setOnSelectListener(ReportActivity.this::onShareOptionSelected);
            dialog.show();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        userInteracting = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after `onCreate`, which is where the first load
        // happens.
        getContent();
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        userInteracting = true;
    }

    public void onWriteButtonClick(View view) {

        String comment = binding.etReply.getText().toString();

        // An empty input is ignored. Otherwise the keyboard is hidden and the reply is posted to
        // `detail.report.uid`, so the report must already be loaded.
        if (comment.length() > 0) {
            inputMethodManager.hideSoftInputFromWindow(binding.etReply.getWindowToken(), 0);
            viewModel.writeReply(detail.report.uid, comment)
                    .observe(this, this::onReplyWritten);
        }
    }

    public void refreshReplies(){
        // Uses the intent's `reportUid` rather than `detail`, so it works even before the report
        // has loaded.
        viewModel.getReplies(reportUid)
                .observe(this, this::onRepliesLoaded);
    }


}
