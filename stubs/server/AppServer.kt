// Stand-in for the app's servers (the https://<host>.example/api/v1/... endpoints), which can't be
// had here: a small HTTP server on localhost. It keeps wallet balances per package and store and
// answers from them; the licence check always refuses. The app reaches it through the setting
// `app.server` (a system property that its HTTP helper reads).
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class AppServer(port: Int = 0) : AutoCloseable {
    /** Balances by "package/store". */
    val balances = ConcurrentHashMap<String, String>()

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/api/v1/wallet-balance") { val form = form(it); answer(it, 200, balances["${form["app"]}/${form["store"]}"] ?: "0") }
        createContext("/api/v1/license-check") { answer(it, 403, "") }
        start()
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    private fun form(exchange: HttpExchange): Map<String, String> =
        exchange.requestBody.readBytes().decodeToString().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun answer(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    override fun close() = server.stop(0)
}
