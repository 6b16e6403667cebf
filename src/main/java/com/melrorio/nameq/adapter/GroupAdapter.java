/*
 * Lists Group entries in a group dialog, where a user can open a group, rename it in place with a
 * long press, or delete it while edit mode is on. The adapter keeps the list given to it and
 * changes that same list in addItem, renameItem and removeItem, while mode decides whether each
 * row shows its delete button. Renaming takes two steps: the view holder swaps the title for an
 * EditText, and on the keyboard's Done action it passes the typed text to
 * GroupListener.onRenameItem. The stored name only changes when the caller then calls renameItem
 * or setGroups.
 */
package com.melrorio.nameq.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.databinding.GroupListDialogBinding;
import com.melrorio.nameq.models.database.Group;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

    // 0: view mode, 1: edit mode (delete button shown)
    private int mode = 0;

    /**
     * Held by reference, so the caller's list and the adapter's list are the same object.
     */
    private ArrayList<Group> groups;
    private GroupListener listener;
    /**
     * Used to fetch the InputMethodManager when editing starts.
     */
    private Context context;

    public GroupAdapter(Context context, ArrayList<Group> groups, GroupListener listener) {
        this.context = context;
        this.groups = groups;
        this.listener = listener;
    }

    /**
     * Appends at the end and notifies only the new last position.
     */
    public void addItem(Group item) {
        this.groups.add(item);
        notifyItemInserted(groups.size() - 1);
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public Group getItem(int position) {
        return groups.get(position);
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupListDialogBinding binding = GroupListDialogBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new GroupViewHolder(binding);
    }

    /**
     * Changes only the in-memory name. The row is then rebound, and bind returns it to display
     * mode with the new title.
     */
    public void renameItem(int position, String name) {
        groups.get(position).name = name;
        notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setGroups(ArrayList<Group> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public interface GroupListener {
        void onRenameItem(int position, String name);
        void onDeleteClick(int position);
        void onItemClick(int position);
    }

    /**
     * After a removal every later row shifts up one place, so the rows from this position onward
     * are rebound as well, which refreshes the positions captured in their click lambdas. Example:
     * removing position 2 of 5 leaves 4 groups and rebinds from position 2.
     */
    public void removeItem(int position) {
        groups.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, groups.size());
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        private GroupListDialogBinding binding;

        public GroupViewHolder(@NonNull GroupListDialogBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position) {
            // Each bind resets the row to display state (title shown, input hidden, no editor
            // listener), so a recycled row that was being edited does not carry that state over.
            Group item = getItem(position);
            binding.titleView.setText(item.name);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.inputText.setVisibility(View.GONE);
            binding.inputText.setOnEditorActionListener(null);
            binding.titleView.setOnClickListener(v -> listener.onItemClick(position));
            // A long press starts in-place editing and consumes the event.
            binding.titleView.setOnLongClickListener(v -> onItemLongClick(item, position, v));

            binding.confirmButton.setOnClickListener(v -> onDeleteButtonClick(position, v));

            switch (mode) {
                case 0:
                    binding.confirmButton.setVisibility(View.GONE);
                    break;

                case 1:
                    binding.confirmButton.setVisibility(View.VISIBLE);
                    break;
            }
        }

        private boolean onItemLongClick(Group item, int position, View view) {
            startEditing(item, position);
            return true;
        }

        private void startEditing(Group item, int position) {
            // showKeyboard posts its work, so focus and the keyboard request run after the input
            // below has been made visible.
            InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            showKeyboard(inputMethodManager, binding.inputText);
            binding.titleView.setVisibility(View.INVISIBLE);
            binding.inputText.setVisibility(View.VISIBLE);
            binding.inputText.setText(item.name);

            // The listener captures the item, position and manager of this edit session.
            binding.inputText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(item, inputMethodManager, position, v, actionId, event));
        }

        private boolean onEditorAction(Group item, InputMethodManager inputMethodManager, int position, TextView v, int actionId, KeyEvent event) {
            // Only Done ends editing; other editor actions are consumed and ignored.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // A group with a negative uid stays in edit mode, and its rename is never
                // reported.
                if (item.uid < 0) {
                    return true;
                }

                binding.titleView.setVisibility(View.VISIBLE);
                binding.inputText.setVisibility(View.GONE);

                inputMethodManager.hideSoftInputFromWindow(binding.inputText.getWindowToken(), 0);
                // Reports the raw typed text without trimming.
                listener.onRenameItem(position, binding.inputText.getText().toString());
            }

            return true;
        }

        private void showKeyboard(InputMethodManager manager, EditText view) {
            // Posting defers focus and the keyboard request until the view's pending visibility
            // change has been processed.
            view.post(() -> {
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                manager.showSoftInput(view, 0);
            });
        }

        /**
         * Only reports the position; removing the group is left to the listener, which can call
         * removeItem.
         */
        private void onDeleteButtonClick(int position, View view) {
            listener.onDeleteClick(position);
        }
    }
}
