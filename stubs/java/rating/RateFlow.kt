// Stand-in for the rating library's result type (the in-app "rate us" flow): whether the prompt
// was shown for this action.
package rating

object RateFlow {
    sealed class Result {
        object Shown : Result()
        object NotShown : Result()
    }
}
