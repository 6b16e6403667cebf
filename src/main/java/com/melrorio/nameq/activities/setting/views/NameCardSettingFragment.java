package com.melrorio.nameq.activities.setting.views;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.databinding.SettingsBinding;
import com.melrorio.nameq.dialog.ExpandableListDialog;
import com.melrorio.nameq.dialog.GradeFriendlyDialog;

import java.util.HashMap;
import java.util.Objects;

public final class NameCardSettingFragment extends BaseSettingFragment
{
  private static final String              TAG                       = NameCardSettingFragment.class.getSimpleName();

  private              Animation           slideDownAnimation;
  private              Animation           slideUpAnimation;

  public               SettingsBinding     binding;

  private              boolean             subMenuExpanded           = false;

  /**
   * Creates the name card setting fragment.
   *
   * @param viewModel The shared setting view model, must not be null.
   * @param title     The title of the fragment.
   */
  public NameCardSettingFragment(SettingViewModel viewModel, String title)
  {
    // Fails with NullPointerException at construction rather than later when the view model is
    // first used.
    super(Objects.requireNonNull(viewModel), title);
  }

  public SettingsBinding getBinding()
  {
    return binding;
  }

  private void init()
  {
    slideDownAnimation = AnimationUtils.loadAnimation(getContext(),R.anim.slide_down_view);
    slideUpAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_view);

    // On collapse the sub menu stays visible while it slides, then is hidden and its children
    // disabled so hidden items take no clicks.
    final Animation.AnimationListener collapseListener = new Animation.AnimationListener()
    {
      @Override
      public void onAnimationStart(Animation animation)
      {
        binding.loSubMenu.setVisibility(View.VISIBLE);
      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
        binding.loSubMenu.setVisibility(View.GONE);
        binding.loSubMenu.setEnabled(false);
        binding.loSubMenu.setClickable(false);

        final int childCount = binding.loSubMenu.getChildCount();
        for(int i = 0; i < childCount; ++i)
        {
          final View view = binding.loSubMenu.getChildAt(i);

          view.setEnabled(false);
          view.setClickable(false);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {

      }
    };
    slideUpAnimation.setAnimationListener(collapseListener);

    slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation)
      {
        binding.loSubMenu.setVisibility(View.GONE);

      }

      @Override
      public void onAnimationEnd(Animation animation)
      {
        // Only once the slide-down ends is the sub menu shown and its children re-enabled.
        binding.loSubMenu.setVisibility(View.VISIBLE);
        binding.loSubMenu.setEnabled(true);
        binding.loSubMenu.setClickable(true);

        final int childCount = binding.loSubMenu.getChildCount();
        for(int i = 0; i < childCount; ++i)
        {
          final View view = binding.loSubMenu.getChildAt(i);

          view.setEnabled(true);
          view.setClickable(true);
        }
      }

      @Override
      public void onAnimationRepeat(Animation animation)
      {

      }
    });


  // Collapse the sub menu immediately without a visible animation
  Animation temp = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_view);
  temp.setDuration(0);
  temp.setAnimationListener(collapseListener);
  // Starting this fires the slide-up listener set above, whose end callback hides the sub menu and
  // disables its children, so both listeners must be attached first.
  binding.loSubMenu.startAnimation(temp);

  binding.loSubMenu.setClickable(false);

  binding.swtContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
  {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
      PreferenceHelper.putBoolean(NameCardSettingFragment.this.getContext(), "auto_save", isChecked);

      Log.d(TAG, "init: " + PreferenceHelper.getBoolean(NameCardSettingFragment.this.getContext(), "auto_save"));
    }
  });

  // The listener is attached before this call, so if the stored value differs from the switch's
  // current state it fires and writes that value back to "auto_save"; with nothing stored this
  // means true.
  binding.swtContact.setChecked(PreferenceHelper.getBooleanOrDefault(this.getContext(), "auto_save", true));

  String strRecent = PreferenceHelper.getString(this.getContext(), "recent");
  String strImportant = PreferenceHelper.getString(this.getContext(), "important");
  int intFriendly = PreferenceHelper.getInt(this.getContext(), "closeness");

  // An empty string, or a negative closeness below, shows a fallback label; the fallback is only
  // displayed and not written to preferences.
  binding.tvRecent.setText("".equals(strRecent) ? "5개월" : strRecent);
  binding.tvImportant.setText("".equals(strImportant) ? "C" : strImportant);
  binding.tvFriendly.setText(intFriendly < 0 ? "4" : String.valueOf(intFriendly));

  }

  /**
   * <pre>
   * Called when the fragment is first created.
   * </pre>
   *
   * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
   *
   * @see android.os.Bundle
   * @see #onCreateView
   * @see #onViewCreated
   * @see #onActivityCreated
   */
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  /**
   * <pre>
   * This method is called after {@link #onCreate} and before
   * {@link #onActivityCreated}, during which any views can be added after
   * the parent view is fully instantiated, but before any saved state has
   * been restored into the views.
   * </pre>
   *
   * @param inflater           The layout inflater to be used when inflating any views.
   * @param container          The view group into which this view will be placed.
   * @param savedInstanceState If a previous state is found, re-create from this state.
   * @return The root view of the inflated layout.
   */
  @Nullable
  @Override
  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_name_card_setting,container,false);

    // Exposes this fragment to the layout's binding expressions.
    binding.setModel(this);

    binding.setLifecycleOwner(this);

    // init dereferences binding throughout, so it must run after the inflate above has assigned
    // it.
    init();

    return binding.getRoot();
  }

  /**
   * <pre>
   * Called when the view previously created by {@link #onCreateView} has
   * been detached from the fragment.  The next time the fragment needs
   * to be displayed, a new view will be created.  This is called
   * after {@link #onStop()} and before {@link #onDestroy()}.  It is called
   * <em>regardless</em> of whether {@link #onCreateView} returned a
   * non-null view.  Internally it is called after the view's state has
   * been saved but before it has been removed from its parent.
   * </pre>
   *
   * @see #onDestroy()
   */
  @Override
  public void onDestroyView()
  {
    super.onDestroyView();

    // Drops cached views of the destroyed hierarchy so a later lookup finds them in the new view.
    this._$_clearFindViewByIdCache();
  }

  public void openDuplicateCardFragment(View view)
  {
    String fragmentName = getContext().getResources().getString(R.string.fragment_name_card_text_duplicated);

    this.insertFragment(DuplicatedSearchFragment.Companion.create(this.getViewModel(), fragmentName));
  }

  public void openSupportLanguageFragment(View view)
  {
    String fragmentName = this.getContext().getResources().getString(R.string.fragment_name_card_text_supportLng);

    this.insertFragment(com.melrorio.nameq.activities.setting.views.LanguageFragment.FACTORY.create(this.getViewModel(), fragmentName));
  }

  public void openTransferFragment(View view)
  {
    String fragmentName = this.getContext().getResources().getString(R.string.fragment_name_card_text_transfer);

    this.insertFragment(TransferFragment.newInstance(this.getViewModel(), fragmentName));
  }

  /**
   * Toggles the sub menu between collapsed and expanded; the flag starts false to match the
   * collapse done in init and is flipped only after the animation starts.
   */
  public void toggleSubMenu(View view)
  {
    final Animation targetAnimation;

    if (!subMenuExpanded)
    {
      binding.loSubMenu.setVisibility(View.VISIBLE);
      // The arrow turns 90 degrees when expanded and back to 0 when collapsed, over 150 ms.
      binding.ivNext.animate().rotation(90f).setDuration(150).start();
      binding.loSubMenu.setClickable(true);

      targetAnimation = slideDownAnimation;
    }
    else
    {
      binding.loSubMenu.setVisibility(View.GONE);
      binding.ivNext.animate().rotation(0f).setDuration(150).start();
      binding.loSubMenu.setClickable(false);

      targetAnimation = slideUpAnimation;
    }

    binding.loSubMenu.startAnimation(targetAnimation);

    subMenuExpanded = !subMenuExpanded;
  }

  /**
   * Ids other than the three below are ignored; each case returns after showing its dialog.
   */
  public void onSettingItemClick(View view)
  {
    switch (view.getId())
    {
      case R.id.loRecent:
        final ExpandableListDialog recentDialog = new ExpandableListDialog(
            Objects.requireNonNull(this.getActivity()),
            R.string.fragment_name_card_text_recent,
            R.array.dialog_set_recent);

        recentDialog.setChoiceListener(
            new ExpandableListDialog.ChoiceListener()
            {
              @Override
              public void onChoice(int groupPosition, int childPosition)
              {
                // Only the child position picks the value; the group position is not used.
                final String recent = recentDialog.getItem(childPosition);
                PreferenceHelper.putString(NameCardSettingFragment.this.getContext(), "recent", recent);
                binding.tvRecent.setText(recent);
              }
            });
        recentDialog.show();
        return;

      case R.id.loImportant:
        final GradeFriendlyDialog importantDialog =
            new GradeFriendlyDialog(this.getActivity(), GradeFriendlyDialog.SelectionMode.GRADE, binding.tvImportant.getText().toString());
        importantDialog.setResultListener(
            new GradeFriendlyDialog.ResultListener()
            {
              @Override
              public void onResult(int action, String selectedValue, String plainText)
              {
                // Any action other than RESULT_OK leaves both the stored grade and the label
                // unchanged.
                if(action == Activity.RESULT_OK)
                {
                  PreferenceHelper.putString(NameCardSettingFragment.this.getContext(), "important", selectedValue);
                  binding.tvImportant.setText(selectedValue);
                }
              }
            });

        importantDialog.show();
        return;
      case R.id.loFriendly:
        final GradeFriendlyDialog friendlyDialog =
            new GradeFriendlyDialog(this.getActivity(), GradeFriendlyDialog.SelectionMode.FRIENDLY, binding.tvFriendly.getText().toString());

        friendlyDialog.setResultListener(
            new GradeFriendlyDialog.ResultListener()
            {
              @Override
              public void onResult(int action, String selectedValue, String plainText)
              {
                if (action == Activity.RESULT_OK)
                {
                  try
                  {
                    // Closeness is stored as an int parsed from the plain text, while grade stores
                    // selectedValue; non-numeric text throws here, is logged below, and leaves
                    // both preference and label unchanged.
                    PreferenceHelper.putInt(NameCardSettingFragment.this.getContext(), "closeness", Integer.valueOf(plainText));
                    binding.tvFriendly.setText(plainText);
                  }
                  catch (Exception exception)
                  {
                    AppLogger.logException(exception);
                  }
                }
              }
            });
        friendlyDialog.show();
        return;
    }
  }

  /**
   * Single shared factory; its private constructor keeps it the only instance.
   */
  public static final Factory factory = new Factory();

  public static final class Factory
  {
    private Factory() {};

    public NameCardSettingFragment create(SettingViewModel viewModel, String title)
    {
      return new NameCardSettingFragment(viewModel, title);
    }
  }

  /**
   * Looks up a view by id in the current view and caches it, creating the map on first use.
   */
  @Override
  public View _$_findCachedViewById(int i)
  {
    if (_$_cachedviews == null)
    {
      _$_cachedviews = new HashMap();
    }
    View tOfC = (View) _$_cachedviews.get(i);
    if (tOfC == null)
    {
      View view = this.getView();
      if (view == null)
      {
        // With no view yet nothing is cached, so a later call retries.
        return null;
      }
      tOfC = view.findViewById(i);

      // A null result is cached too, but since get then returns null the lookup repeats on the
      // next call.
      _$_cachedviews.put(i, tOfC);
    }

    return tOfC;
  }

  private HashMap _$_cachedviews;

  @Override
  public void _$_clearFindViewByIdCache()
  {
    if (_$_cachedviews == null)
    {
      return;
    }
    _$_cachedviews.clear();
  }
}
