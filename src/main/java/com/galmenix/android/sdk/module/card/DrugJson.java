/*
 * Serializable holder for a drug order that UpdateCountAct fills from a server JSON string with
 * Gson and that EleData reads to build a purchase link.
 */
package com.galmenix.android.sdk.module.card;

import com.galmenix.android.sdk.module.card.entity.Medication;

import java.io.Serializable;
import java.util.List;

public class DrugJson implements Serializable {
    public String name;
    public List<Medication> medicationList;
    public String drugOrderId;//订单ID
    public boolean isHaveRx;//是否流完处方笺,false=未流完
    public String tips;
    public String buttonName;// 按钮的名称
    public String systemTips;
    public boolean isUploadExamination;// 流转完成后是否上传检查检验，true:上传，false:不上传
    public String medicRecordId;
    public boolean isTempUser;//===是否是只有姓名和手机的临时用户，生成的openId，False=完整用户信息,  true是临时用户
    public String source;
    public String cartUrl;// 购物车地址
    public int drugSourceType = -1;
    public int drugCount;//购买数量
    public boolean isAuth = true;//默认授权

    /**
     * True only when drugSourceType is 1; with the default of -1 it stays false until set.
     */
    public boolean isO2O() {
        return drugSourceType == 1;
    }
}
