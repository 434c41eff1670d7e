/*
 * Tests that dial catalogue and firmware replies from a local stub vendor server parse through
 * DialGetListsCallback and FirmwareGetVersionCallback, in both protobuf and JSON form. start
 * points TestRepository at the stub before each test and stop shuts it down. get reads the body at
 * a path and throws if the read returns null.
 */
package com.calrano.net.repository

import app.ota.DialInfo
import app.ota.FirmwareInfo
import com.calrano.net.response.JsonResponse
import com.calrano.net.response.ProtobufResponse
import com.calrano.stub.WatchVendorServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import java.net.URL

class OtaCatalogueTest {
    private lateinit var server: WatchVendorServer

    @Before
    fun start() {
        server = WatchVendorServer().start()
        TestRepository.host = server.url()
    }

    @After
    fun stop() = server.stop()

    private fun get(path: String) = TestRepository.readInputStream(URL(TestRepository.host + path).openStream())!!

    @Test
    fun catalogueRepliesParseIntoDialsAndFirmware() {
        for (id in 1..12) server.addDial(id, "Dial $id", id % 3, 100 + id)
        server.addFirmware("SW-1", "1.0.9", 2, false)
        server.addFirmware("SW-1", "1.0.10", 2, true)

        // The check endpoint echoes back the posted body.
        assertEquals("<check/>", TestRepository.sendPost(TestRepository.host + "/api/check_connect", "<check/>", ""))

        var dials: List<DialInfo>? = null
        // Page 2 of twelve dials holds only dials 11 and 12, which fits the ten-entry JSON list
        // below.
        DialGetListsCallback(true) { list, _ -> dials = list }.invoke(ProtobufResponse(get("/api/dial/lists?page=2")), "")
        assertEquals(listOf("Dial 11", "Dial 12"), dials!!.map { it.title })
        // customId is 100 + 12 = 112, and the bin URL is built on the stub's own address.
        assertEquals(112, dials!![1].customId)
        assertEquals(server.url() + "/dial/12.bin", dials!![1].binUrl)

        DialGetListsCallback(true) { list, _ -> dials = list }.invoke(JsonResponse(get("/api/dial/lists?format=json")), "")
        assertEquals(10, dials!!.size)
        // Label ids are id % 3, so dial 2 gets 2 % 3 = 2.
        assertEquals(2, dials!![1].labelId)

        var firmware: FirmwareInfo? = null
        FirmwareGetVersionCallback(true) { info, _ -> firmware = info }.invoke(JsonResponse(get("/api/firmware/version?model=SW-1")), "")
        // The later-added 1.0.10 is reported, and its true force flag reads back as 1.
        assertEquals("1.0.10", firmware!!.version)
        assertEquals(1, firmware!!.forceUpdate)
        FirmwareGetVersionCallback(false) { info, _ -> firmware = info }.invoke(JsonResponse(get("/api/firmware/version?model=SW-1")), "")
        // With false passed to the callback's constructor, the info handed to the lambda is null.
        assertNull(firmware)
    }
}
