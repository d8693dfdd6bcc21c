/*
 * Checks PagedAdapter's trailing paging cell and its change notices. setLastCellState(PAGING)
 * appends a PagedPagingViewModel after the rows, on an empty list too, and updateItems replaces
 * the rows. The tests idle the main looper after each change so posted work has run before counts
 * are read. Each observer adds and subtracts the rows it is told about, so its count must end
 * equal to itemCount.
 */
package com.renretix.baseui.deprecated.pager

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagedAdapterTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    /**
     * Row reports view type 1, while the adapter names 0 for its paging cell.
     */
    private class Row : PagedViewModel() {
        override fun getViewType() = 1
    }

    private class Adapter : PagedAdapter<PagedViewHolder<Any>, PagedViewModel>() {
        /**
         * getItem reads the adapter's items list directly, so the paging cell is visible there
         * once added.
         */
        override fun getItem(position: Int): PagedViewModel = items[position]
        override fun getPagingCell() = 0
    }

    @Test
    fun thePagingCellGoesAfterTheLastRowAndIsNotifiedAsInserted() {
        val rows = listOf(Row(), Row())
        val adapter = Adapter()
        // The empty lambda is the callback initItems takes; this test gives it nothing to do.
        adapter.initItems(rows) {}
        var count = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
        })

        adapter.setLastCellState(PagedCellState.PAGING)
        shadowOf(Looper.getMainLooper()).idle()

        // The first two entries are the same Row objects passed in, left in place by the append.
        assertEquals(rows, listOf(adapter.getItem(0), adapter.getItem(1)))
        assertTrue(adapter.getItem(2) is PagedPagingViewModel)
        // Two rows plus the paging cell make 3, reached through the insertion notice.
        assertEquals(adapter.itemCount, count)
    }

    @Test
    fun thePagingCellShowsOnAnEmptyList() {
        val adapter = Adapter()
        adapter.initItems(emptyList()) {}

        adapter.setLastCellState(PagedCellState.PAGING)
        shadowOf(Looper.getMainLooper()).idle()

        // With no rows, the paging cell is the only item, at 0.
        assertEquals(1, adapter.itemCount)
        assertTrue(adapter.getItem(0) is PagedPagingViewModel)
    }

    @Test
    fun theNextPagesRowsAreNotifiedAsInserted() {
        val adapter = Adapter()
        adapter.initItems(listOf(Row(), Row())) {}
        // Attached to a shown list without a layout manager, so the posted notice runs and nothing is laid out.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setContentView(RecyclerView(activity).also { it.adapter = adapter })
        var count = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { count += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { count -= itemCount }
        })

        // Two rows become four, so the two extra rows must be notified as inserted.
        adapter.updateItems(mutableListOf<PagedViewModel>(Row(), Row(), Row(), Row()))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(4, adapter.itemCount)
        assertEquals(adapter.itemCount, count)
    }
}
