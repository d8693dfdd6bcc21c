/*
 * Groups a list of shops by business type and encodes each type with its shop count into a single
 * pipe-terminated string. Types appear in the order they are first met, and each count comes from
 * a fresh scan of the whole list. Any failure, including an element that is not a Shop, prints the
 * stack trace and yields an empty string.
 */
package com.renretix.shoplist.ui.presenter.swimlanesManager

import com.renretix.models.models.shopping.Shop

internal class SwimlaneHelper {
    private class DataTracking(var businessType: String, var quantity: Int)

    companion object {
        // Builds "businessType,quantity|" for every distinct business type among the shops
        @JvmStatic
        fun splitContentWithSwimlane(shops: List<*>): String {
            return try {
                val dataTrackingList = ArrayList<DataTracking>()
                for (shop in shops) {
                    // A type already recorded is skipped, so for types A, B, A the list ends as
                    // (A,2), (B,1).
                    if (!containsData(dataTrackingList, (shop as Shop).businessType.value)) {
                        val businessTypeShown = shop.businessType.value
                        val quantity = countSwimlaneByBusinessType(shop.businessType.value, shops)
                        dataTrackingList.add(DataTracking(businessTypeShown, quantity))
                    }
                }
                splitDataTracking(dataTrackingList)
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        private fun containsData(dataTrackingList: ArrayList<DataTracking>, businessType: String): Boolean =
            dataTrackingList.any { it.businessType == businessType}

        private fun countSwimlaneByBusinessType(businessType: String, shops: List<*>): Int {
            var businessTypeCount = 0
            for (shop in shops) {
                if ((shop as Shop).businessType.value == businessType) {
                    ++businessTypeCount
                }
            }
            return businessTypeCount
        }

        /**
         * Every entry ends with "|", including the last, so the example above gives "A,2|B,1|" and
         * an empty list gives "".
         */
        private fun splitDataTracking(dataTrackingList: ArrayList<DataTracking>): String {
            val stringBuildContentWithSwimlane = StringBuilder()
            for (data in dataTrackingList) {
                stringBuildContentWithSwimlane.append(data.businessType)
                stringBuildContentWithSwimlane.append(",")
                stringBuildContentWithSwimlane.append(data.quantity)
                stringBuildContentWithSwimlane.append("|")
            }
            return stringBuildContentWithSwimlane.toString()
        }
    }
}
