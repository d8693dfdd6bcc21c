/*
 * Carries no data; its class is the model type FilterHelpRenderer is built for.
 */
package com.renretix.shoplist.cells.filterhelp

class FilterHelpModel
