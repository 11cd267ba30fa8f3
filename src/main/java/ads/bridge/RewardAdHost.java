/*
 * Declares no members and only marks a separate AdViewHost subtype.
 */
package ads.bridge;

public interface RewardAdHost extends AdViewHost {

}
