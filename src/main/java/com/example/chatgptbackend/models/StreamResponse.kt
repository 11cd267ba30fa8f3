package com.example.chatgptbackend.models

import app.error.ApiError

/** One line of the teacher chat backend's reply: a piece of the message, or the error the call ended with. */
data class StreamResponse(
    val threadId: String?,
    val timestamp: String?,
    val message: String?,
    val error: ApiError?
)
