package com.sw.basiclib.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {
    val errorResult = MutableLiveData<String>()

    fun <T> request(result: MutableLiveData<T?>?, block: () -> T) {
        viewModelScope.launch {
            try {
                val answer = withContext(Dispatchers.IO) { block() }
                result?.value = answer
            } catch (e: Exception) {
                result?.value = null
                errorResult.value = e.message ?: e.toString()
            }
        }
    }
}
