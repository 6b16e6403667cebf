/*
 * RxJava success consumer for ResultItem2 that ignores the response entirely.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.v2.item.ResultItem2
import io.reactivex.functions.Consumer

object PushTask9Success :Consumer<ResultItem2> {

    override fun accept(t: ResultItem2?) {

    }
}
