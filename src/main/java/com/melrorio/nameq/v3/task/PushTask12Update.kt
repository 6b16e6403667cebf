/*
 * Handles PushTask12's customer update response by posting true to the view model's _check, twice
 * when result is true and once otherwise.
 */
package com.melrorio.nameq.v3.task

import com.melrorio.nameq.v2.item.ResultItem2
import io.reactivex.functions.Consumer

class PushTask12Update(val outer: PushTask12)   : Consumer<ResultItem2>{
    override fun accept(t: ResultItem2?) {
        t?.let {

            if (t.result) {
                outer.viewModel._check.postValue(true)
            }
            outer.viewModel._check.postValue(true)

        }
    }
}
