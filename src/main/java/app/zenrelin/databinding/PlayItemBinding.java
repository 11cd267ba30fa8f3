/*
 * Binds a card layout. bind finds the close button, play icon, add-to-learn button and translated
 * text by ID, then builds the binding with the MaterialCardView root. The class offers only bind;
 * BookFragmentBinding.bind calls it on the view it finds under layout_translate.
 */
package app.zenrelin.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.zenrelin.res.IdRes;

public final class PlayItemBinding
		implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final ImageView closeButton;

	@NonNull
	public final ImageView playIcon;

	@NonNull
	public final MaterialButton addToLearnButton;

	@NonNull
	public final TextView translatedText;

	public PlayItemBinding(
			@NonNull MaterialCardView rootView,
			@NonNull ImageView closeButton,
			@NonNull ImageView playIcon,
			@NonNull MaterialButton addToLearnButton,
			@NonNull TextView translatedText) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.playIcon = playIcon;
		this.addToLearnButton = addToLearnButton;
		this.translatedText = translatedText;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static PlayItemBinding bind(@NonNull View rootView) {
		int id;
		// Lookups stop at the first null result, with id holding that ID. An exception thrown here
		// passes through BookFragmentBinding.bind unchanged.
		missingId: {
			id = IdRes.btn_close;
			ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = IdRes.ic_play;
			ImageView playIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (playIcon == null) {
				break missingId;
			}

			id = IdRes.txt_add_to_learn;
			MaterialButton addToLearnButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (addToLearnButton == null) {
				break missingId;
			}

			id = IdRes.txt_translated;
			TextView translatedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (translatedText == null) {
				break missingId;
			}

			// The root is cast to MaterialCardView once all four children are found; another root
			// type throws ClassCastException.
			return new PlayItemBinding((MaterialCardView) rootView, closeButton, playIcon,
					addToLearnButton, translatedText);
		}
		// The message ends with the resource name, in package:type/entry form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
