package caltetro;

public abstract class StyleResources {
    /**
     * Eight contiguous values, 2132083059 to 2132083066. The unsuffixed CalteTro
     * sorts first and so holds the smallest.
     */
    public static int CalteTro = 2132083059;
    public static int CalteTro_AlertDialog = 2132083060;
    public static int CalteTro_Body = 2132083061;
    public static int CalteTro_Body2 = 2132083062;
    public static int CalteTro_Caption = 2132083063;
    public static int CalteTro_H1 = 2132083064;
    public static int CalteTro_H2 = 2132083065;
    public static int CalteTro_H3 = 2132083066;
}
