package com.renretix.models.results

/**
 * The answer to a saved exit poll; callers only need to know it succeeded.
 */
class InsertPollResult : WSResult()
