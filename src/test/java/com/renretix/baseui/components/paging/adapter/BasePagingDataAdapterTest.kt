/*
 * Checks that BasePagingDataAdapter shows or hides a footer row according to setState, and reports
 * that change to observers as a row inserted or removed, so a RecyclerView's count stays equal to
 * itemCount. A two-item PositionalDataSource feeds a PagedList whose executors run inline. The
 * minimal adapter subclass never creates views, since the test reads only counts and
 * notifications.
 */
package com.renretix.baseui.components.paging.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.renretix.baseui.components.paging.model.NetworkState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BasePagingDataAdapterTest {

    @After
    fun stopTheAppsKoin() = stopKoin()

    /**
     * The initial load returns "a" and "b" at position 0 and every later range is empty, so the
     * list stays at two items.
     */
    private class Letters : PositionalDataSource<String>() {
        override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<String>) = callback.onResult(listOf("a", "b"), 0)
        override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<String>) = callback.onResult(emptyList())
    }

    private class Adapter : BasePagingDataAdapter<String, ViewDataBinding>(object : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    }) {
        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        // No view holder is ever needed: the adapter is never attached to a RecyclerView.
        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = throw UnsupportedOperationException()
    }

    @Test
    fun theFooterComingAndGoingIsNotifiedAsARowInsertedOrRemoved() {
        val adapter = Adapter()
        // With placeholders off, the list's size equals the loaded items, two.
        val config = PagedList.Config.Builder().setPageSize(10).setEnablePlaceholders(false).build()
        // Both executors run tasks on the calling thread, so the initial load happens
        // synchronously and itemCount is known right after submitList.
        adapter.submitList(PagedList.Builder(Letters(), config).setNotifyExecutor { it.run() }.setFetchExecutor { it.run() }.build())
        // Two items and the loading footer; the observer counts the rows it is told about.
        var rows = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { rows += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { rows -= itemCount }
        })

        // LOADED drops the footer, going from 3 rows to 2. That must arrive as one removed row, so
        // rows also ends at 2.
        adapter.setState(NetworkState.LOADED)
        assertEquals(2, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)
        // FAILED brings a footer back, going from 2 rows to 3, reported as an inserted row.
        adapter.setState(NetworkState.FAILED)
        assertEquals(3, adapter.itemCount)
        assertEquals(adapter.itemCount, rows)
    }
}
