package com.renretix.useraccount.v2.infrastructure.model

/**
 * The campaign that brought the user; sent as an empty object when there is none.
 */
class CampaignRequest
