package com.evbevel.health;

import com.evbevel.stub.AppApiServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** A test class of the app: the backend stand-ins run for the whole class (AppHarness.startServer). */
public abstract class AppTestBase {
    protected static AppApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHarness.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
