/*
 * Converts RegisterFcmTokenParams to and from a structure with three required string elements:
 * p_fcm_token, p_salon_id and p_platform. serialize writes them in descriptor order. deserialize
 * accepts either sequential input or indexed input in any order, tracking what it saw in a
 * three-bit mask. A missing element or unknown index makes decoding throw.
 */
package app.salon.data

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object RegisterFcmTokenParamsSerializer : GeneratedSerializer<RegisterFcmTokenParams> {
    /**
     * Element indices 0 to 2 line up with p0 to p2 and with the write order in serialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenith.app.data.repositories.SessionManager.RegisterFcmTokenParams", this, 3).apply {
            addElement("p_fcm_token", isOptional = false)
            addElement("p_salon_id", isOptional = false)
            addElement("p_platform", isOptional = false)
        }
    /**
     * Three String serializers, one per element and in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): RegisterFcmTokenParams {
        val dec = decoder.beginStructure(descriptor)
        var p0: String? = null
        var p1: String? = null
        var p2: String? = null
        // Bit 0, 1 or 2 is set when index 0, 1 or 2 is decoded, so 7 means all three arrived.
        var seen = 0
        // A sequential decoder supplies all elements in order, so they are read without asking for
        // indices.
        if (dec.decodeSequentially()) {
            p0 = dec.decodeStringElement(descriptor, 0)
            p1 = dec.decodeStringElement(descriptor, 1)
            p2 = dec.decodeStringElement(descriptor, 2)
            seen = 7
        } else {
            while (true) {
                // Any order is accepted. If p_salon_id is never sent, seen ends at 1 or 4 = 5, and
                // 5 and 7 is not 7, so the missing-field check throws.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { p0 = dec.decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { p1 = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { p2 = dec.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // All three elements are required.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // Safe to assert non-null only because the mask check has already required all three bits.
        return RegisterFcmTokenParams(p0!!, p1!!, p2!!)
    }

    /**
     * Encodes fcmToken, salonId and platform under indices 0, 1 and 2, then closes the structure.
     */
    override fun serialize(encoder: Encoder, value: RegisterFcmTokenParams) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.fcmToken)
        enc.encodeStringElement(descriptor, 1, value.salonId)
        enc.encodeStringElement(descriptor, 2, value.platform)
        enc.endStructure(descriptor)
    }
}
