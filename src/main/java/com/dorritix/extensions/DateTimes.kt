/*
 * Converts between java.time values, legacy Date and Calendar, epoch milliseconds, strings and
 * second counts, and compares the current time with given bounds. Every formatter is built from a
 * pattern with Locale.getDefault(). Conversions between instants and wall-clock fields use
 * ZoneId.systemDefault(), except getMillis, which applies a fixed +08:00 offset. The parsing
 * functions throw DateTimeParseException when the text does not match the pattern. formatTime and
 * formatSeconds2 build their text by hand from integer division rather than through a formatter.
 */
package com.dorritix.extensions

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 当前时间转字符串
 */
fun getNowDateString(format: String = "yyyy-MM-dd HH:mm:ss"): String = DateTimeFormatter.ofPattern(
    format,
    Locale.getDefault()
).format(LocalDateTime.now())

/**
 * Instant 转字符串
 */
fun Instant.toDateTimeString(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    // An Instant carries no zone, so the formatter is given the system default zone; without
    // withZone, a pattern with date or hour fields would throw UnsupportedTemporalTypeException.
    return DateTimeFormatter.ofPattern(format, Locale.getDefault()).withZone(ZoneId.systemDefault()).format(this)
}

/**
 * LocalDateTime 转字符串
 */
fun LocalDateTime.toDateTimeString(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return DateTimeFormatter.ofPattern(format, Locale.getDefault()).format(this)
}

/**
 * LocalDate 转字符串
 */
fun LocalDate.toDateString(format: String = "yyyy-MM-dd"): String {
    return DateTimeFormatter.ofPattern(format, Locale.getDefault()).format(this)
}

/**
 * 毫秒时间戳转字符串
 */
fun Long.toDateTimeString(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    // The milliseconds are read as UTC and shifted into the system default zone before formatting,
    // so the same value, e.g. 0L, prints differently on devices in different zones.
    return DateTimeFormatter.ofPattern(format, Locale.getDefault()).format(
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this),
            ZoneId.systemDefault()
        )
    )
}

/**
 * Only the Date's epoch milliseconds are used, so the result matches Long.toDateTimeString on
 * date.time.
 */
fun Date.toDateTimeString(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return DateTimeFormatter.ofPattern(format, Locale.getDefault()).format(
        LocalDateTime.ofInstant(
            Instant.ofEpochMilli(this.time),
            ZoneId.systemDefault()
        )
    )
}

/**
 * The Calendar's own time zone is not used; only its milliseconds are taken and shown in the
 * system default zone.
 */
fun Calendar.toDateTimeString(format: String = "yyyy-MM-dd HH:mm:ss"): String {
    return DateTimeFormatter.ofPattern(format, Locale.getDefault())
        .format(LocalDateTime.ofInstant(Instant.ofEpochMilli(this.timeInMillis), ZoneId.systemDefault()))
}

/**
 * 字符串转另一个字符串格式
 */
fun String.toDateTimeString(
    fromFormat: String = "yyyy-MM-dd HH:mm:ss",
    toFormat: String = "yyyy-MM-dd HH:mm:ss"
): String {
    // The string is parsed with fromFormat and then reformatted with toFormat. fromFormat must
    // yield both date and time fields for LocalDateTime.parse, or a DateTimeParseException is
    // thrown.
    return DateTimeFormatter.ofPattern(toFormat, Locale.getDefault()).format(
        LocalDateTime.parse(
            this, DateTimeFormatter.ofPattern(
                fromFormat,
                Locale.getDefault()
            )
        )
    )
}

/**
 * 字符串转另一个字符串格式
 */
fun String.toDateString(fromFormat: String = "yyyy-MM-dd", toFormat: String = "yyyy-MM-dd"): String {
    // This follows the same parse-then-format path through LocalDate, so fromFormat needs only
    // date fields and toFormat cannot use hour or minute fields.
    return DateTimeFormatter.ofPattern(toFormat, Locale.getDefault()).format(
        LocalDate.parse(
            this, DateTimeFormatter.ofPattern(
                fromFormat,
                Locale.getDefault()
            )
        )
    )
}

/**
 * 字符串转LocalDateTime
 */
fun String.toLocalDateTime(format: String = "yyyy-MM-dd HH:mm:ss"): LocalDateTime {
    return LocalDateTime.parse(
        this, DateTimeFormatter.ofPattern(
            format,
            Locale.getDefault()
        )
    )
}

/**
 * 字符串转LocalDate
 */
fun String.toLocalDate(format: String = "yyyy-MM-dd"): LocalDate {
    return LocalDate.parse(
        this, DateTimeFormatter.ofPattern(
            format,
            Locale.getDefault()
        )
    )
}

/**
 * LocalDateTime 转时间戳
 */
fun LocalDateTime.getMillis(): Long {
    // The wall-clock value is read at a fixed UTC+8 offset whatever the system zone, e.g. 08:00 on
    // the epoch day gives 0 ms.
    return this.toInstant(ZoneOffset.ofHours(8)).toEpochMilli()
}

/**
 * 秒数转，00:00:00
 */
fun Long.formatSeconds(format: String = "HH:mm:ss"): String {
    // ofSecondOfDay accepts only 0 to 86399 and throws DateTimeException outside that range, so a
    // duration of a day or more cannot be shown; e.g. 3661 gives "01:01:01".
    return LocalTime.ofSecondOfDay(this).format(
        DateTimeFormatter.ofPattern(
            format,
            Locale.getDefault()
        )
    )
}

/**
 * 秒数转，00:00:00
 */
fun Int.formatSeconds(format: String = "HH:mm:ss"): String {
    // The Int is widened to Long, and the same 0 to 86399 range applies.
    return LocalTime.ofSecondOfDay(this.toLong()).format(
        DateTimeFormatter.ofPattern(
            format,
            Locale.getDefault()
        )
    )
}

/**
 * 判断当前时间是否在时间段内
 * @param startTime LocalDateTime
 * @param endTime LocalDateTime
 */
fun isNowInTimePeriod(startTime: LocalDateTime, endTime: LocalDateTime): Boolean {
    val now = LocalDateTime.now()
    // Both bounds are exclusive, so a now equal to startTime or endTime returns false; now is read
    // once so both checks use the same moment.
    return now.isAfter(startTime) && now.isBefore(endTime)
}

/**
 * 判断当前时间是否大于
 * @param time LocalDateTime
 */
fun isNowAfter(time: LocalDateTime): Boolean {
    val now = LocalDateTime.now()
    return now.isAfter(time)
}

/**
 * 判断当前时间是否小于
 * @param time LocalDateTime
 */
fun isNowBefore(time: LocalDateTime): Boolean {
    val now = LocalDateTime.now()
    return now.isBefore(time)
}

/**
 * 秒数转 HH:mm:ss，不足一小时为 mm:ss
 */
fun formatTime(seconds: Int): String {
    val sb = StringBuilder()
    // The hours part is written only from 3600 seconds up, so 125 gives "02:05" and 3725 gives
    // "01:02:05"; hours of 100 or more are appended without padding.
    if (seconds / 3600 >= 1) {
        val h = seconds / (3600)
        if (h >= 10) {
            sb.append(h)
        } else {
            sb.append("0")
            sb.append(h)
        }
        sb.append(":")
    }
    // Modulo 60 removes the minutes already counted as hours: for 3725, 3725 / 60 = 62, which
    // leaves 2.
    val m = seconds / (60) % 60
    val s = seconds % 60
    if (m >= 10) {
        sb.append(m)
    } else {
        sb.append("0")
        sb.append(m)
    }
    sb.append(":")
    if (s >= 10) {
        sb.append(s)
    } else {
        sb.append("0")
        sb.append(s)
    }
    return sb.toString()
}

/**
 * [formatTime] called on the seconds, e.g. 125.formatTime() gives "02:05".
 */
@JvmName("formatTimeOf")
fun Int.formatTime(): String = formatTime(this)

/**
 * 秒数转 x分x秒
 */
fun formatSeconds2(seconds: Int): String {
    // Zero and negative inputs both return "0秒" before any arithmetic.
    if(seconds <= 0){
        return "0秒"
    }
    val sb = StringBuilder()
    var time2 = seconds
    // Whole minutes are appended with 分 and subtracted, and the seconds part is left out when it
    // is zero. There is no hours unit, so 125 gives "2分5秒", 120 gives "2分" and 3600 gives "60分".
    if (time2 / 60 >= 1) {
        val h = time2 / 60
        time2 -= h * 60
        sb.append(h)
        sb.append("分")
    }
    if (time2 >= 1) {
        sb.append(time2)
        sb.append("秒")
    }

    return sb.toString()
}
