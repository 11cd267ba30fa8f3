/*
 * Binds the text size dialog, rooted in a MaterialCardView. inflate reads the layout and calls
 * bind, which finds the close and save controls, the seek bar and the size label by ID and builds
 * the binding. The first missing view in lookup order ends binding with an exception that names
 * it.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class TextSizeDialogBinding
		implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final ImageView closeButton;

	/**
	 * The save control is an AppCompatTextView bound from btn_save.
	 */
	@NonNull
	public final AppCompatTextView saveButton;

	@NonNull
	public final SeekBar seekBar;

	@NonNull
	public final TextView textSizeText;

	public TextSizeDialogBinding(
			@NonNull MaterialCardView rootView,
			@NonNull ImageView closeButton,
			@NonNull AppCompatTextView saveButton,
			@NonNull SeekBar seekBar,
			@NonNull TextView textSizeText) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.saveButton = saveButton;
		this.seekBar = seekBar;
		this.textSizeText = textSizeText;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static TextSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Detached inflation with no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TextSizeDialogBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent supplies layout params only. The root joins parent below through addView when
		// attachToParent is true, so parent must then be non-null.
		View root = inflater.inflate(LayoutRes.video_book_module_dialog_text_size, parent,
				false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TextSizeDialogBinding bind(@NonNull View rootView) {
		int id;
		// id is set before each search. If seekbar is missing after both buttons are found, the
		// break leaves seekbar's ID for the message.
		missingId: {
			id = IdRes.btn_close;
			ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = IdRes.btn_save;
			AppCompatTextView saveButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (saveButton == null) {
				break missingId;
			}

			id = IdRes.seekbar;
			SeekBar seekBar = (SeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (seekBar == null) {
				break missingId;
			}

			id = IdRes.txt_text_size;
			TextView textSizeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (textSizeText == null) {
				break missingId;
			}

			return new TextSizeDialogBinding((MaterialCardView) rootView, closeButton,
					saveButton, seekBar, textSizeText);
		}
		// The full resource name, package:type/entry, is appended to the fixed text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
