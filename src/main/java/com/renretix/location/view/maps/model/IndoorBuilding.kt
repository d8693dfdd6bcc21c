/*
 * Wraps an SDK IndoorBuilding so it can be passed on as the commons IndoorBuilding type.
 */
package com.renretix.location.view.maps.model

import com.renretix.location.utils.Wrapper

class IndoorBuilding(
    original: com.google.android.gms.maps.model.IndoorBuilding
) : Wrapper<com.google.android.gms.maps.model.IndoorBuilding>(original), com.renretix.commons.location.maps.model.IndoorBuilding
