/*
 * Registers one route in the mine group: loadInto adds an entry that maps a path to
 * ChatOrderElecActivity, declaring one parameter, patient_sn, into the atlas map the caller
 * supplies.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.evbevel.health.ui.acMine.ChatOrderElecActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps mixed case while the path stored inside RouteMeta is lowercased; put
    // replaces any entry already held under the same key.
    atlas.put("/mine/ChatOrderElecActivity", RouteMeta.build(RouteType.ACTIVITY, ChatOrderElecActivity.class, "/mine/chatorderelecactivity", "mine", new java.util.HashMap<String, Integer>(){{put("patient_sn", 8); }}, -1, -2147483648));
  }
}
