package com.zalneria.tutor.speakfluently.ui.paywall

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.binding.CustomPaywallBinding
import app.binding.CustomPaywallProductBinding
import app.paywall.PaywallController
import app.res.StringIds
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyUI
import com.adapty.utils.AdaptyResult
import com.library.subscribeadaptyv3.AdaptySubscribe
import com.zalneria.tutor.speakfluently.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import paywall.PaywallManager

/**
 * The app's own paywall for a placement (opened by PaywallManager): its products, longest period
 * first, one row each; Continue buys the chosen one. Close, a restore and a purchase go to the
 * Adapty paywall listener, which keeps the user's paid state; the screen then closes.
 */
class CustomPaywall : AppCompatActivity() {
    private lateinit var binding: CustomPaywallBinding
    private val rows = ArrayList<Pair<AdaptyPaywallProduct, CustomPaywallProductBinding>>()
    private var chosen: AdaptyPaywallProduct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placement = intent.getStringExtra(PaywallManager.EXTRA_PLACEMENT_ID).orEmpty()
        val tag = intent.getStringExtra(PaywallManager.EXTRA_TAG).orEmpty()
        setResult(Activity.RESULT_CANCELED)
        binding = CustomPaywallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val controller = PaywallController(AdaptySubscribe())
        lifecycleScope.launch {
            val paywall = controller.network.getPaywall(placement)
            // Returns once the paywall is closed, a restore went through or a product was bought.
            suspendCancellableCoroutine<Unit> { cont ->
                val listener = PaywallController.PaywallEventListener(cont, controller, this@CustomPaywall, tag)
                binding.close.setOnClickListener { listener.onActionPerformed(AdaptyUI.Action.Close, this@CustomPaywall) }
                binding.restore.setOnClickListener {
                    Adapty.restorePurchases { result ->
                        when (result) {
                            is AdaptyResult.Success -> listener.onRestoreSuccess(result.value, this@CustomPaywall)
                            is AdaptyResult.Error -> toast(StringIds.restore_failed)
                        }
                    }
                }
                binding.continueTxt.setOnClickListener { chosen?.let { buy(it, listener) } }
                Adapty.getPaywallProducts(paywall) { result ->
                    binding.loading.visibility = View.GONE
                    when (result) {
                        is AdaptyResult.Success -> showProducts(result.value.sortedWith(SubscriptionPeriodComparator()))
                        is AdaptyResult.Error -> listener.onLoadingProductsFailure(result.error, this@CustomPaywall)
                    }
                }
            }
            finish()
        }
    }

    /** One row per product; the first (longest period) is the recommended one and chosen at first. */
    private fun showProducts(products: List<AdaptyPaywallProduct>) {
        products.forEachIndexed { i, product ->
            val row = CustomPaywallProductBinding.inflate(layoutInflater, binding.productsContainer, true)
            val (name, perUnit) = labels(product.subscriptionDetails?.subscriptionPeriod?.unit)
            row.name.text = name?.let { getString(it) } ?: product.vendorProductId
            row.price.text = product.price.localizedString
            row.perUnit.text = perUnit?.let { getString(it) }.orEmpty()
            row.recommended.visibility = if (i == 0) View.VISIBLE else View.GONE
            row.root.setOnClickListener { choose(product) }
            rows += product to row
        }
        products.firstOrNull()?.let(::choose)
    }

    /** The period's name and per-unit label; none for a product without a known period. */
    private fun labels(unit: AdaptyPeriodUnit?): Pair<Int?, Int?> = when (unit) {
        AdaptyPeriodUnit.DAY -> StringIds.daily to StringIds.per_day
        AdaptyPeriodUnit.WEEK -> StringIds.weekly to StringIds.per_week
        AdaptyPeriodUnit.MONTH -> StringIds.monthly to StringIds.per_month
        AdaptyPeriodUnit.YEAR -> StringIds.yearly to StringIds.per_year
        else -> null to null
    }

    /** Marks the chosen row (its colour shows the selected state). */
    private fun choose(product: AdaptyPaywallProduct) {
        chosen = product
        rows.forEach { (p, row) -> row.root.isSelected = p === product }
    }

    /** A bought product goes to the listener and closes the paywall; a failed purchase leaves the user unpaid, as told. */
    private fun buy(product: AdaptyPaywallProduct, listener: PaywallController.PaywallEventListener) {
        Adapty.makePurchase(this, product) { result ->
            when (result) {
                is AdaptyResult.Success -> if (result.value !is AdaptyPurchaseResult.UserCanceled) {
                    listener.onPurchaseFinished(result.value, product, this)
                    listener.onActionPerformed(AdaptyUI.Action.Close, this)
                }
                is AdaptyResult.Error -> toast(R.string.custom_paywall_not_bought)
            }
        }
    }

    private fun toast(messageRes: Int) = Toast.makeText(this, messageRes, Toast.LENGTH_LONG).show()
}
