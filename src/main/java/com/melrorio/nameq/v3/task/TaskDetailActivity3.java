/*
 * Shows one report, whose id arrives as the "uid" intent extra, with its attendees, sharers,
 * attached files and replies. onCreate inflates the binding, and init builds the view model, list
 * adapters and listeners. Every onResume then calls getContent, which fetches the report, keeps it
 * in item and hands it to setContent to fill the views. Reply writes and deletes go through the
 * view model and then refresh or trim the reply list. The options button opens editing for the
 * report's owner, which reloads the report on return, and for anyone else a share flow that ends
 * in a confirm dialog.
 */
package com.melrorio.nameq.v3.task;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity;
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity;
import com.melrorio.nameq.adapter.ImageListAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.TaskDetailBinding;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.SelectableDialog;
import com.melrorio.nameq.adapter.StringListAdapter;
import com.melrorio.nameq.models.api.Replies;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.models.api.ReportDetail2.Attendee;
import com.melrorio.nameq.models.api.ReportReply;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.repository.ReportRepository;
import com.melrorio.nameq.adapter2.AssoListAdapter;

import java.util.ArrayList;

public class TaskDetailActivity3 extends BaseActivity implements
        ImageListAdapter.OnImageClickListener,
        ReportReplyAdapter.OnItemLongClickListener {
    private static final String TAG = TaskDetailActivity3.class.getSimpleName();

    TaskDetailBinding binding;

    /**
     * The last report loaded by getContent; null until the first response arrives, and read by the
     * list listeners, the send button, sharing and the options button.
     */
    ReportDetail2 item;

    private TaskDetailViewModel2 viewModel;
    /**
     * The report id from the intent, or -1 when the extra is missing; refreshReplies also uses it.
     */
    private int uid;

    /**
     * Set on any user interaction and cleared in onPause.
     */
    boolean userInteraction;
    /**
     * Request codes that onActivityResult uses to tell the share picker result from the edit
     * result.
     */
    private final int REQUEST_SELECT_SHARE = 200;
    private final int REQUEST_EDIT = 201;
    private TaskfileAdapter fileAdapter;
    private ReportReplyAdapter replyAdapter;
    private InputMethodManager imm;

    /**
     * Maps a clicked row to the attendee at the same index in the loaded report, so the row order
     * must match item.attendees, and opens the company search with that attendee's company.
     */
    private AdapterView.OnItemClickListener participantListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Attendee item = TaskDetailActivity3.this.item.attendees.get(position);
            Intent intent = new Intent(TaskDetailActivity3.this, SearchCompanyInfoActivity.class);

            intent.putExtra("company", item.company);

            startActivityNoAnimation(intent);
        }
    };

    /**
     * Same index mapping over item.sharers, opening the name card detail with type 10 and the
     * sharer's targetMuid.
     */
    private AdapterView.OnItemClickListener sharerListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ReportDetail2.Sharer item = TaskDetailActivity3.this.item.sharers.get(position);

            startNameCardActivity(10, item.targetMuid);
        }
    };

    private void getContent() {
        // Each call returns a new LiveData observed with this activity as owner, so the observer
        // is removed when the activity is destroyed.
        viewModel.getReport(uid).observe(this, response -> {
            if (response.result == true) {
                item = (ReportDetail2) response.object;
                AppLogger.logDebug(TAG, item.toString());
                binding.setReport(item);
                setContent(item);
            } else {
                // A failed fetch shows the server message and closes the screen.
                showToast(response.message);
                finish();
            }
        });
    }

    /**
     * Joins the non-empty parts with "/": ("C", null, "P") gives "C/P", while an empty company
     * with department "D" gives a leading slash, "/D".
     */
    private String getNameOfCompany(String company, String department, String position) {
        StringBuilder builder = new StringBuilder();

        if (StringUtils.hasValue(company)) {
            builder.append(company);
        }

        if (StringUtils.hasValue(department)) {
            builder.append(String.format("/%s", department));
        }

        if (StringUtils.hasValue(position)) {
            builder.append(String.format("/%s", position));
        }

        return builder.toString();
    }

    private void init() {

        // -1 marks a missing extra and sends init to the error branch.
        uid = getIntent().getIntExtra("uid", -1);

        AppLogger.logDebug(TAG, "on initialized uid : %d", uid);

        if (uid != -1) {
            ReportRepository repository = ReportRepository.getInstance();
            TaskDetailViewModel2.ReportListViewModelFactory factory = new TaskDetailViewModel2.ReportListViewModelFactory(repository);

            // The factory supplies the repository, and ViewModelProvider keeps the same instance
            // across configuration changes.
            viewModel = new ViewModelProvider(this, factory).get(TaskDetailViewModel2.class);
            binding.setViewModel(viewModel);

            fileAdapter = new TaskfileAdapter();
            binding.fileList.setAdapter(fileAdapter);
            binding.fileList.setLayoutManager(new LinearLayoutManager(this));

            replyAdapter = new ReportReplyAdapter();
            replyAdapter.setOnItemLongClickListener(this);
            binding.replyList.setAdapter(replyAdapter);
            binding.replyList.setLayoutManager(new LinearLayoutManager(this));

            binding.toolbar.setOnBackButtonClickListener(view -> finish());
            binding.toolbar.setOnOptionButtonClickListener(view -> onOptionButtonClick());
            imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Both name lists start empty; setContent fills them through setItems once the report
            // arrives.
            ArrayList<Attendee> temp = new ArrayList<>();
            binding.attendeeList.setAdapter(new AssoListAdapter(R.layout.item_name, temp));
            binding.sharerList.setAdapter(new AssoListAdapter(R.layout.item_name, temp));
            initListener();
        } else {
            showToast("잘못된 접근입니다");
            // Calling finish inside onCreate sends the activity straight to onDestroy, so onResume
            // and its getContent never run without a view model.
            finish();
        }
    }

    private void setContent(ReportDetail2 item) {

        if (item != null) {
            StringBuilder date = new StringBuilder();
            int count = 0;

            // Only the report's owner gets the edit label; for everyone else the option button is
            // disabled.
            if (item.report.muid == GlobalApplication.account.values.getMuid()) {
                binding.toolbar.setOptionButtonText("수정");
            } else {
                binding.toolbar.setOptionButtonEnabled(false);
            }

            // Despite its name, the builder holds the creator and level: creator "A" with level
            // "L" gives "A L".
            date.append(item.report.creator);
            if (StringUtils.hasValue(item.report.creatorLevel)) {
                date.append(String.format(" %s", item.report.creatorLevel));
            }
            binding.labelTime.setText(date.toString());
            binding.creatorCompany.setText(item.report.creatorCompany);

            // The title is shown in brackets, falling back to the content type name when the title
            // is empty.
            if (StringUtils.hasValue(item.report.contTitle)) {
                binding.labelNote.setText("[ " + item.report.contTitle + " ]");
            } else {
                binding.labelNote.setText("[ " + item.report.contentTypeName + " ]");
            }

            if (item.attendees != null) {
                ArrayList<Attendee> attendees = new ArrayList<Attendee>();
                attendees.addAll(item.attendees);

                if (attendees.size() > 0) {
                    String title;
                    // One attendee shows just the name; three attendees show the first name
                    // followed by " 외 2명".
                    if (attendees.size() - 1 == 0) {
                        title = attendees.get(0).name;
                    } else {
                        title = attendees.get(0).name + " 외 " + (attendees.size() - 1) + "명";
                    }

                    binding.attendeeSummary.setText(title);

                    for(int i=0; i<attendees.size(); i++){
                        Log.d(TAG, "attendees: list="+ attendees.get(i).name);
                    }

                    ((AssoListAdapter) binding.attendeeList.getAdapter()).setItems(attendees);
                    binding.attendeeList.setVisibility(View.VISIBLE);
                } else {
                    binding.attendeeList.setVisibility(View.GONE);
                }
            }

            if (item.sharers != null) {
                ArrayList<ReportDetail2.Sharer> sharers = new ArrayList<ReportDetail2.Sharer>();
                sharers.addAll(item.sharers);

                // Same summary rule as for attendees, written to labelService.
                if (sharers.size() > 0) {
                    String title;
                    if (sharers.size() - 1 == 0) {
                        title = sharers.get(0).name;
                    } else {
                        title = sharers.get(0).name + " 외 " + (sharers.size() - 1) + "명";
                    }

                    binding.labelService.setText(title);

                    for(int i=0; i<sharers.size(); i++){
                        Log.d(TAG, "Sharer: list="+ sharers.get(i).name);
                    }

                    ((AssoListAdapter) binding.sharerList.getAdapter()).setItems(sharers);
                    binding.sharerList.setVisibility(View.VISIBLE);
                } else {
                    binding.sharerList.setVisibility(View.GONE);
                }
            }

            if (StringUtils.hasValue(item.report.description)) {
                // Text after the first "###" is hidden, as in the list rows.
                if(item.report.description.contains("###")) {
                    binding.labelStatus.setText(item.report.description.substring(0,item.report.description.indexOf("###")));
                }
                else {
                    binding.labelStatus.setText(item.report.description);
                }
            }

            // The block runs when file1 or image1 is set, but only file1 to file3 are added, so an
            // image alone shows the list with no rows and a count of 0.
            if (!StringUtils.isEmpty(item.report.file1) || !StringUtils.isEmpty(item.report.image1)) {
                // Cleared first because setContent runs on every fetch, including each onResume,
                // and would otherwise append the same files again.
                fileAdapter.clearItems();
                fileAdapter.setOnItemClickListener(new TaskfileAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int pos) {

                        Log.d(TAG, "onItemClick: 그냥 클릭 " + pos);

                    }
                });
                int i = 0;
                if (StringUtils.hasValue(item.report.file1)) {
                    fileAdapter.addItem(item.report.fileName1, item.report.file1);
                    i++;
                }
                if (StringUtils.hasValue(item.report.file2)) {
                    fileAdapter.addItem(item.report.fileName2, item.report.file2);
                    i++;
                }
                if (StringUtils.hasValue(item.report.file3)) {
                    fileAdapter.addItem(item.report.fileName3, item.report.file3);
                    i++;
                }
                // count stays 0 when the block is skipped; with file1 and file3 set it becomes 2.
                count = i;
                binding.fileList.setVisibility(View.VISIBLE);
            } else {
                binding.fileList.setVisibility(View.GONE);
            }

            binding.labelDate.setText(count + "");

            // An empty reply list leaves the reply adapter's current items as they are.
            if (item.replies.size() > 0) {
                replyAdapter.setItems(item.replies);
            }
        }
    }

    private void startNameCardActivity(int type, int uid) {
        Intent intent = new Intent(this, NameCardDetailActivity.class);

        intent.putExtra("type", type);
        intent.putExtra("uid", uid);
        startActivity(intent);
    }

    /**
     * The toggle buttons only call the view model, which holds the detail state that the log line
     * reads back.
     */
    void initListener() {
        binding.backButton.setOnClickListener(view -> finish());

        binding.attendeeButton.setOnClickListener(view -> {
            viewModel.changeattenddetail();
            Log.d(TAG, "initListener: Attendee visibility "+viewModel.getAttendeedetail().getValue());
        });
        binding.sharerButton.setOnClickListener(view -> viewModel.changesharedetail());
        binding.fileButton.setOnClickListener(view -> viewModel.changefiledetail());

        binding.replyInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                // A large y moves the scroll view toward its bottom when the reply input gains
                // focus; ScrollView clamps the value to its scroll range.
                binding.scrollView.smoothScrollTo(0, 13000);
            }
        });

        binding.replyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The send button background shows whether the input has any text.
                if (StringUtils.hasValue(editable.toString())) {
                    binding.sendButton.setBackground(ContextCompat.getDrawable(TaskDetailActivity3.this, R.drawable.shape_main_r4));
                } else {
                    binding.sendButton.setBackground(ContextCompat.getDrawable(TaskDetailActivity3.this, R.drawable.shape_b0_r4));
                }
            }
        });

        binding.replyButton.setOnClickListener(view -> viewModel.changereplydetail());

        binding.sendButton.setOnClickListener(view -> {
            String text = binding.replyInput.getText().toString();

            // Empty input is ignored.
            if (text.length() > 0) {
                imm.hideSoftInputFromWindow(binding.replyInput.getWindowToken(), 0);

                // The reply is posted to the loaded report's uid; on success the input is cleared
                // and refreshReplies reloads the reply list and its count.
                viewModel.writeReply(item.report.uid, text).observe(this, r -> {
                    if (r.result == true) {
                        binding.replyInput.setText("");
                        refreshReplies();
                    } else {
                        showToast(r.message);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results of either request are ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_SHARE) {
                // The picker returns the chosen NameCard under "selected", and its uid becomes the
                // share target once the user confirms.
                NameCard nameCard = data.getParcelableExtra("selected");
                ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                        .setTitle("공유")
                        .setMessage(String.format("해당 내용을 %s 님과 공유합니다.", nameCard.name))
                        .setNegativeText(getString(R.string.btn_cancel))
                        .setPositiveText(getString(R.string.btn_done))
                        .setCancelable2(true)
                        .build();

                dialog.setOnButtonClickListener(((dialogInterface, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        viewModel.shareReport(item, nameCard.uid).observe(this, r -> {
                            // This response type carries its error text in msg, not message.
                            showToast(r.result ? "공유 되었습니다." : r.msg);
                        });
                    }
                }));

                dialog.show();
            } else if (requestCode == REQUEST_EDIT) {
                // Reloads after an edit; onResume, which runs after this callback, fetches again
                // as well.
                getContent();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before init, which sets adapters and listeners on it.
        binding = TaskDetailBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();

        setContentView(view);

        // Lets LiveData used in the layout bindings update the views following this activity's
        // lifecycle.
        binding.setLifecycleOwner(this);

        init();
    }

    @Override
    public void onImageClick(int file) {
    }

    @Override
    public void onItemLongClick(int position) {
        // position is the adapter index from the long press; the same index is removed after a
        // successful delete.
        ReportReply item = replyAdapter.getItem(position);

        // Only the author of a reply is offered deletion; long presses on other replies do
        // nothing.
        if (GlobalApplication.account.values.getMuid() == item.muid) {
            ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                    .setTitle("삭제")
                    .setMessage("댓글을 삭제합니다.")
                    .setPositiveText("삭제")
                    .setNegativeText("취소")
                    .setShowCloseButton(false)
                    .build();

            dialog.setOnButtonClickListener(((dialogInterface, which) -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    viewModel.deleteReply(item.uid).observe(this, response -> {
                        if (response.result == true) {
                            replyAdapter.removeItem(position);
                        } else {
                            showToast(response.message);
                        }
                    });
                }
            }));

            dialog.show();
        }
    }

    public void onOptionButtonClick() {
        // Needs item to be loaded. The owner opens AddTaskActivity with the whole report under
        // REQUEST_EDIT, and anyone else picks a share source.
        if(item.report.muid == GlobalApplication.account.values.getMuid()) {
            Intent intent = new Intent(this, AddTaskActivity.class);
            intent.putExtra("report", item);
            startActivityForResult(intent, REQUEST_EDIT);
        }
        else {
            SelectableDialog dialog = new SelectableDialog(this, R.string.dialog_select_share, R.array.dialog_select_share);

            dialog.setOnSelectListener(new StringListAdapter.OnSelectListener() {
                @Override
                public void onSelect(int pos) {
                    Intent intent = null;

                    // Index 0 opens selection from name cards and 1 from shared groups; any other
                    // index leaves the callback without starting anything.
                    switch(pos) {
                        case 0:
                            intent = new Intent(TaskDetailActivity3.this, SelectFromNameCardActivity.class);
                            break;

                        case 1:
                            intent = new Intent(TaskDetailActivity3.this, SelectFromSharedGroupActivity.class);
                            break;

                        default:
                            return;
                    }

                    // Both pickers get mode 1 and report back under REQUEST_SELECT_SHARE.
                    intent.putExtra("mode", 1);

                    startActivityForResult(intent, REQUEST_SELECT_SHARE);

                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        userInteraction = false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here refreshes the report each time the screen returns to the front, for
        // example after the share pickers or the edit screen close.
        getContent();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        userInteraction = true;
    }

    public void onWriteButtonClick(View view) {
    }

    public void refreshReplies() {
        // Uses the intent's uid; on success it updates the count label and replaces the adapter's
        // list, and a failure changes nothing.
        viewModel.getReplies(uid).observe(this, r -> {
            if (r.result == true) {
                Replies replies = (Replies) r.object;
                binding.replyCountLabel.setText(String.valueOf(replies.count));
                replyAdapter.setItems(replies.list);
            }
        });
    }

}
