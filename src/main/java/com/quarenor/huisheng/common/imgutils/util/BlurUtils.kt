/*
 * Blurs a bitmap in place by one of two routes. rsBlur hands the work to the RenderScript blur
 * intrinsic. blur runs a stack blur on the CPU: a horizontal pass turns each row into separate
 * red, green and blue arrays, then a vertical pass over each column of those arrays writes the
 * result back into the pixel array, keeping every pixel's own alpha byte. Both return the Bitmap
 * they were given after overwriting its pixels, so the caller loses the unblurred image.
 */
package com.quarenor.huisheng.common.imgutils.util

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BlurUtils {

    /**
     * A RenderScript context is created on every call and destroyed in the finally block, so
     * nothing is left open even if the blur throws. Input and output allocations share the
     * bitmap's type, and the U8_4 element matches four-byte pixels such as ARGB_8888. The
     * intrinsic only accepts radii above 0 and up to 25.
     */
    fun rsBlur(context: Context?, toTransform: Bitmap, radius: Int): Bitmap {
        val rs = RenderScript.create(context)
        try {
        val input = Allocation.createFromBitmap(rs, toTransform)
        val output = Allocation.createTyped(rs, input.type)
        val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        blur.setInput(input)
        blur.setRadius(radius.toFloat())
        blur.forEach(output)
        output.copyTo(toTransform)
        } finally {
            rs.destroy()
        }
        return toTransform
    }

    /**
     * 堆栈模糊：先逐行模糊到 r/g/b，再逐列模糊写回像素（保留透明度）。
     */
    fun blur(toTransform: Bitmap, radius: Int): Bitmap? {
        // A radius below 1 returns null and leaves the bitmap untouched, so callers must handle a
        // null result.
        if (radius < 1) {
            return null
        }
        val w = toTransform.width
        val h = toTransform.height
        val pix = IntArray(w * h)
        toTransform.getPixels(pix, 0, w, 0, 0, w, h)
        val wm = w - 1
        val hm = h - 1
        val wh = w * h
        // div is the window width, for example radius 2 gives 5 pixels.
        val div = radius + radius + 1
        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)
        // vmin caches, per column or row, the clamped index of the pixel entering the window. It
        // is filled only on the first row (or first column) and reused afterwards because it
        // depends only on position.
        val vmin = IntArray(Math.max(w, h))
        // divsum becomes (radius+1)^2, the total of the triangular weights; for radius 2 that is
        // 3*3=9, matching the weights 1,2,3,2,1. dv maps a weighted sum to its average, and since
        // a sum can reach 255*divsum the table needs 256*divsum entries.
        var divsum = (div + 1) shr 1
        divsum *= divsum
        val dv = IntArray(256 * divsum)
        for (i in 0 until 256 * divsum) {
            dv[i] = i / divsum
        }

        var yw: Int
        var yi: Int
        var x: Int
        var y: Int
        var p: Int
        // Ring buffer of div RGB entries holding the pixels currently inside the window.
        val stack = Array<IntArray>(div) { IntArray(3) }
        var stackpointer: Int
        var stackstart: Int
        var sir: IntArray
        var rbs: Int
        // The centre pixel has weight r1, and rbs = r1 - |offset| gives the falling weights toward
        // the window edges.
        val r1 = radius + 1
        var rsum: Int
        var gsum: Int
        var bsum: Int
        var routsum: Int
        var goutsum: Int
        var boutsum: Int
        var rinsum: Int
        var ginsum: Int
        var binsum: Int

        yw = 0
        yi = 0
        y = 0
        while (y < h) {
            binsum = 0
            ginsum = binsum
            rinsum = ginsum
            boutsum = rinsum
            goutsum = boutsum
            routsum = goutsum
            bsum = routsum
            gsum = bsum
            rsum = gsum
            // Primes the window for this row. Offsets are clamped to [0, wm] so edge pixels
            // repeat. Offsets up to 0 (left half and centre) go into the out-sums and positive
            // offsets go into the in-sums.
            var xx: Int = -radius
            while (xx <= radius) {
                p = pix[yi + Math.min(wm, Math.max(xx, 0))]
                sir = stack[xx + radius]
                sir[0] = (p shr 16) and 0xff
                sir[1] = (p shr 8) and 0xff
                sir[2] = p and 0xff
                rbs = r1 - Math.abs(xx)
                rsum += sir[0] * rbs
                gsum += sir[1] * rbs
                bsum += sir[2] * rbs
                if (xx > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                xx++
            }
            stackpointer = radius
            xx = 0
            while (xx < w) {
                // Each step writes the current average and then slides the window. Subtracting
                // outsum lowers every left weight by one. The oldest slot is then replaced by the
                // pixel radius+1 ahead, and that pixel is added to insum. Adding insum raises
                // every right weight. Finally the new centre moves from insum to outsum.
                r[yi] = dv[rsum]
                g[yi] = dv[gsum]
                b[yi] = dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                // Adding div keeps the index non-negative before the modulo, so it points at the
                // oldest (leftmost) slot.
                stackstart = stackpointer - radius + div
                sir = stack[stackstart % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                if (y == 0) {
                    vmin[xx] = Math.min(xx + radius + 1, wm)
                }
                p = pix[yw + vmin[xx]]
                sir[0] = (p shr 16) and 0xff
                sir[1] = (p shr 8) and 0xff
                sir[2] = p and 0xff
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer % div]
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]
                yi++
                xx++
            }
            yw += w
            y++
        }
        x = 0
        while (x < w) {
            binsum = 0
            ginsum = binsum
            rinsum = ginsum
            boutsum = rinsum
            goutsum = boutsum
            routsum = goutsum
            bsum = routsum
            gsum = bsum
            rsum = gsum
            var yp: Int
            // yp walks row offsets from -radius rows. max(0, yp) clamps at the top, and yp stops
            // advancing at the last row, so windows reaching past the bottom repeat that row.
            var xx = -radius
            yp = -radius * w
            while (xx <= radius) {
                yi = Math.max(0, yp) + x
                sir = stack[xx + radius]
                sir[0] = r[yi]
                sir[1] = g[yi]
                sir[2] = b[yi]
                rbs = r1 - Math.abs(xx)
                rsum += r[yi] * rbs
                gsum += g[yi] * rbs
                bsum += b[yi] * rbs
                if (xx > 0) {
                    rinsum += sir[0]
                    ginsum += sir[1]
                    binsum += sir[2]
                } else {
                    routsum += sir[0]
                    goutsum += sir[1]
                    boutsum += sir[2]
                }
                if (xx < hm) {
                    yp += w
                }
                xx++
            }
            yi = x
            stackpointer = radius
            y = 0
            while (y < h) {
                // The mask keeps the original pixel's alpha byte and replaces only the RGB bytes
                // with the averaged values.
                pix[yi] = (-0x1000000 and pix[yi]) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
                rsum -= routsum
                gsum -= goutsum
                bsum -= boutsum
                stackstart = stackpointer - radius + div
                sir = stack[stackstart % div]
                routsum -= sir[0]
                goutsum -= sir[1]
                boutsum -= sir[2]
                if (x == 0) {
                    // Unlike the horizontal pass, vmin here stores a row start offset (row index
                    // times w).
                    vmin[y] = Math.min(y + r1, hm) * w
                }
                p = x + vmin[y]
                sir[0] = r[p]
                sir[1] = g[p]
                sir[2] = b[p]
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
                rsum += rinsum
                gsum += ginsum
                bsum += binsum
                stackpointer = (stackpointer + 1) % div
                sir = stack[stackpointer]
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
                rinsum -= sir[0]
                ginsum -= sir[1]
                binsum -= sir[2]
                yi += w
                y++
            }
            x++
        }
        // Writes the blurred pixels back; this requires a mutable bitmap.
        toTransform.setPixels(pix, 0, w, 0, 0, w, h)
        return toTransform
    }
}
