/*
 * Gives the Paging library one UserOrdersDataSource, built when the factory is constructed. Each
 * call to create publishes it through ordersDataSourceLiveData, so observers can reach its state
 * and total. Every create returns that same instance rather than a new one.
 */
package com.renretix.userorders.repository

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.renretix.services.usermanager.update.OrdersInterface
import com.renretix.userorders.entities.UserOrder
import io.reactivex.disposables.CompositeDisposable

class UserOrdersDataSourceFactory(
    compositeDisposable: CompositeDisposable,
    networkService: OrdersInterface,
    countryId: Long,
    type: String
) : DataSource.Factory<Int, UserOrder>() {

    val ordersDataSourceLiveData = MutableLiveData<UserOrdersDataSource>()
    val ordersDataSource: UserOrdersDataSource =
            UserOrdersDataSource(networkService,
                    compositeDisposable, countryId, type)

    override fun create(): DataSource<Int, UserOrder> {
        ordersDataSourceLiveData.postValue(ordersDataSource)
        return ordersDataSource
    }
}
