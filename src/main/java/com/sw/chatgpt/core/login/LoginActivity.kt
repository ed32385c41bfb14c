/*
 * Phone-and-code login screen. One button requests a code and the other signs in. A successful
 * answer is saved as the current user before the screen closes.
 */
package com.sw.chatgpt.core.login

import android.view.View
import com.silas.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityLoginBinding
import com.sw.chatgpt.listener.OnFastClickListener

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, LoginViewModel>() {
    override fun getLayout() = R.layout.activity_login

    private fun phone() = binding.etPhone.text.toString().trim()

    override fun initListener() {
        binding.tvSendCode.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // An empty trimmed phone only shows a toast and sends no request.
                if (phone().isEmpty()) ToastUtil.show("请输入手机号") else viewModel.sendCaptcha(phone())
            }
        })
        binding.tvLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                val code = binding.etCode.text.toString().trim()
                // The phone is checked before the code, so when both are empty only the phone
                // prompt shows.
                when {
                    phone().isEmpty() -> ToastUtil.show("请输入手机号")
                    code.isEmpty() -> ToastUtil.show("请输入验证码")
                    else -> viewModel.login(phone(), code)
                }
            }
        })
    }

    override fun initResponseListener() {
        viewModel.loginResult.observe(this) {
            // A null result means the request failed; the base page has already toasted its
            // message, and the screen stays open.
            it?.let {
                SpUser.saveUserInfo(it)
                finish()
            }
        }
    }
}
