// Stand-in for the com.silas.toast library (not served): an Android Toast.
package com.silas.toast

import android.app.Application
import android.widget.Toast

object ToastUtil {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun show(message: String) = Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
}
