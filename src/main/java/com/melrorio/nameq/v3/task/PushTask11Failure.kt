/*
 * Logs errors from PushTask11's share_cont request through AppLog; nothing is retried.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.util.debug.log.AppLog
import io.reactivex.functions.Consumer

object PushTask11Failure : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.error("error=" + t.localizedMessage)
    }
}
