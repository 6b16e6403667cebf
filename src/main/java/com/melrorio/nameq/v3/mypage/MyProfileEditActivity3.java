/*
 * Lets the signed-in user edit their profile and then saves it: nine text fields, three image
 * pages in a view pager and a profile photo. Each field and image starts from
 * GlobalApplication.account.profile, and checkchange compares the text fields against that same
 * profile. An image choice goes from a dialog to the camera or gallery, and from there either to
 * CardRecognizer (slots 0 and 1) or to a crop screen (slots 2 and 3); the result is recorded in
 * imagePath, or a removal in deleteimage. selectedPosition carries the slot across these activity
 * results. Saving sends the profile and each slot through ProfileViewModel2; progresscheck counts
 * the callbacks, then reloads the profile into the global account and closes the screen.
 */
package com.melrorio.nameq.v3.mypage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.activities.namecard.views.SmartCardSelectActivity;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.card.CardRecognizer;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ProfileEditBinding;
import com.melrorio.nameq.dialog.CheckableDialog;
import com.melrorio.nameq.dialog2.DialogItem;
import com.melrorio.nameq.dialog2.MessageInputDialog;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.repository.UserRepository;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.theartofdev.edmodo.cropper.CropImage;

import kotlin.Unit;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;

/**
 * Implements the adapter's CardImageActionListener, so a tap on a pager page arrives in
 * onItemClick with that page's slot index.
 */
public class MyProfileEditActivity3 extends BaseActivity implements CardImageAdapter3.CardImageActionListener {
    private String TAG = "MyProfileEditActivity3";

    /**
     * Set by createImageFile to the absolute path of the newest camera output file.
     */
    String currentPhotoPath;

    ProfileEditBinding binding;

    /**
     * Created once in init through a factory that is given the shared UserRepository; every save
     * and reload request goes through it.
     */
    private ProfileViewModel2 viewModel;

    /**
     * -1 means no slot is pending. A dialog choice sets it, and the crop result consumes it and
     * sets it back to -1; a recognized image keeps it for onRecognize, which comes after it.
     */
    private int selectedPosition = -1;
    /**
     * Anonymous subclass built in init; it handles camera and gallery results for slots 0 and 1
     * and can fill the text fields from the recognized card.
     */
    private CardRecognizer recognizer;
    /**
     * Passed to viewModel.getProfile when progresscheck reloads the profile after a save.
     */
    private MutableLiveData<ApiResult> callback = new MutableLiveData<>();
    private CardImageAdapter3 adapter;
    /**
     * Local image paths that are waiting to be uploaded, indexed by slot: 0 to 2 are the pager
     * pages and 3 is the profile photo. An empty or null entry means that slot has nothing new.
     */
    private String[] imagePath = new String[4];
    /**
     * Parallel to imagePath; true means the user removed that slot's image, so the save sends a
     * delete instead of an upload.
     */
    private boolean[] deleteimage = new boolean[4];
    private Intent dialogintent;
    /**
     * Countdown of outstanding save callbacks, read and changed only by progresscheck and the save
     * handler.
     */
    int profileUploadProgress = 0;
    /**
     * Collects the message of each save callback; it is cleared once the profile reload responds.
     */
    private String updatestring = "";
    Uri resultUri = null;

    /**
     * Request code for SmartCardSelectActivity; onActivityResult checks it before any other code.
     */
    private static final int REQUEST_SMART_CARD = 7733;
    /**
     * Becomes true when the company search screen returns, and lets the save button skip its
     * company check.
     */
    private boolean searchedcompany;
    /**
     * FileProvider URI given to the camera as its output; it must outlive the camera activity,
     * because the result for request 302 crops from it.
     */
    private Uri takeapictureuri;
    private ArrayList<String> images;
    /**
     * Path of the last smart-card snapshot, deleted in onDestroy.
     */
    private String smartImagePath = "";


    /**
     * Makes a unique JPEG in the app's external Pictures directory. createTempFile appends random
     * digits after the timestamp prefix, so two shots in the same second do not collide. Throws
     * IOException if the file cannot be created.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(
                new Date());
        String fileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                fileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        currentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * Clears one slot on screen and marks it for deletion at save time. Slots 0 to 2 get an empty
     * string in the adapter, and slot 3 shows the default profile drawable again. Any other
     * position changes no view, but it still writes deleteimage, so an index above 3 throws
     * ArrayIndexOutOfBoundsException.
     */
    private void deleteImage(int position){
        switch (position) {
            case 0:
                adapter.replaceItem(0, "");
                break;
            case 1:
                adapter.replaceItem(1, "");
                break;
            case 2:
                adapter.replaceItem(2, "");
                break;
            case 3:
                Glide.with(this).load(R.drawable.img_main_profile_default)
                        .into(binding.ivProfile);
                break;
            default:
                break;
        }
        deleteimage[position] = true;
    }

    /**
     * Request code for SearchCompanyInfoActivity; its result also sets searchedcompany.
     */
    static final int REQUEST_SEARCH_COMPANY = 100;

    /**
     * Renders the smart-card page into a JPEG and returns its path, or null when no page was
     * found. It takes the pager child whose class simple name is exactly RelativeLayout (the last
     * one if several match) and snapshots that child's parentLayout.
     */
    private String getSmartCardImage(){
        View v1 = null;
        Log.i(TAG,"binding.viewPager.getChildCount() : "+binding.viewPager.getChildCount());
        int count = binding.viewPager.getChildCount();

        // 추가한 카드 뷰 획득
        Log.i(TAG,"binding.viewPager.getChildCount() : "+count);

        // Only pages the pager currently holds as children are searched, so the page must be
        // attached for the snapshot to work.
        for (int i = 0; i < binding.viewPager.getChildCount(); i++) {
            if (binding.viewPager.getChildAt(i).getClass().getSimpleName().equals("RelativeLayout")) {
                v1 = binding.viewPager.getChildAt(i);
            }
        }

        if (v1 == null) return null;

        Log.i(TAG,"binding.viewPager.getChildCount() : "+binding.viewPager.getChildCount());
        RelativeLayout parentLayout = v1.findViewById(R.id.parentLayout);
        parentLayout.setAlwaysDrawnWithCacheEnabled(true);
        parentLayout.setDrawingCacheEnabled(true);
        // Turns on and builds the drawing cache so that getDrawingCache returns the current
        // rendering of the layout.
        parentLayout.buildDrawingCache();
        Bitmap b = parentLayout.getDrawingCache();
        Log.i(TAG, "saveCard() -> bitmap : " + b);
        // Scales to a fixed 640 by 360 whatever the on-screen size was, so every snapshot has the
        // same dimensions.
        b = Bitmap.createScaledBitmap(b, 640, 360, true);

        String timestamp = String.valueOf(System.currentTimeMillis());
        // Written to internal storage and named by epoch milliseconds; onDestroy removes it
        // through smartImagePath.
        String path = getFilesDir().getAbsolutePath() + "/" + timestamp + ".jpeg";
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (FileNotFoundException e) {
            // The path is still returned when the file cannot be opened, so the caller gets a path
            // even though no JPEG was written.
            Log.i(TAG, e.getMessage());
        }
        return path;
    }
    /**
     * Resets every pending edit and loads the stored card images into the adapter. It runs from
     * onCreate and from reloaddata, so a reload also discards pending uploads and deletes and
     * clears searchedcompany.
     */
    private void setContent(){
        imagePath = new String[4];
        Arrays.fill(deleteimage,false);
        searchedcompany = false;
        images = new ArrayList<>();
        // Each missing image becomes an empty string rather than being skipped. This keeps the
        // list at exactly three entries, so list index and slot index stay the same.
        if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image1)) {
            images.add(GlobalApplication.account.profile.vcard_image1);
        } else {
            images.add("");
        }
        if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image2)) {
            images.add(GlobalApplication.account.profile.vcard_image2);
        } else {
            images.add("");
        }
        if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image3)) {
            images.add(GlobalApplication.account.profile.vcard_image3);
        } else {
            images.add("");
        }
        images.size();

        // Restores the smart-card template that the save handler last stored under the same
        // preference key.
        adapter.setSmartCardImage(PreferenceHelper.getInt(getApplicationContext(),
                "smart_card_index"));
        adapter.setItems(images);
        adapter.notifyDataSetChanged();
    }
    /**
     * Mirrors one EditText into the smart-card preview on every edit, using the key that matches
     * the view's id.
     */
    private void setOnTextChangeListener(EditText view){
        view.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                Log.i(TAG,"afterTextChanged, view.getID : "+view.getId());
                // Dispatches on the id of the view the watcher was attached to, so one watcher
                // class serves all ten fields.
                switch (view.getId()){
                    case R.id.ed_email:
                        adapter.changeSmartCardValue("email",view.getText().toString());
                        break;
                    case R.id.ed_company:
                        adapter.changeSmartCardValue("company",view.getText().toString());
                        break;
                    case R.id.ed_part:
                        adapter.changeSmartCardValue("part",view.getText().toString());
                        break;
                    case R.id.ed_level:
                        adapter.changeSmartCardValue("level",view.getText().toString());
                        break;
                    case R.id.ed_name:
                        adapter.changeSmartCardValue("name",view.getText().toString());
                        break;
                    case R.id.ed_address:
                        adapter.changeSmartCardValue("address",view.getText().toString());
                        break;
                    case R.id.ed_phone:
                        // The phone field is sent under the key "hp", the same key the recognizer
                        // and the profile use for a mobile number.
                        adapter.changeSmartCardValue("hp",view.getText().toString());
                        break;
                    case R.id.ed_tel:
                        adapter.changeSmartCardValue("tel",view.getText().toString());
                        break;
                    case R.id.ed_fax:
                        adapter.changeSmartCardValue("fax",view.getText().toString());
                        break;
                    // The website field only drives this preview; neither checkchange nor the save
                    // handler reads edWebsite.
                    case R.id.ed_website:
                        adapter.changeSmartCardValue("website",view.getText().toString());
                        break;
                    default:
                        break;
                }
            }
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
    }
    /**
     * Builds the action dialog for a slot. Slot 2 gets a single smart-card choice, handled by
     * onSmartCardDialogItem through DialogItemSelectHandler. Every other slot gets camera, gallery
     * and delete choices, handled by onImageDialogItem through DialogItemClickHandler.
     */
    private void showaddimgDialog(int position) {
        ArrayList<String> listItems;
        DialogItem3 dialogItem;
        if(position == 2){
            DialogCustom3 dialog;

            listItems = new ArrayList<>(Arrays.asList("스마트 명함 선택하기"
            ));

            dialogItem = new DialogItem3("스마트명함 변경", "", "", "", "닫기", "", listItems);
            dialog = new DialogCustom3(this, dialogItem);
            dialog.setOnListItemClickListener(new DialogItemSelectHandler(this,position,dialog));

            return;
        }

        listItems = new ArrayList<>(Arrays.asList("명함 앞면 이미지 변경",
                "명함 뒷면 이미지 변경", "추가페이지 변경", "프로필 이미지 변경"
        ));

        ArrayList<String> listItems2 = new ArrayList<>(Arrays.asList(
                "카메라로 촬영", "사진첩에서 가져오기", "현재 이미지 삭제"
        ));
        DialogCustom3 dialog;

        // The dialog title is picked from listItems by the slot number, so only positions 0 to 3
        // are valid here.
        dialogItem = new DialogItem3(listItems.get(position), "", "", "", "닫기", "", listItems2);
        dialog = new DialogCustom3(this, dialogItem);
        dialog.setOnListItemClickListener(new DialogItemClickHandler(this,position,dialog));
    }

    /**
     * Handles the smart-card dialog. Index 1 clears slot 2; any other index opens the template
     * picker, whose result arrives in onActivityResult under REQUEST_SMART_CARD. Returns null for
     * the Kotlin Unit the handler expects.
     */
    public Unit onSmartCardDialogItem(
            int position,
            DialogCustom3 dialog,
            View view,
            Integer
            which) {
        // Recorded before anything starts, so that the later activity result knows which slot it
        // belongs to.
        this.selectedPosition = position;
        if(which == 1){
            deleteImage(2);
        } else{
            // 스마트명함 선택
            Intent _intent = new Intent(this, SmartCardSelectActivity.class);
            startActivityForResult(_intent, REQUEST_SMART_CARD);
        }
        dialog.dismiss();
        return null;
    }

    /**
     * Handles the camera, gallery and delete choices for a slot (which = 0, 1 and 2). Slots 0 and
     * 1 use the recognizer's own intents, so their results are processed and can fill the text
     * fields. Slots 2 and 3 go through a crop screen instead.
     */
    public Unit onImageDialogItem(int position, DialogCustom3 dialog, View view, Integer which) {
        this.selectedPosition = position;
        // A delete falls through to the position checks below, but no switch handles which 2, so
        // no activity is started for it.
        if(which ==2){
            deleteImage(position);
        }
        if(position == 0||position == 1){
            switch (which) {
                case 0:
                    dialogintent = recognizer.getImageFromCameraIntent();
                    // 7712 and 7711 are not handled in this class; onActivityResult passes them to
                    // recognizer.filterResult.
                    startActivityForResult(dialogintent, 7712);
                    break;
                case 1:
                    dialogintent = recognizer.getImageFromGalleryIntent();
                    // No gallery request is started when the recognizer returns no gallery intent.
                    if (dialogintent != null) {
                        startActivityForResult(dialogintent, 7711);
                    }
                    break;
                default:
                    break;
            }
        } else if(position == 2||position == 3) {
            switch (which) {
                case 0:
                    dialogintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera is launched only when some app can handle ACTION_IMAGE_CAPTURE.
                    if (dialogintent.resolveActivity(getPackageManager()) != null) {
                        try {
                            // 비트맵 이미지를 파일로 저장하기 위해
                            File photoFile = null;
                            try {
                                // If the file cannot be created, photoFile stays null and the
                                // camera is never launched, with no message to the user.
                                photoFile = createImageFile();
                            } catch (IOException ex) {
                            }
                            if (photoFile != null) {

                                // The FileProvider authority has to match the provider declared
                                // for the app, or getUriForFile throws and the catch below shows a
                                // toast.
                                takeapictureuri = FileProvider.getUriForFile(this,
                                        "com.melrorio.nameq.provider",
                                        photoFile);

                                dialogintent.putExtra(MediaStore.EXTRA_OUTPUT,
                                        takeapictureuri);
                                // Request 302 leads to cropping takeapictureuri in
                                // onActivityResult.
                                startActivityForResult(dialogintent, 302);
                            }
                        } catch (Exception e) {
                            AppLogger.logException(e);
                            showToast("이미지를 불러올 수 없습니다.");
                        }
                    }
                    break;
                case 1:
                    dialogintent = new Intent(Intent.ACTION_PICK);
                    dialogintent.setType(MediaStore.Images.Media.CONTENT_TYPE);
                    // Request 303 leads to cropping the picked URI in onActivityResult.
                    startActivityForResult(dialogintent, 303);
                    break;
                default:
                    break;
            }

        }

        dialog.dismiss();
        return null;
    }

    /**
     * Returns true for an empty array as well, because the loop never runs.
     */
    Boolean areAllFalse(boolean[] array) {
        for (boolean b : array) if (b) return false;
        return true;
    }



    /**
     * Returns true as soon as one of nine text fields differs from the stored profile. Text is
     * compared untrimmed, so a trailing space counts as a change, and a null stored value never
     * equals the field text, so it counts as a change too. Website and images are not compared
     * here.
     */
    boolean checkchange(){
        if(!binding.edName.getText().toString().equals(GlobalApplication.account.profile.name)) {
            return true;
        }else if(!binding.edLevel.getText().toString().equals(GlobalApplication.account.profile.level)) {
            return true;
        }else if(!binding.edPart.getText().toString().equals(GlobalApplication.account.profile.part)) {
            return true;
        }else if(!binding.edCompany.getText().toString().equals(GlobalApplication.account.profile.company)) {
            return true;
        }else if(!binding.edPhone.getText().toString().equals(GlobalApplication.account.profile.hp)) {
            return true;
        }else if(!binding.edEmail.getText().toString().equals(GlobalApplication.account.profile.email)) {
            return true;
        }else if(!binding.edTel.getText().toString().equals(GlobalApplication.account.profile.tel)) {
            return true;
        }else if(!binding.edFax.getText().toString().equals(GlobalApplication.account.profile.fax)) {
            return true;
        }else if(!binding.edAddress.getText().toString().equals(GlobalApplication.account.profile.address)) {
            return true;
        }

    return false;
    }
    /**
     * One-time setup; the viewModel check keeps the view model, adapter, pager and recognizer from
     * being built twice. The text watchers below are added outside that check, so each call adds
     * another set.
     */
    void init(){
        if(viewModel == null){
            Arrays.fill(deleteimage,false);
            UserRepository repository = UserRepository.getSharedInstance();
            ProfileViewModel2.Factory factory = new ProfileViewModel2.Factory(repository);
            viewModel = new ViewModelProvider(this, factory).get(ProfileViewModel2.class);

            // The title bar's option button reloads the stored profile and throws away any unsaved
            // edits.
            binding.titleBar.setOnOptionButtonClickListener(view -> reloaddata());

            binding.titleBar.setOnBackButtonClickListener(view -> onBackPressed());

            // Fields are filled before the watchers at the end of init are attached, so this first
            // fill does not reach the smart-card preview.
            profiledataload();


            ArrayList<String> items = new ArrayList<>(Arrays.asList("명함 앞면", "명함 뒷면", "스마트명함"));
            adapter = new CardImageAdapter3(this,this,items);
            // 20dp 만큼 마진 적용
            final float density = getResources().getDisplayMetrics().density;
            // For example, at density 3.0 this is 60 px of side padding and a 30 px page margin.
            // With clipToPadding off, the neighbouring pages show inside that padding.
            final int pageMarginPx = (int) (20 * density);
            binding.viewPager.setClipToPadding(false);
            binding.viewPager.setPadding(pageMarginPx, 0, pageMarginPx, 0);
            binding.viewPager.setPageMargin(pageMarginPx / 2);

            binding.viewPager.setAdapter(adapter);

            binding.indicator.setViewPager(binding.viewPager);
            // card recognizer
            recognizer = new CardRecognizer(this) {
                @Override
                public void onRecognize(int result, HashMap<String, String> data) {
                    // 0 means recognition succeeded and -2 means the image could not be decoded;
                    // any other code gets the generic failure toast.
                    if (result == 0) {
                        try {
                            // Only the front of the card (slot 0) fills the text fields; a
                            // recognized back image changes only the slot's image.
                            if (selectedPosition == 0) {
                                String company = "";
                                if (data.containsKey("company")) {
                                    // Spaces are stripped from every value except part and
                                    // address, which keep their internal spaces.
                                    company = data.get("company").replace(" ","");
                                }
                                String part = "";
                                if (data.containsKey("part")) {
                                    part = data.get("part");
                                }
                                String level = "";
                                if (data.containsKey("level")) {
                                    level = data.get("level").replace(" ","");
                                }
                                String name = "";
                                if (data.containsKey("name")) {
                                    name = data.get("name").replace(" ","");
                                }
                                String address = "";
                                if (data.containsKey("address")) {
                                    address = data.get("address");
                                }
                                String email = "";
                                if (data.containsKey("email")) {
                                    email = data.get("email").replace(" ","");
                                }
                                String website = "";
                                if (data.containsKey("website")) {
                                    website = data.get("website").replace(" ","");
                                }
                                String mobile_number = "";
                                if (data.containsKey("hp")) {
                                    mobile_number = data.get("hp").replace(" ","");
                                }
                                String company_phone = "";
                                if (data.containsKey("tel")) {
                                    company_phone = data.get("tel").replace(" ","");
                                }
                                String company_fax = "";
                                if (data.containsKey("fax")) {
                                    company_fax = data.get("fax").replace(" ","");
                                }
                                AppLogger.logDebug(TAG, "classified - %s",
                                        String.format("소속명 : %s\n", company) +
                                                String.format("부서명 : %s\n", part) +
                                                String.format("직급 : %s\n", level) +
                                                String.format("이름 : %s\n", name) +
                                                String.format("주소 : %s\n", address) +
                                                String.format("이메일 : %s\n", email) +
                                                String.format("홈페이지 : %s\n", website) +
                                                String.format("휴대폰 : %s\n", mobile_number) +
                                                String.format("유선전화 : %s\n", company_phone) +
                                                String.format("팩스번호 : %s\n", company_fax));

                                // A field is overwritten only when the recognizer found a value,
                                // so fields it missed keep what the user typed. The website is
                                // read but never written to a field.
                                if (StringUtils.hasValue(company)) {
                                    binding.edCompany.setText(company);
                                }
                                if (StringUtils.hasValue(part)) {
                                    binding.edPart.setText(part);
                                }
                                if (StringUtils.hasValue(level)) {
                                    binding.edLevel.setText(level);
                                }
                                if (StringUtils.hasValue(name)) {
                                    binding.edName.setText(name);
                                }
                                if (StringUtils.hasValue(address)) {
                                    binding.edAddress.setText(address);
                                }
                                if (StringUtils.hasValue(email)) {
                                    binding.edEmail.setText(email);
                                }
                                if (StringUtils.hasValue(mobile_number)) {
                                    binding.edPhone.setText(mobile_number);
                                }
                                if (StringUtils.hasValue(company_phone)) {
                                    binding.edTel.setText(company_phone);
                                }
                                if (StringUtils.hasValue(company_fax)) {
                                    binding.edFax.setText(company_fax);
                                }
                            }
                        } catch (Exception e) {
                            AppLogger.logException(e);
                            showToast("문자를 판독하는 중 오류가 발생하였습니다.\n다시 시도해주세요.");
                        }
                    } else if (result == -2) {
                        showToast("이미지 디코딩에 실패하였습니다.\n다시 시도해주세요.");
                    } else {
                        showToast("문자를 해독할 수 없습니다.\n다시 시도해주세요.");
                    }
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onImageProcessed(boolean result, String path) {
                    if (result) {
                        if (selectedPosition > -1) {
                            adapter.replaceItem(selectedPosition, path);
                            imagePath[selectedPosition] = path;
                        }
                    } else {
                        Log.d(TAG, "Result : " + result + " , path : " + path);
                    }
                }
            };
        }
        setOnTextChangeListener(binding.edName);
        setOnTextChangeListener(binding.edCompany);
        setOnTextChangeListener(binding.edPart);
        setOnTextChangeListener(binding.edLevel);
        setOnTextChangeListener(binding.edAddress);
        setOnTextChangeListener(binding.edTel);
        setOnTextChangeListener(binding.edPhone);
        setOnTextChangeListener(binding.edFax);
        setOnTextChangeListener(binding.edEmail);
        setOnTextChangeListener(binding.edWebsite);
    }
    /**
     * Wires the company search, the profile-photo button and the save button. Must run after init,
     * because these handlers use adapter and viewModel.
     */
    void initlistener(){

        binding.btnSearchCompany.setOnClickListener(view -> {
            Intent intent = new Intent(this, SearchCompanyInfoActivity.class);
            // Passes the trimmed company name and mode 1 to the search screen.
            intent.putExtra("company", binding.edCompany.getText().toString().trim());
            intent.putExtra("mode", 1);
            startActivityForResult(intent, REQUEST_SEARCH_COMPANY);
        });
        binding.btnProfileImage.setOnClickListener(view -> showaddimgDialog(3));
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving is blocked unless a company search has returned, or the trimmed field is
                // non-empty and equals the stored company. For example, stored "Acme" with the
                // field at "Acme " passes; a blank field or a stored null company blocks until a
                // search is done.
                if (!searchedcompany && (binding.edCompany.getText().toString().trim().equals("") || GlobalApplication.account.profile.company == null || !GlobalApplication.account.profile.company.trim().equals(binding.edCompany.getText().toString().trim()))) {
                    showToast("기업검색을 완료해주세요.");
                } else if (!StringUtils.isEmpty(binding.edName.getText().toString())){

                    // Stores the chosen template index so that setContent can restore it the next
                    // time the screen opens.
                    PreferenceHelper.putInt(getApplicationContext(),
                            "smart_card_index",
                            adapter.getSmartCardPosition());

                    // The smart card is re-rendered on every save. When a page is found this gives
                    // slot 2 a non-empty path, so slot 2 is uploaded every time.
                    imagePath[2] = getSmartCardImage();
                    if (imagePath[2] != null ){
                        smartImagePath = imagePath[2];
                    }
                    // Starts the countdown at 4, while each save makes five progresscheck calls:
                    // one for the profile, three for slots 0 to 2 and one for the photo. The calls
                    // take it 4, 3, 2, 1, 0, and the fifth call sees zero and finishes. Calls that
                    // skip a request count down at once; observed requests count down when they
                    // answer.
                    profileUploadProgress = imagePath.length;
                    try {
                        if(checkchange()) {
                            // Edits a clone, so the global profile stays as it was until the
                            // server's copy replaces it in progresscheck.
                            Account.Profile profile = GlobalApplication.account.profile.clone();
                            profile.name = binding.edName.getText().toString().trim();
                            profile.hp = Objects.requireNonNull(binding.edPhone.getText()).toString().trim();
                            profile.email = binding.edEmail.getText().toString().trim();
                            profile.company = binding.edCompany.getText().toString().trim();
                            profile.part = binding.edPart.getText().toString().trim();
                            profile.level = binding.edLevel.getText().toString().trim();
                            profile.tel = binding.edTel.getText().toString().trim();
                            profile.fax = binding.edFax.getText().toString().trim();
                            profile.address = binding.edAddress.getText().toString().trim();

                            // A company picked through the search fills cert_num from it and
                            // resets website, typeb, city, introduce, main_business and birthday
                            // to fixed values. Without one, only nulls are replaced with empty
                            // strings.
                            if (selectedCompany != null) {
                                profile.cert_num = selectedCompany.bz_ins_no;
                                profile.website = "";
                                profile.typeb = 2;
                                profile.city = 1;
                                profile.introduce = "";
                                profile.main_business = "";
                                profile.birthday = "";
                            }else {
                                profile.cert_num = profile.cert_num == null ? "" : profile.cert_num;
                                profile.website = profile.website == null ? "" : profile.website;
                                profile.introduce = profile.introduce == null ? "" : profile.introduce;
                                profile.main_business = profile.main_business == null ? "" : profile.main_business;
                                profile.birthday = profile.birthday != null ? profile.birthday : "";
                            }

                            viewModel.updateProfile(profile).observe(MyProfileEditActivity3.this, result -> {
                                progresscheck("프로필 수정");
                                updatestring = updatestring + "\n" + " 프로필 수정: " + result.msg;
                                if (result.result) {
                                        Log.d(TAG, "onClick: " + "프로필 수정" + result.msg);
                                }
                            });
                        } else {
                            progresscheck("프로필 수정사항 없음");
                        }

                        // Slots 0 to 2 each take exactly one branch: upload a new path, delete a
                        // removed image, or just count down.
                        for (int i = 0; i < 3; i++) {
                            LiveData<ApiResult> liveData;
                            if (StringUtils.hasValue(imagePath[i])) {
                                binding.progress.setVisibility(View.VISIBLE);
                                // Copied into a local variable because the lambda needs an
                                // effectively final index.
                                int i2 = i;
                                liveData = viewModel.updateImage(i, imagePath[i]);
                                liveData.observe(MyProfileEditActivity3.this, result -> {
                                    progresscheck("명함사진"+i2+"업로드");
                                    if (result.result) {
                                        Log.d(TAG, "onClick: " + "여기 분석해야함 " + result.result);
                                    }
                                    Log.d(TAG, "onClick: " + i2 + "번째 명함" + result.msg);
                                    updatestring = updatestring + "\n" + i2 + "번째 명함 저장: " + result.msg;
                                });
                            } else {
                                if (deleteimage[i]) {
                                    int i2 = i;
                                    liveData = viewModel.deleteImage(i);
                                    liveData.observe(MyProfileEditActivity3.this, result -> {
                                        progresscheck("명함사진"+i2+"삭제");
                                        Log.d(TAG, "onClick: " + i2 + "번째 명함" + result.msg);
                                        updatestring = updatestring + "\n" + i2 + "번째 명함 저장: " + result.msg;
                                    });
                                } else {
                                    progresscheck("명함사진 null");
                                    Log.d(TAG, "onClick: " + i + "번째 명함" + "=> null");
                                }
                            }
                        }
                    }catch (CloneNotSupportedException e){
                        e.printStackTrace();
                        // Returning here skips the photo step, so the countdown never reaches the
                        // fifth call.
                        return;
                    }
                    try {
                        // Slot 3 is the profile photo, which has its own upload call; its removal
                        // goes through deleteImage(3) of the view model.
                        if (StringUtils.hasValue(imagePath[3])) {
                            binding.progress.setVisibility(View.VISIBLE);
                            // upload profile
                            viewModel.updateProfileImage(imagePath[3]).observe(MyProfileEditActivity3.this, result -> {

                                progresscheck("프로필사진 업로드");
                                if (result.result) {
                                    Log.d(TAG, "onClick: " + result.result);
                                    Log.d(TAG, "onClick: " + "upload " + "프로필사진");
                                }
                                updatestring = updatestring + "\n" + " 프로필 이미지 저장: " + result.msg;
                            });
                        } else {
                            if (deleteimage[3]) {
                                int l = 3;
                                viewModel.deleteImage(l).observe(MyProfileEditActivity3.this, result -> {
                                    progresscheck("프로필"+l+"삭제");
                                    Log.d(TAG, "onClick: " + l + "프로필 삭제" + result.msg);
                                    updatestring = updatestring + "\n" + l + "프로필 삭제: " + result.msg;
                                });
                            } else {
                                progresscheck("프로필사진 없음");
                            }
                        }
                    } catch (Exception e) {
                        AppLogger.logException(e);
                        Log.e(TAG, "onActivityResult: error" + e, e);
                        updatestring = updatestring + "\n" + "프로필 이미지 저장:이미지가 없습니다.";
                    }
                }else{
                    showToast("성함은 필수작성 항목입니다.");
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_SMART_CARD && resultCode == RESULT_OK){
            int card_template = data.getIntExtra("card_template", -1);
            // A missing template extra (-1) is ignored, and a valid one applies only while the
            // pager shows page 2.
            if (card_template == -1) {
            } else{
                int selected = binding.viewPager.getCurrentItem();
                if(selected == 2) {
                    adapter.setSmartCardImage(card_template);
                }
            }
        }else {
            recognizer.filterResult(requestCode, resultCode, data);
            // Any return from the search screen sets this, including a cancelled one.
            if (requestCode == REQUEST_SEARCH_COMPANY) {
                searchedcompany = true;
            }


            if (resultCode == RESULT_OK && requestCode == REQUEST_SEARCH_COMPANY) {
                selectedCompany = (Company) data.getSerializableExtra("company");
                Log.d(TAG, "onActivityResult: company정보 가져오기");
                Log.d(TAG, "onActivityResult: " + selectedCompany.toString());
                // Lets the user choose whether the found company name and address replace the
                // typed ones; zs[0] and zs[1] follow the order of the two addItem calls.
                CheckableDialog dialog = new CheckableDialog.CheckableDialogBuilder(this)
                        .setTitle("자동입력")
                        .setSubtitle("입력")
                        .addItem(String.format("기업명 : %s", selectedCompany.cmp_nm))
                        .addItem(String.format("주소 : %s", selectedCompany.i_addr))
                        .build();
                dialog.setOnConfirmListener(zs -> {
                    if (zs[0]) {
                        binding.edCompany.setText(selectedCompany.cmp_nm);
                    }
                    if (zs[1]) {
                        binding.edAddress.setText(selectedCompany.i_addr);
                    }
                });
                dialog.show();
            }
            // Crops the camera photo that was written to takeapictureuri; the crop result comes
            // back as request 203.
            if (resultCode == RESULT_OK && requestCode == 302) {

                Log.d(TAG, "onActivityResult: " + takeapictureuri);
                try {
                    Log.d(TAG, "onActivityResult: " + takeapictureuri);

                    CropImage.activity(takeapictureuri).setCropMenuCropButtonTitle("확인")

                            .start(MyProfileEditActivity3.this);


                } catch (
                        NullPointerException e) {

                }

            }
            // Crops the image picked from the gallery.
            if (resultCode == RESULT_OK && requestCode == 303) {
                try {
                    Uri imageuri = data.getData();
                    Log.d(TAG, "onActivityResult: " + imageuri);
                    CropImage.activity(imageuri).setCropMenuCropButtonTitle("확인")

                            .start(MyProfileEditActivity3.this);

                } catch (

                        NullPointerException e) {

                }

            }
            // 203 is the request code CropImage uses for its result. Slot 2 shows the cropped URI
            // as a string but queues the file path for upload; slot 3 refreshes the round profile
            // view and the adapter's copy.
            if (resultCode == RESULT_OK && requestCode == 203) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                resultUri = result.getUri();
                if (selectedPosition == 2) {
                    adapter.replaceItem(selectedPosition, resultUri.toString());
                    imagePath[selectedPosition] = resultUri.getPath();
                } else if (selectedPosition == 3) {
                    Glide.with(this).load(resultUri)
                            .circleCrop().placeholder(R.drawable.img_main_profile_default).diskCacheStrategy(DiskCacheStrategy.DATA)
                            .into(binding.ivProfile);
                    imagePath[selectedPosition] = resultUri.getPath();
                    adapter.setProfile(resultUri);
                }
                // A new image cancels a delete requested earlier for the same slot.
                deleteimage[selectedPosition] = false;
                //선택되지 않도록 0보다 작은 값으로 초기화
                selectedPosition = -1;

            }

        }
    }
    @Override
    public void onBackPressed() {
        showdismissdialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_profile_edit3);
        binding.setLifecycleOwner(this);
        init();
        initlistener();
        setContent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (!smartImagePath.isEmpty()) {
                File f = new File(smartImagePath);
                if (f.exists())
                    f.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(int position) {
        showaddimgDialog(position);
    }

    /**
     * Copies the stored profile into the nine fields and loads photo1 as a round image, with the
     * default drawable shown as the placeholder.
     */
    void profiledataload(){
        binding.edName.setText(GlobalApplication.account.profile.name);
        binding.edLevel.setText(GlobalApplication.account.profile.level);
        binding.edPart.setText(GlobalApplication.account.profile.part);
        binding.edCompany.setText(GlobalApplication.account.profile.company);
        binding.edPhone.setText(GlobalApplication.account.profile.hp);
        binding.edEmail.setText(GlobalApplication.account.profile.email);
        binding.edTel.setText(GlobalApplication.account.profile.tel);
        binding.edFax.setText(GlobalApplication.account.profile.fax);
        binding.edAddress.setText(GlobalApplication.account.profile.address);

        Glide.with(this).load(GlobalApplication.account.profile.photo1).circleCrop().placeholder(R.drawable.img_main_profile_default).diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivProfile);
    }
    /**
     * Set by a successful company search and read by the save handler; it stays set until the
     * activity is recreated.
     */
    Company selectedCompany;
    /**
     * Counts down one save callback per call. When a call finds zero it shows the done toast and
     * hides the progress bar, then sets the counter to 100 so that later calls only count down
     * again. On the refreshed profile it replaces the global one, reloads the screen and finishes
     * with RESULT_OK.
     */
    void progresscheck(String a) {
        if (profileUploadProgress == 0) {
            Log.d(TAG, "프로그래스 모두 완료-> " + profileUploadProgress + a);
            showToast("저장완료");
            profileUploadProgress = 100;
            binding.progress.setVisibility(View.GONE);
            viewModel.getProfile(callback).observe(this,result -> {
                if (result.result) {
                    GlobalApplication.account.profile = (Account.Profile) result;
                    reloaddata();
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast("프로필을 불러올 수 없습니다.");
                }
                updatestring = "";
            });

        } else {
            profileUploadProgress -= 1;
        }
        Log.d(TAG, "progresscheck: profileUploadProgress-> " + profileUploadProgress + a);
    }

    /**
     * Refills the fields and resets the image slots from the global profile, discarding any
     * pending image edits.
     */
    void reloaddata(){
        profiledataload();
        setContent();
    }

    /**
     * Closes at once only when no slot has a new path, no text field has changed and no delete is
     * pending. Otherwise it asks first, and finishes only if the dialog was confirmed when it
     * closes.
     */
    void showdismissdialog(){
        if(StringUtils.isEmpty(imagePath[0]) && StringUtils.isEmpty(imagePath[1]) && StringUtils.isEmpty(imagePath[2]) && StringUtils.isEmpty(imagePath[3]) && !checkchange() && areAllFalse(deleteimage)) {
            Log.d(TAG, "showdismissdialog0: "+deleteimage[0]);
            Log.d(TAG, "showdismissdialog1: "+deleteimage[1]);
            Log.d(TAG, "showdismissdialog2: "+deleteimage[2]);
            Log.d(TAG, "showdismissdialog3: "+deleteimage[3]);
            finish();
        }
        else{
            MessageInputDialog dialog = new MessageInputDialog(this,new DialogItem("", "편집을 종료하시겠습니까?\n저장하지 않은 내용은 삭제됩니다.", "", "종료", "취소", null, ""));
            dialog.setOnDismissListener(dialog1 -> {
                if (dialog.isConfirmed())
                    finish();
            });
        }
    }
}
