/*
 * Stand-in for the app's backend server: a local HTTP server answering from the data it is given,
 * keyed by the path below the host's first folder ("chat/getChatMarquee"). Lists are filtered by
 * the request's values; login takes only the code that sendCaptcha made for the phone.
 */
package com.sw.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlin.random.Random

class BackendServer(val data: JsonObject) {
    val codes = HashMap<String, String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    val url = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { handle(it) }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.substringAfter('/').substringAfter('/')
        val value = data[path]
        val answer = if (exchange.requestMethod == "GET") value?.asString else {
            val params = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            try {
                JsonObject().apply { addProperty("code", 200); add("data", answer(path, value, params)) }
            } catch (e: IllegalStateException) {
                JsonObject().apply { addProperty("code", 500); addProperty("msg", e.message) }
            }.toString()
        }
        val bytes = (answer ?: "").toByteArray()
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun answer(path: String, value: JsonElement?, params: JsonObject): JsonElement? {
        val phone = params["phone"]?.asString
        return when (path) {
            "chat/sendCaptcha" -> {
                codes[phone!!] = "%04d".format(Random.nextInt(10000))
                null
            }
            "chat/login" -> {
                check(phone != null && codes[phone] == params["code"]?.asString) { "验证码错误" }
                checkNotNull(data["users"].asJsonArray.firstOrNull { it.asJsonObject["phone"].asString == phone }) { "用户不存在" }
            }
            else -> checkNotNull(value) { "no data for $path" }.let { if (it is JsonArray) filter(it, params) else it }
        }
    }

    private fun filter(list: JsonArray, params: JsonObject) = JsonArray().apply {
        list.filter { item ->
            params.entrySet().all { (key, wanted) ->
                val field = item.asJsonObject[if (key == "keyword") "title" else key]
                field == null || if (key == "keyword") field.asString.contains(wanted.asString) else field.asString == wanted.asString
            }
        }.forEach(::add)
    }
}
