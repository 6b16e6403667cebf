/*
 * Success consumer for a ResultItem2 response that, when the result flag is true, stops the view
 * model's progress indicator and starts two follow-up API calls. The first is a share_cont insert
 * through mainRepository, sent only when the expense has at least one expense person, and carries
 * the participants' muid and group_type values plus the share members' muid values. The second
 * always sends the expense's customers to smartwork/update/customers through v3Repository, and its
 * handler PushTask11Update gets this instance so it can reach the view model. Both calls subscribe
 * on the computation scheduler and deliver on the Android main thread, and neither waits for the
 * other.
 */
package com.melrorio.nameq.v3.task

import android.util.Log
import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.models.api.Person
import com.melrorio.nameq.v2.item.ResultItem2
import com.melrorio.nameq.v3.database.TaskwriteItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PushTask11(
    val viewModel: AddTaskActivityViewModel,
    val expense: TaskwriteItem,
    val participants: ArrayList<Person>,
    val shareMember: ArrayList<Person>
) : Consumer<ResultItem2> {

    /**
     * The follow-up requests run only when t.result is true. A false result only switches
     * progress off.
     */
    override fun accept(t: ResultItem2) {

        Log.d(viewModel.getTAG(),"pushtask!!!!: " + t.toString())


        if (t.result) {

            Log.d(viewModel.getTAG(), "addReport2: result " + t.msg)

            // Progress goes off here, before either follow-up request is sent, so the indicator
            // does not track them.
            viewModel.changeprogress(false)


            val request = HashMap<String, Any>()
            // An empty expensePersons list skips only the share request; the customer update
            // further down is still sent.
            if (expense.expensePersons.size > 0) {
                // These constant fields match the ones PushTask12 sends for the same share
                // request.
                request["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"
                request["mode"] = "insert"
                request["creater_uid"] = GlobalApplication.account.values.muid
                request["creater_buid"] = GlobalApplication.account.values.buid
                request["content_type"] = 4
                request["sub_add"] = 0
                request["target_group"] = "-1"
                request["target_cellnum"] = "-1"


                val content_uid = viewModel.getUidListToString(participants, "muid")
                // This local t shadows the accept parameter; it holds the participants' group_type
                // value, not the response.
                val t = viewModel.getUidListToString(participants, "group_type")
                request["content_uid"] = content_uid
                request["group_type"] = t
                val target_muid = viewModel.getUidListToString(shareMember, "muid")
                request["target_muid"] = target_muid
                //데이터 create
                viewModel.mainRepository
                    .callApi(
                        "share_cont",
                        request,
                        ResultItem2::class.java
                    )
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread()) // main thread에서 수신한 데이터를 사용 하겠다는 의미입니다. (UI 스레드)
                    .subscribe(PushTask11Success,PushTask11Failure)
            }


            // Debug output only; the loop does not change either request.
            participants.forEach {
                AppLog.debug("participants=" + it.name)
            }

            val customer_request = HashMap<String, Any>()
            customer_request["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"
            customer_request["muid"] = GlobalApplication.account.values.muid
            customer_request["buid"] = GlobalApplication.account.values.buid
            val clist = expense.customers
            customer_request["customers"] = clist

            // built but not sent; the customer update below only uses customer_request
            val member_request = HashMap<String, Any>()
            member_request["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"
            member_request["muid"] = GlobalApplication.account.values.muid
            member_request["buid"] = GlobalApplication.account.values.buid
            val mlist = expense.customers
            member_request["customers"] = mlist
            member_request["participants"] = viewModel.getUidListToString(participants, "muid")
            member_request["recipients"] = viewModel.getUidListToString(shareMember, "muid")

            // The response goes to PushTask11Update, which posts to the view model's _check;
            // errors are only logged by PushTask11Failure2.
            viewModel.v3Repository.callApi(
                "smartwork/update/customers", customer_request, ResultItem2::class.java
            )
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    PushTask11Update(this),
                    PushTask11Failure2
                )

        } else {
            viewModel.changeprogress(false)
        }
    }
}
