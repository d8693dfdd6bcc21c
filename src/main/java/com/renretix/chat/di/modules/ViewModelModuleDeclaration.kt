/*
 * Registers the three chat view models in a Koin Module by building each BeanDefinition directly.
 * Each definition is keyed by an interface class, and its lambda delegates to the matching factory
 * object, so callers that ask for the interface receive the Impl.
 */
package com.renretix.chat.di.modules

import com.renretix.chat.view.chat.viewmodel.UserChatViewModel
import com.renretix.chat.view.ridercard.viewmodel.RiderCardViewModel
import com.renretix.chat.view.users.viewmodel.UsersListViewModel
import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module

internal object ViewModelModuleDeclaration : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each view model is bound to its interface type as a factory definition
        val definition = BeanDefinition<UserChatViewModel>(null, null, UserChatViewModel::class)
        // The lambda receives the resolving Scope as this and the DefinitionParameters as it,
        // which matches the factory's invoke signature.
        definition.definition = { UserChatViewModelFactory(this, it) }
        // Factory kind makes every resolution produce a new instance rather than a cached one.
        definition.kind = Kind.Factory
        // With override set to false, a second declaration for the same type fails instead of
        // replacing this one.
        module.declareDefinition(definition, Options(override = false))
        // Flags the definition, after it is declared, so koin-androidx view model lookups resolve
        // it.
        definition.setIsViewModel()

        val definition1 = BeanDefinition<RiderCardViewModel>(null, null, RiderCardViewModel::class)
        // Same steps as above, bound to RiderCardViewModel.
        definition1.definition = { RiderCardViewModelFactory(this, it) }
        definition1.kind = Kind.Factory
        module.declareDefinition(definition1, Options(override = false))
        definition1.setIsViewModel()

        val definition2 = BeanDefinition<UsersListViewModel>(null, null, UsersListViewModel::class)
        // Same steps again, bound to UsersListViewModel.
        definition2.definition = { UsersListViewModelFactory(this, it) }
        definition2.kind = Kind.Factory
        module.declareDefinition(definition2, Options(override = false))
        definition2.setIsViewModel()
    }

}
