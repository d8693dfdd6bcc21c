/*
 * Declares nothing of its own and calls WSResult's no-argument constructor.
 */
package com.renretix.models.results

class UnsubscribePlusResult : WSResult()
