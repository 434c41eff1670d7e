package app.video;

import android.os.Bundle;

import app.call.state2.CallParams;

import com.galmenix.android.sdk.module.call.data.entity.Call;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

/**
 * The data a video screen opens with (the hh_video_data bundle): the order, its doctor, who calls
 * (the role VideoViewModel reads), and the call's member and type (CallParams).
 */
public class CallDataFactory {
    public static final String ORDER_ID = "hh_video_order_id";
    public static final String DOCTOR = "hh_video_doctor";
    public static final String CALL_ROLE = "hh_video_call_role";
    public static final String PATIENT_UUID = "hh_video_patient_uuid";

    public static Bundle fromPatient(String orderId, HHDoctorInfo doctor, int role) {
        Bundle data = new Bundle();
        data.putString(ORDER_ID, orderId);
        if (doctor != null) data.putSerializable(DOCTOR, doctor);
        data.putInt(CALL_ROLE, role);
        return data;
    }

    /**
     * A call the user placed: the backend's order and doctor, the user calling.
     */
    public static Bundle fromCall(Call call) {
        Bundle data = fromPatient(call.orderId, call.doctor, 0);
        data.putLong(PATIENT_UUID, call.realPatientUuid);
        return data;
    }

    public static Bundle buildData(Bundle data, long memberId, int typeCode) {
        CallParams params = new CallParams(null);
        params.memberId = memberId;
        params.callType = typeCode;
        params.saveToBundle(data);
        return data;
    }
}
