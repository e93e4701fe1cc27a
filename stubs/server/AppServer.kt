// Stand-in for the app's servers (the https://<host>.example/api/v1/... endpoints), which can't be
// had here: a small HTTP server on localhost. It keeps wallet balances per package and store, the
// items the app publishes (releases, themes, logs: item-new, item-app-view, item-view, item-del),
// the project ids and user names it registers (and checks: item-app-check; user-update moves a name to a new key),
// the events it tracks and the chat entries it keeps (chat-list), and answers from them (a premium plan: item-premium);
// the licence check always refuses; the AI chat-completions call of the page generation gets an answer built
// from its prompt (v1/chat/completions); the uploaded files are served back (files/<name>). The app reaches it through the setting
// `app.server` (a system property that its HTTP helper reads). Under the start command (app.data set) the
// published items (orders among them) are kept in `<app.data>.items.json` between starts, and beside them, in
// `<app.data>.server.json`, the next item id, balances, project ids, user names, chats, messages and withdraws.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AppServer(port: Int = 0) : AutoCloseable {
    /** Balances by "package/store". */
    val balances = ConcurrentHashMap<String, String>()

    /** The payments taken from the wallets, in order ("package/store price description"). */
    val payments = java.util.Collections.synchronizedList(ArrayList<String>())

    /** The published items by id: the fields the app sent with item-new. */
    val items = ConcurrentHashMap<Int, Map<String, String>>()
    private val nextId = AtomicInteger(1)

    /** The registered project ids and user names, each with the public key that registered it. */
    val apps = ConcurrentHashMap<String, String>()
    val users = ConcurrentHashMap<String, String>()

    /** The tracked events, in order ("app event value"). */
    val events = java.util.Collections.synchronizedList(ArrayList<String>())

    /** The chat entries kept for each receiver's public key, in order, as chat-list gives them. */
    val chats = ConcurrentHashMap<String, MutableList<String>>()

    /** The chat messages as the apps sent them (chat-send: sender, giver, secret), in order. */
    val messages = mutableListOf<Map<String, String>>()

    /** The prompts the chat-completions endpoint was asked, in order. */
    val prompts = java.util.Collections.synchronizedList(ArrayList<String>())

    /**
     * The calls answered, in order ("path -> code"); with the system property app.server.log=1
     * each is also printed, so a start shows what the app asked the server.
     */
    val calls = java.util.Collections.synchronizedList(ArrayList<String>())

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/api/v1/wallet-balance") { val form = form(it); answer(it, 200, balances["${form["app"]}/${form["store"]}"] ?: "0") }
        createContext("/api/v1/license-check") { answer(it, 403, "") }
        createContext("/api/v1/item-new") { val form = form(it); val id = nextId.getAndIncrement(); items[id] = form; answer(it, 200, "$id") }
        createContext("/api/v1/item-app-view") {
            val form = form(it)
            val found = items.filter { (_, item) ->
                // The theme shop ("dynamic-theme") lists the themes that any app published.
                (item["app"] == form["app"] || isPanelList(form) || form["mode"] == "dynamic-theme") && (form["type"].isNullOrEmpty() || item["type"] == form["type"]) &&
                    (form["mode"] != "dynamic-user" || item["key"] == form["key"])
            }
            answer(it, 200, JsonArray(found.map { (id, item) -> itemJson(id, item) }).toString())
        }
        createContext("/api/v1/item-view") {
            val id = form(it)["id"]?.toIntOrNull()
            val item = id?.let { key -> items[key] }
            if (item == null) answer(it, 404, "") else answer(it, 200, itemJson(id, item).toString())
        }
        createContext("/api/v1/item-del") {
            val form = form(it)
            val id = form["id"]?.toIntOrNull()
            val removed = id != null && items[id]?.get("key") == form["key"] && items.remove(id) != null
            answer(it, 200, if (removed) "1" else "0")
        }
        createContext("/api/v1/item-app-check") {
            val form = form(it)
            val holder = apps[form["app"].orEmpty()]
            answer(it, 200, if (!form["app"].isNullOrEmpty() && (holder == null || holder == form["key"].orEmpty())) "1" else "0")
        }
        createContext("/api/v1/item-app-new") { val form = form(it); answer(it, 200, register(apps, form["app"], form["key"], "1", "0")) }
        createContext("/api/v1/user-set") { val form = form(it); answer(it, 200, register(users, form["user"], form["key"], "set", "taken")) }
        createContext("/api/v1/track") { val form = form(it); events.add("${form["app"]} ${form["event"]} ${form["value"]}"); answer(it, 200, "1") }
        // The start-up tasks: the user's premium plan (the newest "Premium" item that
        // the user's key published, its encrypted plan; not found for none), a user name moved to the
        // user's new key, and the chat entries kept for a key (a JSON list of texts).
        createContext("/api/v1/item-premium") {
            val form = form(it)
            val plan = items.entries.filter { (_, item) -> item["type"] == "Premium" && item["key"] == form["key"] }.maxByOrNull { (id, _) -> id }
            if (plan == null) answer(it, 404, "") else answer(it, 200, plan.value["secret"].orEmpty())
        }
        createContext("/api/v1/user-update") {
            val form = form(it)
            val user = form["user"].orEmpty()
            val moved = user.isNotEmpty() && !form["new"].isNullOrEmpty() && users.replace(user, form["key"].orEmpty(), form["new"].orEmpty())
            answer(it, 200, if (moved) "1" else "0")
        }
        createContext("/api/v1/chat-list") { val form = form(it); answer(it, 200, JsonArray(chats[form["key"].orEmpty()].orEmpty().map { entry -> JsonPrimitive(entry) }).toString()) }
        // The AI page generation: an OpenAI-compatible chat-completions call. No AI
        // answers here: the answer is built from the request's last user message, in the chat
        // answer's JSON form (choices[0].message.content). A prompt becomes a page, one "Text"
        // element for each of its words; a question (a prompt ending in "?") is answered with a
        // plain sentence, as a chat answers one, which is no page. The prompts are kept in order.
        createContext("/v1/chat/completions") {
            val request = runCatching { Json.parseToJsonElement(it.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
            val prompt = (request?.get("messages") as? JsonArray)?.lastOrNull { message -> message.jsonObject["role"]?.jsonPrimitive?.content == "user" }
                ?.jsonObject?.get("content")?.jsonPrimitive?.content
            if (prompt == null) { answer(it, 400, ""); return@createContext }
            prompts.add(prompt)
            val content = if (prompt.trim().endsWith("?")) "I can only guess: ${prompt.trim()}"
                else JsonArray(prompt.split(Regex("\\s+")).filter { word -> word.isNotEmpty() }.map { word ->
                    JsonObject(mapOf("@Type" to JsonPrimitive("Text"), "Text" to JsonPrimitive(word)))
                }).toString()
            val message = JsonObject(mapOf("role" to JsonPrimitive("assistant"), "content" to JsonPrimitive(content)))
            answer(it, 200, JsonObject(mapOf("object" to JsonPrimitive("chat.completion"), "model" to (request?.get("model") ?: JsonPrimitive("")),
                "choices" to JsonArray(listOf(JsonObject(mapOf("index" to JsonPrimitive(0), "message" to message, "finish_reason" to JsonPrimitive("stop"))))))).toString())
        }
        // The uploads: the files that the upload host's FTP account keeps
        // (stubs/ftp/UploadServer, the folder [uploads]) are served at /files/<name>, where the
        // app's http://uploads.example/files/<name> leads through the setting app.server.
        createContext("/files/") {
            val name = it.requestURI.path.removePrefix("/files/")
            val file = uploads?.let { dir -> File(dir, name) }
            if (file == null || name.isEmpty() || '/' in name || !file.isFile) { answer(it, 404, ""); return@createContext }
            calls.add("${it.requestURI.path} -> 200")
            it.sendResponseHeaders(200, file.length())
            it.responseBody.use { out -> file.inputStream().use { input -> input.copyTo(out) } }
        }
        // The account: the public key that holds the user name filed under the hash
        // "user" (as user-set filed it), "" when the name is free.
        createContext("/api/v1/user-get") { val form = form(it); answer(it, 200, users[form["user"].orEmpty()].orEmpty()) }
        // The wallet: charges and withdraw requests per package and store. A charge the
        // market's billing reports (via=market, after the market app answered the purchase as paid)
        // is credited; a charge through the payment gateway is kept unpaid ("0"), as no gateway is
        // here, until payCharge (a test's call) pays it. A withdraw is refused ("0") above the balance,
        // else kept (its id) and taken from the balance; wallet-withdraws lists them.
        createContext("/api/v1/wallet-charge") {
            val form = form(it)
            val amount = form["amount"]?.toFloatOrNull()
            if (amount == null || amount <= 0f) { answer(it, 400, ""); return@createContext }
            val paid = form["via"] == "market"
            charges.add(form + ("paid" to if (paid) "1" else "0"))
            order(form, "charge", form["key"].orEmpty(), amount)
            if (paid) credit("${form["app"]}/${form["store"]}", amount)
            answer(it, 200, if (paid) "1" else "0")
        }
        createContext("/api/v1/wallet-withdraw") {
            val form = form(it)
            val key = "${form["app"]}/${form["store"]}"
            val amount = form["amount"]?.toFloatOrNull()
            if (amount == null || amount <= 0f || form["address"].isNullOrEmpty()) { answer(it, 400, ""); return@createContext }
            val id = synchronized(balances) {
                if (amount > (balances[key]?.toFloatOrNull() ?: 0f)) null
                else { credit(key, -amount); withdraws.add(form + ("status" to "pending")); withdraws.size }
            }
            if (id != null) order(form, "withdraw", form["key"].orEmpty(), amount)
            answer(it, 200, id?.toString() ?: "0")
        }
        createContext("/api/v1/wallet-withdraws") {
            val form = form(it)
            val list = synchronized(withdraws) { withdraws.filter { w -> w["app"] == form["app"] && w["store"] == form["store"] } }
            answer(it, 200, JsonArray(list.map { w -> JsonObject(w.filterKeys { k -> k != "app" && k != "store" }.mapValues { e -> JsonPrimitive(e.value) }) }).toString())
        }
        // A payment from the wallet (AppComponents.requestPayment, a premium plan
        // bought): the price comes off the balance of the package in the store when the balance
        // holds it ("1", paid); a balance too small is left as it is ("0"). Each payment is kept.
        createContext("/api/v1/wallet-pay") {
            val form = form(it)
            val key = "${form["app"]}/${form["store"]}"
            val price = form["price"]?.toFloatOrNull()
            var paid = false
            if (price != null && price >= 0f) balances.compute(key) { _, old ->
                val balance = old?.toFloatOrNull() ?: 0f
                if (balance >= price) { paid = true; (balance - price).toString() } else old
            }
            if (paid) payments.add("$key ${form["price"]} ${form["description"].orEmpty()}")
            // A payment buys from the studio, so the order's owner (the seller) is not the buyer.
            if (paid) order(form, "buy", "", price!!)
            answer(it, 200, if (paid) "1" else "0")
        }
        // The release files: the app's https://downloads.example/app/<app>-<version>-<code>.applin,
        // the files the upload host's FTP account keeps in public_html/app (beside [uploads]); 404 for one it lacks.
        createContext("/app/") {
            val name = it.requestURI.path.removePrefix("/app/")
            val file = uploads?.let { dir -> File(dir.parentFile, "app/$name") }
            if (file == null || name.isEmpty() || '/' in name || !file.isFile) { calls.add("${it.requestURI.path} -> 404"); answer(it, 404, ""); return@createContext }
            calls.add("${it.requestURI.path} -> 200")
            it.sendResponseHeaders(200, file.length())
            it.responseBody.use { out -> file.inputStream().use { input -> input.copyTo(out) } }
        }
        // The shop's pay link: a payment request for ?price=<price>, kept in
        // [payRequests] with "paid"; no payment gateway is here, so it is answered unpaid, a
        // redirect to the shop's callback https://shop.example/pay?status=fail, unless a test's own
        // call set [payRequestsPaid] (then status=success).
        createContext("/api/v2/app-pay-request") {
            val price = it.requestURI.query.orEmpty().split('&').firstOrNull { part -> part.startsWith("price=") }?.substringAfter('=')
            if (price?.toFloatOrNull() == null) { answer(it, 400, ""); return@createContext }
            val paid = payRequestsPaid
            payRequests.add(mapOf("price" to price, "paid" to if (paid) "1" else "0"))
            it.responseHeaders.add("Location", "https://shop.example/pay?status=" + if (paid) "success" else "fail")
            answer(it, 302, "")
        }
        // A message for a chat, as the app sends it: from the public key
        // "sender" to the key "giver", its text "secret" already sealed by the sender's app (the
        // server never sees it open). It is kept in [messages] and handed to the giver by
        // chat-list (kept in [chats] under the giver's key); the answer is its id.
        createContext("/api/v1/chat-send") {
            val form = form(it)
            val giver = form["giver"].orEmpty()
            val secret = form["secret"].orEmpty()
            if (giver.isEmpty() || secret.isEmpty()) { answer(it, 400, ""); return@createContext }
            val id = synchronized(messages) { messages.add(form); messages.size }
            chats.computeIfAbsent(giver) { java.util.Collections.synchronizedList(mutableListOf()) }.add(secret)
            answer(it, 200, "$id")
        }
        // The messages of a chat as the app loads them, from [messages]
        // (chat-send's forms, their place in it the id): chat-secret gives those between the keys
        // "sender" and "giver" (either way), chat-group those sent to the group "key" after the id
        // "id"; each as {id, sender, secret}, in order (a deleted one left out). chat-edit replaces
        // the sealed text "secret" of a message with "new" (its id stays): "1", or "0" when no
        // message has that text.
        createContext("/api/v1/chat-secret") {
            val form = form(it)
            val a = form["sender"].orEmpty()
            val b = form["giver"].orEmpty()
            val found = synchronized(messages) {
                messages.mapIndexedNotNull { at, m ->
                    if (m["deleted"] == null && ((m["sender"] == a && m["giver"] == b) || (m["sender"] == b && m["giver"] == a))) chatEntry(at + 1, m) else null
                }
            }
            answer(it, 200, JsonArray(found).toString())
        }
        createContext("/api/v1/chat-group") {
            val form = form(it)
            val after = form["id"]?.toIntOrNull() ?: 0
            val found = synchronized(messages) {
                messages.mapIndexedNotNull { at, m -> if (m["deleted"] == null && m["giver"] == form["key"] && at + 1 > after) chatEntry(at + 1, m) else null }
            }
            answer(it, 200, JsonArray(found).toString())
        }
        // chat-delete deletes the message of the sealed text "secret": chat-secret and chat-group give
        // it no more (its id stays taken): "1", or "0" when no message has that text.
        createContext("/api/v1/chat-delete") {
            val secret = form(it)["secret"].orEmpty()
            val deleted = secret.isNotEmpty() && synchronized(messages) {
                val at = messages.indexOfFirst { m -> m["secret"] == secret && m["deleted"] == null }
                if (at >= 0) messages[at] = messages[at] + ("deleted" to "1")
                at >= 0
            }
            answer(it, 200, if (deleted) "1" else "0")
        }
        createContext("/api/v1/chat-edit") {
            val form = form(it)
            val old = form["secret"].orEmpty()
            val new = form["new"].orEmpty()
            val edited = old.isNotEmpty() && new.isNotEmpty() && synchronized(messages) {
                val at = messages.indexOfFirst { m -> m["secret"] == old }
                if (at >= 0) {
                    messages[at] = messages[at] + ("secret" to new)
                    chats.values.forEach { list -> synchronized(list) { list.replaceAll { entry -> if (entry == old) new else entry } } }
                }
                at >= 0
            }
            answer(it, 200, if (edited) "1" else "0")
        }
        start()
    }

    /** The folder whose files /files/<name> serves (the upload host's public_html/files); none: 404. */
    @Volatile
    var uploads: File? = null

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    /** An item as the app reads it: its id and the fields it was published with, its key as "publicKey". */
    private fun itemJson(id: Int, item: Map<String, String>) =
        JsonObject(item.entries.associate { (if (it.key == "key") "publicKey" else it.key) to JsonPrimitive(it.value) } + ("id" to JsonPrimitive(id)))

    /** Registers [name] for [key] when it is free or already [key]'s: [yes]; taken by another key: [no]. */
    private fun register(registry: MutableMap<String, String>, name: String?, key: String?, yes: String, no: String): String {
        if (name.isNullOrEmpty()) return no
        return if (registry.putIfAbsent(name, key.orEmpty()).let { it == null || it == key.orEmpty() }) yes else no
    }

    private fun form(exchange: HttpExchange): Map<String, String> =
        exchange.requestBody.readBytes().decodeToString().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }

    private fun answer(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray()
        calls.add("${exchange.requestURI.path} -> $code").also { if (System.getProperty("app.server.log") == "1") System.err.println("server: ${exchange.requestURI.path} -> $code ${body.take(80)}") }
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    /** The wallet charges asked for, in order: the fields the app sent and "paid" ("1" or "0"). */
    val charges = java.util.Collections.synchronizedList(ArrayList<Map<String, String>>())

    /** The withdraw requests kept, in order: the fields the app sent and their "status". */
    val withdraws = java.util.Collections.synchronizedList(ArrayList<Map<String, String>>())

    private fun credit(key: String, amount: Float) = synchronized(balances) {
        balances[key] = ((balances[key]?.toFloatOrNull() ?: 0f) + amount).toString()
    }

    /**
     * Keeps an order of the wallet as an item of type "Order" of the package, filed
     * under the buyer's key (the "key" the app sent), so that item-app-view lists a user's orders
     * (the wallet's orders page: type "Order", mode "dynamic-user"). Its secret is the order as the
     * wallet's order card reads it: [type], the amount in the store's currency, the [owner] (the
     * seller's key, the user's own for a charge or a withdraw), the details the app sent (hidden
     * by the app) and the date.
     */
    private fun order(form: Map<String, String>, type: String, owner: String, amount: Float) {
        val order = JsonObject(mapOf(
            "type" to JsonPrimitive(type), "amount" to JsonPrimitive(amount),
            "currency" to JsonPrimitive(if (form["store"] == "Tether") "USD" else "IRT"), "owner" to JsonPrimitive(owner),
            "details" to JsonPrimitive(form["details"].orEmpty()), "date" to JsonPrimitive(java.time.LocalDate.now().toString()),
        ))
        items[nextId.getAndIncrement()] = mapOf("app" to form["app"].orEmpty(), "type" to "Order", "key" to form["key"].orEmpty(), "secret" to order.toString())
    }

    /** Pays the gateway charge at [index] of [charges] (only a test calls this): credits its amount. */
    fun payCharge(index: Int) {
        val charge = charges[index]
        if (charge["paid"] == "1") return
        charges[index] = charge + ("paid" to "1")
        credit("${charge["app"]}/${charge["store"]}", charge["amount"]!!.toFloat())
    }
    /**
     * The admin panel's lists (the modes "panel-log", "panel-new", "panel-ticket",
     * "panel-theme", "panel-release" that AppScreens' admin routes ask for): every app's items of
     * the type asked, as the apps and the other jobs sent them, not only the asking app's.
     */
    private fun isPanelList(form: Map<String, String>) = form["mode"].orEmpty().startsWith("panel-")

    /** The shop's payment requests (app-pay-request), in order: their "price" and "paid" ("1" or "0"). */
    val payRequests = java.util.Collections.synchronizedList(ArrayList<Map<String, String>>())

    /** Whether a payment request is answered paid; only a test sets it. */
    @Volatile
    var payRequestsPaid = false

    /** A message of a chat as chat-secret and chat-group give it: its [id], its sender and its sealed text. */
    private fun chatEntry(id: Int, message: Map<String, String>) =
        JsonObject(mapOf("id" to JsonPrimitive(id), "sender" to JsonPrimitive(message["sender"].orEmpty()), "secret" to JsonPrimitive(message["secret"].orEmpty())))

    // The start command's server keeps its published items between starts, as the upload host
    // keeps its files (a release published in one start is found by its link in the next).

    /** The file the published items are kept in between starts, `<app.data>.items.json`; none when app.data isn't set (the tests). */
    private val itemsFile = System.getProperty("app.data")?.let { File("$it.items.json") }

    /** The file the server's other state is kept in between starts, `<app.data>.server.json` beside the items; none in the tests. */
    private val stateFile = System.getProperty("app.data")?.let { File("$it.server.json") }

    init {
        itemsFile?.takeIf { it.isFile }?.let { file ->
            runCatching { Json.parseToJsonElement(file.readText()).jsonObject }.getOrNull()?.forEach { (id, fields) ->
                items[id.toInt()] = fields.jsonObject.mapValues { it.value.jsonPrimitive.content }
            }
            nextId.set((items.keys.maxOrNull() ?: 0) + 1)
        }
        stateFile?.takeIf { it.isFile }?.let { file -> runCatching { Json.decodeFromString(Kept.serializer(), file.readText()) }.getOrNull() }?.let { kept ->
            nextId.set(maxOf(nextId.get(), kept.nextId))
            balances.putAll(kept.balances)
            apps.putAll(kept.apps)
            users.putAll(kept.users)
            kept.chats.forEach { (key, list) -> chats[key] = java.util.Collections.synchronizedList(list.toMutableList()) }
            messages.addAll(kept.messages)
            withdraws.addAll(kept.withdraws)
        }
    }

    /** What the server keeps between starts beside its items: the ids go on, and each list keeps its order (a message's id is its place). */
    @Serializable
    private class Kept(
        val nextId: Int = 1, val balances: Map<String, String> = emptyMap(), val apps: Map<String, String> = emptyMap(),
        val users: Map<String, String> = emptyMap(), val chats: Map<String, List<String>> = emptyMap(),
        val messages: List<Map<String, String>> = emptyList(), val withdraws: List<Map<String, String>> = emptyList(),
    )

    override fun close() {
        itemsFile?.writeText(JsonObject(items.entries.associate { (id, fields) -> "$id" to JsonObject(fields.mapValues { JsonPrimitive(it.value) }) }).toString())
        stateFile?.writeText(Json.encodeToString(Kept.serializer(), Kept(nextId.get(), balances.toMap(), apps.toMap(), users.toMap(),
            chats.mapValues { (_, list) -> synchronized(list) { list.toList() } }, synchronized(messages) { messages.toList() }, synchronized(withdraws) { withdraws.toList() })))
        server.stop(0)
    }
}
