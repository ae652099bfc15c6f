package app.util

object ImageRotator {

    /**
     * 旋转 YUV/NV21 格式的图像数组
     * @param imageArray 原始图像字节数组
     * @param width 图像宽度
     * @param height 图像高度
     * @param degree 旋转角度
     * @return 旋转后的图像字节数组，新的宽度，新的高度
     */
    fun rotate(imageArray: ByteArray, width: Int, height: Int, degree: Int): Triple<ByteArray, Int, Int> {
        // 90 and 270 swap width and height; any other angle returns the same array and size
        // unchanged.
        return when (degree) {
            90 -> Triple(rotateNv21By90(imageArray, width, height), height, width)
            180 -> Triple(rotateNv21By180(imageArray, width, height), width, height)
            270 -> Triple(rotateNv21By270(imageArray, width, height), height, width)
            else -> Triple(imageArray, width, height)
        }
    }

    /**
     * 将 YUV/NV21 格式的 ByteArray 顺时针旋转 90 度。
     *
     * @param data 原始的 YUV/NV21 数据。
     * @param width 原始图像的宽度。
     * @param height 原始图像的高度。
     * @return 旋转后的 YUV/NV21 数据。
     */
    private fun rotateNv21By90(data: ByteArray, width: Int, height: Int): ByteArray {
        // NV21: a Y plane of width*height bytes followed by interleaved V,U pairs at half
        // resolution; sizes assume even width and height.
        val ySize = width * height
        val uvSize = ySize / 2
        val newData = ByteArray(ySize + uvSize)

        var index = 0
        // Y 通道：旋转并按列复制到新的一行
        // 新宽度 = 原高度, 新高度 = 原宽度
        for (x in 0 until width) {
            // Reading each source column from bottom to top gives one output row, which makes the
            // turn clockwise.
            for (y in height - 1 downTo 0) {
                newData[index++] = data[x + y * width]
            }
        }

        // UV 通道：NV21 存储为交错的 VU 对，从数组末尾向前写入
        var uvIndex = ySize + uvSize - 1
        for (x in width - 1 downTo 1 step 2) {
            for (y in 0 until height / 2) {
                val rowStart = y * width + ySize
                // Writing backwards puts U at the higher index, so each pair stays in V,U order.
                newData[uvIndex--] = data[rowStart + x]
                newData[uvIndex--] = data[rowStart + (x - 1)]
            }
        }

        return newData
    }
    /**
     * 将 YUV/NV21 格式的 ByteArray 旋转 180 度。
     *
     * @param data 原始的 YUV/NV21 数据。
     * @param width 原始图像的宽度。
     * @param height 原始图像的高度。
     * @return 旋转后的 YUV/NV21 数据。
     */
    private fun rotateNv21By180(data: ByteArray, width: Int, height: Int): ByteArray {
        val ySize = width * height
        val uvSize = ySize / 2
        val newData = ByteArray(ySize + uvSize)

        var index = 0
        // 1. Y 通道：从后往前复制
        for (i in ySize - 1 downTo 0) {
            newData[index++] = data[i]
        }

        // 2. UV 通道：同样从后往前复制
        // 注意：我们需要一次复制 2 个字节 (V, U)，所以步长为 2。
        // 原本的 V 起始位置是 ySize。
        // 原本的 U 起始位置是 ySize + 1。

        // 循环从后往前，同时复制 V 和 U 字节。
        // 原始数据长度 = ySize + uvSize
        val totalSize = ySize + uvSize

        // 我们从原始数据的 totalSize-1 位置开始向前遍历
        var newIndex = index
        // Pairs are reversed as whole units, for example (V0,U0),(V1,U1) -> (V1,U1),(V0,U0), so V
        // still comes before U.
        var i = totalSize - 1
        while (i >= ySize) {
            // 复制 V (data[i-1])
            newData[newIndex++] = data[i - 1]

            // 复制 U (data[i])
            newData[newIndex++] = data[i]

            i -= 2 // 移动到下一对 VU
        }

        return newData
    }

    /**
     * 用于 270 度的情况：先将 Y 和 VU 数据顺时针旋转 90 度，再整体旋转 180 度，宽高互换。
     *
     * @param data 原始的 YUV/NV21 数据。
     * @param width 原始图像的宽度。
     * @param height 原始图像的高度。
     * @return 处理后的 YUV/NV21 数据。新图像的大小为 width * height * 3 / 2。
     */
    private fun rotateNv21By270(data: ByteArray, width: Int, height: Int): ByteArray {
        var ySize = width * height
        val newData = ByteArray(ySize * 3 / 2)
        val uvHeight: Int
        if (width == 0 && height == 0) {
            ySize = 0
            uvHeight = 0
        } else {
            uvHeight = height shr 1
        }

        var index = 0
        // Y 通道：逐列读取原图
        for (x in 0 until width) {
            for (y in height - 1 downTo 0) {
                newData[index++] = data[y * width + x]
            }
        }

        // VU 通道：逐列读取交错的 VU 对
        for (x in 0 until width step 2) {
            var rowStart = ySize + (uvHeight - 1) * width
            for (y in 0 until uvHeight) {
                val offset = rowStart + x
                newData[index] = data[offset]
                newData[index + 1] = data[offset + 1]
                index += 2
                rowStart -= width
            }
        }

        // A 90-degree clockwise turn followed by a 180-degree turn equals a 270-degree clockwise turn; only
        // width*height is used, so the order of the arguments has no effect.
        return rotateNv21By180(newData, width, height)
    }
}
