/*
 * Formats a Date as an ISO 8601 string through a shared extension.
 */
package com.renretix.chat.utils

import com.renretix.commons.util.extensions.toIso8601Date
import java.util.Date

object DateUtils {

  fun formatDateUTC(date: Date): String {
    return date.toIso8601Date()
  }
}
