/*
 * Inflates the association list layout and binds this fragment into it as the association
 * variable.
 */
package com.melrorio.nameq.activities.main.views.association;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.databinding.AssociationListBinding2;

/** The association list page its binding (fragment_association_list2) is made for. */
public class AssociationListFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AssociationListBinding2 binding = DataBindingUtil.inflate(inflater, R.layout.fragment_association_list2, container, false);
        binding.setAssociation(this);
        // Setting the lifecycle owner lets LiveData bound in the layout update the views while the
        // fragment is alive.
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }
}
