/*
 * Holds the favourite shops response; Gson reads the JSON data field into shops, which may be
 * null.
 */
package com.renretix.favorites

import com.google.gson.annotations.SerializedName
import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.WSResult

class GetFavoriteShopsResult(@SerializedName("data") val shops: List<Shop>?) : WSResult()
