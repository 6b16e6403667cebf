/*
 * Binds one task list entry to a row view and reports taps back to the owning list through two
 * callbacks. init casts the item to TaskListItem and fills the date, creator, title, description,
 * attachment and reply counters. It shows a delete button only to the item's creator, and
 * highlightText marks each place in the description where the item's search word occurs. Row taps
 * go to the two-argument listener with the view and adapter position; delete taps go to the
 * one-argument callback with the position alone.
 */
package com.melrorio.nameq.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter2.BaseViewHolder;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.v3.task.TaskListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.android.extensions.LayoutContainer;

public final class TaskViewHolder extends BaseViewHolder implements View.OnClickListener,
        LayoutContainer {
    private final View containerView;
    private final Context context;
    private Function2<? super View, ? super Integer, Unit> clickListener;
    private Function1<? super Integer, Unit> callback;

    private String logTag = "ReportViewHolder";

    public TaskViewHolder(View containerView, Context context,
                          Function2<? super View, ? super Integer, Unit> clickListener,
                          Function1<? super Integer, Unit> callback) {
        super(containerView);
        this.containerView = containerView;
        this.context = context;
        this.clickListener = clickListener;
        this.callback = callback;
        // The holder itself handles taps on the whole row; see onClick.
        containerView.setOnClickListener(this);
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    @SuppressWarnings("unchecked")
    public final Function1<Integer, Unit> getMCallback() {
        return (Function1<Integer, Unit>) callback;
    }

    @Override
    public void init(Object item) {
        // Throws ClassCastException if the adapter supplies any other item type.
        TaskListItem listItem = (TaskListItem) item;

        TextView createdDate = (TextView) containerView.findViewById(R.id.created_date);
        String expenseDate = listItem.getExpenseDate();
        if (expenseDate != null) {
            // Keeps the first ten characters of the date string, so the string must be at least
            // ten characters long.
            createdDate.setText(expenseDate.substring(0, 10));
        } else {
            createdDate.setText("");
        }

        TextView creator = (TextView) containerView.findViewById(R.id.creator);
        creator.setText("작성자 : " + listItem.getCreator() + " " + listItem.getCreatorLevel());

        TextView contTitle = (TextView) containerView.findViewById(R.id.cont_title);
        // An empty title shows a fixed placeholder label in brackets instead.
        if (listItem.getContTitle().length() > 0) {
            contTitle.setText("[ " + listItem.getContTitle() + " ]");
        } else {
            contTitle.setText("[ 내근업무 ]");
        }

        TextView description = (TextView) containerView.findViewById(R.id.description);
        if (listItem.getDescription() != null) {
            // only the part before the first "###" is shown
            String[] d = listItem.getDescription().split("###", -1);
            String searchword = listItem.searchword;
            highlightText(description, d[0], searchword);
        } else {
            description.setText("");
        }

        TextView filesCount = (TextView) containerView.findViewById(R.id.filesCount);
        // Only the icon and text colour depend on this check; with a null count the reused view
        // keeps whatever styling it already had.
        if (listItem.getFilesCount() != null) {
            Log.d(logTag, "init: " + listItem.getFilesCount());
            ImageView filesCountImg1 = (ImageView) containerView.findViewById(R.id.filesCountImg1);
            if (listItem.getFilesCount() > 0) {
                filesCountImg1.setImageResource(R.drawable.icon_formatting_attachment_ac);
                filesCount.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                filesCountImg1.setImageResource(R.drawable.icon_formatting_attachment_disabled);
                filesCount.setTextColor(context.getResources().getColor(R.color.gray_b0));
            }
        }

        TextView repliesCount = (TextView) containerView.findViewById(R.id.repliesCount);
        if (listItem.getRepliesCount() != null) {
            ImageView filesCountImg3 = (ImageView) containerView.findViewById(R.id.filesCountImg3);
            if (listItem.getRepliesCount() > 0) {
                filesCountImg3.setImageResource(R.drawable.icon_operations_chat_ac);
                repliesCount.setTextColor(context.getResources().getColor(R.color.black));
            } else {
                filesCountImg3.setImageResource(R.drawable.icon_operations_chat_disabled);
                repliesCount.setTextColor(context.getResources().getColor(R.color.gray_b0));
            }
        }

        Integer count = listItem.getFilesCount();
        if (count == null || count == 0) {
            filesCount.setText("0");
        } else {
            // Integer division halves the stored count, so 5 shows as 2 and 1 shows as 0.
            filesCount.setText(String.valueOf(count / 2));
        }

        repliesCount.setText(String.valueOf(listItem.getRepliesCount().intValue()));

        LinearLayout btnDel = (LinearLayout) containerView.findViewById(R.id.btn_del);
        Integer createrUid = listItem.getCreaterUid();
        // The creator is compared against the logged-in account held in a static field of
        // GlobalApplication.
        Account.Values values = GlobalApplication.account.values;
        btnDel.setVisibility(
                createrUid != null && createrUid.intValue() == values.getMuid() ? View.VISIBLE : View.GONE);

        // A new listener replaces the old one on each bind, so a recycled row reports its current
        // position.
        btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Function1<Integer, Unit> mCallback = TaskViewHolder.this.getMCallback();
                if (mCallback != null) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder is
                    // no longer tied to an adapter item, and the callback receives that value as
                    // is.
                    mCallback.invoke(TaskViewHolder.this.getAdapterPosition());
                }
            }
        });
    }


    public final void highlightText(TextView v, String originstr, String searchstr) {

        //create a new spannable with the text
        SpannableString spannable = new SpannableString(originstr);

        // Without a search word, the text is shown with no highlight.
        if (StringUtils.hasValue(searchstr)) {

            Log.d(logTag, "setspannable: 시작");
            //here the span gets set and applied to the text
            int count = 0;
            int pos = originstr.indexOf(searchstr);
            while (pos != -1) {
                Log.d(logTag, "setspannable: ??");
                // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted right after a match would extend
                // the highlight, while text inserted before it would not.
                spannable.setSpan(new BackgroundColorSpan(Color.YELLOW), pos, pos + searchstr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                count = pos + searchstr.length();
                // The search resumes after the previous match, so matches never overlap: "aa" in
                // "aaa" marks only characters 0 and 1.
                pos = originstr.indexOf(searchstr, count);
            }
        }


        // 중복건 찾아서 쉴드친다

        v.setText(TextUtils.concat(spannable));
    }

    @Override
    public void onClick(View v) {
        Function2<? super View, ? super Integer, Unit> listener = clickListener;
        if (listener != null) {
            // Passes the tapped view, which is the row container, together with the current
            // position.
            listener.invoke(v, getAdapterPosition());
        }
    }
}
