/*
 * Shows one side of a name card and lets the user replace it, with the side chosen by an index
 * into the card's three image slots. onCreate reads the arguments set by newInstance. onCreateView
 * inflates the binding, then init builds the shared ViewModel, the image picker and the Glide
 * target before setContent fills the view. Taps open the current image or an options dialog whose
 * choice starts a camera, gallery or template activity. Results return through onActivityResult to
 * the picker, whose callbacks update the image and notify the ViewModel.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.viewmodel.NameCardViewModel;
import com.melrorio.nameq.card.CardRecognizer;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.NameCardBinding;
import com.melrorio.nameq.dialog.ListDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.util.HashMap;

public class NameCardFragment extends BaseFragment implements View.OnClickListener, View.OnLongClickListener {

    private final static String TAG = NameCardFragment.class.getSimpleName();

    private NameCardViewModel presenter;
    private NameCardBinding binding;
    private CardRecognizer imagePicker;
    /**
     * Index of the card side, 0 to 2 for image1 to image3; it stays -1 until onCreate reads it,
     * and getImagePath returns null for any other value.
     */
    private int cardType = -1;
    /**
     * Modes passed as newInstance's mode argument; this class compares only against MODE_OWN, and
     * uses MODE_FRIEND as the default until onCreate runs.
     */
    public static int MODE_OWN = 0;
    public static int MODE_FRIEND = 1;
    public static int MODE_TEMPLATE = 2;
    private int sourceType = NameCardFragment.MODE_FRIEND;
    private NameCard nameCard;
    /**
     * Glide target built once in init and reused by every load in setContent.
     */
    private Target<Drawable> imageTarget;

    /**
     * Packs the card index, mode and card under param1 to param3; onCreate reads them back by the
     * same keys, so both sides must change together.
     */
    public static NameCardFragment newInstance(int index, int mode, NameCard nameCard){
        NameCardFragment fragment = new NameCardFragment();
        Bundle args = new Bundle();
        args.putInt("param1", index);
        args.putSerializable("param2", mode);
        args.putParcelable("param3", nameCard);
        fragment.setArguments(args);
        return fragment;
    }

    private void init(){
        // Scoped to the hosting activity, so every fragment of that activity shares this ViewModel
        // and sees its notifyCardChanged calls.
        presenter = new ViewModelProvider(requireActivity()).get(NameCardViewModel.class);
        binding.headerLayout.setOnClickListener(this);
        binding.headerLayout.setOnLongClickListener(this);
        binding.avatarImage.setOnClickListener(this);

        // Anonymous picker whose overrides receive processed images and recognition results; its
        // error callback does nothing here.
        imagePicker = new CardRecognizer(getContext()) {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onImageProcessed(boolean result, String imagePath) {
                // On success the decoded file replaces the card image, and the ViewModel gets the
                // new path with this fragment's mode and index. For example, sourceType 0 and
                // cardType 1 mean the second slot of an own card.
                if (result) {
                    Log.d("aaa",imagePath);
                    Bitmap myBitmap = BitmapFactory.decodeFile(imagePath);
                    binding.cardImage.setImageBitmap(myBitmap);
                    presenter.notifyCardChanged(sourceType, cardType, imagePath);
                } else {
                    Log.d(TAG, "Result : " + result + " , path : " + imagePath);
                }
            }

            @Override
            public void onRecognize(int error_code, HashMap<String, String> data) {
                // Any non-zero code counts as a failure and only shows an error toast.
                if (error_code != 0) {
                    NameCardFragment.this.showToast("문자를 판독하는 중 오류가 발생하였습니다.\n다시 시도해주세요.");
                } else {
                    try {
                        // Missing keys become empty strings, and spaces are stripped from every
                        // field except part and address; for example "010 1234 5678" under hp
                        // becomes "01012345678".
                        String company = data.containsKey("company") ? data.get("company").replace(" ", "") : "";
                        String part = data.containsKey("part") ? data.get("part") : "";
                        String level = data.containsKey("level") ? data.get("level").replace(" ", "") : "";
                        String name = data.containsKey("name") ? data.get("name").replace(" ", "") : "";
                        String address = data.containsKey("address") ? data.get("address") : "";
                        String email = data.containsKey("email") ? data.get("email").replace(" ", "") : "";
                        String homepage = data.containsKey("website") ? data.get("website").replace(" ", "") : "";
                        String phoneNumber = data.containsKey("hp") ? data.get("hp").replace(" ", "") : "";
                        String telephoneNumber = data.containsKey("tel") ? data.get("tel").replace(" ", "") : "";
                        String fax = data.containsKey("fax") ? data.get("fax").replace(" ", "") : "";

                        // The fields go only into this labelled, newline-separated summary for the
                        // debug log; nothing here writes them to the card or the ViewModel.
                        String classifiedDataString =
                                new StringBuilder()
                                        .append(String.format("소속명 : %s\n", company))
                                        .append(String.format("부서명 : %s\n", part))
                                        .append(String.format("직급 : %s\n", level))
                                        .append(String.format("이름 : %s\n", name))
                                        .append(String.format("주소 : %s\n", address))
                                        .append(String.format("이메일 : %s\n", email))
                                        .append(String.format("홈페이지 : %s\n", homepage))
                                        .append(String.format("휴대폰 : %s\n", phoneNumber))
                                        .append(String.format("유선전화 : %s\n", telephoneNumber))
                                        .append(String.format("팩스번호 : %s\n", fax))
                                        .toString();

                        AppLogger.logDebug(TAG, "classified - %s", classifiedDataString);
                    } catch (Exception e) {
                        AppLogger.logException(e);
                        NameCardFragment.this.showToast("문자를 판독하는 중 오류가 발생하였습니다.\n다시 시도해주세요.");
                    }
                }
            }
        };

        // Custom target, so the loaded drawable is applied by hand instead of being bound directly
        // to a view.
        imageTarget = new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                Log.d(TAG, "onResourceReady");
                // The loaded image replaces the current one only if the view already shows a
                // drawable.
                if (binding.cardImage.getDrawable() != null)
                    binding.cardImage.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                Log.d(TAG, "onLoadCleared");
            }


        };

    }

    /**
     * Maps cardType 0, 1 and 2 to image1, image2 and image3; for example, 2 returns image3, while
     * -1 or 3 return null.
     */
    private String getImagePath() {
        switch (cardType) {
            case 0: return nameCard.image1;
            case 1: return nameCard.image2;
            case 2: return nameCard.image3;
        }
        return null;
    }

    /**
     * Does nothing without a card; any exception while binding is logged rather than rethrown.
     */
    private void setContent() {
        if (nameCard != null) {
            try {
                // With a stored path, Glide loads it into imageTarget only when cardImage already
                // holds a drawable, and the company layout is then hidden; DiskCacheStrategy.DATA
                // caches the fetched source data.
                if (StringUtils.hasValue(getImagePath())) {
                    if (binding.cardImage.getDrawable() != null) {
                        Glide.with(getActivity())
                                .load(getImagePath())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .into(imageTarget);

                        binding.companyLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Without an image, slot 0 copies each non-empty card field into a text view
                    // of the binding and leaves views unchanged for empty fields; other slots show
                    // the template background and the avatar.
                    if (cardType == 0) {
                        if (StringUtils.hasValue(nameCard.name))
                            binding.faxText.setText(nameCard.name);
                        if (StringUtils.hasValue(nameCard.level))
                            binding.telText.setText(nameCard.level);
                        if (StringUtils.hasValue(nameCard.company))
                            binding.levelText.setText(nameCard.company);
                        if (StringUtils.hasValue(nameCard.address))
                            binding.nameText.setText(nameCard.address);
                        if (StringUtils.hasValue(nameCard.tel))
                            binding.emailText.setText(nameCard.tel);
                        if (StringUtils.hasValue(nameCard.hp))
                            binding.phoneText.setText(nameCard.hp);
                        if (StringUtils.hasValue(nameCard.email))
                            binding.partText.setText(nameCard.email);
                        if (StringUtils.hasValue(nameCard.fax))
                            binding.companyText.setText(nameCard.fax);
                    } else {
                        binding.companyLayout.setVisibility(View.GONE);
                        binding.cardImage.setImageResource(R.drawable.bg_name_card_template_10);
                        binding.avatarImage.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * Maps a dialog position to a launch: 0 opens the camera, 1 the gallery and 2
     * SmartCardSelectActivity, while 3 and any other value return without launching.
     */
    private void launchSelection(int idx) {
        final Intent intent;
        int requestCode;
        switch (idx) {
            case 0:
                intent = imagePicker.getImageFromCameraIntent();
                // Each request code comes back through onActivityResult, which hands it to the
                // picker.
                requestCode = 7712;
                break;
            case 1:
                intent = imagePicker.getImageFromGalleryIntent();
                // A null gallery intent ends the method before startActivityForResult is reached.
                if (intent == null)
                    return;
                requestCode = 7711;
                break;
            case 2:
                // Pre-fills the selection screen with the card's fields under the same keys the
                // recognizer reads, with index fixed at 0.
                intent = new Intent(getContext(), SmartCardSelectActivity.class);
                intent.putExtra("index", 0);
                intent.putExtra("name", nameCard.name);
                intent.putExtra("company", nameCard.company);
                intent.putExtra("part", nameCard.part);
                intent.putExtra("level", nameCard.level);
                intent.putExtra("address", nameCard.address);
                intent.putExtra("hp", nameCard.hp);
                intent.putExtra("tel", nameCard.tel);
                intent.putExtra("fax", nameCard.fax);
                intent.putExtra("email", nameCard.email);
                intent.putExtra("website", nameCard.website);
                requestCode = 7733;
                break;
            case 3: {
                if (sourceType == MODE_OWN) {
                }
                return;
            }
            default: {
                return;
            }

        }

        startActivityForResult(intent, requestCode);
    }

    private void showOptionsDialog() {
        final String[] options;
        // The choice tests for a non-null path, not for hasValue, so an empty path still selects
        // the profile options.
        if (getImagePath() != null)
            options = getResources().getStringArray(R.array.dialog_select_add_name_card_profile);
        else
            options = getResources().getStringArray(R.array.dialog_select_add_name_card_friend);

        ListDialog listDialog = new ListDialog.Builder(getContext())
                .setItems(options).setCancelable(true).setCanceledOnTouchOutside(true)
                .build();
        // The chosen position goes straight to launchSelection, so the order of the string arrays
        // must match its switch cases.
        listDialog.setListener(idx -> launchSelection(idx));
        listDialog.show();
    }

    /**
     * Opens the full image viewer only when the current slot has a non-empty path; any error is
     * logged.
     */
    private void openCardImage() {
        try {
            if (StringUtils.hasValue(getImagePath())) {
                Intent intent = new Intent(getActivity(), NameCardImageActivity.class);
                intent.putExtra("url", getImagePath());
                startActivity(intent);
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request and result code is forwarded unchanged, so the picker receives the results
        // of all three launches.
        imagePicker.filterResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        // Only the two ids below lead to an action; clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.loNameCard:
                openCardImage();
                break;
            case R.id.imgAdd: // show options
                showOptionsDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the values newInstance stored; if the fragment was created without arguments,
        // bundle is null and the next line throws.
        Bundle bundle = getArguments();
        cardType = bundle.getInt("param1");
        sourceType = bundle.getInt("param2");
        nameCard = bundle.getParcelable("param3");
    }

    @Override
    public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before init and setContent, which both use it, and init must come
        // first because setContent loads into imageTarget.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_name_card, container, false);
        // The layout's viewModel variable is bound to this fragment itself.
        binding.setViewModel(this);

        this.init();
        this.setContent();

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
