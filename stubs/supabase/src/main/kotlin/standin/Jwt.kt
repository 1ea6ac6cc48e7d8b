// Stand-in for Supabase written for this project (not Supabase): HS256 access tokens.
package standin

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class JwtException(message: String) : Exception(message)

class Jwt(private val cfg: Config) {
    private val enc = Base64.getUrlEncoder().withoutPadding()
    private val dec = Base64.getUrlDecoder()
    private val header = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())

    private fun hmac(data: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(cfg.jwtSecret.toByteArray(), "HmacSHA256")) }
            .doFinal(data.toByteArray())

    fun sign(claims: JsonObject): String {
        val body = "$header.${enc.encodeToString(claims.toString().toByteArray())}"
        return "$body.${enc.encodeToString(hmac(body))}"
    }

    /** Verified, unexpired claims, or JwtException("JWT invalid" / "JWT expired"). */
    fun verify(token: String): JsonObject {
        val parts = token.split('.')
        if (parts.size != 3) throw JwtException("JWT invalid")
        val sig = runCatching { dec.decode(parts[2]) }.getOrNull() ?: throw JwtException("JWT invalid")
        if (!MessageDigest.isEqual(sig, hmac("${parts[0]}.${parts[1]}"))) throw JwtException("JWT invalid")
        val claims = runCatching { Json.parseToJsonElement(String(dec.decode(parts[1]))).jsonObject }.getOrNull()
            ?: throw JwtException("JWT invalid")
        val exp = claims["exp"]?.jsonPrimitive?.longOrNull ?: throw JwtException("JWT invalid")
        if (exp <= System.currentTimeMillis() / 1000) throw JwtException("JWT expired")
        return claims
    }

    /** An owner's access token, as GoTrue issues it. */
    fun accessToken(user: JsonObject, sessionId: String, now: Long): String = sign(buildJsonObject {
        put("aud", "authenticated")
        put("exp", now + cfg.jwtExpSeconds)
        put("iat", now)
        put("iss", cfg.issuer)
        put("sub", user["id"]!!.jsonPrimitive.content)
        put("email", user["email"]!!.jsonPrimitive.content)
        // The phone claim is always empty here, whatever the user row holds, unlike GoTrue, which
        // puts the user's phone.
        put("phone", "")
        put("app_metadata", user["app_metadata"]!!)
        put("user_metadata", user["user_metadata"]!!)
        put("role", "authenticated")
        put("aal", "aal1")
        // Here amr always says password and carries the issuing time, so after a refresh it shows
        // the refresh time, not the original sign-in time that GoTrue keeps.
        put("amr", Json.parseToJsonElement("""[{"method":"password","timestamp":$now}]"""))
        put("session_id", sessionId)
        put("is_anonymous", false)
    })
}
