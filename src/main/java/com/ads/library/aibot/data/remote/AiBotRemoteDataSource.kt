package com.ads.library.aibot.data.remote

import com.google.gson.Gson

/** The AI assistant backend's Retrofit API and the Gson that reads its replies. */
class AiBotRemoteDataSource(
    val aiBotApi: AiBotApi,
    val gson: Gson
)
