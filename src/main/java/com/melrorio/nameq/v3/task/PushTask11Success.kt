/*
 * Success consumer for PushTask11's share_cont request that ignores the response.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.v2.item.ResultItem2
import io.reactivex.functions.Consumer

object PushTask11Success : Consumer<ResultItem2> {
    override fun accept(t: ResultItem2?) {

    }
}
