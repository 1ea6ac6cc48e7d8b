// Stand-in for Supabase written for this project (not Supabase): the Realtime subset the app
// uses at /realtime/v1/websocket — Phoenix messages (vsn 1.0.0 JSON objects or 2.0.0 JSON arrays):
// phx_join with postgres_changes, heartbeat, access_token, phx_leave, and "postgres_changes"
// events. Changes come from the database: triggers pg_notify('supabase_standin_realtime', ...) and
// this server LISTENs on its own connection, so rows written by any client (psql too) are sent.
// An event reaches only sockets signed in as the owner of the row's salon.
package standin

import io.ktor.server.routing.Route
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.postgresql.PGConnection
import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

fun Route.realtimeRoutes(rt: Realtime) = webSocket("/realtime/v1/websocket") { rt.serve(this) }

class Realtime(private val db: Db, private val jwt: Jwt) {
    private class Change(val id: Int, val config: JsonObject) {
        val event = config.str("event") ?: "*"
        val schema = config.str("schema") ?: "public"
        val table = config.str("table")
        val filter = config.str("filter")
    }
    private class Joined(val joinRef: String?, @Volatile var userId: String?, val changes: List<Change>)
    private class Socket(val v2: Boolean, val out: Channel<String>) {
        val channels = ConcurrentHashMap<String, Joined>()
    }

    private val sockets: MutableSet<Socket> = ConcurrentHashMap.newKeySet()
    private val nextId = AtomicInteger(1)

    /**
     * Events come only from the NOTIFY triggers, not from the write-ahead log that Supabase
     * Realtime reads, so a table without the trigger sends nothing.
     */
    fun start() = thread(isDaemon = true, name = "realtime-listen") {
        while (true) {
            try {
                db.connect().use { c ->
                    c.createStatement().use { it.execute("LISTEN supabase_standin_realtime") }
                    val pg = c.unwrap(PGConnection::class.java)
                    while (true) pg.getNotifications(1000)?.forEach { runCatching { dispatch(it.parameter) } }
                }
            } catch (e: Exception) {
                System.err.println("realtime: listen connection lost (${e.message}); retrying")
                Thread.sleep(1000)
            }
        }
    }

    suspend fun serve(session: DefaultWebSocketServerSession) {
        val sock = Socket(session.call.request.queryParameters["vsn"] == "2.0.0", Channel(Channel.UNLIMITED))
        sockets += sock
        val writer = session.launch { for (m in sock.out) session.send(Frame.Text(m)) }
        try {
            for (frame in session.incoming) if (frame is Frame.Text) runCatching { onMessage(sock, frame.readText()) }
        } finally {
            sockets -= sock
            sock.out.close()
            writer.cancel()
        }
    }

    private fun send(sock: Socket, topic: String, event: String, payload: JsonObject, ref: String?, joinRef: String?) {
        val text = if (sock.v2) buildJsonArray {
            add(JsonPrimitive(joinRef)); add(JsonPrimitive(ref)); add(JsonPrimitive(topic)); add(JsonPrimitive(event)); add(payload)
        }.toString() else buildJsonObject {
            put("topic", topic); put("event", event); put("payload", payload); put("ref", ref); put("join_ref", joinRef)
        }.toString()
        sock.out.trySend(text)
    }

    private fun reply(sock: Socket, topic: String, ref: String?, joinRef: String?, status: String, response: JsonObject) =
        send(sock, topic, "phx_reply", buildJsonObject { put("status", status); put("response", response) }, ref, joinRef)

    /** The owner id of a JWT, null for the anon key; an invalid or expired JWT throws. */
    private fun userOf(token: String?): String? {
        if (token == null || token.count { it == '.' } != 2) return null
        val claims = jwt.verify(token)
        return if (claims.str("role") == "authenticated") claims.str("sub") else null
    }

    private fun onMessage(sock: Socket, text: String) {
        val el = Json.parseToJsonElement(text)
        val topic: String; val event: String; val payload: JsonObject; val ref: String?; val joinRef: String?
        if (el is JsonArray) {            // 2.0.0: [join_ref, ref, topic, event, payload]
            joinRef = el[0].jsonPrimitive.contentOrNull; ref = el[1].jsonPrimitive.contentOrNull
            topic = el[2].jsonPrimitive.content; event = el[3].jsonPrimitive.content; payload = el[4].jsonObject
        } else {                          // 1.0.0: {topic, event, payload, ref, join_ref}
            val o = el.jsonObject
            topic = o.str("topic")!!; event = o.str("event")!!; payload = o["payload"]?.jsonObject ?: JsonObject(emptyMap())
            ref = o.str("ref"); joinRef = o.str("join_ref") ?: o.str("joinRef")
        }
        // Only these four events are handled; broadcast and presence messages, which Supabase
        // Realtime carries, get no reply.
        when (event) {
            "heartbeat" -> reply(sock, topic, ref, joinRef, "ok", JsonObject(emptyMap()))
            "phx_join" -> join(sock, topic, payload, ref, joinRef)
            "phx_leave" -> {
                sock.channels.remove(topic)
                reply(sock, topic, ref, joinRef, "ok", JsonObject(emptyMap()))
                send(sock, topic, "phx_close", JsonObject(emptyMap()), ref, joinRef)
            }
            "access_token" -> sock.channels[topic]?.let { ch ->
                ch.userId = runCatching { userOf(payload.str("access_token")) }.getOrNull()
            }
        }
    }

    private fun join(sock: Socket, topic: String, payload: JsonObject, ref: String?, joinRef: String?) {
        val userId = try {
            userOf(payload.str("access_token"))
        } catch (e: JwtException) {
            reply(sock, topic, ref, joinRef, "error", buildJsonObject { put("reason", "Invalid token: ${e.message}") })
            return
        }
        // Only postgres_changes is read from the join config; broadcast and presence settings are
        // ignored.
        val requested = (payload["config"] as? JsonObject)?.get("postgres_changes") as? JsonArray ?: JsonArray(emptyList())
        val changes = requested.map { Change(nextId.getAndIncrement(), it.jsonObject) }
        sock.channels[topic] = Joined(joinRef, userId, changes)
        val accepted = JsonArray(changes.map { ch ->
            buildJsonObject {
                put("id", ch.id); put("event", ch.event); put("schema", ch.schema)
                ch.table?.let { put("table", it) }; ch.filter?.let { put("filter", it) }
            }
        })
        reply(sock, topic, ref, joinRef, "ok", buildJsonObject { put("postgres_changes", accepted) })
        send(sock, topic, "system", buildJsonObject {
            put("channel", topic.removePrefix("realtime:")); put("extension", "postgres_changes")
            put("message", "Subscribed to PostgreSQL"); put("status", "ok")
        }, null, joinRef)
    }

    /** One notification from the triggers -> postgres_changes messages for matching joins. */
    private fun dispatch(raw: String) {
        val n = Json.parseToJsonElement(raw).jsonObject
        val owner = n.str("owner_id") ?: return
        val type = n.str("type")!!; val schema = n.str("schema")!!; val table = n.str("table")!!
        val record = n["record"] as? JsonObject
        val oldRecord = n["old_record"] as? JsonObject
        val ts = n.str("commit_timestamp")!!
        val data = buildJsonObject {
            put("schema", schema); put("table", table)
            put("commit_timestamp", runCatching { OffsetDateTime.parse(ts).toInstant().toString() }.getOrDefault(ts))
            put("type", type)
            put("columns", n["columns"] ?: JsonArray(emptyList()))
            put("record", record ?: JsonObject(emptyMap()))
            if (oldRecord != null) put("old_record", oldRecord)
            put("errors", JsonNull)
        }
        val row = record ?: oldRecord ?: JsonObject(emptyMap())
        for (sock in sockets) for ((topic, ch) in sock.channels) {
            // Delivery rests on the trigger's owner_id matching the socket's user, not on
            // row-security policies checked for each subscriber as in Supabase Realtime; an anon
            // socket, whose userId is null, never gets an event.
            if (ch.userId != owner) continue
            val ids = ch.changes.filter { c ->
                (c.schema == "*" || c.schema == schema) && (c.table == null || c.table == "*" || c.table == table) &&
                    (c.event == "*" || c.event == type) && filterMatches(c.filter, row)
            }.map { it.id }
            if (ids.isEmpty()) continue
            send(sock, topic, "postgres_changes", buildJsonObject {
                put("ids", JsonArray(ids.map { JsonPrimitive(it) })); put("data", data)
            }, null, ch.joinRef)
        }
    }

    /** Realtime filters: column=op.value with eq, neq, lt, lte, gt, gte, in. */
    private fun filterMatches(filter: String?, row: JsonObject): Boolean {
        if (filter.isNullOrBlank()) return true
        val column = filter.substringBefore('=')
        val op = filter.substringAfter('=').substringBefore('.')
        val value = filter.substringAfter('=').substringAfter('.')
        val actual = (row[column] as? JsonPrimitive)?.contentOrNull ?: return false
        // Values compare as numbers when both parse and as strings otherwise, not by the column's
        // type as in Supabase Realtime; for example "9" gt "10" is false, but "a9" gt "a10" is
        // true.
        val cmp = { val a = actual.toDoubleOrNull(); val b = value.toDoubleOrNull()
            if (a != null && b != null) a.compareTo(b) else actual.compareTo(value) }
        return when (op) {
            "eq" -> actual == value
            "neq" -> actual != value
            "lt" -> cmp() < 0
            "lte" -> cmp() <= 0
            "gt" -> cmp() > 0
            "gte" -> cmp() >= 0
            "in" -> value.removePrefix("(").removeSuffix(")").split(',').map { it.trim().trim('"') }.contains(actual)
            else -> false
        }
    }
}

private fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
