/*
 * Lets the user choose and order quick menu shortcuts. A fixed set of seven MyMenu entries is
 * shown as checkable rows, and the chosen entries appear in a second list whose rows can be
 * dragged. onCreateView inflates the binding and calls init, which builds the entries, marks the
 * stored picks through getFavoriteMenuPref and wires both adapters. Toggling a row adds the entry
 * to, or removes it from, the chosen list through FavoriteMenuAdapter. Both toggles and the end of
 * a drag call setpref, which rewrites the preference slots in arricon's order.
 */
package com.melrorio.nameq.v3.settings

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.melrorio.nameq.R
import com.melrorio.nameq.activities.setting.viewmodel.SettingViewModel
import com.melrorio.nameq.activities.setting.views.BaseSettingFragment
import com.melrorio.nameq.v2.util.adapters.Adapters
import com.melrorio.nameq.api.DragListener
import com.melrorio.nameq.common.PreferenceHelper
import com.melrorio.nameq.common.QuickMenuKeys
import com.melrorio.nameq.databinding.DualListBinding
import com.melrorio.nameq.models.database.MyMenu
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.recycler.touch.FavoriteMenuAdapter
import com.melrorio.nameq.recycler.touch.ItemMoveCallback

class FavoriteFunctionFragment(viewModel: SettingViewModel, title: String?) : BaseSettingFragment(viewModel, title), DragListener {

    companion object{
        @JvmStatic
        fun getInstance(viewModel: SettingViewModel, title: String?): FavoriteFunctionFragment{
            val mFragment = FavoriteFunctionFragment(viewModel, title)
            return mFragment
        }
    }

    lateinit var binding: DualListBinding
    var mAdapter: FavoriteMenuAdapter? = null
    var touchHelper: ItemTouchHelper? = null

    var arricon: ArrayList<MyMenu> = arrayListOf()
    private val callback = MutableLiveData<ApiResult>()

    private fun init(){
        val arr = ArrayList<MyMenu>()
        arr.add(MyMenu(0, "예시쇼핑", "예시쇼핑", R.drawable.ic_mall, false))
        arr.add(MyMenu(1, "명함 촬영하기", "명함촬영", R.drawable.ic_add_ocr, false))
        arr.add(MyMenu(2, "거래처 위험관리", "위험관리", R.drawable.ic_risk2, false))
        arr.add(MyMenu(3, "신규 거래처 발굴", "거래처발굴", R.drawable.icon_main_quick_menu1, false))
        arr.add(MyMenu(4, "회사통합명함", "회사명함", R.drawable.ic_businesscard, false))
        arr.add(MyMenu(5, "관심고객 리스트", "관심고객", R.drawable.ic_customerlist, false))
        arr.add(MyMenu(6, "거래처 이력관리", "거래처관리", R.drawable.ic_companylist, false))

        arricon = ArrayList<MyMenu>()
        // This fills arricon and sets check on the stored entries, so it must run before the
        // adapters are built from arr and arricon.
        getFavoriteMenuPref(arr, arricon)

        val tmp = ArrayList<MyMenu>()
        binding.menulist.adapter = Adapters(R.layout.item_checkable_setting_favorite,
            list = tmp)
        (binding.menulist.adapter as Adapters).setItems(arr)
        // The fragment is passed in as the DragListener, and requestDrag hands drags to the
        // touchHelper created on the next line.
        mAdapter = FavoriteMenuAdapter(arricon, this@FavoriteFunctionFragment)
        touchHelper = ItemTouchHelper(ItemMoveCallback(mAdapter!!))
        touchHelper!!.attachToRecyclerView(binding.rvIcon)
        binding.rvIcon.adapter = mAdapter

        (binding.menulist.adapter as Adapters).setOnItemClick(click = {v, pos->
            if(arricon.size < resources.getInteger(R.integer.maxmymenu) || arr[pos].check){
                // A click counts only while arricon is below maxmymenu or the row is already
                // checked, so unchecking is still possible at the limit. If maxmymenu were 4 and
                // four entries were picked, tapping an unchecked row returns early and setpref is
                // not called.
                val index = arr[pos].index
                arr[pos].check = !arr[pos].check
                (binding.menulist.adapter as Adapters).setItems(arr)
                if(arr[pos].check){
                    Log.d(TAG, "init: 클릭되어있음")
                    mAdapter!!.addItem(arr[pos])
                }else{
                    // The entry is found in arricon by its index field, not by pos, because the
                    // order of arricon can differ from the order of arr.
                    if(MyMenu.findindex(arricon, index) != -1){
                        mAdapter!!.removeItem(MyMenu.findindex(arricon, index))
                    }else{
                        showToast("오류")
                    }
                }
            }else{
                Log.d(TAG, "init: 최대한도 초과")
                return@setOnItemClick
            }
            setpref(arricon)
        })
    }
    /**
     * Saves arricon once a drag has ended.
     */
    override fun endDrag(e: RecyclerView.ViewHolder?) {
        setpref(arricon)
    }

    fun getFavoriteMenuPref(arr: ArrayList<MyMenu>, arricon: ArrayList<MyMenu>){
        // Reads four stored slot indexes. A sum of -4, which is what four -1 slots written by
        // setpref give, is treated as no saved choice and falls back to entries 0 to 3.
        var imageArr = intArrayOf(0,1,2,3)
        for(i in 0..3){
            imageArr[i] = PreferenceHelper.getInt2(context, QuickMenuKeys.textKeys[i])
        }
        if(imageArr[0]+imageArr[1]+imageArr[2]+imageArr[3] == -4){
            for(i in 0..3){
                imageArr[i] = i
            }
        }
        // The outer loop walks the slots, so arricon follows the stored slot order rather than the
        // order of arr. A stored index that matches no entry adds nothing.
        for(i in 0..3){
            for(j in 0 until arr.size){
                if(arr[j].index == imageArr[i]){
                    arr[j].check = true
                    arricon.add(arr[j])
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<DualListBinding>(inflater, R.layout.fragment_favorite_function, container, false)
        binding.fragment = this
        init()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * This starts the drag through the helper created in init, so it must not be called before
     * init has run.
     */
    override fun requestDrag(e: RecyclerView.ViewHolder?) {
        touchHelper!!.startDrag(e!!)
    }

    /**
     * Every slot up to maxmymenu is first reset to -1, and then arricon is written from slot 0
     * upward. This way a removed pick leaves no old value behind in a later slot.
     */
    fun setpref(arricon: ArrayList<MyMenu>){
        val maxsize = requireContext().resources.getInteger(R.integer.maxmymenu)

        for(j in 0 until maxsize){
            PreferenceHelper.putInt(requireContext(), QuickMenuKeys.textKeys[j], -1)
            PreferenceHelper.putInt(requireContext(), QuickMenuKeys.imageKeys[j], -1)
        }

        for(i in 0 until arricon.size){
            Log.d(TAG, "setpref: ${QuickMenuKeys.textKeys[i]}-> ${arricon[i].index} , ")
            PreferenceHelper.putInt(requireContext(), QuickMenuKeys.textKeys[i], arricon[i].index)
            PreferenceHelper.putInt(requireContext(), QuickMenuKeys.imageKeys[i], arricon[i].image)
        }
    }
}
