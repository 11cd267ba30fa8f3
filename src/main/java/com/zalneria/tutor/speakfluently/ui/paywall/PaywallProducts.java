package com.zalneria.tutor.speakfluently.ui.paywall;

import com.adapty.models.AdaptyPeriodUnit;

/**
 * The paywall's period-unit table that SubscriptionPeriodComparator switches on: day, week, month
 * and year are entries 1 to 4 (ranks 0 to 3); any other unit has no entry (0).
 */
final class PaywallProducts {
  private PaywallProducts() {
  }

  static final class WhenMappings {
    static final int[] $SwitchMap$com$adapty$models$AdaptyPeriodUnit =
        new int[AdaptyPeriodUnit.values().length];

    static {
      $SwitchMap$com$adapty$models$AdaptyPeriodUnit[AdaptyPeriodUnit.DAY.ordinal()] = 1;
      $SwitchMap$com$adapty$models$AdaptyPeriodUnit[AdaptyPeriodUnit.WEEK.ordinal()] = 2;
      $SwitchMap$com$adapty$models$AdaptyPeriodUnit[AdaptyPeriodUnit.MONTH.ordinal()] = 3;
      $SwitchMap$com$adapty$models$AdaptyPeriodUnit[AdaptyPeriodUnit.YEAR.ordinal()] = 4;
    }
  }
}
