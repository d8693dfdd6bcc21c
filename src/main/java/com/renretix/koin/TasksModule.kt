/*
 * Registers task objects with the Koin dependency container so that consumers can obtain them by
 * type. Every entry is a factory, so each request builds a new task rather than reusing a shared
 * one. Each inner get() resolves one constructor argument by its expected type from the same
 * container. Those dependencies must therefore be declared in a module that is loaded, or
 * resolution fails at runtime when the task is first requested.
 */
package com.renretix.koin

import com.renretix.presenters.common.GetLocateAddressTask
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
import com.renretix.shopdetail.api.GetBrandedSectionsTask
import com.renretix.shopdetail.api.GetSectionsPaginatedTask
import com.renretix.shopdetail.api.product.GetProductByIdTask
import com.renretix.userorders.oldversion.tasks.GetOrdersTask

import org.koin.dsl.module

/**
 * Lookups are keyed by type rather than position, so the order of entries here does not affect
 * which instance a caller receives.
 */
val tasksModule = module {
    factory { GetOrdersTask(get()) }
    // This GetOrdersTask lives in a different package from the imported one above and is a
    // distinct class. It is written fully qualified because both share a simple name, and Koin
    // keys them separately.
    factory { com.renretix.shoplist.ui.presenter.tasks.GetOrdersTask(get()) }
    // The definition is passed as a prebuilt value instead of an inline lambda, and the registered
    // type is inferred from that value's result type.
    factory(definition = UploadUserPhotoTaskDefinition)
    factory(definition = PutUpdateUserTaskFactory)
    factory(definition = PrescriptionTaskFactory)
    factory(definition = GetRepeatableOrderDetailsTaskFactory)
    factory(definition = GetPushReviewTaskFactory)
    factory(definition = UpdateFavoriteTaskFactory)
    factory(definition = RecentlyOrderedValidatorFactory)
    factory { GetLocateAddressTask(get()) }
    factory { GetServerDateTask(get()) }
    factory { SaveValidatedAddressTask(get()) }
    factory { NewsfeedTask(get()) }
    factory { OntimeOrFreeTask(get()) }
    factory { OrderStatusConfirmationTask(get()) }
    factory { OrderStatusSavePollTask(get()) }
    factory { OrderStatusReceiptTask(get()) }
    factory { OrderStatusTrackingTask(get()) }
    factory { RepeatOrderRestaurantTask(get()) }
    factory { GetUserAddressesTask(get()) }
    // The fully qualified name is used for the same reason as the second GetOrdersTask entry.
    factory { com.renretix.shoplist.ui.presenter.tasks.GetUserAddressesTask(get()) }
    factory { GetAreasTask(get()) }
    factory { GetCitiesTask(get()) }
    factory(definition = GetTermsAndConditionsTaskDefinition)
    factory(definition = PostTermsAndConditionsTaskDefinition)
    factory(definition = UserAddressesCitiesTaskDefinition)
    factory(definition = UserAddressesLocationsTaskDefinition)
    // The explicit type argument fixes the key for these three entries, so callers must request
    // exactly these types.
    factory<GetBrandedSectionsTask>(definition = GetBrandedSectionsTaskDefinition)
    factory<GetSectionsPaginatedTask>(definition = GetSectionsPaginatedTaskDefinition)
    factory<GetProductByIdTask>(definition = GetProductByIdTaskDefinition)
    factory(definition = GetApiLocationInfoTaskDefinition)
    factory(definition = GetOrderInProgressListTaskDefinition)
    factory(definition = GetRepeatableOrdersTaskDefinition)
    factory(definition = GetRestaurantTaskDefinition)
    factory(definition = GetSwimlaneTaskDefinition)
    factory(definition = GroupTaskDefinition)
    factory(definition = LauncherTaskDefinition)
    factory(definition = SearchFilteredTaskFactory)
    factory(definition = ShopListFilteredTaskFactory)
    factory(definition = ShopListTaskFactory)
    factory(definition = GetLocationTaskFactory)
}
