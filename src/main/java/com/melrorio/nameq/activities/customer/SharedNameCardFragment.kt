/*
 * Shows a paged list of shared name cards in a RecyclerView. init reads the keyword argument, sets
 * up the divider and an empty AdapterCompany, shows the progress bar and requests the first page.
 * initListener wires end-of-list paging, item clicks and the save callback. initDatabinding
 * observes the view model's list and either replaces or appends adapter items based on the current
 * page. Every method looks views up through getView()!!, so each relies on the fragment's view
 * already existing when it runs.
 */
package com.melrorio.nameq.activities.customer

import android.content.Intent
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.melrorio.nameq.R
import com.melrorio.nameq.activities.customer.viewmodel.CustomerActivity as SharedNameCardViewModel
import com.melrorio.nameq.databinding.CustomerListBinding5
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.objects.api.SharedNameCard
import com.melrorio.nameq.v2.util.adapters.AdapterCompany
import com.melrorio.nameq.base3.BaseFragment
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity as CardDetailActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 공유된 명함 목록
 * */
class SharedNameCardFragment : BaseFragment<CustomerListBinding5, SharedNameCardViewModel>() {
    /**
     * Injected through Koin and created lazily on first access.
     */
    override val viewModel: SharedNameCardViewModel by viewModel()
    private val apiResult = MutableLiveData<ApiResult>()
    /**
     * Set once from the arguments, then reused for the first load and for every later page load.
     */
    var keyword = ""
    private var sortKey = "signdate"
    companion object {
    }

    override fun getLayoutResourceId(): Int = R.layout.fragment_shared_name_cards

    override fun init() {

        arguments?.let {
            // Bundle.getString returns null for a missing key, and calling toString on that null
            // gives the text "null", not an empty string.
            keyword = it.getString("keyword").toString()
            viewModel.setKeyword(it.getString("keyword").toString())
        } ?: run {
            // Without arguments the keyword stays empty and only a toast is shown; the first page
            // is still requested below.
            showToast("오류:4332")
        }

        getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.apply{
            val decoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(context, R.drawable.divider)

            // If the drawable can't be loaded, the decoration keeps its default divider.
            drawable?.let { divider -> decoration.setDrawable(divider) }

            this.addItemDecoration(decoration)
        }
        getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.apply {
            // The adapter starts empty; rows arrive later through the observer set up in
            // initDatabinding.
            adapter = AdapterCompany(R.layout.item_list_company3, ArrayList())

        }

        val progressBar = getView()!!.findViewById<ProgressBar>(R.id.progressBar4)!!

        progressBar.visibility = View.VISIBLE
        viewModel.getList2(keyword)
    }

    override fun initListener() {
        getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.apply {

            this.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

                // 목록 끝에 도달하면 다음 목록을 불러온다
                if (!getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.canScrollVertically(1)) {
                    Log.d(TAG, "initListener: 추가로드!!v-> $v , scrollY-> $scrollY , oldScrollY-> $oldScrollY")

                    // The extra conditions stop repeated scroll events at the bottom from starting
                    // a new request while one is still loading.
                    if (oldScrollY < 0 && !(viewModel.isLoading().value as Boolean)) {
                        viewModel.getMoreList(keyword)
                    }
                }

            }

        }

        getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.apply {
            (adapter as AdapterCompany).setOnClickListener { view , position ->
                Log.d(TAG, "onListClickListener: ${(getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.adapter as AdapterCompany).getItem(position)}")


                // The view model converts the clicked shared card into a saved card; a null result
                // means the card has not been saved.
                val nameCard = (getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.adapter as AdapterCompany).run {
                    viewModel.getSavedNameCard(getItem(position) as SharedNameCard)

                }
                if (nameCard != null) {
                    val detailIntent = Intent(this@SharedNameCardFragment.context, CardDetailActivity::class.java)
                    // The detail screen receives the card as a Parcelable under the "name_card"
                    // key.
                    detailIntent.putExtra("name_card", nameCard as Parcelable)
                    startActivity(detailIntent)
                }        else {
                    showToast("상세보기는 저장 후 사용 가능합니다.")
                }

            }

        }

        // Saving works on whichever item sits at the reported position at the moment the callback
        // runs.
        getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.apply {
            (adapter as AdapterCompany).setOnPositionCallback { position ->

                viewModel.saveNameCard((getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.adapter as AdapterCompany).getItem(position) as SharedNameCard)
            }

        }

        getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.apply {
            (adapter as AdapterCompany).setOnCardViewCallback { }

        }
    }

    override fun initDatabinding() {
        var liveData = viewModel.getNameCards()

        liveData.observe(viewLifecycleOwner, Observer {
            // A page value of 0 means a fresh result, so the list is replaced. Page 1 or higher
            // appends, which lets successive loads grow the list.
            it as ArrayList<SharedNameCard>

            // 첫 페이지면 목록을 교체하고, 그 외에는 이어 붙인다
            if (viewModel.getPage() == 0) {
                ((getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.adapter) as AdapterCompany).replaceItems(
                    it!! as ArrayList<Any>,
                    3
                )
            } else {
                ((getView()!!.findViewById<RecyclerView>(R.id.rvNameCards)!!.adapter) as AdapterCompany).addItems(
                    it!! as ArrayList<Any>,
                    3
                )
            }
        })
    }


    /**
     * Only delegates to the base class; the observer needs no manual removal because it is bound
     * to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
