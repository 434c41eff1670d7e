/*
 * Callbacks fired by DataChunker: progress as a percentage, a chunk ready to be taken, and failure
 * once retries run out.
 */
package app.protocol2

abstract class ChunkListener {
    abstract fun onProgress(progress: Double)
    abstract fun onChunkReady()
    abstract fun onFailed()
}
