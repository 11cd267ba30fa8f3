package app.sentences

data class SentencesStoryLine(val text:String,
                              val lineId:Int,
                              val item:List<SentencesStorySentence>){


    /**
     * Returns true if all sentence indices are in the correct order, starting from 0.
     * Each sentence's index should match its position in the list.
     */
    fun hasSequentialIndices(): Boolean {
        // An empty list returns true; e.g. indices 0,1,2 pass, but 0,2,1 or 1,2,3 fail.
        return item.withIndex().all { (index, sentence) ->
            sentence.index == index
        }
    }

}
