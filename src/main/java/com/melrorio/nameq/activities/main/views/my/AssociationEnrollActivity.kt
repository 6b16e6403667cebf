/*
 * Runs the form for registering a new association or group: a user picks a logo image, chooses
 * category, scope and membership codes with radio buttons, and submits a name and description. A
 * picked image is copied into a temp file and kept only if under the size limit. Its path, name,
 * extension and shareable URI are stored in fields, which the result observer later uses to upload
 * the logo once the server returns an id. Enrolling with no image leaves those fields at their
 * empty defaults, so the upload gets empty path and name.
 */
package com.melrorio.nameq.activities.main.views.my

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

import com.melrorio.nameq.R
import com.melrorio.nameq.association.AssociationViewModel as Association2ViewModel
import com.melrorio.nameq.common.FileUtils as FileUtil
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.base3.BaseActivity
import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.databinding.ProfileFormBinding
import com.melrorio.nameq.objects.DefaultHeader
import com.melrorio.nameq.objects.api.AssociationResult

import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.util.Locale

class AssociationEnrollActivity :
    BaseActivity<ProfileFormBinding, Association2ViewModel>() {

    /**
     * Selection codes sent to makeAssociation; each starts at "1" and is changed only by
     * onRadioButtonClicked.
     */
    var category: String = "1"
    var scope: String = "1"
    var membership: String = "1"
    var message: String = ""
    /**
     * Holds the picked content URI first, then is replaced by the temp file's URI once addfile
     * accepts the file.
     */
    lateinit var currentUrl: Uri
    var fileExtension: String = ""
    /**
     * Stays null until a file is accepted, and the file-name click handler uses that to show a
     * toast instead of opening a preview.
     */
    var providerUri: Uri? = null
    var fileName: String = ""
    var filePath: String = ""

    private fun pickImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = MediaStore.Images.Media.CONTENT_TYPE
        // Request code 303 must match the check in onActivityResult, or the picked image is
        // ignored.
        startActivityForResult(intent, 303)
    }

    fun openFile(uri: Uri, extension: String) {
        val intent = Intent()

        intent.action = Intent.ACTION_VIEW
        val mimeType: String = when (extension) {
            "bmp", "gif", "jpg", "png", "jpeg" -> "image/*"
            else -> "application/$extension"
        }
        intent.setDataAndType(uri, mimeType)
        try {
            // Lets the receiving app read the FileProvider URI, which it could not open otherwise.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showToast("해당 파일을 실행할 수 있는 어플리케이션이 없습니다.\n파일을 열 수 없습니다.")
            e.printStackTrace()
        }
    }

    fun addfile(data: Intent, uri: Uri) {
        val stringuri = uri.toString()
        // 임시 파일(msf)은 첨부 불가
        if (stringuri.contains("msf")) {
            showToast("임시파일이거나\n불러올 수 없는 파일입니다.")
            return
        }
        // Copies the picked item into a cache file, then checks its size; the size check runs
        // after the copy.
        val prefile = FileUtil.getFile(this, uri)

        val fileName2: String = findfilename(uri, prefile)

        var extension2 = ""

        if (StringUtils.hasValue(fileName2)) {
            // Takes the text after the last dot, for example "Photo.JPG" gives index 6 and
            // extension "jpg". With no dot, lastIndexOf is -1, so the index is 0 and the whole
            // name becomes the extension.
            val index = fileName2.lastIndexOf('.') + 1
            extension2 = fileName2.substring(index).lowercase(Locale.getDefault())
        }

        // The temp file gets the picked file's extension, so the preview and upload see the right
        // type.
        val file2 = File.createTempFile("Ulinkcache", ".$extension2")
        FileUtil.copyUriToFile(this, uri, file2.path)

        AppLog.log("파일 가져오기 -> fileName : ${fileName2}extension : ${extension2}checkFilelength : ${File(uri.path!!).length()}")

        // FileProvider throws IllegalArgumentException unless a provider with this authority is
        // declared for the app.
        val providerUri2 =
            FileProvider.getUriForFile(this, packageName + ".provider", file2)

        val fileSize2 = file2.length()
        // Integer division rounds down: 5,242,879 bytes gives 4 and is accepted, while 5,242,880
        // bytes gives 5 and is rejected, so the real limit is exactly 5 MiB.
        val leng2 = fileSize2 / 1024 / 1024
        if (leng2 >= 5) {
            Log.d(TAG, "onActivityResult: checkFilelength2 ${file2.length()/ 1024 / 1024} MB")
            // A rejected file leaves any earlier accepted selection and its fields unchanged.
            showToast("5MB 이상의 파일은 첨부할 수 없습니다.")
        } else {
            // These fields are updated together only on success, so filePath, fileName and
            // providerUri always describe the same file.
            filePath = file2.path
            fileName = fileName2
            fileExtension = extension2
            currentUrl = Uri.fromFile(file2)
            providerUri = providerUri2
            findViewById<TextView>(R.id.tv_file_name)!!.text = fileName2
        }
    }


    /**
     * Works out a display name by URI scheme: content URIs use the first row's DISPLAY_NAME from
     * the content resolver, file URIs use the File's name, and any other scheme gives an empty
     * string. An empty result leaves the extension empty in addfile.
     */
    fun findfilename(uri: Uri, prefile: File): String {
        val stringuri: String = uri.toString()

        var result = ""
        if (stringuri.startsWith("content://")) {
            var cursor: Cursor? = null

            try {
                cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    result =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                // Closes the cursor even if the query or column lookup throws.
                cursor?.close()
            }
        } else if (stringuri.startsWith("file://")) {
            result = prefile.name
        }
        return result
    }

    // --------------------------------- override ---------------------------------------- //
    override fun getLayoutResourceId() = R.layout.activity_association_enroll

    override val viewModel: Association2ViewModel by viewModel()

    override fun init() { }

    override fun initDatabinding() {
        // Reacts to the server's reply to makeAssociation, which the enroll button triggers.
        viewModel.associationResultMutable.observe(this
            , Observer {
                val result = it as AssociationResult
                if(result.result){
                    // Uploads the logo with the new id and whatever filePath and fileName addfile
                    // last stored, then closes the screen. The upload call comes before finish().
                    viewModel.uploadLogo(result.buid, filePath, fileName)
                    message =  "협회/단체 생성 가입이 완료되었습니다. 승인을 기다려주세요."
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    finish()
                }else{
                    // On failure the screen stays open, so the user can change the name and submit
                    // again.
                    message =  "해당 단체가 이미 존재합니다."
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            })
    }

    override fun initListener() {
        findViewById<DefaultHeader>(R.id.header)!!
            //앱바뒤로가기 클릭
            .setOnBackButtonClickListener(View.OnClickListener {
                Log.d(TAG, "initListener: backpressed!")
                onBackPressed()
            })

        findViewById<Button>(R.id.btn_add_image)!!
            .setOnClickListener(View.OnClickListener {
                pickImage()
            })

        findViewById<Button>(R.id.btn_enroll)!!
            .setOnClickListener(View.OnClickListener {
                // Only an empty name is blocked; whitespace-only names pass this check.
                if(findViewById<EditText>(R.id.et_name)!!.text.toString() == ""){
                    showToast("단체 이름이 입력되지 않았습니다.")
                }else{
                    // The arguments are passed in this order: scope, description, name, an empty
                    // string, membership, then category.
                    viewModel.makeAssociation(
                        scope,
                        findViewById<EditText>(R.id.et_description)!!.text.toString(),
                        findViewById<EditText>(R.id.et_name)!!.text.toString(),
                        "",
                        membership,
                        category
                    )
                }
            })

        findViewById<TextView>(R.id.tv_file_name)!!
            .setOnClickListener(View.OnClickListener {
                if(providerUri == null || fileExtension == null){
                    showToast("이미지가 없습니다.")
                }else{
                    openFile(providerUri!!, fileExtension)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)  {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // Other request codes and cancelled picks fall through the when with no effect.
            requestCode == 303 && resultCode == RESULT_OK -> {
                val uri = data!!.data
                // Set before addfile so the URI is available even if addfile rejects the file.
                currentUrl = uri!!
                addfile(data, uri)
            }
        }
    }

    /**
     * Acts only when a button becomes checked; unchecking events leave the codes as they are. Each
     * branch redraws every button in its group by hand, so the on and off icons always match the
     * stored code.
     */
    fun onRadioButtonClicked(view: View) {
        if (view is RadioButton) {
            val checked = view.isChecked

            when {
                // Compares the view with each button in turn. The first match picks the group,
                // category, scope or membership, and the code to store.
                view == findViewById<RadioButton>(R.id.rb_category_1)!! ->{
                    if(checked){
                        findViewById<RadioButton>(R.id.rb_category_1)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_category_2)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        findViewById<RadioButton>(R.id.rb_category_3)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        this.category = "1"
                    }
                }
                view == findViewById<RadioButton>(R.id.rb_category_2)!! ->{
                   if(checked){
                       findViewById<RadioButton>(R.id.rb_category_1)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                       findViewById<RadioButton>(R.id.rb_category_2)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                       findViewById<RadioButton>(R.id.rb_category_3)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                       this.category = "2"
                    }
                }
                view == findViewById<RadioButton>(R.id.rb_category_3)!! ->{
                    if(checked){
                        findViewById<RadioButton>(R.id.rb_category_1)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        findViewById<RadioButton>(R.id.rb_category_3)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_category_2)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        this.category = "3"
                    }
                }
                // Scope has two options, so only the other scope button needs switching off.
                view == findViewById<RadioButton>(R.id.rb_scope_1)!! ->{
                    if(checked){
                        findViewById<RadioButton>(R.id.rb_scope_1)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_scope_2)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        this.scope = "1"
                    }
                }
                view == findViewById<RadioButton>(R.id.rb_scope_2)!! ->{
                    if(checked){
                        findViewById<RadioButton>(R.id.rb_scope_2)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_scope_1)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        this.scope = "2"
                    }
                }
                // Membership works the same way as scope, with codes "1" and "2".
                view == findViewById<RadioButton>(R.id.rb_membership_1)!! ->{
                    if(checked){
                        findViewById<RadioButton>(R.id.rb_membership_1)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_membership_2)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        this.membership = "1"
                    }
                }
                view == findViewById<RadioButton>(R.id.rb_membership_2)!! ->{
                    if(checked){
                        findViewById<RadioButton>(R.id.rb_membership_2)!!.setButtonDrawable(R.drawable.ic_bt_check_on)
                        findViewById<RadioButton>(R.id.rb_membership_1)!!.setButtonDrawable(R.drawable.ic_bt_check_off)
                        this.membership = "2"
                    }
                }
            }
        }
    }
}
