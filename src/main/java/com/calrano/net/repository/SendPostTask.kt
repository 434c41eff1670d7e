package com.calrano.net.repository

/**
 * Sends text to the check_connect endpoint of TestRepository.host; the response is ignored.
 */
class SendPostTask(private val text: String) : Runnable {

    override fun run() {
        TestRepository.sendPost(TestRepository.host + "/api/check_connect", text, "")
    }
}
