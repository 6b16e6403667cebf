/*
 * Runs the app's main screen: a bottom navigation bar switches among five tab fragments that are
 * all added once to the same container, and the bar then only shows and hides them, so each keeps
 * its state while off screen. On creation the activity registers the push token and opens a notice
 * screen if the launch intent carries a push payload. init builds the fragments, wires their
 * callbacks and acts on a one-shot launch code read from preferences, which can open another
 * screen or start a card-saving flow. While resumed, a broadcast receiver refreshes the card list
 * and a streaming service runs with the account's muid. The active field is the state that
 * navigation, back handling and the public getters and setters share.
 */
package com.melrorio.nameq.v3.main

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.melrorio.nameq.R
import com.melrorio.nameq.activities.customer.CustomerRiskJoinActivity
import com.melrorio.nameq.activities.main.views.AlarmActivity
import com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity
import com.melrorio.nameq.activities.main.views.home.CustomerMenuFragment2
import com.melrorio.nameq.activities.main.views.home.HomeFragment
import com.melrorio.nameq.activities.main.views.home.MyPageFragment
import com.melrorio.nameq.activities.namecard.views.ExchangeActivity2
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity
import com.melrorio.nameq.activities.setting.views.SettingActivity
import com.melrorio.nameq.base3.BaseActivity
import com.melrorio.nameq.card.CallHelper
import com.melrorio.nameq.common.ApiService
import com.melrorio.nameq.common.ApiServiceHelper
import com.melrorio.nameq.common.AppLogger
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.common.NameCardDatabaseHelper
import com.melrorio.nameq.common.PreferenceHelper
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.databinding.BottomNavBinding
import com.melrorio.nameq.dialog.ConfirmDialog
import com.melrorio.nameq.dialog.ConfirmDialogFragment
import com.melrorio.nameq.dialog.ErrorGuidanceDialog
import com.melrorio.nameq.dialog2.DialogItem
import com.melrorio.nameq.dialog2.MessageInputDialog
import com.melrorio.nameq.module.callback.listener.OnCallBackListener
import com.melrorio.nameq.models.database.NameCard
import com.melrorio.nameq.namecard.OcrCardViewModel as MainViewModel
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.objects.PaymentInfoChecker
import com.melrorio.nameq.objects.api.AssociationNoticeList
import com.melrorio.nameq.repository.NameCardRepository
import com.melrorio.nameq.repository.UserRepository
import com.melrorio.nameq.services.NameCardStreamingService
import com.melrorio.nameq.activities.main.views.home.CardListFragment
import com.melrorio.nameq.v2.view.main.report.TaskListFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ViewPager.OnPageChangeListener, but only onPageSelected has a body: it checks the
 * bottom menu item at the page's position.
 */
class MainActivity : BaseActivity<BottomNavBinding, MainViewModel>(),
    ViewPager.OnPageChangeListener {



    /**
     * Resolved through Koin's viewModel delegate. Both the status-code LiveData observed in
     * initDatabinding and saveOcrCard in the photographed-card flow go through this instance.
     */
    override val viewModel: MainViewModel by viewModel()

    private lateinit var cardRepository: NameCardRepository
    private lateinit var userRepository: UserRepository
    /**
     * Zero means there was no earlier press, so the first back press on the home tab always takes
     * the warning branch, because any current time is greater than 0 + 2000.
     */
    private var backKeyPressedTime = 0L // 뒤로가기 누른시간
    /**
     * Bound lazily to supportFragmentManager, which is non-null, so the safe calls on it below
     * always go ahead.
     */
    private val pageManager by lazy { supportFragmentManager }

    private lateinit var homeFragment: HomeFragment
    private lateinit var cardList2Fragment: CardListFragment
    private lateinit var taskListFragment: TaskListFragment
    private lateinit var customerMenuFragment: CustomerMenuFragment2
    private lateinit var myPageFragment: MyPageFragment
    /**
     * The fragment now visible in loMain. The navigation listener hides it and shows the chosen
     * one, so it must always match what is really on screen.
     */
    private var active: Fragment? = null
    var isKeyboardShowing : Boolean = false

    private var checker: PaymentInfoChecker? = null
    /**
     * Built on the first startStreamingService call and reused after that, so every later start
     * sends the muid extra captured the first time.
     */
    private var serviceIntent:Intent? = null
    /**
     * Keeps onResume from registering messageReceiver more than once; onDestroy is the matching
     * unregister.
     */
    private var isReceiverRegistered = false

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_main
    }

    override fun initDatabinding() {

        // Status 2 triggers a refresh. The resume logic runs again, which restarts the streaming
        // service because the receiver flag is already set, and the home summary reloads. Setting
        // the status back to 0 fires this observer again, and the it == 2 check ignores that.
        viewModel.getStatusCode().observe(this, Observer<Int> {
            if (it == 2) {
                Log.d(getTAG(), "initDatabinding: card update observed")
                onResume()
                (homeFragment).getViewModel2().loadSummary()
                viewModel.getStatusCode().setValue(0)
            }
        })


    }

    override fun initListener() {

    }

    private fun addIsShownKeyboardListener() {
    }

    override fun init() {

        // The screen size is only read to be logged; nothing else uses these values.
        val displaysize = Point()
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(displaysize)
        val screenwidth = displaysize.x
        val screenHeight = displaysize.y
        Log.d(getTAG(), "screenwidth: " + screenwidth)
        Log.d(getTAG(), "screenHeight: " + screenHeight)

        checker = PaymentInfoChecker.getInstance()

        // Each fragment is created fresh here. Because onCreate passes null to super, no restored
        // copies are left to compete with these instances.
        homeFragment = HomeFragment()
        cardList2Fragment = CardListFragment()
        taskListFragment = TaskListFragment()
        customerMenuFragment = CustomerMenuFragment2()
        myPageFragment = MyPageFragment()
        // The first transaction uses replace, so anything already in loMain is cleared. The rest
        // are added on top and hidden, leaving only homeFragment visible. The tags are not looked
        // up anywhere in this class.
        pageManager?.beginTransaction()?.replace(R.id.loMain, myPageFragment, "4")?.hide(myPageFragment)?.commit();
        pageManager?.beginTransaction()?.add(R.id.loMain, customerMenuFragment, "3")?.hide(customerMenuFragment)?.commit();
        pageManager?.beginTransaction()?.add(R.id.loMain, taskListFragment, "2")?.hide(taskListFragment)?.commit();
        pageManager?.beginTransaction()?.add(R.id.loMain, cardList2Fragment, "1")?.hide(cardList2Fragment)?.commit();
        pageManager?.beginTransaction()?.add(R.id.loMain, homeFragment, "0")?.commit();
        // Must be the one fragment left visible above, or the first tab switch would hide the
        // wrong fragment and leave two on screen.
        active = homeFragment

        // The listener property is set when the activity is constructed, so it exists by this
        // point. Its lambda reads the fragment fields only when an item is tapped, after they have
        // been assigned.
        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        cardRepository = NameCardRepository.getInstance(this);
        userRepository = UserRepository.getSharedInstance()!!;

        // The card list fragment can show or hide the bottom image and the navigation bar
        // together: true shows both, false hides both.
        cardList2Fragment.setOnCallBackListener(object : OnCallBackListener {
            override fun onCallBack(isDisplayMaintainMenu: Boolean) {
                if(isDisplayMaintainMenu){
                    findViewById<ImageView>(R.id.bottomImage)!!.visibility = View.VISIBLE
                    findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.bottomImage)!!.visibility = View.GONE
                    findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.visibility = View.GONE
                }
            }
        })

        // The same show/hide toggle, driven by the my-page fragment.
        myPageFragment.setCallbackListener(object : OnCallBackListener {
            override fun onCallBack(isDisplayMaintainMenu: Boolean) {
                if(isDisplayMaintainMenu){
                    findViewById<ImageView>(R.id.bottomImage)!!.visibility = View.VISIBLE
                    findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.bottomImage)!!.visibility = View.GONE
                    findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.visibility = View.GONE
                }
            }
        })

        // Runs last because the 1000 branch needs cardRepository and the dialogs need the activity
        // to be fully set up.
        getPathFromPref()

    }



    /**
     * Maps each menu id to its fragment. Any id not listed, such as navigation_home, falls back to
     * homeFragment.
     */
    @SuppressLint("NonConstantResourceId")
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            var fragment: Fragment? = null
            when (item.itemId) {
                R.id.navigation_reportList -> {
                    fragment = taskListFragment
                }
                R.id.navigation_cardList2 -> {
                    fragment = cardList2Fragment
                }
                R.id.navigation_customerMenu -> {
                    fragment = customerMenuFragment
                }
                R.id.navigation_myPage -> {

                    fragment = myPageFragment

                }
                else -> {
                    fragment = homeFragment
                }
            }


            // The identity check skips the transaction when the chosen fragment is already
            // showing. Otherwise the old one is hidden, the new one shown, and active is updated
            // to match.
            if (active !== fragment) {
                // active is assigned in init, so the !! holds once init has run.
                pageManager?.beginTransaction()?.hide(active!!)?.show(fragment!!)?.commit()
                active = fragment
            }
            // Returning true tells BottomNavigationView to display the item as selected.
            true
        }

    /**
     * Exposes the same supportFragmentManager that holds the tab fragments.
     */
    fun getFm(): FragmentManager {

            return pageManager

    }

    /**
     * On the home tab a double press is needed to exit. For example, presses at t=10000 and
     * t=11500: the first stores 10000 and shows the toast, the second finds 11500 <= 12000 and
     * finishes. On any other tab, back selects the first menu item instead. The card list comes
     * first, and when its handleBack returns false the press ends there.
     */
    override fun onBackPressed() {

        val bnv = findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        val bn = bnv.selectedItemId
        if (bn == R.id.navigation_home) {
            if (System.currentTimeMillis() > backKeyPressedTime + 2000) {
                backKeyPressedTime = System.currentTimeMillis()
                Toast.makeText(this, "'뒤로가기' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT).show()
                return
            }

            if (System.currentTimeMillis() <= backKeyPressedTime + 2000) {
                finish()
            }
        } else {
            if (bn == R.id.navigation_cardList2){
                if( cardList2Fragment.handleBack() == false )
                    return
            }
            // Setting selectedItemId runs the navigation listener, which swaps the visible
            // fragment, so the shown tab follows the bar.
            val item = bnv.menu.getItem(0)
            bnv.selectedItemId = item.itemId
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // init builds the tabs anew, so no fragment is restored after a recreation: the share
        // sheets take their title in their constructors, which the system can't do.
        super.onCreate(null)


        val firebaseMessaging = FirebaseMessaging.getInstance()
        firebaseMessaging.isAutoInitEnabled = true
        addIsShownKeyboardListener()
        registerToken()
        // getStringExtra returns null when the extra is absent, and setPushIntent returns at once
        // on null.
        var pushValue = intent.getStringExtra("push")
        Log.i(getTAG(), "pushValue : $pushValue")
        setPushIntent(pushValue)
    }

    /**
     * Cancels every notification this app has posted and removes the receiver that onResume
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()

        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.cancelAll()
        unregisterReceiver(messageReceiver)
    }

    /**
     * Uses the opposite polarity from the fragment callbacks: true (keyboard open) hides the
     * bottom image and bar, false shows them.
     */
    fun onKeyboardVisibilityChanged(opened: Boolean) {
        findViewById<ImageView>(R.id.bottomImage)!!.visibility = if (opened) View.GONE else View.VISIBLE
        findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.visibility = if (opened) View.GONE else View.VISIBLE
    }

    override fun onNewIntent(intent: Intent?) {

        super.onNewIntent(intent)
        intent!!.getStringExtra("push")
    }

    /**
     * Reads a one-shot launch code and removes it from preferences before acting on it, so the
     * action happens only once. Codes of zero or below return at once. Each listed code opens a
     * screen or runs a card flow. 1001 and 1004 have empty branches, and unlisted codes do
     * nothing.
     */
    private fun getPathFromPref() {
        val execution_path = PreferenceHelper.getInt2(this, "execution_path")

        PreferenceHelper.removeKey(this, "execution_path")

        if (execution_path <= 0) return

        if( execution_path == 10015){
            val intent = Intent(this, ExchangeActivity2::class.java)
            startActivity(intent)

        }else if( execution_path == 10016) {
            Toast.makeText(this, "임시 비밀번호로 로그인 하였습니다.\n비밀번호를 변경해주세요.", Toast.LENGTH_SHORT).show()
            // The temporary password read here is passed to SettingActivity as the temp_passwd
            // extra.
            val temp_passwd = PreferenceHelper.getString2(this, "temp_passwd")

            val intent = Intent(this, SettingActivity::class.java)
            intent.putExtra("temp_passwd", temp_passwd)

            startActivity(intent)
        }else if( execution_path == 10018) {
            Log.d(getTAG(), "getPathFromPref: biz_live")
            val f_muid = PreferenceHelper.getInt2(this, "f_muid")
            val group_type = PreferenceHelper.getInt2(this, "group_type")
            val sender_muid = PreferenceHelper.getInt2(this, "myuid")
            Log.d(getTAG(), "f_muid= ${f_muid}"+"group_type=${group_type}")
            // Both ids must be non-negative. Group type 10 checks the local database for an
            // existing live card, 11 fetches a photographed card from the server, and any other
            // type does nothing.
            if (f_muid > -1 && group_type > -1){
                Log.d(getTAG(), "getPathFromPref: f_muid== App.account.values.getMuid()")
                if (group_type == 10){
                    // The helper is closed in finally on both paths. If the lookup throws, the
                    // error is logged and the method returns without saving.
                    var dbHelper: NameCardDatabaseHelper? = null
                    var name: String
                    try {
                        dbHelper = NameCardDatabaseHelper.getInstance2(this)
                        name = dbHelper.isLiveCardName(f_muid)
                    }catch (e:Exception){
                        AppLogger.logError(getTAG(), "ddddddd" + e.message)
                        return
                    }finally {
                        dbHelper?.close()
                    }
                    Log.d(getTAG(), "getPathFromPref: name=${name}")
                    // An empty name means the card isn't stored yet, so it is saved straight away.
                    // Otherwise the user is told it already exists, and confirming sends the save
                    // request anyway.
                    if(StringUtils.isEmpty(name)) {
                        requestSaveLiveCard(f_muid,sender_muid)
                    }else {
                        val builder = Bundle()
                        builder.putInt("type", 1111)
                        builder.putString("msg", name + "님의 명함은 이미 추가되어 있습니다.")

                        // This dialog goes through the framework fragment manager from
                        // getFragmentManager, not pageManager.
                        ConfirmDialogFragment.showDialog(
                                this@MainActivity.getFragmentManager(), builder,
                                object :
                                        ConfirmDialogFragment.DialogActionListener {
                                    override fun OnCancelListener() {

                                    }

                                    override fun OnConfirmListener() {
                                        requestSaveLiveCard(f_muid,sender_muid)
                                    }
                                })
                    }
                }else if(group_type== 11){
                    // The server answers with a loosely typed map. Each field is put into text
                    // through string templates, so a missing key shows up as the text "null".
                    ApiServiceHelper.getApiService().ocrlogs(f_muid).enqueue(object :
                            Callback<Map<String, Any>> {
                        override fun onFailure(call: Call<Map<String, Any>>, t: Throwable) {
                            Log.d(getTAG(), "onResponse: 실패")
                            showToast("촬영명함 저장에 실패하였습니다.")
                        }

                        override fun onResponse(call: Call<Map<String, Any>>, response: Response<Map<String, Any>>) {
                            Log.d(getTAG(), "onResponse: 명함 저장 확인 "+response.body().toString())
                            val resmap = response.body()
                            if (resmap == null) {
                                showToast("촬영명함 저장에 실패하였습니다.")
                                return
                            }
                            // The info lines are company; part, then name and level; hp; and
                            // address, in that order.
                            var info = arrayListOf("${resmap.get("company")}","${resmap.get("part")}, ${resmap.get("name")} ${resmap.get("level")}","${resmap.get("hp")}","${resmap.get("address")}"  )
                            // The image value must be a String, or the cast throws inside this
                            // callback.
                            var item = DialogItem("${resmap.get("name")}" + "님의 명함을 저장하시겠습니까?", "", "", "저장", "취소",  info, resmap.get("image") as String)
                            val dialog = MessageInputDialog(this@MainActivity, item)
                            // The user's choice is read when the dialog closes, and only a
                            // confirmed dialog hands the whole response map to saveOcrCard.
                            dialog.setOnDismissListener(DialogInterface.OnDismissListener {
                                if (dialog.isConfirmed) {
                                    viewModel.saveOcrCard(resmap)
                                }
                            })

                        }

                    })


                }

            }
            return
        }else if(execution_path == 1000) {
            val muid = PreferenceHelper.getInt2(this, "f_muid")
            val groupType = PreferenceHelper.getInt2(this, "group_type")

            // Two chained queries run here. The first checks whether the card is already a group
            // member, and only if it is not is the card requested and the user asked to save it.
            // Both observers are tied to this activity's lifecycle.
            val query = cardRepository.isGroupMember(MutableLiveData(), muid, groupType)
            query.observe(this, Observer {
                if (it.result) {
                    showToast("이미 저장되어있는 명함입니다.")
                } else {

                    val queryFriendCard =
                        cardRepository.requestNameCard(groupType, muid)
                    queryFriendCard.observe(this@MainActivity, Observer {
                        // A null card result shows no dialog.
                        it?.let {

                            val dialog = ConfirmDialog.Builder(this@MainActivity)
                                .setTitle("명함 저장")
                                .setMessage(String.format("%s님을 저장하시겠습니까?", it.name))
                                .setPositiveText("저장")
                                .setNegativeText("취소")
                                .setCancelable2(false)
                                .build()
                            // Only the positive button stores the card, through
                            // updateNameCardLocally; any other button just closes the dialog.
                            dialog.setOnButtonClickListener(DialogInterface.OnClickListener { dialogInterface: DialogInterface, i: Int ->
                                if (i == DialogInterface.BUTTON_POSITIVE) {
                                    cardRepository.updateNameCardLocally(it)
                                }
                            })
                            dialog.show()

                        }
                    })
                }
            })
        }
        else if ( execution_path == 1002) {
            // Exchange
            val title = PreferenceHelper.getString2(this, "room_title");
            // Both room values are removed after being read, so they reach ExchangeActivity2 only
            // once.
            val num = PreferenceHelper.getString2(this, "room_num");
            PreferenceHelper.removeKey(this, "room_title")
            PreferenceHelper.removeKey(this, "room_num")
            val intent = Intent(this, ExchangeActivity2::class.java)
            intent.putExtra("room_title", title)
            intent.putExtra("room_num", num)
            startActivity(intent)
        }
        else if ( execution_path == 1003) {
            // The local names differ from the keys: shuid carries the muid preference and
            // sender_muid carries f_muid. Both keys are removed after reading.
            val shuid = PreferenceHelper.getInt2(this, "muid");
            val sender_muid = PreferenceHelper.getInt2(this, "f_muid");
            PreferenceHelper.removeKey(this, "muid")
            PreferenceHelper.removeKey(this, "f_muid")
            val intent = Intent(this, NameCardDetailActivity::class.java)
            intent.putExtra("muid", shuid)
            intent.putExtra("f_muid", sender_muid)
            startActivity(intent)
        }
        else if ( execution_path == 1004) {
        }
        else if ( execution_path == 1010) {
            // Alarm
            val intent = Intent(this, AlarmActivity::class.java)
            startActivity(intent)
        }
        else if(execution_path == 1001) {
        }
        else if(execution_path == 1013) {
            val intent = Intent(this, CustomerRiskJoinActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Compares the current instance token with the one last stored under fcmToken and sends it
     * only when they differ. sendTokenToServer stores it only after the server accepts it, so a
     * failed send is tried again the next time the activity is created.
     */
    private fun registerToken() {
        AppLogger.logDebug(getTAG(), "Started registerToken()")
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        val instanceId = FirebaseInstanceId.getInstance()
        instanceId.instanceId.addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
            override fun onComplete(task: Task<InstanceIdResult>) {
                val current = PreferenceHelper.getString2(this@MainActivity, "fcmToken")
                if (task.isSuccessful) {
                    val token = task.result!!.token
                    if (token != current) {
                        sendTokenToServer(token)
                    } else {
                        AppLogger.logDebug(getTAG(), "token not changed")
                    }
                } else {
                    AppLogger.logException(task.exception)
                }
            }
        })
    }

    private fun sendTokenToServer(token: String) {
        // A fresh MutableLiveData is passed in, and the LiveData returned is observed for the
        // result while this activity is alive.
        userRepository.registerPushToken(MutableLiveData(), token)
            .observe(this, Observer<ApiResult> { apiResult ->
                if (apiResult.result) {
                    PreferenceHelper.putString(this@MainActivity, "fcmToken", token)
                } else {
                    showToast("FCM 설정에 실패하였습니다.")
                }
            })
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Assumes the page position equals a menu index; getItem throws for an index beyond the menu.
     * Only the item's checked state changes, not selectedItemId, so the visible fragment is not
     * swapped here.
     */
    override fun onPageSelected(position: Int) {
        val navigation =
            findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        val menuItem = navigation.menu.getItem(position)
        menuItem.isChecked = true
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d(getTAG(), "onResume")
        try {
            // The receiver is registered once, on the first resume, and unregistered only in onDestroy.
            // Exceptions here are ignored so resuming never fails on them.
            if (!isReceiverRegistered) {
                // Context.RECEIVER_NOT_EXPORTED exists from API 33; with it, only broadcasts from
                // this app reach the receiver.
                if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(messageReceiver, IntentFilter("finished_name_card_list"), Context.RECEIVER_NOT_EXPORTED)
                else registerReceiver(messageReceiver, IntentFilter("finished_name_card_list"))
                isReceiverRegistered = true
            }

            // Runs on every resume. startService on a service that is already running delivers the
            // intent again rather than starting a second instance.
            startStreamingService()
        }catch (e : Exception){

        }

    }

    /**
     * Every finished_name_card_list broadcast refreshes the card list. An isUpdated extra of true
     * also reloads it, and a missing extra counts as false.
     */
    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent
        ) { // 인탠트로 전달받은 Action,Extras
            Log.d(getTAG(), "onReceive: ->>>")
            val isUpdated = intent.getBooleanExtra("isUpdated", false)
            cardList2Fragment.refreshList()
            Log.d("Update Flag confirm", isUpdated.toString())
            if (isUpdated == true) cardList2Fragment.reloadList()
        }
    }

    /**
     * Returns the fragment the navigation listener will hide on the next tab switch.
     */
    fun getActive(): Fragment? {
            return active

    }

    /**
     * Whatever is set here must be the fragment really visible, or the listener's hide/show pair
     * falls out of step and two fragments can show at once.
     */
    fun setActive(value: Fragment?) {

            active = value

    }

    /**
     * Selecting by id runs the navigation listener, so the visible fragment follows. The index
     * must be inside the menu's range.
     */
    fun setFragmentPosition(index: Int) {
        val navigation =
            findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
        val menuItem = navigation.menu.getItem(index)
        navigation.selectedItemId = menuItem.itemId


    }

    /**
     * The payload is nested: the outer JSON holds a jsonValue string that is itself JSON. Only the
     * push_type association_notice opens a screen. Every field read must be present, because
     * getString and getInt throw on missing keys and the catch then just prints the trace, so no
     * screen opens.
     */
    fun setPushIntent(action: String?) {

        if(action == null) return

        try {
            val actionValue = JSONObject(action)
            val actionValue2 = JSONObject(actionValue.getString("jsonValue"))
            val push_type = actionValue2.getString("push_type")
            when(push_type){
                "association_notice"->{
                    var intent = Intent(this, AssociationNoticeDetailActivity::class.java)
                    val data = AssociationNoticeList.AssoNoticeList()
                    data.notice_title = actionValue2.getString("notice_title")
                    data.write_date = actionValue2.getString("show_date")
                    data.show_date = actionValue2.getString("show_date")
                    data.idx = actionValue2.getInt("idx")
                    data.notice_type = actionValue2.getString("notice_type")
                    data.name = actionValue2.getString("name")
                    intent.putExtra("notice_title", "단체소식")
                    // Of the fields copied into data, only idx goes into the intent; the title
                    // extra is a fixed label.
                    intent.putExtra("notice_idx", data.idx)
                    startActivity(intent)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends a memo in add mode for the given friend and group type. The outcome is only logged,
     * never shown to the user.
     */
    private fun requesAddMemo(friendMuid: Int, groupType: String?, detail: String?) {
        AppLogger.logInfo(getTAG(), "requesAddMemo() -> Start !!!")
        val params: MutableMap<String, Any?> = HashMap()
        params["auth_token"] = "YOUR_AUTH_TOKEN"
        params["muid"] = GlobalApplication.account.values.muid
        params["f_muid"] = friendMuid
        params["group_type"] = groupType
        params["description"] = detail
        params["mode"] = "add"
        // params - "auth_token" builds a copy of the map without that key, so the token stays out
        // of the debug log.
        AppLogger.logDebug(getTAG(), "requesAddMemo() -> params ->${params - "auth_token"}")
        CallHelper.enqueue(ApiService.getService().getBizCardmemo(params),
            object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        try {
                            // If a successful response has no body, the !! throws here and the
                            // catch below logs it.
                            val body = response.body()!!.string()
                            val json = JSONObject(body)
                            val result = json.getBoolean("result")
                            AppLogger.logDebug(
                                getTAG(),
                                "add memo result : %b",
                                result
                            )
                        } catch (e: java.lang.Exception) {
                            AppLogger.logException(e)
                        }
                    } else {
                        AppLogger.logError(
                            getTAG(),
                            "Error code : %d, message : %s",
                            response.code(),
                            response.message()
                        )
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    try {
                        AppLogger.logError(
                            getTAG(),
                            "Error message : %s",
                            t.message
                        )
                    } catch (e: java.lang.Exception) {
                    }
                }
            })
    }

    //명함 저장
    private fun requestSaveLiveCard(f_muid: Int, sender_muid: Int) {

        // Asks the server to send the live card, then inserts the first stmt element into the
        // local database and adds a fixed memo for the friend.
        val params: MutableMap<String, Any> = HashMap()
        params["auth_token"] = "YOUR_AUTH_TOKEN"
        params["receive_muid"] = GlobalApplication.account.values.muid
        params["f_muid"] = f_muid
        params["mode"] = "send"
        params["sender_muid"] = sender_muid

        AppLogger.logDebug(getTAG() , "requestSaveLiveCard() -> params ->${params - "auth_token"}")
        CallHelper.enqueue(
            ApiService.getService().getBizLive(params),
            object : Callback<ResponseBody?> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        try {
                            val body = response.body()!!.string()
                            val json = JSONObject(body)
                            Log.i(getTAG(), "requestSaveLiveCard response : $json")

                            // When result is true, the first element of stmt is parsed by Gson
                            // into a NameCard and inserted. When it is false, the server's msg is
                            // shown instead.
                            if (json.getBoolean("result")) {

                                val datas = json.getJSONArray("stmt")
                                val data = datas.getJSONObject(0)
                                val gson = Gson()
                                val nameCard = gson.fromJson(data.toString(), NameCard::class.java)
                                var dbHelper: NameCardDatabaseHelper? = null
                                try {
                                    dbHelper =
                                        NameCardDatabaseHelper.getInstance2(this@MainActivity)
                                    dbHelper.insertNameCard2(nameCard)
                                } catch (e: Exception) {
                                    AppLogger.logError(getTAG(), "ddddddd" + e.message)
                                } finally {
                                    // The memo request and the success dialog sit in finally, so
                                    // they also run when the local insert throws.
                                    dbHelper?.close()

                                    var msg = "명함첩에 명함을 추가하였습니다."

                                    // The group type is passed as the string "10", the same type
                                    // the calling branch checked.
                                    requesAddMemo(f_muid,"10",msg)
                                    ErrorGuidanceDialog(this@MainActivity, "명함을 추가하였습니다.").show()
                                }
                            } else {
                                ErrorGuidanceDialog(this@MainActivity, json.getString("msg")).show()
                            }
                        } catch (e: java.lang.Exception) {
                            AppLogger.logException(e)
                            // ErrorGuidanceDialog is built either from a message or from an int.
                            // Here 2 is used when parsing fails, and 1 for HTTP errors and network
                            // failures.
                            ErrorGuidanceDialog(this@MainActivity, 2).show()
                        }
                    } else {
                        AppLogger.logError(
                            getTAG(),
                            "Error code : %d, message : %s",
                            response.code(), response.message()
                        )
                        ErrorGuidanceDialog(this@MainActivity, 1).show()
                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    ErrorGuidanceDialog(this@MainActivity, 1).show()
                }
            })
    }

    /**
     * The muid extra is fixed when the intent is first built. Because the intent is reused, a
     * later change to the account's muid doesn't reach restarts of the service.
     */
    fun startStreamingService() {
        if(serviceIntent == null){
            serviceIntent = Intent(applicationContext, NameCardStreamingService::class.java)
            serviceIntent!!.putExtra("muid", GlobalApplication.account.values.muid)
        }
        startService(serviceIntent)

    }

    companion object

}
