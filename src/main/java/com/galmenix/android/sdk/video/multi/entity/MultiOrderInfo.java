package com.galmenix.android.sdk.video.multi.entity;

import app.base.DebugFlags;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;

import java.io.Serializable;

/**
 * An order of a call with a family member, as /order/info gives it: who called, the doctor, and
 * until when (server time, ms) the invite to join it stands.
 */
public class MultiOrderInfo implements Serializable {
    public String orderId;
    public String status;
    public long expireTime;
    public HHOverHearer callUser;
    public HHDoctorInfo doctor;

    /**
     * Past the expiry on the server's clock (this device's clock plus the synced offset); an order
     * without one has expired.
     */
    public boolean isTimeout() {
        return System.currentTimeMillis() + DebugFlags.timeDiff >= expireTime;
    }
}
