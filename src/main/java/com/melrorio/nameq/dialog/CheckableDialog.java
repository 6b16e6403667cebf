/*
 * Shows a list of strings with checkboxes and reports which ones were checked when the user
 * confirms. StringCheckAdapter calls back onItemChecked with a position, which is stored in
 * checkedStates, an array with one slot per item that is sized when the dialog is built.
 * onConfirmClick hands that array to the optional CheckableDialogListener and then dismisses.
 * CheckableDialogBuilder collects the title, subtitle and items and calls the four-argument
 * constructor.
 */
package com.melrorio.nameq.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.StringCheckAdapter;
import com.melrorio.nameq.databinding.NameListBinding;

import java.util.ArrayList;

public class CheckableDialog extends AppCompatDialog implements StringCheckAdapter.OnItemCheckListener {

    private Activity activity;
    private String title;
    private String subtitle;
    private ArrayList<String> items;
    private StringCheckAdapter adapter;
    private CheckableDialogListener listener;
    /**
     * Indexed by adapter position and sized from items at construction. Items must not be added to
     * the list afterwards, because the array keeps its original size.
     */
    private boolean[] checkedStates;
    private NameListBinding binding;

    public CheckableDialog(Activity context, String title, String subtitle, ArrayList<String> items) {
        super(context);
        this.activity = context;
        this.title = title;
        this.subtitle = subtitle;
        this.items = items;
        adapter = new StringCheckAdapter(items, this);
        checkedStates = new boolean[items.size()];
    }

    /**
     * Leaves subtitle null, so setupViews keeps whatever text titleText already has in the layout.
     */
    public CheckableDialog(Activity context, String title, ArrayList<String> items) {
        super(context);
        this.activity = context;
        this.title = title;
        this.items = items;
        adapter = new StringCheckAdapter(items, this);
        checkedStates = new boolean[items.size()];
    }

    private void setupViews() {
        binding.emptyText.setText(title);
        if (subtitle != null)
            binding.titleText.setText(subtitle);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onItemChecked(int position, boolean checked) {
        checkedStates[position] = checked;
    }

    /**
     * Dismisses whether or not a listener is set; with no listener, the checked states are
     * dropped.
     */
    public void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm(checkedStates);
        }
        this.dismiss();
    }

    public void setOnConfirmListener(CheckableDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_checkable, null, false);
        // The Activity must implement LifecycleOwner, or this cast throws ClassCastException.
        binding.setLifecycleOwner((LifecycleOwner)activity);
        // Exposes this dialog to the layout as its viewModel variable, through which the layout
        // can reach onConfirmClick.
        binding.setViewModel(this);
        setContentView(binding.getRoot());
        setupViews();
    }

    public interface CheckableDialogListener {
        public void onConfirm(boolean[] result);
    }

    /**
     * Adds nothing to CheckableDialogBuilder; its setters still return the base type, so chained
     * calls end in the same build().
     */
    public static class Builder extends CheckableDialogBuilder {
        public Builder(Activity context) {
            super(context);
        }
    }

    public static class CheckableDialogBuilder {

        private Activity activity;
        private String title = "";
        /**
         * Defaults to an empty string rather than null, so a dialog made by build() always writes
         * titleText, with an empty string if setSubtitle was not called.
         */
        private String subtitle = "";
        private ArrayList<String> items = new ArrayList<>();

        public CheckableDialogBuilder(Activity context) {
            this.activity = context;
        }

        public CheckableDialogBuilder addItem(String item) {
            items.add(item);
            return this;
        }

        public CheckableDialog build() {
            // Passes this builder's own list, so the dialog shares it; addItem calls after build()
            // grow that list but not checkedStates.
            return new CheckableDialog(activity, title, subtitle, items);
        }

        public CheckableDialogBuilder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public CheckableDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
