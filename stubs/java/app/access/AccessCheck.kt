// Stand-in for the ads-helper library's access-check result (app.access.AccessCheck): what a
// feature gate answers. Only the member the app reads (Result.Granted) exists.
package app.access

object AccessCheck {
    sealed class Result {
        /** Nothing stands in the way: the caller goes on at once. */
        object Granted : Result()
    }
}
