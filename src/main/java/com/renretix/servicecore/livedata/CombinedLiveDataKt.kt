package com.renretix.servicecore.livedata

import androidx.lifecycle.LiveData

/**
 * This function allows to combine multiples live data in one
 * @param [source1] source 1 to be included
 * @param [source2] source 2 to be included
 * @param [combine] the combined function
 * @return LiveData combined
 */
fun <T, K, S> combinedLiveData(
    source1: LiveData<T>,
    source2: LiveData<K>,
    combine: (data1: T, data2: K) -> S
) = CombinedLiveData(
    source1, source2, combine
)
