/*
 * Room entity holding one Boolean switch per string key, together with an Int version. No table
 * name is given, so Room names the table after the class. Because key is the primary key, a second
 * row with the same key conflicts under the DAO's insert strategy.
 */
package com.renretix.models.models.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class Configuration(
    @PrimaryKey
    var key: String,
    var value: Boolean = true,
    var version: Int
) {
    /**
     * Known key strings for rows of this table. Each constant's value is the stored key, so
     * changing a value stops lookups from finding rows already saved.
     */
    companion object {
        const val BRAZE = "braze"
        const val CUSTOMHEADER = "customHeader"
        const val FEATUREDPRODUCT = "featuredProduct"
        const val FILTERS = "filters"
        const val FWF = "fwf"
        const val GOLDVIP = "goldVip"
        const val INTIMEORFREE = "inTimeOrFree"
        const val INVITEFRIEND = "inviteFriend"
        const val LAUNCHER = "launcher"
        const val MENUSECTIONHEADERPICTURES = "menuSectionHeaderPictures"
        const val MYACCOUNT = "myAccount"
        const val MYADDRESS = "myAddress"
        const val MYCOUPONS = "myCoupons"
        const val MYFAVORITES = "myFavorites"
        const val MYORDERS = "myOrders"
        const val MYSTAMPS = "myStamps"
        const val NEWSFEED = "newsFeed"
        const val ONLINEHELP = "onlineHelp"
        const val ONLINEPAYMENT = "onlinePayment"
        const val ORDERSTATUS = "orderStatus"
        const val PLUS = "plus"
        const val POPULARDISHES = "popularDishes"
        const val PROFILECOMMENTS = "profileComments"
        const val RATING = "rating"
        const val REPEATORDER = "repeatOrder"
        const val SHARESOCIAL = "shareSocial"
        const val SWIMLANES = "swimlanes"
    }
}
