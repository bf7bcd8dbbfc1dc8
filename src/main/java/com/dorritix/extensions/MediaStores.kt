/*
 * Two Context extensions write an image into the device's shared image collection and return the
 * new content Uri, or null on null input or any failure. Each one inserts a row named fileName
 * plus ".jpg", opens that row for writing and streams the bytes in. The File version copies the
 * file's bytes unchanged, while the Bitmap version first encodes the bitmap as JPEG at quality
 * 100. If writing fails, the inserted row is deleted before the error is logged, so no empty entry
 * is left behind.
 */
package com.dorritix.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.contentValuesOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

fun Context.saveImage(image: File?, fileName: String): Uri? {
    if (image == null)
        return null
    return try {
        val resolver = contentResolver
        val values = contentValuesOf(MediaStore.Images.Media.DISPLAY_NAME to "$fileName.jpg")
        // On API 29 (Q) and above the primary external volume is used, and on older releases the
        // generic external volume name is used.
        val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        // A null insert result returns null at once, without throwing, so nothing is logged.
        val uri = resolver.insert(imageCollection, values) ?: return null
        try {
            resolver.openFileDescriptor(uri, "w").use { pdf ->
                pdf ?: throw IOException("Cannot open $uri")
                FileOutputStream(pdf.fileDescriptor).use { out ->
                    image.inputStream().use { inputStream ->
                        inputStream.copyTo(out)
                    }
                }
            }
        } catch (e: Exception) {
            // Removes the half-written row, then rethrows so the outer handler logs the error and
            // yields null.
            resolver.delete(uri, null, null)
            throw e
        }
        uri
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

fun Context.saveImage(image: Bitmap?, fileName: String): Uri? {
    if (image == null)
        return null
    return try {
        val resolver = contentResolver
        val values = contentValuesOf(MediaStore.Images.Media.DISPLAY_NAME to "$fileName.jpg")
        val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        }
        val uri = resolver.insert(imageCollection, values) ?: return null
        try {
            resolver.openFileDescriptor(uri, "w").use { pdf ->
                pdf ?: throw IOException("Cannot open $uri")
                // The bitmap is fully encoded into memory first, so a failed compress throws
                // before any byte reaches the file.
                FileOutputStream(pdf.fileDescriptor).use { out ->
                    ByteArrayOutputStream().use { baos ->
                        if (!image.compress(Bitmap.CompressFormat.JPEG, 100, baos))
                            throw IOException("Cannot compress image")
                        baos.writeTo(out)
                    }
                }
            }
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            throw e
        }
        uri
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
