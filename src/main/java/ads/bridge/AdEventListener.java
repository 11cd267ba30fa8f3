/*
 * Adds to AdViewHost a handler that takes an AdRequestConfig and returns a boolean.
 */
package ads.bridge;

public interface AdEventListener extends AdViewHost {
    boolean onAdEvent(AdRequestConfig event);
}
