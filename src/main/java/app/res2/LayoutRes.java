/*
 * Lists eighteen layout identifiers as static int fields of an abstract class, one apart in
 * declaration order from 0x7f0d0044 to 0x7f0d0055 under the shared upper half 0x7f0d. They are not
 * final, so they cannot be switch case labels.
 */
package app.res2;

public abstract class LayoutRes {
  public static int ai_learn_language_activity_main = 0x7f0d0044;
  
  public static int ai_learn_language_dialog_error = 0x7f0d0045;
  
  public static int ai_learn_language_dialog_goal_picker = 0x7f0d0046;
  
  public static int ai_learn_language_fragment_create_goal = 0x7f0d0047;
  
  public static int ai_learn_language_fragment_goal_request = 0x7f0d0048;
  
  public static int ai_learn_language_fragment_home = 0x7f0d0049;
  
  public static int ai_learn_language_fragment_language_level = 0x7f0d004a;
  
  public static int ai_learn_language_fragment_language_picker = 0x7f0d004b;
  
  public static int ai_learn_language_fragment_listening = 0x7f0d004c;
  
  public static int ai_learn_language_fragment_own_scenario = 0x7f0d004d;
  
  public static int ai_learn_language_fragment_speaking = 0x7f0d004e;
  
  public static int ai_learn_language_fragment_splash = 0x7f0d004f;
  
  /**
   * The five list_item fields hold 0x7f0d0050 to 0x7f0d0054, and sheet_practice closes the class
   * at 0x7f0d0055.
   */
  public static int ai_learn_language_list_item_create_own = 0x7f0d0050;
  
  public static int ai_learn_language_list_item_goal = 0x7f0d0051;
  
  public static int ai_learn_language_list_item_recommended_scenario_group = 0x7f0d0052;
  
  public static int ai_learn_language_list_item_scenario = 0x7f0d0053;
  
  public static int ai_learn_language_list_item_scenario_group = 0x7f0d0054;
  
  public static int ai_learn_language_sheet_practice = 0x7f0d0055;
}
