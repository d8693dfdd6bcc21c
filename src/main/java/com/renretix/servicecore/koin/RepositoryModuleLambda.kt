/*
 * Builds the Koin module that supplies the service core's repositories by filling a Module with
 * one factory definition per repository type. RepositoryModuleLambda serves as the module's
 * declaration block: Koin's module() creates an empty Module and calls invoke on it once, when the
 * top-level repositoryModule property is initialized. Each step pairs a repository class with a
 * creation function, wraps both in a BeanDefinition of kind Factory, and declares it on the module
 * without allowing overrides. Nothing is built during registration. Each creation function runs
 * later, every time a consumer asks Koin for that type, and it pulls its own dependencies from the
 * same scope at that moment.
 */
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
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.DefinitionFactory
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

// Registers every repository of the module as a Koin factory definition.
internal object RepositoryModuleLambda : Function1<Module, Unit> {

    /**
     * Runs the 28 registrations in sequence on the module that Koin passes in. Declaration order
     * does not affect resolution, because dependencies are looked up only when an instance is
     * requested. A new repository can therefore be added anywhere in this block, as long as each
     * type is declared only once.
     */
    public override fun invoke(module: Module) {
        // Most registrations reuse a named creation object instead of an inline lambda. Whatever
        // that object builds is what Koin hands out for AddressSearchRepository; this block only
        // binds it to the type.
        val lambda1 = AddressSearchRepositoryDefinition
        val factory1 = DefinitionFactory
        // Kind.Factory makes Koin call the creation function on every request, so each injection
        // site gets a fresh AddressSearchRepository. Switching to a single would make all
        // consumers share one instance.
        val kind1 = Kind.Factory
        // The primary type given here is the key that consumers resolve by. The leading null
        // arguments attach no qualifier, so a plain get of AddressSearchRepository finds it. The
        // chained apply calls then set the creation function and the kind on the new definition
        // before it is declared.
        val definition1 = BeanDefinition<AddressSearchRepository>(null, null, AddressSearchRepository::class).apply { this.definition = lambda1 }.apply { this.kind = kind1 }
        // With override = false, Koin refuses a second definition for the same type and qualifier
        // instead of silently replacing this one. A duplicate registration in any loaded module
        // therefore surfaces as an error when the modules are loaded.
        module.declareDefinition(definition1, Options(override = false));
        // AlliancesRepository, like several entries below, uses a creation object with a Factory
        // suffix. It is bound exactly like the Definition-suffixed ones: as a factory with no
        // qualifier.
        val lambda2 = AlliancesRepositoryFactory
        val factory2 = DefinitionFactory
        val kind2 = Kind.Factory
        val definition2 = BeanDefinition<AlliancesRepository>(null, null, AlliancesRepository::class).apply { this.definition = lambda2 }.apply { this.kind = kind2 }
        module.declareDefinition(definition2, Options(override = false));
        val lambda3 = AppInitRepositoryDefinition
        val factory3 = DefinitionFactory
        val kind3 = Kind.Factory
        val definition3 = BeanDefinition<AppInitRepository>(null, null, AppInitRepository::class).apply { this.definition = lambda3 }.apply { this.kind = kind3 }
        module.declareDefinition(definition3, Options(override = false));
        val lambda4 = AppRatingRepositoryDefinition
        val factory4 = DefinitionFactory
        val kind4 = Kind.Factory
        val definition4 = BeanDefinition<AppRatingRepository>(null, null, AppRatingRepository::class).apply { this.definition = lambda4 }.apply { this.kind = kind4 }
        module.declareDefinition(definition4, Options(override = false));
        val lambda5 = BannersRepositoryDefinition
        val factory5 = DefinitionFactory
        val kind5 = Kind.Factory
        val definition5 = BeanDefinition<BannersRepository>(null, null, BannersRepository::class).apply { this.definition = lambda5 }.apply { this.kind = kind5 }
        module.declareDefinition(definition5, Options(override = false));
        val lambda6 = ChannelsRepositoryDefinition
        val factory6 = DefinitionFactory
        val kind6 = Kind.Factory
        val definition6 = BeanDefinition<ChannelsRepository>(null, null, ChannelsRepository::class).apply { this.definition = lambda6 }.apply { this.kind = kind6 }
        module.declareDefinition(definition6, Options(override = false));
        val lambda7 = ConfigurationRepositoryDefinition
        val factory7 = DefinitionFactory
        val kind7 = Kind.Factory
        val definition7 = BeanDefinition<ConfigurationRepository>(null, null, ConfigurationRepository::class).apply { this.definition = lambda7 }.apply { this.kind = kind7 }
        module.declareDefinition(definition7, Options(override = false));
        // EventLogRepositoryImpl is built inline from five dependencies, resolved from the
        // requesting scope at creation time in constructor order: database, task scheduler, error
        // handler, then the IO and thread schedulers. Both schedulers have the type Scheduler, so
        // only the named qualifiers tell them apart. Swapping the two names would hand each
        // scheduler to the wrong parameter with no compile error. If a dependency is not declared
        // in any loaded module, the failure appears on the first request, not here.
        val lambda8 = { it: Scope, parametersHolder: DefinitionParameters ->
            EventLogRepositoryImpl(it.get(AppDatabase::class, null, null), it.get(TaskScheduler::class, null, null), it.get(ErrorHandler::class, null, null), it.get(Scheduler::class, named("ioScheduler"), null), it.get(Scheduler::class, named("threadScheduler"), null))
        }
        val factory8 = DefinitionFactory
        val kind8 = Kind.Factory
        // The definition is keyed by the EventLogRepository interface rather than the
        // implementation class, so consumers must ask for the interface. A get of
        // EventLogRepositoryImpl does not match this definition, because no secondary type is
        // bound.
        val definition8 = BeanDefinition<EventLogRepository>(null, null, EventLogRepository::class).apply { this.definition = lambda8 }.apply { this.kind = kind8 }
        module.declareDefinition(definition8, Options(override = false));
        // FavoritesRepository follows the same inline pattern but takes the ApiClient instead of
        // the database, and puts the task scheduler first. The two named schedulers again come
        // last, IO before thread, and a wrong qualifier name here would also go unnoticed until
        // the first request.
        val lambda9 = { it: Scope, parametersHolder: DefinitionParameters ->
            FavoritesRepository(it.get(TaskScheduler::class, null, null), it.get(ApiClient::class, null, null), it.get(ErrorHandler::class, null, null), it.get(Scheduler::class, named("ioScheduler"), null), it.get(Scheduler::class, named("threadScheduler"), null))
        }
        val factory9 = DefinitionFactory
        val kind9 = Kind.Factory
        // Here the key is the concrete class itself, so consumers inject FavoritesRepository
        // directly rather than through an interface.
        val definition9 = BeanDefinition<FavoritesRepository>(null, null, FavoritesRepository::class).apply { this.definition = lambda9 }.apply { this.kind = kind9 }
        module.declareDefinition(definition9, Options(override = false));
        val lambda10 = FcmRepositoryDefinition
        val factory10 = DefinitionFactory
        val kind10 = Kind.Factory
        val definition10 = BeanDefinition<FcmRepository>(null, null, FcmRepository::class).apply { this.definition = lambda10 }.apply { this.kind = kind10 }
        module.declareDefinition(definition10, Options(override = false));
        val lambda11 = JokerRepositoryDefinition
        val factory11 = DefinitionFactory
        val kind11 = Kind.Factory
        val definition11 = BeanDefinition<JokerRepository>(null, null, JokerRepository::class).apply { this.definition = lambda11 }.apply { this.kind = kind11 }
        module.declareDefinition(definition11, Options(override = false));
        val lambda12 = LocationRepositoryDefinition
        val factory12 = DefinitionFactory
        val kind12 = Kind.Factory
        val definition12 = BeanDefinition<LocationRepository>(null, null, LocationRepository::class).apply { this.definition = lambda12 }.apply { this.kind = kind12 }
        module.declareDefinition(definition12, Options(override = false));
        val lambda13 = MeasurementUnitsRepositoryDefinition
        val factory13 = DefinitionFactory
        val kind13 = Kind.Factory
        val definition13 = BeanDefinition<MeasurementUnitsRepository>(null, null, MeasurementUnitsRepository::class).apply { this.definition = lambda13 }.apply { this.kind = kind13 }
        module.declareDefinition(definition13, Options(override = false));
        val lambda14 = OfertonRepositoryDefinition
        val factory14 = DefinitionFactory
        val kind14 = Kind.Factory
        val definition14 = BeanDefinition<OfertonRepository>(null, null, OfertonRepository::class).apply { this.definition = lambda14 }.apply { this.kind = kind14 }
        module.declareDefinition(definition14, Options(override = false));
        val lambda15 = OrdersRepositoryDefinition
        val factory15 = DefinitionFactory
        val kind15 = Kind.Factory
        val definition15 = BeanDefinition<OrdersRepository>(null, null, OrdersRepository::class).apply { this.definition = lambda15 }.apply { this.kind = kind15 }
        module.declareDefinition(definition15, Options(override = false));
        val lambda16 = OrderStatusRepositoryDefinition
        val factory16 = DefinitionFactory
        val kind16 = Kind.Factory
        val definition16 = BeanDefinition<OrderStatusRepository>(null, null, OrderStatusRepository::class).apply { this.definition = lambda16 }.apply { this.kind = kind16 }
        module.declareDefinition(definition16, Options(override = false));
        val lambda17 = PersonalizationRepositoryDefinition
        val factory17 = DefinitionFactory
        val kind17 = Kind.Factory
        val definition17 = BeanDefinition<PersonalizationRepository>(null, null, PersonalizationRepository::class).apply { this.definition = lambda17 }.apply { this.kind = kind17 }
        module.declareDefinition(definition17, Options(override = false));
        val lambda18 = PlusRepositoryFactory
        val factory18 = DefinitionFactory
        val kind18 = Kind.Factory
        val definition18 = BeanDefinition<PlusRepository>(null, null, PlusRepository::class).apply { this.definition = lambda18 }.apply { this.kind = kind18 }
        module.declareDefinition(definition18, Options(override = false));
        val lambda19 = ProfileRepositoryFactory
        val factory19 = DefinitionFactory
        val kind19 = Kind.Factory
        val definition19 = BeanDefinition<ProfileRepository>(null, null, ProfileRepository::class).apply { this.definition = lambda19 }.apply { this.kind = kind19 }
        module.declareDefinition(definition19, Options(override = false));
        val lambda20 = RecentlySearchRepositoryFactory
        val factory20 = DefinitionFactory
        val kind20 = Kind.Factory
        val definition20 = BeanDefinition<RecentlySearchRepository>(null, null, RecentlySearchRepository::class).apply { this.definition = lambda20 }.apply { this.kind = kind20 }
        module.declareDefinition(definition20, Options(override = false));
        val lambda21 = ReferralsRepositoryFactory
        val factory21 = DefinitionFactory
        val kind21 = Kind.Factory
        val definition21 = BeanDefinition<ReferralsRepository>(null, null, ReferralsRepository::class).apply { this.definition = lambda21 }.apply { this.kind = kind21 }
        module.declareDefinition(definition21, Options(override = false));
        val lambda22 = ReminderRepositoryFactory
        val factory22 = DefinitionFactory
        val kind22 = Kind.Factory
        val definition22 = BeanDefinition<ReminderRepository>(null, null, ReminderRepository::class).apply { this.definition = lambda22 }.apply { this.kind = kind22 }
        module.declareDefinition(definition22, Options(override = false));
        val lambda23 = ShopRepositoryFactory
        val factory23 = DefinitionFactory
        val kind23 = Kind.Factory
        val definition23 = BeanDefinition<ShopRepository>(null, null, ShopRepository::class).apply { this.definition = lambda23 }.apply { this.kind = kind23 }
        module.declareDefinition(definition23, Options(override = false));
        val lambda24 = UtilityRepositoryFactory
        val factory24 = DefinitionFactory
        val kind24 = Kind.Factory
        val definition24 = BeanDefinition<UtilityRepository>(null, null, UtilityRepository::class).apply { this.definition = lambda24 }.apply { this.kind = kind24 }
        module.declareDefinition(definition24, Options(override = false));
        val lambda25 = VerticalTextRepositoryFactory
        val factory25 = DefinitionFactory
        val kind25 = Kind.Factory
        val definition25 = BeanDefinition<VerticalTextRepository>(null, null, VerticalTextRepository::class).apply { this.definition = lambda25 }.apply { this.kind = kind25 }
        module.declareDefinition(definition25, Options(override = false));
        val lambda26 = VouchersRepositoryDefinition
        val factory26 = DefinitionFactory
        val kind26 = Kind.Factory
        val definition26 = BeanDefinition<VouchersRepository>(null, null, VouchersRepository::class).apply { this.definition = lambda26 }.apply { this.kind = kind26 }
        module.declareDefinition(definition26, Options(override = false));
        // HelpCenterRepository and ChatMessagesRepository are declared last, outside the
        // alphabetical run above. Because resolution is lazy, their position has no effect on
        // which instances consumers receive.
        val lambda27 = HelpCenterRepositoryDefinition
        val factory27 = DefinitionFactory
        val kind27 = Kind.Factory
        val definition27 = BeanDefinition<HelpCenterRepository>(null, null, HelpCenterRepository::class).apply { this.definition = lambda27 }.apply { this.kind = kind27 }
        module.declareDefinition(definition27, Options(override = false));
        val lambda28 = ChatMessagesRepositoryDefinition
        val factory28 = DefinitionFactory
        val kind28 = Kind.Factory
        val definition28 = BeanDefinition<ChatMessagesRepository>(null, null, ChatMessagesRepository::class).apply { this.definition = lambda28 }.apply { this.kind = kind28 }
        // Once the last declaration returns, the module holds all 28 factory definitions. It stays
        // inert until it is loaded into a Koin application.
        module.declareDefinition(definition28, Options(override = false));
    }
}

/**
 * This is the public entry point. module() creates the Module and runs RepositoryModuleLambda on
 * it when this property is initialized, so the registrations happen once. Pass repositoryModule in
 * the module list given to Koin at start-up to make the repositories injectable.
 */
val repositoryModule = module(moduleDeclaration = RepositoryModuleLambda)
