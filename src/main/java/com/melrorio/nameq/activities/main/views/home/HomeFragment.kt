/*
 * Builds the home screen: a horizontal list of recent name cards, association notices, recommended
 * posts, rotating banners, a favourite quick-menu grid and a profile greeting. The view model's
 * summary LiveData drives the content: onResume asks it to load, and SummaryObserver fills each
 * section when a non-null Summary arrives. Clicks open other activities, and some are gated by
 * PaymentInfoChecker. Sharing a card goes through a per-click MutableLiveData that the share
 * helpers fill with a result. The fragment observes it and then sends SMS or Band text. The
 * favourite menu is rebuilt from preferences at start and again when the settings screen returns.
 */
package com.melrorio.nameq.activities.main.views.home

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrorio.nameq.R
import com.melrorio.nameq.activities.customer.CustomerListActivity
import com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity
import com.melrorio.nameq.activities.enterprise.EfficiencyActivity
import com.melrorio.nameq.activities.enterprise.NewCustomerWebView
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity
import com.melrorio.nameq.activities.enterprise.WebViewActivity
import com.melrorio.nameq.association.SummaryViewModel as HomeViewModel
import com.melrorio.nameq.activities.main.views.AlarmActivity
import com.melrorio.nameq.activities.main.views.AssociationNoticeList2Activity
import com.melrorio.nameq.activities.main.views.NewsActivity
import com.melrorio.nameq.activities.namecard.views.AddNameCardActivity
import com.melrorio.nameq.activities.setting.views.SettingActivity
import com.melrorio.nameq.adapter.NameCardAdapter3
import com.melrorio.nameq.card.SpacingItemDecoration
import com.melrorio.nameq.classes.mall.MallWebActivity
import com.melrorio.nameq.common.AppLogger
import com.melrorio.nameq.common.AppUtils
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.common.PreferenceHelper
import com.melrorio.nameq.common.QuickMenuKeys
import com.melrorio.nameq.common.ShareHelper
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.databinding.MainPagerBinding2
import com.melrorio.nameq.dialog.InviteDialog
import com.melrorio.nameq.models.api.Summary
import com.melrorio.nameq.models.database.MyMenu
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.objects.PaymentInfoChecker
import com.melrorio.nameq.v2.util.adapters.Adapters
import com.melrorio.nameq.base3.BaseFragment
import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.activities.customer.SharedNameCardActivity as CompanyNameCardActivity
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity as CardDetailActivity
import com.melrorio.nameq.v3.association.AssociationNoticeActivity2
import com.melrorio.nameq.v3.main.MainActivity
import com.melrorio.nameq.v3.util.KakaoLink
import com.melrorio.nameq.v3.webview.NormalWebViewActivity
import com.bumptech.glide.Glide
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The fragment receives card-row callbacks from the view model's tracker adapter through
 * NameCardListener, and notice-row clicks from the eventHandler adapter through
 * OnItemClickListener. Both adapters are owned by the view model, not by this fragment.
 */
class HomeFragment :
    BaseFragment<MainPagerBinding2, HomeViewModel>(),
    NameCardAdapter3.NameCardListener,
    AdapterView.OnItemClickListener {

    companion object {
		/**
		 * Request code passed to startActivityForResult for the settings screen; onActivityResult
		 * compares against it to decide whether the favourite menu must be rebuilt.
		 */
		const val SETTING_ACTIVITY = 1143
    }

    private val apiResultLiveData = MutableLiveData<ApiResult>()
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Resolved lazily through Koin on first access, so the view model is looked up only once and
     * the same instance serves init, initDatabinding and every callback.
     */
    override val viewModel by lazy {
        getViewModel(HomeViewModel::class, null)
    }

	/**
	 * Wires both RecyclerViews to the view model's adapters and then draws the favourite menu and
	 * greeting. All of this uses requireView(), so it must run after the fragment's view exists.
	 */
	override fun init() {
		layoutManager = LinearLayoutManager(context)
		layoutManager!!.setOrientation(LinearLayoutManager.HORIZONTAL)
		// rvNameCards uses the horizontal manager kept in the field, while rvAssociation gets its
		// own vertical LinearLayoutManager.
		requireView().findViewById<RecyclerView>(R.id.rvNameCards)!!.layoutManager = layoutManager
		requireView().findViewById<RecyclerView>(R.id.rvAssociation)!!.layoutManager = LinearLayoutManager(context)
		// The listener is registered before the adapter is attached, so the card callbacks
		// (onItemClick, onCheckClick, onActionButtonClick) already route here when the first items
		// are bound.
		viewModel.tracker.setListener(this)
		requireView().findViewById<RecyclerView>(R.id.rvNameCards)!!.adapter = viewModel.tracker
		// AppUtils.dpToPx converts 16dp to pixels for one of the four spacing arguments, which
		// keeps the gap the same across screen densities.
		requireView().findViewById<RecyclerView>(R.id.rvNameCards)!!
			.addItemDecoration(
				SpacingItemDecoration(0, 0, AppUtils.dpToPx(context, 16f), 0)
			)
		requireView().findViewById<RecyclerView>(R.id.rvAssociation)!!.adapter = viewModel.eventHandler
		viewModel.eventHandler.setOnItemClickListener(this)
		requireView().findViewById<ViewFlipper>(R.id.viewFlipper)!!.startFlipping()
		// The spinner stays visible until SummaryObserver receives a non-null summary; a null
		// summary leaves it showing.
		requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar)!!.show()

		// 즐겨찾기
		setupFavoriteMenu()
		setProfile()
	}

	override fun getLayoutResourceId(): Int {
        return R.layout.fragment_home
    }

    /**
     * Every handler looks its view up through requireView() at registration time, so this must run
     * while the view is attached.
     */
    override fun initListener() {
		requireView().findViewById<ImageButton>(R.id.btnSetting)!!
			.setOnClickListener {
				val intent = Intent(context, SettingActivity::class.java)
				startActivityForResult(intent, SETTING_ACTIVITY)
			}
		requireView().findViewById<ImageButton>(R.id.btnAlarm)!!
			.setOnClickListener {
				val intent = Intent(context, AlarmActivity::class.java)
				startActivity(intent)
			}
		requireView().findViewById<ImageView>(R.id.ivProfile)!!
			.setOnClickListener { (activity as MainActivity?)!!.setFragmentPosition(4) }
		requireView().findViewById<TextView>(R.id.tvSearch)!!
			.setOnClickListener {
				val intent = Intent(context, SearchCompanyInfoActivity::class.java)
				startActivity(intent)
			}
		requireView().findViewById<ImageButton>(R.id.btnSearch)!!
			.setOnClickListener { requireView().findViewById<TextView>(R.id.tvSearch)!!.performClick() }
		requireView().findViewById<RelativeLayout>(R.id.layoutNameCards)!!
			.setOnClickListener { (activity as MainActivity?)!!.setFragmentPosition(1) }
		requireView().findViewById<ImageButton>(R.id.btnRegister)!!
			.setOnClickListener {
				val intent = Intent(context, AddNameCardActivity::class.java)
				// Both this button and favourite index 1 launch AddNameCardActivity with isGallery
				// set to false.
				intent.putExtra("isGallery", false)
				startActivity(intent)
			}
		requireView().findViewById<RelativeLayout>(R.id.layoutEfficiency)!!
			.setOnClickListener {
				val intent = Intent(context, EfficiencyActivity::class.java)
				startActivity(intent)
			}
		requireView().findViewById<RelativeLayout>(R.id.layoutAssociation)!!
			.setOnClickListener {
				val intent = Intent(context, AssociationNoticeList2Activity::class.java)
				startActivity(intent)
			}
		requireView().findViewById<RelativeLayout>(R.id.layoutNews)!!
			.setOnClickListener {
				val intent = Intent(context, NewsActivity::class.java)
				startActivity(intent)
			}
	}

    override fun initDatabinding() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and the observer
        // is not stacked again on each view recreation.
        viewModel.summary.observe(viewLifecycleOwner, SummaryObserver())
    }

    /**
     * Handles each summary emission and fills every home section from it. Since onResume reloads
     * the summary, this runs again on each return to the screen, so each section replaces its
     * content rather than appending to it.
     */
    inner class SummaryObserver() : Observer<Summary?> {
        override fun onChanged(summary: Summary?) {
            if (summary != null) {
				// The progress bar is hidden only on a non-null summary; the null branch below
				// just logs.
				requireView().findViewById<ContentLoadingProgressBar>(R.id.progressBar)!!.hide()

                // 협회공지사항
                if (!summary.associationarr.isEmpty()) {
                    viewModel.eventHandler.setContents(summary.associationarr)
                    Log.d(TAG, "initLiveData: Association is " + summary.associationarr)
                } else {
                    Log.d(TAG, "initLiveData: Association is empty")
                }

                // 최신명함
                Log.d(TAG, "initLiveData: recent_cards is " + summary.recentcardarr)

                    // An empty recent-card list shows the register image and button and hides the
                    // list. With one or more cards it does the reverse and hands the cards to the
                    // tracker adapter.
                    if (summary.recentcardarr.size <= 0) {
						requireView().findViewById<ImageView>(R.id.ivRegister)!!
							.setVisibility(View.VISIBLE)
						requireView().findViewById<ImageButton>(R.id.btnRegister)!!
							.setVisibility(View.VISIBLE)
						requireView().findViewById<RecyclerView>(R.id.rvNameCards)!!
							.setVisibility(View.GONE)
                    } else {
						requireView().findViewById<ImageView>(R.id.ivRegister)!!
							.setVisibility(View.GONE)
						requireView().findViewById<ImageButton>(R.id.btnRegister)!!
							.setVisibility(View.GONE)
						requireView().findViewById<RecyclerView>(R.id.rvNameCards)!!
							.setVisibility(View.VISIBLE)
                        viewModel.tracker.setItems(summary.recentcardarr)
                    }

                // 추천글
                if (!summary.recommend.isEmpty()) {
					// A new Adapters instance is created on every summary, so repeated loads
					// replace the recommend list instead of growing it.
					requireView().findViewById<RecyclerView>(R.id.rvRecommend)!!.adapter =
						Adapters(R.layout.item_recommend, ArrayList())
					(requireView().findViewById<RecyclerView>(R.id.rvRecommend)!!.adapter as Adapters)
						.setItems(summary.recommend)
					(requireView().findViewById<RecyclerView>(R.id.rvRecommend)!!.adapter as Adapters)
						.setOnItemClickListener { view, position ->
							val intent = Intent(context, NormalWebViewActivity::class.java)
							// The page URL is built from the account's muid and buid plus the
							// clicked item's idx. The position comes from the adapter and indexes
							// the same summary.recommend list that was passed to setItems.
							intent.putExtra(
								"url", String.format(
									"http://service.example/app/environment/wisedetail.php?muid=%d&buid=%d&idx=%s",
									GlobalApplication.account.values.muid,
									GlobalApplication.account.values.buid,
									summary.recommend[position].idx
								)
							)
							intent.putExtra("title", "좋은글")
							startActivity(intent)
						}

					Log.d(TAG, "initLiveData: recommends is " + summary.recommend)
                } else {
                    Log.d(TAG, "initLiveData: recommends is empty")
                }

                // 배너 가져오기
                if (!summary.banners.isEmpty()) {
					// The flipper is cleared first because this block runs on every summary load;
					// without it, banners would be appended again on each resume.
					requireView().findViewById<ViewFlipper>(R.id.bannerflipper)!!.removeAllViews()
                    for (i in summary.banners.indices) {
                        val imageView = ImageView(requireContext())
                        imageView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        imageView.adjustViewBounds = true
                        // Each listener captures its own index i. A banner whose banner_target has
                        // no value ignores the tap, and one with a value opens it with
                        // ACTION_VIEW.
                        imageView.setOnClickListener(View.OnClickListener {
                            val banner_target = summary.banners[i].banner_target
                            if (StringUtils.hasValue(banner_target)) {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(banner_target))
                                startActivity(intent)
                            }
                        })
						// Glide is tied to this fragment, so image loads follow the fragment's
						// lifecycle.
						Glide.with(this@HomeFragment)
                            .load(summary.banners[i].banner_image)
                            .centerCrop()
                            .into(imageView)
						requireView().findViewById<ViewFlipper>(R.id.bannerflipper)!!.addView(imageView)
                    }
					requireView().findViewById<ViewFlipper>(R.id.bannerflipper)!!.startFlipping()
                    Log.d(TAG, "initLiveData: banners is " + summary.banners)
                } else {
					// With no banners the flipper is hidden rather than left empty.
					requireView().findViewById<ViewFlipper>(R.id.bannerflipper)!!.visibility = View.GONE
                    Log.d(TAG, "initLiveData: banners is empty")
                }
            } else {
                // A null summary leaves the previous content and the spinner untouched.
                AppLog.log("summary 찾기 실패")
            }
        }
    }

    /**
     * Shows a four-option share dialog for the card at this position. The chosen option then fills
     * a fresh LiveData through KakaoLink or ShareHelper.ShortenURL, and the observer below
     * finishes the send.
     */
    override fun onActionButtonClick(position: Int) {
        val nameCard = viewModel.tracker.getItem(position)
        val dialog: InviteDialog = InviteDialog.Builder(context)
            .setFirstText(R.string.dialog_deliver_title)
            .setSecondText(R.string.dialog_deliver_btn_sms)
            .setThirdText(R.string.dialog_deliver_btn_kakao)
            .setFourthText(R.string.dialog_deliver_btn_naver)
            .build()
        dialog.setOnItemClickListener(DialogInterface.OnClickListener { _, id ->
                val liveData = MutableLiveData<ApiResult>()

                // The shared link carries the account's muid and the card's type as group_type.
                val url = String.format(
                    "%s?uid=%d&group_type=%d",
                    "http://service.example/app/user_view.php", GlobalApplication.account.values.muid,
                    nameCard.type
                )
                // Only fields for which StringUtils.hasValue returns true get a line, each ending
                // in a newline. For example, a card with only name and hp produces two lines, with
                // the number passed through PhoneNumberUtils.formatNumber.
                val contentsBuilder = StringBuilder()
                if (StringUtils.hasValue(nameCard.name)) {
                    contentsBuilder.append(String.format("이름 : %s\n", nameCard.name))
                }
                if (StringUtils.hasValue(nameCard.company)) {
                    contentsBuilder.append(String.format("회사 : %s\n", nameCard.company))
                }
                if (StringUtils.hasValue(nameCard.level)) {
                    contentsBuilder.append(String.format("직급 : %s\n", nameCard.level))
                }
                if (StringUtils.hasValue(nameCard.hp)) {
                    contentsBuilder.append(
                        String.format(
                            "휴대번호 : %s\n",
                            PhoneNumberUtils.formatNumber(nameCard.hp)
                        )
                    )
                }
                if (StringUtils.hasValue(nameCard.email)) {
                    contentsBuilder.append(String.format("이메일 : %s\n", nameCard.email))
                }
                if (StringUtils.hasValue(nameCard.address)) {
                    contentsBuilder.append(String.format("주소 : %s\n", nameCard.address))
                }

                // The collected card lines are inserted into the localized template string as its
                // single format argument.
                val message: String = String.format(
                    requireContext().resources.getString(R.string.deliver_kakao_text_deliver_name_card),
                    contentsBuilder.toString()
                )

                // Dialog item ids 1 and 3 both shorten the link first, while id 2 hands the
                // unshortened URL straight to KakaoLink. Any other id starts nothing, so its
                // LiveData never emits.
                when (id) {
                    2 -> {
                        KakaoLink.kakaoLink(
                            requireContext(),
                            message,
                            url,
                            liveData,
                            requireContext().resources.getString(R.string.deliver_kakao_btn_new)
                        )
                    }

                    3 -> {
                        ShareHelper.ShortenURL(context, liveData, url)
                    }

                    1 -> {
                        ShareHelper.ShortenURL(context, liveData, url)
                    }
                }

                // The observer is attached after the request starts. LiveData delivers its latest
                // value to a new active observer, so a result posted before this line still
                // arrives. On success apiResult.msg is appended after the message, and id 2 needs
                // no further step.
                liveData.observe(viewLifecycleOwner) { apiResult ->
                    if (apiResult.result) {
                        when (id) {
                            2 -> {}
                            3 -> {
                                ShareHelper.ShareToBand(
                                    context,
                                    String.format("%s\n%s", message, apiResult.msg)
                                )
                            }

                            1 -> {
                                Log.d(TAG, "onDeliverButtonClick: ")
                                ShareHelper.sendSms(
                                    context,
                                    String.format("%s\n%s", message, apiResult.msg)
                                )
                            }
                        }
                    } else {
                        // On failure the server message is logged and shown as a toast, whichever
                        // share option was chosen.
                        AppLogger.logDebug(TAG, apiResult.msg)
                        showToast(apiResult.msg)
                    }
                }
        })
        dialog.show()
    }

    /**
     * Dials the card's mobile number if present and otherwise its phone number; with neither it
     * shows a toast and starts nothing.
     */
    override fun onCheckClick(position: Int) {
        val nameCard = viewModel.tracker.getItem(position)
        var uriString: String? = null
        if (StringUtils.hasValue(nameCard.hp)) {
            uriString = String.format("tel:%s", nameCard.hp)
        } else if (StringUtils.hasValue(nameCard.tel)) {
            uriString = String.format("tel:%s", nameCard.tel)
        } else {
            showToast("연락처가 존재하지 않습니다.")
        }
        if (uriString != null) {
            // ACTION_DIAL only fills the dialer and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(uriString))
            startActivity(intent)
        }
    }

    /**
     * Only the settings request code triggers a rebuild, since the favourite choices are read from
     * preferences when the settings screen returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: ->>>>>");
        if (requestCode == SETTING_ACTIVITY) {
            Log.d(TAG, "onActivityResult: -SETTING_ACTIVITY");
            setupFavoriteMenu()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Opens the detail screen for a tapped card, passing the tracker's item under the name_card
     * extra.
     */
    override fun onItemClick(position: Int) {
        val nameCard = viewModel.tracker.getItem(position)
        val intent = Intent(context, CardDetailActivity::class.java)
        // The cast fails at runtime if the tracker's item type is not Parcelable.
        intent.putExtra("name_card", nameCard as Parcelable)
        startActivity(intent)
    }

    /**
     * Association-notice click: only an id of 0 opens the notice screen with the content's idx;
     * any other id shows an error toast.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (id == 0L) {
            val contents = viewModel.eventHandler.getContent(position)
            val intent = Intent(context, AssociationNoticeActivity2::class.java)
            intent.putExtra("index", contents.idx)
            startActivity(intent)
        } else {
            showToast("잘못된 접근입니다.\n관리자에게 문의해주세요!")
        }
    }

    /**
     * Reloading on every resume is what keeps the home data current after returning from other
     * screens; SummaryObserver applies the result.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadSummary()
    }

    /**
     * 즐겨찾기 세팅
     */
    fun setupFavoriteMenu() {

        // menuList holds all seven shortcuts keyed by index 0 to 6. checkList collects the chosen
        // ones in display order.
        val menuList = ArrayList<MyMenu>()
        val checkList = ArrayList<MyMenu>()

        menuList.add(MyMenu(0, "유링크몰", "유링크몰", R.drawable.ic_mall, false))
        menuList.add(MyMenu(1, "명함 촬영하기", "명함촬영", R.drawable.ic_add_ocr, false))
        menuList.add(MyMenu(2, "거래처 위험관리", "위험관리", R.drawable.ic_risk2, false))
        menuList.add(MyMenu(3, "신규 거래처 발굴", "거래처발굴", R.drawable.icon_main_quick_menu1, false))
        menuList.add(MyMenu(4, "회사통합명함", "회사명함", R.drawable.ic_business_card, false))
        menuList.add(MyMenu(5, "관심고객 리스트", "관심고객", R.drawable.ic_customerlist, false))
        menuList.add(MyMenu(6, "거래처 이력관리", "거래처관리", R.drawable.ic_companylist, false))

        // Four favourite slots, each overwritten from preferences under the matching
        // QuickMenuKeys.textKeys entry.
        val favoriteIndex = intArrayOf(0, 1, 2, 3)

        for (i in favoriteIndex.indices) {
            favoriteIndex[i] = PreferenceHelper.getInt2(
                context, QuickMenuKeys.textKeys[i]
            )
        }

        // A sum of -4, as when all four stored values are -1, is treated as nothing saved, and the
        // slots fall back to 0, 1, 2 and 3.
        if (favoriteIndex[0] + favoriteIndex[1] + favoriteIndex[2] + favoriteIndex[3] == -4) {
            for (i in favoriteIndex.indices) {
                favoriteIndex[i] = i
            }
        }


        // The outer loop runs over slots, so checkList follows slot order, not menu order. For
        // example, slots 5, 0, -1 and 2 give three items with indexes 5, 0 and 2; -1 matches no
        // menu, and a repeated index adds that menu twice.
        for (i in favoriteIndex.indices) {
            for (j in menuList.indices) {
                if (menuList[j].index == favoriteIndex[i]) {
                    menuList[j].check = true
                    checkList.add(menuList[j])
                }
            }
        }

        // recycler view 에 넣기
		requireView().findViewById<RecyclerView>(R.id.rvIcon)!!.adapter =
			Adapters(R.layout.item_icon, ArrayList())
        (requireView().findViewById<RecyclerView>(R.id.rvIcon)!!.adapter as Adapters).setItems(checkList)
        (requireView().findViewById<RecyclerView>(R.id.rvIcon)!!.adapter as Adapters).setOnItemClickListener { view, position ->
            Log.d(TAG, "favoriteMenuPref: click -> " + position)
            Log.d(TAG, "favoriteMenuPref: click -> " + checkList[position].index)

            // The branch is chosen by the stored menu index, not by the grid position, so
            // reordered favourites still open the right screen.
            when (checkList[position].index) {
                0 -> {
                    val intent = Intent(context, MallWebActivity::class.java)
                    startActivity(intent)
                }
                1 -> {
                    val intent = Intent(context, AddNameCardActivity::class.java)
                    intent.putExtra("isGallery", false)
                    startActivity(intent)
                }
                6 -> {
                    // Each gated shortcut passes its own code to PaymentInfoChecker and starts its
                    // screen only when check returns true.
                    if (PaymentInfoChecker.getInstance().check(context, 1)) {
                        val intent = Intent(context, CustomerListActivity::class.java)
                        startActivity(intent)
                    }
                }
                3 -> {
                    if (PaymentInfoChecker.getInstance().check(context, 5)) {
                        val intent = Intent(context, NewCustomerWebView::class.java)
                        intent.putExtra(
                            "url", String.format(
                                "http://service.example/app/environment/main.php?muid=%d&buid=%d",
                                GlobalApplication.account.values.muid,
                                GlobalApplication.account.values.buid
                            )
                        )

                        Log.d(
                            "TAG", "initlistener: url-> " + String.format(
                                "http://service.example/app/environment/main.php?muid=%d&buid=%d",
                                GlobalApplication.account.values.muid,
                                GlobalApplication.account.values.buid
                            )
                        )
                        intent.putExtra("title", "신규 거래처 발굴")
                        startActivity(intent)
                    }
                }
                4 -> {
                    if (PaymentInfoChecker.getInstance().check(context, 2)) {
                        val intent = Intent(context, CompanyNameCardActivity::class.java)
                        startActivity(intent)
                    }
                }
                5 -> {
                    if (PaymentInfoChecker.getInstance().check(context, 7)) {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra(
                            "url", String.format(
                                "http://service.example/app/environment/favorite.php?muid=%d&buid=%d",
                                GlobalApplication.account.values.muid,
                                GlobalApplication.account.values.buid
                            )
                        )
                        intent.putExtra("title", "관심 고객")
                        startActivity(intent)
                    }
                }
                2 -> {
                    if (PaymentInfoChecker.getInstance().check(context, 4)) {
                        val intent = Intent(context, CustomerRiskJoinActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        }
    }

    /**
     * Builds the greeting from the profile name followed by a space and the level, each included
     * only when it has a value. For example, a name alone gives just the name, and a level alone
     * gives a string with a leading space.
     */
    protected fun setProfile() {
        val nameBuilder = StringBuilder()
        if (StringUtils.hasValue(GlobalApplication.account.profile.name)) {
            nameBuilder.append(GlobalApplication.account.profile.name)
        }
        if (StringUtils.hasValue(GlobalApplication.account.profile.level)) {
            nameBuilder.append(String.format(" %s", GlobalApplication.account.profile.level))
        }

        var name: String
        // Any non-empty result is inserted into the localized greeting template as its format
        // argument.
        if (nameBuilder.isNotEmpty()) {
            name = String.format(
                resources.getString(R.string.activity_main_text_greeting),
                nameBuilder.toString()
            )
        } else {
			// With no name or level, tapping the greeting replays the profile-image click, which
			// leads to the profile page.
			requireView().findViewById<TextView>(R.id.tvGreeting)!!
				.setOnClickListener {
					requireView().findViewById<ImageView>(R.id.ivProfile)!!.performClick()
				}
            name = "내 프로필을 작성해주세요."
        }
		requireView().findViewById<TextView>(R.id.tvGreeting)!!.text = name
        Log.d(TAG, "setProfile: profileurl : " + GlobalApplication.account.profile.photo1)
        // The profile image loads only when photo1 has a value; the default drawable is used as
        // the placeholder during loading.
        if (StringUtils.hasValue(GlobalApplication.account.profile.photo1)) {
			Glide.with(this)
                .load(GlobalApplication.account.profile.photo1)
                .circleCrop()
                .placeholder(R.drawable.img_main_profile_default)
                .into(requireView().findViewById<ImageView>(R.id.ivProfile)!!)
        }
    }

}
