/*
 * Exposes size, retry, timeout, priority, floor price and weight getters; the Integer ones are
 * boxed and can be null.
 */
package ads.bridge;

public interface AdRequestConfig extends Comparable {

    Integer getMaxWidth();

    Integer getMaxHeight();

    int getRetryCount();

    int getTimeoutSeconds();

    int getPriority();

    Integer getFloorPrice();

    int getWeight();

}
