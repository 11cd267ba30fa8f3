/*
 * Builds navigation directions from the homepage and book screens, each carrying a target action
 * id and, where needed, a book id in its argument Bundle. The companion factories are the entry
 * points: they return the nested direction classes, or an action-only direction for the learn
 * screen. The nested classes compare by book id only, so two directions to the same book are
 * equal.
 */
package lib.module.caltetro.presentation.homepage

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import caltetro.IdResources

sealed class HomepageNavigationDirections {
	class HomeToBookDirections(val bookId: Long) : NavDirections {
		override val actionId: Int = IdResources.language_reading_module_action_language_reading_module_homepagefragment_to_language_reading_module_bookfragment

		override val arguments: Bundle
			get() {
				return Bundle().apply {
					putLong("book_id", bookId)
				}
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is HomeToBookDirections) return false
			return bookId == other.bookId
		}

		/**
		 * Hashes bookId alone to match equals, so equal directions share a hash.
		 */
		override fun hashCode(): Int {
			return bookId.hashCode()
		}

		override fun toString(): String {
			return "CalteTroActionCalteTroHomepagefragmentToCalteTroBookfragment(bookId=" + bookId + ")"
		}
	}

	class BookToTranslationDirections(val bookId: Long) : NavDirections {
		override val actionId: Int = IdResources.language_reading_module_action_language_reading_module_bookfragment_to_language_reading_module_translationfragment

		override val arguments: Bundle
			get() {
				return Bundle().apply {
					putLong("book_id", bookId)
				}
			}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is BookToTranslationDirections) return false
			return bookId == other.bookId
		}

		override fun hashCode(): Int {
			return bookId.hashCode()
		}

		override fun toString(): String {
			return "CalteTroActionCalteTroBookfragmentToCalteTroTranslationfragment(bookId=" + bookId + ")"
		}
	}
	
	companion object {
		fun toBookFragment(bookId: Long): NavDirections {
			return HomeToBookDirections(bookId)
		}
		
		/**
		 * No arguments are needed, so an action-only direction with an empty Bundle is returned.
		 */
		fun toLearnFragment(): NavDirections {
			return ActionOnlyNavDirections(
				IdResources.language_reading_module_action_language_reading_module_homepagefragment_to_language_reading_module_learnfragment
			)
		}

		/**
		 * A call with no argument puts -1 into the Bundle as the book id.
		 */
		fun toBookTranslation(bookId: Long = -1): NavDirections {
			return BookToTranslationDirections(bookId)
		}
	}
}
