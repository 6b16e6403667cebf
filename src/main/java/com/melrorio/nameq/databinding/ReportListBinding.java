/*
 * Binds the report list layout to a MainPresenter by wiring four click listeners. setMainPresenter
 * stores the presenter and sets bit 1, and invalidateAll sets bit 4. When either bit is set,
 * executeBindings points image, checkBox, fabButton and moreIcon at listener objects that forward
 * clicks to the presenter. The listener objects are created when first needed, kept in fields and
 * reused on later passes with the current presenter. A ReportViewModel can also be set, but it
 * only lands in a field and triggers no rebind.
 */
package com.melrorio.nameq.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrorio.nameq.R;
import com.melrorio.nameq.association.ReportViewModel;
import com.melrorio.nameq.activities.main.views.home.MainPresenter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ReportListBinding extends RefreshListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private CategoryClickListener categoryListener;
    private FilterClickListener filterListener;
    private MoreClickListener moreListener;
    private SearchClickListener searchListener;
    /**
     * Bits: 1 main presenter changed, 4 full refresh; the mask 5 covers both. No setter here uses
     * bit 2.
     */
    private long dirtyFlags;

    private final RelativeLayout rootLayout;
    private final ImageView moreIcon;

    /**
     * Forwards each click to the presenter's onFilterClick. setPresenter returns null for a null
     * presenter, so its result can go straight to setOnClickListener and clear the listener.
     */
    public static class FilterClickListener implements View.OnClickListener {
        private MainPresenter presenter;

        public FilterClickListener setPresenter(MainPresenter presenter) {
            this.presenter = presenter;
            if (presenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            // presenter is whatever the last setPresenter call stored; executeBindings hands this
            // listener to a view only after giving it a non-null presenter.
            this.presenter.onFilterClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onCategoryClick; bound to checkBox.
     */
    public static class CategoryClickListener implements View.OnClickListener {
        private MainPresenter presenter;

        public CategoryClickListener setPresenter(MainPresenter presenter) {
            this.presenter = presenter;
            if (presenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onCategoryClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onMoreClick; bound to moreIcon.
     */
    public static class MoreClickListener implements View.OnClickListener {
        private MainPresenter presenter;

        public MoreClickListener setPresenter(MainPresenter presenter) {
            this.presenter = presenter;
            if (presenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onMoreClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding to onSearchClick; bound to image.
     */
    public static class SearchClickListener implements View.OnClickListener {
        private MainPresenter presenter;

        public SearchClickListener setPresenter(MainPresenter presenter) {
            this.presenter = presenter;
            if (presenter == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View arg0) {
            this.presenter.onSearchClick(arg0);
        }
    }

    public ReportListBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: slot 0 is the root, and slots 1 to 4 are the clickable views, which are
        // not in sViewsWithIds and come from their binding tags. Slots 5 to 13 are filled by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ReportListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (CheckBox) bindings[2],
                (EditText) bindings[10],
                (FloatingActionButton) bindings[4],
                (LinearLayout) bindings[7],
                (RelativeLayout) bindings[6],
                (LinearLayout) bindings[8],
                (RelativeLayout) bindings[5],
                (ContentLoadingProgressBar) bindings[13],
                (RecyclerView) bindings[12],
                (Spinner) bindings[9],
                (SwipeRefreshLayout) bindings[11]);
        this.dirtyFlags = -1;
        // Tags are cleared on the four click targets and on the root.
        this.image.setTag(null);
        this.checkBox.setTag(null);
        this.fabButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreIcon = (ImageView) bindings[1];
        this.moreIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 takes a MainPresenter and id 13 a ReportViewModel. Other ids return false, and
        // values of the wrong type throw ClassCastException.
        if (12 == variableId) {
            setMainPresenter((MainPresenter)variable);
        } else if (13 == variableId) {
            setItemPresenter((ReportViewModel)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainPresenter(MainPresenter MainPresenter) {
        // Bit 1 makes the next executeBindings rebuild all four listeners against this presenter,
        // even when it is null.
        this.mMainPresenter = MainPresenter;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setItemPresenter(ReportViewModel ItemPresenter) {
        // Only stored; no bit is set and no rebind is requested.
        this.mItemPresenter = ItemPresenter;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 4, which the mask-5 tests accept.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

	@Override
	protected void executeBindings() {
		long j;
		CategoryClickListener categoryClickListener;
		SearchClickListener searchClickListener;
		FilterClickListener filterClickListener;
		MoreClickListener moreClickListener;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		MainPresenter presenter = this.mMainPresenter;
		// listeners are created once and reused; they resolve to null while no presenter is bound
		if ((j & 5L) == 0 || presenter == null) {
			filterClickListener = null;
			moreClickListener = null;
			categoryClickListener = null;
			searchClickListener = null;
		} else {
			FilterClickListener temp = this.filterListener;
			// Each listener is created once per binding and then reused; calling setPresenter on
			// the kept instance swaps its target.
			if (temp == null) {
				temp = new FilterClickListener();
				this.filterListener = temp;
			}
			FilterClickListener filterClickListener2 = temp.setPresenter(presenter);
			MoreClickListener temp2 = this.moreListener;
			if (temp2 == null) {
				temp2 = new MoreClickListener();
				this.moreListener = temp2;
			}
			filterClickListener = filterClickListener2;
			moreClickListener = temp2.setPresenter(presenter);
			CategoryClickListener temp3 = this.categoryListener;
			if (temp3 == null) {
				temp3 = new CategoryClickListener();
				this.categoryListener = temp3;
			}
			categoryClickListener = temp3.setPresenter(presenter);
			SearchClickListener temp4 = this.searchListener;
			if (temp4 == null) {
				temp4 = new SearchClickListener();
				this.searchListener = temp4;
			}
			searchClickListener = temp4.setPresenter(presenter);
		}
		// When j has neither bit, the views keep whatever listeners they already had.
		if ((j & 5) != 0) {
			// image triggers search, checkBox category, fabButton filter and moreIcon more.
			this.image.setOnClickListener(searchClickListener);
			this.checkBox.setOnClickListener(categoryClickListener);
			this.fabButton.setOnClickListener(filterClickListener);
			this.moreIcon.setOnClickListener(moreClickListener);
		}
	}

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    static {
        // Maps layout ids to slots 5 to 13; slots 0 to 4 are not listed here.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.loSub, 5);
        sparseIntArray.put(R.id.loMain, 6);
        sparseIntArray.put(R.id.header, 7);
        sparseIntArray.put(R.id.loSearchBar, 8);
        sparseIntArray.put(R.id.spnCategory, 9);
        sparseIntArray.put(R.id.etSearch, 10);
        sparseIntArray.put(R.id.swipeContainer, 11);
        sparseIntArray.put(R.id.rvReports, 12);
        sparseIntArray.put(R.id.progressBar, 13);
    }
}
