/*
 * Converts values to and from JSON text with a shared Json instance, trying pluggable converters
 * before the plain serializer path. On encode, converters are asked through
 * CharsetDecodingCollector and the first non-null result wins. Without one, the value is
 * serialized to a string. On decode, converters run in order until one gives a result or the body
 * channel is closed. Otherwise the whole channel is read and parsed.
 */
package converter

import content.EncodeResult
import content.EncodedContent
import app.io.body.CauseException
import extensions.JsonConverter
import http.RequestInfo
import http.wrap
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readRemaining
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import textio.readText
import typeinfo.ReadParams
import util.serializerForTypeInfo
import util.serializerForValue
import java.nio.charset.Charset

public class JsonContentConverter(
    json: Json,
) {
    public val json: Json

    public val converters: MutableList<JsonConverter> = mutableListOf()

    init {
        this.json = json

        // One JsonConverter is added per service entry, and the factory itself is not used. With
        // the single entry in ServiceProviders, the list holds exactly one converter.
        ServiceProviders.services.forEach {
            converters += JsonConverter(this.json)
        }
    }

    suspend fun encode(
        request: RequestInfo,
        charset: Charset,
        typeInfo: ReadParams,
        body: Any?,
    ): Any? {
        // First non-null result from the registered converters wins
        val fromConverters = flow<Any?> {
            // The collector emits into this flow builder, so firstOrNull stops collection at the
            // first converter that yields something.
            converters.asFlow().collect(CharsetDecodingCollector(this, request, charset, typeInfo, body))
        }.firstOrNull { it != null } as EncodeResult?
        if (fromConverters != null) {
            return fromConverters
        }

        // Serializer lookup by declared type comes first. If it fails with SerializationException,
        // the serializer is derived from the runtime value of body instead.
        val serializer = try {
            json.serializersModule.serializerForTypeInfo(typeInfo)
        } catch (e: SerializationException) {
            serializerForValue(body, json.serializersModule)
        }

        return EncodedContent(
            text = json.encodeToString(serializer as KSerializer<Any?>, body),
            contentType = request.wrap(charset),
        )
    }

    suspend fun decode(
        charset: Charset,
        typeInfo: ReadParams,
        body: ByteReadChannel,
    ): Any? {
        // The map runs lazily, so converters after the first non-null result are never called. A
        // closed body also stops the search, since later converters would have nothing left to
        // read.
        val decode = converters.asFlow()
            .map { it.decode(charset, typeInfo, body) }
            .firstOrNull { it != null || body.isClosedForRead }

        // With an empty converter list this always falls through to the default path. Otherwise a
        // closed body returns the converters' result even if it is null.
        if (converters.isNotEmpty() &&
            (decode != null || body.isClosedForRead)
        ) {
            return decode
        }

        val serializer = json.serializersModule.serializerForTypeInfo(typeInfo)

        // Reads every remaining byte before decoding, so the whole body is held in memory as one
        // packet.
        val packet = body.readRemaining()
        try {
            return json.decodeFromString(serializer, packet.readText(charset))
        } catch (cause: Throwable) {
            throw CauseException("Illegal input: ${cause.message}", cause)
        }
    }

}
