/*
 * Declares the review feature's Koin bindings by hand: for each type it builds a BeanDefinition,
 * points its lambda at the matching definition object, sets a kind and declares it on the module.
 * ReviewFlows is the only single; the other six bindings are factories, and the three view models
 * are also flagged with setIsViewModel. The top-level reviewModule wraps the whole declaration in
 * a Koin module.
 */
package com.renretix.review.di

import com.renretix.commons.flows.reviews.ReviewFlows
import com.renretix.review.businesslogic.handlers.ReviewOrderContextWrapper
import com.renretix.review.businesslogic.managers.ReviewOrderConverter
import com.renretix.review.businesslogic.managers.TrackingMapper
import com.renretix.review.businesslogic.tracking.TrackingEvent
import com.renretix.review.businesslogic.viewmodels.RestaurantReviewViewModel
import com.renretix.review.businesslogic.viewmodels.ReviewOpinionViewModel
import com.renretix.review.businesslogic.viewmodels.ReviewViewModel

import kotlin.Unit
import kotlin.jvm.functions.Function1

import org.koin.androidx.viewmodel.dsl.setIsViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.Options
import org.koin.core.module.Module
import org.koin.dsl.module

internal object ReviewModuleDeclaration : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The two nulls leave the binding unqualified and outside any named scope, so it is looked
        // up by the type argument alone; the lambda may return a subtype, here FlowImpl.
        val flowsDefinition = BeanDefinition<ReviewFlows>(null, null, ReviewFlows::class)
        // Inside the lambda, this is the resolving Scope and it is the DefinitionParameters, and
        // both are passed on to the definition object's invoke.
        flowsDefinition.definition = { ReviewFlowsDefinition(this, it) }
        // Single keeps the first FlowImpl built and returns that same instance to every later
        // request for ReviewFlows.
        flowsDefinition.kind = Kind.Single
        // With both flags off, the instance is created lazily on the first get, and another
        // ReviewFlows definition in the loaded modules is rejected rather than replacing this one.
        module.declareDefinition(flowsDefinition, Options(false, false))

        val trackingMapperDefinition = BeanDefinition<TrackingMapper>(null, null, TrackingMapper::class)
        trackingMapperDefinition.definition = { TrackingMapperDefinition(this, it) }
        trackingMapperDefinition.kind = Kind.Factory
        module.declareDefinition(trackingMapperDefinition, Options(override = false))

        val trackingEventDefinition = BeanDefinition<TrackingEvent>(null, null, TrackingEvent::class)
        // Bound as TrackingEvent even though the lambda yields a TrackingEventImpl, which is what
        // ReviewViewModelDefinition's get<TrackingEvent>() receives.
        trackingEventDefinition.definition = { TrackingEventDefinition(this, it) }
        trackingEventDefinition.kind = Kind.Factory
        module.declareDefinition(trackingEventDefinition, Options(override = false))

        val contextWrapperDefinition =
            BeanDefinition<ReviewOrderContextWrapper>(null, null, ReviewOrderContextWrapper::class)
        contextWrapperDefinition.definition = { ReviewOrderContextWrapperDefinition(this, it) }
        contextWrapperDefinition.kind = Kind.Factory
        module.declareDefinition(contextWrapperDefinition, Options(override = false))

        val converterDefinition = BeanDefinition<ReviewOrderConverter>(null, null, ReviewOrderConverter::class)
        converterDefinition.definition = { ReviewOrderConverterDefinition(this, it) }
        converterDefinition.kind = Kind.Factory
        module.declareDefinition(converterDefinition, Options(override = false))

        val reviewViewModelDefinition = BeanDefinition<ReviewViewModel>(null, null, ReviewViewModel::class)
        reviewViewModelDefinition.definition = { ReviewViewModelDefinition(this, it) }
        reviewViewModelDefinition.kind = Kind.Factory
        module.declareDefinition(reviewViewModelDefinition, Options(override = false))
        // Marks the definition as a view model so that Koin's Android view-model lookup serves it;
        // the declared kind stays Factory.
        reviewViewModelDefinition.setIsViewModel()

        val restaurantReviewViewModelDefinition =
            BeanDefinition<RestaurantReviewViewModel>(null, null, RestaurantReviewViewModel::class)
        restaurantReviewViewModelDefinition.definition = { RestaurantReviewViewModelDefinition(this, it) }
        restaurantReviewViewModelDefinition.kind = Kind.Factory
        module.declareDefinition(restaurantReviewViewModelDefinition, Options(override = false))
        restaurantReviewViewModelDefinition.setIsViewModel()

        val reviewOpinionViewModelDefinition =
            BeanDefinition<ReviewOpinionViewModel>(null, null, ReviewOpinionViewModel::class)
        reviewOpinionViewModelDefinition.definition = { ReviewOpinionViewModelDefinition(this, it) }
        reviewOpinionViewModelDefinition.kind = Kind.Factory
        module.declareDefinition(reviewOpinionViewModelDefinition, Options(override = false))
        reviewOpinionViewModelDefinition.setIsViewModel()
    }
}

/**
 * module { } creates an empty Module, passes it as this to ReviewModuleDeclaration to be filled,
 * and returns it.
 */
val reviewModule = module { ReviewModuleDeclaration(this) }
