package com.calrano.net.repository

/**
 * Sends text to the fixed check_connect endpoint; the response is ignored.
 */
class SendPostTask(private val text: String) : Runnable {

    override fun run() {
        TestRepository.sendPost("https://www.watchvendor.example/api/check_connect", text, "")
    }
}
