/*
 * Loads promotions for one restaurant and hands the matching ones to the attached view. start
 * attaches the view. invokePizzaPizzaPromotions shows progress and registers the request with
 * taskScheduler. Its callback either cancels progress and shows an error, or passes the result to
 * processResult. dropView clears the scheduler and detaches the view, and every view call uses a
 * safe call, so callbacks after detaching do nothing.
 */
package com.renretix.pizzapizzapromos

import com.renretix.baseui.deprecated.presenter.BasePresenter
import com.renretix.models.models.Session
import com.renretix.presenters.BaseErrorCallback
import com.renretix.servicecore.internal.scheduler.TaskScheduler
import com.renretix.services.core.connection.ConnectionCallbackWrapper
import com.renretix.services.core.connection.ConnectionError
import com.renretix.services.core.connection.ConnectionManagerProvider
import com.renretix.services.pizzapizzamanager.PizzaPizzaPromotionResult
import com.renretix.services.pizzapizzamanager.PromotionsPPConnectionManager
import javax.inject.Inject
import org.koin.java.KoinJavaComponent

class PPizzaPromoPresenter @Inject constructor(session: Session, taskScheduler: TaskScheduler) : BasePresenter(session, taskScheduler), PPizzaPromoContract.Presenter,
    BaseErrorCallback {
    private val managerProvider: ConnectionManagerProvider by KoinJavaComponent.inject(ConnectionManagerProvider::class.java)
    /**
     * Read once at construction, so the lazy Koin lookup of managerProvider runs when the
     * presenter is created.
     */
    private val connectionManager: PromotionsPPConnectionManager = managerProvider.promotionsPPConnectionManager
    private var view: PPizzaPromoContract.View? = null

    override fun dropView() {
        taskScheduler.clear()
        view = null
    }

    override fun invokePizzaPizzaPromotions(restoId: Long) {
        view?.showProgressDialog()
        // Adding the request to taskScheduler brings it under the clear in dropView.
        taskScheduler.add(connectionManager.getPromotions(restoId, object : ConnectionCallbackWrapper<PizzaPizzaPromotionResult>(this) {
            public override fun serviceDidFail(error: ConnectionError) {
                view?.cancelProgressDialog()
                view?.showErrorDialog()
            }

            public override fun serviceDidSuccess(result: PizzaPizzaPromotionResult) {
                processResult(result)
            }
        }))
    }

    fun processResult(result: PizzaPizzaPromotionResult) {
        for (promotion in result.promotions) {
            // A "2x1" promotion shows only with dispatch "both", "Happy Hour" shows with any
            // dispatch, other names are ignored, and each match gets its own view call.
            if (promotion.name == "2x1" && promotion.dispatch == "both") {
                view?.show2x1(promotion)
            } else if (promotion.name == "Happy Hour") {
                view?.showHappyHour(promotion)
            }
        }

        // Progress is hidden after the loop, even when no promotion matched.
        view?.cancelProgressDialog()
    }

    override fun processUnavailableError() {
        view?.processUnavailableError()
    }

    override fun start(view: PPizzaPromoContract.View) {
        this.view = view
    }
}
