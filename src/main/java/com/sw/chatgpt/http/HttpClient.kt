/*
 * Blocking HTTP helper. get sends a GET, or a JSON POST when params are given, and returns the
 * body text. post wraps that call, checks the server's code field and parses the data field into
 * the caller's type.
 */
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

/** Relative names go to BASE_URL; the system property api.host sends every request to that host. */
object HttpClient {
    private val client = OkHttpClient()
    @PublishedApi
    internal val gson = Gson()

    fun get(name: String, params: Map<String, Any?>? = null): String {
        var url = (if (name.startsWith("http")) name else HttpConstant.BASE_URL + name).toHttpUrl()
        // Only the scheme, host and port are replaced, so the request keeps its path and query.
        System.getProperty("api.host")?.toHttpUrl()?.let { url = url.newBuilder().scheme(it.scheme).host(it.host).port(it.port).build() }
        val request = Request.Builder().url(url)
        // post always passes a map, even an empty one, so every post call sends a JSON body.
        params?.let { request.post(gson.toJson(it).toRequestBody("application/json".toMediaType())) }
        return client.newCall(request.build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
            it.body!!.string()
        }
    }

    /** The "data" of a {"code":200} answer; any other code throws its "msg". */
    inline fun <reified T> post(name: String, params: Map<String, Any?> = emptyMap()): T {
        val answer = JsonParser.parseString(get(name, params)).asJsonObject
        if (answer["code"].asInt != 200) throw IOException(answer["msg"].asString)
        return gson.fromJson(answer["data"], object : TypeToken<T>() {}.type)
    }
}
