package com.renretix.routing

import backend.BackendServer
import com.google.gson.JsonParser

/** Turns a feature flag on for everyone in the backend replacement. */
fun flagOn(server: BackendServer, key: String, variation: String = "true") = server.store().putFeature(
    JsonParser.parseString("""{"key":"$key","enabled":true,"abTest":false,"variation":$variation,"offVariation":false,"rules":[]}""").asJsonObject
)
