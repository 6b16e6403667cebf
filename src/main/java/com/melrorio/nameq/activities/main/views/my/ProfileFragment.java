/*
 * Shows and edits the signed-in user's profile, which lives in GlobalApplication.account.profile.
 * onCreateView inflates the binding and calls init, which observes a profile load; onProfileLoaded
 * stores the result globally and setContent copies it into the card image pager and the form
 * inputs. Card image slots open an options dialog: camera or gallery results go through the
 * CardRecognizer's filterResult and onImageProcessed, which replaces and uploads the image, while
 * delete goes through the ViewModel. onActivityResult also handles the company search, which sets
 * the company field read by onSaveClick, and the profile photo pick. onSaveClick sends an edited
 * clone of the profile and reloads it on success.
 */
package com.melrorio.nameq.activities.main.views.my;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.melrorio.nameq.R;
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity;
import com.melrorio.nameq.activities.namecard.views.NameCardImageActivity;
import com.melrorio.nameq.activities.setting.viewmodel.ProfileViewModel;
import com.melrorio.nameq.base2.BaseFragment;
import com.melrorio.nameq.card.CardRecognizer;
import com.melrorio.nameq.common.AppLogger;
import com.melrorio.nameq.common.BitmapUtils;
import com.melrorio.nameq.common.GlobalApplication;
import com.melrorio.nameq.common.StringUtils;
import com.melrorio.nameq.databinding.ProfileFormBinding2;
import com.melrorio.nameq.dialog.CheckableDialog;
import com.melrorio.nameq.dialog.ListDialog;
import com.melrorio.nameq.objects.Account;
import com.melrorio.nameq.objects.ApiResult;
import com.melrorio.nameq.objects.api.Company;
import com.melrorio.nameq.repository.UserRepository;
import com.melrorio.nameq.v3.mypage.CardImageAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ProfileFragment extends BaseFragment implements CardImageAdapter.CardImageActionListener {
	private static final String TAG = ProfileFragment.class.getSimpleName();
	private final int REQUEST_SEARCH_COMPANY = 100;
	private final int REQUEST_UNUSED = 200;
	private final int REQUEST_PICK_IMAGE = 201;

	private ProfileViewModel viewModel;

	private ProfileFormBinding2 binding;

	/**
	 * Handed to every getProfile call, so a reload after a save reuses this LiveData instead of
	 * adding a new observer.
	 */
	private MutableLiveData<ApiResult> profileResult = new MutableLiveData<>();

	private CardImageAdapter imageAdapter;
	/**
	 * Builds the camera and gallery intents for card images and receives the processed image path
	 * and any recognized card text.
	 */
	private CardRecognizer imagePicker;

	/**
	 * Filled only from a company search result; while non-null, onSaveClick takes the company
	 * branch and fills cert_num from its bz_ins_no.
	 */
	private Company company = null;

	// Card image slot waiting for a camera or gallery result, -1 when none
	private int selectedImagePosition = -1;

	public  ProfileFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = (ProfileFormBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
		binding.setViewModel(this);
		binding.setLifecycleOwner(this);
		init();
		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * On success the server copy is fetched again, so the global profile is replaced only by what
	 * the server returns.
	 */
	private void onProfileUpdated(ApiResult result) {
		if(result.result) {
			showToast("수정되었습니다.");
			viewModel.getProfile(profileResult);
		} else
			showToast(result.msg);
	}

	/**
	 * selection is the index picked in the dialog list: 0 camera, 1 gallery, 2 delete; any other
	 * index does nothing.
	 */
	private void onImageOptionSelected(int position, int selection) {
		// Request codes 7712 (camera) and 7711 (gallery) are handled by the recognizer's filterResult
		switch (selection)  {
			case 0: {
				// Stored before the activity starts, because the result arrives later in
				// onImageProcessed, which needs to know which pager item to replace.
				selectedImagePosition = position;
				Intent intent = imagePicker.getImageFromCameraIntent();
				startActivityForResult(intent, 7712);
				break;
			}
			case 1: {
				selectedImagePosition = position;
				Intent intent = imagePicker.getImageFromGalleryIntent();
				if (intent == null) return;
				startActivityForResult(intent, 7711);
				break;
			}
			case 2: {
				requestDeleteImage(position);
				break;
			}
		}
	}

	private void showImageOptionsDialog(int position) {
		String[] items = getResources().getStringArray(R.array.dialog_select_add_name_card_profile);
		ListDialog selectDialog = new ListDialog.Builder(getContext())
				.setItems(items)
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.build();
		// position is captured by the lambda, so the chosen option applies to the item that opened
		// the dialog.
		selectDialog.setListener(selection -> onImageOptionSelected(position, selection));
		selectDialog.show();
	}

	/**
	 * The ViewModel, adapter and recognizer are created only while viewModel is null. The pager
	 * and profile observer are bound on every onCreateView. The ViewModel is scoped to this fragment.
	 */
	private void init() {
		if(viewModel == null) {
			UserRepository repository = UserRepository.getSharedInstance();
			ProfileViewModel.ProfileViewModelFactory viewModelFactory = new ProfileViewModel.ProfileViewModelFactory(
					repository
			);
			viewModel =  new ViewModelProvider(this, viewModelFactory).get(ProfileViewModel.class);
			imageAdapter = new CardImageAdapter(getActivity(), this);

			// Anonymous subclass so its callbacks can reach the adapter, binding and
			// selectedImagePosition of this fragment.
			imagePicker = new CardRecognizer(getContext()) {
				@Override
				public void onImageProcessed(boolean imageProcessed, String message) {
					if (imageProcessed) {
						// -1 means no slot is waiting, so an image that arrives without a
						// preceding camera or gallery choice is ignored.
						if (selectedImagePosition > -1) {
							imageAdapter.replaceItem(selectedImagePosition, message);
							// message carries the saved image path on success; the pager position
							// is turned into a vcard_image slot before the upload.
							viewModel.updateImage(toImageSlot(selectedImagePosition), message).observe(getViewLifecycleOwner(), result -> showResultMessage(result));
							// Reset so a later result cannot overwrite the same slot; on failure
							// the value stays and only a log line is written.
							selectedImagePosition = -1;
						}
					}
					else
						Log.d(TAG, "Result : " + imageProcessed + " , path : " + message);
				}

				private void showResultMessage(ApiResult result) {
					showToast(result.msg);
				}

				@Override
				public void onRecognize(int status, HashMap<String, String> data) {
					switch(status) {
						case 0: {
							try {
								// Status 0 means text was read; each key is optional and falls
								// back to an empty string, and spaces are stripped from every
								// value except part and address.
								String cmp_nm =	data.containsKey("company") ? data.get("company").replace(" ", "") : "";
								String part =	data.containsKey("part") ? data.get("part") : "";
								String level =	data.containsKey("level") ? data.get("level").replace(" ", "") : "";
								String name =	data.containsKey("name") ? data.get("name").replace(" ", "") : "";
								String i_addr =	data.containsKey("address") ? data.get("address") : "";
								String email =	data.containsKey("email") ? data.get("email").replace(" ", "") : "";
								String web =		data.containsKey("website") ? data.get("website").replace(" ", "") : "";
								String hp =		data.containsKey("hp") ? data.get("hp").replace(" ", "") : "";
								String tel =		data.containsKey("tel") ? data.get("tel").replace(" ", "") : "";
								String fax =		data.containsKey("fax") ? data.get("fax").replace(" ", "") : "";

								AppLogger.logDebug(TAG, "classified - %s", ""
										+ String.format("소속명 : %s\n", cmp_nm)
										+ String.format("부서명 : %s\n", part)
										+ String.format("직급 : %s\n", level)
										+ String.format("이름 : %s\n", name)
										+ String.format("주소 : %s\n", i_addr)
										+ String.format("이메일 : %s\n", email)
										+ String.format("홈페이지 : %s\n", web)
										+ String.format("휴대폰 : %s\n", hp)
										+ String.format("유선전화 : %s\n", tel)
										+ String.format("팩스번호 : %s\n", fax));

								// Only values that pass hasValue overwrite an input, so fields the
								// card lacked keep what the user typed; the input each value goes
								// into matches the one setContent fills and onSaveClick reads, and
								// website is only logged.
								if (StringUtils.hasValue(cmp_nm))
									binding.emailInput.setText(cmp_nm);
								if (StringUtils.hasValue(part))
									binding.noteInput.setText(part);
								if (StringUtils.hasValue(level))
									binding.titleInput.setText(level);
								if (StringUtils.hasValue(name))
									binding.websiteInput.setText(name);
								if (StringUtils.hasValue(i_addr))
									binding.nameInput.setText(i_addr);
								if (StringUtils.hasValue(email))
									binding.addressInput.setText(email);
								if (StringUtils.hasValue(hp))
									binding.companyInput.setText(hp);
								if (StringUtils.hasValue(tel))
									binding.extraInput.setText(tel);
								if (StringUtils.hasValue(fax))
									binding.phoneInput.setText(fax);
							} catch (Exception e) {
								AppLogger.logException(e);
								showToast("문자를 판독하는 중 오류가 발생하였습니다.\n다시 시도해주세요.");
								break;
							}
							// Success leaves here; an exception instead shows a toast and breaks
							// out of the switch.
							return;
						}
						// -2 is reported as an image decoding failure; every other nonzero status
						// gets the generic could-not-read message.
						case -2:
							showToast("이미지 디코딩에 실패하였습니다.\n다시 시도해주세요.");
							break;
						default:
							showToast("문자를 해독할 수 없습니다.\n다시 시도해주세요.");
							break;
					}
				}

				@Override
				public void onError(Throwable e) {

				}
			};

		}
		// Done on every view creation because each onCreateView inflates a new binding, even when
		// the adapter is reused.
		binding.pager.setAdapter(imageAdapter);
		binding.pageIndicator.setViewPager(binding.pager);
		// Observed with the view's lifecycle owner, so the observer is dropped when this view is
		// destroyed and added again for the next one.
		viewModel.getProfile(profileResult).observe(getViewLifecycleOwner(), profile -> onProfileLoaded(profile));
	}

	/**
	 * Pager positions count only non-empty vcard_image fields, so they are mapped back to slot
	 * indexes 0 to 2. With images {"a", "", "b"} and position 1: slot 0 is non-empty, the count
	 * drops to 0; slot 1 is empty and skipped because the && stops before the decrement; slot 2
	 * matches, so 2 is returned.
	 */
	private int toImageSlot(int position) {
		String[] images = { GlobalApplication.account.profile.vcard_image1,
				GlobalApplication.account.profile.vcard_image2,
				GlobalApplication.account.profile.vcard_image3 };
		int remaining = position;
		for (int slot = 0; slot < images.length; slot++) {
			if (StringUtils.hasValue(images[slot]) && remaining-- == 0) return slot;
		}
		// When fewer non-empty images exist than the position, the position itself is used as the
		// slot.
		return position;
	}

	private void requestDeleteImage(int position) {
		viewModel.deleteImage(toImageSlot(position)).observe(getViewLifecycleOwner(), r -> onImageDeleted(position, r));
	}

	private void setContent() {
		// Collected in the order 1, 2, 3 with empty ones skipped; toImageSlot relies on this same
		// order.
		ArrayList<String> vcards = new ArrayList<>();
		if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image1))
			vcards.add(GlobalApplication.account.profile.vcard_image1);
		if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image2))
			vcards.add(GlobalApplication.account.profile.vcard_image2);
		if (StringUtils.hasValue(GlobalApplication.account.profile.vcard_image3))
			vcards.add(GlobalApplication.account.profile.vcard_image3);

		imageAdapter.setItems(vcards);
		imageAdapter.notifyDataSetChanged();

		// Loads photo1 cropped to a circle into the cover image, showing the default drawable
		// until it loads.
		Glide.with(this)
				.load(GlobalApplication.account.profile.photo1)
				.circleCrop()
				.placeholder(R.drawable.img_main_profile_default)
				.diskCacheStrategy(DiskCacheStrategy.DATA)
				.into(binding.coverImage);
		binding.thirdLabel.setText(GlobalApplication.account.profile.name);
		binding.companyLabel.setText(GlobalApplication.account.profile.company);
		binding.secondLabel.setText(GlobalApplication.account.profile.level);
		// Inputs are filled by these field pairs, which onRecognize, fillCompanyInfo and
		// onSaveClick use in the same way.
		binding.websiteInput.setText(GlobalApplication.account.profile.name);
		binding.companyInput.setText(GlobalApplication.account.profile.hp);
		binding.addressInput.setText(GlobalApplication.account.profile.email);
		binding.emailInput.setText(GlobalApplication.account.profile.company);
		binding.noteInput.setText(GlobalApplication.account.profile.part);
		binding.titleInput.setText(GlobalApplication.account.profile.level);
		binding.extraInput.setText(GlobalApplication.account.profile.tel);
		binding.phoneInput.setText(GlobalApplication.account.profile.fax);
		binding.nameInput.setText(GlobalApplication.account.profile.address);
	}

	/**
	 * Adapter positions map in order to the non-empty vcard_image fields. The local copy is cleared only after
	 * the server reports success.
	 */
	private void onImageDeleted(int position, ApiResult result) {
		if (result.result) {
			// The slot must be worked out while the field still holds its path; once it is
			// cleared, later positions map to different slots.
			int slot = toImageSlot(position);
			imageAdapter.removeItem(position);
			switch (slot) {
				case 0: GlobalApplication.account.profile.vcard_image1 = ""; break;
				case 1: GlobalApplication.account.profile.vcard_image2 = ""; break;
				case 2: GlobalApplication.account.profile.vcard_image3 = ""; break;
			}
		}
	}

	private void onProfileLoaded(ApiResult result) {
		if (result.result) {
			// A successful result is itself the profile object, and it is stored globally before
			// setContent reads from there.
			Account.Profile profile = (Account.Profile) result;
			GlobalApplication.account.profile = profile;
			setContent();
		}
	}

	/**
	 * itemsChecked follows the order the items were added to the dialog: index 0 the company name,
	 * index 1 the address.
	 */
	private void fillCompanyInfo(boolean[] itemsChecked) {
		if (itemsChecked[0])
			binding.emailInput.setText(company.cmp_nm);
		if (itemsChecked[1])
			binding.nameInput.setText(company.i_addr);
	}

	private void onProfileImageUpdated(String path, ApiResult result) {
		// The local photo path changes only on success, but the server message is shown in both
		// cases.
		if (result.result)
			GlobalApplication.account.profile.photo1 = path;
		showToast(result.msg);
	}

	public void onProfileImageButtonClick(View view) {
		// The viewer opens only when a profile photo exists.
		if (StringUtils.hasValue(GlobalApplication.account.profile.photo1)) {
			Intent intent = new Intent(getActivity(), NameCardImageActivity.class);
			intent.putExtra("url", GlobalApplication.account.profile.photo1);
			startActivity(intent);
		}
	}

	public void onPickImageClick(View view) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("vnd.android.cursor.dir/image");
		startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	public void onSearchCompanyClick(View view) {
		Intent intent = new Intent(getContext(), SearchCompanyInfoActivity.class);
		// The current company input is passed as the search term, with mode 1.
		intent.putExtra("company", binding.emailInput.getText().toString().trim());
		intent.putExtra("mode", 1);
		startActivityForResult(intent, REQUEST_SEARCH_COMPANY);
	}

	public void onSaveClick(View view) {
		try {
			// Edits go into a clone, so the global profile stays as loaded until the server copy
			// is fetched again after success.
			Account.Profile profile = (Account.Profile) GlobalApplication.account.profile.clone();
			profile.name = binding.websiteInput.getText().toString().trim();
			profile.hp = binding.companyInput.getText().toString().trim();
			profile.email = binding.addressInput.getText().toString().trim();
			profile.company = binding.emailInput.getText().toString().trim();
			profile.part = binding.noteInput.getText().toString().trim();
			profile.level = binding.titleInput.getText().toString().trim();
			profile.tel = binding.extraInput.getText().toString().trim();
			profile.fax = binding.phoneInput.getText().toString().trim();
			profile.address = binding.nameInput.getText().toString().trim();
			// When a company was chosen, its registration number is used, fixed values are set for
			// typeb and city, and the text fields below are cleared.
			if (company != null) {
				profile.cert_num = company.bz_ins_no;
				profile.website = "";
				profile.typeb = 2;
				profile.city = 1;
				profile.introduce = "";
				profile.main_business = "";
				profile.birthday = "";
			} else {
				// Without a company, existing values are kept and only nulls become empty strings.
				profile.cert_num = profile.cert_num == null ? "" : profile.cert_num;
				profile.website = profile.website == null ? "" : profile.website;
				profile.introduce = profile.introduce == null ? "" : profile.introduce;
				profile.main_business = profile.main_business == null ? "" : profile.main_business;
			}
			// Applied after both branches, so birthday is never null when sent.
			profile.birthday = profile.birthday == null ? "" : profile.birthday;
			// Observed with the fragment itself as lifecycle owner, not the view's.
			viewModel.updateProfile(profile).observe(this, result -> onProfileUpdated(result));
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The recognizer gets the first look; when it returns true the result belonged to its
		// camera or gallery request and nothing else runs.
		if (imagePicker.filterResult(requestCode, resultCode, data)) return;
		else if (requestCode == REQUEST_SEARCH_COMPANY && resultCode == Activity.RESULT_OK) {
			// The checkbox dialog lets the user choose which of the found company name and address
			// to copy into the form.
			company = (Company) data.getSerializableExtra("company");
			CheckableDialog dialog = new CheckableDialog.Builder(getActivity())
					.setTitle("자동입력")
					.setSubtitle("입력")
					.addItem(String.format("기업명 : %s", company.cmp_nm))
					.addItem(String.format("주소 : %s", company.i_addr))
					.build();
			dialog.setOnConfirmListener(itemsChecked -> fillCompanyInfo(itemsChecked));
			dialog.show();
		} else if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
			Bitmap bitmap = null;
			try {
				File imageFolder;
				// From Android Q on, the file goes in the app's own external Pictures folder, and
				// in the public Pictures folder before that; the current time in milliseconds
				// names the file.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
					imageFolder = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
				else
					imageFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".png");
				String path = imageFolder.getAbsolutePath();
				bitmap = BitmapUtils.loadBitmap(getContext().getContentResolver(), data.getData());
				// The picked image is saved to a local file first, and that file's path is what
				// gets uploaded and later stored as photo1.
				BitmapUtils.saveBitmap(path, bitmap);
				bitmap.recycle();

				viewModel.updateProfileImage(path).observe(this, result -> onProfileImageUpdated(path, result));
			} catch (Exception e) {
				AppLogger.logException(e);
				showToast("이미지를 불러올 수 없습니다.");
			} finally {
				// Also runs when loading or saving throws; the catch absorbs the failure when
				// bitmap is still null.
				try {
					bitmap.recycle();
				} catch (Exception e2) {
					// skip
				}
			}
		}
	}

	@Override
	public void onItemClick(int position) {
		Intent intent = new Intent(getActivity(), NameCardImageActivity.class);
		// The adapter item is the image URL or path shown in the full image viewer.
		intent.putExtra("url", imageAdapter.getItem(position));
		startActivity(intent);
	}

	@Override
	public void onAddButtonClick(int position) {
		// The add button and a long press both open the same options dialog for that position.
		showImageOptionsDialog(position);
	}

	@Override
	public void onItemLongClick(int position) {
		showImageOptionsDialog(position);
	}
}
