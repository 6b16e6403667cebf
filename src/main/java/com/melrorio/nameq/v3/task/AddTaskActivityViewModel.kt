/*
 * Collects the inputs of a task-sharing form (date, customers, attendees, share members, attached
 * files and a description) in LiveData, uploads the attached files one at a time, then builds a
 * TaskwriteItem and sends it to the server. Uploads chain through Rx callbacks that share
 * uploadindex and fileuploadresultarray. Each finished upload stores its result in the slot at
 * uploadindex and either starts the next file or ends the chain. uploadfiles ends the chain by
 * calling pushtask, while requestFormData ends it by emitting true on fileUploadSubject. pushtask
 * posts a new record when reportDetail is null and puts an edit when it is set; after a successful
 * save it sets check to true. Every Rx call runs on the computation scheduler and delivers its
 * result on the main thread.
 */
package com.melrorio.nameq.v3.task

import android.annotation.SuppressLint
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.api2.ApiRepository
import com.melrorio.nameq.base3.BaseViewModel
import com.melrorio.nameq.common.ApiService
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.models.api.ApiResponse
import com.melrorio.nameq.models.api.Expense
import com.melrorio.nameq.models.api.Person
import com.melrorio.nameq.models.api.ReportDetail2
import com.melrorio.nameq.models.database.NameCard
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.objects.api.Company
import com.melrorio.nameq.objects.api.Customer
import com.melrorio.nameq.repository.ReportRepository
import com.melrorio.nameq.v2.item.CustomerItem
import com.melrorio.nameq.v2.item.ResultItem
import com.melrorio.nameq.v2.item.ResultItem2
import com.melrorio.nameq.v3.database.FileCard
import com.melrorio.nameq.v3.database.Fileuploadresult
import com.melrorio.nameq.v3.database.TaskwriteItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Four repositories serve different endpoints. mainRepository handles the customer list, memo and
 * share_cont calls, and v3Repository handles the smartwork follow-ups. v1Repository posts or puts
 * works/expense in pushtask, and v1fileRepository handles file uploads and the
 * api/v1/works/expense calls.
 */
class AddTaskActivityViewModel(
    internal val mainRepository: ApiRepository,
    internal val v3Repository: ApiRepository,
    private val v1Repository: ApiRepository,
    private val v1fileRepository: ApiRepository
) : BaseViewModel() {
    /**
     * This is the map key under which addCustomer sends the fixed grade value "A".
     */
    private val KEY_MGRADE = "mgrade"
    /**
     * This is the position in fileItems of the file being processed. The upload methods and their
     * callbacks read it and advance it, so only one chain should run at a time. uploadfiles resets
     * it to 0; requestFormData does not.
     */
    var uploadindex: Int = 0
    /**
     * There are exactly three slots, and pushtask copies slots 0 to 2 into file1..file3 and
     * fileName1..fileName3. Any slot that no upload fills keeps the values of a freshly
     * constructed Fileuploadresult.
     */
    var fileuploadresultarray: Array<Fileuploadresult> =
        arrayOf(Fileuploadresult(), Fileuploadresult(), Fileuploadresult())

    /**
     * This is the entry point for saving: it clears the previous results and index, then either
     * saves at once or starts the upload chain. For example, with two files it runs uploadfile at
     * index 0, then at index 1 from the callback, and then pushtask.
     */
    fun uploadfiles() {
        fileuploadresultarray = arrayOf(Fileuploadresult(), Fileuploadresult(), Fileuploadresult())
        uploadindex = 0 ;
        Log.d(TAG, "uploadfiles: function start, uploadindex= "+uploadindex+" ")
        // With no file list, or an empty one, no upload is needed, so the task is saved straight
        // away with the three empty slots.
        if(fileItems.value==null || fileItems.value!!.size == 0)
            pushtask()
        else
            uploadfile()
    }   // 파일업로드 요청 함수

    /**
     * This method expects fileItems to be non-null and uploadindex to be a valid index, which
     * uploadfiles ensures before the first call. Each later call comes from the previous step
     * after the index has been advanced.
     */
    @SuppressLint("CheckResult")
    fun uploadfile() {
        // A filetype of 2 is handled without a network call: the stored filename and filerealname
        // go into the slot as they are. The chain then continues synchronously in the same call.
        if(fileItems.value!![uploadindex].filetype==2){
            Log.d(TAG, "uploadfile: 이미 업로드 된 파일 "+uploadindex)
            fileuploadresultarray[uploadindex].fileName = fileItems.value!![uploadindex].filename
            fileuploadresultarray[uploadindex].fileDownloadUri = fileItems.value!![uploadindex].filerealname
            // The chain ends when the last index has been handled. For example, with three files,
            // index 2 satisfies 2 >= 3-1 and triggers pushtask instead of another upload.
            if (uploadindex >= fileItems.value!!.size-1){
                fileuploadresultarray.forEach { Log.d(TAG, "uploadfile: "+it.toString()) }
                pushtask()
            }else{
                uploadindex += 1
                uploadfile()
            }
        }else{
            // The progress text shows the position of the file as 1-based, so index 0 is displayed
            // as 1.
            _progresstext.value = "${uploadindex + 1}번째 파일을 올리는 중 입니다.."
            Log.d(TAG, "uploadfiles: function start uploadindex= " + uploadindex)
            // This map is passed to uploadfileObservable as the request header map.
            val aheader = HashMap<String, Any>()
            aheader["auth_token"] =
                "AUTH_TOKEN_PLACEHOLDER"
            val authToken = HashMap<String, Any>()
            val file = File(fileItems.value!![uploadindex].fileuri?.path)

            Log.d(TAG, "uploadfiles: filepath -> ${fileItems.value!![uploadindex].fileuri?.path}")
            // asRequestBody reads the file from disk when the request is written, so the file must
            // still exist when the upload runs.
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            // The multipart part is named "file" and carries the display filename from the
            // FileCard, not the name of the file on disk.
            val body = MultipartBody.Part.createFormData(
                "file",
                fileItems.value!![uploadindex].filename,
                requestFile
            )
            authToken.put("file", body)
            // The upload is subscribed on the computation scheduler and observed on the main
            // thread. Because of this, the callbacks can safely write LiveData and advance
            // uploadindex.
            v1fileRepository
                .uploadfileObservable("file/upload", aheader, body, Fileuploadresult::class.java)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Log.d("요기", it.toString())
                        Log.d(TAG, "uploadfiles():-> " + it)

                        // The server's result replaces the default object in this slot; pushtask
                        // later reads its fileDownloadUri and fileName.
                        fileuploadresultarray[uploadindex] = it
                        if (uploadindex >= fileItems.value!!.size-1){
                            fileuploadresultarray.forEach { Log.d(TAG, "uploadfile: "+it.toString()) }
                            pushtask()
                        }else{
                            uploadindex += 1
                            uploadfile()
                        }
                    },
                    {
                        // A failed upload is logged and the chain advances exactly as on success.
                        // The slot for that file stays at its default, and the task is still saved
                        // at the end.
                        AppLog.error("file/upload->  error=" + it.localizedMessage)
                        if (uploadindex >= fileItems.value!!.size-1){
                            fileuploadresultarray.forEach { Log.d(TAG, "uploadfile: "+it.toString()) }
                            pushtask()
                        }else{
                            uploadindex += 1
                            uploadfile()
                        }
                    }
                ).also { addDisposable(it) }
        }
    }

    // Uploads the files one by one and reports completion through fileUploadSubject
    fun requestFormData() {
        // Unlike uploadfiles, this method resets neither uploadindex nor the result array, so the
        // caller must do that before the first call. A null or empty list falls through to the
        // single emission at the end.
        if (fileItems.value != null && fileItems.value!!.size != 0) {
            // Already-uploaded files (filetype 2) are copied into the slot and the recursion
            // continues without a request, as in uploadfile.
            if (fileItems.value!![uploadindex].filetype == 2) {
                Log.d(TAG, "uploadfile: 이미 업로드 된 파일 " + uploadindex)
                fileuploadresultarray[uploadindex].fileName = fileItems.value!![uploadindex].filename
                fileuploadresultarray[uploadindex].fileDownloadUri = fileItems.value!![uploadindex].filerealname
                if (uploadindex >= fileItems.value!!.size - 1) {
                    fileuploadresultarray.forEach { Log.d(TAG, "uploadfile: " + it.toString()) }
                    // Completion is reported through fileUploadSubject instead of saving, so
                    // whoever subscribed decides what happens next.
                    fileUploadSubject.onNext(true)
                } else {
                    uploadindex += 1
                    requestFormData()
                }
            } else {
                _progresstext.value = "${uploadindex + 1}번째 파일을 올리는 중 입니다.."
                Log.d(TAG, "uploadfiles: function start uploadindex= " + uploadindex)
                val aheader = HashMap<String, Any>()
                aheader["auth_token"] =
                    "AUTH_TOKEN_PLACEHOLDER"
                val authToken = HashMap<String, Any>()
                // The file path comes from the URI of the FileCard at the current index. The part
                // is built the same way as in uploadfile.
                val file = File(fileItems.value!![uploadindex].fileuri?.path)

                Log.d(TAG, "uploadfiles: filepath -> ${fileItems.value!![uploadindex].fileuri?.path}")
                val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val body = MultipartBody.Part.createFormData(
                    "file",
                    fileItems.value!![uploadindex].filename,
                    requestFile
                )
                authToken.put("file", body)
                v1fileRepository
                    .uploadfileObservable("file/upload", aheader, body, Fileuploadresult::class.java)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            Log.d(TAG, "uploadfiles():-> " + it)

                            // The server result is stored in the current slot before the index
                            // moves on, so each slot matches the FileCard at the same position.
                            fileuploadresultarray[uploadindex] = it
                            Log.d(TAG, fileuploadresultarray[uploadindex].toString())
                            Log.d(TAG, uploadindex.toString())
                            Log.d(TAG, fileItems.value!!.size.toString())
                            if (uploadindex >= fileItems.value!!.size - 1) {
                                fileuploadresultarray.forEach { Log.d(TAG, "uploadfile: " + it.toString()) }
                                fileUploadSubject.onNext(true)
                            } else {
                                uploadindex += 1
                                requestFormData()
                            }
                        },
                        {
                            // An error still ends or continues the chain, so subscribers always
                            // receive true even when some uploads failed.
                            AppLog.error("file/upload->  error=" + it.localizedMessage)
                            if (uploadindex >= fileItems.value!!.size - 1) {
                                fileuploadresultarray.forEach { Log.d(TAG, "uploadfile: " + it.toString()) }
                                fileUploadSubject.onNext(true)
                            } else {
                                uploadindex += 1
                                requestFormData()
                            }
                        }
                    ).also { addDisposable(it) }
            }
            // This return stops a non-empty list from reaching the emission below. Without it,
            // true would be emitted as soon as the first upload was merely started.
            return
        }
        fileUploadSubject.onNext(true)
    }

    /**
     * pushtask calls this with false whenever a save response or error arrives; it drives the
     * onprogress LiveData.
     */
    fun changeprogress(value : Boolean){
        _onprogress.value = value
        Log.d(TAG, "changeprogress: -> ${_onprogress.value}")
    }

    /**
     * This holds the text of the upload currently running, set before each file upload starts.
     */
    private val _progresstext = MutableLiveData<String>()
    private val _onprogress = MutableLiveData<Boolean>()
    /**
     * A null value means the task is new, and pushtask posts it. A set value means an edit, and
     * pushtask puts it with the uid of the report.
     */
    private var _reportDetail = MutableLiveData<ReportDetail2>()
    /**
     * This LiveData is public and mutable; getCustomerList_2 fills it from the server.
     */
    val customerList = MutableLiveData<ArrayList<Customer>>()
    private var _reportDate = MutableLiveData<String>()
    private var _customerItems = MutableLiveData<ArrayList<CustomerItem>>()
    private var _task = MutableLiveData<ArrayList<NameCard>>()
    private var _share = MutableLiveData<ArrayList<NameCard>>()
    private var _file = MutableLiveData<ArrayList<FileCard>>()
    /**
     * A PublishSubject delivers only to observers subscribed at the time of emission, so observers
     * must subscribe before requestFormData runs.
     */
    var fileUploadSubject = PublishSubject.create<Boolean>()!!

    val progresstext: LiveData<String>
        get() = _progresstext
    val onprogress: LiveData<Boolean>
        get() = _onprogress

    val reportDetail: LiveData<ReportDetail2>
        get() = _reportDetail
    val reportDate: LiveData<String>
        get() = _reportDate
    /**
     * The date starts at the moment the view model is created. pushtask falls back to the current
     * time if the value is null.
     */
    private var _date = MutableLiveData<Date>(Date())
    val date: LiveData<Date>
        get() = _date
    val customerItems: LiveData<ArrayList<CustomerItem>>
        get() = _customerItems
    val attendeeItems: LiveData<ArrayList<NameCard>>
        get() = _task
    val shareItems: LiveData<ArrayList<NameCard>>
        get() = _share
    val fileItems: LiveData<ArrayList<FileCard>>
        get() = _file
    /**
     * The text is copied unchanged into the description of the payload by pushtask and
     * testmodereport.
     */
    var description = ""

    init {
        // A definite false is set so observers of onprogress get a value before any save starts.
        _onprogress.value = false
    }

    /**
     * This sends the buid and muid of the account as request parameters, with the token in a
     * separate map, to /v3/customer/list1. The response is cast to a list of Customer. A null
     * response leaves customerList unchanged, and an error is only logged.
     */
    fun getCustomerList_2() {
        val result = MutableLiveData<Any>()

        val param = HashMap<String, Any>()
        param["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"
        param["buid"] = GlobalApplication.account.values.buid
        param["muid"] = GlobalApplication.account.values.muid

        val param1 = HashMap<String, Any>()
        param1["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"

        mainRepository
            .getTojsonObservableWithHeader("/v3/customer/list1", param1, param, Customer::class.java)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it != null) {
                        // This is an unchecked cast of the response to ArrayList<Customer>; the
                        // element type is not checked at this point.
                        customerList.value = it as ArrayList<Customer>?
                    }
                },
                {
                    AppLog.error("/v3/customer/list1->  error=${it.localizedMessage}")
                })
            .also { addDisposable(it) }
    }


    /**
     * This becomes true in pushtask when a new record or an edit is saved successfully. It starts
     * as false.
     */
    val check: LiveData<Boolean>
        get() = _check

    fun setDate(date: Date) {
        _date.value = date
    }

    /**
     * When a list already exists, items are appended in place. The same instance is then
     * reassigned, because MutableLiveData notifies observers on assignment, not on mutation. On
     * the first call, the list object passed in is stored directly, so later appends change that
     * object too.
     */
    fun setCustomes(items: ArrayList<CustomerItem>) {
        if (_customerItems.value != null) {
            _customerItems.value!!.addAll(items)
            _customerItems.value = _customerItems.value
        } else {
            _customerItems.value = items
        }

    }

    /**
     * This uses the same append-and-reassign pattern for attendees. pushtask turns each entry into
     * an Attendee, an ExpensePerson and a Person.
     */
    fun setTask(items: ArrayList<NameCard>) {
        if (_task.value != null) {
            _task.value!!.addAll(items)
            _task.value = _task.value
        } else {
            _task.value = items
        }
    }

    /**
     * This uses the same pattern for share members, whose uid becomes a SharedMuid in the payload.
     */
    fun setShare(items: ArrayList<NameCard>) {
        if (_share.value != null) {
            _share.value!!.addAll(items)
            _share.value = _share.value
        } else {
            _share.value = items
        }
    }

    /**
     * This appends FileCards with the same pattern. Their order sets which upload slot, and so
     * which file1..file3 field, each one fills.
     */
    fun setFile(items: ArrayList<FileCard>) {
        if (_file.value != null) {
            _file.value!!.addAll(items)
            _file.value = _file.value
        } else {
            _file.value = items
        }
    }

    /**
     * This adds a single FileCard. It creates a new list when none exists, otherwise it appends
     * and reassigns so observers are notified.
     */
    fun addFile(items: FileCard) {
        val fileCardArray: ArrayList<FileCard>
        val logitems = _file.value
        if (logitems != null) {
            _file.value!!.add(items)
            _file.value = _file.value
        } else {
            fileCardArray = arrayListOf()
            fileCardArray.add(items)
            _file.value = fileCardArray
        }
    }

    /**
     * removeAt throws IndexOutOfBoundsException for an index outside the list. A null list is
     * skipped silently. The reassignment is what notifies observers.
     */
    fun delCustomes(i: Int) {
        _customerItems.value?.let {
            it.removeAt(i)
            _customerItems.value = it
        }
    }

    /**
     * This removes one attendee by position and notifies observers by reassigning the list.
     */
    fun delTask(i: Int) {
        _task.value?.let {
            it.removeAt(i)
            _task.value = it
        }
    }

    /**
     * This removes one share member by position, with the same notification rule.
     */
    fun delShare(i: Int) {
        _share.value?.let {
            it.removeAt(i)
            _share.value = it
        }
    }

    /**
     * This removes a FileCard by position, which shifts later files into lower upload slots.
     */
    fun delFile(i: Int) {
        _file.value?.let {
            it.removeAt(i)
            _file.value = it
        }
    }


    fun checkIsCustomer(attendedList: ArrayList<NameCard>) {
        attendedList.forEach { attended ->
            customerList.value!!.forEach { customer ->
                if (attended.cmpCd == customer.cmpCd) {
                }
            }
        }


    }

    /**
     * ReportRepository is obtained through getInstance and handles the update and write calls
     * below.
     */
    val repository = ReportRepository.getInstance()
    val gson: Gson = Gson()
    /**
     * This converts any object by writing it to JSON with Gson and reading it back as O. The
     * function is inline with a reified O so the TypeToken captures the real target type.
     */
    inline fun <I, reified O> convert(o: I): O {
        val json = gson.toJson(o)
        return gson.fromJson(json, object : TypeToken<O>() {}.type)
    }

    /**
     * With Gson's default settings, fields that are null are left out, and numbers come back as
     * Double. For example, an Int field set to 0 appears in the map as 0.0. pushtask casts the
     * result to MutableMap so it can add uid.
     */
    fun <T> serializeToMap(o: T): Map<String, Any> {
        val json = gson.toJson(o)
        return gson.fromJson(
            json, object :
                TypeToken<Map<String, Any>>() {}.type
        )
    }

    /**
     * This is the reverse of serializeToMap: the map goes through JSON and is read back as T,
     * using a reified type token.
     */
    inline fun <reified T> Map<String, Any>.toDataClass(): T {
        val json = gson.toJson(this)
        return gson.fromJson(json, object : TypeToken<T>() {}.type)
    }

    /**
     * This builds the request from the company fields and the account ids and sends it through
     * ApiService without blocking. The answer is delivered into the LiveData passed in, which is
     * also the one returned.
     */
    fun addCustomer(result: MutableLiveData<ApiResult>, company: Company): MutableLiveData<ApiResult> {
        val p = HashMap<String, Any>()

        with(p) {
            put("auth_token", "AUTH_TOKEN_PLACEHOLDER")
            put("muid", GlobalApplication.account.values.muid)
            put("buid", GlobalApplication.account.values.buid)
            put("cert_num", company.bz_ins_no)
            put("cmp_cd", company.cmp_cd)
            put("type", 0)
            put("company", company.cmp_nm)
            // When the founding date is null or empty, an empty string is sent instead.
            put("founded_date", if (company.estab_ymd.isNullOrEmpty()) "" else company.estab_ymd!!)

            // Only the last segment of the manager field is kept, and "/" takes priority over ",".
            // For example, "A,B/C" gives "C", "A,B" gives "B", and a null field gives "".
            put("name", company.mgr_nm?.let {
                if (it.contains("/"))
                    it.split("/").let {
                        it[it.size - 1]
                    }
                else
                    if (it.contains(","))
                        it.split(",").let {
                            it[it.size - 1]
                        }
                    else
                        it
            } ?: "")

            // Every customer added here is sent with the grade "A".
            put(KEY_MGRADE, "A")
        }

        ApiService.getService()
            .add_address(p)
            .enqueue(ApiService.getDefaultCallback(result))

        return result
    }

    /**
     * This creates a new LiveData for each call and returns whatever updateCustomers returns.
     */
    fun updateCustomer(uid: Int, customers: ArrayList<String>): MutableLiveData<ApiResult> {
        val result = MutableLiveData<ApiResult>()
        return repository.updateCustomers(result, uid, customers)
    }

    /**
     * This sends the share members for the given uid through updateGroupMembers, using a new
     * result LiveData.
     */
    fun updateShareMember(uid: Int, shareMember: List<Person>): MutableLiveData<ApiResult> {
        val result = MutableLiveData<ApiResult>()
        return repository.updateGroupMembers(result, uid, shareMember)
    }


    /**
     * The params map is passed unchanged to modifyReport, which reports through the returned
     * LiveData.
     */
    fun modifyTask(params: HashMap<String, Any>): MutableLiveData<ApiResult> {
        val result = MutableLiveData<ApiResult>()
        return repository.modifyReport(result, params)
    }

    fun writeReport(param: Expense?): MutableLiveData<ApiResponse<*>> {
        val result = MutableLiveData<ApiResponse<*>>()
        // The value returned by addExpense is cast to the wildcard response type that callers
        // observe.
        return repository.addExpense(result, param) as MutableLiveData<ApiResponse<*>>
    }

    /**
     * This joins "name/company/level" for each person with commas and removes the trailing comma.
     * For example, two people give "n1/c1/l1,n2/c2/l2". An empty list has no comma, so
     * deleteCharAt(-1) throws, and the catch returns "".
     */
    fun getNameListWithLevel(people: List<Person>): String {
        return try {
            val sb = StringBuilder()

            people.forEach { p ->
                sb.append(getNameWithAffiliation(p) + ",")
            }

            sb.deleteCharAt(sb.lastIndexOf(","))

            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * A null part becomes empty, but both slashes are always written. For example, a name "N", a
     * null company and a level "L" give "N//L".
     */
    private fun getNameWithAffiliation(p: Person): String {
        return try {
            val sb = StringBuilder()

            if (p.name != null)
                sb.append(p.name + "/")
            else
                sb.append("/")

            if (p.company != null)
                sb.append(p.company + "/")
            else
                sb.append("/")

            if (p.level != null)
                sb.append(p.level)
            else
                sb.append("")

            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * The key "group_type" selects the group_type of each person; any other key selects muid. For
     * example, muids 3 and 7 give "3,7". An empty list returns "" before any comma is removed.
     */
    fun getUidListToString(people: List<Person>, key: String): String {
        return if (people.isNotEmpty()) {
            val sb = StringBuilder()

            for (p in people) {
                sb.append(if (key == "group_type") p.group_type else p.muid)
                sb.append(',')
            }

            sb.deleteCharAt(sb.lastIndexOf(","))

            sb.toString()
        } else {

            ""
        }
    }

    /**
     * This sends the params as a JSON PUT. Any successful response emits true on expenseSubject,
     * whatever its result flag. An error is passed to onError, which ends the subject, so later
     * onNext calls reach nobody.
     */
    fun getWorksEditSave(params: Map<String, Any>) {
        val aheader = HashMap<String, Any>()
        aheader["Content-Type"] = "application/json"
        aheader["Accept"] = "application/json"
        aheader["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"
        v1fileRepository
            .putTojsonObservable(
                "api/v1/works/expense",
                aheader,
                params,
                ResultItem::class.java
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.result)
                        AppLog.log("result=" + it.result)
                    expenseSubject.onNext(true)
                },
                {
                    expenseSubject.onError(it)
                }
            ).also { addDisposable(it) }
    }

    /**
     * This is the same as getWorksEditSave but sends a POST to the same path, so it creates a
     * record instead of editing one.
     */
    fun setExpenseWrite(params: Map<String, Any>) {
        val aheader = HashMap<String, Any>()
        aheader["Content-Type"] = "application/json"
        aheader["Accept"] = "application/json"
        aheader["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"
        v1fileRepository
            .postTojsonObservable(
                "api/v1/works/expense",
                aheader,
                params,
                ResultItem::class.java
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.result)
                        AppLog.log("result=" + it.result)
                    expenseSubject.onNext(true)
                },
                {
                    expenseSubject.onError(it)
                }
            ).also { addDisposable(it) }
    }

    /**
     * This sends the memo params as a request to v3/smartwork/memo and forwards the result flag,
     * true or false, to memoSubject. A transport error ends the subject through onError.
     */
    @SuppressLint("CheckResult")
    fun addMemo(params: Map<String, Any>) {
        mainRepository
            .getTojsonObservable(
                "v3/smartwork/memo",
                params,
                ResultItem::class.java
            )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Log.d("요기", it.toString())
                    if (it.result) {
                        memoSubject.onNext(it.result)
                    } else {
                        memoSubject.onNext(it.result)
                    }
                    AppLog.log("result=" + it.result)
                },
                {
                    memoSubject.onError(it)
                }
            ).also { addDisposable(it) }
    }

    /**
     * This carries the result flag of addMemo to its observers. Only observers present at emission
     * time receive it.
     */
    val memoSubject = PublishSubject.create<Boolean>()!!

    /**
     * This emits true after each expense PUT or POST response. It stops emitting after its first
     * error.
     */
    val expenseSubject = PublishSubject.create<Boolean>()!!

    /**
     * Setting a report switches the next pushtask from creating a record to updating one.
     */
    fun setReportDetail(reportDetailItem: ReportDetail2) {
        _reportDetail.value = reportDetailItem
    }

    /**
     * This is the backing value for check. pushtask writes true to it only after a successful
     * save.
     */
    internal var _check = MutableLiveData(false)

    /**
     * This reads the current LiveData values and the upload slots into a TaskwriteItem. It always
     * sets a fixed contTitle, expenseList 18, type 0 and empty images. The item is then converted
     * to a map and sent as a POST or a PUT, depending on reportDetail.
     */
    @SuppressLint("CheckResult")
    fun pushtask() {
        val expense = TaskwriteItem()
        var task =ArrayList<TaskwriteItem.Attendee>()
        if (attendeeItems.value != null){
            attendeeItems.value!!.forEach {
                // Attendee is built through a new TaskwriteItem instance, because it is
                // constructed as an inner class. It carries the type and uid of the NameCard.
                task.add(TaskwriteItem().Attendee(it.type,it.uid,))
            }
        }
        expense.attendees = task

        expense.buid = GlobalApplication.account.values.buid
        expense.contTitle = "업무공유"

        val customermetadata = ArrayList<TaskwriteItem.Customer>()
        if (customerItems.value != null){
            customerItems.value!!.forEach {
                // Eight fields of each CustomerItem are copied into the customer metadata list of
                // the payload.
                val customersave = TaskwriteItem().Customer(
                    it.cert_num,
                    it.cmp_cd,
                    it.company,
                    it.muid,
                    it.mgrade,
                    it.name,
                    it.status,
                    it.type
                )
                customermetadata.add(customersave)
            }
        }
        expense.customer = customermetadata

        // This builds the company names joined by commas, and dropLast(1) removes the trailing
        // comma. For example, "A" and "B" give "A,B," and then "A,B". With no customers, dropLast
        // on "" stays "".
        expense.customers = ""
        if (customerItems.value != null){
            customerItems.value!!.forEach {
                expense.customers += it.company + ","
            }
        }
        expense.customers=(expense.customers).dropLast(1)

        expense.description = description
        // The pattern yyyy-MM-dd HH:mm:ss uses the 24-hour field. It formats the chosen date, or
        // the current time if none is set.
        expense.expenseDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
            if (date.value != null) {
                date.value
            } else {
                Date()
            }
        )
        expense.expenseList = 18

        val expensePerson = ArrayList<TaskwriteItem.ExpensePerson>()
        if (attendeeItems.value != null){
            attendeeItems.value!!.forEach {
                expensePerson.add(TaskwriteItem().ExpensePerson(it.company,it.level,it.name))
            }
        }
        expense.expensePersons = expensePerson

        // These values come from the slots at positions 0 to 2. A slot no upload wrote keeps the
        // defaults of Fileuploadresult.
        expense.file1=fileuploadresultarray[0].fileDownloadUri
        expense.file2=fileuploadresultarray[1].fileDownloadUri
        expense.file3=fileuploadresultarray[2].fileDownloadUri
        expense.fileName1=fileuploadresultarray[0].fileName
        expense.fileName2=fileuploadresultarray[1].fileName
        expense.fileName3=fileuploadresultarray[2].fileName
        expense.image1 = ""
        expense.image2 = ""
        expense.image3 = ""
        expense.muid = GlobalApplication.account.values.muid
        // Only the uid of each share member is sent, placed in the muid field of SharedMuid.
        val shareMember = ArrayList<TaskwriteItem.SharedMuid>()
        if (shareItems.value != null){
            shareItems.value!!.forEach {
                val sharemuidset = TaskwriteItem().SharedMuid()
                sharemuidset.muid = it.uid
                shareMember.add(sharemuidset)
            }
        }
        expense.sharedMuid = shareMember
        expense.type = 0

        val param = HashMap<String, Any>()
        param["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"

        // The map is what gets sent. Number fields such as type arrive as Double values, and null
        // fields are absent.
        val map = serializeToMap(expense) as MutableMap<String, Any>

        Log.d(TAG, "addReport2: " + "=>${expense.toString()}")
        Log.d(TAG, "addReport2: $map")


        // Each attendee NameCard is wrapped as a Person. These lists feed the muid and group_type
        // strings of the follow-up calls.
        val participants = ArrayList<Person>()
        if (attendeeItems.value != null){
            attendeeItems.value!!.forEach {
                participants.add(Person(it))
            }
        }
        participants.forEach { AppLog.log("participants=${it.name}") }

        val shareMember2 = ArrayList<Person>()
        if (shareItems.value != null){
            shareItems.value!!.forEach {
                shareMember2.add(Person(it))
            }
        }

        shareMember2.forEach { AppLog.log("share=${it.name}") }

        // No reportDetail means a new record, which is posted to works/expense with the token map
        // as its second argument.
        if (reportDetail.value == null) {
            AppLog.logTag(TAG, "최초등록!")
            v1Repository
                .postTojsonObservable(
                    "works/expense",
                    param,
                    map,
                    ResultItem2::class.java
                )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                {
                        // Only a true result leads to the follow-up calls. The progress is hidden
                        // first, so the screen does not wait for them.
                        if (it.result) {
                            Log.d("요기요", it.toString())
                            Log.d(TAG, "addReport2: ${it.msg}")
                            changeprogress(false)
                            // share_cont is sent only when there is at least one attendee, since
                            // expensePersons holds one entry per attendee. Its result is only
                            // logged.
                            if (expense.expensePersons.size > 0)
                                with(HashMap<String, Any>()) {
                                    put("auth_token", "AUTH_TOKEN_PLACEHOLDER")
                                    put("mode", "insert")
                                    put("creater_uid", GlobalApplication.account.values.muid)
                                    put("creater_buid", GlobalApplication.account.values.buid)
                                    put("content_type", 4)
                                    put("sub_add", 0)
                                    put("target_group", "-1")
                                    put("target_cellnum", "-1")
                                    // content_uid and group_type come from the attendees, and
                                    // target_muid from the share members, each as a comma-joined
                                    // string.
                                    put("content_uid", getUidListToString(participants, "muid"))
                                    put("group_type", getUidListToString(participants, "group_type"))
                                    put("target_muid", getUidListToString(shareMember2, "muid"))

                                    mainRepository
                                        .getTojsonObservable(
                                            "share_cont",
                                        this,
                                            ResultItem2::class.java
                                        )
                                        .subscribeOn(Schedulers.computation())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            { AppLog.log("share_cont->result=${it.result}") },
                                            { AppLog.error("share_cont->  error=" + it.localizedMessage) })

                                }
                            participants.forEach { AppLog.log("participants=${it.name}") }

                            // This map shadows the outer param. It holds the inputs for the
                            // customers update, and the nested map adds participants and
                            // recipients for the memo request.
                            HashMap<String, Any>().apply {
                                put("auth_token", "AUTH_TOKEN_PLACEHOLDER")
                                put("muid", GlobalApplication.account.values.muid)
                                put("buid", GlobalApplication.account.values.buid)
                                put("customers", expense.customers)
                            }.also { param ->
                                HashMap<String, Any>().apply {
                                    put("auth_token", "AUTH_TOKEN_PLACEHOLDER")
                                    put("muid", GlobalApplication.account.values.muid)
                                    put("buid", GlobalApplication.account.values.buid)
                                    put("customers", expense.customers)
                                    put("participants", getUidListToString(participants, "muid"))
                                    put("recipients", getUidListToString(shareMember2, "muid"))
                                }.also { memo ->
                                    _check.value = true
                                    // zipWith runs both requests and emits one Pair only after
                                    // both have answered. An error in either one goes to the
                                    // single error callback, and both results are only logged.
                                    v3Repository
                                        .getTojsonObservable(
                                            "smartwork/update/customers",
                                            param,
                                            ResultItem2::class.java
                                        )
                                        .subscribeOn(Schedulers.computation())
                                        .zipWith(
                                            v3Repository.getTojsonObservable(
                                                "smartwork/memo",
                                            memo,
                                                ResultItem2::class.java
                                            ).subscribeOn(Schedulers.computation()),
                                            BiFunction<ResultItem2, ResultItem2, Pair<ResultItem2, ResultItem2>> { customersResult, memoResult ->
                                                Pair(customersResult, memoResult)
                                            })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                            { AppLog.log("smartwork/update/customers->result=${it.first.result}, smartwork/memo->result=${it.second.result}") },
                                            { AppLog.error("smartwork->  error=" + it.localizedMessage) })
                                }
                            }
                        } else {
                            changeprogress(false)
                            // The server's message is handed to get_msg() so the screen can show
                            // why the save was refused.
                            get_msg().value = it.msg
                        }

                    },
                {
                    // The task was not saved, so nothing follows it and check stays unset: the
                    // screen stays open with its input.
                    AppLog.error("works/expense->  error=" + it.localizedMessage)
                        changeprogress(false)
                }
            ).also { addDisposable(it) }
        }
        // This is a second check and not an else. Both checks run in the same call before any
        // response arrives, so exactly one of the two requests is sent.
        if (reportDetail.value != null) {
            // The uid of the report is added to the map so the PUT targets the existing record;
            // this is why the map was cast to MutableMap.
            map["uid"] = reportDetail.value!!.report.uid
            AppLog.logTag(TAG, "수정등록!")
            v1Repository
                .putTojsonObservable(
                    "works/expense",
                    param,
                    map,
                    ResultItem2::class.java
                )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // check is set only when the server reports success. A false result sends
                        // nothing further; it hides the progress and shows the server's message.
                        if (it.result) {
                            Log.d(TAG, "updateReport2: ${it.msg}")
                            changeprogress(false)
                            participants.forEach { person -> AppLog.log("participants=${person.name}") }
                            shareMember2.forEach { person -> AppLog.log("share=${person.name}") }
                            AppLog.log("customers=${expense.customers}")
                            _check.value = true
                        } else {
                            changeprogress(false)
                            get_msg().value = it.msg
                        }
                    },
                    {
                        // A transport error only logs the failure and hides the progress. check
                        // stays unchanged.
                        AppLog.error("works/expense->  error=" + it.localizedMessage)
                        changeprogress(false)
                    }
                ).also { addDisposable(it) }
        }
    }

    /**
     * This builds the same payload as pushtask from the same LiveData and slots but sends nothing.
     * It only logs the item and the converted map.
     */
    @SuppressLint("CheckResult")
    fun testmodereport() {
        val task = TaskwriteItem()
        val attendees = ArrayList<TaskwriteItem.Attendee>()
        if (attendeeItems.value != null){
            attendeeItems.value!!.forEach {
                attendees.add(TaskwriteItem().Attendee(it.type,it.uid))
            }
        }
        task.attendees = attendees

        task.buid = GlobalApplication.account.values.buid
        task.contTitle = "업무공유"

        val customermetadata = ArrayList<TaskwriteItem.Customer>()
        if (customerItems.value != null){
            customerItems.value!!.forEach {
                val customersave = TaskwriteItem().Customer(
                    it.cert_num,
                    it.cmp_cd,
                    it.company,
                    it.muid,
                    it.mgrade,
                    it.name,
                    it.status,
                    it.type
                )
                customermetadata.add(customersave)
            }
        }
        task.customer = customermetadata

        task.customers = ""
        if (customerItems.value != null){
            customerItems.value!!.forEach {
                task.customers += it.company + ","
            }
        }
        task.customers=(task.customers).dropLast(1)

        task.description = description
        // This pattern uses hh, the 12-hour field with no AM/PM marker. For example, 15:30 is
        // written as 03:30:00.
        task.expenseDate = SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(
            if (date.value != null) {
                date.value
            } else {
                Date()
            }
        )
        task.expenseList = 18

        val expensePerson = ArrayList<TaskwriteItem.ExpensePerson>()
        if (attendeeItems.value != null){
            attendeeItems.value!!.forEach {
                expensePerson.add(TaskwriteItem().ExpensePerson(it.company,it.level,it.name))
            }
        }
        task.expensePersons = expensePerson

        task.file1=fileuploadresultarray[0].fileDownloadUri
        task.file2=fileuploadresultarray[1].fileDownloadUri
        task.file3=fileuploadresultarray[2].fileDownloadUri
        task.fileName1=fileuploadresultarray[0].fileName
        task.fileName2=fileuploadresultarray[1].fileName
        task.fileName3=fileuploadresultarray[2].fileName
        task.image1 = ""
        task.image2 = ""
        task.image3 = ""
        task.muid = GlobalApplication.account.values.muid
        val shareMember = ArrayList<TaskwriteItem.SharedMuid>()
        if (shareItems.value != null){
            shareItems.value!!.forEach {
                val sharemuidset = TaskwriteItem().SharedMuid()
                sharemuidset.muid = it.uid
                shareMember.add(sharemuidset)
            }
        }
        task.sharedMuid = shareMember
        task.type = 0

        val param = HashMap<String, Any>()
        param["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"

        // The map is built and logged here but is not sent or stored anywhere.
        val map = serializeToMap(task) as MutableMap<String, Any>

        Log.d(TAG, "addReport2: " + "=>${task.toString()}")
        Log.d(TAG, "addReport2: $map")


        val participants = ArrayList<Person>()
        if (attendeeItems.value != null){
            attendeeItems.value!!.forEach {
                participants.add(Person(it))
            }
        }
        participants.forEach { AppLog.log("participants=${it.name}") }

        val shareMember2 = ArrayList<Person>()
        if (shareItems.value != null){
            shareItems.value!!.forEach {
                shareMember2.add(Person(it))
            }
        }

        shareMember2.forEach { AppLog.log("share=${it.name}") }

        // This final log of the whole item is the only output of this method.
        Log.d(TAG, "testmodereport->>: $task")
    }
}
