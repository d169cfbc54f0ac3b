package com.eltevel.kusum_benef.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date and time utilities for the server's "yyyy-MM-dd HH:mm:ss" dates.
 */
object DTU {
    private const val SERVER_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /**
     * Milliseconds gone since the given date; a date that can't be read counts as the full 30
     * minutes (1800000 ms).
     */
    fun isCompare30Min(date: String?): Int {
        val then = try {
            SimpleDateFormat(SERVER_FORMAT, Locale.US).parse(date ?: "")
        } catch (e: Exception) {
            null
        } ?: return 1800000
        return (Date().time - then.time).coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt()
    }

    /**
     * The given date one hour later, in the same format; a date that can't be read is returned as
     * it is.
     */
    fun addHour(date: String): String {
        val format = SimpleDateFormat(SERVER_FORMAT, Locale.US)
        return try {
            format.format(Date(format.parse(date)!!.time + 3600000))
        } catch (e: Exception) {
            date
        }
    }
}
