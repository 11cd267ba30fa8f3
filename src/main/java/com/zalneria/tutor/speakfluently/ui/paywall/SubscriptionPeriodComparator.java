/*
 * Sorts two paywall products by the rank of their subscription period unit, in descending order.
 * Each side goes through the same chain: subscription details, then period, then unit, then a
 * lookup in the PaywallProducts switch-map table. That lookup gives a case of 0 to 3, or -1, and
 * the case becomes a rank. A missing link anywhere in the chain, or a unit the table does not map,
 * gives rank Integer.MAX_VALUE, so such products come before every mapped one. The comparator is
 * raw, so both arguments must be AdaptyPaywallProduct instances or the casts throw
 * ClassCastException.
 */
package com.zalneria.tutor.speakfluently.ui.paywall;

import com.adapty.models.AdaptyPaywallProduct;
import com.adapty.models.AdaptyPeriodUnit;
import com.adapty.models.AdaptyProductSubscriptionDetails;
import com.adapty.models.AdaptyProductSubscriptionPeriod;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

// Orders products by the rank of their subscription period unit, highest rank first.
public final class SubscriptionPeriodComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // The second product is resolved first; null details or a null period give a null unit
        // rather than an exception.
        AdaptyProductSubscriptionDetails details = ((AdaptyPaywallProduct)second).getSubscriptionDetails();
        AdaptyProductSubscriptionPeriod secondPeriod;
        if (details != null) {
            secondPeriod = details.getSubscriptionPeriod();
        } else {
            secondPeriod = null;
        }

        // Starts null so it stays null when the first product lacks details or a period.
        AdaptyPeriodUnit firstUnit = null;
        AdaptyPeriodUnit secondUnit;
        if (secondPeriod != null) {
            secondUnit = secondPeriod.getUnit();
        } else {
            secondUnit = null;
        }

        Integer firstRank;
        byte secondCase;
        if (secondUnit == null) {
            secondCase = -1;
        } else {
            // The switch-map entry at the unit's ordinal picks the case, and any table value other
            // than 1 to 4 falls to -1.
            switch (PaywallProducts.WhenMappings.$SwitchMap$com$adapty$models$AdaptyPeriodUnit[secondUnit.ordinal()]) {
                case 1:
                    secondCase = 0;
                    break;
                case 2:
                    secondCase = 1;
                    break;
                case 3:
                    secondCase = 2;
                    break;
                case 4:
                    secondCase = 3;
                    break;
                default:
                    secondCase = -1;
            }
        }

        Integer secondRank;
        switch(secondCase) {
            case 0:
                secondRank = 0;
                break;
            case 1:
                secondRank = 1;
                break;
            case 2:
                secondRank = 2;
                break;
            case 3:
                secondRank = 3;
                break;
            default:
                // Unmapped or missing units get the largest rank, so the reversed comparison below
                // puts them first.
                secondRank = Integer.MAX_VALUE;
        }

        // Reuses the details variable for the first product, because the second product's details
        // are no longer needed.
        details = ((AdaptyPaywallProduct)first).getSubscriptionDetails();
        if (details != null) {
            AdaptyProductSubscriptionPeriod firstPeriod = details.getSubscriptionPeriod();
            if (firstPeriod != null) {
                firstUnit = firstPeriod.getUnit();
            }
        }

        byte firstCase;
        if (firstUnit == null) {
            firstCase = -1;
        } else {
            switch (PaywallProducts.WhenMappings.$SwitchMap$com$adapty$models$AdaptyPeriodUnit[firstUnit.ordinal()]) {
                case 1:
                    firstCase = 0;
                    break;
                case 2:
                    firstCase = 1;
                    break;
                case 3:
                    firstCase = 2;
                    break;
                case 4:
                    firstCase = 3;
                    break;
                default:
                    firstCase = -1;
            }
        }

        switch(firstCase) {
            case 0:
                firstRank = 0;
                break;
            case 1:
                firstRank = 1;
                break;
            case 2:
                firstRank = 2;
                break;
            case 3:
                firstRank = 3;
                break;
            default:
                firstRank = Integer.MAX_VALUE;
        }

        // The arguments are swapped to sort in descending order. With a first rank of 0 and a
        // second rank of 3, compareValues(3, 0) is positive, so the first product is placed after
        // the second.
        return ComparisonsKt.compareValues(secondRank, firstRank);
    }
}
