package com.melrorio.nameq.v3.task

import com.melrorio.nameq.v2.item.ResultItem2
import io.reactivex.functions.Consumer

object PushTask10Check : Consumer<ResultItem2> {

    /**
     * The safe call below skips a null result before reading its flag.
     */
    override fun accept(t: ResultItem2?) {

        // the result is read but not acted on
        t?.let {
            if (t.result) {

            }
        }
    }
}
