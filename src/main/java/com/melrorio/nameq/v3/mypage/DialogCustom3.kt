/*
 * Shows a data-bound dialog built from a DialogItem3 as soon as it is constructed, because init
 * calls show(), and that runs onCreate to inflate the layout, bind the item and wire the buttons.
 * The send button only records state: it copies the edit field's text into res when that field is
 * visible and sets check, and it leaves the dialog open. Cancel and close both dismiss the dialog.
 * When item.array is non-null it becomes the list's Adapters, and setOnListItemClickListener later
 * casts that adapter to attach a click handler.
 */
package com.melrorio.nameq.v3.mypage

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melrorio.nameq.R
import com.melrorio.nameq.v2.util.adapters.Adapters
import com.melrorio.nameq.databinding.DialogItem3Binding2
import com.google.android.material.textfield.TextInputLayout

class DialogCustom3(context: Context, val item: DialogItem3) : Dialog(context) {
    var TAG = "DialogCustom3"
    lateinit var viewDataBinding: DialogItem3Binding2
    var res = ""
    var check = false
    /**
     * Calling show() here means viewDataBinding is set by the time the constructor returns, so
     * setItem can be called on a newly built dialog.
     */
    init {
        show()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        viewDataBinding = DataBindingUtil.inflate<DialogItem3Binding2>(
            LayoutInflater.from(context),
            R.layout.dialog_customview2, null, false)
        viewDataBinding.item = item

        setContentView(viewDataBinding.root)
        findViewById<TextView>(R.id.send_btn)!!.setOnClickListener {
            if(findViewById<TextInputLayout>(R.id.edit_layout)!!.visibility == View.VISIBLE){
                res = findViewById<TextInputLayout>(R.id.edit_layout)!!.editText?.text.toString()
            }
            check = true

            Log.d(TAG, "onCreate: send click")
        }
        item.array?.let{
            findViewById<RecyclerView>(R.id.list_item)!!.run{
                adapter = Adapters(R.layout.item_dialog_newdialog, it)
            }
        }

        findViewById<TextView>(R.id.cancel_btn)!!.setOnClickListener {
            Log.d(TAG, "onCreate: cancel click")
            dismiss()
        }
        findViewById<TextView>(R.id.close_btn)!!.setOnClickListener {
            Log.d(TAG, "onCreate: close click")
            dismiss()
        }
    }
    fun setItem(item: DialogItem3){
        viewDataBinding.item = item
    }
    /**
     * This needs item.array to have been non-null, because only then was an Adapters set on the
     * list for this cast.
     */
    fun setOnListItemClickListener(onClickListener: (View, Int) -> Unit){
        (findViewById<RecyclerView>(R.id.list_item)!!.adapter as Adapters).setOnItemClick(onClickListener)
    }
}
