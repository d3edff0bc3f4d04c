/*
 * Gson request body for registering a device, sent with snake_case JSON keys.
 */
package ru.vellavio.srochnodengi.server.request

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTimeZone

/**
 * The timezone default is read from Joda's default zone on each construction, giving an ID such as
 * Europe/Moscow.
 */
data class DeviceRegistrationReq(
    @SerializedName("registration_id") val registrationId: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("active") val active: Boolean = true,
    @SerializedName("type") val type: String = "android",
    @SerializedName("timezone") val timezone: String = DateTimeZone.getDefault().toTimeZone().id
)
