package app.error

/** An error a backend call ended with, in words (HTTP reason phrase or exception message). */
data class ApiError(val message: String)
