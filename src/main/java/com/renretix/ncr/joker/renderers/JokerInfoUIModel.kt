/*
 * Carries no data and serves only as the model type for the info item.
 */
package com.renretix.ncr.joker.renderers

class JokerInfoUIModel
