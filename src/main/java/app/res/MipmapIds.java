/*
 * Holds four consecutive int identifiers, 2131755008 to 2131755011, for the launcher icon variants
 * named by the fields.
 */
package app.res;

public abstract class MipmapIds {
	public static int ic_launcher = 2131755008;
	public static int ic_launcher_background = 2131755009;
	public static int ic_launcher_foreground = 2131755010;
	public static int ic_launcher_round = 2131755011;
}
