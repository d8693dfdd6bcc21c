/*
 * Registers nine manager types in a Koin module, pairing each with the Function2 object that
 * constructs it and with a lifetime kind. Each block follows the same steps: create the
 * BeanDefinition for the class, attach its builder, set its kind, then declare it with options.
 * Builders resolve their own dependencies only when a manager is requested, so the order of the
 * blocks here does not matter. Every repository or provider they fetch must still be declared in
 * some loaded module.
 */
package com.renretix.koin

import com.renretix.app.rating.AppRatingManager
import com.renretix.campaign.core.networking.managers.CampaignManager
import com.renretix.customercomms.BannersManager
import com.renretix.customercomms.channels.ChannelManager
import com.renretix.customercomms.channels.UserFavoriteManager
import com.renretix.managers.NotificationToastManger
import com.renretix.managers.RestaurantHoursAndScheduleManager
import com.renretix.managers.UserNotificationManager
import com.renretix.repository.verticaltext.VerticalTextManager
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

internal object ManagersModuleDefinition : Function1<Module, Unit> {
    override fun invoke(m: Module) {
        // VerticalTextManager and BannersManager are singletons, the rest are factories
        val userNotificationManager = BeanDefinition<UserNotificationManager>(null, null, UserNotificationManager::class)
        // The builder object is what Koin calls each time it has to make an instance of this type.
        userNotificationManager.definition = UserNotificationManagerDefinition
        // Factory means each get runs the builder again and returns a new UserNotificationManager.
        userNotificationManager.kind = Kind.Factory
        // isCreatedAtStart false keeps the manager lazy, so it is built only when first requested.
        // override false keeps a second definition for the same type from silently replacing this
        // one.
        m.declareDefinition(userNotificationManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        // Lifetimes mix along this chain. Each request builds a new
        // RestaurantHoursAndScheduleManager and, through its factory dependency, a new
        // NotificationToastManger. The VerticalTextManager inside that toast manager is the one
        // shared single.
        val restaurantHoursAndScheduleManager = BeanDefinition<RestaurantHoursAndScheduleManager>(null, null, RestaurantHoursAndScheduleManager::class)
        restaurantHoursAndScheduleManager.definition = RestaurantHoursAndScheduleManagerDefinition
        restaurantHoursAndScheduleManager.kind = Kind.Factory
        m.declareDefinition(restaurantHoursAndScheduleManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        val notificationToastManger = BeanDefinition<NotificationToastManger>(null, null, NotificationToastManger::class)
        notificationToastManger.definition = NotificationToastMangerDefinition
        notificationToastManger.kind = Kind.Factory
        m.declareDefinition(notificationToastManger,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        val verticalTextManager = BeanDefinition<VerticalTextManager>(null, null, VerticalTextManager::class)
        verticalTextManager.definition = VerticalTextManagerDefinition
        // Single means the first get builds the VerticalTextManager. Every later get, including
        // those made by NotificationToastMangerDefinition, returns that same instance.
        verticalTextManager.kind = Kind.Single
        m.declareDefinition(verticalTextManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        val campaignManager = BeanDefinition<CampaignManager>(null, null, CampaignManager::class)
        campaignManager.definition = CampaignManagerDefinition
        campaignManager.kind = Kind.Factory
        m.declareDefinition(campaignManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        val userFavoriteManager = BeanDefinition<UserFavoriteManager>(null, null, UserFavoriteManager::class)
        userFavoriteManager.definition = UserFavoriteManagerDefinition
        userFavoriteManager.kind = Kind.Factory
        m.declareDefinition(userFavoriteManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        val channelManager = BeanDefinition<ChannelManager>(null, null, ChannelManager::class)
        channelManager.definition = ChannelManagerDefinition
        channelManager.kind = Kind.Factory
        m.declareDefinition(channelManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        val bannersManager = BeanDefinition<BannersManager>(null, null, BannersManager::class)
        bannersManager.definition = BannersManagerDefinition
        // Single like VerticalTextManager, so every holder of BannersManager shares one instance.
        bannersManager.kind = Kind.Single
        m.declareDefinition(bannersManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
        val appRatingManager = BeanDefinition<AppRatingManager>(null, null, AppRatingManager::class)
        appRatingManager.definition = AppRatingManagerDefinition
        appRatingManager.kind = Kind.Factory
        m.declareDefinition(appRatingManager,
            org.koin.core.definition.Options(
                isCreatedAtStart = false,
                override = false
            ))
    }
}
