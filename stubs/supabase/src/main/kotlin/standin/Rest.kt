// Stand-in for Supabase written for this project (not Supabase): the PostgREST subset the app
// uses under /rest/v1 — select (select=, eq/neq/gt/gte/lt/lte/like/ilike/in/is, not., order,
// limit, offset), insert, update, delete, and POST /rpc/<function> with named arguments.
// Identifiers are checked against the catalog; values are always JDBC parameters.
package standin

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Parameters
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.postgresql.util.PSQLException
import java.sql.Connection
import java.sql.SQLException

/** An HTTP error with its JSON body. */
class ApiError(val status: Int, val body: JsonObject) : Exception(body.toString())

fun pgrstError(status: Int, code: String, message: String, details: String? = null, hint: String? = null) =
    ApiError(status, buildJsonObject {
        put("code", code); put("details", details); put("hint", hint); put("message", message)
    })

class Reply(val status: HttpStatusCode, val body: String? = null, val contentRange: String? = null)

/** The caller from the Authorization header: a verified owner JWT, else anon (anon key or none). */
fun callerOf(call: ApplicationCall, jwt: Jwt): Caller {
    val token = call.request.headers["Authorization"]?.let { Regex("(?i)^bearer\\s+").replace(it, "").trim() }
    val apikey = call.request.headers["apikey"] ?: call.request.queryParameters["apikey"]
    if (token.isNullOrEmpty() || token == apikey || token.count { it == '.' } != 2) return Caller("anon", null, null, null)
    val claims = try {
        jwt.verify(token)
    } catch (e: JwtException) {
        throw pgrstError(401, if (e.message == "JWT expired") "PGRST303" else "PGRST301", e.message!!)
    }
    val role = claims["role"]?.jsonPrimitive?.contentOrNull
    // Only the authenticated and anon roles are accepted here. PostgREST accepts any role in the
    // JWT that its database user may switch to, such as service_role.
    if (role != "authenticated" && role != "anon") throw pgrstError(401, "PGRST301", "JWT role not allowed: $role")
    return Caller(role, claims["sub"]?.jsonPrimitive?.contentOrNull, claims.toString(), token)
}

/** PostgreSQL error -> PostgREST's status and {code, details, hint, message}. */
fun pgError(e: SQLException, caller: Caller?): ApiError {
    val sm = (e as? PSQLException)?.serverErrorMessage
    val code = sm?.sqlState ?: e.sqlState ?: "XX000"
    if (code.startsWith("08")) return pgrstError(503, "PGRST000", "Database connection error", e.message)
    val status = when {
        code == "42501" -> if (caller?.role == "authenticated") 403 else 401
        code == "23505" || code == "23503" -> 409
        code == "42883" || code == "42P01" -> 404
        code == "P0001" || code.startsWith("22") || code.startsWith("23") || code.startsWith("42") -> 400
        else -> 500
    }
    return pgrstError(status, code, sm?.message ?: e.message ?: "error", sm?.detail, sm?.hint)
}

/** Runs [block] off the event loop and answers with its Reply or the error JSON. */
suspend fun ApplicationCall.answer(jwt: Jwt, block: (Caller) -> Reply) {
    var caller: Caller? = null
    val reply = try {
        withContext(Dispatchers.IO) { block(callerOf(this@answer, jwt).also { caller = it }) }
    } catch (e: ApiError) {
        Reply(HttpStatusCode.fromValue(e.status), e.body.toString())
    } catch (e: SQLException) {
        val err = pgError(e, caller)
        Reply(HttpStatusCode.fromValue(err.status), err.body.toString())
    } catch (e: SerializationException) {
        Reply(HttpStatusCode.BadRequest, pgrstError(400, "PGRST102", "Empty or invalid json").body.toString())
    }
    reply.contentRange?.let { response.header("Content-Range", it) }
    if (reply.body == null) respond(reply.status) else respondText(reply.body, ContentType.Application.Json, reply.status)
}

fun Route.restRoutes(db: Db, jwt: Jwt) = route("/rest/v1") {
    // This stub reaches functions only by POST. PostgREST also serves GET /rpc/<function>, with
    // the arguments in the query string.
    post("/rpc/{fn}") {
        val text = call.receiveText()
        call.answer(jwt) { caller -> db.tx(caller) { c -> Rest(c, call).rpc(call.parameters["fn"]!!, text) } }
    }
    get("/{table}") {
        call.answer(jwt) { caller -> db.tx(caller) { c -> Rest(c, call).select(call.parameters["table"]!!) } }
    }
    post("/{table}") {
        val text = call.receiveText()
        call.answer(jwt) { caller -> db.tx(caller) { c -> Rest(c, call).insert(call.parameters["table"]!!, text) } }
    }
    patch("/{table}") {
        val text = call.receiveText()
        call.answer(jwt) { caller -> db.tx(caller) { c -> Rest(c, call).update(call.parameters["table"]!!, text) } }
    }
    delete("/{table}") {
        call.answer(jwt) { caller -> db.tx(caller) { c -> Rest(c, call).delete(call.parameters["table"]!!) } }
    }
}

/**
 * Here on_conflict and columns are only kept out of the filters and are otherwise ignored, so no
 * upsert or column restriction takes place. PostgREST uses them for both.
 */
private val RESERVED = setOf("select", "order", "limit", "offset", "columns", "on_conflict", "apikey")
private val COMPARE = mapOf("eq" to "=", "neq" to "<>", "gt" to ">", "gte" to ">=", "lt" to "<", "lte" to "<=")

fun quoteIdent(name: String) = "\"" + name.replace("\"", "\"\"") + "\""

/** JSON value -> text parameter (null stays null; arrays/objects as JSON text). */
fun JsonElement.asParam(): String? = when (this) {
    is JsonNull -> null
    is JsonPrimitive -> content
    else -> toString()
}

private class Rest(private val c: Connection, private val call: ApplicationCall) {
    private val params: Parameters = call.request.queryParameters
    private val prefer = call.request.headers.getAll("Prefer").orEmpty()
        .flatMap { it.split(',') }.map { it.trim() }.toSet()
    private val wantsObject = call.request.headers["Accept"]?.contains("vnd.pgrst.object") == true

    private class Table(val name: String, val columns: List<String>, val selectable: List<String>) {
        val sql = "public." + quoteIdent(name)
        fun col(name: String): String {
            if (name !in columns) throw pgrstError(400, "42703", "column ${this.name}.$name does not exist")
            return quoteIdent(name)
        }
    }

    /**
     * Only the public schema is ever searched, and Accept-Profile and Content-Profile headers are
     * ignored. PostgREST picks the schema from those headers.
     */
    private fun table(name: String): Table {
        val cols = c.query(
            "select a.attname, has_column_privilege(c.oid, a.attnum, 'SELECT') from pg_attribute a " +
                "join pg_class c on c.oid = a.attrelid join pg_namespace n on n.oid = c.relnamespace " +
                "where n.nspname = 'public' and c.relname = ? and c.relkind in ('r', 'v', 'm', 'p', 'f') " +
                "and a.attnum > 0 and not a.attisdropped order by a.attnum",
            listOf(name),
        ) { it.getString(1) to it.getBoolean(2) }
        if (cols.isEmpty()) throw pgrstError(404, "PGRST205", "Could not find the table 'public.$name' in the schema cache")
        return Table(name, cols.map { it.first }, cols.filter { it.second }.map { it.first })
    }

    /** select=a,b or * (the columns the caller may read). Embedded resources are not supported. */
    private fun selectList(t: Table): String {
        val items = (params["select"] ?: "*").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        val cols = items.flatMap { item ->
            when {
                item == "*" -> t.selectable.map(::quoteIdent)
                '(' in item -> throw pgrstError(400, "PGRST100", "embedded resources are not supported here: $item")
                else -> listOf(t.col(item))
            }
        }
        return cols.joinToString(", ").ifEmpty { "*" }   // nothing readable: let PostgreSQL refuse
    }

    private fun where(t: Table, args: MutableList<String?>): String {
        val conds = mutableListOf<String>()
        for ((key, values) in params.entries()) {
            if (key in RESERVED) continue
            // This stub rejects logical or/and filters and filters on embedded resources with 400.
            // PostgREST supports both.
            if (key == "or" || key == "and" || '.' in key) throw pgrstError(400, "PGRST100", "unsupported filter: $key")
            val col = t.col(key)
            values.forEach { conds += condition(col, it, args) }
        }
        return if (conds.isEmpty()) "" else " where " + conds.joinToString(" and ")
    }

    private fun condition(col: String, raw: String, args: MutableList<String?>): String {
        val negated = raw.startsWith("not.")
        val expr = raw.removePrefix("not.")
        val op = expr.substringBefore('.', "")
        val value = expr.substringAfter('.', "")
        val cond = when (op) {
            in COMPARE -> { args += value; "$col ${COMPARE[op]} ?" }
            "like", "ilike" -> { args += value.replace('*', '%'); "$col::text ${op.uppercase()} ?" }
            "in" -> parseList(value).let { list ->
                if (list.isEmpty()) "false" else { args += list; "$col in (${list.joinToString(", ") { "?" }})" }
            }
            "is" -> when (value.lowercase()) {
                "null", "true", "false", "unknown" -> "$col is ${value.lowercase()}"
                else -> throw pgrstError(400, "PGRST100", "failed to parse filter ($raw)")
            }
            else -> throw pgrstError(400, "PGRST100", "failed to parse filter ($raw)")
        }
        return if (negated) "not ($cond)" else cond
    }

    /** (a,b,"c,d") -> [a, b, c,d] */
    private fun parseList(raw: String): List<String> {
        val inner = raw.trim().removePrefix("(").removeSuffix(")")
        if (inner.isEmpty()) return emptyList()
        val out = mutableListOf<String>(); val cur = StringBuilder(); var quoted = false; var i = 0
        while (i < inner.length) {
            val ch = inner[i]
            when {
                ch == '\\' && i + 1 < inner.length -> { cur.append(inner[i + 1]); i++ }
                ch == '"' -> quoted = !quoted
                ch == ',' && !quoted -> { out += cur.toString(); cur.clear() }
                else -> cur.append(ch)
            }
            i++
        }
        out += cur.toString()
        return out
    }

    private fun orderLimit(t: Table): String {
        val sb = StringBuilder()
        params["order"]?.let { order ->
            sb.append(" order by ").append(order.split(',').joinToString(", ") { term ->
                val parts = term.trim().split('.')
                val opts = parts.drop(1).map {
                    when (it) {
                        "asc", "desc" -> it
                        "nullsfirst" -> "nulls first"
                        "nullslast" -> "nulls last"
                        else -> throw pgrstError(400, "PGRST100", "failed to parse order ($order)")
                    }
                }
                (listOf(t.col(parts[0])) + opts).joinToString(" ")
            })
        }
        params["limit"]?.let { sb.append(" limit ").append(it.toIntOrNull() ?: throw pgrstError(400, "PGRST100", "bad limit")) }
        params["offset"]?.let { sb.append(" offset ").append(it.toIntOrNull() ?: throw pgrstError(400, "PGRST100", "bad offset")) }
        return sb.toString()
    }

    /** Rows as a JSON array, or one object when the client asked for vnd.pgrst.object. */
    private fun rowsReply(status: HttpStatusCode, json: String, count: Int): Reply {
        // Here the range always starts at 0 and the total is always *, even with an offset or a
        // Prefer count=exact header. In those cases PostgREST reports the offset and the exact
        // total.
        val range = if (count == 0) "*/*" else "0-${count - 1}/*"
        if (!wantsObject) return Reply(status, json, range)
        val rows = Json.parseToJsonElement(json).jsonArray
        if (rows.size != 1) throw pgrstError(406, "PGRST116", "JSON object requested, multiple (or no) rows returned",
            "The result contains ${rows.size} rows")
        return Reply(status, rows[0].toString(), range)
    }

    private fun aggregate(sql: String, args: List<String?>): Pair<String, Int> =
        c.query("select coalesce(json_agg(r), '[]')::text, count(*)::int from ($sql) r", args) {
            it.getString(1) to it.getInt(2)
        }.first()

    fun select(name: String): Reply {
        val t = table(name)
        val args = mutableListOf<String?>()
        val sql = "select ${selectList(t)} from ${t.sql}${where(t, args)}${orderLimit(t)}"
        val (json, count) = aggregate(sql, args)
        return rowsReply(HttpStatusCode.OK, json, count)
    }

    private fun bodyObjects(text: String): List<JsonObject> = when (val body = Json.parseToJsonElement(text.ifBlank { "{}" })) {
        is JsonObject -> listOf(body)
        is JsonArray -> body.map { it as? JsonObject ?: throw pgrstError(400, "PGRST102", "All object keys must match") }
        else -> throw pgrstError(400, "PGRST102", "Empty or invalid json")
    }

    private val wantsRows get() = "return=representation" in prefer

    fun insert(name: String, text: String): Reply {
        val t = table(name)
        val rows = bodyObjects(text)
        val returning = if (wantsRows) selectList(t) else null
        val out = mutableListOf<String>()
        for (row in rows) {
            // Each object runs as its own insert with its own keys, so this stub accepts a bulk
            // body whose objects have differing keys. PostgREST rejects such a body.
            val cols = row.keys.map(t::col)
            val insert = if (cols.isEmpty()) "insert into ${t.sql} default values"
            else "insert into ${t.sql} (${cols.joinToString(", ")}) values (${cols.joinToString(", ") { "?" }})"
            val args = row.values.map { it.asParam() }
            if (returning == null) c.query(insert, args) { }
            else out += c.query("with r as ($insert returning $returning) select row_to_json(r)::text from r", args) { it.getString(1) }
        }
        if (returning == null) return Reply(HttpStatusCode.Created)
        return rowsReply(HttpStatusCode.Created, out.joinToString(",", "[", "]"), out.size)
    }

    fun update(name: String, text: String): Reply {
        val t = table(name)
        val set = bodyObjects(text).singleOrNull() ?: throw pgrstError(400, "PGRST102", "update body must be one object")
        if (set.isEmpty()) return if (wantsRows) Reply(HttpStatusCode.OK, "[]") else Reply(HttpStatusCode.NoContent)
        val args = set.values.map { it.asParam() }.toMutableList()
        val sql = "update ${t.sql} set ${set.keys.joinToString(", ") { "${t.col(it)} = ?" }}${where(t, args)}"
        return modify(t, sql, args)
    }

    fun delete(name: String): Reply {
        val t = table(name)
        val args = mutableListOf<String?>()
        return modify(t, "delete from ${t.sql}${where(t, args)}", args)
    }

    private fun modify(t: Table, sql: String, args: List<String?>): Reply {
        if (!wantsRows) { c.query(sql, args) { }; return Reply(HttpStatusCode.NoContent) }
        val (json, count) = c.query("with r as ($sql returning ${selectList(t)}) select coalesce(json_agg(r), '[]')::text, count(*)::int from r", args) {
            it.getString(1) to it.getInt(2)
        }.first()
        return rowsReply(HttpStatusCode.OK, json, count)
    }

    private class Fn(val inputs: List<String>, val required: List<String>, val returnsSet: Boolean, val void: Boolean)

    fun rpc(name: String, text: String): Reply {
        val body = Json.parseToJsonElement(text.ifBlank { "{}" }) as? JsonObject
            ?: throw pgrstError(400, "PGRST102", "rpc body must be a JSON object")
        val candidates = c.query(
            "select coalesce(p.proargnames, '{}'), coalesce(p.proargmodes::text[], '{}'), p.pronargs, " +
                "p.pronargdefaults, p.proretset, p.prorettype = 'void'::regtype from pg_proc p " +
                "join pg_namespace n on n.oid = p.pronamespace where n.nspname = 'public' and p.proname = ?",
            listOf(name),
        ) { rs ->
            @Suppress("UNCHECKED_CAST")
            val names = (rs.getArray(1).array as Array<String?>).toList()
            @Suppress("UNCHECKED_CAST")
            val modes = (rs.getArray(2).array as Array<String?>).toList()
            val inputs = if (modes.isEmpty()) names.take(rs.getInt(3))
            else names.filterIndexed { i, _ -> modes.getOrNull(i) in setOf("i", "b", "v") }
            Fn(inputs.filterNotNull(), inputs.filterNotNull().take(rs.getInt(3) - rs.getInt(4)), rs.getBoolean(5), rs.getBoolean(6))
        }
        val fn = candidates.firstOrNull { f -> f.inputs.containsAll(body.keys) && body.keys.containsAll(f.required) }
            ?: throw pgrstError(404, "PGRST202",
                "Could not find the function public.$name(${body.keys.sorted().joinToString(", ")}) in the schema cache")
        val callSql = "public.${quoteIdent(name)}(${body.keys.joinToString(", ") { "${quoteIdent(it)} => ?" }})"
        val args = body.values.map { it.asParam() }
        return when {
            fn.returnsSet -> {
                val (json, count) = aggregate("select * from $callSql", args)
                rowsReply(HttpStatusCode.OK, json, count)
            }
            fn.void -> { c.query("select $callSql", args) { }; Reply(HttpStatusCode.NoContent) }
            else -> Reply(HttpStatusCode.OK, c.queryString("select to_json($callSql)::text", args) ?: "null")
        }
    }
}
