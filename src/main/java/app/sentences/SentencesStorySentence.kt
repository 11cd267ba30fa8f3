/*
 * Sentence text paired with the index that SentencesStoryLine checks against its list position.
 */
package app.sentences

data class  SentencesStorySentence(val text:String, val index:Int)
