package com.brilavio.carjiji.common.util

import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale

/**
 * 服务器时间字符串（yyyy-MM-dd HH:mm:ss，本地时间）的比较与友好显示
 */
object TimeUtils {

    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    private fun parse(time: String?): LocalDateTime? {
        if (time.isNullOrEmpty()) return null
        return try {
            LocalDateTime.parse(time, DateTimeFormatter.ofPattern(PATTERN, Locale.getDefault()))
        } catch (e: DateTimeParseException) {
            null
        }
    }

    private fun LocalDateTime.format(pattern: String): String =
        DateTimeFormatter.ofPattern(pattern, Locale.getDefault()).format(this)

    /**
     * 刚刚 under a minute, N分钟前 under an hour, then 今天/昨天 HH:mm, then the date alone. A
     * time in the future shows in full, and text that is not a time is returned as it is.
     */
    @JvmStatic
    fun getFriendlyTimeSpanByNow(time: String?): String {
        val dateTime = parse(time) ?: return time ?: ""
        val now = LocalDateTime.now()
        if (dateTime.isAfter(now)) return dateTime.format("yyyy-MM-dd HH:mm")
        val span = Duration.between(dateTime, now)
        val today = now.toLocalDate()
        return when {
            span.toMinutes() < 1 -> "刚刚"
            span.toHours() < 1 -> "${span.toMinutes()}分钟前"
            dateTime.toLocalDate() == today -> "今天 ${dateTime.format("HH:mm")}"
            dateTime.toLocalDate() == today.minusDays(1) -> "昨天 ${dateTime.format("HH:mm")}"
            else -> dateTime.format("yyyy-MM-dd")
        }
    }

    /**
     * False for text that is not a time.
     */
    @JvmStatic
    fun isToday(time: String?): Boolean =
        parse(time)?.toLocalDate() == LocalDate.now()

    @JvmStatic
    fun isYesterday(time: String?): Boolean =
        parse(time)?.toLocalDate() == LocalDate.now().minusDays(1)
}
