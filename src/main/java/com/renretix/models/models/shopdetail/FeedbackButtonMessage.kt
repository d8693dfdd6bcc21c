/*
 * Holds one feedback button option that Gson reads, plus isSelected and isDisable flags that start
 * false; getSelectedOptions filters a list on isSelected.
 */
package com.renretix.models.models.shopdetail

import com.google.gson.annotations.SerializedName

class FeedbackButtonMessage {

    @SerializedName("disable")
    lateinit var disable: ArrayList<String>

    @SerializedName("text")
    lateinit var text: String

    @SerializedName("type")
    lateinit var type: String

    var isSelected = false

    var isDisable = false
}
