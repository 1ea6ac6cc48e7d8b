package app.ui.management

import app.data.model.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom

object AnalyticsComponents {

    /** Packs [start] into the high 32 bits and [end] into the low 32 bits. */
    fun packRange(start: Int, end: Int): Long {
        // Both values are expected to be non-negative, and a negative pair is reported together
        // with both numbers.
        if (start < 0 || end < 0) {
            U0.a.a("start and end cannot be negative. [start: $start, end: $end]")
        }
        // The end value is masked to 32 bits so its sign extension cannot spill into the high
        // half. For example, start 1 and end 2 pack to 0x0000000100000002, which is 4294967298.
        return (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
    }

    /** Create a new [URLBuilder] parsed from the given URL. */
    fun newUrlBuilder(urlString: String): URLBuilder =
        URLBuilder().apply {
            // The string is parsed into a fresh builder, so nothing carries over from an earlier
            // URL.
            takeFrom(urlString)
        }

    /** Create a [URLBuilder] from the properties of a [Url]. */
    fun toUrlBuilder(snapshot: Url): URLBuilder =
        URLBuilder().apply {
            // The nullable protocol is copied so that a URL without a scheme still has none in the
            // builder.
            protocolOrNull = snapshot.protocolOrNull
            host = snapshot.host
            // A specifiedPort of 0 means the URL gave no port, so the protocol's default is used
            // instead, for example 443 for https.
            port = snapshot.specifiedPort.takeUnless { it == 0 } ?: snapshot.protocol.defaultPort
            encodedPath = snapshot.encodedPath
            encodedUser = snapshot.encodedUser
            encodedPassword = snapshot.encodedPassword
            encodedParameters = ParametersBuilder(6).apply {
                appendAll(G2.a.I(snapshot.encodedQuery))
            }
            encodedFragment = snapshot.encodedFragment
            trailingQuery = snapshot.trailingQuery
        }
}
