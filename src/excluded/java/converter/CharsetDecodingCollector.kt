/*
 * Turns each registered converter into either a streaming decoded body or null and hands that
 * result downstream. JsonContentConverter.encode runs it over its converter list and keeps the
 * first non-null result. A streamed result is built only for UTF-8 bodies whose type is Flow.
 * Every other case emits null, so the caller moves on.
 */
package converter

import content.DecodedContent
import extensions.JsonConverter
import http.RequestInfo
import http.wrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import reflect.elementTypeInfo
import typeinfo.ReadParams
import util.serializerForTypeInfo
import java.nio.charset.Charset

class CharsetDecodingCollector(
    private val downstream: FlowCollector<Any?>,
    private val request: RequestInfo,
    private val charset: Charset,
    private val typeInfo: ReadParams,
    private val body: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException if the flow carries anything other than a
        // JsonConverter.
        val converter = value as JsonConverter
        // Only UTF-8 Flow bodies are streamed element by element
        val decoded = if (charset == Charsets.UTF_8 && typeInfo.type == Flow::class) {
            // The serializer is looked up for the Flow's element type rather than the Flow itself,
            // so each item is handled on its own.
            val t = elementTypeInfo(typeInfo)
            val deserializationStrategy = converter.json.serializersModule.serializerForTypeInfo(t)
            DecodedContent(
                { converter.writeFlow(this, body, deserializationStrategy, charset) },
                request.wrap(charset),
            )
        } else {
            null
        }
        downstream.emit(decoded)
    }
}
