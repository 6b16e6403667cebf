/*
 * Builds a form for writing a new expense report or editing an existing one, which arrives as a
 * "report" intent extra. User actions open picker activities or dialogs, and onActivityResult
 * routes each result by request code into the customer, participant or shared-member list. Every
 * list change is followed by an update method that rewrites that list's label on the binding. The
 * selected date lives in one Calendar shared by the date picker, the date label and writeReport.
 * The write button calls writeReport when reportDetail is null and modifyReport otherwise; both go
 * through ReportViewModel and close the screen only on a successful result.
 */
package com.melrorio.nameq.activities.enterprise;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.viewmodel.CustomerViewModel;
import com.melrorio.nameq.association.ReportViewModel;
import com.melrorio.nameq.adapter.ImageListAdapter;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.card.SpacingItemDecoration;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.FileUtils;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.EnterpriseBinding;
import com.melrorio.nameq.dialog.CheckableDialog;
import com.melrorio.nameq.dialog.CustomerSelectDialog;
import com.melrorio.nameq.dialog.SelectableDialog;
import com.melrorio.nameq.repository.CustomerApi;
import com.melrorio.nameq.repository.ReportRepository;
import com.melrorio.nameq.models.api.ApiResponse;
import com.melrorio.nameq.models.api.Expense;
import com.melrorio.nameq.models.api.Person;
import com.melrorio.nameq.models.api.ReportDetail;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Customer;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteExpenseReportActivity extends BaseActivity implements ImageListAdapter.OnImageClickListener, CustomerSelectDialog.CustomerSelectDialogListener, DatePickerDialog.OnDateSetListener {

    private static final String TAG = WriteExpenseReportActivity.class.getSimpleName();

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to choose
     * the handler, so each must stay distinct.
     */
    private final int REQUEST_IMAGE         = 100;
    private final int REQUEST_CUSTOMER      = 101;
    private final int REQUEST_PARTICIPANT   = 102;
    private final int REQUEST_SHARED        = 103;

    /**
     * Company names shown in the customer label. The add methods keep it free of duplicates, and
     * its order matches the checkboxes built in onCustomerTextClick, so removeCustomers can delete
     * by index.
     */
    private ArrayList<String> customerNames = new ArrayList<>();
    /**
     * People attending, deduplicated by name, company and level together. It is emptied when a
     * task type is chosen, because a report carries either participants or a task type.
     */
    private List<Person> participants       = new ArrayList<>();
    /**
     * People the report is shared with; in edit mode, only entries not already in
     * reportDetail.sharers are sent after a save.
     */
    private List<Person> sharedMembers      = new ArrayList<>();
    /**
     * Attachment paths or URLs in display order; indexes 0 to 2 fill image1 to image3, which is
     * why attachments are capped at three.
     */
    private List<String> imagePaths         = new ArrayList<>();

    /**
     * Stays 0 while participants describe the report; onTaskTypeSelected replaces it with one of
     * three codes, and addParticipants resets it to 0.
     */
    private int expenseType                 = 0;
    /**
     * Labels for the task-type dialog; the selected index picks both the label and the expenseType
     * code.
     */
    private String[] taskTypes              = {"내근 업무", "주간 업무", "기타"};

    ReportViewModel reportViewModel;
    CustomerViewModel participantViewModel;
    ImageListAdapter attachmentAdapter;

    /**
     * Null for a new report. init sets it from the "report" extra, which routes the write button
     * to modifyReport and blocks removal of shared members.
     */
    private ReportDetail reportDetail       = null;

    /**
     * Selected expense date, starting at the current time; it is changed only by onDateSet and
     * setReportDate.
     */
    private Calendar calendar               = new GregorianCalendar();


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar.MONTH, so the values go in unchanged.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateText();
    }

    @Override
    public void onImageClick(int position) { }

    @Override
    public void onConfirm(List<Customer> customers) {
        // Adds the company of each customer picked in the customer dialog and skips companies
        // already listed.
        for(Customer customer : customers) {
            if(customerNames.contains(customer.company) == false) {
                customerNames.add(customer.company);
            }
        }

        updateCustomerText();
    }

    @Override
    public void onClear() { }

    EnterpriseBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_report);
        binding.setLifecycleOwner(this);
        binding.setHandler(this);

        // Runs after the binding is set up because it configures binding.recyclerView and may fill
        // form fields from a loaded report.
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers return nothing to handle, so only RESULT_OK is routed; unknown request
        // codes fall through the switch.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_IMAGE:
                    handleAttachmentResult(data);
                    break;

                case REQUEST_CUSTOMER:
                    addCustomers(data);
                    break;

                case REQUEST_PARTICIPANT:
                    addParticipants(data);
                    break;

                case REQUEST_SHARED:
                    addSharedMembers(data);
                    break;
            }
        }
    }

    /**
     * Merges a customer-picker result. The "customer" extra holds company names and "selected"
     * holds name cards; neither is null-checked here, so both must be present. Name cards go into
     * participants, using the same name, company and level match as addParticipants.
     */
    private void addCustomers(Intent data) {
        Log.d(TAG, "addCustomers");

        ArrayList<String> customers = data.getStringArrayListExtra("customer");

        for(String customer: customers) {
            if(customerNames.contains(customer) == false) {
                customerNames.add(customer);
            }
        }

        ArrayList<NameCard> nameCards = data.getParcelableArrayListExtra("selected");
        for(NameCard nc : nameCards) {
            boolean isInclude = false;

            for(Person p : participants) {
                if(p.name.equals(nc.name)
                        && p.company.equals(nc.company)
                        && p.level.equals(nc.level)) {
                    isInclude = true;
                    break;
                }
            }

            if (isInclude == false) {
                participants.add(new Person(nc));
            }
        }

        updateCustomerText();
        updateParticipantText();
    }

    /**
     * Same merge as addCustomers, except that the "customer" extra is optional. Resetting
     * expenseType to 0 afterwards switches the report back to participant mode if a task type had
     * been chosen.
     */
    private void addParticipants(Intent data) {
        Log.d(TAG, "addParticipant");

        ArrayList<String> customer = data.getStringArrayListExtra("customer");

        if(customer != null) {
            for(String suggest : customer) {
                if(customerNames.contains(suggest) == false) {
                    customerNames.add(suggest);
                }
            }
        }

        ArrayList<NameCard> nameCards = data.getParcelableArrayListExtra("selected");
        for(NameCard nc : nameCards) {
            boolean isInclude = false;

            for(Person c : participants) {
                if(c.name.equals(nc.name)
                        && c.company.equals(nc.company)
                        && c.level.equals(nc.level)) {
                    isInclude = true;
                    break;
                }
            }

            if (isInclude == false) {
                participants.add(new Person(nc));
            }
        }

        updateParticipantText();
        expenseType = 0;
    }

    /**
     * Merges name cards into sharedMembers with the same name, company and level check; no company
     * names are collected here.
     */
    private void addSharedMembers(Intent data) {
        Log.d(TAG, "addSharedMember");

        ArrayList<NameCard> nameCards = data.getParcelableArrayListExtra("selected");

        for(NameCard nc : nameCards) {
            boolean isInclude = false;

            for(Person c : sharedMembers) {
                if(c.name.equals(nc.name)
                        && c.company.equals(nc.company)
                        && c.level.equals(nc.level)) {
                    isInclude = true;
                    break;
                }
            }

            if (isInclude == false) {
                sharedMembers.add(new Person(nc));
            }
        }

        updateSharedText();
    }

    public void onBackButtonClick(View v) {
        finish();
    }

    public void onAddParticipantBtnClick(View v) {
        SelectableDialog dialog = new SelectableDialog(
                this
                , R.string.dialog_select_participant
                , R.array.dialog_select_share
        );

        dialog.setOnSelectListener(this::onParticipantOptionSelected);
        dialog.show();
    }

    /**
     * Index 0 opens the name-card picker with mode 2 and index 1 opens the shared-group picker,
     * both reporting back under REQUEST_PARTICIPANT. Index 2 opens the task-type dialog instead of
     * another activity.
     */
    private void onParticipantOptionSelected(int index) {
        switch (index) {
            case 0:
                Intent intent = new Intent(this, SelectFromNameCardActivity.class );
                intent.putExtra("mode", 2);
                startActivityForResult(intent, REQUEST_PARTICIPANT);
                break;
            case 1:
                Intent intent2 = new Intent(this, SelectFromSharedGroupActivity.class);
                startActivityForResult(intent2, REQUEST_PARTICIPANT);
                break;
            case 2:
                showTaskTypeDialog();
                break;
        }
    }

    public void onAddSharedBtnClick(View v) {
        SelectableDialog dialog = new SelectableDialog(
                this
                , R.string.dialog_select_share
                , R.array.dialog_select_share
        );

        dialog.setOnSelectListener(this::onSharedOptionSelected);
        dialog.show();
    }

    /**
     * Mirrors the participant options, but the name-card picker is limited by "isLiveCardOnly" and
     * results come back under REQUEST_SHARED. Any other index does nothing.
     */
    private void onSharedOptionSelected(int index) {
        Intent intent;

        switch(index) {
            case 0:
                intent = new Intent(this, SelectFromNameCardActivity.class );
                intent.putExtra("isLiveCardOnly", true);
                startActivityForResult(intent, REQUEST_SHARED);
                break;
            case 1:
                intent = new Intent(this, SelectFromSharedGroupActivity.class);
                startActivityForResult(intent, REQUEST_SHARED);
                break;
        }
    }

    public void onAddCustomerBtnClick(View v) {
        startActivityForResult(
                new Intent(this, SelectionListActivity.class)
                , REQUEST_CUSTOMER);
    }

    /**
     * Opens the picker at the currently selected date; this activity receives the choice in
     * onDateSet.
     */
    public void onCalendarButtonClick(View v) {
        DatePickerDialog dialog =
                new DatePickerDialog(this, this
                        , calendar.get(Calendar.YEAR)
                        , calendar.get(Calendar.MONTH)
                        , calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    public void onAttachButtonClick(View v) {
        // The adapter count is the limit, so images loaded in edit mode also use up the three
        // slots.
        if(attachmentAdapter.getItemCount() < 3) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_IMAGE);
        } else {
            Toast.makeText(this, "이미지는 최대 3개까지 첨부 가능합니다.", Toast.LENGTH_SHORT).show();
        }
    }

    public void onCustomerTextClick(View v) {
        // The dialog lists customerNames in order, so each checked flag passed to removeCustomers
        // lines up with the same list index.
        if(customerNames.size() > 0) {
            CheckableDialog dialog = new CheckableDialog(this, "거래처 제외", customerNames);
            dialog.setOnConfirmListener(this::removeCustomers);
            dialog.show();
        }
    }

    public void onParticipantTextClick(View v) {
        if(participants.size() <= 0)
            return;

        // Rows are built as "name / level / company" in participants order, so checked indexes
        // match list positions.
        ArrayList<String> persons = new ArrayList<>();
        participants.forEach(p -> persons.add(String.format("%s / %s / %s", p.name, p.level, p.company)));

        CheckableDialog dialog = new CheckableDialog(this, "참여자 제외", persons);
        dialog.setOnConfirmListener(this::removeParticipants);
        dialog.show();
    }

    public void onSharedTextClick(View v) {
        // Removal is blocked in edit mode; onModifyReportResult sends only members that are not
        // already in reportDetail.sharers.
        if(sharedMembers.size() <= 0 || reportDetail != null)
            return;

        ArrayList<String> persons = new ArrayList<>();
        sharedMembers.forEach(p -> persons.add(String.format("%s / %s / %s", p.name, p.level, p.company)));

        CheckableDialog dialog = new CheckableDialog(this, "공유대상 제외", persons);
        dialog.setOnConfirmListener(this::removeSharedMembers);
        dialog.show();
    }

    /**
     * The presence of a loaded report decides between an update of the existing record and a new
     * write.
     */
    public void onWriteButtonClick(View v) {
        if(reportDetail != null) {
            modifyReport();
        } else {
            writeReport();
        }
    }

    /**
     * Walks from the end so each removal leaves lower indexes in place. With checks
     * [true,false,true] on [A,B,C], index 2 goes first and then index 0, leaving [B]; a forward
     * walk would shift C to index 1 after A was removed.
     */
    private void removeCustomers(boolean[] checked) {
        for (int i = checked.length - 1; i >= 0; i--) {
            if (checked[i]) {
                customerNames.remove(i);
            }
        }

        updateCustomerText();
    }

    /**
     * Same backward removal as removeCustomers, matched to the rows built in
     * onParticipantTextClick.
     */
    private void removeParticipants(boolean[] checked) {
        for(int i = checked.length - 1; i >= 0; i --) {
            if(checked[i]) {
                participants.remove(i);
            }
        }

        updateParticipantText();
    }

    /**
     * Same backward removal, matched to the rows built in onSharedTextClick.
     */
    private void removeSharedMembers(boolean[] checked) {
        for(int i = checked.length - 1; i >= 0; i --) {
            if(checked[i]) {
                sharedMembers.remove(i);
            }
        }

        updateSharedText();
    }

    /**
     * Joins names with ", ", so [A, B, C] gives "A, B, C", and an empty list clears the label.
     * buildExpense reads this label back as the customers value, so the text shown is what gets
     * sent.
     */
    private void updateCustomerText() {
        String customersString;

        if(customerNames.size() > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append(customerNames.get(0));

            if(customerNames.size() > 1) {
                for (int i = 1; i < customerNames.size(); i++) {
                    sb.append(String.format(", %s", customerNames.get(i)));
                }
            }

            customersString = sb.toString();
        } else {
            customersString = "";
        }

        binding.dateText.setText(customersString);
    }

    /**
     * With two or more people, the label shows the first name followed by the count of the rest;
     * three participants give the first name and 2. An empty list leaves the label as it was, so a
     * task-type label set by onTaskTypeSelected stays visible.
     */
    private void updateParticipantText() {
        String participantString;

        if(participants.size() > 0) {
            if (participants.size() > 1) {
                participantString = String.format("%s 외 %d명", participants.get(0).name, (participants.size() - 1));
            } else {
                participantString = participants.get(0).name;
            }

            binding.statusText.setText(participantString);
        }
    }

    /**
     * Same first-name-plus-count format as updateParticipantText, but here an empty list clears
     * the label.
     */
    private void updateSharedText() {
        String sharedString;

        if(sharedMembers.size() > 0) {
            if (sharedMembers.size() > 1) {
                sharedString = String.format("%s 외 %d명", sharedMembers.get(0).name, (sharedMembers.size() - 1));
            } else {
                sharedString = sharedMembers.get(0).name;
            }

            binding.typeText.setText(sharedString);
        } else {
            binding.typeText.setText("");
        }
    }

    private void showTaskTypeDialog() {
        SelectableDialog dialog = new SelectableDialog(this, "업무선택", taskTypes);
        dialog.setOnSelectListener(this::onTaskTypeSelected);
        dialog.show();
    }

    /**
     * Maps the chosen index to the expenseType code sent with the report and shows the matching
     * label. Clearing participants keeps the report in task-type mode. The index must be 0 to 2,
     * because it also indexes taskTypes.
     */
    private void onTaskTypeSelected(int index) {

        switch(index) {
            case 0:
                expenseType = 18;
                break;
            case 1:
                expenseType = 1028;
                break;
            case 2:
                expenseType = 6;
                break;
        }

        binding.statusText.setText(taskTypes[index]);
        participants.clear();
    }

    private void init() {
        // Each ViewModel is obtained through a factory that holds its singleton repository or API,
        // scoped to this activity.
        ReportRepository reportRepository = ReportRepository.getInstance();
        ViewModelProvider.Factory factory =
                new ReportViewModel.ReportViewModelFactory(reportRepository);

        reportViewModel = new ViewModelProvider(this, factory).get(ReportViewModel.class);

        CustomerApi customerApi = CustomerApi.getInstance();
        ViewModelProvider.Factory pvf = new CustomerViewModel.CustomerViewModelFactory(customerApi);

        participantViewModel = new ViewModelProvider(this, pvf).get(CustomerViewModel.class);

        attachmentAdapter = new ImageListAdapter(this, this);
        binding.recyclerView.setAdapter(attachmentAdapter);

        // Attachments scroll horizontally, with 6dp converted to pixels as spacing between items.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(manager);

        int hp6 = AppUtils.dpToPx(this, 6.0F);
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, hp6, 0));

        // Shows today's date first; a loaded report may replace it through setReportDate.
        updateDateText();

        // The extra switches the screen to edit mode; fillReportForm then copies the stored values
        // into the lists and fields.
        if(getIntent().hasExtra("report")) {
            reportDetail = (ReportDetail) getIntent().getSerializableExtra("report");
            fillReportForm(reportDetail);
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1 (January is 0 and shows as 1). The day-of-week
     * constant is mapped to a one-character label placed in parentheses after the date.
     */
    private void updateDateText() {
        String dateString;
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String dayString = "";
        int dow = calendar.get(Calendar.DAY_OF_WEEK);
        switch(dow) {
            case Calendar.SUNDAY:
                dayString = "일";
                break;

            case Calendar.MONDAY:
                dayString = "월";
                break;

            case Calendar.TUESDAY:
                dayString = "화";
                break;

            case Calendar.WEDNESDAY:
                dayString = "수";
                break;

            case Calendar.THURSDAY:
                dayString = "목";
                break;

            case Calendar.FRIDAY:
                dayString = "금";
                break;

            case Calendar.SATURDAY:
                dayString = "토";
                break;
        }

        dateString = String.format("%d년 %d월 %d일(%s)", year, month, day, dayString);

        binding.countText.setText(dateString);
    }

    private void fillReportForm(ReportDetail report) {
        binding.titleText.setText("업무 수정");

        setReportDate(report.report.expenseDate);
        expenseType = report.report.expenseList;

        // A zero code means the report was written with participants; if none were saved, a stored
        // taskType label is shown instead. Any other code shows taskType directly.
        if(expenseType == 0) {
            if(report.attendees.size() > 0) {
                for(ReportDetail.Attendee a : report.attendees) {
                    participants.add(new Person(a));
                }
                updateParticipantText();
            } else if(StringUtils.hasValue(report.report.taskType)) {
                binding.statusText.setText(report.report.taskType);
            }
        } else {
            binding.statusText.setText(report.report.taskType);
        }

        // Stored customers are one comma-separated string; each piece is added as-is, without a
        // duplicate check.
        if(StringUtils.hasValue(report.report.customers)) {
            String[] customers = report.report.customers.split(",");
            for(String customer : customers) {
                customerNames.add(customer);
            }

            updateCustomerText();
        }

        // Saved sharers become Person entries; onModifyReportResult later compares against
        // reportDetail.sharers to find the ones added in this session.
        if(report.sharers.size() > 0) {
            for(ReportDetail.Sharer sharer : report.sharers) {
                sharedMembers.add(new Person(sharer));
            }

            updateSharedText();
        }

        if(StringUtils.hasValue(report.report.description)) {
            // Only the part before the "###" marker is shown for editing
            if (report.report.description.contains("###")) {
                int pos = report.report.description.indexOf("###");
                String text = report.report.description.substring(0, pos);
                binding.searchInput.setText(text);
            } else {
                binding.searchInput.setText(report.report.description);
            }
        }

        // image2 and image3 are read only when image1 has a value. Each present URL goes to both
        // the adapter and imagePaths, so slot order is kept.
        if(StringUtils.hasValue(report.report.image1)) {
            if (StringUtils.hasValue(report.report.image1)) {
                attachmentAdapter.addUrl(report.report.image1);
                imagePaths.add(report.report.image1);
            }

            if (StringUtils.hasValue(report.report.image2)) {
                attachmentAdapter.addUrl(report.report.image2);
                imagePaths.add(report.report.image2);
            }

            if (StringUtils.hasValue(report.report.image3)) {
                attachmentAdapter.addUrl(report.report.image3);
                imagePaths.add(report.report.image3);
            }
        }
    }

    /**
     * Keeps the part before 'T' and parses it as yyyy-MM-dd, dropping the time. A value without
     * 'T' makes substring throw StringIndexOutOfBoundsException, which the ParseException catch
     * does not handle.
     */
    private void setReportDate(String value) {
        try {
            String dateString = value.substring(0, value.indexOf("T"));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(dateString);
            calendar.setTime(date);
            updateDateText();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    private void handleAttachmentResult(Intent data) {
        if(data != null) {
            Uri uri = data.getData();

            FileUtils fileUtil = new FileUtils();
            File file = fileUtil.getFileFromUri(this, uri);

            String fileName = "";
            boolean isContentScheme = uri.toString().startsWith("content://");
            boolean isFileScheme = uri.toString().startsWith("file://");
            if (isContentScheme) {
                Cursor returnCursor = null;
                try {
                    returnCursor = getContentResolver().query(uri, null, null, null, null);
                    if (returnCursor != null && returnCursor.moveToFirst()) {
                        int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        fileName = returnCursor.getString(nameIndex);
                    }
                } finally {
                    if (returnCursor != null) {
                        returnCursor.close();
                    }
                }
            } else if (isFileScheme) {
                fileName = file.getName();
            }

            String ext = "";
            if (StringUtils.hasValue(fileName))
                ext = fileName.substring(fileName.indexOf('.') + 1);

            AppLogger.logDebug(TAG, "onActivityResult() -> fileName : " + fileName);
            AppLogger.logDebug(TAG, "onActivityResult() -> extension : " + ext);

            // Adapter and imagePaths are appended together so the displayed order matches the
            // image1 to image3 slots.
            attachmentAdapter.addUrl(file.getAbsolutePath());
            imagePaths.add(file.getAbsolutePath());
        }
    }

    private void writeReport() {
        Expense expense = buildExpense();
        // The date comes from calendar, so the picker choice applies to new reports.
        expense.expenseDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(calendar.getTimeInMillis());
        reportViewModel.writeReport(expense).observe(this, this::onWriteReportResult);
    }

    private void onWriteReportResult(ApiResponse response) {
        // Only a successful write closes the screen; a failure keeps the form and shows the server
        // message.
        if(response.result) {
            finish();
        } else {
            showToast(response.message);
        }
    }

    /**
     * Customers are read from the label text written by updateCustomerText. The participants and
     * sharedMembers lists are assigned directly, and missing image slots are sent as empty
     * strings.
     */
    private Expense buildExpense() {
        Expense expense = new Expense();

        expense.buid = GlobalApplication.account.values.getBuid();
        expense.muid = GlobalApplication.account.values.getMuid();
        expense.customers = binding.dateText.getText().toString();
        expense.expensePersons = participants;
        expense.expenseList = expenseType;
        expense.sharedMuid = sharedMembers;
        expense.description = binding.searchInput.getText().toString();
        expense.image1 = (imagePaths.size() >= 1) ? imagePaths.get(0) : "";
        expense.image2 = (imagePaths.size() >= 2) ? imagePaths.get(1) : "";
        expense.image3 = (imagePaths.size() >= 3) ? imagePaths.get(2) : "";

        return expense;
    }

    /**
     * Builds the update request as a flat key/value map. Type, expense type and step are copied
     * from the loaded report as 1 or 0, and the file fields reuse the stored attachments, with
     * missing values sent as empty strings.
     */
    private void modifyReport() {
        Map<String, Object> data = new HashMap<>();

        data.put("auth_token", "YOUR_AUTH_TOKEN");
        data.put("index", reportDetail.report.uid);
        data.put("mode", "update3");
        data.put("type", reportDetail.report.type ? 1 : 0);
        data.put("expense_type", reportDetail.report.expenseType ? 1 : 0);

        // The date is the loaded report's, not the calendar's. 'T' becomes a space and everything
        // from the first '.' is cut, so a value shaped "date T time . fraction" becomes "date
        // time". A value without '.' makes substring throw.
        String expenseDate = reportDetail.report.expenseDate.replace("T", " ");
        int pos = expenseDate.indexOf('.');
        expenseDate = expenseDate.substring(0, pos);
        data.put("expense_date", expenseDate);

        // People are sent as comma-joined strings built by getPeople.
        data.put("expense_person", getPeople(participants));
        data.put("shared_person", getPeople(sharedMembers));

        data.put("cont_title", "");
        data.put("description", binding.searchInput.getText().toString());
        data.put("expense", "0");
        data.put("expense_list", expenseType);
        data.put("step", reportDetail.report.step ? 1 : 0);
        data.put("sales_account", "0");

        data.put("image1", (imagePaths.size() >= 1) ? imagePaths.get(0) : "");
        data.put("image2", (imagePaths.size() >= 2) ? imagePaths.get(1) : "");
        data.put("image3", (imagePaths.size() >= 3) ? imagePaths.get(2) : "");

        data.put("file1", StringUtils.hasValue(reportDetail.report.file1) ? reportDetail.report.file1 : "");
        data.put("file2", StringUtils.hasValue(reportDetail.report.file2) ? reportDetail.report.file2 : "");
        data.put("file3", StringUtils.hasValue(reportDetail.report.file3) ? reportDetail.report.file3 : "");

        data.put("file_name1", StringUtils.hasValue(reportDetail.report.fileName1) ? reportDetail.report.fileName1 : "");
        data.put("file_name2", StringUtils.hasValue(reportDetail.report.fileName2) ? reportDetail.report.fileName2 : "");
        data.put("file_name3", StringUtils.hasValue(reportDetail.report.fileName3) ? reportDetail.report.fileName3 : "");

        reportViewModel.modifyReport(data).observe(this, this::onModifyReportResult);
    }

    /**
     * Appends each person's toString with a trailing comma, then drops the last comma: two people
     * give "x,y", and an empty list gives "".
     */
    private String getPeople(List<Person> people) {
        String str = "";

        for(Person p : people) {
            str += String.format("%s,", p.toString());
        }

        if(str.length() > 0) {
            return str.substring(0, str.length() - 1);
        } else {
            return "";
        }
    }

    /**
     * On success, collects the shared members whose muid matches no muid in the loaded sharers and
     * sends only those, then sends the full customer list. Objects.equals is used, so a null muid
     * matches a null one. The activity finishes right after starting both calls without waiting
     * for them; their observers only log success. On failure, the server message is shown.
     */
    private void onModifyReportResult(ApiResult result) {
        if(result.result) {
            List<Person> shareList = new ArrayList<>();

            for(Person p : sharedMembers) {
                boolean isInclude = false;

                for(ReportDetail.Sharer s : reportDetail.sharers) {
                    if(java.util.Objects.equals(s.targetMuid, p.muid)) {
                        isInclude = true;
                        break;
                    }
                }

                if (isInclude == false) {
                    shareList.add(p);
                }
            }

            reportViewModel.updateShareMember(reportDetail.report.uid, shareList).observe(this, r -> {
                if(((ApiResult) r).result) {
                    AppLogger.logDebug(TAG, ((ApiResult) r).msg);
                }
            });

            reportViewModel.updateCustomer(reportDetail.report.uid, customerNames).observe(this, r -> {
                if(((ApiResult) r).result) {
                    AppLogger.logDebug(TAG, ((ApiResult) r).msg);
                }
            });

            finish();
        } else {
            showToast(result.msg);
        }
    }
}
