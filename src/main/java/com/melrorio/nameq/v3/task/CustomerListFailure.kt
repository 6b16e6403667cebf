/*
 * Logs a failed stream's localized message via AppLog; a null message is logged as error=null.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.util.debug.log.AppLog
import io.reactivex.functions.Consumer

object CustomerListFailure : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.error("error=" + t.localizedMessage)
    }
}
