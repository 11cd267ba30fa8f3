/*
 * One-time spotlight tips shown through the HighlightPro overlay. Each public show function first
 * reads a per-tip boolean from a private preferences file. If the tip is already recorded, or its
 * anchor view is null, onDismiss runs at once, so callers can chain tips without branching.
 * Otherwise showSpotlight builds the tip view and overlay from the caller's anchor config. The
 * flag is written only in the dismiss callback, just before onDismiss.
 */
package app.onboarding2

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.ViewHightlightTipsBinding
import app.res.StringIds
import app.res.ViewIds
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape

/**
 * Spotlight tips that are shown once each; a tip counts as shown after it has been dismissed.
 */
abstract class SpotlightHost {
    /**
     * Companion named SpotlightHelper; the method reference passed as the show callback uses this
     * name.
     */
    companion object SpotlightHelper {
        /**
         * A missing key reads as false, so a tip keeps appearing until its dismissal has been
         * recorded.
         */
        private fun isShown(context: Context, key: String): Boolean {
            return context
                .getSharedPreferences("com.zalneria.tutor.speakfluently.SPOTLIGHT", Context.MODE_PRIVATE)
                .getBoolean(key, false)
        }

        private fun setShown(context: Context, key: String, value: Boolean) {
            val editor = context
                .getSharedPreferences("com.zalneria.tutor.speakfluently.SPOTLIGHT", Context.MODE_PRIVATE)
                .edit()
            editor.putBoolean(key, value)
            // apply() writes to disk in the background but updates the in-memory preferences at
            // once, so a following isShown already sees true.
            editor.apply()
        }

        fun showDailyProcess(
            fragment: Fragment,
            view: View,
            onDismiss: () -> Unit,
        ) {
            if (isShown(view.context, "spotlight.daily_process")) {
                onDismiss()
                return
            }

            // 24 dp converted to pixels and truncated: at density 2.0 this is 48 px, so the
            // margins below are 12 px.
            val offsetPx = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    view.context.resources.displayMetrics,
                )
                .toInt()
            // Margins are a quarter of the offset, the second one negative, e.g. (12, -12, 12) at
            // 48 px. The tip sits below the highlight, aligned to both of its edges. This is the
            // only tip that also sets a highlight view id.
            showSpotlight(
                fragment = fragment,
                anchorView = view,
                textRes = StringIds.spotlight_daily_process,
                configBuilder = { anchorConfig ->
                    anchorConfig
                        .setHighlightViewId(ViewIds.days)
                        .setHighlightShape(RectShape(4f, 4f, 32f))
                        .setMarginOffset(MarginOffset(offsetPx / 4, -offsetPx / 4, offsetPx / 4))
                        .setConstraints(Constraints.TopToBottomOfHighlight + Constraints.StartToStartOfHighlight + Constraints.EndToEndOfHighlight)
                },
            ) {
                // Recorded only after the overlay is dismissed, so the tip is not marked shown
                // merely by opening it.
                setShown(view.context, "spotlight.daily_process", true)
                onDismiss()
            }
        }

        fun showFastRepeat(
            fragment: Fragment,
            view: View?,
            onDismiss: () -> Unit,
        ) {
            // A null anchor is handled like an already shown tip: onDismiss runs but no flag is
            // written, so it can appear later.
            if (view == null || isShown(view.context, "spotlight.fast_repeat")) {
                onDismiss()
                return
            }

            val offsetPx = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    view.context.resources.displayMetrics,
                )
                .toInt()
            // Same margins and below-the-anchor placement as the daily process tip, with a smaller
            // corner radius and no highlight view id.
            showSpotlight(
                fragment = fragment,
                anchorView = view,
                textRes = StringIds.spotlight_fast_repeat,
                configBuilder = { anchorConfig ->
                    anchorConfig
                        .setHighlightShape(RectShape(4f, 4f, 10f))
                        .setMarginOffset(MarginOffset(offsetPx / 4, -offsetPx / 4, offsetPx / 4))
                        .setConstraints(Constraints.TopToBottomOfHighlight + Constraints.EndToEndOfHighlight + Constraints.StartToStartOfHighlight)
                },
            ) {
                setShown(view.context, "spotlight.fast_repeat", true)
                onDismiss()
            }
        }

        fun showMyProcess(
            fragment: Fragment,
            view: View?,
            onDismiss: () -> Unit,
        ) {
            if (view == null || isShown(view.context, "spotlight.my_process")) {
                onDismiss()
                return
            }

            val offsetPx = TypedValue
                .applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    view.context.resources.displayMetrics,
                )
                .toInt()
            // The corner radius is half the anchor height, giving a pill shape: an 80 px tall view
            // gets 40 px. The height is read when the builder runs, so an unmeasured view yields
            // 0. The tip is placed above the highlight.
            showSpotlight(
                fragment = fragment,
                anchorView = view,
                textRes = StringIds.spotlight_my_process,
                configBuilder = { anchorConfig ->
                    anchorConfig
                        .setHighlightShape(RectShape(view.height / 2f, view.height / 2f, 10f))
                        .setMarginOffset(MarginOffset(offsetPx / 4, bottom = -offsetPx / 4))
                        .setConstraints(Constraints.BottomToTopOfHighlight + Constraints.StartToStartOfHighlight)
                },
            ) {
                setShown(view.context, "spotlight.my_process", true)
                onDismiss()
            }
        }

        private fun showSpotlight(
            fragment: Fragment,
            anchorView: View,
            textRes: Int,
            configBuilder: (HighlightParameter.Builder) -> Unit,
            onFinished: () -> Unit,
        ) {
            // Inflated without a parent; the overlay attaches the root as its tips view.
            val binding = ViewHightlightTipsBinding.inflate(LayoutInflater.from(anchorView.context))
            binding.text.setText(textRes)
            // The indicator is chosen by text resource: the my_process tip sits above its anchor
            // and shows the bottom indicator, all others show the top one.
            binding.topIndicator.visibility =
                if (textRes == StringIds.spotlight_my_process) View.GONE else View.VISIBLE
            binding.bottomIndicator.visibility =
                if (textRes == StringIds.spotlight_my_process) View.VISIBLE else View.GONE

            // Back presses are held by the overlay while it shows, over a semi-transparent black
            // background; the completion callback runs from the dismiss callback.
            HighlightPro
                .with(fragment)
                .setHighlightParameter { buildSpotlight(anchorView, binding, configBuilder) }
                .interceptBackPressed(true)
                .setBackgroundColor(Color.parseColor("#80000000"))
                .setOnShowCallback(SpotlightHelper::onSpotlightStepShown)
                .setOnDismissCallback {
                    invokeCallback(onFinished)
                }
                .show()
        }

        /**
         * The caller's config is applied after the shared anchor and tip view, so it can override
         * either before build().
         */
        private fun buildSpotlight(
            anchorView: View,
            binding: ViewHightlightTipsBinding,
            configBuilder: (HighlightParameter.Builder) -> Unit,
        ) = HighlightParameter.Builder()
            .setHighlightView(anchorView)
            .setTipsView(binding.root)
            .also(configBuilder)
            .build()

        /**
         * Show callback that ignores the step it receives.
         */
        private fun onSpotlightStepShown(step: Int) = Unit

        private fun invokeCallback(onFinished: () -> Unit) {
            onFinished()
        }
    }
}
