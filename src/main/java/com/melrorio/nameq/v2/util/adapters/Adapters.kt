/*
 * Items are held as Any?, and init hands each holder its item, which the holder handles by its own
 * type. setItems, setData and clearData all replace the whole list and redraw every row. The three
 * listeners are nullable fields that holders reach only through the click, button and action
 * wrappers.
 */
package com.melrorio.nameq.v2.util.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melrorio.nameq.R
import com.melrorio.nameq.adapter.AssociationMemberViewHolder
import com.melrorio.nameq.adapter.AssociationNoticeItemHolder
import com.melrorio.nameq.adapter2.BaseViewHolder
import com.melrorio.nameq.holder.AssociationViewHolder
import com.melrorio.nameq.holder.MenuCheckHolder
import com.melrorio.nameq.holder.MyMenuHolder
import com.melrorio.nameq.holder.ReportNameHolder
import com.melrorio.nameq.v3.mypage.DialogImagechangeViewHolder
import com.melrorio.nameq.v3.task.AttachFileViewHolder

/**
 * The generic list adapter: one row layout and a list of items. The layout picks the row holder,
 * and each holder binds its item in init. Java code reaches it as adapter2.AssoListAdapter.
 * Holders are handed forwarding callbacks, so a listener set after the rows exist still hears
 * their clicks.
 */
open class Adapters(private val layoutRes: Int, list: List<Any?>) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Passed to the action listener together with a position and a string. Only
     * AttachFileViewHolder is given that callback here.
     */
    enum class Action { DETAIL, DEL, EDIT, MEMBERADD }

    /**
     * setItems replaces this list as a whole; the adapter never edits it.
     */
    private var items: List<Any?> = list
    private var onItemClick: ((View, Int) -> Unit)? = null
    private var onButtonClick: ((Int) -> Unit)? = null
    private var onAction: ((Int, Action, String) -> Unit)? = null

    /**
     * Each wrapper reads its listener at call time, so a click that comes before any listener is
     * set is dropped.
     */
    private val click: (View, Int) -> Unit = { v, pos -> onItemClick?.invoke(v, pos) }
    private val button: (Int) -> Unit = { pos -> onButtonClick?.invoke(pos) }
    private val action: (Int, Action, String) -> Unit = { pos, a, s -> onAction?.invoke(pos, a, s) }

    fun setItems(list: List<Any?>?) {
        // A null list becomes an empty one. A given list is kept, not copied.
        items = list ?: ArrayList<Any?>()
        notifyDataSetChanged()
    }

    fun setData(list: List<Any?>?) = setItems(list)

    fun clearData() = setItems(ArrayList<Any?>())

    fun setOnItemClickListener(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemClick(click: (View, Int) -> Unit) = setOnItemClickListener(click)

    fun setOnButtonClickListener(listener: (Int) -> Unit) {
        onButtonClick = listener
    }

    fun setOnActionListener(listener: (Int, Action, String) -> Unit) {
        onAction = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // items[position] may be null, and the holder receives it as is.
        holder.init(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        // The choice depends only on layoutRes, so every row gets the same holder type.
        // getItemViewType is not overridden, so AssociationMemberViewHolder always receives
        // viewType 0.
        return when (layoutRes) {
            R.layout.item_icon -> MyMenuHolder(view, click, button)
            R.layout.item_checkable_setting_favorite -> MenuCheckHolder(view, click, button)
            R.layout.item_association_assolist -> AssociationViewHolder(view, click, button, null)
            R.layout.item_association_noticelist -> AssociationNoticeItemHolder(view, click, button, null)
            R.layout.item_association_member -> AssociationMemberViewHolder(view, click, button, null, viewType)
            R.layout.item_add_report3 -> AttachFileViewHolder(view, click, action)
            R.layout.item_dialog_share, R.layout.item_dialog_share2, R.layout.item_dialog_newdialog ->
                DialogImagechangeViewHolder(view, click, button)
            // item_name and item_recommend: attendees, sharers and numbered Wise entries.
            else -> ReportNameHolder(view, click, button)
        }
    }
}
