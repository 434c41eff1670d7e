package com.galmenix.android.sdk.module.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galmenix.android.sdk.SdkTestBase;
import com.galmenix.android.sdk.module.account.VipRight;
import com.galmenix.android.sdk.module.member.data.HHMembersDC;
import com.galmenix.android.sdk.module.member.data.Members;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HHMembersDCTest extends SdkTestBase {

    @Test
    public void membersLoadWithTheOwnersProductAndRights() throws Exception {
        Map<String, Object> right = new LinkedHashMap<>();
        right.put("title", "健康档案");
        right.put("serviceType", "health_record");
        right.put("icon2", "https://images.example/record.png");
        right.put("productRightStatus", "normal");
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("productStatusDescn", "会员有效期至2030-01-01");
        product.put("productRightsList", Collections.singletonList(right));
        user.put("product", product);
        addMember("李四");
        HHMembersDC dc = new HHMembersDC(context);
        boolean[] ok = new boolean[2];

        dc.getMembers((success, message) -> {
            ok[0] = success;
            ok[1] = true;
        });

        await(() -> ok[1]);
        assertTrue(ok[0]);
        Members members = dc.mData;
        assertEquals("张三", members.user.name);
        assertEquals(1, members.memberList.size());
        assertEquals("李四", members.memberList.get(0).name);
        VipRight loaded = members.user.product.productRightsList.get(0);
        assertTrue(loaded.canShowInMoreFunction());
        assertEquals("健康档案", loaded.title);
    }
}
