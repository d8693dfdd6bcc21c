/*
 * Lists shop detail origins with string values, where MY_STAMP maps to the plural "my_stamps" and
 * NOT_SET maps to "not_set".
 */
package com.renretix.models.enums

enum class ShopDetailEnumOrigin(var value:String) {
    FEATURE_PRODUCT("feature_product"),
    SUGGESTIONS("suggestions"),
    MY_ACCOUNT("my_account"),
    MY_FAVORITE("my_favorite"),
    MY_STAMP("my_stamps"),
    SWIMLANE("swimlane"),
    NOT_SET("not_set"),
    SUBSCRIPTION_PROGRAM("subscription_program"),
    SHOP_LIST("shop_list")
}
