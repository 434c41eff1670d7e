/*
 * Binds an order row to an order list item: doctor name, creation time, patient_sn, illness
 * description and status name each go to one text view. Edits to any of these views are written
 * back into the item's matching property. setListItem and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes the bits, reads all five properties in one pass,
 * sets the five texts, and attaches the five watchers when the setup bit is present. The item is
 * not observed, so changes made inside it appear only after setListItem or invalidateAll.
 */
package com.evbevel.health.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ItemChatOrderBindingImpl extends ItemChatOrderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to one of slots 6 to 10 of the 11-entry bindings array, so
        // views with no binding expression still reach the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297268, 6);
        sViewsWithIds.put(2131297215, 7);
        sViewsWithIds.put(2131296792, 8);
        sViewsWithIds.put(2131297248, 9);
        sViewsWithIds.put(2131297158, 10);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    // listeners
    public InverseBindingListener doctorNameWatcher = new InverseBindingListener() {
        // Fires when mboundView1's text changes and stores it as the item's doctor_name; with no
        // item set, the text goes nowhere.
        @Override
        public void onChange() {
            // Inverse of listItem.doctor_name
            //         is listItem.setDoctor_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // listItem
            com.evbevel.health.bean.OrderListBean.DataBean.ListBean listItem = mListItem;
            // listItem != null
            boolean listItemJavaLangObjectNull = false;



            listItemJavaLangObjectNull = (listItem) != (null);
            if (listItemJavaLangObjectNull) {




                listItem.setDoctor_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener createdAtWatcher = new InverseBindingListener() {
        // Writes mboundView3's text back into created_at under the same null rule.
        @Override
        public void onChange() {
            // Inverse of listItem.created_at
            //         is listItem.setCreated_at((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // listItem
            com.evbevel.health.bean.OrderListBean.DataBean.ListBean listItem = mListItem;
            // listItem != null
            boolean listItemJavaLangObjectNull = false;



            listItemJavaLangObjectNull = (listItem) != (null);
            if (listItemJavaLangObjectNull) {




                listItem.setCreated_at(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener patientSnWatcher = new InverseBindingListener() {
        // Writes mboundView4's text back into patient_sn.
        @Override
        public void onChange() {
            // Inverse of listItem.patient_sn
            //         is listItem.setPatient_sn((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // listItem
            com.evbevel.health.bean.OrderListBean.DataBean.ListBean listItem = mListItem;
            // listItem != null
            boolean listItemJavaLangObjectNull = false;



            listItemJavaLangObjectNull = (listItem) != (null);
            if (listItemJavaLangObjectNull) {




                listItem.setPatient_sn(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener illnessDescWatcher = new InverseBindingListener() {
        // Writes mboundView5's text back into illness_desc.
        @Override
        public void onChange() {
            // Inverse of listItem.illness_desc
            //         is listItem.setIllness_desc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // listItem
            com.evbevel.health.bean.OrderListBean.DataBean.ListBean listItem = mListItem;
            // listItem != null
            boolean listItemJavaLangObjectNull = false;



            listItemJavaLangObjectNull = (listItem) != (null);
            if (listItemJavaLangObjectNull) {




                listItem.setIllness_desc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener statusNameWatcher = new InverseBindingListener() {
        // Writes statusNameView's text back into status_name; statusNameView is the one superclass
        // view that both shows and receives a property.
        @Override
        public void onChange() {
            // Inverse of listItem.status_name
            //         is listItem.setStatus_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(statusNameView);
            // localize variables for thread safety
            // listItem
            com.evbevel.health.bean.OrderListBean.DataBean.ListBean listItem = mListItem;
            // listItem != null
            boolean listItemJavaLangObjectNull = false;



            listItemJavaLangObjectNull = (listItem) != (null);
            if (listItemJavaLangObjectNull) {




                listItem.setStatus_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): listItem
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 11 slots from the root, with slots 6 to 10 placed through
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemChatOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields: the item is never registered for change notifications, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            );
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusNameView.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to the setup bit 0x2 in place of its all-ones start value and requests
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing: because the text test masks 0x3, this one bit
                // re-reads all five properties and also re-attaches the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 maps to the list item; other ids return false, so the caller knows
        // this layout lacks that variable.
        if (2 == variableId) {
            setListItem((com.evbevel.health.bean.OrderListBean.DataBean.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.evbevel.health.bean.OrderListBean.DataBean.ListBean ListItem) {
        // Stores the item without observing it; null is allowed and makes the next pass clear all
        // five texts.
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id setVariable accepts, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a setListItem during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        java.lang.String listItemDoctorName = null;
        java.lang.String listItemCreatedAt = null;
        java.lang.String listItemStatusName = null;
        java.lang.String listItemIllnessDesc = null;
        java.lang.String listItemPatientSn = null;
        // localize variables for thread safety
        // listItem
        com.evbevel.health.bean.OrderListBean.DataBean.ListBean listItem = mListItem;
        // listItem != null
        boolean listItemJavaLangObjectNull = false;

        // Example: after setListItem with an item, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so
        // all five getters run once. The watcher block below is skipped because 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x3L) != 0) {

            listItemJavaLangObjectNull = (listItem) != (null);
            // With a null item, the five locals stay null and each view's text is set to null.
            if (listItemJavaLangObjectNull) {


                listItemDoctorName = listItem.getDoctor_name();
                listItemCreatedAt = listItem.getCreated_at();
                listItemStatusName = listItem.getStatus_name();
                listItemIllnessDesc = listItem.getIllness_desc();
                listItemPatientSn = listItem.getPatient_sn();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView4 shows patient_sn and mboundView5 shows illness_desc, matching the order
            // of the watchers below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, listItemDoctorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, listItemCreatedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, listItemPatientSn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, listItemIllnessDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusNameView, listItemStatusName);
        }
        // Runs after the texts are set, so on the first pass the initial texts are in place before
        // any watcher can fire and write them back.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, doctorNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, createdAtWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, patientSnWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, illnessDescWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.statusNameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, statusNameWatcher);
        }
    }
}
