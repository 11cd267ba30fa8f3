/*
 * Binds the main activity layout to typed fields. inflate reads the layout resource and hands the
 * root to bind, which looks up the ad container and the fragment container by ID. bind then passes
 * them to the constructor with the root. Any missing view stops binding with an exception naming
 * it.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class ActivityMainBinding
		implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final LinearLayout adLayout;

	@NonNull
	public final FragmentContainerView zenreLinContainer;

	public ActivityMainBinding(
			@NonNull LinearLayout rootView,
			@NonNull LinearLayout adLayout,
			@NonNull FragmentContainerView zenreLinContainer) {
		this.rootView = rootView;
		this.adLayout = adLayout;
		this.zenreLinContainer = zenreLinContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMainBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Passing parent lets the inflater build layout params for the root without attaching it.
		// Attachment happens below, and only when asked, in which case parent must be non-null.
		View root =
				inflater.inflate(LayoutRes.video_book_module_activity_main, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMainBinding bind(@NonNull View rootView) {
		int id;
		// id holds the ID last looked up, so a break out of this block leaves the missing view's
		// ID for the message below.
		missingId: {
			id = IdRes.ad_layout;
			LinearLayout adLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (adLayout == null) {
				break missingId;
			}

			id = IdRes.video_book_container;
			FragmentContainerView zenreLinContainer = (FragmentContainerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (zenreLinContainer == null) {
				break missingId;
			}

			return new ActivityMainBinding((LinearLayout) rootView, adLayout,
					zenreLinContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
