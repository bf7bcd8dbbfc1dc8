/*
 * Extension functions that copy CameraX frame planes into byte arrays or ARGB_8888 bitmaps, and
 * pack a three-plane YUV frame into one array with Y first, followed by V and U bytes.
 */
package com.dorritix.extensions

import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import java.nio.ByteBuffer

/**
 * Reads the first plane from its current position to its limit, which advances that buffer's
 * position.
 */
fun ImageProxy.getRgbaData():ByteArray{
    val buffer = planes[0].buffer
    val data = ByteArray(buffer.remaining())
    buffer.get(data)
    return data
}

fun ImageProxy.rgbaToBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.copyPixelsFromBuffer(planes[0].buffer)
    return bitmap
}

fun ByteArray.rgbaToBitmap(width:Int, height:Int):Bitmap{
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(this))
    return bitmap
}

fun ImageProxy.yuv420ToNv21():ByteArray{
    val yBuffer = planes[0].buffer
    val uBuffer = planes[1].buffer
    val vBuffer = planes[2].buffer

    val ySize = yBuffer.remaining()
    val vSize = vBuffer.remaining()
    val uSize = uBuffer.remaining()

    // Sized for full-resolution Y plus quarter-size chroma: a 4×2 frame gives 8 + 4 = 12 bytes.
    val result = ByteArray(width * height * 3 / 2)
    var offset = 0

    yBuffer.get(result, offset, ySize)
    offset += ySize

    //nv21 v在前，u在后
    vBuffer.get(result, offset, vSize)

    val temp = ByteArray(uSize)
    uBuffer.get(temp)
    // Starting one byte past the start of the V data, U bytes from even indexes fill every second
    // slot.
    offset ++

    // U 分量写入 Y 之后的奇数位，与 V 交错
    for (i in 0 until  uSize){
        if (i % 2 == 0) {
            result[offset] = temp[i]
            offset += 2
        }
    }

    return result
}
