/*
 * Converts a Session into a new UserData by copying each profile field and notification flag one
 * by one. @file:JvmName fixes the Java class name as UserDataKt.
 */
@file:JvmName("UserDataKt")

package com.renretix.models.session.data

import com.renretix.models.models.Session

/**
 * Each call returns a new object, so later Session changes don't reach it; creditCard keeps the
 * same object the Session returned.
 */
fun Session.asUserData(): UserData =
    UserData().also { userData ->
        userData.userHash = userHash
        userData.userName = userName
        userData.userRegisteredDate = userRegisteredDate
        userData.userLastName = userLastName
        userData.userNickname = userNickname
        userData.userIdentityCard = userIdentityCard
        userData.userAvatar = userAvatar
        userData.userMobile = userMobile
        userData.userEmail = userEmail
        userData.creditCard = creditCard
        userData.userId = userId
        // Session's is-prefixed booleans map onto the matching unprefixed UserData flags.
        userData.userReceiveSMS = isUserReceiveSMS
        userData.userFacebookAutoShare = isUserFacebookAutoShare
        userData.userReceivesReviewReminder = isUserReceivesReviewReminder
        userData.userReceivesNewsletter = isUserReceivesNewsletter
        userData.userReceivesPushNewsletter = isUserReceivesPushNewsletter
        userData.userReceivesPushReviewReminder = isUserReceivesPushReviewReminder
        userData.userReceivesPushOrderConfirmation = isUserReceivesPushOrderConfirmation
    }
