/*
 * Tracks who is in a multi-party room: ids now in the room, ids that have left, doctors invited by
 * uuid, and the member shown in the main window. join and leave move ids between the in-room and
 * left lists. Setting a main member takes it out of the in-room list, so the main member is kept
 * apart from the other members. getNextMain picks the next main member, preferring an invited
 * doctor.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.content.Context;
import android.text.TextUtils;

import app.user.UserSession;
import app.log.Logger;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RoomMembers implements Serializable {
    // 房间中成员的ID
    private final List<String> mInRoomList = new ArrayList<>();
    private final List<String> mLeavedList = new ArrayList<>();//保存曾经在房间中的成员
    //邀请的医生列表
    public Map<String, HHDoctorInfo> mInviteDoctors = new HashMap<>();
    //主窗口对应的成员
    private String mainMember = null;

    public void clear() {
        mInRoomList.clear();
        mLeavedList.clear();
        mInviteDoctors.clear();
        mainMember = null;
    }

    public boolean isEmpty() {
        return mInRoomList.isEmpty();
    }

    public boolean find(String uid) {
        return mInRoomList.contains(uid);
    }

    public boolean isLeaved(String uid) {
        return mLeavedList.contains(uid);
    }

    /**
     * The id is added without a duplicate check. An id joined twice stays in the list after one
     * leave, because remove drops only the first copy.
     */
    public void join(String uid) {
        mInRoomList.add(uid);
        mLeavedList.remove(uid);
    }

    /**
     * Leaving also drops a pending doctor invite and clears the main slot if this member held it.
     */
    public void leave(String uid) {
        mInRoomList.remove(uid);
        mLeavedList.add(uid);
        mInviteDoctors.remove(uid);

        if (TextUtils.equals(uid, mainMember)) {
            mainMember = null;
        }
    }

    public String getMainMember() {
        return mainMember;
    }

    /**
     * The main member is kept out of the in-room list and the doctor map, so roomMemberSize counts
     * only the other members.
     */
    public void setMainMember(String uid) {
        Logger.e("setMainMember - " + uid);
        mInRoomList.remove(uid);
        mInviteDoctors.remove(uid);
        mainMember = uid;
    }

    public boolean isMainLeave(String uid) {
        boolean leave = TextUtils.equals(uid, mainMember);
        if (leave) {
            mainMember = null;
        }
        return leave;
    }

    public boolean isOnlySelf(Context context) {
        // True when nobody else is in the room and the main window shows either no one or this
        // user.
        boolean selfCamera = mainMember == null || TextUtils.equals(mainMember, UserSession.getUserId(context));
        return selfCamera && mInRoomList.size() <= 0;
    }

    public List<String> getInRoomList() {
        return mInRoomList;
    }

    public boolean isDoctor(String uuid) {
        return mInviteDoctors.keySet().contains(uuid);
    }

    public int roomMemberSize() {
        return mInRoomList.size();
    }

    /**
     * An invited doctor wins over an in-room member. With no doctors, the first in-room id is
     * returned, and null when both are empty.
     */
    public String getNextMain() {
        HHDoctorInfo doctor = nextDoctor();
        if (doctor != null) {
            return String.valueOf(doctor.login.uuid);
        } else if (mInRoomList.size() > 0) {
            return mInRoomList.get(0);
        }

        return null;
    }

    public HHDoctorInfo nextDoctor() {
        Set<String> keys = mInviteDoctors.keySet();
        // HashMap iteration order is unspecified, so with several doctors the one returned is not
        // necessarily the first invited.
        if (keys.iterator().hasNext()) {
            return mInviteDoctors.get(keys.iterator().next());
        }
        return null;
    }
}
