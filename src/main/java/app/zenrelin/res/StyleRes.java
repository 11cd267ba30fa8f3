/*
 * Holds 8 style identifiers as non-final static ints with consecutive values, read as
 * StyleRes.name: CalteTro and its AlertDialog, Body, Body2, Caption and H1 to H3 variants.
 */
package app.zenrelin.res;

public abstract class StyleRes {
    public static int CalteTro = 2132083059;
    public static int CalteTro_AlertDialog = 2132083060;
    public static int CalteTro_Body = 2132083061;
    public static int CalteTro_Body2 = 2132083062;
    public static int CalteTro_Caption = 2132083063;
    public static int CalteTro_H1 = 2132083064;
    public static int CalteTro_H2 = 2132083065;
    public static int CalteTro_H3 = 2132083066;
}
