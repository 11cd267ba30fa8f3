/*
 * Top-level wrappers that hand UUID byte packing and hex parsing to UuidCodec.
 */
package app.uuid

inline fun putLong(value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int): Unit =
    UuidCodec.putLong(value, dst, dstOffset, startIndex, endIndex)

/**
 * Wraps the two 64-bit halves for Java serialization.
 */
fun serializeUuid(uuid: Uuid): Any = UuidSerialized(uuid.mostSigBits, uuid.leastSigBits)

fun toUuid(hexString: String): Uuid = UuidCodec.fromHexString(hexString)

fun toUuidHyphen(hexDashString: String): Uuid = UuidCodec.fromHexDashString(hexDashString)
