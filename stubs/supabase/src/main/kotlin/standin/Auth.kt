// Stand-in for Supabase written for this project (not Supabase): the GoTrue subset the app uses
// under /auth/v1 — POST /token (grant_type=password | refresh_token), GET /user, POST /logout.
// Owners are rows of auth.users (bcrypt passwords); refresh tokens rotate in auth.refresh_tokens.
package standin

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.security.SecureRandom
import java.sql.Connection
import java.sql.SQLException

/** GoTrue's error body: {code, error_code, msg} plus the older {error, error_description}. */
private class AuthError(val status: Int, val code: String, val msg: String, val legacy: String = code) : Exception(msg) {
    fun json() = buildJsonObject {
        put("code", status); put("error_code", code); put("msg", msg)
        put("error", legacy); put("error_description", msg)
    }
}

private val random = SecureRandom()
private fun newRefreshToken() = ByteArray(18).also(random::nextBytes).joinToString("") { "%02x".format(it) }

/**
 * Only token, user and logout have routes here; GoTrue's sign-up, recovery and user-update
 * endpoints have none, so the app cannot use them against this stub.
 */
fun Route.authRoutes(cfg: Config, db: Db, jwt: Jwt) = route("/auth/v1") {
    post("/token") {
        val text = call.receiveText()
        call.authAnswer {
            val body = runCatching { Json.parseToJsonElement(text.ifBlank { "{}" }).jsonObject }.getOrNull()
                ?: throw AuthError(400, "bad_json", "Could not parse request body as JSON")
            fun field(k: String) = body[k]?.jsonPrimitive?.contentOrNull
            when (call.request.queryParameters["grant_type"]) {
                "password" -> {
                    val email = field("email")?.trim()?.lowercase()
                    val password = field("password")
                    if (email.isNullOrEmpty() || password.isNullOrEmpty())
                        // Only email is read; GoTrue also signs in with phone and password, which
                        // this stub turns away with this error.
                        throw AuthError(400, "validation_failed", "missing email or phone", "invalid_request")
                    db.tx(null) { c ->
                        val userId = c.queryString(
                            "select id::text from auth.users where email = ? and encrypted_password = extensions.crypt(?, encrypted_password)",
                            listOf(email, password),
                        ) ?: throw AuthError(400, "invalid_credentials", "Invalid login credentials", "invalid_grant")
                        c.query("update auth.users set last_sign_in_at = now(), updated_at = now() where id = ?::uuid", listOf(userId)) { }
                        val sessionId = c.queryString("insert into auth.sessions (user_id) values (?::uuid) returning id::text", listOf(userId))!!
                        issueSession(c, jwt, cfg, userId, sessionId, parent = null)
                    }
                }
                "refresh_token" -> {
                    val token = field("refresh_token")
                    if (token.isNullOrEmpty()) throw AuthError(400, "validation_failed", "refresh_token required", "invalid_request")
                    db.tx(null) { c ->
                        val row = c.query(
                            "select user_id::text, session_id::text, revoked from auth.refresh_tokens where token = ? for update",
                            listOf(token),
                        ) { Triple(it.getString(1), it.getString(2), it.getBoolean(3)) }.firstOrNull()
                            ?: throw AuthError(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found", "invalid_grant")
                        // A used refresh token is refused at once here, while GoTrue accepts the
                        // parent of the newest token again within a short reuse interval.
                        if (row.third) throw AuthError(400, "refresh_token_already_used", "Invalid Refresh Token: Already Used", "invalid_grant")
                        c.query("update auth.refresh_tokens set revoked = true, updated_at = now() where token = ?", listOf(token)) { }
                        issueSession(c, jwt, cfg, row.first, row.second, parent = token)
                    }
                }
                else -> throw AuthError(400, "validation_failed", "unsupported grant_type", "unsupported_grant_type")
            }
        }
    }
    get("/user") {
        call.authAnswer {
            val claims = call.ownerClaims(jwt)
            db.tx(null) { c -> currentUser(c, claims) }
        }
    }
    post("/logout") {
        call.authAnswer {
            val claims = call.ownerClaims(jwt)
            val sub = claims["sub"]!!.jsonPrimitive.content
            val sid = claims["session_id"]?.jsonPrimitive?.contentOrNull ?: ""
            val sql = when (call.request.queryParameters["scope"] ?: "global") {
                "local" -> "delete from auth.sessions where user_id = ?::uuid and id::text = ?"
                "others" -> "delete from auth.sessions where user_id = ?::uuid and id::text <> ?"
                else -> "delete from auth.sessions where user_id = ?::uuid and ?::text is not null"
            }
            db.tx(null) { c -> c.query(sql, listOf(sub, sid)) { } }
            null
        }
    }
}

/** Stores a new refresh token for the session and returns GoTrue's session JSON. */
private fun issueSession(c: Connection, jwt: Jwt, cfg: Config, userId: String, sessionId: String, parent: String?): JsonObject {
    val refresh = newRefreshToken()
    c.query(
        "insert into auth.refresh_tokens (token, user_id, session_id, parent) values (?, ?::uuid, ?::uuid, ?)",
        listOf(refresh, userId, sessionId, parent),
    ) { }
    val user = Json.parseToJsonElement(c.queryString("select auth.user_json(?::uuid)::text", listOf(userId))!!).jsonObject
    val now = System.currentTimeMillis() / 1000
    return buildJsonObject {
        put("access_token", jwt.accessToken(user, sessionId, now))
        put("token_type", "bearer")
        put("expires_in", cfg.jwtExpSeconds)
        put("expires_at", now + cfg.jwtExpSeconds)
        put("refresh_token", refresh)
        put("user", user)
    }
}

private fun currentUser(c: Connection, claims: JsonObject): JsonObject {
    val sub = claims["sub"]!!.jsonPrimitive.content
    val user = c.queryString("select auth.user_json(?::uuid)::text", listOf(sub))
        ?: throw AuthError(403, "user_not_found", "User from sub claim in JWT does not exist")
    val sid = claims["session_id"]?.jsonPrimitive?.contentOrNull
    if (sid != null && c.queryString("select id::text from auth.sessions where id::text = ?", listOf(sid)) == null)
        throw AuthError(403, "session_not_found", "Session from session_id claim in JWT does not exist")
    return Json.parseToJsonElement(user).jsonObject
}

/** The verified claims of the owner's access token in the Authorization header. */
private fun ApplicationCall.ownerClaims(jwt: Jwt): JsonObject {
    val token = request.headers["Authorization"]?.let { Regex("(?i)^bearer\\s+").replace(it, "").trim() }
    if (token.isNullOrEmpty()) throw AuthError(401, "no_authorization", "This endpoint requires a Bearer token")
    val claims = try {
        jwt.verify(token)
    } catch (e: JwtException) {
        throw AuthError(401, "bad_jwt", "invalid JWT: unable to parse or verify signature, ${e.message}")
    }
    if (claims["sub"]?.jsonPrimitive?.contentOrNull.isNullOrEmpty()) throw AuthError(401, "bad_jwt", "invalid JWT: no sub claim")
    return claims
}

/** Answers with the JSON [block] returns (204 for null) or GoTrue's error JSON. */
private suspend fun ApplicationCall.authAnswer(block: () -> JsonObject?) {
    val (status, body) = try {
        withContext(Dispatchers.IO) { block() }.let { if (it == null) HttpStatusCode.NoContent to null else HttpStatusCode.OK to it }
    } catch (e: AuthError) {
        HttpStatusCode.fromValue(e.status) to e.json()
    } catch (e: SQLException) {
        HttpStatusCode.InternalServerError to AuthError(500, "unexpected_failure", e.message ?: "database error").json()
    }
    if (body == null) respond(status) else respondText(body.toString(), ContentType.Application.Json, status)
}
