/*
 * Connection details for one country, with each field nullable and defaulting to empty.
 */
package com.my.proxy.entity

data class VpnConnection(
    val country: String? = "",
    val type: String? = "",
    val verification: String? = "",
    val group: String? = "",
    val profile: String? = ""
)
