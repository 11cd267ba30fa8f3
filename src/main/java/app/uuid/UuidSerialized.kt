/*
 * Lets a kotlin.uuid.Uuid go through Java serialization as two longs, most significant first.
 * After reading, readResolve swaps this holder for the rebuilt Uuid.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * Default values give Externalizable its required no-argument constructor.
 */
@OptIn(ExperimentalUuidApi::class)
class UuidSerialized(var mostSigBits: Long = 0L, var leastSigBits: Long = 0L) : Externalizable {
    companion object

    @Suppress("unused")
    private fun readResolve(): Any = Uuid.fromLongs(mostSigBits, leastSigBits)

    /**
     * Reads in writeExternal's order; otherwise the halves swap.
     */
    override fun readExternal(input: ObjectInput): Unit {
        mostSigBits = input.readLong()
        leastSigBits = input.readLong()
    }

    override fun writeExternal(output: ObjectOutput): Unit {
        output.writeLong(mostSigBits)
        output.writeLong(leastSigBits)
    }
}
