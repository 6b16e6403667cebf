package com.melrorio.nameq.v3.task

import com.melrorio.nameq.v2.item.ResultItem
import io.reactivex.functions.Consumer

object PushTask9Check : Consumer<ResultItem> {

    /**
     * A null ResultItem skips the block entirely through the safe call.
     */
    override fun accept(t: ResultItem?) {

        // the result is read but not acted on
        t?.let {
            if (t.result) {

            }
        }
    }
}
