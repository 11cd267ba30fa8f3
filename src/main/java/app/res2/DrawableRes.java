/*
 * Maps 72 drawable names to int identifiers, read statically because the abstract class has no
 * instances. All values share the upper 16 bits 0x7f08, and the low half rises by one per field in
 * declaration order, from 0x00c8 to 0x010f. The fields are not final, so they are not constant
 * expressions. A switch cannot use them as case labels, and callers read them from this class at
 * run time instead of having them inlined.
 */
package app.res2;

public abstract class DrawableRes {
  /**
   * Low half 0x00c8 is the first entry, and each later field is the previous value plus one, so
   * ai_learn_language_bg_btn_gradient two fields on is 0x7f0800ca.
   */
  public static int ai_learn_language_bg_border_1_radius_16 = 0x7f0800c8;
  
  public static int ai_learn_language_bg_border_1_radius_20 = 0x7f0800c9;
  
  public static int ai_learn_language_bg_btn_gradient = 0x7f0800ca;
  
  public static int ai_learn_language_bg_button_get_started = 0x7f0800cb;
  
  /**
   * The three rec_scenario button fields are numbered 1 to 3 in their names and hold 0x7f0800cc,
   * 0x7f0800cd and 0x7f0800ce in that order. The same one-step pattern repeats for
   * bg_img_rec_scenario (0x7f0800d5 to 0x7f0800d7) and bg_rec_scenario (0x7f0800e5 to 0x7f0800e7)
   * below.
   */
  public static int ai_learn_language_bg_button_rec_scenario_1 = 0x7f0800cc;
  
  public static int ai_learn_language_bg_button_rec_scenario_2 = 0x7f0800cd;
  
  public static int ai_learn_language_bg_button_rec_scenario_3 = 0x7f0800ce;
  
  public static int ai_learn_language_bg_create_own_scenario = 0x7f0800cf;
  
  public static int ai_learn_language_bg_full_radius = 0x7f0800d0;
  
  public static int ai_learn_language_bg_goal_dialog = 0x7f0800d1;
  
  public static int ai_learn_language_bg_hint = 0x7f0800d2;
  
  public static int ai_learn_language_bg_home_scenario_group = 0x7f0800d3;
  
  public static int ai_learn_language_bg_img_goals = 0x7f0800d4;
  
  public static int ai_learn_language_bg_img_rec_scenario_1 = 0x7f0800d5;
  
  public static int ai_learn_language_bg_img_rec_scenario_2 = 0x7f0800d6;
  
  public static int ai_learn_language_bg_img_rec_scenario_3 = 0x7f0800d7;
  
  public static int ai_learn_language_bg_listen_player = 0x7f0800d8;
  
  /**
   * The four listening state fields do not form a run of adjacent values, because text_play
   * (0x7f0800dc) sits between none (0x7f0800db) and wrong (0x7f0800dd).
   */
  public static int ai_learn_language_bg_listening_answer = 0x7f0800d9;
  
  public static int ai_learn_language_bg_listening_correct = 0x7f0800da;
  
  public static int ai_learn_language_bg_listening_none = 0x7f0800db;
  
  public static int ai_learn_language_bg_listening_text_play = 0x7f0800dc;
  
  public static int ai_learn_language_bg_listening_wrong = 0x7f0800dd;
  
  public static int ai_learn_language_bg_own_scenario_type = 0x7f0800de;
  
  public static int ai_learn_language_bg_practice_type = 0x7f0800df;
  
  public static int ai_learn_language_bg_primary_button = 0x7f0800e0;
  
  public static int ai_learn_language_bg_primary_button_activate = 0x7f0800e1;
  
  public static int ai_learn_language_bg_radius_16 = 0x7f0800e2;
  
  public static int ai_learn_language_bg_radius_36 = 0x7f0800e3;
  
  public static int ai_learn_language_bg_radius_8 = 0x7f0800e4;
  
  public static int ai_learn_language_bg_rec_scenario_1 = 0x7f0800e5;
  
  public static int ai_learn_language_bg_rec_scenario_2 = 0x7f0800e6;
  
  public static int ai_learn_language_bg_rec_scenario_3 = 0x7f0800e7;
  
  public static int ai_learn_language_bg_sheet = 0x7f0800e8;
  
  public static int ai_learn_language_bg_spinner = 0x7f0800e9;
  
  public static int ai_learn_language_bg_splash = 0x7f0800ea;
  
  public static int ai_learn_language_border_1_radius_4 = 0x7f0800eb;
  
  public static int ai_learn_language_cb_goal = 0x7f0800ec;
  
  public static int ai_learn_language_cb_listening_translate = 0x7f0800ed;
  
  public static int ai_learn_language_cb_player_play = 0x7f0800ee;
  
  public static int ai_learn_language_cb_translate = 0x7f0800ef;
  
  public static int ai_learn_language_div_splash = 0x7f0800f0;
  
  /**
   * The six goal_ fields occupy 0x7f0800f1 to 0x7f0800f6 consecutively.
   */
  public static int ai_learn_language_goal_arts = 0x7f0800f1;
  
  public static int ai_learn_language_goal_everday = 0x7f0800f2;
  
  public static int ai_learn_language_goal_friends = 0x7f0800f3;
  
  public static int ai_learn_language_goal_prof = 0x7f0800f4;
  
  public static int ai_learn_language_goal_school = 0x7f0800f5;
  
  public static int ai_learn_language_goal_travel = 0x7f0800f6;
  
  public static int ai_learn_language_hint_check_button = 0x7f0800f7;
  
  public static int ai_learn_language_image_splash = 0x7f0800f8;
  
  public static int ai_learn_language_img_add_own_scenario = 0x7f0800f9;
  
  public static int ai_learn_language_img_cursor = 0x7f0800fa;
  
  public static int ai_learn_language_img_error_dialog = 0x7f0800fb;
  
  public static int ai_learn_language_mask_image_splash = 0x7f0800fc;
  
  /**
   * From here to the end of the class the vc_ fields hold 0x7f0800fd to 0x7f08010f. The low half
   * crosses from 0x00ff at vc_down to 0x0100 at vc_exit without changing the 0x7f08 upper half.
   */
  public static int ai_learn_language_vc_add = 0x7f0800fd;
  
  public static int ai_learn_language_vc_back = 0x7f0800fe;
  
  public static int ai_learn_language_vc_down = 0x7f0800ff;
  
  public static int ai_learn_language_vc_exit = 0x7f080100;
  
  public static int ai_learn_language_vc_hint_small = 0x7f080101;
  
  public static int ai_learn_language_vc_listen_medium = 0x7f080102;
  
  public static int ai_learn_language_vc_listen_small = 0x7f080103;
  
  public static int ai_learn_language_vc_next = 0x7f080104;
  
  public static int ai_learn_language_vc_send_button = 0x7f080105;
  
  public static int ai_learn_language_vc_settings = 0x7f080106;
  
  public static int ai_learn_language_vc_speak_medium = 0x7f080107;
  
  public static int ai_learn_language_vc_speak_small = 0x7f080108;
  
  public static int ai_learn_language_vc_stt = 0x7f080109;
  
  public static int ai_learn_language_vc_translate_medium = 0x7f08010a;
  
  public static int ai_learn_language_vc_tts_medium = 0x7f08010b;
  
  public static int ai_learn_language_vc_tts_small = 0x7f08010c;
  
  /**
   * The three word_list fields hold 0x7f08010d to 0x7f08010f, and 0x7f08010f is the highest value
   * in the class.
   */
  public static int ai_learn_language_vc_word_list_1 = 0x7f08010d;
  
  public static int ai_learn_language_vc_word_list_2 = 0x7f08010e;
  
  public static int ai_learn_language_vc_word_list_3 = 0x7f08010f;
}
