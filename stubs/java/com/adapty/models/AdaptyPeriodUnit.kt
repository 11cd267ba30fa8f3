// Stand-in for the Adapty SDK (billing; not rebuilt here): the unit of a subscription period.
package com.adapty.models

enum class AdaptyPeriodUnit { DAY, WEEK, MONTH, YEAR, UNKNOWN }
