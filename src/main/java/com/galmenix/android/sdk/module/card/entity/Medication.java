/*
 * One medication line of a drug order, with helpers that turn its fields into display text.
 */
package com.galmenix.android.sdk.module.card.entity;

import android.text.TextUtils;

import java.io.Serializable;

public class Medication implements Serializable {
    public String name;
    public String spec;
    public int count;
    public String drugThirdId;
    public String productName;
    public boolean rx;// 是否是处方
    public String storeId;
    public String remark;// 建议备注

    public final String getNameOrEmpty() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    public final String getSpecOrEmpty() {
        if (TextUtils.isEmpty(spec)) {
            return "";
        }
        return spec;
    }


    /**
     * A count of 3 gives "x  3" with two spaces; a count of 0 or below gives an empty string, so
     * no quantity is shown.
     */
    public String getCountStr() {
        // 药品数量前面显示一个 x 号
        if (count > 0) {
            return "x  " + count;
        }
        return "";
    }

    public String getRemark() {
        return remark;
    }

    // 商品名 + 名称 + 规格
    public String namePro() {
        // A product name, when present, is followed by two spaces; name and spec are then joined
        // with no gap, so "P", "N", "S" gives "P  NS" and an empty product name gives "NS".
        String proName = productName;
        if (TextUtils.isEmpty(proName)) {
            proName = "";
        }

        if (!TextUtils.isEmpty(proName)) {
            proName += "  ";
        }

        proName += getNameOrEmpty() + getSpecOrEmpty();
        return proName;
    }
}
