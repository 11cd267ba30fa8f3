/*
 * Shows a paywall built from an Adapty view configuration and keeps the calling coroutine
 * suspended until the paywall is dismissed. cacheRequest and createView both go through
 * ensureConfiguration, which fetches the localized view configuration once, keeps it in
 * viewConfiguration and returns it on later calls. createView builds the view with a
 * PaywallEventListener that holds the coroutine's continuation. A close action, a product-loading
 * failure or a successful restore resumes that continuation, and purchase and restore results also
 * push premium status into the network's user info. Both paths do nothing further for a paywall
 * without a view configuration.
 */
package app.paywall

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import app.ads.StringRes
import com.adapty.Adapty
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyPaywallInsets
import com.adapty.ui.AdaptyUI
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.ui.listeners.AdaptyUiTimerResolver
import com.adapty.utils.ErrorCallback
import com.library.subscribeadaptyv3.AdaptySubscribe
import androidx.activity.ComponentActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import subscription.sendRequest
import subscriptiondata.RequestResult
import subscriptiondata.SubscribeData
import subscriptiondata.UserInfo

internal class PaywallController(
    network: AdaptySubscribe,
) : BaseSubscribeController(network) {

    /**
     * Null until the first ensureConfiguration call succeeds. After that it is returned as is for
     * every later paywall passed in.
     */
    private var viewConfiguration: AdaptyUI.LocalizedViewConfiguration? = null
    override val requireProducts: Boolean = false

    /**
     * The base caching runs first, then the view configuration is prefetched so a later createView
     * can reuse it.
     */
    override suspend fun cacheRequest(placementId: String) {
        super.cacheRequest(placementId)
        val paywall = network.getPaywall(placementId)
        // Without a view configuration there is nothing to prefetch, so caching stops after the
        // base step.
        if (!paywall.hasViewConfiguration()) return

        ensureConfiguration(
            paywall = paywall
        )
    }

    private suspend fun ensureConfiguration(
        paywall: AdaptyPaywall,
    ): AdaptyUI.LocalizedViewConfiguration {
        viewConfiguration?.let { return it }
        // sendRequest hands a callback to adaptyViewConfig. A result other than Success makes the
        // cast below throw, which leaves viewConfiguration null so the next call fetches again.
        val result = network.sendRequest { adaptyViewConfig(paywall, it) }
        val config = (result as RequestResult.Success<*>).value as AdaptyUI.LocalizedViewConfiguration
        viewConfiguration = config
        return config
    }

    override suspend fun createView(
        activity: ComponentActivity,
        placementId: String,
        paywall: AdaptyPaywall,
        products: List<AdaptyPaywallProduct>?,
        from: String,
        onReadyView: (View) -> Unit
    ) {
        // The method returns at once for such a paywall, so onReadyView is never called and
        // nothing suspends.
        if (!paywall.hasViewConfiguration()) return

        val config = ensureConfiguration(
            paywall = paywall
        )
        // The coroutine stays suspended until the listener resumes it on close, product-loading
        // failure or restore. Cancelling the caller's coroutine also ends the wait.
        suspendCancellableCoroutine<Unit> { cont ->
            val listener = PaywallEventListener(
                continuation = cont,
                controller = this,
                activity = activity,
                tag = from
            )
            // 32 dp converted to pixels, for example 64 px at a density of 2.0. The two vertical
            // insets are this value and twice it.
            val padding =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, activity.resources.displayMetrics)
                    .toInt()
            val view = AdaptyUI.getPaywallView(
                activity,
                config,
                products,
                listener,
                AdaptyPaywallInsets.vertical(padding, padding * 2),
                timerResolver = AdaptyUiTimerResolver.DEFAULT
            )
            // The from tag is stored as a custom profile attribute. Errors are only printed, and
            // onReadyView runs without waiting for the update.
            val profileParams = AdaptyProfileParameters.Builder()
                .withCustomAttribute("tag", from)
                .build()
            Adapty.updateProfile(profileParams, PrintingErrorCallback)
            // The view is handed over while createView is still suspended, so the caller attaches
            // it from inside this callback.
            onReadyView(view)
        }
    }

    /**
     * Turns paywall UI events into continuation resumes and user-info updates, and forwards tag
     * with purchase reports.
     */
    class PaywallEventListener(
        private val continuation: CancellableContinuation<Unit>,
        private val controller: PaywallController,
        private val activity: ComponentActivity,
        private val tag: String
    ) : AdaptyUiDefaultEventListener() {

        override fun onActionPerformed(action: AdaptyUI.Action, context: Context) {
            when (action) {
                is AdaptyUI.Action.Close -> {
                    // The isCompleted guard stops a second close, or a close after a restore, from
                    // resuming a finished continuation. Doing so would throw
                    // IllegalStateException.
                    if (!continuation.isCompleted) {
                        continuation.resume(Unit)
                    }
                }

                else -> super.onActionPerformed(action, context)
            }
        }

        override fun onLoadingProductsFailure(
            error: AdaptyError,
            context: Context
        ): Boolean {
            // Returning false asks the paywall UI not to retry loading products.
            continuation.resume(Unit)
            return false
        }

        override fun onPurchaseFinished(
            purchaseResult: AdaptyPurchaseResult,
            product: AdaptyPaywallProduct,
            context: Context
        ) {
            // Results other than Success, such as a cancelled or pending purchase, change nothing
            // here.
            when (purchaseResult) {
                is AdaptyPurchaseResult.Success -> {
                    purchaseResult.run {
                        // Premium status is read from the "premium" access level. A missing level
                        // and an inactive one both give false.
                        val isProPurchased =
                            profile.accessLevels["premium"]?.isActive == true
                        controller.network.updateUserInfo(
                            activity = activity,
                            value = UserInfo(isProPurchased, profile.customerUserId)
                        )
                        // With a null purchase, no purchase report is sent, but the user info is
                        // still updated. The price amount is converted to Double for the report.
                        purchase?.let { purchase ->
                            controller.network.onPurchaseSuccess(
                                context = context,
                                productDetails = product.productDetails,
                                subscribeData = SubscribeData(
                                    purchaseData = purchase.originalJson,
                                    dataSignature = purchase.signature,
                                    price = product.price.amount.toDouble(),
                                    currencyCode = product.price.currencyCode
                                ),
                                tag = tag
                            )
                        }
                    }
                }

                else -> {}
            }
            // The default listener handling runs after the app's own handling, for every result.
            super.onPurchaseFinished(purchaseResult, product, context)
        }

        override fun onRestoreSuccess(
            profile: AdaptyProfile,
            context: Context
        ) {
            val isProPurchased =
                profile.accessLevels["premium"]?.isActive == true
            // The toast says restored when premium is active and not found otherwise.
            val messageRes =
                if (isProPurchased) StringRes.library_core_subs_restored else StringRes.library_core_subs_not_found
            Toast.makeText(activity, messageRes, Toast.LENGTH_LONG).show()
            controller.network.updateUserInfo(
                activity = activity,
                value = UserInfo(isProPurchased, profile.customerUserId)
            )
            super.onRestoreSuccess(profile, context)
            // A restore ends the paywall wait only after the user info update and the default
            // handling.
            if (!continuation.isCompleted) continuation.resume(Unit)
        }
    }

    /**
     * Callback for profile updates that prints the stack trace of any error. A null error does
     * nothing.
     */
    private object PrintingErrorCallback : ErrorCallback {
        override fun onResult(error: AdaptyError?) {
            error?.printStackTrace()
        }
    }
}
