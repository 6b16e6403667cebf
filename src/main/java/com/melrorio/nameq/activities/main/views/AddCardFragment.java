/*
 * Shows the add-card menu as a data-bound fragment whose buttons each start an activity without
 * transition animation and then pass the clicked view to an optional outer click listener. The
 * layout binds this fragment as its presenter, so the layout calls the four on...Click methods
 * directly. onResume replays a slide-up animation on the container each time the fragment returns.
 */
package com.melrorio.nameq.activities.main.views;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.namecard.views.AddNameCardActivity;
import com.melrorio.nameq.activities.namecard.views.ExchangeActivity_uc0acuc6a9uc548ud568;
import com.melrorio.nameq.activities.namecard.views.GroupExchangeActivity;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.databinding.PresenterLinearBinding;

public class AddCardFragment extends BaseFragment {
	private static final String TAG = AddCardFragment.class.getSimpleName();
	private static AddCardFragment instance = null;

	/**
	 * Creates the fragment on the first call; every later call returns that same object, so its
	 * fields, including the click listener, carry over between uses.
	 */
	public static AddCardFragment getInstance() {
		if(instance == null) { synchronized (AddCardFragment.class)	{
            instance = new AddCardFragment();
		} }
		return instance;
	}

    /**
     * Optional. When set, it is called after the target activity has been started, with the view
     * that was clicked.
     */
    private View.OnClickListener clickListener;
    private PresenterLinearBinding binding;

	private void init() {

	}

	public void onAddCardClick(View view) {
		Intent intent = new Intent(getContext(), AddNameCardActivity.class);
		// Both add buttons open the same activity. This flag is false here and true in
		// onAddGalleryCardClick, and it is the only thing that tells the two apart.
		intent.putExtra("isGallery", false);
		startActivityNoAnimation(intent);

		if(clickListener != null){ clickListener.onClick(view); }
	}

	public void onAddGalleryCardClick(View view) {
		Intent intent = new Intent(getContext(), AddNameCardActivity.class);
		intent.putExtra("isGallery", true);
		startActivityNoAnimation(intent);

		if(clickListener != null){ clickListener.onClick(view); }
	}


	public void onExchangeCardClick(View view) {
		Intent intent = new Intent(getContext(), ExchangeActivity_uc0acuc6a9uc548ud568.class);
		startActivityNoAnimation(intent);

		if(clickListener != null){ clickListener.onClick(view); }
	}

    public void onGroupExchangeClick(View view) {
        Intent intent = new Intent(getContext(), GroupExchangeActivity.class );
        startActivityNoAnimation(intent);

        if(clickListener != null){ clickListener.onClick(view); }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with no parent and attachToParent false, because the fragment framework
		// attaches the returned root itself.
		binding = DataBindingUtil.inflate( getLayoutInflater(), R.layout.fragment_add_card, null, false );
		binding.setLifecycleOwner( getViewLifecycleOwner() );
		binding.setPresenter(this);
		this.init();

		return binding.getRoot();
	}


	@Override
	public void onPause() {
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();

        // This runs in onResume, not onCreateView, so the slide-up plays on every resume. It
        // relies on binding, which onCreateView sets before any resume.
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_enter);
        binding.container.startAnimation(anim);

	}

    /**
     * The click methods read this field at click time, so it may be set before or after the view
     * exists.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
