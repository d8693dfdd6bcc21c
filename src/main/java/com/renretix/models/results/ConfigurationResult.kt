/*
 * Holds named boolean flags read from the JSON "data" object.
 */
package com.renretix.models.results

import com.google.gson.annotations.SerializedName

class ConfigurationResult(@field:SerializedName("data")
                          var result: Map<String, Boolean> = emptyMap()) : WSResult()
