package com.renretix.servicecore.koin

import com.renretix.models.log.EventLogRepository
import com.renretix.servicecore.internal.core.ApiClient
import com.renretix.servicecore.internal.core.errors.ErrorHandler
import com.renretix.servicecore.internal.dao.AppDatabase
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.servicecore.repositories.AddressSearchRepository
import com.renretix.servicecore.repositories.AlliancesRepository
import com.renretix.servicecore.repositories.AppInitRepository
import com.renretix.servicecore.repositories.AppRatingRepository
import com.renretix.servicecore.repositories.BannersRepository
import com.renretix.servicecore.repositories.ChannelsRepository
import com.renretix.servicecore.repositories.ChatMessagesRepository
import com.renretix.servicecore.repositories.ConfigurationRepository
import com.renretix.servicecore.repositories.EventLogRepositoryImpl
import com.renretix.servicecore.repositories.FavoritesRepository
import com.renretix.servicecore.repositories.FcmRepository
import com.renretix.servicecore.repositories.HelpCenterRepository
import com.renretix.servicecore.repositories.JokerRepository
import com.renretix.servicecore.repositories.LocationRepository
import com.renretix.servicecore.repositories.MeasurementUnitsRepository
import com.renretix.servicecore.repositories.OfertonRepository
import com.renretix.servicecore.repositories.OrderStatusRepository
import com.renretix.servicecore.repositories.OrdersRepository
import com.renretix.servicecore.repositories.PersonalizationRepository
import com.renretix.servicecore.repositories.PlusRepository
import com.renretix.servicecore.repositories.ProfileRepository
import com.renretix.servicecore.repositories.RecentlySearchRepository
import com.renretix.servicecore.repositories.ReferralsRepository
import com.renretix.servicecore.repositories.ReminderRepository
import com.renretix.servicecore.repositories.ShopRepository
import com.renretix.servicecore.repositories.UtilityRepository
import com.renretix.servicecore.repositories.VerticalTextRepository
import com.renretix.servicecore.repositories.VouchersRepository
import io.reactivex.Scheduler
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Registers every repository of the module as a Koin factory definition.
internal object RepositoryModuleLambda : Function1<Module, Unit> {

    /**
     * This declares 28 definitions on the given module, one per repository. All are Kind.Factory,
     * so every get or inject runs the builder again and returns a new instance. No instance is
     * cached or shared between callers. Repositories that need to hold state across callers cannot
     * rely on this module to share it.
     */
    public override fun invoke(module: Module) {
        // The builder is a shared object rather than a new lambda. The same instance is reused
        // every time the module is loaded.
        val lambda1 = AddressSearchRepositoryDefinition
        // No qualifier and no scope name are given. The definition lives in the root
        // scope and is found by its type alone. A second unqualified definition of the same type
        // cannot sit alongside it.
        // With override = false, Koin rejects any other loaded definition that has the same type
        // and qualifier instead of silently replacing this one. Swapping in a test double
        // therefore needs that double's own definition declared with override enabled.
        module.factory<AddressSearchRepository>(override = false, definition = lambda1)
        val lambda2 = AlliancesRepositoryFactory
        module.factory<AlliancesRepository>(override = false, definition = lambda2)
        val lambda3 = AppInitRepositoryDefinition
        module.factory<AppInitRepository>(override = false, definition = lambda3)
        val lambda4 = AppRatingRepositoryDefinition
        module.factory<AppRatingRepository>(override = false, definition = lambda4)
        val lambda5 = BannersRepositoryDefinition
        module.factory<BannersRepository>(override = false, definition = lambda5)
        val lambda6 = ChannelsRepositoryDefinition
        module.factory<ChannelsRepository>(override = false, definition = lambda6)
        val lambda7 = ConfigurationRepositoryDefinition
        module.factory<ConfigurationRepository>(override = false, definition = lambda7)
        // The two Scheduler arguments are told apart only by the qualifiers "ioScheduler" and
        // "threadScheduler". They must match the names used where those Scheduler definitions are
        // declared. Koin resolves them when this factory runs, not when the module loads, so a
        // misspelled or missing qualifier fails on the first injection of EventLogRepository
        // rather than at startup. The arguments follow the constructor's parameter order:
        // database, task scheduler, error handler, io scheduler, thread scheduler.
        val lambda8 = { it: Scope, parametersHolder: DefinitionParameters ->
            EventLogRepositoryImpl(it.get(AppDatabase::class, null, null), it.get(TaskScheduler::class, null, null), it.get(ErrorHandler::class, null, null), it.get(Scheduler::class, named("ioScheduler"), null), it.get(Scheduler::class, named("threadScheduler"), null))
        }
        // The implementation is registered under the EventLogRepository interface, and the
        // definition's type is the lookup key. Callers must request EventLogRepository. A request
        // for EventLogRepositoryImpl finds no definition.
        module.factory<EventLogRepository>(override = false, definition = lambda8)
        // This takes the same two qualified schedulers as the event log definition but puts
        // ApiClient second, where the event log definition puts AppDatabase first. Its arguments
        // also follow its own constructor order. A renamed qualifier has to be changed in both
        // lambdas.
        val lambda9 = { it: Scope, parametersHolder: DefinitionParameters ->
            FavoritesRepository(it.get(TaskScheduler::class, null, null), it.get(ApiClient::class, null, null), it.get(ErrorHandler::class, null, null), it.get(Scheduler::class, named("ioScheduler"), null), it.get(Scheduler::class, named("threadScheduler"), null))
        }
        // Unlike the event log definition, this is bound to the concrete class. Consumers ask for
        // FavoritesRepository directly, and no interface for it is registered here.
        module.factory<FavoritesRepository>(override = false, definition = lambda9)
        val lambda10 = FcmRepositoryDefinition
        module.factory<FcmRepository>(override = false, definition = lambda10)
        val lambda11 = JokerRepositoryDefinition
        module.factory<JokerRepository>(override = false, definition = lambda11)
        val lambda12 = LocationRepositoryDefinition
        module.factory<LocationRepository>(override = false, definition = lambda12)
        val lambda13 = MeasurementUnitsRepositoryDefinition
        module.factory<MeasurementUnitsRepository>(override = false, definition = lambda13)
        val lambda14 = OfertonRepositoryDefinition
        module.factory<OfertonRepository>(override = false, definition = lambda14)
        val lambda15 = OrdersRepositoryDefinition
        module.factory<OrdersRepository>(override = false, definition = lambda15)
        val lambda16 = OrderStatusRepositoryDefinition
        module.factory<OrderStatusRepository>(override = false, definition = lambda16)
        val lambda17 = PersonalizationRepositoryDefinition
        module.factory<PersonalizationRepository>(override = false, definition = lambda17)
        val lambda18 = PlusRepositoryFactory
        module.factory<PlusRepository>(override = false, definition = lambda18)
        val lambda19 = ProfileRepositoryFactory
        module.factory<ProfileRepository>(override = false, definition = lambda19)
        val lambda20 = RecentlySearchRepositoryFactory
        module.factory<RecentlySearchRepository>(override = false, definition = lambda20)
        val lambda21 = ReferralsRepositoryFactory
        module.factory<ReferralsRepository>(override = false, definition = lambda21)
        val lambda22 = ReminderRepositoryFactory
        module.factory<ReminderRepository>(override = false, definition = lambda22)
        val lambda23 = ShopRepositoryFactory
        module.factory<ShopRepository>(override = false, definition = lambda23)
        val lambda24 = UtilityRepositoryFactory
        module.factory<UtilityRepository>(override = false, definition = lambda24)
        val lambda25 = VerticalTextRepositoryFactory
        module.factory<VerticalTextRepository>(override = false, definition = lambda25)
        val lambda26 = VouchersRepositoryDefinition
        module.factory<VouchersRepository>(override = false, definition = lambda26)
        // These last two are out of alphabetical order, but declaration order has no effect on
        // lookup. Each definition is matched by type when requested, so adding or moving entries
        // does not change resolution.
        val lambda27 = HelpCenterRepositoryDefinition
        module.factory<HelpCenterRepository>(override = false, definition = lambda27)
        val lambda28 = ChatMessagesRepositoryDefinition
        module.factory<ChatMessagesRepository>(override = false, definition = lambda28)
    }
}

val repositoryModule = module(moduleDeclaration = RepositoryModuleLambda)
