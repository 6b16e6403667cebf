/*
 * Shows one association's detail screen: it reads the association from the launching intent, sets
 * up three empty lists (alarm notices, meetings, members), and asks the view model for association
 * info, notices and meetings. LiveData observers fill those lists and the header as results
 * arrive. The association-info observer stores grade and then requests the member list, so the
 * member observer sees the grade from that response. Grade 1 turns on notice writing and the
 * member approval dialog. The join, mall, back, option and tab handlers start screens or pass
 * values back to the view model.
 */
package com.melrorio.nameq.activities.main.views.my

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.melrorio.nameq.R
import com.melrorio.nameq.association.AssociationViewModel as Association2ViewModel
import com.melrorio.nameq.classes.mall.MallWebActivity
import com.melrorio.nameq.databinding.TabbedHomeBinding
import com.melrorio.nameq.dialog.ConfirmDialog
import com.melrorio.nameq.activities.main.views.AssociationNoticeDetailActivity as AssociationNoticeInfoActivity
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.objects.DefaultHeader
import com.melrorio.nameq.objects.api.AssoData
import com.melrorio.nameq.objects.api.AssociationInfo
import com.melrorio.nameq.objects.api.AssociationMember
import com.melrorio.nameq.objects.api.AssociationNoticeList
import com.melrorio.nameq.v2.util.adapters.Adapters
import com.melrorio.nameq.base3.BaseActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout

class AssociationDetailActivity : BaseActivity<TabbedHomeBinding, Association2ViewModel>() {
    /**
     * Resolved on first access through ViewModelLazyInit, which asks Koin for the view model with
     * no qualifier or parameters.
     */
    override val viewModel: Association2ViewModel by lazy(ViewModelLazyInit(this, null, null))

    /**
     * Filled from the "association_data" intent extra in init, which throws if that extra is
     * missing because of the !! on the next reads.
     */
    private var _assocInfo: AssociationInfo.AssoInfo? = null
    val assoInfo: AssociationInfo.AssoInfo? get() = _assocInfo

    private var _assocIidx = 0
    val assoIidx: Int get() = _assocIidx

    /**
     * Copied from the association-info response; 1 enables the notice-writing header button and
     * the member approval dialog, and any other value disables both.
     */
    var grade: Int = 0

    private var _buid = ""
    val buid: String get() = _buid

    override fun getLayoutResourceId(): Int = R.layout.activity_assocication_detail

    override fun init() {
        // Everything later keys off this extra: iidx and buid are copied out so that later fetches
        // and intents do not depend on the parcel.
        _assocInfo = intent.getParcelableExtra("association_data")
        findViewById<TextView>(R.id.assoNameTxt)!!.text = _assocInfo?.name
        _assocIidx = _assocInfo!!.iidx
        _buid = _assocInfo!!.buid

        // Each list starts with an empty Adapters; the observers cast the adapter back to Adapters
        // and call setItems, so these adapters must be attached before any data is observed.
        findViewById<RecyclerView>(R.id.alarmRecyclerView)!!.adapter =
            Adapters(R.layout.item_association_noticelist, arrayListOf())

        findViewById<RecyclerView>(R.id.meetRecyclerView)!!.adapter =
            Adapters(R.layout.item_association_noticelist, arrayListOf())

        findViewById<RecyclerView>(R.id.memberRecyclerView)!!.adapter =
            Adapters(R.layout.item_association_member, arrayListOf())

        // The association and its members are keyed by buid plus iidx, while notices and meetings
        // need only buid.
        viewModel.fetchAssociationInfo(_buid, _assocIidx)
        viewModel.fetchAlarmNotices(_buid)
        viewModel.fetchMeetings(_buid)
    }

    override fun initDatabinding() {
        viewModel.assoDataLiveData.observe(this, Observer {
            val assoData = it as AssoData
            // Views and grade change only on a successful result, but members are requested below
            // either way.
            if (assoData.result) {
                findViewById<TextView>(R.id.assoMemberCountTxt)!!.text = "회원수 ${assoData.member_count}명"
                grade = assoData.grade

                Log.i(TAG, "협회 정보 가져옴")
                // grade 1 labels the header option button for writing a notice, and it opens
                // AssociationNoticeWriteActivity; otherwise the button is turned off.
                if (grade == 1) {
                    findViewById<DefaultHeader>(R.id.header)!!.setOptionButtonText("공지작성")
                } else {
                    findViewById<DefaultHeader>(R.id.header)!!.setOptionButtonNotUse()
                }

                // Shows the logo as a circle, with the company placeholder while loading, and
                // caches the fetched source data on disk.
                Glide.with(this@AssociationDetailActivity)
                    .load(assoData.assoDataObject.logo_img).circleCrop()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.ic_logo_company)
                    .into(findViewById<ImageView>(R.id.assoLogoImg)!!)
            }
            // Placed after grade is stored, so the member observer reads the grade from this
            // response.
            viewModel.fetchAssociationMembers(assoIidx)
        })

        //알림 공지사항
        viewModel.alarmNoticesMutable.observe(this, Observer {
            val assoData = it as? AssociationNoticeList
            assoData?.let {
                assoData.noticelist
                val alarmAdapter = findViewById<RecyclerView>(R.id.alarmRecyclerView)!!.adapter as Adapters
                alarmAdapter.setItems(assoData.noticelist)

                // The listener is set again on each emission, and it looks the clicked position up
                // in the LiveData's current value rather than in the list captured here.
                alarmAdapter.setOnItemClickListener { view, mutableList ->
                    val noticeList = viewModel.alarmNoticesMutable.value?.noticelist?.get(mutableList)
                    val intent = Intent(this, AssociationNoticeInfoActivity::class.java)
                    intent.putExtra("Buid", _buid)
                    intent.putExtra("notice_idx", noticeList?.idx)
                    // NOTICE 1 tells the detail screen this is an alarm notice; the meeting list
                    // sends 2.
                    intent.putExtra("NOTICE", 1)
                    startActivity(intent)
                }
            }
        })

        //예정된 공지사항(=회의 일정)
        viewModel.openAssociationNoticesMutable.observe(this, Observer {
            val assoData = it as? AssociationNoticeList

            assoData?.let {
                val meetAdapter = findViewById<RecyclerView>(R.id.meetRecyclerView)!!.adapter as Adapters

                meetAdapter.setItems(assoData.noticelist)
                meetAdapter.setOnItemClickListener { view, mutableList ->
                    val noticeList = viewModel.openAssociationNoticesMutable.value?.noticelist?.get(mutableList)
                    val intent = Intent(this, AssociationNoticeInfoActivity::class.java)
                    intent.putExtra("Buid", _buid)
                    intent.putExtra("notice_idx", noticeList?.idx)
                    intent.putExtra("NOTICE", 2)
                    startActivity(intent)
                }
            }
        })

        //협회 회원정보
        viewModel.associationMember.observe(this, Observer {
            val associationMember = it as AssociationMember?
            if (associationMember != null) {
                val memberAdapter = findViewById<RecyclerView>(R.id.memberRecyclerView)!!.adapter as Adapters
                memberAdapter.setItems(associationMember.list)
                Log.i(TAG, "협회 멤버정보 가져옴")
                // grade is checked when the member list arrives; if it is not 1, no button
                // listener is set and the approve buttons do nothing here.
                if (grade == 1) {
                    memberAdapter.setOnButtonClickListener { pos ->
                        val confirmDialog = ConfirmDialog.ConfirmDialogBuilder(this)
                            .setTitle("협회 멤버 가입확인")
                            .setMessage("멤버 승인을 하시겠습니까?")
                            .setPositiveText("승인")
                            .setNegativeText("거절")
                            .setCancelable(true)
                            .build()

                        confirmDialog.setOnButtonClickListener(object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, type: Int) {
                                when(type){
                                    DialogInterface.BUTTON_NEGATIVE -> {
                                        // Negative only shows a toast with the member's join_state
                                        // and muid for that position.
                                        val model = viewModel.associationMember.value!!.list[pos]
                                        showToast("${model.join_state} ${model.muid}")
                                    }
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        val model = viewModel.associationMember.value!!.list[pos]

                                        // Positive restyles the row's approve button as a cancel
                                        // button: red text and a cancel background. This needs a
                                        // bound view holder at pos, so the row must be laid out
                                        // when the dialog is answered.
                                        findViewById<RecyclerView>(R.id.memberRecyclerView)!!.findViewHolderForAdapterPosition(pos)!!.itemView
                                            .findViewById<Button>(R.id.btn_member_approve)!!
                                            .setBackgroundResource(R.drawable.association_member_cancel_approve)
                                        findViewById<RecyclerView>(R.id.memberRecyclerView)!!.findViewHolderForAdapterPosition(pos)!!.itemView
                                            .findViewById<Button>(R.id.btn_member_approve)!!
                                            .setTextColor(Color.parseColor("#da1e28"))
                                        findViewById<RecyclerView>(R.id.memberRecyclerView)!!.findViewHolderForAdapterPosition(pos)!!.itemView
                                            .findViewById<Button>(R.id.btn_member_approve)!!
                                            .text ="승인취소"
                                    }
                                }
                            }
                        })

                        confirmDialog.show()
                    }
                }
            } else {
                Log.i(TAG, "associationMember it is null")
            }
        })


        viewModel.joinResultMutable.observe(this, Observer {
            val result = it as ApiResult

            // On success the user is told approval is pending and the screen closes; any failed
            // result is reported as already being a member.
            if (result.result) {
                Toast.makeText(this, "협회/단체 가입이 완료되었습니다. 승인을 기다려주세요.", Toast.LENGTH_SHORT).show()

                finish()
            } else {
                Toast.makeText(this, "이미 협회에 가입되어 있습니다.", Toast.LENGTH_SHORT).show()
            }

        })
    }

    override fun initListener() {
        findViewById<TextView>(R.id.joinBtn)!!.setOnClickListener {
            val confirmDialog = ConfirmDialog.ConfirmDialogBuilder(this)
                .setTitle("가입 하기")
                .setMessage("해당 단체에 가입하시겠습니까?")
                .setPositiveText("가입")
                .setNegativeText("취소")
                .setCancelable(true)
                .build()
            confirmDialog.setOnButtonClickListener(object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, type: Int) {
                    when(type){
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Joins with the stored iidx and the name currently shown in the title
                            // view.
                            viewModel.joinAssociation(assoInfo!!.iidx, findViewById<TextView>(R.id.assoNameTxt)!!.text.toString())
                        }
                        DialogInterface.BUTTON_NEGATIVE -> {

                        }
                    }
                }
            })
            confirmDialog.show()
        }

        findViewById<TextView>(R.id.mallBtn)!!.setOnClickListener {
            val intent = Intent(this, MallWebActivity::class.java)
            startActivity(intent)
        }

        findViewById<DefaultHeader>(R.id.header)!!.setOnBackButtonClickListener {
            finish()
        }

        findViewById<DefaultHeader>(R.id.header)!!.setOnOptionButtonClickListener {
            val intent = Intent(this, AssociationNoticeWriteActivity::class.java)
            // The write screen gets both keys so it can post the notice to this association.
            intent.putExtra("AssoIIdx", assoIidx) //협회 고유번호
            intent.putExtra("Buid", buid)
            startActivity(intent)
        }

        findViewById<TabLayout>(R.id.tabLayout)!!
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Only the selected tab's position is forwarded; the view model's status
                    // decides what it means.
                    viewModel.status.setValue(tab!!.position)
                    tab?.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }

            });
    }

    override fun onResume() {
        super.onResume()
        // Runs after init as well, so returning from the notice write or detail screens reloads
        // both notice lists.
        viewModel.fetchAlarmNotices(_buid)
        viewModel.fetchMeetings(_buid)

    }
}
