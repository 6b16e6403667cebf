/*
 * Concrete binding for a form with two RadioGroups, one holding four buttons and one holding five,
 * plus a header and two further TextViews. mapBindings fills a fifteen-slot array. The private
 * constructor passes slots 2 to 14 to RadioSelectionBinding, binds slot 1 as an included
 * HeaderBinding when present, tags the root and calls invalidateAll. setVariable routes one id to
 * setSurvey, which keeps the SurveyItem in the inherited viewModel field. executeBindings writes
 * nothing to the radio buttons and only resets mDirtyFlags.
 */
package com.melrorio.nameq.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrorio.nameq.R;
import com.melrorio.nameq.feature.common.model.survey.SurveyItem;

public class SurveyBinding extends RadioSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers start at 2 because slot 1 is read as the header and slot 0 as the root;
        // each must stay below the 15 given to mapBindings.
        sViewsWithIds.put(R.id.rgGrade, 2);
        sViewsWithIds.put(R.id.rbGrade1, 3);
        sViewsWithIds.put(R.id.rbGrade2, 4);
        sViewsWithIds.put(R.id.rbGrade3, 5);
        sViewsWithIds.put(R.id.rbGrade4, 6);
        sViewsWithIds.put(R.id.rgCloseness, 7);
        sViewsWithIds.put(R.id.rbCloseness1, 8);
        sViewsWithIds.put(R.id.rbCloseness2, 9);
        sViewsWithIds.put(R.id.rbCloseness3, 10);
        sViewsWithIds.put(R.id.rbCloseness4, 11);
        sViewsWithIds.put(R.id.rbCloseness5, 12);
        sViewsWithIds.put(R.id.cancel, 13);
        sViewsWithIds.put(R.id.send, 14);
    }
    // views
    private final LinearLayout rootLayout;
    private final HeaderBinding includedLayout;

    public SurveyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private SurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 13, then closeness buttons 8
        // to 12, grade buttons 3 to 6, group 7, group 2 and slot 14. With nine RadioButtons of one
        // type, a wrong index compiles silently.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Slot 1 has no id entry; when it is null, includedLayout is null, so callers must check
        // before touching the header.
        this.includedLayout = (bindings[1] != null) ? HeaderBinding.bind((View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the id of this layout's bound variable
        if (13 == variableId) {
            // A value of another type under this id makes the cast throw ClassCastException; any
            // other id returns false without changes.
            setSurvey((SurveyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setSurvey(SurveyItem Survey) {
        this.viewModel = Survey;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
