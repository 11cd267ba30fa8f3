package download

/** Where a video's download stands: the video list shows it and the download flow emits it. */
sealed class DownloadState {
    data class Started(val id: Int) : DownloadState()
    data class Completed(val id: Int) : DownloadState()
    object Failed : DownloadState()
    object Cancelled : DownloadState()
}
