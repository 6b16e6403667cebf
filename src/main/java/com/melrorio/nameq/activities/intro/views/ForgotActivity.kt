/*
 * Runs the screen that recovers a forgotten account email or password, configured by the "type"
 * intent extra. onCreate binds the layout and calls init, which picks a FindType and sets hints,
 * input types and visible fields. Button handlers send the inputs to AccountViewModel and observe
 * the returned LiveData. The result observers show either a toast or a ConfirmDialog, and
 * confirming it copies the recovered value to the clipboard and closes the activity. Both
 * observers reach the activity through the reference they hold.
 */
package com.melrorio.nameq.activities.intro.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrorio.nameq.R
import com.melrorio.nameq.base2.BaseActivity
import com.melrorio.nameq.base.viewmodel.AccountViewModel
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.databinding.ForgotBinding
import com.melrorio.nameq.dialog.ConfirmDialog
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.repository.UserRepository

class ForgotActivity : BaseActivity() {
    private var viewModel: AccountViewModel? = null
    private lateinit var binding: ForgotBinding
    /**
     * Stays null when the extra is unrecognised; onDoneButtonClick then takes the password branch.
     */
    private var findType: FindType? = null

    enum class FindType {
        FIND_MAIL, FIND_PASS
    }

    /**
     * Needs binding to be assigned first, so it must run after DataBindingUtil.setContentView in
     * onCreate.
     */
    private fun init() {
        val repository = UserRepository.getSharedInstance()
        val factory = AccountViewModel.Factory(repository)
        viewModel = ViewModelProvider(this, factory).get(AccountViewModel::class.java)
        binding.item = viewModel
        val intent = intent
        val result = intent.getStringExtra("type")
        // The title view is looked up from the header's root view and made bold, keeping the
        // existing typeface family.
        val view = binding.header.rootView.findViewById<TextView>(R.id.tvTitle)!!
        view.setTypeface(view.typeface, Typeface.BOLD)
        // Any extra other than "email" or "passwd", including a missing one, calls finish(), but
        // the back-button listener below is still attached.
        when (result) {
            "email" -> {
                findType = FindType.FIND_MAIL
                binding.header.setTitle("이메일 찾기")
                binding.etInput1.hint = "이름을 입력하세요."
                binding.etInput2.hint = "휴대폰 번호를 입력하세요."
                binding.etInput1.editText!!.inputType = InputType.TYPE_CLASS_TEXT
                // Email lookup needs no auth number, so the request button and digit field are
                // hidden and only the two inputs are used.
                binding.btnRequest.visibility = View.GONE
                binding.etDigit.visibility = View.GONE
            }
            "passwd" -> {
                findType = FindType.FIND_PASS
                binding.header.setTitle("비밀번호 찾기")
                binding.etInput1.hint = "가입시 입력한 이메일을 입력하세요."
                binding.etInput2.hint = "휴대폰 번호를 입력하세요."
                binding.etInput1.editText!!.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            else -> finish()
        }
        binding.header.setOnBackButtonClickListener(View.OnClickListener { view ->
            onBackButtonClick(view)
        })
    }


    fun onBackButtonClick(v: View?) {
        onBackPressed()
    }

    /**
     * The transition is set before super so that the activity closes with the slide-right
     * animation.
     */
    override fun onBackPressed() {
        overridePendingTransition(R.anim.slide_right_enter, R.anim.slide_right_exit)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot)
        binding.activity = this
        this.init()
    }

    fun onDoneButtonClick(v: View?) {
        val input1 = binding.etInput1.editText!!.text.toString().trim()
        val input2 = binding.etInput2.editText!!.text.toString().trim()
        // Only the email flow checks for blank input; any other findType, including null, sends
        // the inputs to requestPassword unchecked.
        if (findType === FindType.FIND_MAIL) {
            if (StringUtils.isEmpty(input1) || StringUtils.isEmpty(input2)) {
                showToast("이름과 전화번호를 모두 입력해주세요")
                return
            } else {
                val liveData = viewModel!!.requestMail(input1, input2)
                liveData.observe(this, AccountIdResultObserver(this))
            }
        } else {
            // The auth number is not trimmed, unlike the other two inputs.
            val authNum = binding.etDigit.editText!!.text.toString()
            val liveData = viewModel!!.requestPassword(input1, input2, authNum)
            liveData.observe(this, PasswordResultObserver(this))
        }
    }

    /**
     * Each tap observes a new LiveData with a new Observer, so earlier observers stay registered
     * for this lifecycle.
     */
    fun onRequestButtonClick(v: View?) {
        val mail = binding.etInput1.editText!!.text.toString()
        val phone = binding.etInput2.editText!!.text.toString()
        val liveData = viewModel!!.requestAuthNumber(mail, phone)
        liveData.observe(this,
                Observer { result ->
                    val apiResult = result as ApiResult
                    // Success disables the request button to stop repeat requests; a failure
                    // leaves it enabled so the user can retry. In both cases the server message is
                    // shown.
                    binding.btnRequest.isEnabled = !apiResult.result
                    showToast(apiResult.msg)
                }
        )
    }

    protected override fun onResume() {
        super.onResume()
    }

    /**
     * The generic T is cast in onChanged, so it only works for LiveData that emits
     * ApiResult.ResultAccountIdInfo; any other type throws ClassCastException.
     */
    class AccountIdResultObserver<T> : Observer<T> {
        val activity: ForgotActivity

        constructor(activity: ForgotActivity) {
            this.activity = activity
        }

        override fun onChanged(apiResult: T) {
            val result = apiResult as ApiResult.ResultAccountIdInfo
            if (result.result) {
                val dialog = ConfirmDialog.ConfirmDialogBuilder(activity)
                        .setTitle("아이디 안내")
                        .setMessage("고객님의 아이디는 \n " + result.id + " 입니다. \n복사하시겠습니까?")
                        .setPositiveText("확인")
                        .setNegativeText("취소")
                        .setCancelable(true).build()
                // The listener gets this observer so that it can reach the activity.
                dialog.setOnButtonClickListener(CopyIdListener(result, this))
                dialog.show()
            } else {
                activity.showToast(result.msg)
            }
        }

        /**
         * Only the positive button has an effect; the negative button or a cancel leaves the
         * activity open.
         */
        internal class CopyIdListener(private val info: ApiResult.ResultAccountIdInfo, private val observer: AccountIdResultObserver<*>) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val acm = observer.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("ID", info.id)
                        acm.setPrimaryClip(clip)
                        Toast.makeText(observer.activity, "클립보드에 복사했습니다.", Toast.LENGTH_SHORT).show()
                        // The screen closes only after a successful copy.
                        observer.activity.finish()
                    }
                }
            }
        }
    }

    /**
     * Unlike AccountIdResultObserver, this casts to the base ApiResult and reads its value field
     * for the recovered password.
     */
    class PasswordResultObserver<T>(private val activity: ForgotActivity) : Observer<T> {

        override fun onChanged(apiResult: T) {
            val result = apiResult as ApiResult
            if (result.result) {
                // The temporary password itself is kept out of the log.
                Log.d("여기요", result.msg + result.id + result.result)
                val dialog = ConfirmDialog.ConfirmDialogBuilder(activity)
                        .setTitle("비밀번호 안내")
                        .setMessage("고객님의 비밀번호는." + result.value + "입니다.\n복사하시겠습니까?")
                        .setPositiveText("확인")
                        .setNegativeText("취소")
                        .setCancelable(true).build()
                // The whole ApiResult is passed on, so the listener copies result.value, the same
                // text the dialog shows.
                dialog.setOnButtonClickListener(CopyPasswordListener(result, this))
                dialog.show()
            } else {
                activity.showToast(result.msg)
            }
        }

        internal class CopyPasswordListener(private val result: ApiResult, private val observer: PasswordResultObserver<*>) : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val acm = observer.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip = ClipData.newPlainText("password", result.value)
                        acm.setPrimaryClip(clip)
                        Toast.makeText(observer.activity, "클립보드에 복사했습니다.\n 비밀번호를 변경해주십시오.", Toast.LENGTH_SHORT).show()
                        // Closing here returns the user to the previous screen once the password
                        // is on the clipboard.
                        observer.activity.finish()
                    }
                }
            }

        }
    }


}
