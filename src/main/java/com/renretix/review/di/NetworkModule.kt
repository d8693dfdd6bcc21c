/*
 * Registers a Koin module that wires three chains (survey, order status and review), each made of
 * an API interface built through ApiClient, a data source and a repository that receives that data
 * source. Every definition is a factory, so each injection builds a fresh instance instead of
 * sharing one. Resolving any of them needs an ApiClient definition that get() can find.
 */
package com.renretix.review.di

import com.renretix.review.services.apiclient.OrderStatusApi
import com.renretix.review.services.apiclient.ReviewApi
import com.renretix.review.services.apiclient.SurveyApi
import com.renretix.review.services.datasources.OrderStatusDataSource
import com.renretix.review.services.datasources.ReviewDataSource
import com.renretix.review.services.datasources.SurveyDataSource
import com.renretix.review.services.repositories.OrderStatusRepository
import com.renretix.review.services.repositories.OrderStatusRepositoryImpl
import com.renretix.review.services.repositories.ReviewRepository
import com.renretix.review.services.repositories.ReviewRepositoryImpl
import com.renretix.review.services.repositories.SurveyRepository
import com.renretix.review.services.repositories.SurveyRepositoryImpl
import com.renretix.servicecore.internal.core.ApiClient
import org.koin.dsl.module

/**
 * Each get() resolves its argument by the constructor parameter's type at runtime, so a renamed or
 * retyped dependency fails on injection, not at compile time.
 */
val networkModule = module {

    // API CLIENT
    factory<SurveyApi> { provideSurveyApi(apiClient = get()) }
    factory<OrderStatusApi> { provideOrderStatusApi(apiClient = get()) }
    factory<ReviewApi> { provideReviewApi(apiClient = get()) }

    // DATA SOURCES
    factory<SurveyDataSource> { SurveyDataSource(apiClient = get()) }
    factory<OrderStatusDataSource> { OrderStatusDataSource(apiClient = get()) }
    factory<ReviewDataSource> { ReviewDataSource(apiClient = get()) }

    // REPOSITORIES
    factory<OrderStatusRepository> { OrderStatusRepositoryImpl(dataSource = get()) }
    factory<ReviewRepository> { ReviewRepositoryImpl(dataSource = get()) }
    factory<SurveyRepository> { SurveyRepositoryImpl(dataSource = get()) }
}

/**
 * Each provider passes ApiClient.create the interface class plus a reference to one of its
 * methods. The three providers differ only in those two arguments.
 */
private fun provideSurveyApi(apiClient: ApiClient): SurveyApi = apiClient.create(
    SurveyApi::class, SurveyApi::getSurvey
)

private fun provideOrderStatusApi(apiClient: ApiClient): OrderStatusApi = apiClient.create(
    OrderStatusApi::class, OrderStatusApi::getOrderStatus
)

private fun provideReviewApi(apiClient: ApiClient): ReviewApi = apiClient.create(
    ReviewApi::class, ReviewApi::getOrderReview
)
