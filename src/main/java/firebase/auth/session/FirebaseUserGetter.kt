/*
 * Supplies a Firebase user to the callback, returning an already signed-in user at once. Otherwise
 * it starts an anonymous sign-in; on completion the callback receives the new current user and a
 * null error, or null and the task's exception, which is also logged as a warning.
 */
package firebase.auth.session

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser

class FirebaseUserGetter {
    val TAG : String = "FirebaseUserGetter"
    fun fetchUser(result:(FirebaseUser?, e:Exception?)->Unit) {
        val user = FirebaseAuth.getInstance().currentUser
        if(user!=null){
            result(user,null)
            return
        }
         FirebaseAuth.getInstance()
             .signInAnonymously().addOnCompleteListener(){onSignInComplete(result,it)}
    }

    private fun onSignInComplete(result: (user: FirebaseUser?, error: Exception?) -> Unit, task: Task<AuthResult>){
        if (task.isSuccessful) {
            result(FirebaseAuth.getInstance().currentUser,null)
        } else {
            Log.w(TAG, "signInAnonymously:failure", task.getException())
            result(null,task.exception)
        }
    }

}
