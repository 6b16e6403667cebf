/*
 * Shows an array of strings in a RecyclerView and reports the tapped position to an
 * OnItemSelectedListener before closing. Builder collects items, a title and two cancel flags.
 * build constructs the dialog and copies the title into primaryButtonText. onCreate inflates the
 * layout, shows or hides the two text views, applies the flags and attaches the StringListAdapter2
 * made in the constructor.
 */
package com.melrorio.nameq.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.StringListAdapter2;
import com.melrorio.nameq.databinding.SimpleListBinding;

public class ListDialog extends AppCompatDialog implements StringListAdapter2.StringItemListener {

    private static final String TAG = ListDialog.class.getSimpleName();

    public interface OnItemSelectedListener {
        void onItemSelected(int which);
    }

    public static class Builder {

        private Context context;
        /**
         * Defaults: no items, a null title, and cancelable by both back key and outside touch.
         */
        private String[] items = new String[0];
        private String title;
        private boolean cancelable = true, canceledOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        public ListDialog build() {
            ListDialog dialog = new ListDialog(context, items, cancelable, canceledOnTouchOutside);
            // Assigned after construction but before show, so onCreate already sees it; a null
            // title hides tvSecond.
            dialog.primaryButtonText = title;
            return dialog;
        }

        public ListDialog.Builder setCancelable4(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public ListDialog.Builder setCanceledOnTouchOutside2(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Alias for setCancelable4.
         */
        public ListDialog.Builder setCancelable(boolean cancelable) {
            return setCancelable4(cancelable);
        }

        /**
         * Alias for setCanceledOnTouchOutside2.
         */
        public ListDialog.Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            return setCanceledOnTouchOutside2(canceledOnTouchOutside);
        }

        public ListDialog.Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public ListDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * primaryButtonText fills tvSecond. While secondaryButtonText is null, tvFirst is hidden, and
     * nothing in this class assigns it.
     */
    String primaryButtonText = null, secondaryButtonText = null;
    StringListAdapter2 adapter;
    String[] items;
    ListDialog.OnItemSelectedListener listener;
    boolean cancelable, canceledOnTouchOutside;

    SimpleListBinding binding;

    public ListDialog(Context context, String[] items, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);

        this.items = items;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        // The adapter is built here from the array passed in, so items must be set on the Builder
        // before build.
        adapter = new StringListAdapter2(items, this);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    public void onCloseClick(View view) {
        dismiss();
    }

    public void setListener(ListDialog.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_list, null, false);
        setContentView(binding.getRoot());
        // Gives the layout this dialog, through which it reaches onCloseClick.
        binding.setViewModel(this);

        if (primaryButtonText == null) binding.tvSecond.setVisibility(View.GONE);
        else binding.tvSecond.setText(primaryButtonText);
        if (secondaryButtonText == null) binding.tvFirst.setVisibility(View.GONE);

        // Applied after setContentView, from the flags passed to the constructor.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);

        setupRecyclerView();
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes items. The dialog closes even when no listener is set.
        if (listener != null) listener.onItemSelected(position);
        dismiss();
    }
}
