package com.renretix.location_flows.businesslogic.tracking

/**
 * How the door number modal was closed, sent as the action by value.
 */
enum class EditDoorNumberAction(val value: String) {
    ACTION_EDITED_AND_CONFIRMED("edited_confirmed"),
    ACTION_EDITED_AND_NOT_CONFIRMED("edited_not_confirmed"),
    ACTION_NOT_EDITED_AND_CONFIRMED("not_edited_confirmed"),
    ACTION_NOT_EDITED_AND_NOT_CONFIRMED("not_edited_not_confirmed")
}
