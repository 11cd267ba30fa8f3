/*
 * Creates density helpers for an activity or a context by handing the held DensityCompatHelper to
 * the instance that DensityHelperFactory.getInstance returns. Both overrides take the same path
 * and differ only in the argument type.
 */
package display

import C1.H0_2
import android.app.Activity
import android.content.Context
import density.DensityCompatHelper
import density.DensityHelperFactory

class DensityAwareProvider(
    val densityHelper: DensityCompatHelper = DensityCompatHelper.getDefault()
) : ListUtils {
    /**
     * Filled once at construction with the eight values these calls return, in this order.
     */
    val sizes = arrayListOf(
        H0_2.p_2.h(),
        H0_2.p_2.g(),
        H0_2.p_2.b(),
        H0_2.p_2.d(),
        H0_2.p_2.j(),
        H0_2.p_2.f(),
        H0_2.p_2.k(),
        H0_2.p_2.c()
    )

    override fun forActivity(activity: Activity): DensityHelper {
        return DensityHelperFactory.getInstance().create(activity, densityHelper)
    }

    override fun forContext(context: Context): DensityHelper {
        return DensityHelperFactory.getInstance().create(context, densityHelper)
    }
}
