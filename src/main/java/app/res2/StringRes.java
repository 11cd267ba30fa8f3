/*
 * Assigns int identifiers to 59 string entries as static fields of an abstract class that has no
 * instances. The values share the upper 16 bits 0x7f14 and rise by one per field, from 0x7f14005e
 * to 0x7f140098, so a field's low half minus 0x005e gives its zero-based position. Because none is
 * final, each read goes to this class at run time, and the fields cannot be switch case labels.
 */
package app.res2;

public abstract class StringRes {
  public static int ai_learn_language_add_a_new_goal = 0x7f14005e;
  
  /**
   * Each of advanced, basic and intermediate has a _desc partner one value higher: 0x7f14005f and
   * 0x7f140060, 0x7f140062 and 0x7f140063, then 0x7f140074 and 0x7f140075.
   */
  public static int ai_learn_language_advanced = 0x7f14005f;
  
  public static int ai_learn_language_advanced_desc = 0x7f140060;
  
  public static int ai_learn_language_arts_culture_and_entertain = 0x7f140061;
  
  public static int ai_learn_language_basic = 0x7f140062;
  
  public static int ai_learn_language_basic_desc = 0x7f140063;
  
  /**
   * As a worked position, 0x0064 minus 0x005e is 6, and this is the seventh field when
   * add_a_new_goal is counted as the first.
   */
  public static int ai_learn_language_check = 0x7f140064;
  
  public static int ai_learn_language_conversation_practice = 0x7f140065;
  
  public static int ai_learn_language_create = 0x7f140066;
  
  public static int ai_learn_language_create_own_desc = 0x7f140067;
  
  public static int ai_learn_language_create_own_title = 0x7f140068;
  
  public static int ai_learn_language_create_your_own_practice_scenario = 0x7f140069;
  
  public static int ai_learn_language_describe_a_goal = 0x7f14006a;
  
  public static int ai_learn_language_done = 0x7f14006b;
  
  /**
   * The six topic strings that share wording with the goal_ ids are not adjacent: arts is
   * 0x7f140061, everyday 0x7f14006c, friends 0x7f14006d, professional 0x7f140087, school
   * 0x7f140089 and travel 0x7f140090.
   */
  public static int ai_learn_language_everyday_interactions = 0x7f14006c;
  
  public static int ai_learn_language_friends_and_family = 0x7f14006d;
  
  public static int ai_learn_language_get_started = 0x7f14006e;
  
  public static int ai_learn_language_goal = 0x7f14006f;
  
  public static int ai_learn_language_goal_request_title = 0x7f140070;
  
  public static int ai_learn_language_hints_off = 0x7f140071;
  
  public static int ai_learn_language_home = 0x7f140072;
  
  public static int ai_learn_language_i_have_no_information = 0x7f140073;
  
  public static int ai_learn_language_intermediate = 0x7f140074;
  
  public static int ai_learn_language_intermediate_desc = 0x7f140075;
  
  public static int ai_learn_language_keep_practicing = 0x7f140076;
  
  public static int ai_learn_language_language_level_desc = 0x7f140077;
  
  public static int ai_learn_language_language_level_title = 0x7f140078;
  
  public static int ai_learn_language_language_picker_title = 0x7f140079;
  
  public static int ai_learn_language_learning_language = 0x7f14007a;
  
  public static int ai_learn_language_listen = 0x7f14007b;
  
  public static int ai_learn_language_listen_info_title = 0x7f14007c;
  
  public static int ai_learn_language_listen_request_title = 0x7f14007d;
  
  public static int ai_learn_language_listening = 0x7f14007e;
  
  public static int ai_learn_language_listening_practice_desc = 0x7f14007f;
  
  public static int ai_learn_language_native_language = 0x7f140080;
  
  public static int ai_learn_language_next = 0x7f140081;
  
  public static int ai_learn_language_next_round = 0x7f140082;
  
  public static int ai_learn_language_or_select_from_the_following = 0x7f140083;
  
  public static int ai_learn_language_personalized = 0x7f140084;
  
  /**
   * please_wait at 0x7f140085 is position 0x85 minus 0x5e, which is 39, so it is the fortieth
   * field.
   */
  public static int ai_learn_language_please_wait = 0x7f140085;
  
  public static int ai_learn_language_practice = 0x7f140086;
  
  public static int ai_learn_language_professional_conversations = 0x7f140087;
  
  public static int ai_learn_language_recommended_scenarios = 0x7f140088;
  
  public static int ai_learn_language_school_or_university = 0x7f140089;
  
  public static int ai_learn_language_send = 0x7f14008a;
  
  public static int ai_learn_language_speak = 0x7f14008b;
  
  public static int ai_learn_language_speaking = 0x7f14008c;
  
  public static int ai_learn_language_speaking_practice_desc = 0x7f14008d;
  
  public static int ai_learn_language_splash_desc = 0x7f14008e;
  
  public static int ai_learn_language_start_practicing = 0x7f14008f;
  
  public static int ai_learn_language_travel_and_transportation = 0x7f140090;
  
  public static int ai_learn_language_try_again = 0x7f140091;
  
  public static int ai_learn_language_try_saying = 0x7f140092;
  
  public static int ai_learn_language_txt_error_dialog = 0x7f140093;
  
  public static int ai_learn_language_word_list = 0x7f140094;
  
  public static int ai_learn_language_write_more_details = 0x7f140095;
  
  public static int ai_learn_language_you_heard = 0x7f140096;
  
  public static int ai_learn_language_your_goal = 0x7f140097;
  
  /**
   * your_goals at 0x7f140098 is the last and highest value, with your_goal one below it at
   * 0x7f140097.
   */
  public static int ai_learn_language_your_goals = 0x7f140098;
}
