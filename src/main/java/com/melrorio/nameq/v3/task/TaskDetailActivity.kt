/*
 * Shows one task report, chosen by the integer "uid" intent extra, and lets the user reply, share,
 * edit and download its attachments. onCreate inflates the binding and calls init, which builds
 * the view model, adapters and listeners; onResume then calls getContent, whose observer stores
 * the report in item and hands it to setContent to fill the labels and lists. Replies are posted
 * and deleted through the view model, and refreshReplies reloads the reply list. Attachment
 * downloads use DownloadManager on API 24 and above, finishing in the br receiver, or
 * FileDownloadTask below that, finishing in onFinished; both paths end in openFile.
 */
package com.melrorio.nameq.v3.task

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.melrorio.nameq.R
import com.melrorio.nameq.activities.enterprise.SearchCompanyInfoActivity
import com.melrorio.nameq.activities.enterprise.SelectFromNameCardActivity
import com.melrorio.nameq.activities.enterprise.SelectFromSharedGroupActivity
import com.melrorio.nameq.activities.namecard.views.NameCardDetailActivity
import com.melrorio.nameq.adapter.ImageListAdapter
import com.melrorio.nameq.adapter.StringListAdapter
import com.melrorio.nameq.adapter2.AssoListAdapter
import com.melrorio.nameq.base2.BaseActivity
import com.melrorio.nameq.common.AppLogger
import com.melrorio.nameq.common.FileUtils
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.databinding.TaskDetailBinding
import com.melrorio.nameq.dialog.ConfirmDialog
import com.melrorio.nameq.dialog.SelectableDialog
import com.melrorio.nameq.dialog2.DialogItem
import com.melrorio.nameq.dialog2.MessageInputDialog
import com.melrorio.nameq.download.FileDownloadTask
import com.melrorio.nameq.models.api.ApiResponse
import com.melrorio.nameq.models.api.Replies
import com.melrorio.nameq.models.api.ReportDetail2
import com.melrorio.nameq.models.database.NameCard
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.repository.ReportRepository

import java.io.File

/**
 * Serves as its own listener for image clicks, reply long clicks and FileDownloadTask results, so
 * the adapters and the download task call back into this activity.
 */
class TaskDetailActivity : BaseActivity(), ImageListAdapter.OnImageClickListener, ReportReplyAdapter.OnItemLongClickListener, FileDownloadTask.DownloadListener2 {
    /**
     * Set to true by onUserInteraction on each touch or key press and reset to false in onPause.
     */
    var userInteraction = false
    /**
     * Request code for the share-target pickers; onActivityResult matches it to start the share
     * confirmation.
     */
    private val REQUEST_SELECT_SHARE = 200
    /**
     * Request code for AddTaskActivity; a RESULT_OK with this code makes onActivityResult reload
     * the report.
     */
    private val REQUEST_EDIT = 201

    private val FILE_CREATE_REQUEST_CODE = 1100
    /**
     * Report id read from the intent in init; -1 means the extra was absent, and init then closes
     * the activity.
     */
    private var uid = 0
    lateinit var binding: TaskDetailBinding
    private var viewModel: TaskDetailViewModel2? = null
    /**
     * The last report loaded by getContent; null until the first successful load, so
     * onOptionButtonClick returns early while it is null.
     */
    var item: ReportDetail2? = null
    private var fileAdapter: TaskfileAdapter? = null
    private var replyAdapter: ReportReplyAdapter? = null
    private var imm: InputMethodManager? = null

    /**
     * Id returned by the latest DownloadManager enqueue; br ignores completion broadcasts for any
     * other id, so only the most recent download is opened.
     */
    private var mydownloadid: Long = 0
    /**
     * Assigned in the attachment click path just before the first enqueue; br reads it, and the
     * receiver is registered only after that assignment.
     */
    private lateinit var dm: DownloadManager
    // Registered at the first download; onDestroy unregisters it.
    private var receiverRegistered = false
    /**
     * Each call adds a new observer to the LiveData returned by getReport; on success the report
     * is stored, bound and rendered, and on failure the server message is shown and the activity
     * closes.
     */
    private fun getContent() {
        viewModel!!.getReport(uid).observe(this, Observer<Any?> { response1 ->
            val response = response1 as ApiResponse<*>
            if (response.result) {
                item = response.`object` as ReportDetail2
                AppLogger.logDebug(TAG, item.toString())
                binding.setReport(item)
                setContent(item)
            } else {
                showToast(response.message)
                finish()
            }
        })
    }

    /**
     * Joins the non-empty parts with "/", e.g. ("A", "", "T") gives "A/T" and ("", "D", "") gives
     * "/D".
     */
    private fun getNameOfCompany(company: String, department: String, team: String): String {
        val sb = StringBuilder()
        if (StringUtils.hasValue(company)) {
            sb.append(company)
        }
        if (StringUtils.hasValue(department)) {
            sb.append(String.format("/%s", department))
        }
        if (StringUtils.hasValue(team)) {
            sb.append(String.format("/%s", team))
        }
        return sb.toString()
    }

    /**
     * Takes the text after the last dot and maps it to a MIME type, e.g. "a.b.docx" gives "docx"
     * and "application/msword". The match is case-sensitive, so "PDF" returns null, and a name
     * with no dot uses the whole name as the extension. openFile treats null as an unsupported
     * format.
     */
    private fun getType(url: String): String? {
        var type: String? = null
        var extension = url.substring(url.lastIndexOf(".") + 1)
        when (extension) {
            "pdf" -> type = "application/pdf"
            "avi" -> if (extension == "avi") type = "video/*" else if (extension == "avi") type = "video/x-msvideo"
            "gif" -> type = "image/*"
            "jpg" -> type = "image/*"
            "jpeg" -> type = "image/*"
            "png" -> type = "image/*"
            "txt" -> type = "text/*"
            "mpg" -> if (extension == "mpg") type = "video/*" else if (extension == "mpg") type = "video/mpeg"
            "mpe" -> type = "video/mpeg"
            "mpeg" -> type = "video/mpeg"
            "mov" -> if (extension == "mov") type = "video/*" else if (extension == "mov") type = "video/quicktime"
            "qt" -> type = "video/quicktime"
            "asf" -> type = "video/*"
            "asx" -> type = "video/*"
            "mp4" -> type = "video/*"
            "mkv" -> type = "video/*"
            "wmv" -> type = "video/*"
            "ogv" -> type = "video/*"
            "ogm" -> type = "video/*"
            "flv" -> type = "video/*"
            "wma" -> type = "audio/*"
            "mp3" -> type = "audio/*"
            "wav" -> type = "audio/*"
            "flac" -> type = "audio/*"
            "aac" -> type = "audio/*"
            "m4a" -> type = "audio/*"
            "bmp" -> type = "image/*"
            "htm" -> type = "text/*"
            "html" -> type = "text/*"
            "css" -> type = "text/*"
            "xml" -> type = "text/*"
            "ppt" -> type = "application/vnd.ms-powerpoint"
            "pptx" -> type = "application/vnd.ms-powerpoint"
            "doc" -> type = "application/msword"
            "docx" -> type = "application/msword"
            "xls" -> type = "application/vnd.ms-excel"
            "xlsx" -> type = "application/vnd.ms-excel"
            "eps" -> type = "application/postscript"
            "ps" -> type = "application/postscript"
            "ai" -> type = "application/postscript"
            "dwg" -> type = "application/acad"
            "dxf" -> type = "application/dxf"
            "hwp" -> type = "application/hwp"
            "mdb" -> type = "application/msaccess"
            "ccad" -> type = "application/clariscad"
            "movie" -> type = "video/x-sgi-movie"
        }
        return type
    }

    /**
     * The view model, adapters and listeners are only set up for a valid uid, because initListener
     * and getContent dereference viewModel with !!.
     */
    private fun init() {
        uid = intent.getIntExtra("uid", -1)
        AppLogger.logDebug(TAG, "on initialized uid : %d", uid)
        if (uid != -1) {
            val repository = ReportRepository.getInstance()
            val factory = TaskDetailViewModel2.ReportListViewModelFactory(repository)
            viewModel = ViewModelProvider(this, factory).get(TaskDetailViewModel2::class.java)
            binding.setViewModel(viewModel)
            fileAdapter = TaskfileAdapter()
            binding.listFile.setAdapter(fileAdapter)
            binding.listFile.setLayoutManager(LinearLayoutManager(this))
            replyAdapter = ReportReplyAdapter()
            replyAdapter!!.setOnItemLongClickListener(this)
            binding.listReply.setAdapter(replyAdapter)
            binding.listReply.setLayoutManager(LinearLayoutManager(this))
            binding.header.setOnBackButtonClickListener(View.OnClickListener { finish() })
            binding.header.setOnOptionButtonClickListener(View.OnClickListener { onOptionButtonClick() })
            imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Both name lists start on one shared empty list; setContent later replaces each
            // adapter's items through setItems.
            val names = ArrayList<Any>()
            binding.listAttendee.setAdapter(AssoListAdapter(R.layout.item_name, names))
            binding.listSharer.setAdapter(AssoListAdapter(R.layout.item_name, names))
            initListener()
        } else {
            showToast("잘못된 접근입니다")
            finish()
        }
    }

    /**
     * Opens a file only when it exists and its name maps to a known type. FileProvider builds a
     * content URI with the authority packageName + ".provider", which has to match the provider
     * declared for the app, and the read-permission flag lets the receiving viewer open that URI.
     * When no installed app handles the type, startActivity throws ActivityNotFoundException and a
     * toast is shown.
     */
    private fun openFile(file: File, name: String) {


        if (file.exists()) {
            val intent = Intent(Intent.ACTION_VIEW)
            val types = getType(name)
            if (types != null) {

                val uri = FileProvider.getUriForFile(this@TaskDetailActivity, applicationContext.packageName + ".provider", file)

                intent.setDataAndType(uri, types)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                try {
                    startActivity(intent)

                } catch (e: ActivityNotFoundException) {
                    showToast("해당 파일을 보기위한 전용 뷰어 앱이 존재하지 않습니다.")
                }
            } else {
                showToast("지원하지 않는 형식입니다.")
            }
        } else {
            showToast("지원하지 않는 형식입니다.")
        }
    }

    /**
     * Fills every section of the screen from one report; a null item leaves the screen untouched.
     */
    private fun setContent(item: ReportDetail2?) {
        if (item != null) {
            run {
                val sb = StringBuilder()

                // The same owner check decides the branch in onOptionButtonClick, so the button
                // label matches the action it triggers.
                if (item.report.muid == GlobalApplication.account.values.muid) {
                    binding.header.setOptionButtonText("수정")
                } else {
                    binding.header.setOptionButtonText("공유") // others share the report (onOptionButtonClick)
                }
                // Creator name plus an optional level, e.g. creator "A" and level "B" give "A B";
                // an empty level gives just "A".
                sb.append(item.report.creator)
                if (StringUtils.hasValue(item.report.creatorLevel)) sb.append(String.format(" %s", item.report.creatorLevel))
                binding.labelTime.setText(sb.toString())
                binding.labelCompany.setText(item.report.creatorCompany)
                // Falls back to the content type name when the report has no title; the label
                // wraps it in brackets.
                var subject = if (StringUtils.hasValue(item.report.contTitle)) item.report.contTitle else item.report.contentTypeName
                binding.labelNote.setText("[ $subject ]")
                // A null attendee list leaves the label and list as they were; an empty one only
                // hides the list.
                if (item.attendees != null) {
                    val list = ArrayList<ReportDetail2.Attendee>()
                    list.addAll(item.attendees)
                    if (list.size > 0) {
                        val name = list[0].name
                        // One attendee shows just the name; three attendees show the first name
                        // followed by the count of the others, 2.
                        subject = if (list.size - 1 == 0) name else name + " 외 " + (list.size - 1) + "명"
                        binding.labelAttendee.setText(subject)
                        for (i in list.indices) {
                            Log.d(TAG, "attendees: list=" + list[i].name)

                        }
                        (binding.listAttendee.getAdapter() as AssoListAdapter).setItems(list)
                        binding.listAttendee.setVisibility(View.VISIBLE)
                    } else {


                        binding.listAttendee.setVisibility(View.GONE)
                    }
                }
                if (item.sharers != null) {
                    val list = ArrayList<ReportDetail2.Sharer>()
                    list.addAll(item.sharers)
                    if (list.size > 0) {
                        val name = list[0].name
                        // Same summary rule as for attendees, reusing the subject variable for the
                        // sharer label.
                        subject = if (list.size - 1 == 0) name else name + " 외 " + (list.size - 1) + "명"
                        binding.labelService.setText(subject)
                        for (i in list.indices) {
                            Log.d(TAG, "Sharer: list=" + list[i].name)

                        }
                        (binding.listSharer.getAdapter() as AssoListAdapter).setItems(list)
                        binding.listSharer.setVisibility(View.VISIBLE)
                    } else {


                        binding.listSharer.setVisibility(View.GONE)
                    }
                }
                // Nothing is written when the description is empty, so the label keeps whatever it
                // held.
                if (StringUtils.hasValue(item.report.description)) {
                    var desc = item.report.description
                    val a0 = binding.labelStatus
                    // "###" 이후 부분은 표시하지 않음
                    desc=if(desc.contains("###")) desc.substring(0,desc.indexOf("###")) else desc
                    a0.text =desc
                }
                val fileCount: Int
                // All four attachment slots are checked; when every one is empty the file list is
                // hidden and the count is 0.
                if (listOf(item.report.file1, item.report.file2, item.report.file3, item.report.image1).all { StringUtils.isEmpty(it) }) {
                    fileCount = 0

                    binding.listFile.setVisibility(View.GONE)
                } else {
                    var count = 0
                    // setContent runs on every getContent, including each onResume, so the rows
                    // are cleared first to avoid adding the same attachments again.
                    fileAdapter!!.clearItems()
                    fileAdapter!!.setOnItemClickListener { pos ->

                        Log.d(TAG, "onItemClick: 그냥 클릭 " + pos)
                        // The row's own name and link: empty slots are skipped in the list.
                        val fname: String? = fileAdapter!!.getItem(pos)
                        // The download only starts from the dismiss listener, and only when the
                        // dialog reports it was confirmed.
                        var di = MessageInputDialog(this@TaskDetailActivity, DialogItem("첨부파일", fname + "을 다운 받으시겠습니까??", null, "예", null, null, null))
                        di.show()

                        di.setOnDismissListener {

                            if (di.isConfirmed()) {

                                Log.d("TAG", "bind: 다운로드 " + fname)
                                val url: String = fileAdapter!!.getURL(pos)
                                Log.d("TAG", "bind: 다운로드 " + url)
                                // Any link containing "http" passes this check; other links only
                                // show a toast.
                                if (url.contains("https") || url.contains("http")) {
                                    dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        val request: DownloadManager.Request = DownloadManager.Request(Uri.parse(url))
                                                .addRequestHeader("auth_token", "YOUR_AUTH_TOKEN")
                                                .setTitle(fname + " 다운로드(SAMPLEAPP)") //Title of the Download Notification
                                                .setDescription(fname) //Description of the Download Notification
                                                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) //Visibility of the download Notification
                                                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fname) //Uri of the destination file
                                                .setRequiresCharging(false) //Set if charging is required to begin the download

                                                .setAllowedOverMetered(true) //Set if download is allowed on Mobile network
                                                .setAllowedOverRoaming(true) //Set if download is allowed on roaming network

                                        // The returned id is what br compares against to recognise
                                        // this download's completion.
                                        mydownloadid = dm.enqueue(request)

                                        // The flag keeps each later download from registering the
                                        // same receiver again.
                                        if (!receiverRegistered) registerReceiver(br, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
                                        receiverRegistered = true

                                    } else {
                                        // Below API 24 the task gets the URL and the display name;
                                        // it reports back through onFinished or onCanceled.
                                        FileDownloadTask(this@TaskDetailActivity, this@TaskDetailActivity).execute(*arrayOf(url, fname))

                                    }
                                } else {
                                    Toast.makeText(this@TaskDetailActivity, "파일형식이 올바르지 않습니다.",
                                            Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                    // Only file1 to file3 become rows, and each added row raises the count shown
                    // in labelDate.
                    if (StringUtils.hasValue(item.report.file1)) {
                        fileAdapter!!.addItem(item.report.fileName1, item.report.file1)
                        count++
                    }
                    if (StringUtils.hasValue(item.report.file2)) {
                        fileAdapter!!.addItem(item.report.fileName2, item.report.file2)
                        count++
                    }
                    if (StringUtils.hasValue(item.report.file3)) {
                        fileAdapter!!.addItem(item.report.fileName3, item.report.file3)
                        count++
                    }
                    fileCount = count
                    binding.listFile.setVisibility(View.VISIBLE)
                }
                binding.labelDate.setText(fileCount.toString() + "")
                // Replies are set only when there is at least one; with none, the reply adapter
                // keeps its earlier items.
                if (item.replies.size > 0) replyAdapter!!.setItems(item.replies)
            }
        }
    }

    /**
     * Opens NameCardDetailActivity with the given "type" and "uid" extras; sharerListener passes
     * type 10.
     */
    private fun startNameCardActivity(type: Int, uid: Int) {
        val intent = Intent(this, NameCardDetailActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("uid", uid)
        startActivity(intent)
    }

    fun onWriteButtonClick(view: View?) {
    }

    /**
     * Positions index straight into item.attendees, which matches the row order because setContent
     * copies that list in order.
     */
    private val participantListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        val attendee: ReportDetail2.Attendee = item!!.attendees[position]
        val intent = Intent(this@TaskDetailActivity, SearchCompanyInfoActivity::class.java)
        intent.putExtra("company", attendee.company)
        startActivityNoAnimation(intent)
    }
    /**
     * Opens the card of the sharer at the tapped position using the sharer's target muid.
     */
    private val sharerListener = AdapterView.OnItemClickListener { parent, view, position, id ->
        val sharer: ReportDetail2.Sharer = item!!.sharers[position]
        startNameCardActivity(10, sharer.targetMuid)
    }

    /**
     * The section buttons only flip visibility state held in the view model; the bound layout
     * reacts to those values.
     */
    fun initListener() {
        binding.btnClose.setOnClickListener { finish() }

        //참석자 나오게해라
        binding.btnAttendee.setOnClickListener {
            viewModel!!.changeattenddetail()
            Log.d(TAG, "initListener: Attendee visibility " + viewModel!!.attendeedetail.value)
        }
        //공유업무 나오게해라
        binding.btnShare.setOnClickListener { v: View? -> viewModel!!.changesharedetail() }
        //첨부파일 나오게해라
        binding.btnFile.setOnClickListener { v: View? -> viewModel!!.changefiledetail() }
        // On focus the scroll view moves to a large y offset to bring the reply box at the bottom
        // into view.
        binding.editReply.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) binding.scrollView.smoothScrollTo(0, 13000) }
        // The send button's background switches to the highlighted shape while the reply text is
        // non-empty.
        binding.editReply.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val text = s.toString()
                val background = if (StringUtils.hasValue(text)) R.drawable.shape_main_r4 else R.drawable.shape_b0_r4
                binding.btnSend.background = ContextCompat.getDrawable(this@TaskDetailActivity, background)
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        binding.btnReply.setOnClickListener { v: View? -> viewModel!!.changereplydetail() }
        // Empty text is ignored. The reply is written against the loaded report's uid; on success
        // the box is cleared and refreshReplies reloads the list with the new reply.
        binding.btnSend.setOnClickListener { v: View? ->
            val text = binding.editReply.getText().toString()
            if (text.length > 0) {
                imm!!.hideSoftInputFromWindow(binding.editReply.getWindowToken(), 0)

                viewModel!!.writeReply(item!!.report.uid, text).observe(this@TaskDetailActivity, Observer<Any?> { response1 ->
                    val response = response1 as ApiResponse<*>
                    if (response.result) {
                        binding.editReply.setText("")
                        refreshReplies()
                    } else {
                        showToast(response.message)
                    }
                })
            }
        }
    }

    /**
     * Only RESULT_OK results are handled. For a share, the picked NameCard comes from the
     * "selected" extra, a confirmation dialog is shown, and shareReport runs only on the positive
     * button; its result is an ApiResult with a msg field rather than an ApiResponse. For an edit
     * the report is reloaded, and onResume that follows calls getContent again as well.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECT_SHARE) {
                val card = data!!.getParcelableExtra<NameCard>("selected")
                ConfirmDialog.ConfirmDialogBuilder(this)
                        .setTitle("공유")
                        .setMessage(String.format("해당 내용을 %s 님과 공유합니다.", card!!.name))
                        .setNegativeText(getString(R.string.btn_cancel))
                        .setPositiveText(getString(R.string.btn_done))
                        .setCancelable2(true)
                        .build().apply {
                            this.setOnButtonClickListener(DialogInterface.OnClickListener { dialog, button ->
                                if (button == DialogInterface.BUTTON_POSITIVE) {
                                    viewModel!!.shareReport(item, card.uid).observe(this@TaskDetailActivity, Observer<Any?> { result1 ->
                                        val result = result1 as ApiResult
                                        if (result.result) {
                                            showToast("공유 되었습니다.")
                                        } else {
                                            showToast(result.msg)
                                        }
                                    })
                                }
                            })
                            this.show()
                        }
            } else if (requestCode == REQUEST_EDIT) {
                getContent()
            }
        }
    }

    /**
     * Owners edit the report through AddTaskActivity, which receives the whole report as an extra.
     * Others pick a share target: position 0 opens the name card picker, 1 the shared group
     * picker, and any other position does nothing; both pickers get "mode" 1 and return to
     * REQUEST_SELECT_SHARE.
     */
    fun onOptionButtonClick() {
        if (item == null) return
        if (item!!.report.muid == GlobalApplication.account.values.muid) {
            val intent = Intent(this, AddTaskActivity::class.java)
            intent.putExtra("report", item)
            startActivityForResult(intent, REQUEST_EDIT)
        } else {
            val d = SelectableDialog(this, R.string.dialog_select_share, R.array.dialog_select_share)
            d.setOnSelectListener(object : StringListAdapter.OnSelectListener {
                override fun onSelect(position: Int) {
                    var intent: Intent? = null
                    when (position) {
                        0 -> intent = Intent(this@TaskDetailActivity, SelectFromNameCardActivity::class.java)
                        1 -> intent = Intent(this@TaskDetailActivity, SelectFromSharedGroupActivity::class.java)
                        else -> return
                    }
                    intent.putExtra("mode", 1)
                    startActivityForResult(intent, REQUEST_SELECT_SHARE)
                }
            })
            d.show()
        }
    }

    /**
     * Only replies written by the current account offer deletion. After a successful delete the
     * row at the captured position is removed locally, without reloading from the server.
     */
    override fun onItemLongClick(position: Int) {
        val reply = replyAdapter!!.getItem(position)
        if (reply.muid == GlobalApplication.account.values.muid) {
            ConfirmDialog.ConfirmDialogBuilder(this).setTitle("삭제").setMessage("댓글을 삭제합니다.")
                    .setPositiveText("삭제").setNegativeText("취소").setShowCloseButton(false)
                    .build().apply {
                        this.setOnButtonClickListener(DialogInterface.OnClickListener { any, resultCode ->
                            if (resultCode == DialogInterface.BUTTON_POSITIVE) viewModel!!.deleteReply(reply.uid)
                                    .observe(this@TaskDetailActivity, Observer<Any?> { response1 ->
                                        val result = response1 as ApiResponse<*>
                                        if (result.result) replyAdapter!!.removeItem(position) else showToast(result.message)
                                    })
                        })
                        this.show()
                    }
        }
    }

    override fun onImageClick(position: Int) {}

    /**
     * Reloads the report each time the activity comes to the foreground, including after returning
     * from another screen.
     */
    override fun onResume() {
        super.onResume()

        getContent()



    }

    /**
     * Fetches the replies for uid and updates both the reply count label and the list; a failed
     * response changes nothing and shows no message.
     */
    fun refreshReplies() {
        viewModel!!.getReplies(uid).observe(this, Observer<Any?> { response1 ->
            val response = response1 as ApiResponse<*>
            if (response.result) {
                val replies = response.`object` as Replies
                binding.labelCustomer.setText(replies.count.toString() + "")
                replyAdapter!!.setItems(replies.list)
            }
        })
    }

    /**
     * The binding has to exist before init because init wires adapters and listeners onto its
     * views; setting the lifecycle owner lets the layout follow LiveData from the view model.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.setLifecycleOwner(this)
        init()
    }


    public override fun onUserInteraction() {//this method is called every time the user touches the screen or press keys
        super.onUserInteraction()
        userInteraction = true
    }

    protected override fun onPause() {
        super.onPause()
        super.onPause()
        userInteraction = false
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that was never registered,
     * so the flag decides whether to call it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (receiverRegistered) unregisterReceiver(br)
    }

    /**
     * Handles DownloadManager completion broadcasts. A missing extra gives -1 and a null intent
     * gives null, and neither matches the stored id. A matching id is turned into a content URI
     * and then a File through FileUtils; when that yields no file a toast is shown instead of
     * opening it.
     */
    var br: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            if (id != null && id == mydownloadid) {


                val uri = dm.getUriForDownloadedFile(id)
                val file = FileUtils.getFileFromUri(this@TaskDetailActivity, uri)
                if (file != null) {
                    val name = file.getName()

                    Toast.makeText(this@TaskDetailActivity, "다운로드 폴더에 저장 되었습니다.", Toast.LENGTH_SHORT).show()
                    // The downloaded file's own name decides the MIME type in openFile.
                    openFile(file, name)
                } else {
                    Toast.makeText(this@TaskDetailActivity, "파일형식이 올바르지 않습니다.",
                            Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Called by FileDownloadTask when the older download path stops early; the message is shown as
     * a toast.
     */
    override fun onCanceled(message: String?) {
        showToast(message)
    }

    /**
     * Called by FileDownloadTask when the older download path completes; both arguments are
     * assumed non-null and passed to openFile.
     */
    override fun onFinished(file: File?, fileName: String?) {
        openFile(file!!, fileName!!)
    }

    companion object {
        /**
         * Log tag used by every debug call in this activity, taken from the simple class name.
         */
        private val TAG = TaskDetailActivity::class.java.simpleName
    }
}
