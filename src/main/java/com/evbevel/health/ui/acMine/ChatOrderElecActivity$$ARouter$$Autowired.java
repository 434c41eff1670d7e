/*
 * Copies the "patient_sn" string extra from a ChatOrderElecActivity's launching intent into its
 * patient_sn field when ARouter inject is called on it.
 */
package com.evbevel.health.ui.acMine;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatOrderElecActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatOrderElecActivity substitute = (ChatOrderElecActivity)target;
    substitute.patient_sn = substitute.getIntent().getStringExtra("patient_sn");
  }
}
