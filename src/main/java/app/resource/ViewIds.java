/*
 * Holds named int values for views, navigation actions, destinations and graphs, as public,
 * static, non-final fields read through the class name. Sorted by value they keep the byte order
 * of their names, but unlike the drawable and layout ids they leave gaps. For example, age is
 * 2131361942 while the first action is 2131361970.
 */
package app.resource;

public abstract class ViewIds {

    public static int root = 2131363221;

    /**
     * input and input_container sit one apart, as do mic and mic_container. The shorter name gets
     * the lower value, because a name sorts before any longer name that starts with it.
     */
    public static int input_container = 2131362589;
    public static int input = 2131362588;
    public static int mic_container = 2131362950;
    public static int mic = 2131362949;
    public static int back = 2131362070;
    public static int show_keyboard = 2131363288;
    public static int hide_keyboard = 2131362504;

    /**
     * teacher, teacher_1 to teacher_3 and teacher_container take 2131363385 to 2131363389 in that
     * order, because the digits sort before "c". teacher_name and teacher_name_1 to teacher_name_3
     * follow the same pattern at 2131363391 to 2131363394.
     */
    public static int teacher_container = 2131363389;
    public static int teacher_1 = 2131363386;
    public static int teacher_name_1 = 2131363392;
    public static int teacher_2 = 2131363387;
    public static int teacher_name_2 = 2131363393;
    public static int teacher_3 = 2131363388;
    public static int teacher_name_3 = 2131363394;
    public static int nav_host_container = 2131363010;
    public static int tags_1 = 2131363376;
    public static int tags_2 = 2131363377;
    public static int tags_3 = 2131363378;
    public static int ai_teacher_action_ai_teacher_startfragment_to_ai_teacher_languagechoosefragment = 2131361971;
    public static int ai_teacher_action_ai_teacher_languagechoosefragment_to_ai_teacher_surveycategoryfragment = 2131361970;
    public static int ai_teacher_action_ai_teacher_teacherlistfragment_to_ai_teacher_teacherfragment = 2131361979;
    public static int ai_teacher_action_ai_teacher_surveycategoryfragment_to_ai_teacher_surveyyourpacefragment = 2131361972;
    public static int ai_teacher_action_ai_teacher_surveyyourpacefragment_to_ai_teacher_surveyyourlevelfragment = 2131361978;
    public static int ai_teacher_action_ai_teacher_surveyyourlevelfragment_to_ai_teacher_surveyyouragefragment = 2131361976;
    public static int ai_teacher_action_ai_teacher_surveyyouragefragment_to_ai_teacher_surveyoccupationfragment = 2131361975;
    public static int ai_teacher_action_ai_teacher_surveyoccupationfragment_to_ai_teacher_surveyyournamefragment = 2131361973;
    public static int ai_teacher_action_ai_teacher_surveyyournamefragment_to_ai_teacher_surveyprogressfragment = 2131361977;
    public static int ai_teacher_action_ai_teacher_surveyprogressfragment_to_ai_teacher_surveysummaryfragment = 2131361974;
    /**
     * The destination values run from 2131361980 to 2131361993, with the two graph values
     * 2131361981 and 2131361983 mixed in, because main_nav_graph and survey_nav_grapy sort between
     * the destination names. survey_nav_grapy sorts before surveycategoryfragment because "_"
     * precedes letters.
     */
    public static int ai_teacher_startfragment = 2131361982;
    public static int ai_teacher_languagechoosefragment = 2131361980;
    public static int ai_teacher_teacherlistfragment = 2131361993;
    public static int ai_teacher_teacherfragment = 2131361992;
    public static int ai_teacher_surveycategoryfragment = 2131361984;
    public static int ai_teacher_surveyyourpacefragment = 2131361991;
    public static int ai_teacher_surveyyourlevelfragment = 2131361989;
    public static int ai_teacher_surveyyouragefragment = 2131361988;
    public static int ai_teacher_surveyoccupationfragment = 2131361985;
    public static int ai_teacher_surveyyournamefragment = 2131361990;
    public static int ai_teacher_surveyprogressfragment = 2131361986;
    public static int ai_teacher_surveysummaryfragment = 2131361987;
    public static int ai_teacher_main_nav_graph = 2131361981;
    public static int ai_teacher_survey_nav_grapy = 2131361983;

    public static int next = 2131363041;
    public static int doctor = 2131362312;
    public static int engineer = 2131362358;
    public static int lawyer = 2131362642;
    public static int developer = 2131362297;
    public static int other = 2131363096;
    public static int holiday = 2131362512;
    public static int work = 2131363598;
    public static int travel = 2131363463;
    public static int change_country = 2131362206;
    public static int to_meet = 2131363432;
    public static int loading = 2131362715;
    public static int title = 2131363427;
    public static int toolbar = 2131363435;

    public static int occupation = 2131363070;

    public static int level = 2131362662;

    public static int teacher = 2131363385;
    public static int teacher_name = 2131363391;
    public static int your_name = 2131363611;
    public static int age = 2131361942;

    public static int header_container = 2131362496;
    public static int pace = 2131363103;
    public static int group = 2131362485;
    public static int time = 2131363425;

    public static int text = 2131363395;

    /**
     * cb1 to cb6 take six consecutive values, so the digit and the value rise together.
     */
    public static int cb1 = 2131362192;
    public static int cb2 = 2131362193;
    public static int cb3 = 2131362194;
    public static int cb4 = 2131362195;
    public static int cb5 = 2131362196;
    public static int cb6 = 2131362197;
    public static int progress = 2131363155;
    public static int message = 2131362947;
    public static int overlay = 2131363101;
    public static int button = 2131362172;

    public static int messages = 2131362948;
    public static int alert = 2131361996;
    public static int bottom_container = 2131362094;
    public static int report = 2131363177;
    public static int search = 2131363251;
    public static int image = 2131362534;
    public static int player = 2131363130;
    public static int video = 2131363547;
    public static int lottie = 2131362720;
    public static int image_1 = 2131362538;
    public static int teacher_desc = 2131363390;

    public static int image_2 = 2131362539;
    public static int image_3 = 2131362540;

    /**
     * language, language_type and languages are numbered 2131362627, 2131362639 and 2131362641 in
     * that order, because "_" sorts before "s".
     */
    public static int language_type = 2131362639;
    public static int language = 2131362627;
    public static int native_language = 2131362999;
    public static int languages = 2131362641;
    public static int selected_lang = 2131363276;
    public static int target_language = 2131363382;

}
