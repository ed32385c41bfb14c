// Stand-in for the app's backend: a local server answering from its data (by path), filtering
// lists by the request's values; login takes only the code that sendCaptcha made for the phone.
package com.sw.stub

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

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
        val answer = if (exchange.requestMethod == "GET") data[path]?.asString else JsonObject().apply {
            try {
                add("data", answer(path, JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject))
                addProperty("code", 200)
            } catch (e: IllegalStateException) {
                addProperty("code", 500)
                addProperty("msg", e.message)
            }
        }.toString()
        exchange.sendResponseHeaders(if (answer == null) 404 else 200, 0)
        exchange.responseBody.use { it.write((answer ?: "").toByteArray()) }
    }

    private fun answer(path: String, params: JsonObject): JsonElement? {
        val phone = params["phone"]?.asString
        when (path) {
            "chat/sendCaptcha" -> codes[phone!!] = (1000..9999).random().toString()
            "chat/login" -> {
                check(codes[phone] == params["code"]?.asString) { "验证码错误" }
                return checkNotNull(data["users"].asJsonArray.find { it.asJsonObject["phone"].asString == phone }) { "用户不存在" }
            }
            else -> return when (val value = checkNotNull(data[path]) { "no data for $path" }) {
                is JsonArray -> JsonArray().apply { value.filter { matches(it, params) }.forEach(::add) }
                else -> value
            }
        }
        return null
    }

    private fun matches(item: JsonElement, params: JsonObject) = params.entrySet().all { (key, wanted) ->
        if (key == "keyword") item.asJsonObject["title"].asString.contains(wanted.asString)
        else item.asJsonObject[key]?.asString.let { it == null || it == wanted.asString }
    }
}
