package com.obvara.pelvetec.data

/**
 * One listening story as the listening API serves it: its lines are read aloud and reused by the
 * exercises (sort, fill blank, rewrite).
 */
data class ListeningItem(
    val id: String,
    val title: String,
    val image: String,
    val lines: List<String>,
)
