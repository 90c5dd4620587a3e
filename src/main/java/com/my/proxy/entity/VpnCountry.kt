/*
 * Selectable country entry with display data, a sort key, a free flag and a rewarded-ad flag.
 */
package com.my.proxy.entity

data class VpnCountry(
    val name: String? = "",
    val country: String? = "",
    val flag: String? = "",
    val sort: Long? = 0L,
    var free: Boolean? = false,
    var showRewardedAd: Boolean? = true
) {
    companion object {
        /**
         * Builds a fixed United States entry that is free, has the rewarded ad turned off and has
         * sort value 10000.
         */
        fun createUsCountry(): VpnCountry {
            return VpnCountry(
                name = "United States",
                country = "US",
                flag = "https://cdn.flags.example/flag/us.png",
                sort = 10000L,
                free = true,
                showRewardedAd = false
            )
        }
    }
}
