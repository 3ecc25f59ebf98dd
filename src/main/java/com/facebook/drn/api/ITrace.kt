package com.facebook.drn.api

/** Analytics and remote experiments for the DRN engine. */
interface ITrace {
    fun trace(eventId: String, attrs: Map<String, Any?>)
    /**
     * The default has the return's type, so int and string values each need their own getter.
     */
    fun getApolloExperimentIntValue(toggleKey: String, paramKey: String, defaultExperimentValue: Int): Int
    fun getApolloExperimentStringValue(toggleKey: String, paramKey: String, defaultExperimentValue: String): String
    fun getApolloStatus(key: String, defaultStatus: Boolean): Boolean
    fun hitGroup(toggleKey: String): String
}
