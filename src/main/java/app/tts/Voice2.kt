/*
 * Voice description filled by Gson; private setters leave deserialization as the only writer.
 */
package app.tts

import com.google.gson.annotations.SerializedName

class Voice2 {
    /**
     * Reading this before Gson sets it, or when the JSON lacks the key, throws, including inside
     * equals and hashCode.
     */
    @SerializedName("languageCodes")
    lateinit var languageCodes: List<String>
        private set

    @SerializedName("name")
    lateinit var name: String
        private set

    @SerializedName("ssmlGender")
    lateinit var ssmlGender: Gender
        private set

    @SerializedName("naturalSampleRateHertz")
    private var naturalSampleRateHertz: Int = 0

    override fun equals(other: Any?) = when {
        this === other ->
            true
        other !is Voice2 ->
            false
        languageCodes != other.languageCodes ->
            false
        name != other.name ->
            false
        ssmlGender != other.ssmlGender ->
            false
        naturalSampleRateHertz != other.naturalSampleRateHertz ->
            false
        else -> true
    }

    /**
     * Hashes the same four fields equals compares, with factor 31.
     */
    override fun hashCode(): Int = 31 * (31 * (languageCodes.hashCode() * 31 + name.hashCode()) + ssmlGender.hashCode()) + naturalSampleRateHertz.hashCode()

    override fun toString(): String {
        return "Voice(languageCodes=$languageCodes, name=$name, ssmlGender=$ssmlGender, naturalSampleRateHertz=$naturalSampleRateHertz)"
    }
}
