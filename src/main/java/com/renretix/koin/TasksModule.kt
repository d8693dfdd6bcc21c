package com.renretix.koin

import com.renretix.loyalties.tasks.UploadUserPhotoTask
import com.renretix.prescription.PrescriptionTask
import com.renretix.presenters.billing.task.PutUpdateUserTask
import com.renretix.presenters.checkout.recentlyordered.RecentlyOrderedValidator
import com.renretix.presenters.common.GetLocateAddressTask
import com.renretix.presenters.common.GetRepeatableOrderDetailsTask
import com.renretix.presenters.common.GetServerDateTask
import com.renretix.presenters.common.SaveValidatedAddressTask
import com.renretix.presenters.newfeed.NewsfeedTask
import com.renretix.presenters.ontimeorfree.OntimeOrFreeTask
import com.renretix.presenters.orderstatus.confirmation.OrderStatusConfirmationTask
import com.renretix.presenters.orderstatus.confirmation.OrderStatusSavePollTask
import com.renretix.presenters.orderstatus.receipt.OrderStatusReceiptTask
import com.renretix.presenters.orderstatus.tracking.OrderStatusTrackingTask
import com.renretix.presenters.repeatorderdetail.RepeatOrderRestaurantTask
import com.renretix.presenters.search.GetUserAddressesTask
import com.renretix.presenters.search.selectarea.GetAreasTask
import com.renretix.presenters.search.selectcity.GetCitiesTask
import com.renretix.presenters.terms.api.GetTermsAndConditionsTask
import com.renretix.presenters.terms.api.PostTermsAndConditionsTask
import com.renretix.presenters.useraddresses.UserAddressesCitiesTask
import com.renretix.presenters.useraddresses.UserAddressesLocationsTask
import com.renretix.shopdetail.api.GetBrandedSectionsTask
import com.renretix.shopdetail.api.GetSectionsPaginatedTask
import com.renretix.shopdetail.api.product.GetProductByIdTask
import com.renretix.shoplist.ui.presenter.tasks.GetApiLocationInfoTask
import com.renretix.shoplist.ui.presenter.tasks.GetLocationTask
import com.renretix.shoplist.ui.presenter.tasks.GetOrderInProgressListTask
import com.renretix.shoplist.ui.presenter.tasks.GetRepeatableOrdersTask
import com.renretix.shoplist.ui.presenter.tasks.GetRestaurantTask
import com.renretix.shoplist.ui.presenter.tasks.GetSwimlaneTask
import com.renretix.shoplist.ui.presenter.tasks.GroupTask
import com.renretix.shoplist.ui.presenter.tasks.LauncherTask
import com.renretix.shoplist.ui.presenter.tasks.SearchFilteredTask
import com.renretix.shoplist.ui.presenter.tasks.ShopListFilteredTask
import com.renretix.shoplist.ui.presenter.tasks.ShopListTask
import com.renretix.shoplist.ui.presenter.tasks.UpdateFavoriteTask
import com.renretix.userorders.oldversion.tasks.GetOrdersTask
import com.renretix.userorders.tasks.GetPushReviewTask

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every binding here is a factory, so each injection builds a new task and no task state is shared
 * between callers. A get() is resolved only when the task is created, so each type it asks for
 * must be bound in some loaded module or creation fails at runtime.
 */
val tasksModule = module {

    factory { GetOrdersTask(get(), get(), get(named(WINEHOUSE_API_NAME))) }
    // Fully qualified because the imported userorders GetOrdersTask already uses this simple name.
    // Koin keys bindings by class, so both can be registered.
    factory { com.renretix.shoplist.ui.presenter.tasks.GetOrdersTask(get(), get()) }
    factory { UploadUserPhotoTask(get(), get()) }
    factory { PutUpdateUserTask(get()) }
    factory { PrescriptionTask(get(), get()) }
    factory {
        GetRepeatableOrderDetailsTask(get(),
            get(), get())
    }
    factory { GetPushReviewTask(get(), get(), get(), get()) }
    factory { UpdateFavoriteTask(get(), get(), get(), get()) }
    factory { RecentlyOrderedValidator(get(), get(), get(), get(), get()) }
    factory { GetLocateAddressTask(get(), get(), get()) }
    factory { GetServerDateTask(get(), get()) }
    factory { SaveValidatedAddressTask(get(), get(), get(), get()) }
    // A named qualifier selects one binding among several of the same type. Dropping it makes Koin
    // look up the unqualified binding of that type instead.
    factory { NewsfeedTask(get(), get(), get(named(NEWSFEED)), get()) }
    factory { OntimeOrFreeTask(get(), get(), get()) }
    factory {
        OrderStatusConfirmationTask(get(), get(),
            get(named(GSON)), get(named("local")))
    }
    factory { OrderStatusSavePollTask(get(), get()) }
    factory { OrderStatusReceiptTask(get(), get(), get(named(GSON))) }
    factory { OrderStatusTrackingTask(get(), get(), get(named(DISPATCHER))) }
    factory { RepeatOrderRestaurantTask(get(), get(), get()) }
    factory { GetUserAddressesTask(get(), get()) }
    // Qualified for the same reason as the shoplist GetOrdersTask: the search GetUserAddressesTask
    // holds the simple name.
    factory { com.renretix.shoplist.ui.presenter.tasks.GetUserAddressesTask(get(), get(named(SHOP_LIST_API))) }
    factory { GetAreasTask(get(), get(), get(named(SEARCH_API))) }
    factory { GetCitiesTask(get(), get(), get(named(SEARCH_API))) }
    factory { GetTermsAndConditionsTask(get(named(BOOKING_API_NAME))) }
    factory { PostTermsAndConditionsTask(get(named(BOOKING_API_NAME))) }
    factory { UserAddressesCitiesTask(get(), get(), get(named("local"))) }
    factory { UserAddressesLocationsTask(get(), get(), get(), get(named("local"))) }
    factory { GetBrandedSectionsTask(get(), get(named(BI_DISPATCHER)), get(named(DISPATCHEROLDGSON))) }
    factory {
        GetSectionsPaginatedTask(get(), get(), get(),
            get(), get())
    }
    factory { GetProductByIdTask(get(), get(), get(), get()) }
    factory { GetApiLocationInfoTask(get()) }
    factory { GetOrderInProgressListTask(get(named(SHOP_LIST_API))) }
    factory { GetRepeatableOrdersTask(get(named(SHOP_LIST_API))) }
    factory { GetRestaurantTask(get(named(SHOP_LIST_API))) }
    factory { GetSwimlaneTask(get(named(SHOP_LIST_API)), get(named(BI_DISPATCHER))) }
    factory { GroupTask(get(named(SHOP_LIST_API)), get(named(BI_DISPATCHER))) }
    factory {
        // This task takes SHOP_LIST_API_NEW while its neighbours take SHOP_LIST_API. Swapping them
        // injects a different binding. Its unqualified arguments are each resolved by the type of
        // their constructor parameter.
        LauncherTask(get(named(SHOP_LIST_API_NEW)),
            get(named(BI_DISPATCHER)), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    factory {
        SearchFilteredTask(get(named(SHOP_LIST_API)),
            get(), get(), get(), get())
    }
    factory { ShopListFilteredTask(get(named(SHOP_LIST_API)), get(), get()) }
    factory { ShopListTask(get(named(SHOP_LIST_API)), get(named(BI_DISPATCHER))) }
    factory { GetLocationTask(get(named(SHOP_LIST_API))) }
}
