/*
 * Reads the deeplinks.json file from the app's assets, decodes its bytes as UTF-8, and parses the
 * text with Gson into a DeepLinkFile.
 */
package com.renretix.deeplinks.models

import com.google.gson.Gson
import com.renretix.activities.RenreTix
import com.renretix.commons.datatransmission.DeepLinkFile
import com.renretix.commons.properties.DeepLinkProperties

class DeepLinkPropertiesImpl: DeepLinkProperties {

	companion object {
		const val FILE = "deeplinks.json"
	}

	override fun getDeepLinkFile(): DeepLinkFile {
			val stream = RenreTix.getAppContext().assets.open(FILE)
			// The buffer is sized from available() and filled by a single read call.
			val buffer = ByteArray(stream.available())
			stream.read(buffer)
			stream.close()
			val json = String(buffer, Charsets.UTF_8)
			return Gson().fromJson(json, DeepLinkFile::class.java)
		}
}
