/*
 * Converts ChangePinParams to and from a structure with four string elements: p_admin_id,
 * p_admin_pin, p_employee_id and p_new_pin. The descriptor fixes each element's name and index.
 * serialize writes the elements in index order. deserialize reads them either as one fixed
 * sequence or by index in any order, recording each one in a bit mask. Decoding throws if any
 * element is absent or an unknown index appears.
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
internal object ChangePinParamsSerializer : GeneratedSerializer<ChangePinParams> {
    /**
     * Indices 0 to 3 here must match p0 to p3 in deserialize and the write order in serialize, so
     * reordering or renaming one place alone breaks round trips.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.zenith.app.data.repositories.SalonRepositoryImpl.ChangePinParams", this, 4).apply {
            addElement("p_admin_id", isOptional = false)
            addElement("p_admin_pin", isOptional = false)
            addElement("p_employee_id", isOptional = false)
            addElement("p_new_pin", isOptional = false)
        }
    /**
     * One String serializer per element, in the same order as the descriptor's elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): ChangePinParams {
        val dec = decoder.beginStructure(descriptor)
        var p0: String? = null
        var p1: String? = null
        var p2: String? = null
        var p3: String? = null
        // Bit mask of decoded elements, with bit 0 for index 0 up to bit 3 for index 3, so 15
        // means all four were read.
        var seen = 0
        // In sequential mode the decoder yields every element in descriptor order without indices,
        // so all four are read directly and the mask is set to 15.
        if (dec.decodeSequentially()) {
            p0 = dec.decodeStringElement(descriptor, 0)
            p1 = dec.decodeStringElement(descriptor, 1)
            p2 = dec.decodeStringElement(descriptor, 2)
            p3 = dec.decodeStringElement(descriptor, 3)
            seen = 15
        } else {
            while (true) {
                // Elements may arrive in any order, and a repeated index overwrites the earlier
                // value. For example, if only p_admin_id and p_new_pin arrive, seen is 1 or 8 = 9,
                // and 9 and 15 is not 15, so the missing-field exception is thrown.
                when (val i = dec.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { p0 = dec.decodeStringElement(descriptor, 0); seen = seen or 1 }
                    1 -> { p1 = dec.decodeStringElement(descriptor, 1); seen = seen or 2 }
                    2 -> { p2 = dec.decodeStringElement(descriptor, 2); seen = seen or 4 }
                    3 -> { p3 = dec.decodeStringElement(descriptor, 3); seen = seen or 8 }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(descriptor)
        // All four elements are required.
        if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
        // The non-null assertions cannot fail here, because the mask check has confirmed that
        // every variable was assigned.
        return ChangePinParams(p0!!, p1!!, p2!!, p3!!)
    }

    /**
     * Writes the four properties under indices 0 to 3, and then ends the structure so the encoder
     * can close it.
     */
    override fun serialize(encoder: Encoder, value: ChangePinParams) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.adminId)
        enc.encodeStringElement(descriptor, 1, value.adminPin)
        enc.encodeStringElement(descriptor, 2, value.employeeId)
        enc.encodeStringElement(descriptor, 3, value.newPin)
        enc.endStructure(descriptor)
    }
}
