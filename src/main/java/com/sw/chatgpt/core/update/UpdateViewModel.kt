/*
 * Compares the server's latest version code with the installed one. When the server's code is
 * higher, it shows a dialog with the download url.
 */
package com.sw.chatgpt.core.update

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant

class VersionInfo(val versionCode: Long, val url: String)

class UpdateViewModel : BaseViewModel() {
    val versionInfoResult = MutableLiveData<VersionInfo?>()

    fun getVersionInfo(activity: AppCompatActivity) {
        val appVersion = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0))
        // The observer is added before the request, so it sees the posted answer. Each call adds
        // another observer tied to the activity.
        versionInfoResult.observe(activity) {
            if (it != null && it.versionCode > appVersion) {
                AlertDialog.Builder(activity).setTitle("发现新版本").setMessage(it.url).setPositiveButton("确定", null).show()
            }
        }
        request(versionInfoResult) { HttpClient.post<VersionInfo>(HttpConstant.GET_VERSION_INFO) }
    }
}
