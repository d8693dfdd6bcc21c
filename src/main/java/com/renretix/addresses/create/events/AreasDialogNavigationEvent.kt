/*
 * Holds a string-resource title, a list of areas and an optional selected area for a dialog.
 */
package com.renretix.addresses.create.events

import androidx.annotation.StringRes

import com.renretix.models.models.location.Area

class AreasDialogNavigationEvent(@StringRes val title: Int,
                                 val selectedArea: Area?,
                                 val areas: List<Area>)
