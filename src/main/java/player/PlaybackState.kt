package player

/** The conversation player's state: not started (or finished), playing, or paused. */
enum class PlaybackState { IDLE, STARTED, PAUSE }
