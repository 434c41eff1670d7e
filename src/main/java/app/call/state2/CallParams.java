/*
 * Carries a call's member id and type between Bundles under two fixed keys, and builds a call
 * config aimed at the member when the id is positive and at the type otherwise.
 */
package app.call.state2;

import android.os.Bundle;

import com.galmenix.android.sdk.module.call.CallType;
import com.galmenix.android.sdk.module.call.data.CallDC;

public final class CallParams {
	public long memberId;
	public int callType;
	public CallParams(Bundle data) {
		// A null Bundle keeps this default and leaves memberId at 0, so createCallConfig falls
		// back to the call type.
		callType = CallType.all.getCode();
		if (data != null) {
			callType = data.getInt("hh_video_call_type", CallType.all.getCode());
			memberId = data.getLong("hh_video_member_id");
		}
	}

	public void saveToBundle(Bundle data) {
		if (data != null) {
			data.putLong("hh_video_member_id", memberId);
			data.putInt("hh_video_call_type", callType);
		}
	}

	public long getMemberId() {
		return memberId;
	}

	public CallDC.CallConfig createCallConfig(int from_scene) {
		if (memberId > 0) {
			return CallDC.create(memberId, "", from_scene);
		} else {
			return CallDC.createForType(callType, from_scene);
		}
	}
}
