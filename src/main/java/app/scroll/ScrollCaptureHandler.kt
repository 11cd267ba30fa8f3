/*
 * Picks a scroll-capture target from a Compose semantics tree. captureScroll walks the unmerged
 * tree, sorts the candidates and hands the last one to the callback as a ScrollCaptureTarget,
 * built around a TeacherViewModel on a scope from the given context. The handler passes itself to
 * that view model as its ScrollCallback, so enable and disable flip enabled.
 */
package app.scroll

import android.graphics.Point
import android.view.ScrollCaptureTarget
import android.view.View
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.roundToIntRect
import java.util.function.Consumer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 스크롤 캡처 대상 후보를 찾아 ScrollCaptureTarget으로 넘기고, 캡처 진행 여부를 상태로 들고 있는다.
 */
class ScrollCaptureHandler : TeacherViewModel.ScrollCallback {

  /**
   * Compose state starting at false, so composables reading it recompose when it changes.
   */
  @JvmField
  val enabled = mutableStateOf(false)

  fun isEnabled(): Boolean = enabled.value

  override fun enable() = setEnabled(true)
  override fun disable() = setEnabled(false)

  /** 시맨틱 트리에서 후보를 모아 순서 키, 높이 순으로 정렬한 뒤 마지막 후보로 캡처 대상을 만든다. */
  fun captureScroll(
    source: View,
    owner: SemanticsOwner,
    consumer: CoroutineContext,
    callback: Consumer<ScrollCaptureTarget>,
  ) {
    val candidates = mutableVectorOf<ScrollCandidate>()
    val root = owner.unmergedRootSemanticsNode
    walkTree(root) { candidates.add(it) }
    // Ascending sort, so the last entry has the largest key and, on ties, the tallest bounds; keys
    // 0 (height 100), 1 (50), 1 (80) pick the key-1, height-80 candidate.
    candidates.sortWith(compareBy<ScrollCandidate>({ it.orderKey() }, { it.bounds().height }))
    // With no candidate the callback is never called.
    val topCandidate = candidates.lastOrNull() ?: return

    val scope = CoroutineScope(consumer)

    val x = TeacherViewModel(topCandidate.sourceView(), topCandidate.bounds(), scope, this, source)

    val localBounds = topCandidate.node().boundsInRoot()
    val topLeft = topCandidate.bounds().topLeft
    val target = ScrollCaptureTargetFactory.create(
      source, localBounds.roundToIntRect().toAndroidRect(), Point(topLeft.x, topLeft.y), CallbackAdapter.wrap(x)
    )
    // Scroll bounds come from the candidate's bounds, unlike the root-relative node bounds given
    // at creation.
    target.scrollBounds = topCandidate.bounds().toAndroidRect()
    callback.accept(target)
  }

  fun setEnabled(value: Boolean) {
    enabled.value = value
  }
}
