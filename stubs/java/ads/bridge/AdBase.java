// Stand-in for the ads-helper library's base type of every ad object (AppLovin MAX / AdMost ad
// wrappers, not served here).
package ads.bridge;

public interface AdBase {
}
