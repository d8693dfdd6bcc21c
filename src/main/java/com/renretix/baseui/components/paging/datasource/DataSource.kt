package com.renretix.baseui.components.paging.datasource

/**
 * Define a DataSource.
 *
 * @property executeSearchQuery Executes the paginated query.
 */
interface DataSource<K, R, T> {
    /**
     * The default does nothing and never invokes callback, so implementations must override it.
     */
    fun executeSearchQuery(request: R, offset: Int, max: Int, callback: (K?, List<T>) -> Unit) {
        // Empty default implementation.
    }
}
