/*
 * Error consumer that logs the failure under a works/expense prefix and then does the same
 * follow-up work PushTask11 does on success. It sends a share_cont insert through mainRepository
 * when the expense has expense persons, and then always sends the expense's customers to
 * smartwork/update/customers through v3Repository. Unlike PushTask11, it never switches the view
 * model's progress off. The update response goes to PushTask12Update, which gets this instance so
 * it can reach the view model.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.common.GlobalApplication
import com.melrorio.nameq.util.debug.log.AppLog
import com.melrorio.nameq.models.api.Person
import com.melrorio.nameq.v2.item.ResultItem2
import com.melrorio.nameq.v3.database.TaskwriteItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class PushTask12(
    val viewModel: AddTaskActivityViewModel,
    val expense: TaskwriteItem,
    val participants: ArrayList<Person>,
    val shareMember: ArrayList<Person>
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {

        AppLog.error("works/expense->  error=" + t.localizedMessage)

        val request = HashMap<String, Any>()
        // With no expense persons the share request is skipped, but the customer update below
        // still runs.
        if (expense.expensePersons.size > 0) {
            request["auth_token"] = "AUTH_TOKEN_PLACEHOLDER"
            request["mode"] = "insert"
            request["creater_uid"] = GlobalApplication.account.values.muid
            request["creater_buid"] = GlobalApplication.account.values.buid
            request["content_type"] = 4
            request["sub_add"] = 0
            request["target_group"] = "-1"
            request["target_cellnum"] = "-1"
            val content_uid = viewModel.getUidListToString(participants, "muid")
            // This local t shadows the Throwable parameter and holds the participants' group_type
            // value.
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
                .subscribe(PushTask12Success,PushTask12Failure)
        }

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

        // Sent whatever error reached accept; a response here still posts to _check through
        // PushTask12Update.
        viewModel.v3Repository.callApi(
            "smartwork/update/customers", customer_request, ResultItem2::class.java
        )
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                PushTask12Update(this),
                PushTask12Failure2
            )

    }
}
