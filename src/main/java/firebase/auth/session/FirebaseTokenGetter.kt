/*
 * Fetches the user's Firebase ID token, forcing a server refresh by passing true. The callback
 * runs asynchronously on task completion, receiving the token string on success and null on
 * failure.
 */
package firebase.auth.session

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

internal class FirebaseTokenGetter(private val user: FirebaseUser) {
    val TAG: String = "FirebaseTokenGetter"
    fun fetchToken(callback: (String?) -> Unit) {
        user.getIdToken(true).addOnCompleteListener { onTaskComplete(callback, it) }
    }

    private fun onTaskComplete(callback: (String?) -> Unit, task: Task<GetTokenResult>) {
        if (task.isSuccessful) {
            val result = task.result
            result.token
            callback.invoke(task.result.token)
            return
        }
        callback.invoke(null)
    }
}
