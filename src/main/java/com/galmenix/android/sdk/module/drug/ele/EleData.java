/*
 * Builds a purchase link from a DrugJson order. createData copies the order ID and each
 * medication's third-party ID and count into an EleData, and getEleUrl serializes that with Gson,
 * URL-encodes the JSON as UTF-8 and appends it as the drug query parameter.
 */
package com.galmenix.android.sdk.module.drug.ele;

import app.log.Logger;

import com.google.gson.Gson;
import com.galmenix.android.sdk.module.card.DrugJson;
import com.galmenix.android.sdk.module.card.entity.Medication;

import java.io.Serializable;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class EleData implements Serializable {
    public long partnerId = 100001;
    public String outId;
    public String storeId;
    public List<List<Object>> drugList;

    public static EleData createData(DrugJson bean) {
        EleData data = new EleData();
        if (bean != null) {
            // The partner ID, an underscore and the order ID, so order "A7" with the default
            // partner gives "100001_A7".
            data.outId = data.partnerId + "_" + bean.drugOrderId;
            if (bean.medicationList != null && !bean.medicationList.isEmpty()) {
                data.drugList = new ArrayList<>();
                for (Medication medication : bean.medicationList) {
                    // Overwritten on every pass, so storeId ends up as the last medication's
                    // store.
                    data.storeId = medication.storeId;
                    // Each entry is a two-element list, ID then count, e.g. ["d1", 2].
                    List<Object> list = new ArrayList<>();
                    // 饿了么id
                    list.add(medication.drugThirdId);
                    list.add(medication.count);
                    data.drugList.add(list);
                }
            }
        }

        return data;
    }

    public static String getEleUrl(DrugJson drugJson) {
        try {
            EleData eleData = createData(drugJson);
            String jsonStr = new Gson().toJson(eleData);
            String base64Str = URLEncoder.encode(jsonStr, "UTF-8");
            String url = "https://h5.ele.me/newretail/p/hehuan/?drug=" + base64Str;
            return url;
        } catch (Exception e) {
            Logger.d("getEleUrl error:" + e.getLocalizedMessage());
        }

        return "https://h5.ele.me/newretail/p/hehuan/?drug=";
    }
}
