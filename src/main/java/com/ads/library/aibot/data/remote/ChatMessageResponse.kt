package com.ads.library.aibot.data.remote

/** One NDJSON line of a streamed assistant reply: the thread and the piece of text it adds. */
data class ChatMessageResponse(
    val threadId: String,
    val concatMessage: String
)
