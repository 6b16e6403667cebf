/*
 * Captures a business-card photo from the camera or gallery, runs it through CardRecognizer, fills
 * the form from the recognized fields, and saves the card once a company search has been started.
 * Control runs from onCreate, which checks permissions, to init and restartCapture, which launch
 * the camera or gallery; onActivityResult hands each result to the recognizer, whose callbacks
 * update the image and the form. Saving runs saveCard, then viewModel.saveCard, then
 * onCardUploaded, which saves a memo (reported through onCardStored), requests card detail, may
 * remove shared cards and may offer to update a matching phone contact. companyCode, businessNo
 * and companySearched are shared state: searchCompany sets them and restartCapture clears them.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity;
import com.melrorio.nameq.card.CardRecognizer;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.AppUtils;
import com.melrorio.nameq.common.PreferenceHelper;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.AddNameCardBinding;
import com.melrorio.nameq.dialog.CompanyListDialog;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialogs.CompanyInfoDialog;
import com.melrorio.nameq.models.Contact;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.DefaultHeader;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.objects.api.Memo;
import com.melrorio.nameq.repository.CardMemoRepository;
import com.melrorio.nameq.repository.NameCardRepository;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.viewmodel.ContactViewModel;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

public class AddNameCardActivity extends BaseActivity {
    private static final String logTag = AddNameCardActivity.class.getSimpleName();

    /**
     * Created in onCreate before any permission check, so saving and contact lookups can use it on
     * every path.
     */
    private ContactViewModel viewModel;
    private AddNameCardBinding binding;
    /**
     * Null until init() runs. init() runs only after the camera and contact permissions are
     * granted, and onActivityResult and restartCapture rely on it being set by then.
     */
    private CardRecognizer imagePicker;

    /**
     * Request code for SelectFromSharedGroupActivity; onActivityResult matches it to read the
     * "selected" card list.
     */
    private final int contactRequestCode = 1001;
    /**
     * Requested together under request code 1000. onCreate checks only camera, READ_CONTACTS and
     * WRITE_CONTACTS, and onRequestPermissionsResult ignores the storage results in the same way.
     */
    private final String[] permissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.READ_CONTACTS
    };
    /**
     * Path of the processed image from onImageProcessed; saveCard stores it as image1, and
     * onBackButtonClick deletes the file.
     */
    private String imagePath;
    /**
     * From the "isContinue" extra; when true, backing out skips setting RESULT_CANCELED.
     */
    private boolean isContinue = false;
    /**
     * From the "isGallery" extra; it chooses the gallery picker over the camera in restartCapture
     * and sets the header option label.
     */
    private boolean fromGallery = false;
    /**
     * Never read or written anywhere else in this class.
     */
    private boolean isSaveAllowed = false;
    /**
     * Gate for saveCard. searchCompany sets it as soon as the search dialog opens, and
     * restartCapture clears it when it resets the form.
     */
    private boolean companySearched = false;

    /**
     * Set to the selected company's cmp_cd in searchCompany. saveCard parses it into cmpCd only
     * when it is non-empty, and loadCardDetail passes it on.
     */
    private String companyCode = "";
    /**
     * Set to the selected company's bz_ins_no; saveCard saves it as certNum even when it is still
     * empty.
     */
    private String businessNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_name_card);
        binding.setLifecycleOwner(this);
        binding.setActivity(this);
        // The factory supplies both repositories, so the provider builds the ContactViewModel with
        // them and keeps one instance per activity.
        viewModel = new ViewModelProvider(
                this,
                new ContactViewModel.Factory(
                        NameCardRepository.getInstance(this),
                        CardMemoRepository.getInstance()
                )).get(ContactViewModel.class);

        Intent intent = this.getIntent();
        isContinue = intent != null && intent.getBooleanExtra("isContinue", false);
        fromGallery = intent != null && intent.getBooleanExtra("isGallery", false);

        int result_camera = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int result_read = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int result_write = androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
        // Storage permissions are left out of this check, so the camera can start without them. If
        // any of the three checked permissions is missing, init and the capture wait for
        // onRequestPermissionsResult.
        if (result_camera == PackageManager.PERMISSION_GRANTED &&
                result_read == PackageManager.PERMISSION_GRANTED &&
                result_write == PackageManager.PERMISSION_GRANTED) {
            init();
            restartCapture();
        } else {
            // Both branches request the same permissions; the rationale toast is shown only when
            // the system says a camera rationale is due.
            if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[0])) {
                Toast.makeText(this, "명함 촬영을 위해서는 카메라 및 주소록 권한이 필요합니다.", Toast.LENGTH_SHORT).show();
                androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 1000);
            } else {
                androidx.core.app.ActivityCompat.requestPermissions(this, permissions, 1000);
            }
        }
        // The header back button only finishes the screen. Unlike onBackButtonClick, it neither
        // sets a result nor deletes the captured image file.
        binding.header.setOnBackButtonClickListener(v -> finish());
        binding.header.setOnOptionButtonClickListener(this::onOptionButtonClick);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1000) {
            // Denying camera or contacts closes the screen, so init() never runs without them.
            // Storage results are not required, matching the check in onCreate.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED
                        && !Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[i])
                        && !Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                    Toast.makeText(this, "명함 촬영을 위한 카메라 권한이 없습니다.", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
            init();
            restartCapture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.logDebug(logTag, "Started onActivityResult() requestCode : %d, resultCode : %d, data : " + data, requestCode, resultCode);
        // Dereferenced without a null check, so this assumes init() has already created the
        // recognizer.
        final CardRecognizer picker = imagePicker;
        // a cancelled camera or gallery request closes the screen
        if ((requestCode != 7712 && requestCode != 7711) || resultCode == Activity.RESULT_OK) {
            // The shared-group list is read only when the picker did not consume the result and it
            // came back OK for contactRequestCode; saveCard then runs in share mode with that
            // list.
            if (!picker.filterResult(requestCode, resultCode, data) && resultCode == RESULT_OK
                    && requestCode == contactRequestCode) {
                ArrayList<NameCard> selectedList = data.getParcelableArrayListExtra("selected");
                saveCard(true, selectedList);
            }
        } else {
            Log.d(logTag, "REQUEST_CAMERA");
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bound through binding.setActivity; the card is saved with no share list.
     */
    public void onSaveNameCardButtonClick(View view) {
        saveCard(false, null);
    }

    public void onBackButtonClick(View view) {
        // finish() does not stop this method, so the image file below is still deleted after the
        // screen is asked to close.
        if (!isContinue) {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();

        if ( imagePath == null ) {
            return;
        }

        File imageFile = new File(imagePath);
        if (imageFile.exists() ) {
            imageFile.delete();
        }
    }

    public void onShareButtonClick(View view) {
        Intent contactIntent = new Intent(this, SelectFromSharedGroupActivity.class);
        startActivityForResult(contactIntent, contactRequestCode);
    }

    public void onSearchButtonClick(View view) {
        // The company field text loses its company suffix through AppUtils.stripCompanySuffix
        // before the search.
        String companyName = binding.titleEdit.getText().toString();
        String cn = AppUtils.stripCompanySuffix(companyName);
        searchCompany(cn);
    }

    private void init() {
        DefaultHeader header = binding.header;
        // The option button's label and action follow fromGallery, because onOptionButtonClick
        // calls restartCapture, which checks the same flag.
        header.setOptionButtonText(fromGallery ? "갤러리" : "재촬영");
        imagePicker = new CardRecognizer(this) {
            @Override
            public void onImageProcessed(boolean success, String result) {
                if (success) {
                    imagePath = result;
                    // Sized to the ImageView's current width and height and skipping Glide's
                    // memory cache. The picture is shown only on success, and the loading bar is
                    // hidden either way.
                    RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(AddNameCardActivity.this)
                            .load(imagePath)
                            .override(binding.photoImage.getWidth(), binding.photoImage.getHeight());
                    request.skipMemoryCache(true).into(binding.photoImage);
                } else {
                    AppLogger.logError(logTag, result);
                }

                binding.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onRecognize(int resultCode, HashMap<String, String> parsedFields) {
                String message;
                boolean _hasKey;
                // Java picks the case by its value, not by its order, so -2 still reaches its own
                // branch even though it comes after default. 0 fills the form, and any other code
                // shows the unreadable-text message and restarts the capture.
                switch (resultCode) {
                    case 0:
                        // 성공
                        String company = "";
                        String part = "";
                        String level = "";
                        String name = "";
                        String address = "";
                        String email = "";
                        String website = "";
                        String hp = "";
                        String tel = "";
                        String fax = "";

                        // Spaces are removed from every field except part and address, so "A B"
                        // becomes "AB" while an address keeps its spacing. If a present key maps
                        // to null, replace throws, and the catch below restarts the capture.
                        try {
                            _hasKey = parsedFields.containsKey("company");
                            if (_hasKey) {
                                company = parsedFields.get("company").replace(" ", "");
                            }
                            _hasKey = parsedFields.containsKey("part");
                            if (_hasKey) {
                                part = parsedFields.get("part");
                            }
                            _hasKey = parsedFields.containsKey("level");
                            if (_hasKey) {
                                level = parsedFields.get("level").replace(" ", "");
                            }
                            _hasKey = parsedFields.containsKey("name");
                            if (_hasKey) {
                                name = parsedFields.get("name").replace(" ", "");
                            }
                            _hasKey = parsedFields.containsKey("address");
                            if (_hasKey) {
                                address = parsedFields.get("address");
                            }
                            _hasKey = parsedFields.containsKey("email");
                            if (_hasKey) {
                                email = parsedFields.get("email").replace(" ", "");
                            }
                            _hasKey = parsedFields.containsKey("website");
                            if (_hasKey) {
                                website = parsedFields.get("website").replace(" ", "");
                            }
                            _hasKey = parsedFields.containsKey("hp");
                            if (_hasKey) {
                                hp = parsedFields.get("hp").replace(" ", "");
                            }
                            _hasKey = parsedFields.containsKey("tel");
                            if (_hasKey) {
                                tel = parsedFields.get("tel").replace(" ", "");
                            }
                            _hasKey = parsedFields.containsKey("fax");
                            if (_hasKey) {
                                fax = parsedFields.get("fax").replace(" ", "");
                            }
                            AppLogger.logDebug(logTag, "classified - %s",
                                    String.format("소속명 : %s\n", company)
                                            + String.format("부서명 : %s\n", part)
                                            + String.format("직급 : %s\n", level)
                                            + String.format("이름 : %s\n", name)
                                            + String.format("주소 : %s\n", address)
                                            + String.format("이메일 : %s\n", email)
                                            + String.format("홈페이지 : %s\n", website)
                                            + String.format("휴대폰 : %s\n", hp)
                                            + String.format("유선전화 : %s\n", tel)
                                            + String.format("팩스번호 : %s\n", fax)
                            );
                            // Each value goes into one fixed view: company into titleEdit, part
                            // into websiteEdit, level into faxEdit, name into addressEdit, address
                            // into companyEdit, hp into remarkEdit, tel into nameEdit and fax into
                            // phoneEdit. saveCard and saveMemo read them back from the same views.
                            // website is parsed but never placed in any view.
                            if (StringUtils.hasValue(company)) {
                                binding.titleEdit.setText(company);
                            }
                            if (StringUtils.hasValue(part)) {
                                binding.websiteEdit.setText(part);
                            }
                            if (StringUtils.hasValue(level)) {
                                binding.faxEdit.setText(level);
                            }
                            if (StringUtils.hasValue(name)) {
                                binding.addressEdit.setText(name);
                            }
                            if (StringUtils.hasValue(address)) {
                                binding.companyEdit.setText(address);
                            }
                            if (StringUtils.hasValue(email)) {
                                binding.emailEdit.setText(email);
                            }
                            if (StringUtils.hasValue(hp)) {
                                binding.remarkEdit.setText(hp);
                            }
                            if (StringUtils.hasValue(tel)) {
                                binding.nameEdit.setText(tel);
                            }
                            if (StringUtils.hasValue(fax)) {
                                binding.phoneEdit.setText(fax);
                            }
                        } catch (Exception e) {
                            AppLogger.logException(e);
                            showToast("문자를 판독하는 중 오류가 발생하였습니다.\n다시 시도해주세요.");
                            restartCapture();
                        }
                        break;
                    default:
                        // 문자 판독에 실패
                        message = "문자를 해독할 수 없습니다.\n다시 시도해주세요.";
                        showToast(message);
                        restartCapture();
                        break;
                    case -2:
                        // 이미지 디코딩에 실패
                        message = "이미지 디코딩에 실패하였습니다.\n다시 시도해주세요.";
                        showToast(message);
                        restartCapture();
                        break;
                }
                binding.loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable error) {
                binding.loadingBar.setVisibility(View.GONE);
                showToast(error.getMessage());
                AppLogger.logException(error);
            }
        };
    }

    private void onOptionButtonClick(View view) {
        restartCapture();
    }

    private void loadCardDetail(NameCard namecard) {
        // Observed only to log the message; uid must already hold the value set in onCardUploaded.
        viewModel.getCardDetail(namecard.uid, companyCode, businessNo)
                .observe(this, apiResult -> {
                    Log.d(logTag, apiResult.msg);
                });
    }

    /**
     * Called when the memo save completes. RESULT_OK is set even if the result failed. The screen
     * closes here only when auto_save is off; with auto_save on, onCardUploaded decides when to
     * close.
     */
    private void onCardStored(ApiResult apiResult) {
        if ( apiResult.result ) {
            showToast(apiResult.msg);
        }
        setResult(Activity.RESULT_OK);
        // "auto_save" defaults to true when the preference is unset.
        boolean autoSave = PreferenceHelper.getBooleanOrDefault(this, "auto_save", true);
        if (!autoSave) {
            finish();
        }
    }

    /**
     * Reports the outcome of the deleteCards call made for shared cards; only failure is shown to
     * the user.
     */
    private void onShareResult(ApiResult apiResult) {
        if (apiResult.result) {
            Log.d(logTag, "storeNameCard: " + apiResult.msg);
        } else {
            String message = "명함공유에 실패하였습니다.";
            showToast(message);
        }
    }

    private void onUpdateChoice(NameCard namecard, Contact candidate, DialogInterface d, int k) {
        // The positive case has no break, so it opens the share intent for the matched contact and
        // then falls into finish(). Either button therefore closes the screen, and any other
        // button does nothing.
        switch (k) {
            case DialogInterface.BUTTON_POSITIVE:
                Intent i = viewModel.createShareIntent(namecard.name, namecard.hp, namecard.tel, namecard.fax, namecard.email, namecard.company, namecard.level, namecard.address, candidate.getId(), this);
                startActivity(i);
            case DialogInterface.BUTTON_NEGATIVE:
                finish();
        }
    }

    private void onCardUploaded(NameCard namecard, boolean fromShare, ArrayList<NameCard> selectedList, ApiResult apiResult) {
        // Cast without a check, so the view model must deliver a ResultImageUpload for card saves.
        ApiResult.ResultImageUpload result = (ApiResult.ResultImageUpload) apiResult;
        Log.d(logTag, "storeNameCard>>>: " + apiResult.msg);
        // On success, the uid from the server is recorded first, because saveMemo, loadCardDetail
        // and deleteCards all use namecard.uid.
        if (apiResult.result) {
            namecard.uid = Integer.valueOf(result.getUid());
            saveMemo(namecard);
            loadCardDetail(namecard);
            // Shared cards are removed only when the card got a positive uid and the save came
            // from the shared-group picker.
            if (namecard.uid > 0 && fromShare) {
                Log.d(logTag, "회사= : "+namecard.uid);
                viewModel.deleteCards(namecard.uid, selectedList)
                        .observe(this, apiResult1 -> onShareResult(apiResult1));
            }
            boolean autoSave = PreferenceHelper.getBooleanOrDefault(this, "auto_save", true);
            // With auto_save on, a card without hp finishes at once. Otherwise hyphens are
            // stripped from hp before the contact search, so "12-34" is searched as "1234".
            if (autoSave) {
                String chkPhone = "";
                if (StringUtils.hasValue(namecard.hp)) {
                    chkPhone = namecard.hp.replace("-", "");
                    ArrayList<Contact> contacts = viewModel.loadContacts(this);
                    int itemIndex = viewModel.findContactIndex(contacts, chkPhone);
                    // A match opens a confirm dialog and returns early, leaving onUpdateChoice to
                    // close the screen. With no match, the card is registered as a new contact and
                    // the screen closes.
                    if (itemIndex != -1) {
                        Contact contact = contacts.get(itemIndex);
                        String message = contact.getTel() + " 번호로 저장되어있는 " + contact.getName() +
                                " 님이 \n이미 저장되어 있습니다.\n수정하시겠습니까?";
                        ConfirmDialog dialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                                .setTitle("수정 알림")
                                .setMessage(message)
                                .setNegativeButtonText("취소")
                                .setPositiveButtonText("수정")
                                .build();
                        dialog.setOnButtonClickListener((d, k) -> onUpdateChoice(namecard, contact, d, k));
                        dialog.show();
                        return;
                    }
                    viewModel.registerUser(namecard.name, namecard.hp, namecard.tel, namecard.fax, namecard.email, namecard.company, namecard.level, namecard.address);
                }
                finish();
            }
        } else {
            showToast(apiResult.msg);
        }
    }

    private void saveCard(boolean fromShare, ArrayList<NameCard> selectedList) {
        // Saving is refused until searchCompany has run at least once since the last reset.
        // Picking a company is not required, so companyCode may still be empty.
        if (companySearched) {
            NameCard namecard = new NameCard();
            // type 11 and city 1 are fixed values for every card saved here.
            namecard.type = 11;
            namecard.name = binding.addressEdit.getText().toString();
            namecard.company = binding.titleEdit.getText().toString();
            namecard.part = binding.websiteEdit.getText().toString();
            namecard.level = binding.faxEdit.getText().toString();
            namecard.hp = binding.remarkEdit.getText().toString();
            namecard.email = binding.emailEdit.getText().toString();
            namecard.tel = binding.nameEdit.getText().toString();
            namecard.fax = binding.phoneEdit.getText().toString();
            namecard.address = binding.companyEdit.getText().toString();
            namecard.city = 1;
            namecard.image1 = imagePath;
            // Seconds since the epoch, truncated; for example, 12,345 ms gives 12.
            Long ts = (System.currentTimeMillis() / 1000L);
            namecard.signDate = ts;
            if (StringUtils.hasValue(companyCode)) {
                namecard.cmpCd = Integer.valueOf(companyCode);
            }
            namecard.certNum = businessNo;
            // The LiveData is observed with this activity as owner, so onCardUploaded runs only
            // while the activity is active.
            viewModel.saveCard(namecard)
                    .observe(this, apiResult -> {
                        onCardUploaded(namecard, fromShare, selectedList, apiResult);
                    });
        } else {
            showToast("기업검색 후 저장 가능합니다.");
        }
    }

    private void launchGalleryPicker() {
        // If the recognizer returns no intent, nothing launches and the screen stays as it is.
        Intent galleryIntent = imagePicker.getImageFromGalleryIntent();
        if ( galleryIntent != null ) {
            startActivityForResult(galleryIntent, 7711);
        }
    }

    private void restartCapture() {
        // The form and company state are reset only when a photo is showing. On the first capture
        // nothing has been filled in yet, so the reset is skipped.
        if ( binding.photoImage.getDrawable() != null ) {
            com.bumptech.glide.Glide.with(this)
                    .clear(binding.photoImage);
            binding.titleEdit.setText("");
            binding.websiteEdit.setText("");
            binding.faxEdit.setText("");
            binding.addressEdit.setText("");
            binding.companyEdit.setText("");
            binding.emailEdit.setText("");
            binding.remarkEdit.setText("");
            binding.nameEdit.setText("");
            binding.phoneEdit.setText("");
            companyCode = "";
            businessNo = "";
            companySearched = false;
        }

        if (fromGallery) {
            launchGalleryPicker();
        } else {
            startCamera();
        }
    }

    /**
     * Fills the memo from the same form views as saveCard. The save result is passed to
     * onCardStored.
     */
    private void saveMemo(NameCard namecard) {
        CardMemoRepository repository = CardMemoRepository.getInstance();
        Memo memo = new Memo();
        Calendar calendar = new GregorianCalendar();
        memo.kind = "0";
        memo.name = binding.addressEdit.getText().toString();
        memo.company = binding.titleEdit.getText().toString();
        // Calendar.MONTH is zero-based, hence the +1. No field is zero-padded, so month index 0
        // prints as 1 and minute 5 prints as 5, not 05.
        memo.mettingDate = String.format("%d-%d-%d %d:%d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
        memo.updateDate = System.currentTimeMillis();
        memo.description = "명함을 촬영하였습니다.";
        // A fresh MutableLiveData is passed in and its returned LiveData is observed, so each save
        // gets its own observer.
        repository.requestSaveCardMemo2(new MutableLiveData<>(), namecard, memo)
                .observe(this, this::onCardStored);
    }

    @SuppressWarnings("deprecation")
    private void startCamera() {
        // The intent is used without a null check, unlike the gallery path. A cancelled result for
        // 7712 closes the screen in onActivityResult.
        Intent cameraIntent = imagePicker.getImageFromCameraIntent();
        startActivityForResult(cameraIntent, 7712);
    }

    private void searchCompany(String company) {
        // Set before the user picks anything, so closing the dialog still allows saving.
        companySearched = true;
        CompanyListDialog dialog = new CompanyListDialog(this, company, new CompanyListDialog.CompanyListDialogListener() {
            @Override
            public void onCompanySelected(Company company) {
                CompanyInfoDialog dialog = new CompanyInfoDialog(AddNameCardActivity.this, company,
                        (flag, companyName, address) -> {
                            if (flag) {
                                if (StringUtils.hasValue(companyName)) {
                                    binding.titleEdit.setText(companyName);
                                }
                                if (StringUtils.hasValue(address)) {
                                    binding.companyEdit.setText(address);
                                }
                                companyCode = company.cmp_cd;
                                businessNo = company.bz_ins_no;
                            }
                        });
                dialog.show();
            }

            @Override
            public void onAddRequested() {

            }

            @Override
            public void onDialogCreated(Dialog dialog) {

            }
        });

        dialog.show();
    }
}
