/*
 * Generic response wrapper holding a payload, status, message, success flag and timestamp.
 */
package com.my.proxy.entity

data class BaseResp<T>(
    val data: T? = null,
    val status: Int = 0,
    val msg: String = "",
    val success: Boolean = false,
    val timestamps: Long = 0L,
)
