/*
 * Builds or edits one work report. The form's state lives in a Koin-provided view model: the date,
 * customers, attendees, sharers and files are LiveData there, and each observer in initDatabinding
 * redraws its row list. Picker screens return through onActivityResult, which writes their picks
 * back into the view model. A "report" extra fills the form first. Send only checks the
 * description, turns on the progress overlay and calls uploadfiles. The screen finishes when the
 * view model's check LiveData turns true.
 */
package com.melrorio.nameq.v3.task;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity;
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;
import com.melrorio.nameq.activities.enterprise.SelectionListActivity;
import com.melrorio.nameq.adapter2.AssoListAdapter;
import com.melrorio.nameq.base3.BaseActivity;
import com.melrorio.nameq.common.FileUtils;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.AddTaskBinding;
import com.melrorio.nameq.models.api.ReportDetail2;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.v2.item.CustomerItem;
import com.melrorio.nameq.v3.database.FileCard;

import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

/**
 * Writes a work report, or edits one when started with the detail's "report" extra: date,
 * customers, attendees and sharers (from name cards or a shared group), description and up to three
 * files. Send uploads the files, then posts (or puts) the report; the screen closes once the view
 * model reports it stored.
 */
public class AddTaskActivity extends BaseActivity<AddTaskBinding, AddTaskActivityViewModel> {
    /**
     * The four request codes choose the onActivityResult branch. Attendees and sharers share one
     * picker flow and differ only by this code.
     */
    private static final int REQUEST_CUSTOMER = 101;
    private static final int REQUEST_ATTENDEE = 102;
    private static final int REQUEST_SHARE = 103;
    private static final int REQUEST_FILE = 104;
    /**
     * The limit is checked only before the file picker opens; files added another way, such as by
     * edit mode, are not counted against it.
     */
    private static final int MAX_FILES = 3;

    private AddTaskActivityViewModel viewModel;
    /**
     * Used only to show the chosen day; edit mode parses stored dates with its own patterns.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_add_report;
    }

    @Override
    public AddTaskActivityViewModel getViewModel() {
        // The instance is looked up once and cached, so every getViewModel() call in this screen
        // hits the same view model whose LiveData the observers watch.
        if (viewModel == null) {
            viewModel = (AddTaskActivityViewModel) LifecycleOwnerExtKt.getViewModel(this, Reflection.getOrCreateKotlinClass(AddTaskActivityViewModel.class), null, null);
        }
        return viewModel;
    }

    /**
     * The cast to V is unchecked. If the caller's type does not match the view behind the id, a
     * ClassCastException is raised at the call site.
     */
    private <V extends View> V view(int id) {
        return viewDataBinding.getRoot().findViewById(id);
    }

    @Override
    protected void init() {
        ((RecyclerView) view(R.id.list_customers)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) view(R.id.list_attendee)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) view(R.id.list_share)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) view(R.id.list_file)).setLayoutManager(new LinearLayoutManager(this));

        // Without the extra the form starts empty; with it the screen edits that report.
        ReportDetail2 report = (ReportDetail2) getIntent().getSerializableExtra("report");
        if (report != null) fillFrom(report);
    }

    /** Edit mode: the stored report fills the form; its files count as already uploaded (type 2). */
    private void fillFrom(ReportDetail2 report) {
        getViewModel().setReportDetail(report);
        try {
            // A value longer than 10 characters is read with its time part, for example a
            // 19-character "yyyy-MM-dd HH:mm:ss" value. A plain 10-character day uses the short
            // pattern.
            String stored = report.report.expenseDate;
            getViewModel().setDate(new SimpleDateFormat(stored.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd", Locale.KOREA).parse(stored));
        } catch (Exception e) {
            // Any failure, including a null stored date that throws on length(), falls back to the
            // current moment.
            getViewModel().setDate(new Date());
        }
        ArrayList<CustomerItem> customers = new ArrayList<>();
        // Customers are stored as one comma-joined string. "A, B" becomes two items with companies
        // "A" and "B" after trimming.
        if (StringUtils.hasValue(report.report.customers)) {
            for (String name : report.report.customers.split(",")) {
                CustomerItem item = new CustomerItem();
                item.setCompany(name.trim());
                customers.add(item);
            }
        }
        // This runs even when the list is empty, so the customer list is always replaced rather
        // than left unset.
        getViewModel().setCustomes(customers);
        ArrayList<NameCard> attendees = new ArrayList<>();
        if (report.attendees != null) {
            for (ReportDetail2.Attendee a : report.attendees) {
                attendees.add(card(a.uid, a.name, a.company, a.level));
            }
        }
        getViewModel().setTask(attendees);
        ArrayList<NameCard> sharers = new ArrayList<>();
        if (report.sharers != null) {
            for (ReportDetail2.Sharer s : report.sharers) {
                sharers.add(card(s.targetMuid, s.name, s.company, s.level));
            }
        }
        getViewModel().setShare(sharers);
        // The three fixed slots pair a display name with the stored name. A slot becomes a card
        // only when its stored name has a value, so a report with only file2 yields one card.
        String[][] files = {{report.report.fileName1, report.report.file1},
                {report.report.fileName2, report.report.file2}, {report.report.fileName3, report.report.file3}};
        for (String[] file : files) {
            if (StringUtils.hasValue(file[1])) {
                FileCard card = new FileCard();
                card.setFilename(file[0]);
                card.setFilerealname(file[1]);
                // Type 2 marks a file already on the server, unlike the type 1 cards made from
                // locally picked files in onActivityResult.
                card.setFiletype(2);
                getViewModel().addFile(card);
            }
        }
        // Only the text before the first "###" is put back in the editor; "note###rest" shows
        // "note", and a description without the marker shows whole.
        String description = report.report.description == null ? "" : report.report.description.split("###", -1)[0];
        ((EditText) view(R.id.etDescription)).setText(description);
    }

    /**
     * Builds the NameCard used for both attendees and sharers. A null uid becomes 0 because
     * card.uid is set from an unboxed int.
     */
    private static NameCard card(Integer uid, String name, String company, String level) {
        NameCard card = new NameCard();
        card.uid = uid == null ? 0 : uid;
        card.name = name;
        card.company = company;
        card.level = level;
        return card;
    }

    @Override
    protected void initListener() {
        view(R.id.btn_back).setOnClickListener(v -> finish());
        view(R.id.tv_date).setOnClickListener(v -> pickDate());
        view(R.id.img_date).setOnClickListener(v -> pickDate());
        // Besides customers, this picker can return selected cards, which become attendees (see
        // REQUEST_CUSTOMER below).
        view(R.id.btn_company).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelectionListActivity.class), REQUEST_CUSTOMER));
        // Both attendee and sharer buttons reuse pick(); only the request code tells their results
        // apart.
        view(R.id.rb_task_card).setOnClickListener(v -> pick(REQUEST_ATTENDEE, false));
        view(R.id.rb_task_group).setOnClickListener(v -> pick(REQUEST_ATTENDEE, true));
        view(R.id.rb_share_card).setOnClickListener(v -> pick(REQUEST_SHARE, false));
        view(R.id.rb_share_group).setOnClickListener(v -> pick(REQUEST_SHARE, true));
        view(R.id.add_file).setOnClickListener(v -> {
            List<FileCard> files = getViewModel().getFileItems().getValue();
            // A null list counts as no files. At three files the picker is not opened.
            if (files != null && files.size() >= MAX_FILES) {
                showToast("파일은 최대 " + MAX_FILES + "개까지 첨부할 수 있습니다.");
                return;
            }
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), REQUEST_FILE);
        });
        view(R.id.btn_send).setOnClickListener(v -> send());
    }

    private void pickDate() {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the day already chosen, or on today when none is set.
        Date date = getViewModel().getDate().getValue();
        if (date != null) calendar.setTime(date);
        new DatePickerDialog(this, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Only year, month and day are set, so the stored Date keeps the current time of day.
            // The month is 0-based, as the dialog passes it and Calendar expects.
            picked.set(year, month, day);
            getViewModel().setDate(picked.getTime());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Name cards (mode 2 checks their companies as customers) or the members of a shared group. */
    private void pick(int requestCode, boolean fromGroup) {
        Intent intent = new Intent(this, fromGroup ? SelectFromSharedGroupActivity.class : SelectFromNameCardActivity.class);
        // The picked activity gets mode 1 for a shared group and mode 2 for name cards.
        intent.putExtra("mode", fromGroup ? 1 : 2);
        startActivityForResult(intent, requestCode);
    }

    private void send() {
        String description = ((EditText) view(R.id.etDescription)).getText().toString();
        // A description of only spaces is rejected. The text is then stored as typed, without
        // trimming.
        if (StringUtils.isEmpty(description.trim())) {
            showToast("내용을 입력해주세요.");
            return;
        }
        getViewModel().setDescription(description);
        // The overlay goes up before the upload starts. It is cleared only through the onprogress
        // LiveData, which the view model controls.
        getViewModel().changeprogress(true);
        getViewModel().uploadfiles();
    }

    @Override
    protected void initDatabinding() {
        // Each observer below builds a fresh adapter on every emission, so a list always shows the
        // view model's current contents.
        getViewModel().getDate().observe(this, date ->
                ((TextView) view(R.id.tv_date)).setText(date == null ? "" : dayFormat.format(date)));
        getViewModel().getCustomerItems().observe(this, list -> ((RecyclerView) view(R.id.list_customers))
                .setAdapter(new TextRows(list, position -> getViewModel().delCustomes(position))));
        getViewModel().getAttendeeItems().observe(this, list -> ((RecyclerView) view(R.id.list_attendee))
                .setAdapter(new TextRows(list, position -> getViewModel().delTask(position))));
        getViewModel().getShareItems().observe(this, list -> ((RecyclerView) view(R.id.list_share))
                .setAdapter(new TextRows(list, position -> getViewModel().delShare(position))));
        getViewModel().getFileItems().observe(this, list -> {
            AssoListAdapter adapter = new AssoListAdapter(R.layout.item_add_report3, list);
            // Only the DEL action is handled. The listener returns Unit because it implements a
            // Kotlin function type.
            adapter.setOnActionListener((position, action, text) -> {
                if (action == AssoListAdapter.Action.DEL) getViewModel().delFile(position);
                return Unit.INSTANCE;
            });
            ((RecyclerView) view(R.id.list_file)).setAdapter(adapter);
        });
        getViewModel().getOnprogress().observe(this, busy ->
                view(R.id.background).setVisibility(Boolean.TRUE.equals(busy) ? View.VISIBLE : View.GONE));
        // Only a true value closes the screen. False or null leaves the form open for another try.
        getViewModel().getCheck().observe(this, done -> {
            if (Boolean.TRUE.equals(done)) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or one returning no data leaves the form untouched.
        if (resultCode != RESULT_OK || data == null) return;
        // the customer picker's customers, and those the card picker (mode 2) finds among the cards
        ArrayList<CustomerItem> customers = new ArrayList<>();
        ArrayList<String> names = data.getStringArrayListExtra("customer");
        if (names != null) {
            for (String name : names) {
                CustomerItem item = new CustomerItem();
                item.setCompany(name);
                customers.add(item);
            }
        }
        // This runs for every request code, so each accepted result replaces the customer list
        // with that result's "customer" names, or with an empty list when the extra is absent.
        getViewModel().setCustomes(customers);
        switch (requestCode) {
            case REQUEST_CUSTOMER: {
                // Cards returned with the customer picker replace the attendee list. Without the
                // extra, the attendees stay as they were.
                ArrayList<NameCard> cards = data.getParcelableArrayListExtra("selected");
                if (cards != null) getViewModel().setTask(cards);
                break;
            }
            case REQUEST_ATTENDEE:
            case REQUEST_SHARE: {
                ArrayList<NameCard> cards = data.getParcelableArrayListExtra("selected");
                // Pickers may return one card as a single parcelable instead of a list. The
                // fallback wraps it, and yields an empty list when neither is present.
                if (cards == null) {
                    NameCard one = data.getParcelableExtra("selected");
                    cards = new ArrayList<>();
                    if (one != null) cards.add(one);
                }
                if (requestCode == REQUEST_ATTENDEE) getViewModel().setTask(cards);
                else getViewModel().setShare(cards);
                break;
            }
            case REQUEST_FILE: {
                Uri uri = data.getData();
                if (uri == null) break;
                // The picked content is copied to a local File. The card keeps the copy's path and
                // file URI as well as the original content URI.
                File file = FileUtils.getFileFromUri(this, uri);
                FileCard card = new FileCard();
                // The shown name comes from the content provider when it has one, so a copied temp
                // file still shows the user's file name.
                card.setFilename(displayName(uri, file));
                card.setFilepath(file.getAbsolutePath());
                card.setFiletype(1);
                card.setFileuri(Uri.fromFile(file));
                card.setFileoriginuri(uri);
                getViewModel().addFile(card);
                break;
            }
        }
    }

    private String displayName(Uri uri, File file) {
        // Try-with-resources closes the cursor, and a null cursor from query() is skipped without
        // error.
        try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                // A missing DISPLAY_NAME column gives index -1 and is skipped, as is a null value.
                if (index >= 0 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (Exception ignored) {
            // no provider row: the copied file's name stands
        }
        return file.getName();
    }

    /** The picked customers and people, one line each; a tap removes the line. */
    private static final class TextRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface Remover {
            void remove(int position);
        }

        /**
         * Holds either NameCard or CustomerItem elements. Anything else is shown through
         * String.valueOf.
         */
        private final List<?> items;
        private final Remover onRemove;

        TextRows(List<?> items, Remover onRemove) {
            // A null list from LiveData is shown as an empty list instead of failing in
            // getItemCount.
            this.items = items == null ? new ArrayList<>() : items;
            this.onRemove = onRemove;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object item = items.get(position);
            String text;
            if (item instanceof NameCard) {
                NameCard card = (NameCard) item;
                // A card reads as "name (company)", or just the name when the company has no
                // value.
                text = card.name + (StringUtils.hasValue(card.company) ? " (" + card.company + ")" : "");
            } else if (item instanceof CustomerItem) {
                text = ((CustomerItem) item).getCompany();
            } else {
                text = String.valueOf(item);
            }
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(text);
            // The position is read at tap time, not at bind time, so the right row is removed
            // after earlier rows have shifted.
            holder.itemView.setOnClickListener(v -> onRemove.remove(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
