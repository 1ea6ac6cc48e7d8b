// Stand-in for Supabase written for this project (not Supabase): PostgreSQL access.
// A tiny connection pool and one transaction per request, run as role anon or authenticated
// with the caller's JWT claims set (so auth.uid() and the row-security policies work).
package standin

import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.Types
import java.util.Properties
import java.util.concurrent.LinkedBlockingDeque

/** Who is calling: the role to run as and the JWT claims (null for anon). */
data class Caller(val role: String, val sub: String?, val claimsJson: String?, val token: String?)

class Db(private val cfg: Config) {
    private val idle = LinkedBlockingDeque<Connection>()

    fun connect(): Connection {
        val props = Properties().apply {
            setProperty("user", cfg.dbUser)
            setProperty("password", cfg.dbPassword)
            setProperty("stringtype", "unspecified")   // string parameters take the column's type
            setProperty("prepareThreshold", "0")       // no server-side plans survive a schema reset
            setProperty("options", "-c TimeZone=UTC")
        }
        return DriverManager.getConnection(cfg.dbUrl, props)
    }

    private fun <T> withConnection(block: (Connection) -> T): T {
        var c = idle.pollFirst()
        if (c == null || !c.isValid(2)) { runCatching { c?.close() }; c = connect() }
        var reusable = false
        try {
            return block(c).also { reusable = true }
        } catch (e: Exception) {
            reusable = runCatching { if (!c.autoCommit) c.rollback() }.isSuccess
            throw e
        } finally {
            if (reusable && idle.size < 8) idle.addFirst(c) else runCatching { c.close() }
        }
    }

    /** Runs [block] in one transaction as the caller (null = the server's own database user). */
    fun <T> tx(caller: Caller?, block: (Connection) -> T): T = withConnection { c ->
        c.autoCommit = false
        if (caller != null) {
            c.query(
                "select set_config('role', ?, true), set_config('request.jwt.claims', ?, true), " +
                    "set_config('request.jwt.claim.sub', ?, true), set_config('request.jwt.claim.role', ?, true)",
                listOf(caller.role, caller.claimsJson ?: "", caller.sub ?: "", caller.role),
            ) { }
        }
        block(c).also { c.commit() }
    }

    fun runScripts(scripts: List<String>) {
        connect().use { c -> c.createStatement().use { st -> scripts.forEach { st.execute(it) } } }
    }
}

/** Binds each value as an untyped (unknown) parameter so PostgreSQL infers its type. */
fun PreparedStatement.bindAll(params: List<String?>) {
    params.forEachIndexed { i, v -> if (v == null) setNull(i + 1, Types.OTHER) else setString(i + 1, v) }
}

/** Runs a query and maps each row. */
fun <T> Connection.query(sql: String, params: List<String?> = emptyList(), row: (java.sql.ResultSet) -> T): List<T> =
    prepareStatement(sql).use { st ->
        st.bindAll(params)
        val out = ArrayList<T>()
        if (st.execute()) st.resultSet.use { rs -> while (rs.next()) out.add(row(rs)) }
        out
    }

fun Connection.queryString(sql: String, params: List<String?> = emptyList()): String? =
    query(sql, params) { it.getString(1) }.firstOrNull()
