package com.ads.library.aibot.data.local

import android.content.Context

/** The AI assistant's local side: the app context the local stores open from. */
class AiBotLocalDataSource(val context: Context)
