/*
 * Extends AdDisplayer without declaring any members of its own.
 */
package ads.bridge;

public interface AdPresenterHost extends AdDisplayer {

}
