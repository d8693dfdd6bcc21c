/*
 * Empty class with no state, so two separate instances never compare equal.
 */
package com.renretix.orderstatus.view.uimodels

class FakeSectionModel
