/*
 * Shows a one-line summary of a list of strings and, on tap, a popup list of all of them below it.
 * The constructors read the XML attributes first and then call initView, which inflates the row,
 * applies the text size and color, and builds the popup. This order matters because initView uses
 * the attribute values. setList fills the popup's RecyclerView and the summary text, handing the
 * adapter this view as an AdapterView.OnItemClickListener. Its onItemClick closes the popup before
 * passing the click to the listener set with setListener.
 */
package com.melrorio.nameq.objects;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.nameq.R;
import com.melrorio.nameq.adapter.StringListAdapter3;
import com.melrorio.nameq.common.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class DropdownTextView extends RelativeLayout implements View.OnClickListener, AdapterView.OnItemClickListener {

    private View anchor;
    private PopupWindow popupWindow;
    private RecyclerView rvList;
    private StringListAdapter3 adapter;
    private AdapterView.OnItemClickListener listener;

    /**
     * WRAP_CONTENT here means no width attribute was given, since getDimensionPixelSize returns it
     * as the default; onMeasure then sizes the popup to the anchor.
     */
    private int dropdownWidth = ViewGroup.LayoutParams.WRAP_CONTENT;

    private RelativeLayout loRow;
    private ImageView ivIcon;
    private TextView tvText;

    /**
     * Read from attributes before initView applies them; the one-argument constructor reads none,
     * so both stay 0.
     */
    private int textSize;
    private int textColor;

    public DropdownTextView(Context context) {
        super(context);
        initView();
    }

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(attrs);
        initView();
    }

    public DropdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(attrs, defStyleAttr);
        initView();
    }

    private void getAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DropdownTextView);
        setTypedArray(typedArray);
    }


    private void getAttrs(AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DropdownTextView, defStyle, 0);
        setTypedArray(typedArray);
    }

    private void setTypedArray(TypedArray typedArray) {

        dropdownWidth = typedArray.getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Index 2 is the text size and index 1 the text color, in the order of
        // R.styleable.DropdownTextView; the defaults come from the fontDialogText dimension and
        // the black color.
        textSize = typedArray.getDimensionPixelSize(2, getResources().getDimensionPixelSize(R.dimen.fontDialogText));
        textColor = typedArray.getColor(1, getResources().getColor(R.color.black));

        typedArray.recycle();
    }

    /**
     * Each entry holds slash-separated parts, and only the first entry is used. With several
     * entries it shows the first part and the count of the others, so "name/team/title" plus two
     * more gives "name 외 2명", and it reveals the icon. With one entry it shows parts 0 and 2, as
     * "name title", or part 0 alone if there are fewer than three parts, and it hides the icon. A
     * null list gives "". An empty list throws on get(0), which is logged, and it also gives ""
     * with the icon left as it was.
     */
    private String getRepresentString(List<String> list) {
        String result = "";

        try {

            if(list != null) {

                String[] array = list.get(0).split("/");

                int size = list.size();
                if(size > 1) {

                    result = String.format("%s 외 %d명", array[0], size - 1);
                    ivIcon.setVisibility(VISIBLE);
                } else {

                    if(array.length >= 3) {

                        result = String.format("%s %s", array[0], array[2]);
                    } else {

                        result = String.format("%s", array[0]);
                    }
                    ivIcon.setVisibility(GONE);
                }
            }
        } catch (Exception e) {

            AppLogger.logException(e);
        }

        return result;
    }


    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Passing false keeps inflate from attaching the row, so addView adds it once;
        // findViewById below then finds the row's views through this layout.
        anchor = inflater.inflate(R.layout.layout_dropdown_normal, this, false);
        addView(anchor);

        loRow = findViewById(R.id.loRow);
        tvText = findViewById(R.id.tvText);
        ivIcon = findViewById(R.id.ivIcon);

        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        tvText.setTextColor(textColor);

        loRow.setOnClickListener(this);
        tvText.setOnClickListener(this);
        ivIcon.setOnClickListener(this);

        // The popup content is inflated without a parent so the PopupWindow can hold it; its width
        // is replaced in onMeasure when no width attribute was set.
        View root = inflater.inflate(R.layout.layout_dropdown_list, null);
        popupWindow = new PopupWindow(root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 asks PopupWindow for its default animation, and focusable makes the popup take key
        // focus, so the back key dismisses it.
        popupWindow.setAnimationStyle(-1);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);

        rvList = root.findViewById(R.id.rvList);

    }

    /**
     * Does nothing when the popup is not showing.
     */
    public void dismiss() {
        if(popupWindow.isShowing())
            popupWindow.dismiss();
    }

    @Override
    public void onClick(View v) {

        // Taps on the row, text or icon toggle the popup, and showAsDropDown places it below
        // anchor; exceptions are logged rather than thrown.
        try {

            if (popupWindow.isShowing())
                popupWindow.dismiss();
            else
                popupWindow.showAsDropDown(anchor);
        } catch (Exception e) {
            AppLogger.logException(e);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Closes the popup before forwarding; with no listener set, the click only closes it.
        dismiss();

        if (listener != null)
            listener.onItemClick(parent, view, position, id);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after every measure pass, so the popup follows the anchor's current width.
        if(dropdownWidth == ViewGroup.LayoutParams.WRAP_CONTENT)
            popupWindow.setWidth(anchor.getMeasuredWidth());
    }

    /**
     * Each call replaces the adapter and the layout manager and recomputes the summary text from
     * the new list.
     */
    public void setList(ArrayList<String> list) {

        adapter = new StringListAdapter3(list, this);
        rvList.setAdapter(adapter);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        tvText.setText(getRepresentString(list));
    }

    public void setListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike onClick, this only opens the popup: a popup already showing stays open.
     */
    public void show() {
        if(!popupWindow.isShowing()) popupWindow.showAsDropDown(anchor);
    }
}
