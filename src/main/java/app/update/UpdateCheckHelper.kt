package app.update

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.helper.ads.library.core.utils.CoreSharedPreferences

/** Called with the step to run next; the caller runs it when it is ready (e.g. after an ad). */
private typealias BooleanCallback = (proceed: () -> Unit) -> Unit

object UpdateCheckHelper {
    private const val KEY_UPDATE_CHECK_COUNT = "update_check_count"
    private const val KEY_LAST_UPDATE_CHECK = "last_update_check_timestamp"

    /**
     * Checks if the update dialog should be shown, based on how many times the user has triggered it.
     * Logic:
     * - First time: show dialog with delayed callback
     * - Second & Third time: show dialog with "Ok" button, and call callback
     * - Fourth time onwards: reset count and show the dialog as on the first time
     */
    fun checkAndShow(context: Context, onShowInters: BooleanCallback) {
        // A missing preferences store reads as 0, so every call runs the full sequence.
        val count = getUpdateCheckCount()
        when (count) {
            0 -> showDialogAndDelay(context, onShowInters)
            1, 2 -> showDialogWithOk(context, onShowInters)
            else -> {
                // After this reset the increment below stores 1, so counts go 0,1,2,3, then 1,2,3:
                // a full sequence on every third call after the first.
                resetUpdateCheckCount()
                showDialogAndDelay(context, onShowInters)
            }
        }
        // Runs after the dialog is started, so the branch above saw the count from before this
        // call.
        incrementUpdateCheckCount()
        saveLastCheckTimestamp()
    }

    private fun getUpdateCheckCount(): Int =
        CoreSharedPreferences.pref?.getInt(KEY_UPDATE_CHECK_COUNT, 0) ?: 0

    private fun incrementUpdateCheckCount() {
        val count = getUpdateCheckCount()
        CoreSharedPreferences.pref?.edit()?.putInt(KEY_UPDATE_CHECK_COUNT, count + 1)?.apply()
    }

    private fun resetUpdateCheckCount() {
        CoreSharedPreferences.pref?.edit()?.putInt(KEY_UPDATE_CHECK_COUNT, 0)?.apply()
    }

    /**
     * Displays dialog with "Ok" button and triggers callback after user dismisses it.
     */
    private fun showDialogWithOk(context: Context, callback: BooleanCallback) {
        LoadingDialog.show(context).showConfirm(
            onOk = {
                callback.invoke {}
            }
        )
    }

    /**
     * Displays dialog that simulates download/update process and triggers callback at the end.
     */
    private fun showDialogAndDelay(context: Context, callback: BooleanCallback) {
        val dialog = LoadingDialog.show(context)
        dialog.showIdle()

        // The idle view stays for 2.5 s; the main looper is needed because the dialog's views must
        // be changed on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed({
            runProgressStep(dialog, callback)
        }, 2500)
    }

    /**
     * Full sequence: update click, callback, 7 s animation, confirm, OK, then callback again.
     */
    private fun runProgressStep(dialog: LoadingDialog, callback: BooleanCallback) {
        dialog.showProgress {
            runSecondStep(callback, dialog)
        }
    }

    private fun runSecondStep(callback: BooleanCallback, dialog: LoadingDialog) {
        // The animation starts only if callback runs the lambda it is given.
        callback.invoke {
            runThirdStep(dialog, callback)
        }
    }

    private fun runThirdStep(dialog: LoadingDialog, callback: BooleanCallback) {
        dialog.startProgressAnimation {
            runFourthStep(dialog, callback)
        }
    }

    private fun runFourthStep(dialog: LoadingDialog, callback: BooleanCallback) {
        dialog.showConfirm {
            runFinalStep(callback)
        }
    }

    private fun runFinalStep(callback: BooleanCallback) {
        callback.invoke {}
    }

    private fun saveLastCheckTimestamp() {
        CoreSharedPreferences.pref?.edit()
            ?.putLong(KEY_LAST_UPDATE_CHECK, System.currentTimeMillis())
            ?.apply()
    }
}
