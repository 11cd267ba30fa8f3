/*
 * Holds one book's record: its two ids, title and story, source and target language codes, and
 * optional image, video and text paths. Equality, hashing and the string form are written by hand
 * and cover every field. This gives the class the value semantics that the mappers and list
 * comparisons rely on.
 */
package app.model

class LocalZenreLinModel(
    var id:Int,
    var bookId: Int,
    var title: String?,
    var story: String?,
    var sourceLangCode: String,
    var targetLangCode: String,
    var imgPath: String?,
    var videoPath: String?,
    var textPath: String?
)
{
    /**
     * Folds every field with the usual multiply-by-31 scheme, and a null field adds 0. All fields
     * are var, so changing any of them after the object is put in a hash-based set or map changes
     * its hash.
     */
    override fun hashCode(): Int
    {
       var result = id.hashCode()
           result = 31 * result + bookId.hashCode()
           result = 31 * result + (title?.hashCode() ?: 0)
           result = 31 * result + (story?.hashCode() ?: 0)
           result = 31 * result + sourceLangCode.hashCode()
           result = 31 * result + targetLangCode.hashCode()
           result = 31 * result + (imgPath?.hashCode() ?: 0)
           result = 31 * result + (videoPath?.hashCode() ?: 0)
           result = 31 * result + (textPath?.hashCode() ?: 0)
        return result
    }

    /**
     * Objects are equal only when all nine fields match, which keeps equals consistent with
     * hashCode. Nullable fields compare equal when both sides are null.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true

        if (other !is LocalZenreLinModel) return false
        if (id != other.id) return false
        if (bookId != other.bookId) return false
        if (title != other.title) return false
        if (story != other.story) return false
        if (sourceLangCode != other.sourceLangCode) return false
        if (targetLangCode != other.targetLangCode) return false
        if (imgPath != other.imgPath) return false
        if (videoPath != other.videoPath) return false
        if (textPath != other.textPath) return false

        return true
    }

    override fun toString(): String
    {
        return "LocalZenreLinModel(id=$id, bookId=$bookId, title=$title, story=$story, sourceLangCode=$sourceLangCode, targetLangCode=$targetLangCode, imgPath=$imgPath, videoPath=$videoPath, textPath=$textPath)"
    }
}
