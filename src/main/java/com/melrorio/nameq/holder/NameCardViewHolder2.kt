/*
 * Binds a NameCard to a simpler list row with only a row click. It shows a photo or a colored
 * initial circle, the name, company, a combined part/level line, a live badge, a sign date, a
 * read-state background and the group checkbox state. Each field is written on every bind,
 * including blanks, because the row may be recycled from another card. Taps on the row report the
 * adapter position, read at click time, to onItemClick.
 */
package com.melrorio.nameq.holder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.melrorio.nameq.R
import com.melrorio.nameq.adapter2.BaseViewHolder
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.models.database.NameCard
import com.melrorio.nameq.objects.CircularOutLineTextView
import com.bumptech.glide.Glide
import kotlinx.android.extensions.LayoutContainer
import java.text.SimpleDateFormat
import java.util.Date

class NameCardViewHolder2(itemView: View, private val onItemClick: ((View, Int) -> Unit)?, private val callback: ((Int) -> Unit)?) : BaseViewHolder(itemView), View.OnClickListener, LayoutContainer {
    override val containerView: View?
        get() = itemView

    override fun init(poItem: Any) {
        val loItem = poItem as NameCard
        if (StringUtils.hasValue(loItem.photo)) {
            itemView.findViewById<ImageView>(R.id.ivProfile)!!.visibility = View.VISIBLE
            itemView.findViewById<CircularOutLineTextView>(R.id.tvProfile)!!.visibility = View.GONE
            // When a photo exists, the ImageView replaces the initial circle, and Glide crops the
            // photo to fill the view.
            Glide.with(itemView.context).load(loItem.photo).centerCrop().placeholder(R.drawable.img_main_profile_default).into(itemView.findViewById<ImageView>(R.id.ivProfile)!!)
        } else {
            itemView.findViewById<ImageView>(R.id.ivProfile)!!.visibility = View.GONE
            itemView.findViewById<CircularOutLineTextView>(R.id.tvProfile)!!.visibility = View.VISIBLE
            // The circle's outline color depends on the holder's position, and its text is the
            // first character of the name.
            itemView.findViewById<CircularOutLineTextView>(R.id.tvProfile)!!.setLineColorByPosition(getPosition())
            itemView.findViewById<CircularOutLineTextView>(R.id.tvProfile)!!.text = if (StringUtils.hasValue(loItem.name)) loItem.name.substring(0, 1) else ""
        }
        if (StringUtils.hasValue(loItem.name)) {
            itemView.findViewById<TextView>(R.id.tvName)!!.text = loItem.name
        } else {
            itemView.findViewById<TextView>(R.id.tvName)!!.text = ""
        }
        if (StringUtils.hasValue(loItem.company)) {
            itemView.findViewById<TextView>(R.id.tvCompany)!!.text = loItem.company
        } else {
            itemView.findViewById<TextView>(R.id.tvCompany)!!.text = ""
        }

        when {
            // The when checks the cases in order. Both part and level give "part / level", part
            // alone gives part, neither gives an empty string, and the else branch is level alone.
            StringUtils.hasValue(loItem.part) && StringUtils.hasValue(loItem.level) -> {
                itemView.findViewById<TextView>(R.id.tvPosition)!!.text = loItem.part + " / " + loItem.level
            }
            StringUtils.hasValue(loItem.part) -> {
                itemView.findViewById<TextView>(R.id.tvPosition)!!.text = loItem.part
            }
            !StringUtils.hasValue(loItem.level) -> {
                itemView.findViewById<TextView>(R.id.tvPosition)!!.text = ""
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tvPosition)!!.text = loItem.level
            }
        }
        if (loItem.type == 10) {
            itemView.findViewById<TextView>(R.id.tvLive)!!.visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvLive)!!.visibility = View.GONE
        }
        if (loItem.signDate > 0) {
            // signDate holds seconds. Multiplying by 1000 converts it to the milliseconds that
            // Date takes, and it is then formatted as year.month.day.
            itemView.findViewById<TextView>(R.id.tvDate)!!.text = SimpleDateFormat("yyyy.MM.dd").format(Date(loItem.signDate * 1000))
        } else {
            itemView.findViewById<TextView>(R.id.tvDate)!!.text = ""
        }
        if (loItem.read == 0)
            itemView.findViewById<LinearLayout>(R.id.itemLayout)!!.setBackgroundResource(R.drawable.shape_round_square_primary)
        else
            itemView.findViewById<LinearLayout>(R.id.itemLayout)!!.setBackgroundResource(R.drawable.shape_round_square_primary_bright)

        // Only the checked state is set here. The checkbox's visibility comes from the layout and
        // is not changed by this holder.
        itemView.findViewById<AppCompatCheckBox>(R.id.checkBox)!!.isChecked = loItem.groupCheck

        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        onItemClick?.invoke(v, this@NameCardViewHolder2.adapterPosition)
    }

}
