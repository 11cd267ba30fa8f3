/*
 * Holds two int identifiers named for menus, 2131689474 and 2131689475; main here is a different
 * value from ViewIds.main (2131362729).
 */
package app.res;

public abstract class MenuIds {
	public static int fast_repeat_drawer = 2131689474;
	public static int main = 2131689475;
}
