/*
 * Binds view, destination and navigation action names to int identifiers as static fields of an
 * abstract class that is never instantiated. Every value shares the upper 16 bits 0x7f0a, and the
 * values ascend in declaration order but with gaps, so no identifier can be derived from a
 * neighbour by adding an offset. Most names are single words or short compounds, some are
 * numbered, and the ai_learn_language_action_ names pair a source and a target through _to_. As
 * the fields are not final, they cannot serve as switch case labels.
 */
package app.res2;

public abstract class IdRes {
  /**
   * a1 through a5 hold the consecutive values 0x7f0a0012 to 0x7f0a0016, the lowest in the class.
   */
  public static int a1 = 0x7f0a0012;
  
  public static int a2 = 0x7f0a0013;
  
  public static int a3 = 0x7f0a0014;
  
  public static int a4 = 0x7f0a0015;
  
  public static int a5 = 0x7f0a0016;
  
  public static int add_goal = 0x7f0a008a;
  
  public static int advanced = 0x7f0a0094;
  
  public static int ai_container = 0x7f0a0097;
  
  /**
   * The fourteen action fields run from 0x7f0a0098 to 0x7f0a00a5 with no gaps. Each name joins two
   * destination names that are declared as fields below, such as
   * creategoalfragment_to_goalrequestfragment.
   */
  public static int ai_learn_language_action_ai_learn_language_creategoalfragment_to_ai_learn_language_goalrequestfragment = 0x7f0a0098;
  
  public static int ai_learn_language_action_ai_learn_language_goalpickerdialog_to_ai_learn_language_creategoalfragment = 0x7f0a0099;
  
  public static int ai_learn_language_action_ai_learn_language_goalrequestfragment_to_ai_learn_language_homefragment = 0x7f0a009a;
  
  public static int ai_learn_language_action_ai_learn_language_homefragment_to_ai_learn_language_goalpickerdialog = 0x7f0a009b;
  
  public static int ai_learn_language_action_ai_learn_language_homefragment_to_ai_learn_language_ownscenariofragment = 0x7f0a009c;
  
  public static int ai_learn_language_action_ai_learn_language_homefragment_to_ai_learn_language_practicesheet = 0x7f0a009d;
  
  public static int ai_learn_language_action_ai_learn_language_languagelevelfragment_to_ai_learn_language_creategoalfragment = 0x7f0a009e;
  
  public static int ai_learn_language_action_ai_learn_language_languagepickerfragment_to_ai_learn_language_languagelevelfragment = 0x7f0a009f;
  
  public static int ai_learn_language_action_ai_learn_language_ownscenariofragment_to_ai_learn_language_listeningfragment = 0x7f0a00a0;
  
  public static int ai_learn_language_action_ai_learn_language_ownscenariofragment_to_ai_learn_language_speakingfragment = 0x7f0a00a1;
  
  public static int ai_learn_language_action_ai_learn_language_practicesheet_to_ai_learn_language_listeningfragment = 0x7f0a00a2;
  
  public static int ai_learn_language_action_ai_learn_language_practicesheet_to_ai_learn_language_speakingfragment = 0x7f0a00a3;
  
  /**
   * The splash fragment has two outgoing actions, one to homefragment and one to
   * languagepickerfragment. Only homefragment (three), ownscenariofragment, practicesheet and
   * splashfragment have more than one action leaving them.
   */
  public static int ai_learn_language_action_ai_learn_language_splashfragment_to_ai_learn_language_homefragment = 0x7f0a00a4;
  
  public static int ai_learn_language_action_ai_learn_language_splashfragment_to_ai_learn_language_languagepickerfragment = 0x7f0a00a5;
  
  /**
   * Twelve fields follow directly at 0x7f0a00a6 to 0x7f0a00b1. Eleven of them match the
   * destination names used in the actions above, and nav_graph at 0x7f0a00ad sits among them in
   * name order.
   */
  public static int ai_learn_language_creategoalfragment = 0x7f0a00a6;
  
  public static int ai_learn_language_goalpickerdialog = 0x7f0a00a7;
  
  public static int ai_learn_language_goalrequestfragment = 0x7f0a00a8;
  
  public static int ai_learn_language_homefragment = 0x7f0a00a9;
  
  public static int ai_learn_language_languagelevelfragment = 0x7f0a00aa;
  
  public static int ai_learn_language_languagepickerfragment = 0x7f0a00ab;
  
  public static int ai_learn_language_listeningfragment = 0x7f0a00ac;
  
  public static int ai_learn_language_nav_graph = 0x7f0a00ad;
  
  public static int ai_learn_language_ownscenariofragment = 0x7f0a00ae;
  
  public static int ai_learn_language_practicesheet = 0x7f0a00af;
  
  public static int ai_learn_language_speakingfragment = 0x7f0a00b0;
  
  public static int ai_learn_language_splashfragment = 0x7f0a00b1;
  
  public static int ai_text = 0x7f0a00ca;
  
  public static int answers = 0x7f0a00e3;
  
  public static int back = 0x7f0a0116;
  
  public static int basic = 0x7f0a0122;
  
  public static int check = 0x7f0a01a0;
  
  public static int close = 0x7f0a01ab;
  
  public static int container = 0x7f0a01c4;
  
  public static int control_container = 0x7f0a01ce;
  
  public static int create = 0x7f0a01d8;
  
  public static int current_time = 0x7f0a01db;
  
  public static int cursor = 0x7f0a01dc;
  
  public static int desc = 0x7f0a01f0;
  
  public static int done = 0x7f0a0209;
  
  public static int duration = 0x7f0a0224;
  
  public static int et = 0x7f0a023e;
  
  public static int exit = 0x7f0a0241;
  
  public static int expand = 0x7f0a0277;
  
  public static int get_started = 0x7f0a02a1;
  
  /**
   * The goal, goal_arts through goal_travel_and_transportation, and goals fields occupy 0x7f0a02a7
   * to 0x7f0a02b1 without gaps.
   */
  public static int goal = 0x7f0a02a7;
  
  public static int goal_arts = 0x7f0a02a8;
  
  public static int goal_count = 0x7f0a02a9;
  
  public static int goal_desc = 0x7f0a02aa;
  
  public static int goal_down = 0x7f0a02ab;
  
  public static int goal_everyday_interactions = 0x7f0a02ac;
  
  public static int goal_friends_and_family = 0x7f0a02ad;
  
  public static int goal_professional_conversations = 0x7f0a02ae;
  
  public static int goal_school_or_university = 0x7f0a02af;
  
  public static int goal_travel_and_transportation = 0x7f0a02b0;
  
  public static int goals = 0x7f0a02b1;
  
  public static int group = 0x7f0a02b5;
  
  /**
   * The four hint_ fields are adjacent, from 0x7f0a02ca to 0x7f0a02cd.
   */
  public static int hint_container = 0x7f0a02ca;
  
  public static int hint_enable = 0x7f0a02cb;
  
  public static int hint_text = 0x7f0a02cc;
  
  public static int hint_tts = 0x7f0a02cd;
  
  public static int home = 0x7f0a02d1;
  
  public static int icon = 0x7f0a02de;
  
  public static int image = 0x7f0a02e6;
  
  public static int intermediate = 0x7f0a031f;
  
  public static int items = 0x7f0a032d;
  
  public static int learn_spinner = 0x7f0a035f;
  
  public static int listening = 0x7f0a037e;
  
  public static int loading = 0x7f0a039b;
  
  /**
   * mic_container, mic_icon, mic_loading and mic_stt are adjacent, from 0x7f0a0486 to 0x7f0a0489.
   */
  public static int mic_container = 0x7f0a0486;
  
  public static int mic_icon = 0x7f0a0487;
  
  public static int mic_loading = 0x7f0a0488;
  
  public static int mic_stt = 0x7f0a0489;
  
  public static int name = 0x7f0a04b1;
  
  public static int native_spinner = 0x7f0a04ba;
  
  public static int nav_host_fragment_container = 0x7f0a04c3;
  
  public static int next = 0x7f0a04e1;
  
  public static int no_idea = 0x7f0a04f0;
  
  /**
   * o1 through o5 hold the consecutive values 0x7f0a04f9 to 0x7f0a04fd. o1 lies 0x4e7 above a1
   * (0x7f0a0012), so each of these values is declared separately rather than derived from a1 to
   * a5.
   */
  public static int o1 = 0x7f0a04f9;
  
  public static int o2 = 0x7f0a04fa;
  
  public static int o3 = 0x7f0a04fb;
  
  public static int o4 = 0x7f0a04fc;
  
  public static int o5 = 0x7f0a04fd;
  
  public static int page = 0x7f0a0521;
  
  public static int page_indicator = 0x7f0a0522;
  
  public static int play = 0x7f0a0536;
  
  public static int playback_speed = 0x7f0a0539;
  
  public static int player = 0x7f0a053a;
  
  public static int player_loading = 0x7f0a053b;
  
  public static int please_wait = 0x7f0a053d;
  
  public static int practice = 0x7f0a0541;
  
  public static int progress = 0x7f0a0553;
  
  public static int recommended_group = 0x7f0a0561;
  
  public static int result_page = 0x7f0a056e;
  
  public static int result_title = 0x7f0a056f;
  
  public static int scenarios = 0x7f0a05a6;
  
  public static int seekbar = 0x7f0a05c8;
  
  public static int send = 0x7f0a05ce;
  
  public static int show_translate = 0x7f0a05db;
  
  public static int speaking = 0x7f0a05ec;
  
  public static int text = 0x7f0a0643;
  
  /**
   * Its value 0x7f0a0646 lies between text (0x7f0a0643) and text_container (0x7f0a0650). That is
   * the same place 'I' (0x49) takes before '_' (0x5F) when names are compared by character code.
   */
  public static int textInputLayout = 0x7f0a0646;
  
  public static int text_container = 0x7f0a0650;
  
  public static int title = 0x7f0a0663;
  
  public static int toolbar = 0x7f0a066b;
  
  public static int translate = 0x7f0a0684;
  
  public static int try_agin = 0x7f0a068a;
  
  public static int tts = 0x7f0a068b;
  
  public static int user_container = 0x7f0a06d6;
  
  public static int user_text = 0x7f0a06d7;
  
  /**
   * word_list holds 0x7f0a070a, the highest value in the class.
   */
  public static int word_list = 0x7f0a070a;
}
