/*
 * Binds the learn fragment layout. inflate reads the layout and calls bind, which looks up the
 * back button, empty-state image and layout, toolbar, list, switcher and one plain view by ID,
 * then builds the binding with the LinearLayout root. Lookups run in a fixed order, and the first
 * missing view ends binding with an exception naming it.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class LearnFragmentBinding
		implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final ImageView emptyImage;

	@NonNull
	public final LinearLayout emptyLayout;

	@NonNull
	public final ConstraintLayout toolbarLayout;

	@NonNull
	public final RecyclerView recyclerLearn;

	@NonNull
	public final ViewSwitcher switcher;

	/**
	 * Kept as a plain View, so any view class under the view ID is accepted.
	 */
	@NonNull
	public final View learnView;

	public LearnFragmentBinding(
			@NonNull LinearLayout rootView,
			@NonNull ImageView backButton,
			@NonNull ImageView emptyImage,
			@NonNull LinearLayout emptyLayout,
			@NonNull ConstraintLayout toolbarLayout,
			@NonNull RecyclerView recyclerLearn,
			@NonNull ViewSwitcher switcher,
			@NonNull View learnView) {
		this.rootView = rootView;
		this.backButton = backButton;
		this.emptyImage = emptyImage;
		this.emptyLayout = emptyLayout;
		this.toolbarLayout = toolbarLayout;
		this.recyclerLearn = recyclerLearn;
		this.switcher = switcher;
		this.learnView = learnView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static LearnFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflates detached, without parent layout params.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static LearnFragmentBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// parent gives the root its layout params. addView below attaches the root only when
		// attachToParent is true, which needs a non-null parent.
		View root =
				inflater.inflate(LayoutRes.video_book_module_fragment_learn, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static LearnFragmentBinding bind(@NonNull View rootView) {
		int id;
		// id is updated before each search, so a break carries the failing ID out. With img_back
		// found and img_empty missing, the message names img_empty.
		missingId: {
			id = IdRes.img_back;
			ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (backButton == null) {
				break missingId;
			}

			id = IdRes.img_empty;
			ImageView emptyImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (emptyImage == null) {
				break missingId;
			}

			id = IdRes.layout_empty;
			LinearLayout emptyLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (emptyLayout == null) {
				break missingId;
			}

			id = IdRes.layout_toolbar;
			ConstraintLayout toolbarLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayout == null) {
				break missingId;
			}

			id = IdRes.recycler_learn;
			// A view with this ID that is not a RecyclerView fails the cast with
			// ClassCastException rather than the missing-view message.
			RecyclerView recyclerLearn = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (recyclerLearn == null) {
				break missingId;
			}

			id = IdRes.switcher;
			ViewSwitcher switcher = (ViewSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (switcher == null) {
				break missingId;
			}

			id = IdRes.view;
			// Unlike the other lookups there is no cast here, so only a missing view fails.
			View learnView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (learnView == null) {
				break missingId;
			}

			// rootView must be a LinearLayout for this cast to succeed.
			return new LearnFragmentBinding((LinearLayout) rootView, backButton, emptyImage,
					emptyLayout, toolbarLayout, recyclerLearn, switcher, learnView);
		}
		// getResourceName gives the package:type/entry name that is added to the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
