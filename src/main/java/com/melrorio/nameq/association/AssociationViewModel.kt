/*
 * Holds the state for the association screens and fills it from server calls. Each fetch or action
 * method builds an auth header and a parameter map, and many add the signed-in member's muid from
 * GlobalApplication. The request runs on the io scheduler and its reply is handled on the main
 * thread, where JSON fields are unpacked with Gson and posted to a MutableLiveData that the class
 * also hands out through read-only LiveData accessors. For most fetches a thrown error posts null,
 * while a reply with result false is only logged and leaves the earlier value in place. File cards
 * sit in a LiveData list that uploadNextFile sends one at a time, recording each outcome in a
 * fixed array and signalling the end through loadDone; every subscription goes to addDisposable
 * from the base view model.
 */
package com.melrorio.nameq.association

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melrorio.nameq.adapter.AssociationAdapter
import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.api2.ApiRepository
import com.melrorio.nameq.base3.BaseViewModel
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.models.api.NoticeReply
import com.melrorio.nameq.models.api.ReportDetail2
import com.melrorio.nameq.objects.ApiResult
import com.melrorio.nameq.objects.api.AssoData
import com.melrorio.nameq.objects.api.AssoNoticeDetail
import com.melrorio.nameq.objects.api.AssociationAttendList
import com.melrorio.nameq.objects.api.AssociationContents
import com.melrorio.nameq.objects.api.AssociationInfo
import com.melrorio.nameq.objects.api.AssociationMember
import com.melrorio.nameq.objects.api.AssociationMemberValue
import com.melrorio.nameq.objects.api.AssociationNoticeList
import com.melrorio.nameq.objects.api.AssociationResult
import com.melrorio.nameq.repository.MemberApi
import com.melrorio.nameq.v3.database.FileCard
import com.melrorio.nameq.v3.database.Fileuploadresult
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale

/**
 * v1repository serves every JSON request below and v1fileRepository both multipart uploads.
 */
class AssociationViewModel(
    private val v1repository: ApiRepository,
    private val naverRepository: ApiRepository,
    private val v1fileRepository: ApiRepository
) :
    BaseViewModel() {

    /**
     * Shared by fetchContents and fetchAssociationContents, so whichever reply arrives last is
     * what observers see, and an error in either one posts null.
     */
    val contentsLive = MutableLiveData<AssociationContents?>()
    val assoDataLive = MutableLiveData<AssoData?>()
    private val myAssociationInfoLive = MutableLiveData<AssociationInfo?>()
    private val openAssociationInfoLive = MutableLiveData<AssociationInfo?>()
    /**
     * The init block posts 0; nothing else in this class writes it.
     */
    private val statusLive = MutableLiveData<Int>()
    private val myAssociationNoticesLive = MutableLiveData<AssociationNoticeList?>()
    val openAssociationNoticesLive = MutableLiveData<AssociationNoticeList?>()
    val noticeDetailLive = MutableLiveData<AssoNoticeDetail?>()
    private val alarmNoticesLive = MutableLiveData<AssociationNoticeList?>()
    val alarmNoticeDetailLive = MutableLiveData<AssoNoticeDetail?>()
    private val noticeReplyListLive = MutableLiveData<ArrayList<NoticeReply>>()
    private val attendListLive = MutableLiveData<AssociationAttendList?>()
    val associationMemberLive = MutableLiveData<AssociationMember?>()
    val associationResultLive = MutableLiveData<AssociationResult?>()
    val joinResultLive = MutableLiveData<ApiResult?>()
    val searchInfoLive = MutableLiveData<AssociationInfo?>()
    private val noticeAddResultLive = MutableLiveData<AssociationResult?>()
    private val likeResultLive = MutableLiveData<ApiResult?>()
    private val setAttendResultLive = MutableLiveData<ApiResult?>()
    /**
     * Held as an ArrayList so addFile and delFile can change the stored list in place.
     */
    private val fileCardsLive = MutableLiveData<ArrayList<FileCard>>()
    private val titleLive = MutableLiveData<String?>()
    /**
     * Emits true when uploadNextFile finishes a batch, including when there is nothing to upload.
     * As a PublishSubject it keeps no last value, so a subscriber that attaches after the signal
     * never receives it.
     */
    private val loadDoneSubject = PublishSubject.create<Boolean>()
    /**
     * The private setter keeps outside code from replacing the instance that init assigns.
     */
    var dataSource: MemberApi? = null
        private set
    /**
     * Position of the card uploadNextFile is working on; it also indexes uploadResults, so it must
     * stay below 3.
     */
    private var uploadIndex = 0
    /**
     * One result slot per card, fixed at three. The array is never rebuilt, so slots carry over
     * between batches, and a slot whose upload failed keeps whatever it held before (at first a
     * default Fileuploadresult).
     */
    private val uploadResults = Array(3) {
        Fileuploadresult()
    }
    private val reportDetailLive = MutableLiveData<ReportDetail2?>()

    fun sendRequest(
        liveData: MutableLiveData<ApiResult>,
        page: Int,
        sort: Char,
        visibleItemCount: Int,
        area: String?,
        sender: String?
    ): MutableLiveData<ApiResult> {
        // Delegates unchanged to dataSource.getNoticeList and passes on the caller's LiveData, so
        // results land where the caller already observes.
        return dataSource!!.getNoticeList(liveData, page, sort, visibleItemCount, area, sender)
    }

    fun fetchApiResult(): MutableLiveData<ApiResult> {
        // A new LiveData on each call, so two callers never share results from getMembers.
        val liveData = MutableLiveData<ApiResult>()
        return dataSource!!.getMembers(liveData)
    }

    /**
     * Writable view of the same field that getMyAssoList exposes read-only, so writes here
     * reach observers of both.
     */
    val myAssociationInfoMutable: MutableLiveData<AssociationInfo?>
        get() = myAssociationInfoLive

    /**
     * Read-only view of the same object, which fetchMyAssociations fills.
     */
    fun getMyAssoList(): LiveData<AssociationInfo?> =
        myAssociationInfoLive


    /**
     * Posts the open association list to openAssociationInfoLive. A null reply is ignored, a reply
     * with result false is only logged and keeps the last value, and a thrown error posts null, so
     * observers can tell a failed request (null) from one that changed nothing.
     */
    fun fetchOpenAssociations() {//공개단체 조회

        val headers = HashMap<String, Any>()
        // Every request method in this class builds this header map afresh.
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()
        val account = GlobalApplication.account.values
        // muid comes from the globally held account, so the signed-in member must already be
        // loaded when this runs.
        params["muid"] = account.muid

        val disposable = v1repository.getTojson("association/openAssociation", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######getOpenAssoCationList#########\n getOpenAssoCationList: $result")
                        // The reply must be a JSON object with a boolean result and a string msg;
                        // a different shape makes the cast or the getters throw.
                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        val msg = o.getAsJsonPrimitive("msg").asString

                        if(isSuccess){
                            val array = o.getAsJsonArray("list")
                            val temp = Gson().fromJson(
                                array.toString(),
                                Array<AssociationInfo.AssoInfo>::class.java
                            )
                            // Copying into an ArrayList gives a list that can grow; Arrays.asList
                            // alone returns one of fixed size.
                            val data = ArrayList(Arrays.asList(*temp))
                            // AssociationInfo takes msg before isSuccess, the reverse of the
                            // AssoData and AssociationNoticeList constructors used below.
                            openAssociationInfoMutable.postValue(AssociationInfo(msg, isSuccess, data))
                        }else {
                            Log.d(TAG, "공개단체 조회실패")
                        }
                    }
                }) { throwable: Throwable ->
                    openAssociationInfoMutable.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }


    /**
     * Mutable view of openAssociationInfoLive, the object that getOpenAssoList exposes read-only.
     */
    val openAssociationInfoMutable: MutableLiveData<AssociationInfo?>
        get() = openAssociationInfoLive

    fun getOpenAssoList(): LiveData<AssociationInfo?> =
        openAssociationInfoLive


    /**
     * Read-only view of assoDataLive, which fetchAssociationInfo fills.
     */
    val assoDataLiveData: LiveData<AssoData?>
        get() = assoDataLive

    /**
     * Read-only view of contentsLive, which fetchContents and fetchAssociationContents fill.
     */
    val associationContentsLive: LiveData<AssociationContents?>
        get() = contentsLive


    /**
     * Same object as fileItems, typed as mutable so addFile can post a new list into it.
     */
    val fileCardsLiveData: MutableLiveData<ArrayList<FileCard>>
        get() = fileCardsLive


    /**
     * Follows the same flow as fetchOpenAssociations for the member's own associations. It posts
     * into myAssociationInfoLive, which both myAssociationInfoMutable and getMyAssoList return.
     */
    fun fetchMyAssociations() {//내단체조회

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()
        val account = GlobalApplication.account.values
        params["muid"] = account.muid

        val disposable = v1repository.getTojson("association/myAssociation", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######notification_association_list#########\n getmyasso_list: $result")
                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        val msg = o.getAsJsonPrimitive("msg").asString


                        if(isSuccess){
                            val array = o.getAsJsonArray("list")
                            val temp = Gson().fromJson(
                                array.toString(),
                                Array<AssociationInfo.AssoInfo>::class.java
                            )
                            val data = ArrayList(Arrays.asList(*temp))
                            myAssociationInfoMutable.postValue(AssociationInfo(msg, isSuccess, data))
                        }else {
                            Log.d(TAG, "내단체 조회실패")
                        }
                    }
                }) { throwable: Throwable ->
                    myAssociationInfoMutable.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }


    /**
     * This accessor and the four below are read-only views over public MutableLiveData fields; the
     * request methods write to those fields directly.
     */
    val associationResultMutable: LiveData<AssociationResult?>
        get() = associationResultLive


    val joinResultMutable: LiveData<ApiResult?>
        get() = joinResultLive


    val noticeDetailMutable: LiveData<AssoNoticeDetail?>
        get() = noticeDetailLive


    val openAssociationNoticesMutable: LiveData<AssociationNoticeList?>
        get() = openAssociationNoticesLive


    val associationMemberMutable: LiveData<AssociationMember?>
        get() = associationMemberLive


    /**
     * Sends the file at file_path as a multipart part named file, under the name file_name,
     * together with buid as a separate text part. The reply is not passed to any LiveData in this
     * class.
     */
    fun uploadLogo(buid: String, file_path:String, file_name:String) {


        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val file = File(file_path)
        Log.d(TAG, "uploadfiles: filepath -> " + file)
        // The file part is labelled multipart/form-data whatever the file's own type is.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val body = ArrayList<MultipartBody.Part>()

        body.add(
            MultipartBody.Part.createFormData(
                "file",
                file_name,
                requestBody
            )
        )

        body.add(MultipartBody.Part.createFormData("buid", buid))

        val disposable = v1fileRepository.uploadfiles("file/association/logo", headers, body, Fileuploadresult::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                },{
                })

        addDisposable(disposable)
    }

    /**
     * Creates an association. A reply with result true posts an AssociationResult holding an empty
     * second field, the reply's msg and the new buid. A reply with result false posts nothing, and
     * an error posts null.
     */
    fun makeAssociation(as_open:String, as_description:String, as_name:String, as_pic:String, auto_join:String, type:String) {//단체making

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()
        val mCalendar = Date(System.currentTimeMillis())
        // The device's current time, formatted with a four-digit year, a 24-hour hour field and a
        // Korean locale; addNotice and addNoticeReply build their timestamps the same way.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ko", "KR")).format(mCalendar)

        params["as_open"] = as_open//공개기여부
        params["as_description"] = as_description//단체소개
        params["as_name"] = as_name
        val account = GlobalApplication.account.values
        params["muid"] = account.muid
        params["as_pic"] = as_pic//단체이미지
        params["as_provDate"] = date//제정일자
        params["auto_join"] = auto_join//자동가입
        params["type"] = type//단체구분


        val disposable = v1repository.getTojson("association/make", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######makeAssociation#########\n makeAssociation: $result")

                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        if (isSuccess) {

                            val msg = o.getAsJsonPrimitive("msg").asString
                            // buid is read only once result is true, so a failure reply does not
                            // need to carry it.
                            val buid = o.getAsJsonPrimitive("buid").asString

                            associationResultLive.postValue(AssociationResult(isSuccess, "", msg, buid))

                        }
                    }
                }) { throwable: Throwable ->
                    associationResultLive.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }

    /**
     * Posts the whole ApiResult to joinResultLive whether result is true or false. An error is
     * only logged, so joinResultLive then keeps its previous value.
     */
    fun joinAssociation(iidx:Int, name:String) {

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()


        params["iidx"] = iidx
        val account = GlobalApplication.account.values
        params["muid"] = account.muid
        params["name"] = name




        // getTojson2 receives ApiResult::class.java and delivers the reply already typed, unlike
        // the JsonElement replies elsewhere.
        val disposable = v1repository.getTojson2("association/member/join", headers, params, ApiResult::class.java)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: ApiResult? ->
                    if (result != null) {
                        Log.d(TAG, "#######makeAssociation#########\n makeAssociation: $result")

                        if(result.result){
                            Log.d(TAG, "등록 성공")
                        }
                        joinResultLive.postValue(result)
                    }
                }) { throwable: Throwable ->

                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }

    /**
     * Loads one association and posts an AssoData built from result, msg, grade, member_count and
     * the parsed associationData object to assoDataLive.
     */
    fun fetchAssociationInfo(buid:String, iidx: Int) {//단체정보조회

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["buid"] = buid//단체buid
        params["iidx"] = iidx
        val account = GlobalApplication.account.values
        params["muid"] = account.muid



        val disposable = v1repository.getTojson("association/info", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######getAssociationInfo#########\n getAssociationInfo: $result")
                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        val msg = o.getAsJsonPrimitive("msg").asString
                        // grade and member_count are read before result is checked, so every
                        // reply, a failure included, must carry both as numbers or the handler
                        // throws.
                        val grade = o.getAsJsonPrimitive("grade").asInt
                        val count = o.getAsJsonPrimitive("member_count").asInt


                        if(isSuccess){
                            // "associationData" must be a JSON object. It is written back to text
                            // and parsed into Association.
                            val data = o.getAsJsonObject("associationData")
                            val assoData = Gson().fromJson(data.toString(), com.melrorio.nameq.objects.api.Association::class.java)
                            assoDataLive.postValue(AssoData(isSuccess, msg, grade, count, assoData))
                        }else {
                            Log.d(TAG, "단체 정보 가져오기 실패")
                        }


                    }
                }) { throwable: Throwable ->
                    assoDataLive.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }

    /**
     * Loads a meeting notice from the meet detail endpoint and posts an AssoNoticeDetail to
     * noticeDetailLive. fetchAlarmDetail builds the same shape from the common endpoint into
     * alarmNoticeDetailLive.
     */
    fun fetchMeetingDetail(idx : Int ){


        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["idx"] = idx

        val account = GlobalApplication.account.values
        params["muid"] = account.muid


        val disposable = v1repository.getTojson("association/notice/detail/meet", headers, params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: JsonElement? ->
                if (result != null) {
                    Log.d(TAG, "#######getAssociationMeetingDetail#########\n getAssociationMeetingDetail: $result")
                    val o = result as JsonObject
                    val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                    val msg = o.getAsJsonPrimitive("msg").asString

                    if(isSuccess){

                        // On success the reply needs three parts: attach_file, an array of
                        // strings; reply, an array of reply objects; and value, the notice itself
                        // as an object. An empty array gives an empty list.
                        val array = o.getAsJsonArray("attach_file")
                        val temp = Gson().fromJson(
                            array.toString(),
                            Array<String>::class.java
                        )


                        val data = ArrayList(Arrays.asList(*temp))

                        val replyArr = o.getAsJsonArray("reply")
                        val tempReply = Gson().fromJson(
                            replyArr.toString(),
                            Array<AssoNoticeDetail.AssociationNoticeReply>::class.java
                        )

                        val replyItems = ArrayList(Arrays.asList(*tempReply))
                        val detailData = o.getAsJsonObject("value")
                        val value = Gson().fromJson(detailData.toString(), AssoNoticeDetail.AssociationDetailData::class.java)
                        // Constructor order is success flag, msg, attachments, replies and then
                        // the notice data.
                        noticeDetailLive.postValue(AssoNoticeDetail(isSuccess, msg, data, replyItems, value))

                    }else {
                        Log.d(TAG, "모임공지 상세보기 조회실패")
                    }



                }
            }) { throwable: Throwable ->
                noticeDetailLive.postValue(null)
                AppLog.error("error=" + throwable.localizedMessage)
            }
        addDisposable(disposable)
    }

    /**
     * Lists the meetings of one association by buid, without muid, and posts them into
     * openAssociationNoticesLive, the same field that openAssociationNoticesMutable exposes.
     */
    fun fetchMeetings(buid : String){//모임공지


        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["buid"] = buid

        val disposable = v1repository.getTojson("association/meet", headers, params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: JsonElement? ->
                if (result != null) {
                    Log.d(TAG, "#######notification_association_list#########\n getOpenasso_list: $result")
                    val o = result as JsonObject
                    val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                    val msg = o.getAsJsonPrimitive("msg").asString

                    if(isSuccess){
                        val array = o.getAsJsonArray("list")
                        val temp = Gson().fromJson(
                            array.toString(),
                            Array<AssociationNoticeList.AssoNoticeList>::class.java
                        )
                        val data = ArrayList(Arrays.asList(*temp))

                        openAssociationNoticesLive.postValue(AssociationNoticeList(isSuccess, msg, data))

                    }else {
                        Log.d(TAG, "단체소식 조회실패")
                    }



                }
            }) { throwable: Throwable ->
                openAssociationNoticesLive.postValue(null)
                AppLog.error("error=" + throwable.localizedMessage)
            }
        addDisposable(disposable)

    }



    /**
     * Loads the member list of the association given by iidx and posts an AssociationMember to
     * associationMemberLive, which both associationMemberMutable and associationMember return.
     */
    fun fetchAssociationMembers(iidx : Int){//회원정보조회


        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["iidx"] = iidx
        val account = GlobalApplication.account.values
        params["muid"] = account.muid

        val disposable = v1repository.getTojson("association/member", headers, params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: JsonElement? ->
                if (result != null) {
                    Log.d(TAG, "#######getAssociationMemberList#########\n getAssociationMemberList: $result")
                    val o = result as JsonObject
                    val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                    val msg = o.getAsJsonPrimitive("msg").asString

                    if(isSuccess){
                        val array = o.getAsJsonArray("list")
                        val temp = Gson().fromJson(
                            array.toString(),
                            Array<AssociationMemberValue>::class.java
                        )
                        val data = ArrayList(Arrays.asList(*temp))

                        associationMemberLive.postValue(AssociationMember(isSuccess, msg, data))

                    }else {
                        Log.d(TAG, "협회 멤버 데이터 조회 실패")
                    }



                }
            }) { throwable: Throwable ->
                associationMemberLive.postValue(null)
                AppLog.error("error=" + throwable.localizedMessage)
            }
        addDisposable(disposable)
    }


    /**
     * Mutable view of myAssociationNoticesLive; getNoticeList returns the same object read-only.
     */
    val myAssociationNoticesLiveData: MutableLiveData<AssociationNoticeList?>
        get() = myAssociationNoticesLive

    fun getNoticeList(): LiveData<AssociationNoticeList?> =
        myAssociationNoticesLive

    /**
     * Loads news for all of the member's associations. The reply is cast straight to JsonObject,
     * and an error posts null without writing to AppLog.
     */
    fun fetchNotices() {//내단체소식

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()
        val account = GlobalApplication.account.values
        params["muid"] = account.muid

        val disposable = v1repository.getTojson("association/myAssociationNotice", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    val o = result as JsonObject
                    val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                    val msg = o.getAsJsonPrimitive("msg").asString

                    if(isSuccess){
                        val array = o.getAsJsonArray("list")
                        val temp = Gson().fromJson(
                            array.toString(),
                            Array<AssociationNoticeList.AssoNoticeList>::class.java
                        )
                        val data = ArrayList(Arrays.asList(*temp))

                        myAssociationNoticesLiveData.postValue(AssociationNoticeList(isSuccess, msg, data))

                    }else {
                        Log.d(TAG, "단체소식 조회실패")
                    }
                }) { throwable: Throwable ->
                    myAssociationNoticesLiveData.postValue(null)
                }
        addDisposable(disposable)
    }


    /**
     * Both accessors return the same object, one writable and one read-only.
     */
    val noticeAddResultLiveData: MutableLiveData<AssociationResult?>
        get() = noticeAddResultLive

    val noticeAddResultMutable: LiveData<AssociationResult?>
        get() = noticeAddResultLive



    /**
     * Sends through postTojson2, unlike the getTojson calls elsewhere. It posts
     * AssociationResult(isSuccess, idx, msg) for every non-null reply, including replies with
     * result false.
     */
    fun addNotice(buid:String, com_type: Int, notice_contents:String, notice_title:String, notice_type:String) {//단체소식등록


        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val mCalendar = Date(System.currentTimeMillis())
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ko", "KR")).format(mCalendar)

        val params = HashMap<String, Any>()
        params["buid"] = buid//단체 buid
        params["com_type"] = com_type
        val account = GlobalApplication.account.values
        // The member's muid goes under the key id here, not muid as in the other requests.
        params["id"] = account.muid//유저 muid
        params["notice_contents"] = notice_contents//단체소식글내용
        params["notice_title"] = notice_title//단체소식제목
        params["notice_type"] = notice_type//단체소식 유형
        params["show_date"] = date.toString() //단체소식 게시일자




        val disposable = v1repository.postTojson2("association/notice/add", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######makeAssociation#########\n makeAssociation: $result")

                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        val msg = o.getAsJsonPrimitive("msg").asString
                        // idx is read whether or not result is true, so the reply must always
                        // carry it. It fills the second AssociationResult field, which
                        // makeAssociation leaves empty.
                        val idx = o.getAsJsonPrimitive("idx").asString

                        noticeAddResultLiveData.postValue(AssociationResult(isSuccess, idx, msg))
                    }
                }) { throwable: Throwable ->
                    noticeAddResultLiveData.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }


    /**
     * Writable and read-only views of alarmNoticesLive, which fetchAlarmNotices fills.
     */
    val alarmNoticesLiveData: MutableLiveData<AssociationNoticeList?>
        get() = alarmNoticesLive

    val alarmNoticesMutable: LiveData<AssociationNoticeList?>
        get() = alarmNoticesLive

    /**
     * Lists the alarm notices of one association by buid. A true reply posts to alarmNoticesLive,
     * a false reply is only logged, and an error posts null.
     */
    fun fetchAlarmNotices(buid:String) {//알림공지사항 확인

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["buid"] = buid

        val disposable = v1repository.getTojson("association/alarm", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######getAssociationNoticeList#########\n getAssociationNoticeList: $result")
                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        val msg = o.getAsJsonPrimitive("msg").asString

                        if(isSuccess){
                            val array = o.getAsJsonArray("list")
                            val temp = Gson().fromJson(
                                array.toString(),
                                Array<AssociationNoticeList.AssoNoticeList>::class.java
                            )
                            val data = ArrayList(Arrays.asList(*temp))
                            alarmNoticesLiveData.postValue(AssociationNoticeList(isSuccess, msg, data))
                        }else {
                            Log.d(TAG, "단체소식 조회실패")
                        }
                    }
                }) { throwable: Throwable ->
                    alarmNoticesLiveData.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }


    val alarmNoticeDetailMutable: LiveData<AssoNoticeDetail?>
        get() = alarmNoticeDetailLive

    /**
     * Parses the reply exactly as fetchMeetingDetail does, but from the common detail endpoint and
     * into alarmNoticeDetailLive, which alarmNoticeDetailMutable exposes.
     */
    fun fetchAlarmDetail(idx:Int) {//알림 공지사항 상세 확인, 참석여부 현황

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["idx"] = idx
        val account = GlobalApplication.account.values
        params["muid"] = account.muid


        val disposable = v1repository.getTojson("association/notice/detail/common", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######getAssociationAlarmDetail#########\n getAssociationAlarmDetail: $result")
                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        val msg = o.getAsJsonPrimitive("msg").asString

                        if(isSuccess){

                            val array = o.getAsJsonArray("attach_file")
                            val temp = Gson().fromJson(
                                array.toString(),
                                Array<String>::class.java
                            )


                            val data = ArrayList(Arrays.asList(*temp))

                            val replyArr = o.getAsJsonArray("reply")
                            val tempReply = Gson().fromJson(
                                replyArr.toString(),
                                Array<AssoNoticeDetail.AssociationNoticeReply>::class.java
                            )

                            val replyItems = ArrayList(Arrays.asList(*tempReply))

                            val detailData = o.getAsJsonObject("value")
                            val value = Gson().fromJson(detailData.toString(), AssoNoticeDetail.AssociationDetailData::class.java)



                            alarmNoticeDetailLive.postValue(AssoNoticeDetail(isSuccess, msg, data,replyItems,value ))

                        }else {

                            Log.d(TAG, "알림공지 상세보기 조회실패")
                        }


                    }
                }) { throwable: Throwable ->
                    alarmNoticeDetailLive.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }

    /**
     * Adds a reply to notice idx, with the current time as reg_date. The outcome is only logged
     * and no LiveData changes, so the new reply shows only after the notice detail is fetched
     * again.
     */
    fun addNoticeReply(idx:Int , reply : String?){//공지사항 댓글 작성

        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        val mCalendar = Date(System.currentTimeMillis())
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("ko", "KR")).format(mCalendar)

        params["idx"] = idx//공지글
        val account = GlobalApplication.account.values
        params["muid"] = account.muid//유저
        params["reg_date"] = date
        // Calling toString on a null reply gives the text null, so a null argument is sent as that
        // four-letter string instead of being left out.
        params["reply"] = reply.toString()

        val disposable = v1repository.getTojson2("association/notice/detail/reply/add", headers, params, ApiResult::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: ApiResult? ->
                if (result != null) {
                    Log.d(TAG, "#######setNoticeComment#########\n setNoticeComment: $result")

                    val isSuccess = result.result

                }
            }) { throwable: Throwable ->

                AppLog.error("error=" + throwable.localizedMessage)
            }
        addDisposable(disposable)

    }

    /**
     * Changes the member's attendance on notice idx. As with addNoticeReply, the reply is logged
     * and not posted.
     */
    fun setAttend(idx:Int , isAttend : String?){//공지사항 참석투표상태 변경


        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["idx"] = idx//공지글
        // A null isAttend is sent as the text null, as with reply above.
        params["is_attend"] = isAttend.toString()
        val account = GlobalApplication.account.values
        params["muid"] = account.muid//유저

        val disposable = v1repository.getTojson2("association/notice/detail/setAttend", headers, params, ApiResult::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: ApiResult? ->
                if (result != null) {
                    Log.d(TAG, "#######setAttend#########\n setAttend: $result")

                    val isSuccess = result.result

                }
            }) { throwable: Throwable ->

                AppLog.error("error=" + throwable.localizedMessage)
            }
        addDisposable(disposable)

    }


    /**
     * Sets or clears the member's like on a notice. Here buid is an Int, while the other methods
     * take it as a String, and is_use follows the same null-to-text rule.
     */
    fun setNoticeLike(buid:Int , isUse : String?, wid:Int){//공지사항 좋아요 설정


        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["buid"] = buid
        params["is_use"] = isUse.toString()
        val account = GlobalApplication.account.values
        params["muid"] = account.muid//유저
        params["wid"] = wid

        val disposable = v1repository.getTojson2("association/notice/detail/like", headers, params, ApiResult::class.java)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: ApiResult? ->
                if (result != null) {
                    Log.d(TAG, "#######NoticeLikeSetting#########\n NoticeLikeSetting: $result")

                    val isSuccess = result.result
                }

            }) { throwable: Throwable ->

                AppLog.error("error=" + throwable.localizedMessage)
            }
        addDisposable(disposable)
    }


    /**
     * getTojsonObject parses the reply straight into AssociationContents, so there is no result
     * check; every non-null reply is posted as it is.
     */
    fun fetchContents(idx: Int) {//단체소식내용 가져오기
        Log.d(TAG, "getAssociationContentsDetail: $idx")
        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"
        val params = HashMap<String, Any>()
        params["idx"] = idx
        val disposable =
            v1repository.getTojsonObject("notification/association/contents", headers, params, AssociationContents::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: AssociationContents? ->
                    if (result != null) {
                        Log.d(TAG, "#######notification_association_contents#########\n getMyInfo: $result")

                        contentsLive.postValue(result)

                    }
                }) { throwable: Throwable ->
                    contentsLive.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }

    /**
     * Works like fetchContents but calls the announ contents endpoint and writes the same
     * contentsLive, so a later reply from either method replaces the earlier one.
     */
    fun fetchAssociationContents(idx: Int) {//단체소식내용 가져오기
        Log.d(TAG, "getAssociationContentsDetail: $idx")
        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"
        val params = HashMap<String, Any>()
        params["idx"] = idx
        val disposable = v1repository.getTojsonObject("notification/association/announ/contents", headers, params, AssociationContents::class.java)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: AssociationContents? ->
                    if (result != null) {
                        Log.d(TAG, "#######notification_association_contents#########\n getMyInfo: $result")

                        contentsLive.postValue(result)

                    }
                }) { throwable: Throwable ->
                    contentsLive.postValue(null)
                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }

    /**
     * Read-only view of searchInfoLive, which searchAssociations fills.
     */
    fun getSearchResult(): LiveData<AssociationInfo?> =
        searchInfoLive

    /**
     * Mutable view of statusLive; it reads null until the 0 posted in init is delivered.
     */
    val status: MutableLiveData<Int>
        get() = statusLive


    /**
     * Searches associations by keyword, without muid. A reply with result true posts to
     * searchInfoLive. A false reply and an error are both only logged, so searchInfoLive keeps its
     * last value in either case.
     */
    fun searchAssociations(keyword: String) {
        val headers = HashMap<String, Any>()
        headers["auth_token"] = "YOUR_AUTH_TOKEN"

        val params = HashMap<String, Any>()

        params["keyword"] = keyword

        val disposable = v1repository.getTojson("association/search", headers, params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result: JsonElement? ->
                    if (result != null) {
                        Log.d(TAG, "#######makeAssociation#########\n makeAssociation: $result")

                        val o = result as JsonObject
                        val isSuccess = o.getAsJsonPrimitive("result").asBoolean
                        val msg = o.getAsJsonPrimitive("msg").asString

                        if(isSuccess){
                            val array = o.getAsJsonArray("list")
                            val temp = Gson().fromJson(
                                array.toString(),
                                Array<AssociationInfo.AssoInfo>::class.java
                            )
                            val data = ArrayList(Arrays.asList(*temp))
                            searchInfoLive.postValue(AssociationInfo(msg, isSuccess, data))
                        }else {
                            Log.d(TAG, "협회 멤버 데이터 조회 실패")
                        }

                    }
                }) { throwable: Throwable ->

                    AppLog.error("error=" + throwable.localizedMessage)
                }
        addDisposable(disposable)
    }

    /**
     * Read-only view of fileCardsLive; uploadNextFile reads its current value at each step.
     */
    val fileItems: LiveData<ArrayList<FileCard>>
        get() = fileCardsLive


    /**
     * Appends to the list already held and posts that same list so observers are notified; with no
     * list yet, it starts one that holds only this card.
     */
    fun addFile(items: FileCard) {
        val fileItems = this.fileItems.value
        if (fileItems != null) {
            fileItems.add(items)
            // The list is shared, so readers of fileItems.value see the added card at once; the
            // post only wakes observers.
            fileCardsLive.postValue(fileItems)
        } else {
            val currentList = ArrayList<FileCard>()
            currentList.add(items)
            // In this branch fileItems.value stays null until the main thread delivers the post.
            fileCardsLiveData.postValue(currentList)
        }
    }

    /**
     * index must lie from 0 to size minus 1, or removeAt throws; with no list held, nothing
     * happens.
     */
    fun delFile(index: Int) {
        val fileItems = this.fileItems.value
        if (fileItems != null) {
            fileItems.removeAt(index)
            fileCardsLive.postValue(fileItems)
        }
    }

    // Uploads the file cards one after another, starting at uploadIndex.
    // Cards of type 2 are not uploaded; their name and real name are copied into the results.
    fun uploadNextFile(idx:String) {
        // An empty or missing card list signals completion on loadDoneSubject at once and returns;
        // otherwise it signals once the last card is done.
        if (fileItems.value == null || fileItems.value!!.size == 0) {
            loadDoneSubject.onNext(true)
            return
        }
        // Trace with cards of types 2, 1, 2 and uploadIndex at 0: card 0 is copied and the method
        // recurses at once with index 1. Card 1 is uploaded, and when its reply arrives the index
        // becomes 2 and the method recurses. Card 2 is copied, and because 2 equals size minus 1,
        // true is emitted.
        if (fileItems.value!![uploadIndex].filetype == 2) {
            uploadResults[uploadIndex].fileName = fileItems.value!![uploadIndex].filename
            uploadResults[uploadIndex].fileDownloadUri = fileItems.value!![uploadIndex].filerealname
            // The recursion happens at once here, so a run of type 2 cards is handled in one call
            // stack before the next upload starts.
            if (uploadIndex < fileItems.value!!.size - 1) {
                uploadIndex++
                uploadNextFile(idx)
            } else loadDoneSubject.onNext(true)
        } else {
            val headers = HashMap<String, Any>()
            headers["auth_token"] = "YOUR_AUTH_TOKEN"

            val params = HashMap<String, Any>()


            // The path of the card's URI is used as a local file path.
            val fileuri = fileItems.value!![uploadIndex].fileuri?.path

            val file = File(fileuri)
            val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = ArrayList<MultipartBody.Part>()

            body.add(
                MultipartBody.Part.createFormData(
                    "file",
                    fileItems.value!![uploadIndex].filename,
                    requestBody
                )
            )


            body.add(MultipartBody.Part.createFormData("idx", idx))

            params["idx"] = idx
            params["file"] = body



            // The next card starts only from this callback, so uploads run strictly one at a time;
            // each runs on the io scheduler and its reply is handled on the main thread.
            val disposable = v1fileRepository.uploadfiles("file/association/upload", headers, body, Fileuploadresult::class.java)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({ result: Fileuploadresult ->
                        fileuploadresultarray[uploadindex] = result
                        if (uploadindex < fileItems.value!!.size - 1) {
                            uploadindex++
                            uploadNextFile(idx)
                        } else loadDoneSubject.onNext(true)
                    }, { throwable: Throwable? ->
                        if (uploadindex < fileItems.value!!.size - 1) {
                            uploadindex++
                            uploadNextFile(idx)
                        } else loadDoneSubject.onNext(true)
                    })

            addDisposable(disposable)
        }
    }


    /**
     * Public get and set over uploadIndex. uploadNextFile only ever increments it, so a second
     * batch starts where the first ended unless the index is set back to 0 first.
     */
    var uploadindex: Int
        get() = uploadIndex
        set(index) {
            uploadIndex = index
        }

    /**
     * Returns the array itself, so a write through this accessor changes uploadResults, and a read
     * after loadDone sees every slot the batch filled.
     */
    val fileuploadresultarray: Array<Fileuploadresult>
        get() = uploadResults



    /**
     * Created once with the view model and returned by getFileHelperValue, so every caller shares
     * one instance.
     */
    private val fileHelper = AssociationAdapter()

    fun getFileHelperValue(): AssociationAdapter {
        return fileHelper
    }

    /**
     * This runs after the property initializers above, so statusLive exists before it is set to
     * 0. dataSource is assigned before any method can use it.
     */
    init {
        // postValue is used here, so status reads null until the main thread runs the posted
        // update.
        statusLive.postValue(0)
        dataSource = MemberApi.getInstance()
    }

    // The names the association screens call these members by.
    private val tabPositionLive = MutableLiveData<Int>()
    /**
     * Returns the mutable field itself; nothing in this class writes to it.
     */
    fun getTabPosition() = tabPositionLive
    val associationMember get() = associationMemberMutable
    /**
     * Points at contentsLive, which fetchContents and fetchAssociationContents feed, not at
     * noticeDetailLive.
     */
    fun getNoticeDetail() = associationContentsLive
    /**
     * Loads through the notification contents endpoint, whose result getNoticeDetail exposes.
     */
    fun loadNoticeDetail(idx: Int) = fetchContents(idx)
    /**
     * loadDoneSubject typed as an Observable, so callers can subscribe but cannot emit.
     */
    val loadDone: io.reactivex.Observable<Boolean> get() = loadDoneSubject
}
