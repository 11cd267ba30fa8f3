/*
 * Holds 70 distinct text ids as public, static, non-final fields, read through the class name.
 * Because they are not final, they are not constant expressions and cannot serve as switch case
 * labels.
 */
package app.resource;

public abstract class StringIds {

    /**
     * The values fill 2132017305 to 2132017374 with no gap and follow the byte order of the names,
     * not the declaration order. In byte order digits come before "_", and "_" comes before
     * lowercase letters. So 4_6_hours holds the lowest value and your_own_language the highest,
     * and you_re_almost_ready (2132017372) comes after you_are_ready_now because "a" sorts before
     * "r".
     */
    public static int ai_teacher_learn_a_language_easily = 2132017334;
    public static int ai_teacher_fast_fun_effective = 2132017328;
    public static int ai_teacher_completely_free = 2132017322;
    public static int ai_teacher_language_choose_title = 2132017331;
    public static int ai_teacher_language_choose_desc = 2132017330;
    public static int ai_teacher_language_you_want_to_learn = 2132017332;
    public static int ai_teacher_welcome = 2132017366;
    public static int ai_teacher_what_should_we_call_you = 2132017368;
    public static int ai_teacher_teacher_1_desc = 2132017354;
    public static int ai_teacher_teacher_2_desc = 2132017355;
    public static int ai_teacher_teacher_3_desc = 2132017356;
    public static int ai_teacher_message = 2132017337;
    public static int ai_teacher_search = 2132017344;
    public static int ai_teacher_report = 2132017343;
    public static int ai_teacher_thanks_report = 2132017357;
    public static int ai_teacher_done = 2132017325;
    public static int ai_teacher_start = 2132017346;
    public static int ai_teacher_start_desc = 2132017347;
    public static int ai_teacher_let_s_go = 2132017335;
    public static int ai_teacher_we_chose_our_language_let_s_continue = 2132017365;
    public static int ai_teacher_survey_category_desc = 2132017348;
    public static int ai_teacher_listening = 2132017336;
    public static int ai_teacher_reading = 2132017342;
    public static int ai_teacher_writing = 2132017370;
    public static int ai_teacher_speaking = 2132017345;
    public static int ai_teacher_holiday = 2132017329;
    public static int ai_teacher_work = 2132017369;
    public static int ai_teacher_travel = 2132017364;
    public static int ai_teacher_change_country = 2132017321;
    public static int ai_teacher_to_meet = 2132017363;
    public static int ai_teacher_other = 2132017341;
    public static int ai_teacher_next = 2132017340;
    public static int ai_teacher_beginning = 2132017318;
    public static int ai_teacher_middle = 2132017338;
    public static int ai_teacher_expert = 2132017327;
    public static int ai_teacher_survey_pace_desc = 2132017350;
    public static int ai_teacher_title_your_level = 2132017360;
    /**
     * The level ids are not consecutive. a1 and a2 take 2132017312 and 2132017313, then advanced
     * and ai take 2132017314 and 2132017315, and only then does b1 take 2132017316, since "ad" and
     * "ai" sort before "b".
     */
    public static int ai_teacher_a1_beginner = 2132017312;
    public static int ai_teacher_a2_pre_intermediate = 2132017313;
    public static int ai_teacher_b1_intermediate = 2132017316;
    public static int ai_teacher_b2_upper_intermediate = 2132017317;
    public static int ai_teacher_c1_advanced = 2132017319;
    public static int ai_teacher_c2_proficient = 2132017320;
    public static int ai_teacher_advanced = 2132017314;
    public static int ai_teacher_title_your_pace = 2132017362;
    public static int ai_teacher_title_your_age = 2132017359;
    public static int ai_teacher_survey_your_age_desc = 2132017352;
    /**
     * These names begin with a double underscore. In byte order "_" follows every digit, so _18_26
     * (2132017307) lands after 8_10_hours (2132017306). It also lands before _1_2_hours
     * (2132017308), because "8" sorts before "_".
     */
    public static int ai_teacher__18_26 = 2132017307;
    public static int ai_teacher__26_35 = 2132017309;
    public static int ai_teacher__35_60 = 2132017310;
    public static int ai_teacher__60 = 2132017311;
    public static int ai_teacher_title_occupation = 2132017358;
    public static int ai_teacher_survey_occupation_desc = 2132017349;
    public static int ai_teacher_developer = 2132017323;
    public static int ai_teacher_engineer = 2132017326;
    public static int ai_teacher_lawyer = 2132017333;
    public static int ai_teacher_doctor = 2132017324;
    public static int ai_teacher_title_your_name = 2132017361;
    public static int ai_teacher_what_is_your_name = 2132017367;
    public static int ai_teacher_your_name_desc = 2132017373;
    public static int ai_teacher_survey_summary_desc = 2132017351;
    public static int ai_teacher_teacher = 2132017353;
    public static int ai_teacher_ai = 2132017315;
    public static int ai_teacher_name = 2132017339;
    public static int ai_teacher_your_own_language = 2132017374;
    public static int ai_teacher_you_re_almost_ready = 2132017372;
    public static int ai_teacher_you_are_ready_now = 2132017371;
    /**
     * _1_2_hours is numbered among the age bands above. The 4_6_hours and 8_10_hours ids declared
     * next to it hold the two lowest values in the class.
     */
    public static int ai_teacher__1_2_hours = 2132017308;
    public static int ai_teacher_4_6_hours = 2132017305;
    public static int ai_teacher_8_10_hours = 2132017306;
}
