package com.renretix.userorders.view.adapter.data

import com.renretix.services.restaurantmanager.interfaces.PagingManager
import javax.inject.Inject

/**
 * [PagingManager] implementation that assumes being used with single thread submissions.
 */
class OrdersPagingManager @Inject constructor(): PagingManager {

    /** The number of items per page. The page size is fixed, so assignments are ignored.  */
    override fun getPageSize(): Int = PAGE_SIZE

    override fun setPageSize(pageSize: Int) {}

    /** Total number of items.  */
    private var total = 0

    /** The next page number that should be requested.  */
    private var nextPageNumber = 1

    /**
     * Whether the incoming dispatches must be handled according to a tolerant behavior or not
     */
    private var isTolerant = false

    override fun getTolerant(): Boolean = isTolerant

    override fun setTolerant(tolerant: Boolean) {
        isTolerant = tolerant
    }

    /** @return true if the next page pointer is right after the first page, false otherwise
     */
    override fun isShowingFirstPage(): Boolean = getOffset() == getPageSize()

    /**
     * nextPageNumber points one past the last loaded page, so this is 0 before any page has
     * loaded.
     */
    override fun getCurrentPage(): Int = nextPageNumber - 1

    /** @return the offset of the next page to be loaded
     */
    override fun getOffset(): Int = (nextPageNumber - 1) * getPageSize()

    /** @return true if there is at least one more page to be loaded, false otherwise
     */
    override fun hasMorePages(): Boolean = getOffset() < total

    /** Indicate that all items must be refreshed.  */
    override fun resetPageNumber() {
        // total is kept, so hasMorePages uses the old total until setTotalItems runs again.
        nextPageNumber = 1
    }

    /** Move the next page pointer.  */
    override fun incrementPageNumber() {
        // With pageSize 10 and total 25, the third increment sets the offset to 30 and
        // hasMorePages becomes false.
        nextPageNumber++

    }

    override fun getTotalItems(): Int = total


    /**
     * With a total of 0, hasMorePages is false even at offset 0.
     */
    override fun setTotalItems(totalItems: Int) {
        this.total = totalItems

    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
