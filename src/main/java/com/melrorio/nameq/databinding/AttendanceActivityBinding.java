/*
 * Abstract binding for a screen with a DefaultHeader and a ListView. It exposes both as final
 * fields and leaves to a subclass how setActivity applies an AttendanceActivity.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.activities.main.views.association.AttendanceActivity;
import com.melrorio.nameq.objects.DefaultHeader;

public abstract class AttendanceActivityBinding extends ViewDataBinding {

    protected AttendanceActivity activity;
    public final DefaultHeader header;
    public final ListView list;

    public abstract void setActivity(AttendanceActivity attendanceActivity);

    protected AttendanceActivityBinding(Object obj, View view, int localFieldCount, DefaultHeader defaultHeader, ListView listView) {
        super(obj, view, localFieldCount);
        this.header = defaultHeader; this.list = listView;
    }
}
