/*
 * Binds the downloaded dialog layout, whose root is a MaterialCardView. inflate reads the layout
 * and calls bind, which finds the close and done buttons, the image and two text views by ID, then
 * builds the binding. Lookups run in a fixed order and stop at the first missing view, which is
 * reported by name.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class DownloadedDialogBinding
		implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final MaterialCardView rootView;

	@NonNull
	public final ImageView closeButton;

	/**
	 * The done control is an AppCompatTextView, bound from btn_done.
	 */
	@NonNull
	public final AppCompatTextView doneButton;

	@NonNull
	public final ImageView downloadedImage;

	@NonNull
	public final TextView descText;

	@NonNull
	public final TextView titleText;

	public DownloadedDialogBinding(
			@NonNull MaterialCardView rootView,
			@NonNull ImageView closeButton,
			@NonNull AppCompatTextView doneButton,
			@NonNull ImageView downloadedImage,
			@NonNull TextView descText,
			@NonNull TextView titleText) {
		this.rootView = rootView;
		this.closeButton = closeButton;
		this.doneButton = doneButton;
		this.downloadedImage = downloadedImage;
		this.descText = descText;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return rootView;
	}

	@NonNull
	public static DownloadedDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates with no parent, so the root has no parent layout params and stays detached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DownloadedDialogBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent supplies layout params only. The root is attached below when attachToParent is
		// true, which then requires parent to be non-null.
		View root = inflater.inflate(LayoutRes.video_book_module_dialog_downloaded, parent,
				false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DownloadedDialogBinding bind(@NonNull View rootView) {
		int id;
		// Because id is set before each search, breaking out leaves the ID that failed. With
		// btn_close present but btn_done missing, the message names btn_done.
		missingId: {
			id = IdRes.btn_close;
			ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (closeButton == null) {
				break missingId;
			}

			id = IdRes.btn_done;
			AppCompatTextView doneButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (doneButton == null) {
				break missingId;
			}

			id = IdRes.img_downloaded;
			ImageView downloadedImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (downloadedImage == null) {
				break missingId;
			}

			id = IdRes.txt_desc;
			TextView descText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (descText == null) {
				break missingId;
			}

			id = IdRes.txt_title;
			TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// The root cast to MaterialCardView throws ClassCastException if the layout root is
			// another type.
			return new DownloadedDialogBinding((MaterialCardView) rootView, closeButton,
					doneButton, downloadedImage, descText, titleText);
		}
		// The full resource name, package:type/entry, is added to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
