/*
 * Component interface that injects a WordListFragment. BaseHiltFragment calls it once per
 * instance.
 */
package app.ui.base;

import com.zalneria.tutor.speakfluently.ui.practices.findtranslate.WordListFragment;

public interface WordListEntryPoint {
  void injectWordListFragment(WordListFragment fragment);
}
