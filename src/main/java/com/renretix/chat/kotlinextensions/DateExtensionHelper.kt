package com.renretix.chat.kotlinextensions

import java.util.Date

 /**
  * Exposes the same-package Date.toTime extension as an instance method, producing HH:mm text.
  */
 class DateExtensionHelper {

     fun toTime(date: Date): String {
        return date.toTime()
     }
}
