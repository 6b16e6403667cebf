/*
 * Fragment that only holds the title given at construction, returned by getTitle for the stack's
 * header.
 */
package com.melrorio.nameq.activities.main.views.association;

import com.melrorio.nameq.base2.BaseFragment;

/** A page of AssociationNoticeListActivity's stack that only names itself in the header. */
public class NoticeCategoryFragment extends BaseFragment {

    private final String title;

    public NoticeCategoryFragment(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
