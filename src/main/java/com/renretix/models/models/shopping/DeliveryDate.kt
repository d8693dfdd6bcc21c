/*
 * Carries a delivery slot's display text, time type, availability count and optional date range as
 * a Parcelable, with boolean flags derived from orderAvailable and timeType.
 */
package com.renretix.models.models.shopping

import android.os.Parcelable
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Parcelize
data class DeliveryDate @JvmOverloads constructor(
    var scheduleToShow: String = String.empty(),
    var completeDate: String = String.empty(),
    var timeType : TimeType? = null,
    var orderAvailable: Int = -1,
    var availableTextRef: String = String.empty(),
    var preOrderLimitEnabled: Boolean = false,
    var from : Date? = null,
    var to : Date? = null
) : Parcelable {

    // Derived flags are evaluated once, at construction time
    @IgnoredOnParcel
    val isAvaible: Boolean = orderAvailable > 0
    @IgnoredOnParcel
    val isAsSoonAsPosible: Boolean = timeType == TimeType.AS_SOON_AS_POSIBLE
    @IgnoredOnParcel
    val isPreOrder: Boolean = timeType == TimeType.PREORDER
    /**
     * The default orderAvailable of -1 makes isDisable true and isAvaible false, while 0 makes
     * both false; these flags are not written to the parcel and are recomputed when the object is
     * restored.
     */
    @IgnoredOnParcel
    val isDisable: Boolean = orderAvailable == -1

    enum class TimeType {
        AS_SOON_AS_POSIBLE,
        PREORDER
    }
}
