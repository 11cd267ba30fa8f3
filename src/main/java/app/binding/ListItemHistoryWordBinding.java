/*
 * Binds the list_item_history_word layout: a ConstraintLayout root with translatedWord, tts and
 * word children. inflate creates the tree with the given parent for layout params, attaches it
 * only on request, and passes it to bind. bind resolves translated_word, tts and word in that
 * order and throws if one is absent.
 */
package app.binding;

import app.res.ViewIds;
import app.res.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Type-safe binding for {@code LayoutIds.list_item_history_word}. */
public final class ListItemHistoryWordBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final TextView translatedWord;
  public final ImageView tts;
  public final TextView word;

  public ListItemHistoryWordBinding(ConstraintLayout root, TextView translatedWord, ImageView tts,
      TextView word) {
    this.root = root;
    this.translatedWord = translatedWord;
    this.tts = tts;
    this.word = word;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ListItemHistoryWordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the item's own root even when
    // parent is non-null. addView then attaches it only if asked.
    View root = inflater.inflate(LayoutIds.list_item_history_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemHistoryWordBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.translated_word;
      TextView translatedWord = ViewBindings.findChildViewById(rootView, id);
      if (translatedWord == null) {
        break missingId;
      }

      id = ViewIds.tts;
      ImageView tts = ViewBindings.findChildViewById(rootView, id);
      if (tts == null) {
        break missingId;
      }

      id = ViewIds.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      return new ListItemHistoryWordBinding((ConstraintLayout) rootView, translatedWord, tts, word);
    }
    // id still holds the value assigned just before the failed lookup, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
