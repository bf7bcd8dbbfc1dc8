package com.dorritix.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * This function encodes a [Bitmap] to a Base64 string
 *
 * @return a [String]
 */
fun Bitmap.toBase64String(
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
    quality: Int = 100,
    flags: Int = Base64.DEFAULT
): String {
    val stream = ByteArrayOutputStream()
    stream.use {
        // Quality is ignored by lossless formats such as PNG.
        this.compress(format, quality, stream)
        val byteArray = stream.toByteArray()
        return Base64.encodeToString(byteArray, flags)
    }
}

/**
 * This creates a [Bitmap] from a base64 [String]
 */
fun String.decodeBase64ToBitmap(flags: Int = Base64.DEFAULT): Bitmap {
    // Throws IllegalArgumentException when the string has bad Base64 padding.
    val decodedString = Base64.decode(this, flags)
    return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
}
