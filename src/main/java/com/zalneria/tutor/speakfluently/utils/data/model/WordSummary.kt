/*
 * Lets a word summary of id, numeric word id, text and translation pass between Android components
 * as a Parcelable. writeToParcel and the CREATOR's createFromParcel must handle the four fields in
 * the same order.
 */
package com.zalneria.tutor.speakfluently.utils.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class WordSummary(val id: String, val wordId: Int, val word: String, val translated: String) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel reads the fields back in exactly this order, so reordering either side
     * shifts every value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(wordId)
        dest.writeString(word)
        dest.writeString(translated)
    }

    class WordSummaryCreator : Parcelable.Creator<WordSummary> {
        override fun createFromParcel(source: Parcel): WordSummary {
            // Each !! throws if a string slot was written as null.
            return WordSummary(
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<WordSummary?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WordSummary> = WordSummaryCreator()
    }
}
