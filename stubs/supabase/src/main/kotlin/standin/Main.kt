// Stand-in for Supabase written for this project (not Supabase): entry point and settings.
// One small Ktor server answers the three Supabase APIs the app uses: /auth/v1 (GoTrue subset),
// /rest/v1 (PostgREST subset) and /realtime/v1/websocket (Phoenix/Realtime subset).
package standin

import io.ktor.http.ContentType
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.embeddedServer
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import java.io.File

data class Config(
    val host: String = env("SUPABASE_HOST", "127.0.0.1"),
    val port: Int = env("SUPABASE_PORT", "54321").toInt(),
    val dbUrl: String = env("DB_URL", "jdbc:postgresql://127.0.0.1:5432/agenda"),
    val dbUser: String = env("DB_USER", "agenda"),
    val dbPassword: String = env("DB_PASSWORD", "agenda"),
    val jwtSecret: String = env("JWT_SECRET", "agenda-local-jwt-secret-at-least-32-characters"),
    val jwtExpSeconds: Long = env("JWT_EXP", "3600").toLong(),
) {
    val issuer get() = "http://$host:$port/auth/v1"
}

private fun env(name: String, default: String) = System.getenv(name)?.takeIf { it.isNotBlank() } ?: default

fun main(args: Array<String>) {
    val cfg = Config()
    val db = Db(cfg)
    if (args.firstOrNull() == "reset") {
        // java -jar supabase-standin.jar reset [schema.sql seed.sql]: reload the database over JDBC.
        val files = args.drop(1).ifEmpty { listOf("schema.sql", "seed.sql") }
        db.runScripts(files.map { File(it).readText() })
        println("database reset from ${files.joinToString(", ")}")
        return
    }
    val jwt = Jwt(cfg)
    val realtime = Realtime(db, jwt).also { it.start() }
    embeddedServer(CIO, host = cfg.host, port = cfg.port) {
        install(WebSockets) { maxFrameSize = 1L shl 20 }
        routing {
            get("/health") { call.respondText("{\"status\":\"ok\"}", ContentType.Application.Json) }
            authRoutes(cfg, db, jwt)
            restRoutes(db, jwt)
            realtimeRoutes(realtime)
        }
    }.start(wait = true)
}
