// Stand-in for Google Play's in-app review (play-review, not served here): there is no Play Store
// to rate in, so the review flow completes at once without showing anything, as Play does when the
// quota is used up; it counts the requests.
package review

import androidx.fragment.app.Fragment

object InAppReview {
    var requests = 0
        private set

    fun requestReview(fragment: Fragment, onComplete: () -> Unit) {
        requests++
        onComplete()
    }
}
