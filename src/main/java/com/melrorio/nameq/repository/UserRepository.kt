/*
 * Wraps the account-related server calls: login, profile and settings loading, ID and password
 * recovery, push-token registration, profile edits and file uploads. Most methods fill a
 * string-keyed map of form fields, enqueue a Retrofit call with a callback from one of the helper
 * classes, and return the same LiveData the caller passed in, so the caller observes it for the
 * outcome. Login works differently: it runs blocking execute calls inside coroutines and stores
 * the values, profile and setting into GlobalApplication.account before posting one result. Many
 * methods read the muid from GlobalApplication.account.values, so they depend on login having
 * stored those values first. The companion hands out one shared instance.
 */
package com.melrorio.nameq.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.melrorio.nameq.api.NameCardApi
import com.melrorio.nameq.card.CallHelper
import com.melrorio.nameq.common.ApiServiceHelper
import com.melrorio.nameq.common.ApiServiceProvider
import com.melrorio.nameq.common.AppLogger
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.common.ApiService as NetworkHelper
import com.melrorio.nameq.common.StringUtils
import com.melrorio.nameq.models.api.ApiResponse
import com.melrorio.nameq.objects.Account
import com.melrorio.nameq.objects.ApiResult
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class UserRepository private constructor() {
    /**
     * Text appended by getProfile, and by getSetting only on an exception; nothing here ever
     * clears it, so it grows across logins for the life of the instance.
     */
    var log = ""
        private set
    /**
     * Fixed to "insert"; registerPushToken is its only reader.
     */
    private val mode = "insert"
    /**
     * Created once with the instance and used by getProfile and fetchStatus; the other methods ask
     * a helper for a service on every call.
     */
    private val service: NameCardApi = NetworkHelper.getService()


    fun deletePhoto(result: MutableLiveData<ApiResult>, slot: Int): MutableLiveData<ApiResult>{
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["mode"] = "delete"
        val type: String
        // Slot 3 maps to "photo1"; every other slot maps to a one-based vcard_image name, for
        // example slot 0 gives vcard_image1 and slot 2 gives vcard_image3.
        if (slot == 3)
            type = String.format("photo1")
        else
            type = String.format("vcard_image%d", slot + 1)
        body["type"] = type
        body["muid"] = GlobalApplication.account.values.muid

        // The delete goes through the same getBizProfile endpoint as loadProfile; only the mode
        // field differs.
        NetworkHelper.getService().getBizProfile(body).enqueue(NetworkHelper.getDefaultCallback(result))
        return result
    }

    /**
     * 아이디 찾기 API
     */
    fun findId(result: MutableLiveData<ApiResult.ResultAccountIdInfo>, name: String, phone: String): MutableLiveData<ApiResult.ResultAccountIdInfo> {
        val body: MutableMap<String, Any> = java.util.HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        // The callback helper is given the key "id" to read from the response; app_type 0 is sent
        // the same way as in findPassword and registerAccount.
        body["mode"] = "id_find"
        body["name"] = name
        body["hp"] = phone
        body["app_type"] = 0
        val call: Call<ResponseBody> = ApiServiceHelper.getApiService().getMemberID(body)
        CallHelper.enqueue(call, ApiServiceHelper.accountIdResultCallback(result, "id"))
        return result
    }

    /**
     * 비밀번호 찾기
     */
    fun findPassword(result: MutableLiveData<ApiResult>, mail:String, hp:String, authNum:String): MutableLiveData<ApiResult> {
        val body: MutableMap<String, Any> = java.util.HashMap()
        body["app_type"] = 0
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["mode"] = "pw_find1"
        body["email"] = mail
        body["cellnum"] = hp
        // authNum travels in the sms_token field; the callback helper is given the key
        // "temp_passwd".
        body["sms_token"] = authNum
        val call: Call<ResponseBody> = ApiServiceHelper.getApiService().password(body)
        CallHelper.enqueue(call, ApiServiceHelper.apiResultCallback(result, "temp_passwd"))
        return result
    }

    /**
     * 로그인 타입 가져오기 API
     */
    fun getLoginType(result: MutableLiveData<ApiResult>, mail:String): MutableLiveData<ApiResult>  {
        val body: MutableMap<String, Any> = HashMap()
        // No mode field is sent here, unlike most other requests; the callback is given the key
        // "login_type".
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["email"] = mail
        NetworkHelper.getService().login_type(body).enqueue(NetworkHelper.getMessageCallback(result, "login_type"))
        return result
    }

    /**
     * 네이버 프로파일 불러오기 API
     */
    fun getNaverProfile(accessToken: String?): MutableLiveData<ApiResult.ResultNaverProfile> {
        // Unlike the other methods, this one makes its own LiveData instead of taking one from the
        // caller, and every outcome sets a value on it.
        val liveData: MutableLiveData<ApiResult.ResultNaverProfile> = MutableLiveData<ApiResult.ResultNaverProfile>()
        // A separate service is built for the Naver base URL, because the shared services point at
        // the app's own server.
        val service = NetworkHelper.createService("https://openapi.naver.com")
        // String.format renders a null token as "null", so a null argument still sends a header,
        // reading "Bearer null".
        val authToken = String.format("Bearer %s", accessToken)
        service.getNaverProfile(authToken)
            .enqueue(object : Callback<ApiResult.ResultNaverProfile?> {
                override fun onFailure(call: Call<ApiResult.ResultNaverProfile?>, t: Throwable) {
                    AppLogger.logError(TAG, t.message)
                    liveData.setValue(null)
                }

                override fun onResponse(
                    call: Call<ApiResult.ResultNaverProfile?>,
                    response: Response<ApiResult.ResultNaverProfile?>
                ) {
                    // A failure or a non-success response gives the holder null.
                    if (response.isSuccessful) {
                        liveData.setValue(response.body())
                    } else {
                        liveData.setValue(null)
                    }
                }
            })
        return liveData
    }

    fun loadProfile(result: MutableLiveData<ApiResult>): MutableLiveData<ApiResult>{
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["muid"] = GlobalApplication.account.values.muid
        body["mode"] = "load"
        // The Gson callback is told to parse the body as Account.Profile; getProfile loads the
        // same data synchronously through a different service method.
        NetworkHelper.getService().getBizProfile(body).enqueue(NetworkHelper.getGsonCallback(result, Account.Profile::class.java))
        return result
    }

    // 회원 프로파일 조회
    suspend fun getProfile(muid:Int): Boolean {
        // Returns true only when a response body arrives with result set; then the profile
        // replaces the one in GlobalApplication.account. A null body makes the !! throw, and the
        // catch turns that into false, as it does for any network error. A null call also gives
        // false.
        var succ = false
        // This records the muid held in the account, while the request sends the muid parameter;
        // login passes the same value for both.
        log += "getprofile 시작 muid : ${GlobalApplication.account.values.muid},\n"
        Log.d(TAG, "getProfile: "+ muid)
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["muid"] = muid
        body["mode"] = "load"
        val call: Call<Account.Profile>? = service.biz_profile(body)
        if (call != null) {
            try {
                // execute blocks the current thread, so this must run off the main thread, which
                // login arranges with GlobalScope.async.
                val response = call.execute()
                log += "${response.body()}"
                val profile = response.body()
                if(profile!!.result){
                    log += "getprofile 저장 \n"
                    GlobalApplication.account.profile = profile
                    succ=true
                }else{
                    log += "getprofile result->false? \n"
                    AppLogger.logDebug(TAG, profile.msg)
                }
            } catch (ex: Exception) {
                AppLogger.logException(ex)
                log += "프로필오류 : ${ex.toString()}"
            }
        }

        return succ
    }

    // 회원 설정 조회
    suspend fun getSetting(muid:Int): Boolean {
        // Same pattern as getProfile, but through ApiServiceProvider: the setting is stored only
        // when the body's result is true, and a null body or any exception yields false.
        var succ = false
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["muid"] = muid
        body["mode"] = "load"
        val call: Call<Account.Setting>? = ApiServiceProvider.getService().getSettings(body)
        if (call != null) {
            try {
                val setting = call.execute().body()
                if(setting!!.result){
                    GlobalApplication.account.setting = setting
                    succ = true
                }else{
                    AppLogger.logDebug(TAG, setting.msg)
                }
            } catch (ex: Exception) {
                log += "세팅오류 : ${ex.toString()}"
                AppLogger.logException(ex)
            }
        }
        return succ
    }

    // 약관 가져오기
    fun fetchStatus(result: MutableLiveData<ApiResult>): MutableLiveData<ApiResult>{
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        // Only the auth token is sent; the JSON callback receives the whole response.
        val call = service.getTerms(body)
        CallHelper.enqueue(call, NetworkHelper.getJsonCallback(result))
        return result
    }


    /**
     * Turns the login call into one ApiResult. A null call gives an "invalid access" message, an
     * HTTP error gives the message ApiResponse derives from the status code, and an empty
     * successful body gives a "password not found" message. Any exception falls through to the
     * network-failure result at the end.
     */
    private suspend fun requestLogin(muid: String, id: String, password: String): ApiResult {
        val apiResult: ApiResult
        // The arguments go to login_member in the order id, muid, password.
        val call: Call<Account.Values>? = ApiServiceHelper.getApiService().login_member(id, muid, password)
        try {
            if (call != null) {
                val response = call.execute()
                if (response.isSuccessful) {
                    val values = response.body()
                    if(values!=null){
                        // The login values are stored before the result is returned; getProfile
                        // and getSetting later read their muid from them.
                        GlobalApplication.account.values = values!!
                        apiResult = ApiResult.getInstance(true, "")
                    }else{
                        return ApiResult.getInstance(false, "해당 아이디와 일치하는 비밀번호를 찾을 수 없습니다.")
                    }
                } else {
                    Log.d(TAG, "오류 메시지 : "+ApiResponse<Any>(response.code()).message.toString())
                    apiResult =
                        ApiResult.getInstance(
                            false,
                            ApiResponse<Any>(response.code()).message.toString()
                        )
                }
            } else {
                apiResult = ApiResult.getInstance(false, "잘못된 접근입니다.")
            }
            // Returning inside the try keeps the network-failure result for the exception path
            // only.
            return apiResult
        } catch (ex: Exception) {
            AppLogger.logException(ex)
        }
        return ApiResult.getInstance(false, "네트워크 연결에 실패하였습니다.")
    }

    fun login(inputresult: MutableLiveData<ApiResult>, muid:Int, id: String?, password: String?): MutableLiveData<ApiResult>{
        GlobalApplication.getContext()
        // An empty ID or password posts a failure at once, and no request is made.
        if (StringUtils.isEmpty(id) || StringUtils.isEmpty(password)) inputresult.postValue(ApiResult.getInstance(false, "ID 와 비밀번호를 모두 입력해주세요."))
        else GlobalScope.launch{
            launch {
                // The network calls run off the caller's thread, and one result is posted once
                // the profile and settings are in.
                var value: ApiResult = GlobalScope.async {
                    // The async is awaited at once, so the login request finishes before any later
                    // step starts.
                    requestLogin(muid.toString(), id!!, password!!)
                }.await()

                if (value.result) {
                    GlobalApplication.account.isLogin = true
                    var answer = ApiResult.getInstance(true, "로그인 성공")

                    // The profile and setting requests run at the same time, and both use the muid
                    // that requestLogin just stored.
                    val profile = GlobalScope.async {
                        getProfile(GlobalApplication.account.values.muid)
                    }
                    val setting = GlobalScope.async {
                        getSetting(GlobalApplication.account.values.muid)
                    }
                    val succ2 = profile.await()
                    // A failed profile or setting fetch still reports result true, with a
                    // different message; if both fail, the setting message replaces the profile
                    // one.
                    if (!succ2) answer = ApiResult.getInstance(true, "프로필 정보를 가져오는데 실패하였습니다.")
                    val succ3 = setting.await()
                    if (!succ3) answer = ApiResult.getInstance(true, "설정 정보를 가져오는데 실패하였습니다.")

                    // After both fetches, a non-positive muid is treated as an error. The muid
                    // goes into the message.
                    if (!GlobalApplication.account.isLogin || GlobalApplication.account.values.muid <= 0) {
                        answer = ApiResult.getInstance(false, "오류입니다. 관리자에게 문의해주세요.\n오류코드 : ${GlobalApplication.account.values.muid}")
                    }
                    // postValue is used because this runs on a background coroutine thread, not
                    // the main thread.
                    inputresult.postValue(answer)
                } else {
                    // On a failed login, the flag is cleared and requestLogin's message is passed
                    // on unchanged.
                    GlobalApplication.account.isLogin = false
                    inputresult.postValue(ApiResult.getInstance(false, value.msg))
                }
            }
        }
        return inputresult
    }

    fun requestAuthCode(result: MutableLiveData<ApiResult>, mail: String ,hp: String): MutableLiveData<ApiResult> {
        // No auth token or mode is sent here, only email and phone number.
        val params: MutableMap<String, Any> = HashMap()
        params["email"] = mail
        params["hp"] = hp
        val call: Call<ResponseBody> = ApiServiceHelper.getApiService().passwordSms(params)
        CallHelper.enqueue(call, ApiServiceHelper.simpleResultCallback(result))
        return result
    }


    // 푸시 토큰 등록
    fun registerPushToken(result: MutableLiveData<ApiResult>, token: String): MutableLiveData<ApiResult>{
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["muid"] = GlobalApplication.account.values.muid
        // The OS type is sent as "a" and the mode comes from the mode field.
        body["ostype"] = "a"
        body["mode"] = mode // insert
        body["token"] = token
        NetworkHelper.getService().settoken(body).enqueue(NetworkHelper.getDefaultCallback(result))
        return result
    }

    fun updateUserInfo(result: MutableLiveData<ApiResult>, muid:Int, mail:String, name:String, phone:String): MutableLiveData<ApiResult>{
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        // The muid comes from the parameter here, while saveProfile takes it from the stored
        // account.
        body["muid"] = muid
        body["email"] = mail
        body["name"] = name
        body["hp"] = phone
        NetworkHelper.getService().addProfile(body).enqueue(NetworkHelper.getDefaultCallback(result))
        return result
    }

    fun registerAccount(result:MutableLiveData<ApiResult>, login_type:Int, mail:String, password:String): MutableLiveData<ApiResult>{
        val body: MutableMap<String, Any> = HashMap()
        body["app_type"] = 0
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["login_type"] = login_type
        body["email"] = mail
        body["passwd"] = password
        // The callback is given the key "muid"; the password is sent in the passwd field.
        NetworkHelper.getService().blkrjoin(body).enqueue(NetworkHelper.getMessageCallback(result, "muid"))
        return result
    }

    fun saveProfile(result: MutableLiveData<ApiResult>, profile:Account.Profile): MutableLiveData<ApiResult>{
        // Every profile field is copied as is; the muid comes from the logged-in account, not from
        // the profile object.
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        body["mode"] = "save"
        body["muid"] = GlobalApplication.account.values.muid
        body["name"] = profile.name
        body["company"] = profile.company
        body["cmp_cd"] = profile.cmp_cd
        body["part"] = profile.part
        body["level"] = profile.level
        body["hp"] = profile.hp
        body["email"] = profile.email
        body["address"] = profile.address
        body["tel"] = profile.tel
        body["fax"] = profile.fax
        body["website"] = profile.website
        body["city"] = profile.city
        body["birthday"] = profile.birthday
        body["introduce"] = profile.introduce
        body["typeb"] = profile.typeb
        body["main_business"] = profile.main_business
        NetworkHelper.getService().postBizProfile(body).enqueue(NetworkHelper.getDefaultCallback(result))
        return result
    }


    fun uploadVcard(result: MutableLiveData<ApiResult>, slot: Int, filePath: String?): MutableLiveData<ApiResult>{
        val body: MutableMap<String, Any> = HashMap()
        body["auth_token"] = "YOUR_AUTH_TOKEN"
        // Slots are sent one-based, so slot 0 uploads as vcard1 and slot 1 as vcard2.
        val type = String.format("vcard%d", slot + 1)
        body["type"]= type
        body["muid"] = GlobalApplication.account.values.muid

        var requestBody: RequestBody? = null
        var filename = ""
        // A null path still sends a part, but with an empty body and an empty filename.
        if (filePath != null) {
            val file = File(filePath)
            // OkHttp reads the file only when the request body is written, so a missing file shows
            // up in the callback, not here.
            requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            filename = file.name
        } else {
            requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "")
        }
        // The server receives the file under the multipart field name "fileData".
        val vFile: MultipartBody.Part = MultipartBody.Part.createFormData(
            "fileData",
            filename,
            requestBody
        )
        NetworkHelper.getService().upload(body, vFile).enqueue(NetworkHelper.getDefaultCallback(result))
        return result
    }

    // 프로필 이미지 저장
    fun uploadProfileImage(result: MutableLiveData<ApiResult>, filePath: String?): MutableLiveData<ApiResult>{
        // Same upload flow as uploadVcard, except the type is fixed to "profile", so only the
        // profile image slot is targeted.
        val queryMap: MutableMap<String, Any> = HashMap()
        queryMap["auth_token"] = "YOUR_AUTH_TOKEN"
        queryMap["type"]= "profile"
        queryMap["muid"] = GlobalApplication.account.values.muid

        var requestBody: RequestBody? = null
        var filename = ""
        if (filePath != null) {
            val file = File(filePath)
            requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            filename = file.name
        } else {
            requestBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), "")
        }
        val vFile: MultipartBody.Part = MultipartBody.Part.createFormData(
            "fileData",
            filename,
            requestBody
        )
        NetworkHelper.getService().upload(queryMap, vFile).enqueue(NetworkHelper.getDefaultCallback(result))
        return result
    }

    companion object{
        private val TAG = UserRepository::class.java.simpleName
        /**
         * Set once by getSharedInstance and kept for the life of the process.
         */
        private var instance: UserRepository? = null

        @JvmStatic
        fun getInstance() = getSharedInstance()

        @JvmStatic
        fun getSharedInstance(): UserRepository?{
            // The first check skips locking once the instance exists; the second, inside the lock,
            // stops two threads that both saw null from each creating an instance.
            if (instance == null) {
                synchronized(UserRepository::class.java) {
                    if(instance == null) instance = UserRepository()
                }
            }
            return instance
        }
    }
}
