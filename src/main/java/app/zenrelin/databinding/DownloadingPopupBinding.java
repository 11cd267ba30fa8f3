/*
 * Binds the downloading popup layout, rooted in a LinearLayout. inflate reads the layout and calls
 * bind, which finds the close icon, description, image, progress bar and title by ID and builds
 * the binding. Lookups stop at the first missing view, which is then named in the exception.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class DownloadingPopupBinding
		implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView closeIcon;

	@NonNull
	public final TextView descText;

	@NonNull
	public final ImageView downloadingImage;

	@NonNull
	public final ProgressBar loadingBar;

	@NonNull
	public final TextView titleText;

	public DownloadingPopupBinding(
			@NonNull LinearLayout rootView,
			@NonNull ImageView closeIcon,
			@NonNull TextView descText,
			@NonNull ImageView downloadingImage,
			@NonNull ProgressBar loadingBar,
			@NonNull TextView titleText) {
		this.rootView = rootView;
		this.closeIcon = closeIcon;
		this.descText = descText;
		this.downloadingImage = downloadingImage;
		this.loadingBar = loadingBar;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static DownloadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
		// Detached inflation with no parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static DownloadingPopupBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent is given only for layout params. Attachment is a separate addView below, so
		// attachToParent true needs a non-null parent.
		View root =
				inflater.inflate(LayoutRes.video_book_module_books_downloading_popup, parent,
						false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static DownloadingPopupBinding bind(@NonNull View rootView) {
		int id;
		// id tracks the ID being searched, and each null result breaks here with it. The first
		// absent view in the order close, desc, downloading_img, loading, title is the one
		// reported.
		missingId: {
			id = IdRes.close;
			ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (closeIcon == null) {
				break missingId;
			}

			id = IdRes.desc;
			TextView descText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (descText == null) {
				break missingId;
			}

			id = IdRes.downloading_img;
			ImageView downloadingImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (downloadingImage == null) {
				break missingId;
			}

			id = IdRes.loading;
			ProgressBar loadingBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (loadingBar == null) {
				break missingId;
			}

			id = IdRes.title;
			TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (titleText == null) {
				break missingId;
			}

			// The root is cast to LinearLayout only after all five children are found.
			return new DownloadingPopupBinding((LinearLayout) rootView, closeIcon, descText,
					downloadingImage, loadingBar, titleText);
		}
		// The message is the fixed text plus the resource name in package:type/entry form.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
