package model

/** A movie book whose text is translated as a whole (BookViewModel.translateBook). */
data class BookModel(val id: Int, val title: String?, val textPath: String?, val langCode: String)
