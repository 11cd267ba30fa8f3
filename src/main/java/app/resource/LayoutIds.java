/*
 * Holds 20 named int values for the teacher screens' layouts, as public, static, non-final fields
 * read through the class name.
 */
package app.resource;

public abstract class LayoutIds {

    /**
     * The values are distinct and fill 2131558486 to 2131558505 with no gap, ordered
     * alphabetically by name. For example, activity_survey (2131558487) comes right after
     * activity_main, although it is declared further down.
     */
    public static int ai_teacher_activity_main = 2131558486;
    public static int ai_teacher_fragment_start = 2131558489;
    public static int ai_teacher_fragment_language_choose = 2131558488;
    public static int ai_teacher_fragment_teacher_list = 2131558499;
    public static int ai_teacher_fragment_teacher = 2131558498;
    public static int ai_teacher_list_item_language_choose = 2131558501;

    public static int ai_teacher_activity_survey = 2131558487;
    public static int ai_teacher_fragment_survey_category = 2131558490;
    public static int ai_teacher_fragment_survey_your_level = 2131558495;
    public static int ai_teacher_fragment_survey_your_pace = 2131558497;
    public static int ai_teacher_fragment_survey_your_age = 2131558494;
    public static int ai_teacher_fragment_survey_occupation = 2131558491;
    public static int ai_teacher_fragment_survey_your_name = 2131558496;
    public static int ai_teacher_fragment_survey_progress = 2131558492;
    public static int ai_teacher_fragment_survey_summary = 2131558493;

    public static int ai_teacher_window_report = 2131558505;
    public static int ai_teacher_sheet_language_choose = 2131558504;
    public static int ai_teacher_sheet_button = 2131558503;
    public static int ai_teacher_list_item_incoming_message = 2131558500;
    public static int ai_teacher_list_item_outgoing_message = 2131558502;
}
