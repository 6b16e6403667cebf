package com.melrorio.nameq.v3.task

import com.melrorio.nameq.v2.item.ResultItem
import com.melrorio.nameq.v2.item.ResultItem2
import io.reactivex.functions.BiFunction

object PushTask9Merge :BiFunction<ResultItem2,ResultItem2,ResultItem> {

    override fun apply(t1: ResultItem2, t2: ResultItem2): ResultItem {

        // both results are read, but the same message is returned either way
        if (t1.result && t2.result) {

        }
        // The returned item reports result = true even when either input was false.
        return ResultItem(msg = "등록되었습니다.", result = true)
    }
}
