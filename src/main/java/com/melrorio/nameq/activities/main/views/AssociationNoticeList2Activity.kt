/*
 * Shows a tabbed screen of association lists, association notices and association search results,
 * all backed by one shared view model. init requests the user's associations and gives each of the
 * four RecyclerViews an empty adapter. initDatabinding then observes the view model's LiveData,
 * fills those adapters, puts item counts in the tab titles and opens a detail screen when an item
 * is tapped. Every observer casts the RecyclerView's adapter to Adapters, so init must run before
 * any data arrives. initListener wires the header option button, tab selection, the search field
 * and its buttons, and onResume refetches the user's associations and notices.
 */
package com.melrorio.nameq.activities.main.views

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.melrorio.nameq.R
import com.melrorio.nameq.association.AssociationViewModel as Association2ViewModel
import com.melrorio.nameq.activities.main.views.my.AssociationDetailActivity
import com.melrorio.nameq.activities.main.views.my.AssociationEnrollActivity
import com.melrorio.nameq.databinding.MainContentBinding
import com.melrorio.nameq.objects.DefaultHeader
import com.melrorio.nameq.v2.util.adapters.Adapters
import com.melrorio.nameq.base3.BaseActivity
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

class AssociationNoticeList2Activity: BaseActivity<MainContentBinding,Association2ViewModel>()  {
    override fun getLayoutResourceId(): Int {
        return R.layout.activity_association_notice_list2
    }

    /**
     * Resolved lazily through Koin's viewModel delegate, so the instance is tied to this
     * activity's lifecycle.
     */
    override val viewModel : Association2ViewModel by viewModel()

    override fun init() {
        viewModel.fetchMyAssociations()

        // Stored in the lateinit field, which the observers in initDatabinding read to retitle
        // tabs; reading it before this line throws.
        tabLayout = findViewById<TabLayout>(R.id.tabs)!!

        var rv : RecyclerView = findViewById<RecyclerView>(R.id.my_asso_list)!!
        // Each list starts with an empty ArrayList; real rows arrive later through setData in the
        // matching observer.
        rv.adapter = Adapters(R.layout.item_association_assolist, arrayListOf())

        rv = findViewById<RecyclerView>(R.id.open_asso_list)!!
        rv.adapter = Adapters(R.layout.item_association_assolist, arrayListOf())

        rv = findViewById<RecyclerView>(R.id.asso_notice)!!
        rv.adapter = Adapters(R.layout.item_association_noticelist, arrayListOf())

        rv = findViewById<RecyclerView>(R.id.search_asso_list)!!
        rv.adapter = Adapters(R.layout.item_association_assolist, arrayListOf())
    }

    override fun initDatabinding() {
        var tab : TabLayout.Tab
        viewModel.getMyAssoList().observe(this) {
            it?.let {
                // The count goes into the first tab's title, so a list of 3 associations gives
                // "내단체(3)".
                val cnt = it.assolist.size
                tab = tabLayout.getTabAt(0)!!
                tab.text = "내단체($cnt)"

                val rv: RecyclerView = findViewById<RecyclerView>(R.id.my_asso_list)!!
                (rv.adapter as Adapters)
                    .setData(it.assolist)

                val adapter : Adapters = rv.adapter as Adapters
                // The listener is set again on every emission. The tapped item is read from the
                // LiveData's current value at click time, not from the list captured here, so the
                // position indexes the latest list.
                adapter.setOnItemClickListener { view, position ->
                    val assoinfo = viewModel.getMyAssoList().value?.assolist?.get(position)
                    val intent = Intent(this, AssociationDetailActivity::class.java)
                    intent.putExtra("association_data", assoinfo)
                    startActivity(intent)
                }
            }

        }

        viewModel.getOpenAssoList().observe(this) {
            it?.let {
                val cnt = it.assolist.size
                // Index 1 is the public-associations tab; its title is built from the count in the
                // same way as tab 0.
                tab = tabLayout.getTabAt(1)!!
                tab.text = "공개단체($cnt)"

                val rv: RecyclerView = findViewById<RecyclerView>(R.id.open_asso_list)!!
                (rv.adapter as Adapters)
                    .setData(it.assolist)

                val adapter : Adapters = rv.adapter as Adapters
                adapter.setOnItemClickListener { view, position ->
                    val assoinfo = viewModel.getOpenAssoList().value?.assolist?.get(position)
                    val intent = Intent(this, AssociationDetailActivity::class.java)
                    intent.putExtra("association_data", assoinfo)
                    startActivity(intent)
                }
            }

        }

        viewModel.getNoticeList().observe(this) {
            it?.let {
                val cnt = it.noticelist.size
                // Index 2 is the notices tab; this observer reads noticelist instead of assolist.
                tab = tabLayout.getTabAt(2)!!
                tab.text = "단체소식($cnt)"

                val rv: RecyclerView = findViewById<RecyclerView>(R.id.asso_notice)!!
                (rv.adapter as Adapters)
                    .setData(it.noticelist)

                val adapter : Adapters = rv.adapter as Adapters
                adapter.setOnItemClickListener { view, position ->
                    val noticeItem = viewModel.getNoticeList().value?.noticelist?.get(position)
                    val intent = Intent(this, AssociationNoticeDetailActivity::class.java)
                    intent.putExtra("notice_title", "단체소식")
                    // Only the notice's idx is passed, plus a fixed title; if the LiveData has no
                    // value, the extra is null.
                    intent.putExtra("notice_idx", noticeItem?.idx)
                    startActivity(intent)
                }
            }

        }

        // These two lists are requested only after their observers are registered, while the
        // user's own associations were already requested in init.
        viewModel.fetchOpenAssociations()
        viewModel.fetchNotices()

        // Search results fill the fourth list but change no tab title.
        viewModel.getSearchResult().observe(this) {
            it?.let {
                val rv : RecyclerView = findViewById<RecyclerView>(R.id.search_asso_list)!!
                (rv.adapter as Adapters)
                    .setData(it.assolist)

                val adapter : Adapters = rv.adapter as Adapters
                adapter.setOnItemClickListener { view, position ->
                    val assoinfo = viewModel.getSearchResult().value?.assolist?.get(position)
                    val intent = Intent(this, AssociationDetailActivity::class.java)
                    intent.putExtra("association_data", assoinfo)
                    startActivity(intent)
                }
            }
        }
    }

    override fun initListener() {
        findViewById<DefaultHeader>(R.id.header)!!
            .setOnOptionButtonClickListener {
                // This assigns the activity's own intent property rather than a local variable.
                intent = Intent(
                    this@AssociationNoticeList2Activity,
                    AssociationEnrollActivity::class.java
                )
                startActivity(intent)
            }

        findViewById<TabLayout>(R.id.tabs)!!
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The position is kept locally and also published through the view model's
                    // tab-position LiveData.
                    setCurrentTab(tab!!.position)
                    viewModel.getTabPosition().setValue(tab!!.position)

                    when(tab.position) {
                        0 -> {
                        }
                        1 -> {
                        }
                        2 -> {
                        }
                        3 -> {
                        }
                        else -> {}
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })

        findViewById<EditText>(R.id.et_input_search)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //검색창 값 바꾸면 데이터 초기화
                val rv : RecyclerView = findViewById<RecyclerView>(R.id.search_asso_list)!!
                val adapter : Adapters = rv.adapter as Adapters
                // Runs before every edit, so old results disappear as soon as the query changes;
                // new results come only after the search button is pressed.
                adapter.clearData()
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Non-empty text shows search_layout and the cancel button and hides
                // search_layout2; empty text restores the opposite state.
                if (findViewById<EditText>(R.id.et_input_search)!!.text.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.search_layout2)!!.visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.search_layout)!!.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.btn_cancel)!!.visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.search_layout2)!!.visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.search_layout)!!.visibility = View.GONE
                    findViewById<ImageView>(R.id.btn_cancel)!!.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<ImageView>(R.id.btn_cancel)!!.setOnClickListener {
            // Clearing the text fires the TextWatcher above, which empties the results and swaps
            // the layouts back.
            findViewById<EditText>(R.id.et_input_search)!!.text.clear()
        }

        findViewById<ImageView>(R.id.btn_search)!!.setOnClickListener {
            // Sends the current text as the query, even when it is empty; results come back
            // through the getSearchResult observer.
            viewModel.searchAssociations(findViewById<EditText>(R.id.et_input_search)!!.text.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the user's associations and the notices are refetched here; the public list stays
        // as it was first loaded.
        viewModel.fetchMyAssociations()
        viewModel.fetchNotices()
    }
    lateinit var tabLayout : TabLayout
    /**
     * Written only by setCurrentTab, which the tab listener calls with the selected position.
     */
    private var currentTab : Int = 0
    fun setCurrentTab(position: Int) {
        currentTab = position
    }
    fun onSearchButtonClick(view: View) {
    }
}
