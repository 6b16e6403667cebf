/*
 * Logs errors from PushTask11's customer update request; _check is not posted here.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.util.debug.log.AppLog
import io.reactivex.functions.Consumer

object PushTask11Failure2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.error("error=" + t.localizedMessage)
    }
}
