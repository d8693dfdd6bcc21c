package com.renretix.checkout.businesslogic.handlers

import com.renretix.checkout.businesslogic.entities.SendOrderStep
import com.renretix.checkout.businesslogic.viewmodels.CheckOutViewModel

/**
 *
 * El objeto de esta clase es crear y conectar todos los objetos que surgen en cada paso del proceso de "ValidateAndSendOrder"
 *
 * Se basa en el patron Chain of Responsability usado para encapsular un conjunto de pasos, dentro de una cadena de pasos
 * Dentro de cada paso, se ejecuta lo correspondiente a ese paso, sin tener que conocer hacia donde se dirige luego
 *
 * Para poder lograr esto, a traves del metodo setNextStep(), se define hacia donde va el flujo luego de ejecutar un paso
 * Si no se define o llama al setNextStep(), se asume que el flujo termina ahi
 *
 * Tambien para dar casos especiales, se crearon 2 metodos en esta clase para iniciar el flujo en determinados
 * pasos, en los cuales no se necesita realizar todos los pasos anteriores.
 */
class ValidateAndSendOrder(
    checkOutViewModel: CheckOutViewModel,
    detailRowActions: DetailRowActions
) {

    /**
     * Steps are built from last to first because each one receives its successor in its
     * constructor.
     */
    private val stepSeven = SendOrderStepSeven(checkOutViewModel)
    private val stepSix = SendOrderStepSix(stepSeven = stepSeven)
    private val stepFive = SendOrderStepFive(stepSix = stepSix)
    private val stepFour = SendOrderStepFour(stepFive = stepFive, checkOutViewModel = checkOutViewModel)
    private val stepThree = SendOrderStepThree(stepFour = stepFour, checkOutViewModel = checkOutViewModel)
    private val stepTwo = SendOrderStepTwo(stepThree = stepThree, checkOutViewModel = checkOutViewModel)
    private val stepOne = SendOrderStepOne(stepTwo = stepTwo, checkOutViewModel = checkOutViewModel, detailRowActions = detailRowActions)

    /**
     * A new step zero is created on each call, while steps one to seven are shared by every entry
     * point.
     */
    private fun getCheckoutResponsibilityChain(): SendOrderStep {
        return SendOrderStepZero(stepOne = stepOne)
    }

    /**
     * Si el usuario eligió pagar con web pay, se inicia la cadena desde el 5.
     */
    suspend fun startFromWebPayFlow() {
        // Skips steps zero to four, so the rejected-card cleanup and the recently-ordered check do
        // not run.
        stepFive.isValid()
    }

    /**
     * Si el usuario eligió seguir con la orden reciente, se inicializa la cadena desde el 3.
     */
    suspend fun continueFromRecentlyOrder() {
        // Skips steps zero to two, including the recently-ordered check that stopped the chain.
        stepThree.isValid()
    }

    suspend fun startSendOrderSteps() {
        getCheckoutResponsibilityChain().isValid()
    }
}
