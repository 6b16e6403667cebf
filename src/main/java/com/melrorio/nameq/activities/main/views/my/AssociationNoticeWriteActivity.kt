/*
 * Lets a user write a notice with a title, a body, a type of A, B or C and up to three attached
 * files, then submits it through the view model. Attachments come either from the gallery, passing
 * through a crop screen, or from a general file picker. Each one is copied to a temp file, refused
 * at 5 MB or more, tagged as image or document and handed to viewModel.addFile; the fileItems
 * observer mirrors that list into the file_list adapter. Once noticeAddResultMutable reports
 * success, the screen starts the uploads with the returned idx and finishes on loadDone. The
 * adapter created in init must exist before initListener and the fileItems observer cast it to
 * Adapters.
 */
package com.melrorio.nameq.activities.main.views.my

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.melrorio.nameq.R
import com.melrorio.nameq.association.AssociationViewModel as Association2ViewModel
import com.melrorio.nameq.common.FileUtils as FileUtil
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.databinding.NoticeWriteBinding
import com.melrorio.nameq.v2.util.adapters.Adapters
import com.melrorio.nameq.base3.BaseActivity
import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.v3.database.FileCard
import com.melrorio.nameq.v3.mypage.DialogCustom3
import com.melrorio.nameq.v3.mypage.DialogItem3
import com.theartofdev.edmodo.cropper.CropImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale

class AssociationNoticeWriteActivity : BaseActivity<NoticeWriteBinding, Association2ViewModel>() {
    override val viewModel: Association2ViewModel by viewModel()

    /**
     * Read from the "AssoIIdx" extra; stays -1 when the extra is absent.
     */
    private var assoIndex:Int = 0
    /**
     * The notice type sent with addNotice; it starts as "A" and changes only in
     * onRadioButtonClicked.
     */
    var selectedType = "A"
        private set
    /**
     * The filetype tags written into each FileCard are 0 here for documents and 1 in imageFileType
     * for images; the DETAIL action checks against both.
     */
    var documentFileType = 0
        private set

    var buid:String = ""
        private set
    val imageFileType = 1
    /**
     * These two codes tell onActivityResult which picker returned; cropped images come back under
     * the cropper's own code instead.
     */
    val fileRequestCode = 116
    val imageRequestCode = 115

    override fun getLayoutResourceId(): Int = R.layout.activity_association_notice_write

    override fun init() {
        assoIndex = intent.getIntExtra("AssoIIdx",-1)
        // If the "Buid" extra is missing, calling toString on the null yields the text "null", not
        // an empty string.
        buid = intent.getStringExtra("Buid").toString()
        // Starts with an empty list; the fileItems observer fills it later, and both it and the
        // DETAIL handler index it by the same positions.
        findViewById<RecyclerView>(R.id.file_list)!!.adapter = Adapters(R.layout.item_add_report3, arrayListOf())
    }

    override fun initDatabinding() {
        viewModel.noticeAddResultMutable.observe(this, Observer {
            // A null result and a result whose result flag is false are treated alike, and the
            // screen stays open.
            if(it == null || !it.result)
                Toast.makeText(this, "공지작성에 실패 했습니다", Toast.LENGTH_SHORT).show()
            else
            {
                val assoiIdx=it.idx
                // The screen closes once the uploads have ended; closing earlier would cancel them.
                viewModel.loadDone.take(1).subscribe { finish() }
                viewModel.uploadNextFile(assoiIdx)
                Toast.makeText(this, "작성을 완료했습니다.", Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.fileItems.observe(this, Observer {
            if (it != null) {
                val adapter = findViewById<RecyclerView>(R.id.file_list)!!.adapter as Adapters
                adapter.setItems(it)
            }
        })

    }

    override fun initListener() {
        findViewById<Button>(R.id.btn_write)!!.setOnClickListener {
            // Both title and contents must be non-empty; otherwise addNotice is never called.
            if(StringUtils.isEmpty(findViewById<EditText>(R.id.et_title)!!.text.toString()) || StringUtils.isEmpty(findViewById<EditText>(R.id.et_contents)!!.text.toString()))
                Toast.makeText(this, "빈칸이 존재합니다.", Toast.LENGTH_SHORT).show()
            else viewModel.addNotice(buid, 3,findViewById<EditText>(R.id.et_contents)!!.text.toString(), findViewById<EditText>(R.id.et_title)!!.text.toString(), selectedType)
        }

        findViewById<TextView>(R.id.tv_add_file)!!.setOnClickListener {
            // A null list counts as empty, so the limit is three attachments in total.
            if(viewModel.fileItems.value!=null && viewModel.fileItems.value!!.size>=3)
            {
                showToast("파일 첨부는 최대 3개까지 가능합니다.")
            }
            else
            {
                val strings = arrayListOf("이미지 파일 추가", "일반 파일 추가")
                val dg = DialogCustom3(
                    this, DialogItem3("첨부파일 추가", "", "",
                        "", "닫기", array = strings)
                )

                // Position 0 opens the image picker and position 1 opens any content type; the
                // dialog is dismissed after either choice.
                dg.setOnListItemClickListener { view, position ->
                    when (position) {
                        0 -> {
                            Log.d(TAG, "initListener: 이미지")
                            var intent = Intent(Intent.ACTION_PICK)
                            intent.type = MediaStore.Images.Media.CONTENT_TYPE
                            startActivityForResult(intent, imageRequestCode)
                        }
                        1 -> {
                            var intent = Intent(Intent.ACTION_GET_CONTENT)
                            intent.type = "*/*"
                            startActivityForResult(intent, fileRequestCode)
                        }
                    }
                    dg.dismiss()
                }
            }
        }


        (findViewById<RecyclerView>(R.id.file_list)!!.adapter as Adapters)
            .setOnActionListener { position, action, obj ->
                when(action)
                {
                    // Removes by adapter position, which matches the index in fileItems because
                    // the observer hands the whole list to the adapter.
                    Adapters.Action.DEL-> viewModel.delFile(position)
                    // These actions have no effect on this screen.
                    Adapters.Action.EDIT, Adapters.Action.MEMBERADD -> {}
                    Adapters.Action.DETAIL->{
                        //첨부한 파일 확인
                        if (viewModel.fileItems.value?.get(position)?.filetype != documentFileType &&
                            viewModel.fileItems.value?.get(position)?.filetype != imageFileType
                        ) {
                            showToast("이미지 파일 detail!")
                            return@setOnActionListener
                        }

                        viewModel.fileItems.value?.get(position)?.let {
                            Log.d(TAG, "initListener : 파일 자세히 보기 ${it.toString()}")
                        }

                        // The viewer gets filenewuri, the FileProvider content URI, because
                        // another app cannot open a plain file URI into this app's storage.
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        //Uri는 적용된 새로운 주소
                        val uri2 = viewModel.fileItems.value?.get(position)?.fileuri
                        val newuri2 = viewModel.fileItems.value?.get(position)?.filenewuri

                        Log.d(TAG, "initListener: uri2 는 $uri2")
                        Log.d(TAG, "initListener: newuri2 는 $newuri2")

                        //Type은 확장자에 따라
                        val selectedType = when(viewModel.fileItems.value?.get(position)?.fileExtension)
                        {
                            "pdf"-> "application/pdf"
                            "ps"-> "application/postscript"
                            "ai"-> "application/postscript"
                            "eps"-> "application/postscript"
                            "ppt"-> "application/vnd.ms-powerpoint"
                            "pptx"-> "application/vnd.ms-powerpoint"
                            "dxf"-> "application/dxf"
                            "ccad"-> "application/clariscad"
                            "hwp"-> "application/hwp"
                            "mdb"-> "application/msaccess"
                            "dwg"-> "application/acad"

                            "doc"-> "application/msword"
                            "docx"-> "application/msword"

                            "avi"-> "video/*"
                            "flv"-> "video/*"
                            "mpg"-> "video/*"
                            "mp4"-> "video/*"
                            "wmv"-> "video/*"
                            "asf"-> "video/*"
                            "asx"-> "video/*"
                            "mkv"-> "video/*"
                            "mov"-> "video/*"
                            "ogv"-> "video/*"
                            "ogm"-> "video/*"

                            "avi"->"video/x-msvideo"
                            "mpeg"->"video/mpeg"
                            "mpg"->"video/mpeg"
                            "mpe"->"video/mpeg"
                            "qt"->"video/quicktime"
                            "mov"->"video/quicktime"
                            "movie"->"video/x-sgi-movie"

                            "bmp"-> "image/*"
                            "gif"-> "image/*"
                            "jpg"-> "image/*"
                            "png"-> "image/*"
                            "jpeg"-> "image/*"

                            "txt"-> "text/*"
                            "htm"-> "text/*"
                            "css"-> "text/*"
                            "xml"-> "text/*"
                            "html"-> "text/*"

                            "mp3"-> "audio/*"
                            "wav"-> "audio/*"
                            "aac"-> "audio/*"
                            "flac"-> "audio/*"
                            "wma"-> "audio/*"
                            "m4a"-> "audio/*"

                            "xls"-> "application/vnd.ms-excel"
                            "xlsx"-> "application/vnd.ms-excel"

                            else-> "application/" + viewModel.fileItems.value?.get(position)?.fileExtension
                        }

                        //Uri, Type을 파라미터로 획득한 인텐트를 실행하기 위해 그에 맞는 애플리케이션
                        intent.setDataAndType(newuri2, selectedType)

                        // The read grant lets the receiving app open the content URI; without a
                        // matching app, ActivityNotFoundException is caught and a toast is shown.
                        try {
                            //파일을 실행하기 위한 임시권한 부여
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                            startActivity(intent)
                        } catch(e:ActivityNotFoundException) {
                            showToast("해당 파일을 실행할 수 있는 어플리케이션이 없습니다.\n파일을 열 수 없습니다.")
                            e.printStackTrace()
                        }



                    }
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed picks return nothing and are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == imageRequestCode) {
                if (intent != null) {
                    try {
                        val data = intent.data
                        Log.d(TAG, "onActivityResult: " + data)
                        // A picked image is not added directly; it goes through the crop screen,
                        // and only the cropped result reaches addfile below.
                        CropImage.activity(data).setCropMenuCropButtonTitle("확인")
                            .start(this);
                    } catch (e: NullPointerException) {
                    }
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The cropped image's URI replaces the one from the gallery.
                val result = CropImage.getActivityResult(intent)
                val resultUri = result.uri
                if (intent != null) addfile(intent, resultUri)
            } else if (requestCode == fileRequestCode) {
                Log.d(TAG, "onActivityResult: 파일 추가")
                if (intent != null) {
                    Log.d(TAG, "onActivityResult: " + intent.dataString)
                    Log.d(TAG, "onActivityResult: " + intent.data)

                    // A file picked without a data URI is dropped silently.
                    if (intent.data != null) addfile(intent, intent.data!!)

                    Log.d(TAG, "onActivityResult2: " + intent.dataString)
                    Log.d(TAG, "onActivityResult2: " + intent.data)
                }
            }
        }
    }

    /**
     * The extension is taken from the display name, not from the URI: for "report.final.PDF",
     * lastIndexOf('.') picks "PDF", which becomes "pdf". A name with no dot gives -1 + 1 = 0, so
     * the whole name is used. An empty name gives an empty extension and a temp file ending in
     * ".".
     */
    fun addfile(data: Intent, uri: Uri) {
        // Any URI whose text contains "msf" anywhere is refused before anything is copied.
        if (uri.toString().contains("msf")) {
            showToast("임시파일이거나\n불러올 수 없는 파일입니다.")
        } else {
            val uploadFile = FileUtil.getFile(this, uri)
            val fileName = findfilename(uri, uploadFile)
            val extension = if (StringUtils.hasValue(fileName)){ fileName.substring(fileName.lastIndexOf('.') + 1).lowercase(Locale.getDefault())} else ""

            // The picked content is copied into a new temp file; later size checks, the
            // FileProvider URI and the FileCard all point at this copy.
            val destfile = File.createTempFile("Ulinkcache", ".$extension")
            FileUtil.copyUriToFile(this, uri, destfile.path)

            AppLog.log(
                ("파일 가져오기 -> " +
                        "fileName : " + fileName + "extension : " + extension + "checkFilelength : " + File(
                    uri.path
                ).length().toString())
            )

            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            val newuri = FileProvider.getUriForFile(
                this, this.packageName + ".provider", destfile
            )

            // Integer division floors the size in MB: 5,242,879 bytes gives 4 and is accepted,
            // while 5,242,880 bytes gives 5 and is refused. The temp copy is not deleted here in
            // either case.
            if (destfile.length() / 1024 / 1024 >= 5) {
                Log.d(TAG, "onActivityResult: checkFilelength2 " + destfile.length() / 1024 / 1024 + " MB")
                showToast("5MB 이상의 파일은 첨부할 수 없습니다.")
            } else {
                val type = if (checkImageFile(extension)) imageFileType  else documentFileType
                val _id = uri
                val filepath = Uri.fromFile(destfile)
                val filename = findfilename(Uri.fromFile(destfile), destfile)
                // The source URI is passed last, next to the temp file URI and its FileProvider
                // URI.
                val userFile = FileCard(fileName, filename,"", extension, type, filepath, newuri ,_id )
                viewModel.addFile(userFile)
            }
        }

    }


    /**
     * Matches by substring, not equality, so "png" and "jpeg" match, "pdf" does not, and any
     * extension containing one of the five names also counts as an image.
     */
    fun checkImageFile(imageName: String): Boolean {
        var checkResult = false
        var type = arrayOf("jpg", "png", "gif", "jpeg", "bmp")

        // The labelled return leaves repeat at the first match; the result is the same without it,
        // only with fewer checks.
        kotlin.run loop@{
            repeat(5) {
                if (imageName.lowercase(Locale.getDefault()).contains(type.get(it))) {
                    checkResult = true
                    return@loop
                }
            }
        }
        return checkResult
    }


    @SuppressLint("Range")
    fun findfilename(
        uri: Uri,  //파일 이름을 가져 오는게 가능한지 판단 하려는 uri
        prefile: File
    ): String {
        var fileName = ""
        if (uri.toString().startsWith("content://")) {
            var cursor: Cursor? = null
            try {
                cursor = this.contentResolver.query(uri, null, null, null, null)
                // An empty cursor leaves the name empty, and the finally block closes the cursor
                // even if the query or the read throws.
                if (cursor != null && cursor.moveToFirst()) {
                    fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor?.close()
            }
        } else if (uri.toString().startsWith("file://")) {
            fileName = prefile.name
        }
        return fileName
    }

    /**
     * Only a click that leaves the button checked changes anything. It sets that button's drawable
     * to on and the other two to off, then stores "A", "B" or "C", which btn_write sends as the
     * notice type.
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked = view.isChecked

            when (view) {
                findViewById<RadioButton>(R.id.rb_type_a)!! -> {
                    if (checked) {
                        findViewById<RadioButton>(R.id.rb_type_a)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_type_b)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        findViewById<RadioButton>(R.id.rb_type_c)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        selectedType = "A"
                    }
                }
                findViewById<RadioButton>(R.id.rb_type_b)!! -> {
                    if (checked) {
                        findViewById<RadioButton>(R.id.rb_type_b)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_type_a)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        findViewById<RadioButton>(R.id.rb_type_c)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        selectedType = "B"
                    }
                }
                findViewById<RadioButton>(R.id.rb_type_c)!! -> {
                    if (checked) {
                        findViewById<RadioButton>(R.id.rb_type_c)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_type_a)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        findViewById<RadioButton>(R.id.rb_type_b)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        selectedType = "C"
                    }
                }
            }
        }
    }

}
