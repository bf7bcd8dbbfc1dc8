package com.brilavio.carjiji.common.util

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException

/**
 * 文件与 content:// Uri 之间的转换，经由清单中声明的 FileProvider
 */
object FileProvider7 {

    /**
     * Matches the provider's authority in the manifest.
     */
    private fun authority(context: Context) = "${context.packageName}.fileprovider"

    /**
     * The file must lie under one of the roots in xml/file_paths, or FileProvider throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun getUriForFile(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, authority(context), file)

    /**
     * Copies what the Uri points at into a new file in the cache dir and returns its path. The
     * caller owns the copy and deletes it when done; the original is never touched. The copy keeps
     * the source's extension so that its format can still be told from its name.
     */
    @JvmStatic
    fun getFilePath(context: Context, uri: Uri): String {
        val resolver = context.contentResolver
        val dir = File(context.cacheDir, "uri_copies").apply { mkdirs() }
        val target = File(dir, "${System.currentTimeMillis()}_${fileName(context, uri)}")
        val input = resolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        input.use { source ->
            target.outputStream().use { source.copyTo(it) }
        }
        return target.absolutePath
    }

    private fun fileName(context: Context, uri: Uri): String {
        val displayName = when (uri.scheme) {
            "file" -> uri.lastPathSegment
            else -> context.contentResolver
                .query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
                }
        }
        // Only a plain name is kept, so a crafted name cannot leave the cache dir.
        val name = displayName?.substringAfterLast('/')?.takeIf { it.isNotBlank() }
        if (name != null) return name
        val extension = MimeTypeMap.getSingleton()
            .getExtensionFromMimeType(context.contentResolver.getType(uri))
        return if (extension == null) "file" else "file.$extension"
    }
}
