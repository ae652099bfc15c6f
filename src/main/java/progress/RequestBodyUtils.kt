/*
 * Wraps a RequestBody, keeping its content type and length. While writing, it routes the bytes
 * through a counting sink that reports a CompressProgress after each chunk.
 */
package progress

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

object RequestBodyUtils {

    /**
     * Wraps [body] so that every chunk written to the network is reported to [listener].
     */
    @JvmStatic
    fun withProgress(body: RequestBody, listener: UploadProgressListener): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? = body.contentType()

            override fun contentLength(): Long = body.contentLength()

            override fun writeTo(sink: BufferedSink) {
                // A length of -1, meaning an unknown size, is passed on and makes getPercent
                // report 0.
                val total = contentLength()
                var written = 0L
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        written += byteCount
                        listener.onProgress(CompressProgress(written, total))
                    }
                }.buffer()
                body.writeTo(counting)
                // The counting sink is buffered, so this flush sends the last bytes and their
                // progress report.
                counting.flush()
            }
        }
    }
}
