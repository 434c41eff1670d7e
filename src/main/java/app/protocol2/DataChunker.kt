/*
 * Splits a byte array into chunks of bufferSize minus headerSize bytes, tracks which chunk comes
 * next, and reports progress and readiness to a ChunkListener. A caller assigns data, then takes
 * chunks with nextChunk. reportProgress tells the listener whether another chunk is waiting. retry
 * steps the index back one so the last chunk is announced again, at most three times for each
 * assigned array. All of this state lives in one shared object, so two transfers at once would
 * overwrite each other.
 */
package app.protocol2

internal object DataChunker {
    val instance: DataChunker get() = this
    /**
     * The file being sent; setting it starts a new transfer from its first chunk.
     */
    var data: ByteArray = byteArrayOf()
        set(value) {
            field = value
            chunkIndex = 0
            retryCount = 0
            // Ceiling division: 4500 bytes with 2000-byte chunks give (4500 + 1999) / 2000 = 3
            // chunks, and an empty array gives 0.
            chunkCount = (value.size + bufferSize - headerSize - 1) / (bufferSize - headerSize)
        }
    private var headerSize = 0
    /**
     * chunkCount is computed only when data is assigned, so bufferSize has to be set before data.
     */
    var bufferSize = 2000
    var chunkIndex = 0
        private set
    private var chunkCount = 0
    private var retryCount = 0
    var listener: ChunkListener? = null

    fun hasMoreChunks(): Boolean {
        val chunkSize = bufferSize - headerSize
        return chunkIndex * chunkSize < data.size
    }

    fun retry() {
        if (retryCount < 3) {
            // Moves back to the chunk just taken, so that reportProgress offers it again.
            chunkIndex -= 1
            reportProgress()
            retryCount += 1
        } else {
            listener?.onFailed()
        }
    }

    fun reportProgress() {
        // With no chunks, progress is reported as complete and onChunkReady is not fired.
        if (chunkCount == 0) {
            listener?.onProgress(100.0)
            return
        }
        // Example: after 2 of 3 chunks the listener receives about 66.7.
        listener?.onProgress(chunkIndex.toDouble() / chunkCount * 100)
        if (hasMoreChunks()) {
            listener?.onChunkReady()
        }
    }

    fun nextChunk(): ByteArray {
        val chunkSize = bufferSize - headerSize
        // The last chunk is shortened: 4500 bytes at index 2 give 4500 - 4000 = 500 bytes.
        val endSize = if (data.size < chunkIndex * chunkSize + chunkSize) {
            data.size - chunkSize * chunkIndex
        } else {
            chunkSize
        }
        val chunk = data.sliceArray(chunkSize * chunkIndex ..<chunkSize * chunkIndex + endSize)
        chunkIndex += 1
        return chunk
    }
}
