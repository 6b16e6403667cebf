/*
 * Binds one association member record to a list row: a profile photo loaded through Glide with a
 * default drawable, the level, part and company, a masked name, and an approval button whose look
 * follows join_state. init runs on every bind, and a recycled row keeps whatever the previous item
 * set, so each text field is written in both branches and empty values clear it. Button taps go to
 * mCallback and row taps go to onItemClick. Both receive the adapter position read at click time.
 */
package com.melrorio.nameq.adapter

import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melrorio.nameq.R
import com.melrorio.nameq.adapter2.BaseViewHolder
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.objects.api.AssociationMemberValue
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.android.extensions.LayoutContainer

class AssociationMemberViewHolder(itemView: View, private val onItemClick: ((View, Int) -> Unit)?, val mCallback: ((Int) -> Unit)?, private val onItemLongClick: ((View, Int) -> Unit)?, private val position: Int) : BaseViewHolder(itemView), View.OnClickListener, LayoutContainer {

    override val containerView: View?
        get() = itemView

    override fun init(poItem: Any) {
        val loItem = poItem as AssociationMemberValue

        if (StringUtils.hasValue(loItem.photo1)) {
            // DiskCacheStrategy.DATA keeps the downloaded source bytes on disk. The placeholder
            // shows the default profile drawable until the image arrives.
            Glide.with(itemView.context).load(loItem.photo1).centerCrop().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false).placeholder(R.drawable.img_main_profile_default).into(itemView.findViewById<ImageView>(R.id.ivProfile)!!)
        } else {
            // Clearing cancels any load still aimed at this ImageView, so a request started for
            // the row's previous item cannot replace the default image afterwards.
            Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.ivProfile)!!)
            itemView.findViewById<ImageView>(R.id.ivProfile)!!.setImageResource(R.drawable.img_main_profile_default)
        }
        if (StringUtils.hasValue(loItem.level)) {
            itemView.findViewById<TextView>(R.id.tvlevel)!!.text = loItem.level
        } else {
            itemView.findViewById<TextView>(R.id.tvlevel)!!.text = ""
        }
        if (StringUtils.hasValue(loItem.part)) {
            itemView.findViewById<TextView>(R.id.tvPart)!!.text = loItem.part
        } else {
            itemView.findViewById<TextView>(R.id.tvPart)!!.text = ""
        }
        if (StringUtils.hasValue(loItem.company)) {
            itemView.findViewById<TextView>(R.id.tvCompany)!!.text = loItem.company
        } else {
            itemView.findViewById<TextView>(R.id.tvCompany)!!.text = ""
        }

        if (StringUtils.hasValue(loItem.name)) {
            // Masks the middle of the name with "*"; names too short to have a middle are shown as they are
            val repstr = if (loItem.name.length > 2) loItem.name.substring(1, loItem.name.length - 1) else ""
            // For example, "abcd" gives repstr "bc" and shows "a*d", while "ab" gives an empty
            // repstr and stays "ab".
            val addstring = if (repstr.isEmpty()) loItem.name else loItem.name.replace(repstr, "*")
            itemView.findViewById<TextView>(R.id.tvName)!!.text = addstring
        } else {
            itemView.findViewById<TextView>(R.id.tvName)!!.text = ""
        }

        // join_state 1 shows the member's grade label in blue, 0 shows the waiting label in blue,
        // and 2 shows the cancel label in red with a different background.
        if (loItem.join_state == 1) {
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.setBackgroundResource(R.drawable.association_member_wait_approve)
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.setTextColor(Color.parseColor("#2777f9"))
            if (loItem.grade == 1) {
                itemView.findViewById<Button>(R.id.btn_member_approve)!!.text = "관리자"
            } else if (loItem.grade == 2) {
                itemView.findViewById<Button>(R.id.btn_member_approve)!!.text = "정회원"
            } else if (loItem.grade == 3) {
                itemView.findViewById<Button>(R.id.btn_member_approve)!!.text = "준회원"
            }
        } else if (loItem.join_state == 0) {
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.setBackgroundResource(R.drawable.association_member_wait_approve)
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.setTextColor(Color.parseColor("#2777f9"))
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.text = "승인대기"
        } else if (loItem.join_state == 2) {
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.setBackgroundResource(R.drawable.association_member_cancel_approve)
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.setTextColor(Color.parseColor("#da1e28"))
            itemView.findViewById<Button>(R.id.btn_member_approve)!!.text = "승인취소"
        }

        // The listener is set again on each bind. adapterPosition is read inside the lambda, so a
        // tap reports the row's current position even if items moved after binding.
        itemView.findViewById<Button>(R.id.btn_member_approve)!!.setOnClickListener { mCallback?.invoke(this@AssociationMemberViewHolder.adapterPosition) }

        itemView.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // The listener is only registered on itemView, and Android passes the clicked view, so the
        // !! holds here.
        onItemClick?.invoke(view!!, this@AssociationMemberViewHolder.adapterPosition)
    }

}
