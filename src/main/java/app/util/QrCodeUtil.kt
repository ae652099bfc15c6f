/*
 * Encodes a text as a QR code with ZXing and paints the resulting module matrix pixel by pixel
 * into an ARGB bitmap of the requested size. The bitmap is then either set on an ImageView or
 * returned. Both entry points first store the size in the shared width and height fields and read
 * those fields for the rest of the call, so the fields hold the size of the latest call. Null or
 * empty text produces no image.
 */
package app.util

import android.graphics.Bitmap
import android.widget.ImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable

/**
 * 二维码生成工具
 */
object QrCodeUtil {
    /**
     * Overwritten at the start of every call before any read, so this initial value never reaches
     * the encoder.
     */
    private var width : Int = 100
    private var  height : Int = 100

    /**
     * 显示二维码图片
     */
    @JvmStatic
    fun showQrCode(imageView: ImageView, url: String?, width: Int, height: Int){
        this.width = width
        this.height = height
        try {
            // 在map集合中存入二维码图片的其他信息
            if (url == null || "" == url || url.length < 1) {
                // Null or empty text leaves the ImageView's current image unchanged.
                return
            }

            val hst: MutableMap<EncodeHintType, Any> = Hashtable()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8" //内容所使用的编码

            // A margin of 1 keeps only a narrow quiet zone around the code instead of ZXing's
            // default wider border.
            hst[EncodeHintType.MARGIN] = 1

            //实例化矩阵转换器
            val matrixToImageWriter = QRCodeWriter()
            //将文字转换为字节矩阵
            val byteMatrix = matrixToImageWriter.encode(url, BarcodeFormat.QR_CODE, this.width, this.height, hst)
            // One int per pixel in row-major order, so pixel (x, y) sits at y * width + x. With
            // width 100, pixel (3, 2) maps to index 203.
            val pixels = IntArray(this.width * this.height)

            //双层循环遍历二维码的像素
            if (this.height > 0) {
                var y = 0
                while (y < this.height) {
                    if (this.width > 0) {
                        var x = 0
                        // The matrix is read only within the requested width and height, so each
                        // pixel index stays inside the array.
                        while (x < this.width) {
                            //判断转换后的图片区域坐标是否为true,默认验证内存区域
                            if (byteMatrix.get(x, y)) {
                                //如果符合条件,将一像素填充为黑色
                                pixels[y * this.width + x] = -0x1000000
                            } else {
                                //如果不符合条件,将一像素填充为白色
                                pixels[y * this.width + x] = -0x1
                            }
                            x++
                        }
                    }
                    y++
                }
            }
            // ARGB_8888 stores each pixel as one 32-bit int, which matches the layout of the
            // pixels array passed to setPixels.
            val qrCodeBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888) //初始化图片类
            //对图片设置相关属性,以及进行像素赋值
            qrCodeBitmap.setPixels(pixels, 0, this.width, 0, 0, this.width, this.height)
            // Only WriterException is caught; any other exception from the matrix or bitmap step reaches the
            // caller.
            imageView.setImageBitmap(qrCodeBitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    /**
     * 生成二维码图片
     */
    @JvmStatic
    fun createQrBitmap(url: String?, width: Int, height: Int) : Bitmap?{
        // Same steps as showQrCode but returns the bitmap: null for empty text or when WriterException is
        // thrown.
        this.width = width
        this.height = height
        try {
            // 在map集合中存入二维码图片的其他信息
            if (url == null || "" == url || url.length < 1) {
                // Callers must check for null, since empty text and encoding failures both end
                // here or at the final return.
                return null
            }

            val hst: MutableMap<EncodeHintType, Any> = Hashtable()
            hst[EncodeHintType.CHARACTER_SET] = "utf-8" //内容所使用的编码

            hst[EncodeHintType.MARGIN] = 1

            //实例化矩阵转换器
            val matrixToImageWriter = QRCodeWriter()
            //将文字转换为字节矩阵
            val byteMatrix = matrixToImageWriter.encode(url, BarcodeFormat.QR_CODE, this.width, this.height, hst)
            val pixels = IntArray(this.width * this.height)

            //双层循环遍历二维码的像素
            if (this.height > 0) {
                var y = 0
                while (y < this.height) {
                    if (this.width > 0) {
                        var x = 0
                        while (x < this.width) {
                            //判断转换后的图片区域坐标是否为true,默认验证内存区域
                            if (byteMatrix.get(x, y)) {
                                //如果符合条件,将一像素填充为黑色
                                pixels[y * this.width + x] = -0x1000000
                            } else {
                                //如果不符合条件,将一像素填充为白色
                                pixels[y * this.width + x] = -0x1
                            }
                            x++
                        }
                    }
                    y++
                }
            }
            // createBitmap throws IllegalArgumentException for a zero or negative size. That is
            // not a WriterException, so it escapes this method.
            val qrCodeBitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888) //初始化图片类
            //对图片设置相关属性,以及进行像素赋值
            qrCodeBitmap.setPixels(pixels, 0, this.width, 0, 0, this.width, this.height)
            return qrCodeBitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }
}
