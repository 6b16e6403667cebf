/*
 * Shows one association notice in detail. It resolves the notice index from the launching intent,
 * asks the view model for the contents, and fills the title, date, kind label and HTML body once
 * they arrive. After that first result it requests the notice again through the data source, and
 * this second result also carries replies, attachments and attendance records. Type "B" notices
 * get a reply list and input box, while other types get an attend, absent or pending choice on the
 * header's option button. Each data-source call gets its own MutableLiveData observed by this
 * activity, and the adapters or header change only after the server reports success.
 */
package com.melrorio.nameq.v3.association

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.text.InputType
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.melrorio.nameq.R
import com.melrorio.nameq.activities.main.views.association.AttendanceActivity
import com.melrorio.nameq.association.AssociationViewModel as Association2ViewModel
import com.melrorio.nameq.exchange.adapter.AttachedAdapter
import com.melrorio.nameq.exchange.adapter.ReplyAdapter
import com.melrorio.nameq.base3.BaseActivity
import com.melrorio.nameq.common.AppLogger
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.databinding.AppBarWebBinding
import com.melrorio.nameq.dialog.ConfirmDialog
import com.melrorio.nameq.dialog.InputDialog
import com.melrorio.nameq.dialog.SelectableDialog
import com.melrorio.nameq.download.FileDownloadTask
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.objects.api.AssociationSummary1
import com.melrorio.nameq.objects.api.Attached
import com.melrorio.nameq.objects.api.Attendance
import com.melrorio.nameq.objects.api.Reply
import com.google.gson.Gson
import com.melrorio.nameq.objects.api.AssociationNotice
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * 협회 공지사항 상세 Activity
 * */
open class AssociationNoticeActivity2 : BaseActivity<AppBarWebBinding, Association2ViewModel>(), TextView.OnEditorActionListener, ReplyAdapter.OnReplyActionListener, FileDownloadTask.DownloadListener2 {

    companion object {

        /**
         * MODE_WRITE makes updateAttendance create a new attendance record, and MODE_MODIFY makes
         * it change an existing one.
         */
        private const val MODE_WRITE = "add"
        private const val MODE_MODIFY = "update"
        private const val MODE_DELETE = "delete"
    }

    override val viewModel: Association2ViewModel by viewModel()

    /**
     * The notice every request acts on: data[0] supplies the uid and index. It must be set before
     * getNotice or any reply or attendance call, because those dereference it with !!.
     */
    private var item: AssociationSummary1? = null

    // The layout's views, through its binding.
    private val header get() = viewDataBinding.header
    private val tvContentTitle get() = viewDataBinding.firstText
    private val tv_publiclyText get() = viewDataBinding.fourthText
    private val tvShowDate get() = viewDataBinding.thirdText
    private val webView get() = viewDataBinding.webView
    private val loAttached get() = viewDataBinding.leftLayout
    private val lvAttached get() = viewDataBinding.listView
    private val loReply get() = viewDataBinding.rightLayout
    private val tvReplyCount get() = viewDataBinding.secondText
    private val lvReplies get() = viewDataBinding.specialList
    private val etReply get() = viewDataBinding.searchEdit
    private val btn_write get() = viewDataBinding.actionButton
    /**
     * Sent as the "list" extra when AttendanceActivity is started.
     */
    private var items: AssociationSummary1? = null

    private var attachedAdapter: AttachedAdapter? = null

    private var replyAdapter: ReplyAdapter? = null

    /**
     * Page template whose single %s receives the unescaped notice body in setContentOnWebView,
     * which stores the formatted result back into this field.
     */
    private var htmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\" /></head><body>%s</body></html>"

    /**
     * Undecided means no attendance record is known for the current user, and it makes
     * requestAttend create a record instead of modifying one.
     */
    private var isScheduled = Scheduled.Undecided
    /**
     * Uid of the user's attendance record, taken from setAttendants or from the server's reply to
     * a create. It stays 0 until one of those sets it.
     */
    private var scheduledId: Int = 0

    /**
     * Files that onStop tries to delete.
     */
    private val downloadFiles = ArrayList<File>()

    /**
     * Attend, Absence and Pending correspond to the server codes "A", "B" and "C", in both
     * setAttendants and requestAttend.
     */
    enum class Scheduled {
        Attend, Absence, Pending, Undecided
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.activity_association_notice2
    }

    /**
     * The "index" extra wins, with the first notice of the serialized summary as fallback. For
     * example, with no "index" extra and item.data[0].index = 42, fetchContents(42) runs. If
     * neither source yields an index, the screen closes.
     */
    override fun init() {
        val i = intent
        item = i.getSerializableExtra("object") as? AssociationSummary1
        // Checked before getIntExtra, so a launch with neither extra closes the screen without
        // touching item.
        if (!i.hasExtra("index") && item == null) {
            showToast("잘못된 접근입니다.")
            finish()
            return
        }
        val index = i.getIntExtra("index", item?.data?.get(0)?.index ?: -1)
        Log.d(TAG, "init: $index")
        // -1 is the default when the extra is absent and item has no index, and it is treated like
        // a bad launch.
        if (index != -1) {
            viewModel.fetchContents(index)
        } else {
            showToast("잘못된 접근입니다.")
            finish()
            return
        }

        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        webView.settings.javaScriptEnabled = true  // 웹뷰에서 자바스크립트실행가능
        webView.settings.setSupportZoom(true)

        header.setOnBackButtonClickListener {
            onClickBackButton()
        }
        btn_write.setOnClickListener {
            onClickWriteButton()
        }
        // The option button opens the attendance chooser. initDatabinding disables it for type "B"
        // notices.
        header.setOnOptionButtonClickListener { onClickAttendanceButton() }
    }

    override fun initDatabinding() {

        viewModel.associationContentsLive.observe(this, Observer {
            // Null contents are ignored, so the screen stays as it was until real contents arrive.
            if (it == null) return@Observer
            // The notice the replies and attendance go to, when it came by its index alone.
            if (item == null) item = AssociationSummary1().also { s -> s.buid = it.buid; s.data.add(AssociationNotice().also { n -> n.uid = it.idx; n.index = it.idx }) }
            tvContentTitle.text = it.notice_title
            // Type "B" takes replies and no attendance, and every other type takes attendance and
            // hides the reply block. setReplyList(null) shows an empty list with a count of 0
            // until getNotice delivers the replies.
            if(it.notice_type == "B"){
                header.setOptionButtonEnabled(false)
                loReply.visibility = View.VISIBLE
                etReply.setOnEditorActionListener(this)
                setReplyList(null)
            }
            else{
                header.setOptionButtonEnabled(true)
                setTvAttendance()
                loReply.visibility = View.GONE
            }
            // Only type "A" gets the first label, and every other type gets the meeting label.
            if(it.notice_type == "A"){
                tv_publiclyText.text = "일반 공지"
            }
            else{
                tv_publiclyText.text = "모임 공지"
            }
            tvContentTitle.text = it.notice_title
            tvShowDate.text = it.show_date
            setContentOnWebView(it.notice_contents)
            // The fuller request that follows needs item, which the fallback above guarantees by
            // this point.
            getNotice()
        })

    }

    override fun initListener() {

    }

    /**
     * The observer casts every result to ResultAssociationNotice1, so the data source must post
     * that subtype. On success it overwrites the title and date with this copy and fills the
     * replies and attachments. The user's attendance is parsed only when the type is not "B".
     * Reply and attachment payloads are converted to strings and reparsed as JSONArray.
     */
    fun getNotice(){
        val liveData = MutableLiveData<ApiResult>()
        liveData.observe(this, Observer<ApiResult> {
            val res = it as ApiResult.ResultAssociationNotice1
            if (res.result) {
                tvContentTitle.text = res.assNotice.title
                tvShowDate.text =  res.assNotice.showDate
                setReplyList(res.reply?.let { JSONArray(it.toString()) })
                setAttached(res.attached?.let { JSONArray(it.toString()) })
                if (res.assNotice.type != "B") res.attendants?.let { setAttendants(JSONArray(it.toString())) }
            } else {
                showToast(it.msg)
            }
        })
        // Keyed by the summary's buid and the first notice's index.
        viewModel.dataSource!!.getNotice(liveData, item!!.buid, item!!.data[0].index)
    }

    fun onClickBackButton() {
        onBackPressed()
    }

    /**
     * The typed text goes to the server, and it appears in the list only after the server reports
     * success.
     */
    fun onClickWriteButton() {
        val comment = etReply.text.toString()
        requestAddReply(comment)
    }

    /**
     * Offered after a new attendance record is created. Only the positive button leads on, opening
     * AttendanceActivity.
     */
    private fun confirmAddAttendantsDialog() {
        val confirmDialog = ConfirmDialog.Builder(this)
                .setTitle("동반참석자")
                .setMessage("동반참석자를 추가하시겠습니까?")
                .setPositiveText("추가")
                .setNegativeText("취소")
                .build()
        confirmDialog.setOnButtonClickListener(DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                startAttendanceActivity()
            }
        })
        confirmDialog.show()
    }

    /** 참석 여부 결정 */
    fun onClickAttendanceButton() {
        val items: Array<out String>
        val message: String
        // Undecided offers three choices. Once a state exists, a fourth choice for editing
        // companions is added, and the message quotes the header button's current label.
        if (isScheduled == Scheduled.Undecided) {
            items = arrayOf("참석", "불참", "보류")
            message = "해당모임에 참석할 수 있습니다."
        } else {
            items = arrayOf("참석", "불참", "보류", "동반참석자 수정")
            message = String.format("해당모임에 %s 설정되어 있습니다.", header.optionButtonText)
        }
        val selectableDialog = SelectableDialog(this, message, items)
        selectableDialog.setOnSelectListener { position ->
            when (position) {
                0 -> {
                    requestAttend("A")
                }
                1 -> {
                    requestAttend("B")
                }
                2 -> {
                    requestAttend("C")
                }
                3 -> {
                    startAttendanceActivity()
                }
            }
        }
        selectableDialog.show()
    }

    /**
     * Passes the attendance record id as "puid" and the notice uid as "uid". "puid" is 0 while no
     * record is known.
     */
    private fun startAttendanceActivity() {
        val i = Intent(this, AttendanceActivity::class.java)
        i.putExtra("puid", scheduledId)
        i.putExtra("uid", item!!.data[0].uid)
        i.putExtra("list", items)
        startActivity(i)
    }

    /**
     * IME_ACTION_DONE submits the reply and returns false, leaving the action unconsumed. Every
     * other action is consumed without doing anything.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        var flag = true
        if (actionId == EditorInfo.IME_ACTION_DONE) {

            onClickWriteButton()
            flag = false
        }
        return flag
    }

    /**
     * The null base URL makes the page load without a base, so relative links in the body have
     * nothing to resolve against. The client is attached after the load call.
     */
    private fun setContentOnWebView(str: String) {
        var str = str
        str = replaceHtmlContent(str)
        htmlString = String.format(htmlString, str)
        webView.loadDataWithBaseURL(null, htmlString, "text/html; charset=utf-8", "UTF-8", null)
        webView.webViewClient = client
    }

    /**
     * Each array element is read as a string and parsed by Gson into a Reply, and a null array
     * gives an empty list. Rows are sorted by ascending uid, so uids 7, 3, 5 show as 3, 5, 7. A
     * new adapter replaces the old one on every call.
     */
    private fun setReplyList(responseArray: JSONArray?) {
        val gson = Gson()
        val items = ArrayList<Reply>()
        responseArray?.let {
            for (i in 0 until it.length()) {
                items.add(gson.fromJson(it.getString(i), Reply::class.java))
            }
        }
        val size = items.size
        tvReplyCount.text = size.toString()
        Collections.sort(items, object : Comparator<Reply> {
            override fun compare(o1: Reply, o2: Reply): Int {
                return if (o1.uid > o2.uid) 1 else if (o1.uid < o2.uid) -1 else 0
            }

            override fun equals(other: Any?): Boolean {
                return false
            }
        })
        replyAdapter = ReplyAdapter(this, items, this)
        lvReplies.adapter = replyAdapter
        setListViewHeightBasedOnChildren(lvReplies)
    }

    /**
     * Scans the records for the one whose muid matches the logged-in account and takes its uid and
     * is_attend code. If nothing matches, the state is unchanged and only the label is refreshed.
     */
    private fun setAttendants(list: JSONArray) {
        for (i in 0 until list.length()) {
            val obj: JSONObject = list.getJSONObject(i)
            val muid = obj.getInt("muid")
            if (muid == GlobalApplication.account.values.muid) {
                val isAttend = obj.getString("is_attend")
                // Set before the code is checked, so a record with an unknown code still updates
                // scheduledId.
                scheduledId = obj.getInt("uid")
                isScheduled = when (isAttend) {
                    "A" -> {
                        Scheduled.Attend
                    }
                    "B" -> {
                        Scheduled.Absence
                    }
                    "C" -> {
                        Scheduled.Pending
                    }
                    else -> {
                        // Leaves setAttendants entirely, so an unknown code skips setTvAttendance
                        // and keeps the previous state.
                        return
                    }
                }
                break
            }
        }

        setTvAttendance()
    }

    private fun setTvAttendance() {
        // Undecided shows the generic prompt label, and the other states show their own label.
        header.optionButtonText = when (isScheduled) {
            Scheduled.Attend -> {
                "참석"
            }
            Scheduled.Absence -> {
                "불참"
            }
            Scheduled.Pending -> {
                "보류"
            }
            Scheduled.Undecided -> {
                "참석여부"
            }
        }
    }

    private fun setCompanions(list: JSONArray) {
        // Only looks for companions once an attendance record id is known, matching each row's
        // puid against it.
        if (scheduledId > 0) {
            for (i in 0 until list.length()) {
                val obj = Attendance(list.getJSONObject(i))
                if (obj.puid == scheduledId) {
                    Log.d(TAG, "setCompanions: " + obj.name)
                    Log.d(TAG, "setCompanions: " + obj.company)
                }
            }
        }
    }

    private fun setMeeting(obj: JSONObject) {
        val associationScheduleName = obj.getString("place")
        val associationScheduleDate = String.format("%s ~ %s", obj.getString("start_date"), obj.getString("end_date"))
    }

    /**
     * With no known record it creates one from the notice uid, passing -1 as the last argument.
     * Otherwise it modifies record scheduledId for that notice. On success, msg is parsed first,
     * so a non-JSON msg skips the state change entirely. The new state comes from the requested
     * code, not from the server.
     */
    private fun requestAttend(isAttend: String) {
        val liveData = MutableLiveData<ApiResult>()
        liveData.observe(this, Observer<ApiResult> {
            if (it.result) {
                try {
                    val json = JSONObject(it.msg)
                    when (isAttend) {
                        "A" -> {
                            isScheduled = Scheduled.Attend
                        }
                        "B" -> {
                            isScheduled = Scheduled.Absence
                        }
                        "C" -> {
                            isScheduled = Scheduled.Pending
                        }
                    }
                    setTvAttendance()
                    // A "uid" in the reply marks a newly created record. Its id is stored and the
                    // companion prompt follows.
                    if (json.has("uid")) {
                        scheduledId = json.getInt("uid")
                        confirmAddAttendantsDialog()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } else {
                showToast(it.msg)
            }
        })
        // Decided when the request is sent. Because the observer sets isScheduled, the next choice
        // goes to the modify path.
        if (isScheduled != Scheduled.Undecided) {
            viewModel.dataSource!!.updateAttendance(liveData, MODE_MODIFY, scheduledId, isAttend, item!!.data[0].uid)
        } else {
            viewModel.dataSource!!.updateAttendance(liveData, MODE_WRITE, item!!.data[0].uid, isAttend, -1)
        }
    }

    /**
     * The server's msg JSON carries the new reply's uid, which is appended together with the
     * comment that was sent. The input clears only after success.
     */
    private fun requestAddReply(comment: String) {
        val liveData = MutableLiveData<ApiResult>()
        liveData.observe(this, Observer<ApiResult> {
            val result = it
            if (result.result) {
                try {
                    val json = JSONObject(result.msg)
                    replyAdapter!!.addReply(Reply(json.getInt("uid"), comment))
                    setListViewHeightBasedOnChildren(lvReplies)
                    etReply.setText("")
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }

            } else {
                showToast(result.msg)
            }
        })
        viewModel.dataSource!!.addReply(liveData, item!!.data[0].uid, comment)
    }

    /**
     * Position was taken when the edit dialog was confirmed. It must still point at the same row
     * when the result arrives, because the adapter updates by position.
     */
    private fun requestModifyReply(position: Int, replyId: Int, comment: String) {
        val liveData = MutableLiveData<ApiResult>()
        liveData.observe(this, Observer<ApiResult> {
            val result = it
            if (result.result) {
                try {
                    replyAdapter!!.updateComment(position, comment)
                    setListViewHeightBasedOnChildren(lvReplies)
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }

            } else {
                showToast(result.msg)
            }
        })
        viewModel.dataSource!!.updateReply(liveData, item!!.data[0].uid, replyId, comment)
    }

    /**
     * The row at position is removed only after the server confirms, and then the list height is
     * recomputed.
     */
    private fun requestDeleteReply(position: Int, replyId: Int) {
        val liveData = MutableLiveData<ApiResult>()
        liveData.observe(this, Observer<ApiResult> {
            val result = it
            if (result.result) {
                try {
                    replyAdapter!!.removeReply(position)
                    setListViewHeightBasedOnChildren(lvReplies)
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }

            } else {
                showToast(result.msg)
            }
        })
        viewModel.dataSource!!.deleteReply(liveData, item!!.data[0].uid, replyId)
    }

    /**
     * Measures a freshly built view for every row at most the list's current width, with
     * unspecified height, and sets the sum as the list's fixed height so every row is laid out.
     * For example, three rows of 120px give 360px. Divider heights are not included. A list
     * without an adapter is left alone.
     */
    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        val listAdapter = listView.adapter ?: return

        val desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.width, View.MeasureSpec.AT_MOST)
        var totalHeight = 0
        for (i in 0 until listAdapter.count) {
            val listItem = listAdapter.getView(i, null, listView)
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight += listItem.measuredHeight
        }
        val params = listView.layoutParams
        params.height = totalHeight
        listView.setLayoutParams(params)
        listView.requestLayout()
    }

    /**
     * Defers every navigation to WebViewClient's default handling.
     */
    private val client = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return super.shouldOverrideUrlLoading(view, request)
        }
    }


    /**
     * 이스케이프(escape)된 html 문자열을 html로 변환
     *
     * @param content : escape된 html
     * @return unescaped된 HTML
     */
    fun replaceHtmlContent(content: String): String {
        // Repeats until no double backslash is left, so four backslashes become two and then one.
        var str = content
        while (str.contains("\\\\")) {
            str = str.replace("\\\\", "\\")
        }

        // Escaped quotes and apostrophes become plain ones, so \"a\" becomes "a". Literal
        // backslash-r and backslash-n pairs are dropped. Every img tag gets a style block that
        // limits images to the page width.
        return str.replace("\\\"", "\"")
                .replace("\\'", "'")
                .replace("\\r", "")
                .replace("\\n", "")
                .replace("<img src=", "<style>img{height: auto;max-width: 100%;}</style><img src=")

    }

    /**
     * Called by FileDownloadTask when a download completes, and the file is opened right away.
     */
    override fun onFinished(file: File, fileName: String) {
        openFile(file, fileName)
    }

    override fun onCanceled(message: String) {

    }

    /**
     * A null or empty array hides the attachment block. Tapping a row downloads urlPath +
     * fileName, and fileOriginal is passed as the second argument, with this activity as the
     * listener.
     */
    private fun setAttached(attachedArray: JSONArray?) {
        if (attachedArray != null && attachedArray.length() > 0) {
            val gson = Gson()
            val items = ArrayList<Attached>()
            for (i in 0 until attachedArray.length()) {
                items.add(gson.fromJson(attachedArray.getString(i), Attached::class.java))
            }
            attachedAdapter = AttachedAdapter(this, items)
            lvAttached.adapter = attachedAdapter
            setListViewHeightBasedOnChildren(lvAttached)
            lvAttached.setOnItemClickListener { _, _, position, _ ->
                val item = attachedAdapter!!.getItem(position)
                FileDownloadTask(this, this).execute("${item.urlPath}${item.fileName}", item.fileOriginal)
            }
        } else {
            loAttached.visibility = View.GONE
        }
    }

    /**
     * The dialog is prefilled with the row's comment. The reply uid is read only when the positive
     * button is pressed.
     */
    override fun onItemModifyClick(position: Int) {
        val dialog = InputDialog.Builder(this)
                .setTitle("댓글 수정")
                .setInitialText(replyAdapter!!.getItem(position).comment)
                .setCancelable3(false)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .build()
        dialog.setInputListener { which, text ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                requestModifyReply(position, replyAdapter!!.getItem(position).uid, text)
            }
        }
        dialog.show()
    }

    /**
     * Deletion goes to the server only after the positive button, using the uid of the row at
     * position.
     */
    override fun onItemDeleteClick(position: Int) {
        val dialog = ConfirmDialog.Builder(this)
                .setTitle("확인")
                .setMessage("댓글을 삭제하시겠습니까?")
                .setPositiveText("확인")
                .setNegativeText("취소")
                .build()
        dialog.setOnButtonClickListener(DialogInterface.OnClickListener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                requestDeleteReply(position, replyAdapter!!.getItem(position).uid)
            }
        })
        dialog.show()
    }

    /**
     * Three failure toasts are possible: the file is missing, the extension is unknown, or no app
     * can view it. The authority must match a FileProvider that the app declares, and the
     * read-grant flag lets the viewer open the URI. errorMsg is set before startActivity, so
     * ActivityNotFoundException falls through to the toast.
     */
    private fun openFile(file: File, name: String) {
        val errorMsg: String
        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val type = getType(name)
            if (type != null) {
                val uri = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", file)

                intent.setDataAndType(uri, type)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                errorMsg = "해당 파일을 보기위한 전용 뷰어 앱이 존재하지 않습니다."
                try {
                    startActivity(intent)
                    return
                } catch (e: ActivityNotFoundException) {
                }

            } else {
                errorMsg = "지원하지 않는 형식입니다."
            }
        } else {
            errorMsg = "파일이 존재하지 않습니다."
        }
        showToast(errorMsg)
    }

    /**
     * Takes the text after the last dot and matches it case-sensitively, so "report.PDF" gives
     * null. A name without a dot is matched whole, because lastIndexOf returns -1 and substring(0)
     * keeps everything.
     */
    private fun getType(fileUri: String): String? {

        val uri = fileUri
        val temp = uri.lastIndexOf(".")
        val val2 = uri.substring(temp + 1)

        return when (val2) {
            "ccad" -> "application/clariscad"
            "ai" -> "application/postscript"
            "ps" -> "application/postscript"
            "eps" -> "application/postscript"
            "pdf" -> "application/pdf"
            "doc" -> "application/msword"
            "ppt" -> "application/x-mspowerpoint"
            "pptx" -> "application/x-mspowerpoint"
            "htm" -> "text/html"
            "html" -> "text/html"
            "xls" -> "application/vnd.ms-excel"
            "dwg" -> "application/acad"
            "dxf" -> "application/dxf"
            "gif" -> "image/gif"
            "jpe" -> "image/jpeg"
            "jpg" -> "image/jpeg"
            "jpeg" -> "image/jpeg"
            "mov" -> "video/quicktime"
            "mpe" -> "video/mpeg"
            "mpg" -> "video/mpeg"
            "mpeg" -> "video/mpeg"
            "png" -> "image/png"
            "txt" -> "text/plain"
            "css" -> "text/css"
            "xml" -> "text/xml"
            "avi" -> "video/x-msvideo"
            "movie" -> "video/x-sgi-movie"
            "qt" -> "video/quicktime"
            "mdb" -> "application/msaccess"
            else -> null
        }

    }

    /**
     * Each deletion result is logged, and only files actually deleted are removed from the list,
     * so failed ones stay for the next onStop. Exceptions are logged rather than thrown.
     */
    override fun onStop() {
        super.onStop()
        try {
            for (file in downloadFiles) {
                val path = file.absolutePath
                val result = file.delete()
                Log.d(TAG, String.format("Deleted file path : %s \nresult : %b", path, result))
                if (result) {
                    downloadFiles.remove(file)
                }
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

    }
}
