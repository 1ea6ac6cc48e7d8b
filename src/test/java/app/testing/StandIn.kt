package app.testing

import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The Supabase stand-in of stubs/supabase as the tests use it: its database is reloaded from
 * schema.sql and seed.sql before each test (the stand-in is started first when it does not answer),
 * and SQL can be written straight to it.
 */
object StandIn {
    private val root = generateSequence(File("").absoluteFile) { it.parentFile }
        .first { File(it, "stubs/supabase/run.sh").exists() }

    private val script = File(root, "stubs/supabase/run.sh").path

    fun reset() {
        val answers = ProcessBuilder("bash", script, "status").redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor() == 0
        run("bash", script, if (answers) "reset" else "start")
    }

    /** The stand-in's database: DB_NAME, as stubs/supabase/run.sh reads it. */
    private val database = System.getenv("DB_NAME") ?: "agenda"

    /** Runs one statement as the database owner, bypassing the app and the server; returns its rows. */
    fun sql(statement: String): String = run(
        "psql", "-q", "-X", "-A", "-t", "-v", "ON_ERROR_STOP=1", "-h", "127.0.0.1", "-U", "agenda", "-d", database,
        "-c", statement,
    )

    private fun run(vararg command: String): String {
        val process = ProcessBuilder(*command).redirectErrorStream(true)
            .also { it.environment()["PGPASSWORD"] = "agenda" }.start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor(60, TimeUnit.SECONDS) && process.exitValue() == 0) { output }
        return output.trim()
    }
}
