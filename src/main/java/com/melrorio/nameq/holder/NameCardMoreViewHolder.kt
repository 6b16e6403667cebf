/*
 * Binds a NameCard to a list row that can switch between selection mode and a "more" button. A
 * photo replaces the circular initial, and name, company, part/level, a live badge, a sign date
 * and a read-state background are filled in. init rewrites every view on each bind, so empty
 * values clear the text left by the previous item. UICheck decides which control is visible: the
 * checkbox or btnMore. Row taps, btnMore taps and long presses on itemLayout report the adapter
 * position through onItemClick, mCallback and onItemLongClick.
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

class NameCardMoreViewHolder(itemView: View, private val onItemClick: ((View, Int) -> Unit)?, val mCallback: ((Int) -> Unit)?, private val onItemLongClick: ((View, Int) -> Unit)?) : BaseViewHolder(itemView), View.OnClickListener, LayoutContainer {
    override val containerView: View?
        get() = itemView

    override fun init(poItem: Any) {
        val loItem = poItem as NameCard
        if (StringUtils.hasValue(loItem.photo)) {
            itemView.findViewById<ImageView>(R.id.ivProfile)!!.visibility = View.VISIBLE
            itemView.findViewById<CircularOutLineTextView>(R.id.tvProfile)!!.visibility = View.GONE
            // With a photo, the image view is shown and the initial circle is hidden, so only one
            // of the two is ever visible.
            Glide.with(itemView.context).load(loItem.photo).centerCrop().placeholder(R.drawable.img_main_profile_default).into(itemView.findViewById<ImageView>(R.id.ivProfile)!!)
        } else {
            itemView.findViewById<ImageView>(R.id.ivProfile)!!.visibility = View.GONE
            itemView.findViewById<CircularOutLineTextView>(R.id.tvProfile)!!.visibility = View.VISIBLE
            // The outline color is chosen from the holder's position, so rows without photos get
            // varied colors.
            itemView.findViewById<CircularOutLineTextView>(R.id.tvProfile)!!.setLineColorByPosition(getPosition())
            // Only the first character of the name is shown. If there is no name, the circle is
            // left empty.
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
        // Produces "part / level" when both are present, part alone, level alone, or an empty
        // string. For example, part "Sales" and level "Lead" show "Sales / Lead".
        if (StringUtils.hasValue(loItem.part) && StringUtils.hasValue(loItem.level)) {
            itemView.findViewById<TextView>(R.id.tvPosition)!!.text = loItem.part + " / " + loItem.level
        } else if (StringUtils.hasValue(loItem.part)) {
            itemView.findViewById<TextView>(R.id.tvPosition)!!.text = loItem.part
        } else if (!StringUtils.hasValue(loItem.level)) {
            itemView.findViewById<TextView>(R.id.tvPosition)!!.text = ""
        } else {
            itemView.findViewById<TextView>(R.id.tvPosition)!!.text = loItem.level
        }
        // The tvLive badge appears only for type 10.
        if (loItem.type == 10) {
            itemView.findViewById<TextView>(R.id.tvLive)!!.visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.tvLive)!!.visibility = View.GONE
        }
        if (loItem.signDate > 0) {
            // signDate is in seconds, so it is multiplied by 1000 to get the milliseconds Date
            // expects. It is formatted in the device's default time zone.
            itemView.findViewById<TextView>(R.id.tvDate)!!.text = SimpleDateFormat("yyyy.MM.dd").format(Date(loItem.signDate * 1000))
        } else {
            itemView.findViewById<TextView>(R.id.tvDate)!!.text = ""
        }
        // A read value of 0 uses the primary background, and any other value uses the bright one.
        if (loItem.read == 0)
            itemView.findViewById<LinearLayout>(R.id.itemLayout)!!.setBackgroundResource(R.drawable.shape_round_square_primary)
        else
            itemView.findViewById<LinearLayout>(R.id.itemLayout)!!.setBackgroundResource(R.drawable.shape_round_square_primary_bright)

        itemView.findViewById<AppCompatCheckBox>(R.id.checkBox)!!.isChecked = loItem.groupCheck
        // UICheck false shows the checkbox, and true shows btnMore instead.
        itemView.findViewById<AppCompatCheckBox>(R.id.checkBox)!!.visibility = if (!loItem.UICheck) View.VISIBLE else View.GONE

        itemView.findViewById<LinearLayout>(R.id.btnMore)!!.visibility = if (loItem.UICheck) View.VISIBLE else View.GONE
        itemView.findViewById<LinearLayout>(R.id.btnMore)!!.setOnClickListener { mCallback?.invoke(this@NameCardMoreViewHolder.adapterPosition) }
        // Returning true consumes the long press, so the row's click listener does not also fire
        // for it.
        itemView.findViewById<LinearLayout>(R.id.itemLayout)!!.setOnLongClickListener { view ->
            onItemLongClick?.invoke(view, this@NameCardMoreViewHolder.adapterPosition)

            true
        }
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        onItemClick?.invoke(v, this@NameCardMoreViewHolder.adapterPosition)
    }
}
