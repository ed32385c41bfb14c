package com.sw.chatgpt.http

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.lang.reflect.Type

object HttpClient {
    private val client = OkHttpClient()
    private val gson = Gson()

    fun url(name: String): String {
        val url = (if (name.startsWith("http")) name else HttpConstant.BASE_URL + name).toHttpUrl()
        val host = System.getProperty("api.host")?.toHttpUrl() ?: return url.toString()
        return url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build().toString()
    }

    fun get(name: String): String = call(Request.Builder().url(url(name)).build())

    fun <T> post(name: String, params: Map<String, Any?>, type: Type): T {
        val body = gson.toJson(params).toRequestBody("application/json".toMediaType())
        val answer = JsonParser.parseString(call(Request.Builder().url(url(name)).post(body).build())).asJsonObject
        if (answer["code"].asInt != 200) throw IOException(answer["msg"]?.asString ?: "code ${answer["code"]}")
        return gson.fromJson(answer["data"], type)
    }

    inline fun <reified T> post(name: String, params: Map<String, Any?> = emptyMap()): T =
        post(name, params, object : TypeToken<T>() {}.type)

    private fun call(request: Request): String = client.newCall(request).execute().use {
        if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
        it.body!!.string()
    }
}
