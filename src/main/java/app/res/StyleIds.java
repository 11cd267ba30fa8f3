/*
 * Static int aliases for the app's style resource ids, each copied from R.style when the class is
 * first initialised. A value can be passed wherever the platform takes a style or theme id, such
 * as setTheme or a dialog constructor. Like the string aliases, the fields are static and not
 * final, so they are read at run time.
 */
package app.res;

public abstract class StyleIds {

    /**
     * The fields are sorted in character order: upper-case names come first and circleImageView
     * comes last, because lower-case letters sort after upper-case ones.
     */
    public static int AppBottomSheetDialogTheme = R.style.AppBottomSheetDialogTheme;
    public static int AppModalStyle = R.style.AppModalStyle;
    public static int AppTheme = R.style.AppTheme;
    public static int AppTheme_NoActionBar = R.style.AppTheme_NoActionBar;
    public static int AppTheme_PopupOverlay = R.style.AppTheme_PopupOverlay;
    /**
     * In R, underscores in these names stand for the dots of the style resource names.
     * LinguaMaster_Shape_Medium therefore refers to the style named LinguaMaster.Shape.Medium.
     */
    public static int LinguaMaster = R.style.LinguaMaster;
    public static int LinguaMaster_Shape = R.style.LinguaMaster_Shape;
    public static int LinguaMaster_Shape_Medium = R.style.LinguaMaster_Shape_Medium;
    public static int MainDrawerTextStyle = R.style.MainDrawerTextStyle;
    public static int ShapeAppearanceOverlay_MyApp_TextInputLayout_Rounded = R.style.ShapeAppearanceOverlay_MyApp_TextInputLayout_Rounded;
    public static int WeLearnLanguage = R.style.WeLearnLanguage;
    /**
     * The WeLearnLanguage_Button_ ids grow by one name part at a time, for example Negative,
     * Negative_Dialog, then Negative_Dialog_Left. Each one is still a separate id that must be
     * passed on its own.
     */
    public static int WeLearnLanguage_Button = R.style.WeLearnLanguage_Button;
    public static int WeLearnLanguage_Button_Negative = R.style.WeLearnLanguage_Button_Negative;
    public static int WeLearnLanguage_Button_Negative_Dialog = R.style.WeLearnLanguage_Button_Negative_Dialog;
    public static int WeLearnLanguage_Button_Negative_Dialog_Left = R.style.WeLearnLanguage_Button_Negative_Dialog_Left;
    public static int WeLearnLanguage_Button_Primary = R.style.WeLearnLanguage_Button_Primary;
    public static int WeLearnLanguage_Button_Primary_Dialog = R.style.WeLearnLanguage_Button_Primary_Dialog;
    public static int WeLearnLanguage_Button_Primary_Dialog_Right = R.style.WeLearnLanguage_Button_Primary_Dialog_Right;
    public static int WeLearnLanguage_Button_Primary_Nav = R.style.WeLearnLanguage_Button_Primary_Nav;
    public static int WeLearnLanguage_Button_Primary_Nav_Dialog = R.style.WeLearnLanguage_Button_Primary_Nav_Dialog;
    public static int WeLearnLanguage_Button_Secondary = R.style.WeLearnLanguage_Button_Secondary;
    public static int WeLearnLanguage_FullScreenDialog = R.style.WeLearnLanguage_FullScreenDialog;
    public static int WeLearnLanguage_Shape = R.style.WeLearnLanguage_Shape;
    /**
     * The numeric endings are part of the resource names and are taken as they stand; the class
     * gives them no meaning.
     */
    public static int WeLearnLanguage_Shape_24 = R.style.WeLearnLanguage_Shape_24;
    public static int WeLearnLanguage_Shape_36 = R.style.WeLearnLanguage_Shape_36;
    public static int WeLearnLanguage_Shape_44 = R.style.WeLearnLanguage_Shape_44;
    public static int WeLearnLanguage_Shape_90 = R.style.WeLearnLanguage_Shape_90;
    /**
     * Shape_BottomSheet follows Shape_90 because digits sort before upper-case letters.
     */
    public static int WeLearnLanguage_Shape_BottomSheet = R.style.WeLearnLanguage_Shape_BottomSheet;
    public static int WeLearnLanguage_Typo = R.style.WeLearnLanguage_Typo;
    public static int WeLearnLanguage_Typo_Bold = R.style.WeLearnLanguage_Typo_Bold;
    public static int WeLearnLanguage_Typo_Bold_14 = R.style.WeLearnLanguage_Typo_Bold_14;
    public static int WeLearnLanguage_Typo_Bold_16 = R.style.WeLearnLanguage_Typo_Bold_16;
    public static int WeLearnLanguage_Typo_Medium = R.style.WeLearnLanguage_Typo_Medium;
    public static int WeLearnLanguage_Typo_Medium_14 = R.style.WeLearnLanguage_Typo_Medium_14;
    public static int WeLearnLanguage_Typo_Medium_16 = R.style.WeLearnLanguage_Typo_Medium_16;
    public static int WeLearnLanguage_Typo_Medium_18 = R.style.WeLearnLanguage_Typo_Medium_18;
    public static int WeLearnLanguage_Typo_Medium_22 = R.style.WeLearnLanguage_Typo_Medium_22;
    public static int WeLearnLanguage_Typo_Regular = R.style.WeLearnLanguage_Typo_Regular;
    public static int WeLearnLanguage_Typo_Regular_14 = R.style.WeLearnLanguage_Typo_Regular_14;
    public static int WeLearnLanguage_Typo_Regular_18 = R.style.WeLearnLanguage_Typo_Regular_18;
    /**
     * The Typo ids pair a weight with an optional number; each combination is its own field, so a
     * combination that is not listed has no id here.
     */
    public static int WeLearnLanguage_Typo_Semibold = R.style.WeLearnLanguage_Typo_Semibold;
    public static int WeLearnLanguage_Typo_Semibold_14 = R.style.WeLearnLanguage_Typo_Semibold_14;
    public static int WeLearnLanguage_Typo_Semibold_16 = R.style.WeLearnLanguage_Typo_Semibold_16;
    public static int WeLearnLanguage_Typo_Semibold_18 = R.style.WeLearnLanguage_Typo_Semibold_18;
    public static int WeLearnLanguage_Typo_Semibold_20 = R.style.WeLearnLanguage_Typo_Semibold_20;
    public static int WeLearnLanguage_Typo_Semibold_24 = R.style.WeLearnLanguage_Typo_Semibold_24;
    public static int WeLearnLanguage_Typo_Semibold_28 = R.style.WeLearnLanguage_Typo_Semibold_28;
    public static int WeLearnLanguage_Typo_Semibold_32 = R.style.WeLearnLanguage_Typo_Semibold_32;
    public static int WeLearnLanguage_WindowAnimDialog = R.style.WeLearnLanguage_WindowAnimDialog;
    /**
     * The only lower-case name, so it sorts last.
     */
    public static int circleImageView = R.style.circleImageView;
}
