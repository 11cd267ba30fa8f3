/*
 * Five distinct int values, one apart from 2131951618 and numbered in the alphabetical order of
 * their names; like the sibling id holders, they are not final.
 */
package app.resource;

public abstract class MediaIds {

    public static int ai_teacher_lottie_survey_progress = 2131951620;
    public static int ai_teacher_start_video = 2131951622;
    public static int ai_teacher_david = 2131951618;
    public static int ai_teacher_emma = 2131951619;
    public static int ai_teacher_nova = 2131951621;

}
