/*
 * Holds int identifiers for eight slide and layout animations as static fields of an abstract
 * class that is never instantiated; the values run from 0x7f01000c to 0x7f010013, one apart, and
 * all share the upper 16 bits 0x7f01.
 */
package app.res2;

public abstract class AnimRes {
  public static int ai_learn_language_layout_animation_from_bottom = 0x7f01000c;
  
  public static int ai_learn_language_layout_animation_overlap_from_end = 0x7f01000d;
  
  public static int ai_learn_language_layout_slide_from_bottom = 0x7f01000e;
  
  public static int ai_learn_language_layout_slide_overlap_from_end = 0x7f01000f;
  
  public static int ai_learn_language_slide_in_left = 0x7f010010;
  
  public static int ai_learn_language_slide_in_right = 0x7f010011;
  
  public static int ai_learn_language_slide_out_left = 0x7f010012;
  
  public static int ai_learn_language_slide_out_right = 0x7f010013;
}
