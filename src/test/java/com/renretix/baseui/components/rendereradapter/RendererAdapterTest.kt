/*
 * Exercises RendererAdapter, which holds a footer renderer, a header renderer and registered item
 * renderers. It maps each item to a view type by its class, or by a RendererViewModel's type
 * string, and reports list changes to RecyclerView observers. Each test registers an observer that
 * either counts inserted and removed rows or records positions, then compares the result with
 * itemCount, so a wrongly reported change shows up as a mismatch. PlainRenderer creates a TextView
 * for Plain items and binds nothing.
 */
package com.renretix.baseui.components.rendereradapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.renretix.baseui.components.adapters.renderer.RendererViewModel
import com.renretix.baseui.components.adapters.renderer.ViewRenderer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RendererAdapterTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    class Plain

    /**
     * The type string is what renderers are matched on; passing Plain's qualified name sends a
     * Named item to PlainRenderer, view type 2.
     */
    class Named(override val type: String?) : RendererViewModel()

    class PlainRenderer : ViewRenderer<Plain, TextView>(Plain::class) {
        override fun bind(view: TextView, model: Plain, position: Int) {}
        override fun create(parent: ViewGroup) = TextView(parent.context)
    }

    @Test
    fun viewTypesAreTheRegistrationOrderAndItemsMapByClassThenByTheirType() {
        val adapter = RendererAdapter(FooterRenderer(), HeaderRenderer())
        adapter.addRenderer(PlainRenderer())
        // With the default arguments, setItems wraps the two items in a header row and a footer
        // row, making four rows.
        adapter.setItems(listOf(Plain(), Named(Plain::class.qualifiedName)))

        // Footer 0 and header 1 come first; the item renderer added next is 2.
        assertEquals(listOf(1, 2, 2, 0), (0 until adapter.itemCount).map { adapter.getItemViewType(it) })
        val parent = FrameLayout(ApplicationProvider.getApplicationContext())
        // View type 2 creates a holder through PlainRenderer.create, whose view is a TextView.
        assertTrue(adapter.onCreateViewHolder(parent, 2).itemView is TextView)

        // A second renderer for the same type is refused, and an item no renderer takes fails.
        assertThrows(RuntimeException::class.java) { adapter.addRenderers(listOf(PlainRenderer())) }
        // needsHeaderFooter = false leaves just the one item, at position 0.
        adapter.setItems(listOf(Named("unknown")), needsHeaderFooter = false)
        // No renderer takes the type "unknown", so resolving its view type throws.
        assertThrows(RuntimeException::class.java) { adapter.getItemViewType(0) }
    }

    @Test
    fun aPageAddedToTheListIsNotifiedAsRowsInserted() {
        val adapter = RendererAdapter(FooterRenderer(), HeaderRenderer())
        adapter.addRenderer(PlainRenderer())
        // Two items plus header and footer make four rows to start.
        adapter.setItems(listOf(Plain(), Plain()))
        // The observer counts the rows it is told about, as the list's view does.
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })

        // Two more items make 6 rows, so the observer must have been told of two inserted rows.
        adapter.addItems(listOf(Plain(), Plain()))

        assertEquals(6, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)
    }

    @Test
    fun removingTwoItemsReportsTheSecondWhereItIsAfterTheFirstIsGone() {
        val adapter = RendererAdapter(FooterRenderer(), HeaderRenderer())
        adapter.addRenderer(PlainRenderer())
        val gone = listOf<Any>(Plain(), Plain())
        // Rows are: header 0, kept Plain 1, the two to go at 2 and 3, kept Plain 4, footer 5.
        adapter.setItems(listOf(Plain()) + gone + Plain())
        val removed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { removed += positionStart }
        })

        // The removal is reported row by row, one notice per removed item, rather than as one
        // range.
        adapter.removeAnyItems { it in gone }

        // Header, then the kept item: both rows go at position 2, one after the other.
        assertEquals(listOf(2, 2), removed)
        // Six rows less two leaves header, two items and footer.
        assertEquals(4, adapter.itemCount)
    }

    @Test
    fun updatingTheListWithMoreOrFewerItemsNotifiesTheRowsInsertedOrRemoved() {
        val adapter = RendererAdapter(FooterRenderer(), HeaderRenderer())
        adapter.addRenderer(PlainRenderer())
        adapter.setItems(listOf(Plain(), Plain()))
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })

        // Four items replace two; with header and footer the count goes from 4 rows to 6.
        adapter.updateItems(listOf(Plain(), Plain(), Plain(), Plain()))
        assertEquals(6, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)

        // One item with header and footer is 3 rows; the drop from 6 must reach the observer as
        // removals.
        adapter.updateItemsWithHeaderOrFooter(listOf(Plain()))
        assertEquals(3, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)
    }

    @Test
    fun reloadingAListWithAHeaderButNoFooterRefreshesItsLastItem() {
        val adapter = RendererAdapter(FooterRenderer(), HeaderRenderer())
        adapter.addRenderer(PlainRenderer())
        // needsFooter = false gives a header at 0, items at 1 and 2, and no footer row.
        adapter.setItemsWithHeaderOrFooter(listOf(Plain(), Plain()), needsFooter = false)
        val changed = mutableListOf<Int>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changed += positionStart }
        })

        // reload reports a change for each row whose item matches the predicate; the last item
        // sits at 2 because no footer follows it.
        adapter.reload { it is Plain }

        assertEquals(listOf(1, 2), changed)
    }
}
