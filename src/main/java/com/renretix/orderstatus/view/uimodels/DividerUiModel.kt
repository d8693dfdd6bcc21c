/*
 * Class with no properties, so instances compare equal only to themselves.
 */
package com.renretix.orderstatus.view.uimodels

class DividerUiModel
