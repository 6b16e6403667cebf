/*
 * Sends business card fields read by OCR to the server's "card/ocrlogs" endpoint and reports the
 * outcome through LiveData. saveOcrCard builds a request body from the caller's map, the current
 * account's muid and a fixed uid of 0. It runs the request on the IO scheduler and handles the
 * reply on the main thread. On success, SaveCardConsumer posts a confirmation message, fills a
 * NameCard from part of the fields, then posts status 2 to the LiveData that getStatusCode
 * returns. On failure, the error is logged and a failure message is posted to _msg.
 */
package com.melrorio.nameq.namecard

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.melrorio.nameq.base3.BaseViewModel
import com.melrorio.nameq.api2.ApiRepository
import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.common.NameCardDatabaseHelper
import com.melrorio.nameq.models.database.NameCard

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OcrCardViewModel(
    private val mainrepository: ApiRepository,
    private val v1Repository: ApiRepository,
    private val dbHelper: NameCardDatabaseHelper
) :
    BaseViewModel() {

    private var resultLiveData = MutableLiveData<HashMap<String, Any>>()
    /**
     * Holds status codes for observers; the success path posts 2 into it.
     */
    private var messageLiveData = MutableLiveData<Int>()

    private val saveNameCardList = ArrayList<NameCard>()

    /**
     * A field that is missing or null in map is left out of the body rather than sent as null.
     * Keys outside the listed set are ignored, so a new card field needs its own copy block here.
     */
    fun saveOcrCard(map: Map<String, Any?>) {
        val params = HashMap<String, Any>()
        params["auth_token"] = "YOUR_AUTH_TOKEN"

        val params2 = HashMap<String, Any>()

        // Read from the app-wide account at call time, so the account must be loaded before a save
        // starts.
        params2["muid"] = GlobalApplication.account.values.muid

        if (map["address"] != null) {
            params2["address"] = map["address"]!!
        }

        if (map["certNum"] != null) {
            params2["certNum"] = map["certNum"]!!
        }

        if (map["city"] != null) {
            params2["city"] = map["city"]!!
        }

        if (map["cmpCd"] != null) {
            params2["cmpCd"] = map["cmpCd"]!!
        }

        if (map["company"] != null) {
            params2["company"] = map["company"]!!
        }

        if (map["email"] != null) {
            params2["email"] = map["email"]!!
        }

        if (map["fax"] != null) {
            params2["fax"] = map["fax"]!!
        }

        if (map["hp"] != null) {
            params2["hp"] = map["hp"]!!
        }

        if (map["image"] != null) {
            params2["image"] = map["image"]!!
        }

        if (map["image2"] != null) {
            params2["image2"] = map["image2"]!!
        }

        if (map["latitude"] != null) {
            params2["latitude"] = map["latitude"]!!
        }

        if (map["level"] != null) {
            params2["level"] = map["level"]!!
        }

        if (map["longitude"] != null) {
            params2["longitude"] = map["longitude"]!!
        }

        if (map["name"] != null) {
            params2["name"] = map["name"]!!
        }

        if (map["part"] != null) {
            params2["part"] = map["part"]!!
        }

        if (map["state"] != null) {
            params2["state"] = map["state"]!!
        }

        if (map["tel"] != null) {
            params2["tel"] = map["tel"]!!
        }

        if (map["typeb"] != null) {
            params2["typeb"] = map["typeb"]!!
        }

        if (map["website"] != null) {
            params2["website"] = map["website"]!!
        }

        // uid is always 0 in this request, whatever the input map holds.
        params2["uid"] = 0


        // The success consumer receives params2 as its request fields and the raw map as its card
        // fields, so each reply is paired with the data that produced it.
        val disposable: Disposable = v1Repository.postjsonToServer("card/ocrlogs", params, params2)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(SaveCardConsumer<Any>(params2, map), object :
                Consumer<Throwable> {
                override fun accept(error: Throwable) {
                    AppLog.d("error=${error.localizedMessage}")
                    // postValue is used here, and the failure message includes the error's text in
                    // braces.
                    _msg.postValue("명함저장에 실패하였습니다. \n {" + error.localizedMessage + "}")
                }
            })

        // Hands the subscription to addDisposable so the base class can manage its lifetime.
        addDisposable(disposable)
    }

    /**
     * Returns the mutable instance itself, so callers can both observe it and post to it.
     */
    fun getStatusCode(): MutableLiveData<Int> {
        return messageLiveData
    }

    inner class SaveCardConsumer<T>(
            private val requestParams: Map<String, Any?>,
            private val cardParams: Map<String, Any?>
    ) : Consumer<String> {

        override fun accept(s: String?) {
            // A null reply skips the whole block, so neither the message nor status 2 is posted.
            s?.let { message ->
                Log.d(TAG, "#######명함저장하기완료#########: $s")
                // The name comes from the sent body, which has one only if the input map did;
                // otherwise the text shows null.
                _msg.postValue("${requestParams["name"]}님을 저장하였습니다.")

                var nameCard=NameCard()

                // Only address, company, email, fax, hp, image, image2, level, name, part and tel
                // are copied. Location, city, state and code fields are sent to the server but not
                // kept on the card. Each copied value must be a String, or the cast throws
                // ClassCastException.
                if (cardParams["address"] != null) {
                    nameCard.address = (cardParams["address"]) as String?
                }
                if (cardParams["company"] != null) {
                    nameCard.company = (cardParams["company"]) as String?
                }
                if (cardParams["email"] != null) {
                    nameCard.email = (cardParams["email"]) as String?
                }
                if (cardParams["fax"] != null) {
                    nameCard.fax = (cardParams["fax"]) as String?
                }
                if (cardParams["hp"] != null) {
                    nameCard.hp = (cardParams["hp"]) as String?
                }
                if (cardParams["image"] != null) {
                    // The image key feeds image1, while the other fields keep their own names.
                    nameCard.image1 = (cardParams["image"]) as String?
                }

                if (cardParams["image2"] != null) {
                    nameCard.image2 = (cardParams["image2"]) as String?
                }
                if (cardParams["level"] != null) {
                    nameCard.level = (cardParams["level"]) as String?
                }
                if (cardParams["name"] != null) {
                    nameCard.name = (cardParams["name"]) as String?
                }
                if (cardParams["part"] != null) {
                    nameCard.part = (cardParams["part"]) as String?
                }
                if (cardParams["tel"] != null) {
                    nameCard.tel = (cardParams["tel"]) as String?
                }

                // Report status code 2 once the card has been saved
                runBlocking {
                    coroutineScope {
                        launch {
                            getStatusCode().postValue(2)
                        }
                    }
                }
            }
        }
    }
}
