package reading.download

/** Where a book's download stands: the shelf shows it and the download flow emits it. */
sealed class DownloadState {
    object Downloaded : DownloadState()
    data class Downloading(val id: Int) : DownloadState()
    object Failed : DownloadState()
    object Cancelled : DownloadState()
}
