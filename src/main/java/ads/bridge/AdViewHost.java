/*
 * Extends AdBase with a single setter that takes an int visibility.
 */
package ads.bridge;

public interface AdViewHost extends AdBase {
    void setVisibility(int visibility);
}
