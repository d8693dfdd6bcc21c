package com.renretix.detail.di

import com.renretix.detail.businesslogic.usecases.FindShopById
import com.renretix.detail.businesslogic.usecases.GetAllProductOptionsUseCase
import com.renretix.detail.businesslogic.usecases.GetCartStateUseCase
import com.renretix.detail.businesslogic.usecases.GetProductByIdUseCase
import com.renretix.detail.businesslogic.usecases.GetProductQuantity
import com.renretix.detail.businesslogic.usecases.TrackAddToCartUseCase
import com.renretix.detail.businesslogic.utils.HeaderUtils
import com.renretix.detail.businesslogic.utils.HeaderUtilsImpl
import com.renretix.detail.views.utils.SubsidizedProductStyleHelper
import com.renretix.detail.views.utils.SubsidizedProductStyleHelperImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Every use case here is a factory, so each get() returns a fresh instance that keeps no state
 * between callers.
 */
val useCasesModule = module {
    /**
     * use cases to cart
     */
    factory { addProductUseCase() }
    factory { GetAllProductOptionsUseCase(trackSevices = get()) }

    factory { GetProductByIdUseCase(repository = get()) }

    /**
     * use cases to cart
     */
    factory { GetCartStateUseCase(repository = get()) }

    /**
     * use cases to track
     */
    factory { TrackAddToCartUseCase(shopCartRepository = get()) }

    /**
     * use case to get product quantity
     */
    factory { GetProductQuantity(repository = get()) }

    /**
     * use case to find a shop by id
     */
    factory { FindShopById(repository = get()) }
}

val utilsModule = module {
    // HeaderUtils is declared only inside the "HeaderViewModel" scope, so it resolves only from
    // that scope; a plain get() outside it finds no definition.
    scope(named("HeaderViewModel")) {
        factory<HeaderUtils> { HeaderUtilsImpl(moreOptions = get()) }
    }

    // Declared at module level with factory, so every resolution builds a new helper rather than
    // sharing one.
    factory<SubsidizedProductStyleHelper> { SubsidizedProductStyleHelperImpl(currentState = get(), fontsUtil = get()) }
}
