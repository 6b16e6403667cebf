/*
 * RxJava error consumer that only logs the throwable's localized message through AppLog.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.util.debug.log.AppLog
import io.reactivex.functions.Consumer

object PushTask10Failure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.error("error=" + t.localizedMessage)
    }
}
