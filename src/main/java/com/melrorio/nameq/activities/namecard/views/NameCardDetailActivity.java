/*
 * Shows one saved name card and lets the user edit, delete, grade and contact it. Each time the
 * screen resumes, it reads the card's type and uid from intent extras and observes the card
 * through NameCardViewModel. onCardLoaded stores the card in the nameCard field, and nearly every
 * click handler reads that field, so handlers assume a card has already arrived. Binding a card
 * also starts two requests whose JSON replies fill ownerUid/grade and partnerUid/closeness, and
 * updateGradeView redraws the badge from those fields. Edits are read back from the views in
 * onUpdateButtonClick and written to the local row only after the server reports success.
 */
package com.melrorio.nameq.activities.namecard.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.adapter.ArticlePagerAdapter;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.ContactUtils;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.base2.BaseActivity;
import com.melrorio.nameq.viewmodel.NameCardViewModel;
import com.melrorio.nameq.databinding.NameCardBinding2;
import com.melrorio.nameq.dialog.CheckableDialog;
import com.melrorio.nameq.dialog.CompanyListDialog;
import com.melrorio.nameq.dialog.ConfirmDialog;
import com.melrorio.nameq.dialog.GradeFriendlyDialog;
import com.melrorio.nameq.dialogs.CompanyInfoDialog;
import com.melrorio.nameq.models.database.NameCard;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.repository.NameCardRepository;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

import org.json.JSONObject;

public class NameCardDetailActivity extends BaseActivity {
    private static final String TAG = NameCardDetailActivity.class.getSimpleName();

    /**
     * Set in onCreate; every handler below assumes it is non-null.
     */
    NameCardBinding2 binding;
    NameCardViewModel viewModel;
    /**
     * Filled from the "name_card" extra in init or from each onCardLoaded emission, and stays null
     * until one of these runs.
     */
    NameCard nameCard;
    /**
     * Matched in onActivityResult so that only this request's Company result opens the auto-fill
     * dialog.
     */
    private final int companyRequestCode = 100;
    // Grade letter and closeness level shown in the circular badge
    String ownerUid = null, grade = "D", partnerUid = null, closeness = "4";

    /**
     * navigateWithNavApp checks indices 0 to 3 in this order, so an earlier installed entry wins
     * when several are present.
     */
    private String[] navigationPackages = {
            "com.skt.skaf.l001mtm091", // TMAP
            "com.skt.tmap.ku",         // TMAP
            "kt.navi",
            "com.lguplus.navi",
            "com.nhn.android.nmap"
    };

    /**
     * Having a launch intent stands in for "installed", so a package with no launcher activity
     * counts as absent.
     */
    private boolean isPackageInstalled(String packageName) {
        PackageManager packageManager = getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        return intent != null;
    }

    /**
     * A null emission closes the screen with an error toast. Any other emission replaces the field
     * and rebinds every view, so each later change to the observed card rebinds again.
     */
    private void onCardLoaded(NameCard nameCard) {
        if (nameCard == null) {
            showToast("잘못된 접근입니다.");
            finish();
            return;
        }
        this.nameCard = nameCard;
        bindNameCard(nameCard);
    }

    /**
     * The delete result itself is not checked. The screen closes once the card-count query emits,
     * whatever count it returns.
     */
    private void onDeleteResult(ApiResult result) {
        viewModel.countCards(nameCard).observe(this, this::closeActivity);
    }

    /**
     * Only a successful result shows the saved toast; a failure is silent here.
     */
    private void onUpdateResult(ApiResult result) {
        if (result.result) {
            showToast("수정되었습니다.");
        }
    }

    private void closeActivity(Integer result) {
        finish();
    }

    /**
     * The indexes follow the order of the items added in onActivityResult: 0 is the company name,
     * which goes to etTitle, and 1 is the address, which goes to etName.
     */
    private void applyCompanyInfo(Company company, boolean[] results) {
        if (results[0]) {
            binding.etTitle.setText(company.cmp_nm);
        }
        if (results[1]) {
            binding.etName.setText(company.i_addr);
        }
    }

    /**
     * Only the positive button starts the deletion; any other button does nothing here.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            viewModel.deleteCard(nameCard).observe(this, this::onDeleteResult);
        }
    }

    /**
     * The fields are updated before the requests are sent, so the badge shows the new values at
     * once. The request replies are only logged and never change state.
     */
    private void onGradeSelected(int result, String grade, String closeness) {
        if (result == DialogInterface.BUTTON_POSITIVE) {
            this.grade = grade;
            this.closeness = closeness;

            // ownerUid stays null unless onOwnerLoaded parsed a successful reply. In that case the
            // card is sent with the grade, and then with the closeness; otherwise the profile and
            // partnerUid are used.
            if (ownerUid == null) {
                viewModel.sendCardWithMessage(nameCard, grade).observe(this, r -> AppLogger.logDebug(TAG, r.msg));
            } else {
                viewModel.updateProfile(ownerUid, grade).observe(this, r -> AppLogger.logDebug(TAG, r.msg));
            }

            if (ownerUid == null) {
                viewModel.sendCard(nameCard, closeness).observe(this, r -> AppLogger.logDebug(TAG, r.msg));
            } else {
                viewModel.searchCards(partnerUid, closeness).observe(this, r -> AppLogger.logDebug(TAG, r.msg));
            }

            updateGradeView();
        }
    }

    /**
     * Only on success the local row is updated in place, and onUpdateResult shows the saved toast.
     */
    private void onSaveResult(NameCard nameCard, ApiResult api) {
        if (api.result) {
            NameCardRepository.getInstance(this).updateNameCardLocally(nameCard);
            onUpdateResult(api);
        }
    }

    /**
     * api.msg is parsed as JSON with "uid" and "closeness" keys. For example,
     * {"uid":"7","closeness":"2"} sets partnerUid to "7" and closeness to "2". If parsing fails,
     * the exception is logged and the badge is not redrawn, because updateGradeView sits inside
     * the try block.
     */
    private void onRelationLoaded(ApiResult api) {
        if (api.result) {
            try {
                if (api.result) {
                    JSONObject jsonObject = new JSONObject(api.msg);
                    partnerUid = jsonObject.getString("uid");
                    closeness = jsonObject.getString("closeness");
                }
                updateGradeView();
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
    }

    /**
     * Unlike onRelationLoaded, this handler redraws the badge even on failure or bad JSON, which
     * then shows whatever grade and closeness are already held, "D" and "4" at start.
     */
    private void onOwnerLoaded(ApiResult api) {
        try {
            if (api.result) {
                JSONObject jsonObject = new JSONObject(api.msg);
                ownerUid = jsonObject.getString("uid");
                grade = jsonObject.getString("mgrade");
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        updateGradeView();
    }

    /**
     * An intent carrying "name_card" takes precedence, and its type and uid are used. Otherwise
     * type defaults to 10 and uid to -1, so a missing uid always ends in the invalid-access path.
     */
    private void init() {
        int type, uid;
        if (getIntent().hasExtra("name_card")) {
            nameCard = getIntent().getParcelableExtra("name_card");
            type = nameCard.type;
            uid = nameCard.uid;
        } else {
            type = getIntent().getIntExtra("type", 10);
            uid = getIntent().getIntExtra("uid", -1);
        }

        // Type 10 hides the save button and disables the header option button, which is the other
        // route into onUpdateButtonClick.
        if (type == 10) {
            binding.btnSave.setVisibility(View.GONE);
            binding.header.setOptionButtonEnabled(false);
        }

        // finish() does not return from init, so the header listeners below are still attached on
        // the invalid path.
        if (uid == -1 || type == -1) {
            showToast("잘못된 접근입니다.");
            finish();
        } else {
            // The card order is set before observing, for the same type and uid pair.
            viewModel.setCardOrder(type, uid);
            viewModel.observeCard(type, uid).observe(this, this::onCardLoaded);
        }

        binding.header.setOnBackButtonClickListener((v) -> {
            finish();
        });

        binding.header.setOnOptionButtonClickListener((v) -> {
            onUpdateButtonClick(v);
        });
    }

    /**
     * The intent is first pinned to the Google Maps package. If that package cannot resolve it, a
     * new unpinned intent with the same geo URI lets any handler take it.
     */
    private void openMapApp(double latitude, double longitude) {
        Uri gmmIntentUri = Uri.parse(String.format("geo:%s, %s", latitude, longitude));

        Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
        mapIntent.setPackage("com.google.android.apps.maps");

        if (mapIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(mapIntent);
        } else {
            mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);
        }
    }

    private boolean navigateWithNavApp(double lat, double lng) {
        Uri gmmIntentUri;
        Intent mapIntent = null;
        if (isPackageInstalled(navigationPackages[0])) {
            gmmIntentUri = Uri.parse(String.format("tmap://route?goalx=%s&goaly=%s&goalname=%s", lng, lat, nameCard.company));
            mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage(navigationPackages[0]);
        } else if (isPackageInstalled(navigationPackages[1])) {
            gmmIntentUri = Uri.parse(String.format("tmap://route?goalx=%s&goaly=%s&goalname=%s", lng, lat, nameCard.company));
            mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage(navigationPackages[1]);
        } else if (isPackageInstalled(navigationPackages[2])) {
            gmmIntentUri = Uri.parse(String.format("geo:%s,%s?q=%s", lat, lng, nameCard.company));
            mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage(navigationPackages[2]);
        } else if (isPackageInstalled(navigationPackages[3])) {
            gmmIntentUri = Uri.parse(String.format("geo:%s,%s?q=%s", lat, lng, nameCard.company));
            mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setPackage(navigationPackages[3]);
        }

        if (mapIntent == null) {
            return false;
        }

        // NEW_TASK starts the navigation app in its own task.
        mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mapIntent);

        return true;
    }

    /**
     * The search starts from the current etTitle text, which may already hold user edits.
     */
    private void showCompanySearchDialog(String companyName) {
        CompanyListDialog dialog = new CompanyListDialog(this, companyName, new CompanyListDialog.CompanyListDialogListener() {
            @Override
            public void onDialogCreated(Dialog dialog) {

            }

            @Override
            public void onCompanySelected(Company company) {
                CompanyInfoDialog infoDialog = new CompanyInfoDialog(NameCardDetailActivity.this, company, (result, name, location) -> {
                    // Only a confirmed dialog applies changes, and empty name or location values
                    // leave the current text in place.
                    if (result) {
                        if (StringUtils.hasValue(name)) {
                            binding.etTitle.setText(name);
                        }

                        if (StringUtils.hasValue(location)) {
                            binding.etName.setText(location);
                        }

                        // A non-numeric cmp_cd makes Integer.valueOf throw. The exception is
                        // caught and logged, and certNum is then left unchanged because its
                        // assignment follows in the same try.
                        try {
                            if (StringUtils.hasValue(company.cmp_cd)) {
                                nameCard.cmpCd = Integer.valueOf(company.cmp_cd);
                            }
                            nameCard.certNum = company.bz_ins_no;
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }
                });
                infoDialog.show();
            }

            @Override
            public void onAddRequested() {

            }
        });
        dialog.show();
    }

    /**
     * An unknown grade keeps the previous circle color, but the text is still updated. The text
     * joins grade and closeness, so "A" and "2" show as "A2".
     */
    private void updateGradeView() {
        switch (grade) {
            case "A":
                binding.circularText.setCircleColor(R.color.red);
                break;
            case "B":
                binding.circularText.setCircleColor(R.color.colorAccentPastel);
                break;
            case "C":
                binding.circularText.setCircleColor(R.color.navy);
                break;
            case "D":
                binding.circularText.setCircleColor(R.color.gray);
                break;
            default:
                break;
        }
        binding.circularText.setText(String.format("%s%s", grade, closeness));
    }

    public void bindNameCard(NameCard nameCard) {
        // DiskCacheStrategy.DATA caches the downloaded source data, and the placeholder shows
        // until the photo loads or when it fails.
        Glide.with(this)
                .load(nameCard.photo)
                .centerCrop()
                .placeholder(R.drawable.img_main_profile_default)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.ivLogo);

        // One fragment is made per image index. If reading the image list throws, the error is
        // logged and the pager gets the fragments created so far, possibly none.
        ArrayList<NameCardFragment> fragments = new ArrayList<>();
        try {
            for (int i = 0; i < nameCard.getNameCardImages().size(); i++) {
                fragments.add(NameCardFragment.newInstance(i, NameCardFragment.MODE_FRIEND, nameCard));
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        ArticlePagerAdapter adapter = new ArticlePagerAdapter(getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(adapter);
        binding.pageIndicator.setViewPager(binding.viewPager);
        binding.pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Both requests fire on every bind and their replies arrive independently, so the badge
        // may be redrawn twice in either order.
        viewModel.updateCardType(nameCard).observe(this, this::onRelationLoaded);
        viewModel.syncCard(nameCard).observe(this, this::onOwnerLoaded);

        // Each view is written only when its value is non-empty, so an empty card field leaves the
        // view's earlier text in place. Name goes to tvSubtitle and etAddress, company to tvTitle
        // and etTitle, and level to tvName and etPhone. This mapping must mirror the reverse one
        // in onUpdateButtonClick, or saving would move values between fields.
        if (StringUtils.hasValue(nameCard.name)) {
            binding.tvSubtitle.setText(nameCard.name);
        }

        if (StringUtils.hasValue(nameCard.company)) {
            binding.tvTitle.setText(nameCard.company);
        }

        if (StringUtils.hasValue(nameCard.level)) {
            binding.tvName.setText(nameCard.level);
        }

        if (StringUtils.hasValue(nameCard.name)) {
            binding.etAddress.setText(nameCard.name);
        }

        if (StringUtils.hasValue(nameCard.hp)) {
            binding.etPosition.setText(nameCard.hp);
        }

        if (StringUtils.hasValue(nameCard.email)) {
            binding.etEmail.setText(nameCard.email);
        }

        if (StringUtils.hasValue(nameCard.company)) {
            binding.etTitle.setText(nameCard.company);
        }

        if (StringUtils.hasValue(nameCard.part)) {
            binding.etMemo.setText(nameCard.part);
        }

        if (StringUtils.hasValue(nameCard.level)) {
            binding.etPhone.setText(nameCard.level);
        }

        if (StringUtils.hasValue(nameCard.tel)) {
            binding.etWebsite.setText(nameCard.tel);
        }

        if (StringUtils.hasValue(nameCard.fax)) {
            binding.etCompany.setText(nameCard.fax);
        }

        if (StringUtils.hasValue(nameCard.address)) {
            binding.etName.setText(nameCard.address);
        }

        // The progress bar is hidden only here, after a non-null card is bound.
        binding.progressBar.hide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == companyRequestCode && resultCode == RESULT_OK) {
            // The dialog's item order fixes the indexes that applyCompanyInfo reads.
            Company company = (Company) data.getSerializableExtra("company");
            CheckableDialog dialog = new CheckableDialog.CheckableDialogBuilder(this)
                    .setTitle("자동입력")
                    .setSubtitle("입력")
                    .addItem(String.format("기업명 : %s", company.cmp_nm))
                    .addItem(String.format("주소 : %s", company.i_addr))
                    .build();
            dialog.setOnConfirmListener((checked) -> applyCompanyInfo(company, checked));
            dialog.show();
        }
    }

    public void onCompanyButtonClick(View view) {
        showCompanySearchDialog(binding.etTitle.getText().toString());
    }

    public void onCompanyInfoButtonClick(View view) {
        Intent intent = new Intent(this, SearchCompanyInfoActivity.class);
        // cmp_cd is passed only when positive, so zero or below means no known company code; the
        // company name is always passed.
        if (nameCard.cmpCd > 0) {
            intent.putExtra("cmp_cd", nameCard.cmpCd);
        }
        intent.putExtra("company", nameCard.company);
        startActivityNoAnimation(intent);
    }

    public void onContactButtonClick(View view) {
        // The toast appears only when addContact reports success.
        if (ContactUtils.addContact(this, nameCard.name, nameCard.hp, nameCard.tel, nameCard.fax,
                nameCard.email, nameCard.company, nameCard.level, nameCard.address, nameCard.website)) {
            showToast(String.format("%s님을 주소록에 추가하였습니다.", nameCard.name));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding.setItem(this) lets the layout call this activity's click handlers.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_name_card);
        binding.setLifecycleOwner(this);
        binding.setItem(this);

        // Only the view model is built here. Card loading waits for onResume, so the view model
        // already exists when init runs.
        NameCardRepository repository = NameCardRepository.getInstance(this);
        NameCardViewModel.Factory factory = new NameCardViewModel.Factory(this, repository);
        viewModel = new ViewModelProvider(this, factory).get(NameCardViewModel.class);
    }

    public void onDeleteButtonClick(View button) {
        ConfirmDialog confirmDialog = new ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle("삭제")
                .setMessage(String.format("%s 님의 명함을 삭제하시겠습니까?", nameCard.name))
                .setPositiveText("삭제")
                .setNegativeText("취소")
                .build();
        confirmDialog.setOnButtonClickListener(this::onDeleteConfirmed);
        confirmDialog.show();
    }

    public void onGradeButtonClick(View view) {
        // The dialog opens with the current grade and closeness, and onGradeSelected receives the
        // chosen values.
        GradeFriendlyDialog dialog = new GradeFriendlyDialog(this, grade, closeness);
        dialog.setResultListener(this::onGradeSelected);
        dialog.show();
    }

    public void onMailButtonClick(View view) {
        if (StringUtils.hasValue(nameCard.email)) {
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            // The second setType replaces the first, so the intent goes out as message/rfc822
            // through a chooser.
            emailIntent.setType("plain/text");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{nameCard.email});
            emailIntent.setType("message/rfc822");
            startActivity(Intent.createChooser(emailIntent, "Email Choose"));
        } else {
            showToast("이메일 주소가 존재하지 않습니다.");
        }
    }

    public void onMapButtonClick(View view) {
        // Stored coordinates are used only when both are positive; otherwise the address is
        // geocoded. Geocoded coordinates are written back into nameCard, so later map or
        // navigation clicks skip geocoding until the card is rebound.
        if (nameCard.latitude > 0 && nameCard.longitude > 0) {
            double lat = nameCard.latitude;
            double lng = nameCard.longitude;
            openMapApp(lat, lng);
        } else if (StringUtils.hasValue(nameCard.address)) {
            Address address = viewModel.geocodeAddress(nameCard.address);
            if (address != null) {
                nameCard.latitude = address.getLatitude();
                nameCard.longitude = address.getLongitude();
                openMapApp(nameCard.latitude, nameCard.longitude);
            } else {
                showToast("지역 정보를 확인할 수 없습니다.");
            }
        } else {
            showToast("지역 정보를 확인할 수 없습니다.");
        }
    }

    public void onMemoButtonClick(View v) {
        Intent intent = new Intent(this, MemoListActivity.class);
        intent.putExtra("name_card", (Parcelable) nameCard);
        startActivity(intent);
    }

    public void onNavigationButtonClick(View button) {
        // Coordinates are resolved as in onMapButtonClick. The generic geo intent is started only
        // when navigateWithNavApp finds none of its apps.
        if (nameCard.latitude > 0 && nameCard.longitude > 0) {
            double lat = nameCard.latitude;
            double lng = nameCard.longitude;
            if (navigateWithNavApp(lat, lng)) {
                return;
            } else {
                // Fall back to a generic geo intent
                Uri navigationIntentUri = Uri.parse(String.format("geo:%s,%s?q=%s", nameCard.latitude, nameCard.longitude, nameCard.company));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
                startActivity(mapIntent);
            }
        } else if (StringUtils.hasValue(nameCard.address)) {
            Address address = viewModel.geocodeAddress(nameCard.address);
            if (address != null) {
                nameCard.latitude = address.getLatitude();
                nameCard.longitude = address.getLongitude();
                if (navigateWithNavApp(nameCard.latitude, nameCard.longitude)) {
                    return;
                } else {
                    // Fall back to a generic geo intent
                    Uri navigationIntentUri = Uri.parse(String.format("geo:%s,%s?q=%s", nameCard.latitude, nameCard.longitude, nameCard.company));
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, navigationIntentUri);
                    startActivity(mapIntent);
                }
            } else {
                showToast("지역 정보를 확인할 수 없습니다.");
            }
        } else {
            showToast("지역 정보를 확인할 수 없습니다.");
        }
    }

    public void onNearCompanyButtonClick(View button) {
        Intent intent = new Intent(this, GoogleMapActivity.class);
        intent.putExtra("name_card", (Parcelable) nameCard);
        // The mode extra is the only difference from onNearPeopleButtonClick.
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    public void onNearPeopleButtonClick(View button) {
        Intent intent = new Intent(this, GoogleMapActivity.class);
        intent.putExtra("name_card", (Parcelable) nameCard);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    public void onPhoneButtonClick(View view) {
        if (StringUtils.hasValue(nameCard.hp)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", nameCard.hp)));
            startActivity(intent);
        } else {
            showToast("휴대폰 번호가 존재하지 않습니다.");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The card is reloaded and rebound on every resume, for example after returning from
        // MemoListActivity or SearchCompanyInfoActivity.
        init();
    }

    public void onSMSButtonClick(View button) {
        if (StringUtils.hasValue(nameCard.hp)) {
            Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.format("sms:%s", nameCard.hp)));
            startActivity(sendIntent);
        } else {
            showToast("휴대폰 번호가 존재하지 않습니다.");
        }
    }

    public void onTelButtonClick(View v) {
        if (StringUtils.hasValue(nameCard.tel)) {
            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", nameCard.tel)));
            startActivity(intent1);
        } else {
            showToast("유선전화 번호가 존재하지 않습니다.");
        }
    }

    public void onUpdateButtonClick(View button) {
        // item is the same object as nameCard, so its fields change before the server replies. On
        // failure the in-memory card keeps the edits, but the local row is not updated.
        NameCard item = nameCard;
        item.name = binding.etAddress.getText().toString();
        item.company = binding.etTitle.getText().toString();
        item.part = binding.etMemo.getText().toString();
        item.level = binding.etPhone.getText().toString();
        item.hp = binding.etPosition.getText().toString();
        item.tel = binding.etWebsite.getText().toString();
        item.email = binding.etEmail.getText().toString();
        item.fax = binding.etCompany.getText().toString();
        item.address = binding.etName.getText().toString();

        // item is captured so that onSaveResult writes exactly the edited object to the local row.
        viewModel.updateCard(item).observe(this, api -> onSaveResult(item, api));
    }
}
