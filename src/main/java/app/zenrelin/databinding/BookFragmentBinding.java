/*
 * Binds the book fragment layout. inflate reads the layout and calls bind, which looks up fourteen
 * child views by ID in a fixed order and builds the binding from them and the LinearLayout root.
 * The translate area is bound through PlayItemBinding.bind, so this binding nests a second
 * binding. A missing view ends the lookup with an exception naming the first ID not found.
 */
package app.zenrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import app.zenrelin.res.IdRes;
import app.zenrelin.res.LayoutRes;

public final class BookFragmentBinding
		implements androidx.viewbinding.ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final ImageView playButton;

	@NonNull
	public final ImageView adjustTextSizeImage;

	@NonNull
	public final ImageView backImage;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ConstraintLayout playerLayout;

	@NonNull
	public final ConstraintLayout toolbarLayout;

	/**
	 * Nested binding for the included card; its views are reached through its own fields and its
	 * root through getRoot.
	 */
	@NonNull
	public final PlayItemBinding translateLayout;

	@NonNull
	public final PlayerView playerView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final ScrollView scrollContent;

	@NonNull
	public final AppCompatSeekBar seekPlayer;

	@NonNull
	public final TextView textContent;

	/**
	 * Bound from the txt_reading_speed ID and cast to ImageView.
	 */
	@NonNull
	public final ImageView readingSpeedImage;

	@NonNull
	public final TextView toolbarTitle;

	public BookFragmentBinding(
			@NonNull LinearLayout rootView,
			@NonNull ImageView playButton,
			@NonNull ImageView adjustTextSizeImage,
			@NonNull ImageView backImage,
			@NonNull ConstraintLayout contentLayout,
			@NonNull ConstraintLayout playerLayout,
			@NonNull ConstraintLayout toolbarLayout,
			@NonNull PlayItemBinding translateLayout,
			@NonNull PlayerView playerView,
			@NonNull ProgressBar progressBar,
			@NonNull ScrollView scrollContent,
			@NonNull AppCompatSeekBar seekPlayer,
			@NonNull TextView textContent,
			@NonNull ImageView readingSpeedImage,
			@NonNull TextView toolbarTitle) {
		this.rootView = rootView;
		this.playButton = playButton;
		this.adjustTextSizeImage = adjustTextSizeImage;
		this.backImage = backImage;
		this.contentLayout = contentLayout;
		this.playerLayout = playerLayout;
		this.toolbarLayout = toolbarLayout;
		this.translateLayout = translateLayout;
		this.playerView = playerView;
		this.progressBar = progressBar;
		this.scrollContent = scrollContent;
		this.seekPlayer = seekPlayer;
		this.textContent = textContent;
		this.readingSpeedImage = readingSpeedImage;
		this.toolbarTitle = toolbarTitle;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BookFragmentBinding inflate(@NonNull LayoutInflater inflater) {
		// No parent and no attachment, so the root gets no layout params from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BookFragmentBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// The inflater gets parent only for layout params. attachToParent true needs a non-null
		// parent, which then receives the root through addView.
		View root =
				inflater.inflate(LayoutRes.video_book_module_fragment_book, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding works the same whether or not the root was attached.
		return bind(root);
	}

	@NonNull
	public static BookFragmentBinding bind(@NonNull View rootView) {
		int id;
		// Each lookup stores its ID in id before searching, so a break leaves the first missing
		// ID. If both img_back and progress are absent, the message names img_back.
		missingId: {
			id = IdRes.btn_play;
			// A view found under the ID but of another class fails with ClassCastException, not
			// with the missing-view message.
			ImageView playButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (playButton == null) {
				break missingId;
			}

			id = IdRes.img_adjust_text_size;
			ImageView adjustTextSizeImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (adjustTextSizeImage == null) {
				break missingId;
			}

			id = IdRes.img_back;
			ImageView backImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (backImage == null) {
				break missingId;
			}

			id = IdRes.layout_content;
			ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (contentLayout == null) {
				break missingId;
			}

			id = IdRes.layout_player;
			ConstraintLayout playerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (playerLayout == null) {
				break missingId;
			}

			id = IdRes.layout_toolbar;
			ConstraintLayout toolbarLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (toolbarLayout == null) {
				break missingId;
			}

			id = IdRes.layout_translate;
			// Found as a plain View, then handed to PlayItemBinding.bind. That method casts it to
			// MaterialCardView and throws for its own missing children using their names, not
			// layout_translate.
			View translateLayoutVg = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (translateLayoutVg == null) {
				break missingId;
			}
			PlayItemBinding translateLayout = PlayItemBinding.bind(translateLayoutVg);

			id = IdRes.player_view;
			PlayerView playerView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (playerView == null) {
				break missingId;
			}

			id = IdRes.progress;
			ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (progressBar == null) {
				break missingId;
			}

			id = IdRes.scroll_content;
			ScrollView scrollContent = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (scrollContent == null) {
				break missingId;
			}

			id = IdRes.seek_player;
			AppCompatSeekBar seekPlayer = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (seekPlayer == null) {
				break missingId;
			}

			id = IdRes.txt_content;
			TextView textContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (textContent == null) {
				break missingId;
			}

			id = IdRes.txt_reading_speed;
			ImageView readingSpeedImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (readingSpeedImage == null) {
				break missingId;
			}

			id = IdRes.txt_toolbar_title;
			TextView toolbarTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
			if (toolbarTitle == null) {
				break missingId;
			}

			// rootView is cast to LinearLayout only after every child is found.
			return new BookFragmentBinding((LinearLayout) rootView, playButton,
					adjustTextSizeImage, backImage, contentLayout, playerLayout, toolbarLayout,
					translateLayout, playerView, progressBar, scrollContent, seekPlayer,
					textContent, readingSpeedImage, toolbarTitle);
		}
		// getResourceName gives the full name, of the form package:type/entry, which is appended
		// to the fixed message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
