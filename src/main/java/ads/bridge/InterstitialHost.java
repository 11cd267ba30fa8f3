/*
 * Adds no methods to AdViewHost and serves only as a distinct type.
 */
package ads.bridge;

public interface InterstitialHost extends AdViewHost {

}
