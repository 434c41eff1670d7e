/*
 * Maps Android layout resource ids to data binding classes for nine item layouts, and maps binding
 * variable ids and view tags back to names and layouts. getDataBinder turns a resource id into a
 * local id through INTERNAL_LAYOUT_ID_LOOKUP, then checks the view's tag string before it builds
 * the matching binding. getLayoutId reverses the path, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString reads names from InnerBrLookup. The two lookup tables,
 * the local-id constants and the switch cases must all gain an entry whenever a layout is added.
 */
package com.evbevel.health;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evbevel.health.databinding.ItemBindClientBindingImpl;
import com.evbevel.health.databinding.ItemBtDeviceBindingImpl;
import com.evbevel.health.databinding.ItemChatOrderBindingImpl;
import com.evbevel.health.databinding.ItemChatOrderElecBindingImpl;
import com.evbevel.health.databinding.ItemClientBindingImpl;
import com.evbevel.health.databinding.ItemFlowDurationBindingImpl;
import com.evbevel.health.databinding.ItemImmClientBindingImpl;
import com.evbevel.health.databinding.ItemServiceCardBindingImpl;
import com.evbevel.health.databinding.ItemSymptomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
   * treats any value of 0 or less as a layout this mapper does not handle.
   */
  private static final int LAYOUT_ITEMBINDCLIENT = 1;

  private static final int LAYOUT_ITEMBTDEVICE = 2;

  private static final int LAYOUT_ITEMCHATORDER = 3;

  private static final int LAYOUT_ITEMCHATORDERELEC = 4;

  private static final int LAYOUT_ITEMCLIENT = 5;

  private static final int LAYOUT_ITEMFLOWDURATION = 6;

  private static final int LAYOUT_ITEMIMMCLIENT = 7;

  private static final int LAYOUT_ITEMSERVICECARD = 8;

  private static final int LAYOUT_ITEMSYMPTOM = 9;

  /**
   * Holds nine entries, one for each local id above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bind_client, LAYOUT_ITEMBINDCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bt_device, LAYOUT_ITEMBTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_order, LAYOUT_ITEMCHATORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_order_elec, LAYOUT_ITEMCHATORDERELEC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_client, LAYOUT_ITEMCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_flow_duration, LAYOUT_ITEMFLOWDURATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_imm_client, LAYOUT_ITEMIMMCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_service_card, LAYOUT_ITEMSERVICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_symptom, LAYOUT_ITEMSYMPTOM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id that is not in the table, this gives 0, so the method skips the switch and
    // returns null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout this mapper knows about must come with a tagged root view; an untagged view
      // throws here, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMBINDCLIENT: {
          // The tag must match exactly. For example, the item_bind_client layout with tag
          // "layout/item_bind_client_0" yields ItemBindClientBindingImpl, and any other tag throws
          // IllegalArgumentException naming the layout.
          if ("layout/item_bind_client_0".equals(tag)) {
            return new ItemBindClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bind_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBTDEVICE: {
          if ("layout/item_bt_device_0".equals(tag)) {
            return new ItemBtDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bt_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATORDER: {
          if ("layout/item_chat_order_0".equals(tag)) {
            return new ItemChatOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATORDERELEC: {
          if ("layout/item_chat_order_elec_0".equals(tag)) {
            return new ItemChatOrderElecBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_order_elec is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLIENT: {
          if ("layout/item_client_0".equals(tag)) {
            return new ItemClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOWDURATION: {
          if ("layout/item_flow_duration_0".equals(tag)) {
            return new ItemFlowDurationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_flow_duration is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMMCLIENT: {
          if ("layout/item_imm_client_0".equals(tag)) {
            return new ItemImmClientBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_imm_client is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSERVICECARD: {
          if ("layout/item_service_card_0".equals(tag)) {
            return new ItemServiceCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_service_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYMPTOM: {
          if ("layout/item_symptom_0".equals(tag)) {
            return new ItemSymptomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_symptom is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // case in the switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_client_0" gives R.layout.item_client, while an unknown tag gives
    // 0, the same "not found" value used for local ids.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so 6 gives "title" and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Adds the base adapters mapper as the single dependency of this mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Seven entries with keys 0 to 6, where key 0 is "_all".
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "content");
      sKeys.put(2, "dataBean");
      sKeys.put(3, "patient_name");
      sKeys.put(4, "select");
      sKeys.put(5, "selectOne");
      sKeys.put(6, "title");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so each entry in this
     * table must agree with the matching switch case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/item_bind_client_0", R.layout.item_bind_client);
      sKeys.put("layout/item_bt_device_0", R.layout.item_bt_device);
      sKeys.put("layout/item_chat_order_0", R.layout.item_chat_order);
      sKeys.put("layout/item_chat_order_elec_0", R.layout.item_chat_order_elec);
      sKeys.put("layout/item_client_0", R.layout.item_client);
      sKeys.put("layout/item_flow_duration_0", R.layout.item_flow_duration);
      sKeys.put("layout/item_imm_client_0", R.layout.item_imm_client);
      sKeys.put("layout/item_service_card_0", R.layout.item_service_card);
      sKeys.put("layout/item_symptom_0", R.layout.item_symptom);
    }
  }
}
