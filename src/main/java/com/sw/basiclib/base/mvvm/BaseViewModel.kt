/*
 * Base view model whose request runs a blocking call on a new thread. It posts the result to
 * LiveData, or posts null plus an error message on failure.
 */
package com.sw.basiclib.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.concurrent.thread

open class BaseViewModel : ViewModel() {
    val errorResult = MutableLiveData<String>()

    fun <T> request(result: MutableLiveData<T?>?, block: () -> T) = thread {
        try {
            val answer = block()
            result?.postValue(answer)
        } catch (e: Exception) {
            result?.postValue(null)
            errorResult.postValue(e.message ?: e.toString())
        }
    }
}
