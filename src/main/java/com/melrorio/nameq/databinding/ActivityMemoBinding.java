/*
 * Abstract base for the memo screen's binding. A subclass maps the layout and passes four text
 * fields, a header, a spinner and a count text view, which this constructor keeps in public final
 * fields for direct access. Each concrete subclass must implement setActivity to accept the
 * MemoActivity, and the protected mActivity field is declared for holding it.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.namecard.views.MemoActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class ActivityMemoBinding extends ViewDataBinding {

    // views
    public final EditText editFirst;
    public final EditText editSecond;
    public final EditText editThird;
    public final EditText editFourth;
    public final DefaultHeader header;
    public final Spinner spinner;
    public final TextView textCount;
    // variables
    protected MemoActivity mActivity;

    protected ActivityMemoBinding(Object bindingComponent, View root, int localFieldCount
        , EditText editFirst
        , EditText editSecond
        , EditText editThird
        , EditText editFourth
        , DefaultHeader header
        , Spinner spinner
        , TextView textCount
        ) {
        super(bindingComponent, root, localFieldCount);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editThird = editThird;
        this.editFourth = editFourth;
        this.header = header;
        this.spinner = spinner;
        this.textCount = textCount;
    }

    public abstract void setActivity(MemoActivity activity);
}
