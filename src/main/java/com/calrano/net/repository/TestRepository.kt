/*
 * Posts a UTF-8 string body to a URL through HttpURLConnection and returns the response text. test
 * starts a new thread that runs SendPostTask, which posts to host plus the check_connect path and
 * discards the result. sendPost catches every exception and prints its stack trace. On failure or
 * on a non-200 status it returns an empty string. host is mutable shared state that is read at
 * each post.
 */
package com.calrano.net.repository

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

object TestRepository {
    /**
     * Scheme and host of the watch vendor's server; a run on this machine points it at its stand-in.
     */
    var host = "https://www.watchvendor.example"

    /**
     * 从输入流中获取字节数组
     */
    @Throws(IOException::class)
    fun readInputStream(inStream: InputStream): ByteArray? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // Reads in 10 KiB chunks until read returns -1. Only the len bytes filled by each read are
        // copied, so a short final read adds no stale buffer bytes. The stream is closed here.
        val buffer = ByteArray(1024 * 10)
        var len = 0
        while (true) {
            len = inStream.read(buffer)
            if (len == -1) {
                break
            }
            byteArrayOutputStream.write(buffer, 0, len)
        }
        inStream.close()
        return byteArrayOutputStream.toByteArray()
    }

    fun sendPost(
        urlStr: String?,
        dataStr: String,
        paramsStr: String?
    ): String? {
        var result = ""
        var connection: HttpURLConnection? = null
        try {
            val urls = URL(urlStr)
            //打开和URL之间的连接
            val conn = urls.openConnection() as HttpURLConnection
            connection = conn
            val outData: ByteArray =
                dataStr.toByteArray(Charset.forName("UTF-8"))
            //请求方式
            conn.doOutput = true
            conn.doInput = true
            conn.useCaches = false
            conn.requestMethod = "POST"
            conn.setRequestProperty("Connection", "Keep-Alive")
            //设置编码语言
            conn.setRequestProperty("Charset", "UTF-8")
            // The length is the UTF-8 byte count, not the character count: "é" is one character
            // but two bytes.
            conn.setRequestProperty("Content-Length", outData.size.toString())
            conn.setRequestProperty("Content-Type", "text/xml")
            // 连接
            conn.connect()
            // 写入请求数据
            val out = conn.outputStream
            out.write(outData)
            out.flush()
            out.close()
            //获得响应状态
            val responseCode = conn.responseCode
            println(responseCode)
            // Any status other than 200, including other 2xx codes, falls through to the
            // empty-string result.
            if (HttpURLConnection.HTTP_OK == conn.responseCode) {
                println("连接成功")
                //当正确响应时处理数据
                var buff: ByteArray
                //获得输入流
                val input = conn.inputStream
                //读取响应
                buff = readInputStream(input)!!
                // Kotlin's String(ByteArray) decodes the body as UTF-8.
                return String(buff)
            } else {
                println("连接失败")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // This runs after the early return inside try as well, so the connection is released
            // on every path.
            connection?.disconnect()
        }
        return result
    }

    fun test(text: String) {
        // Each call creates a fresh thread, so the caller never waits on the network. The text
        // returned by sendPost is not used.
        Thread(SendPostTask(text)).start()
    }
}
