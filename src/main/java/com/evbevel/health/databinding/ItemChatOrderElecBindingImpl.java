/*
 * Binds a medicine row: the entry's medicine_sku is shown in mboundView1 and its use_desc in
 * mboundView2. Text edited in either view is written back to the same property. setMedicine and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * them, reads both properties, sets both texts and, when the setup bit is present, attaches both
 * watchers. The entry is not observed, so edits made inside it appear only after setMedicine or
 * invalidateAll.
 */
package com.evbevel.health.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ItemChatOrderElecBindingImpl extends ItemChatOrderElecBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps two view ids to slots 3 and 4 of the 5-entry bindings array; the constructor hands
        // those slots to the superclass as dividerView and titleView.
        sViewsWithIds.put(2131297268, 3);
        sViewsWithIds.put(2131297211, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    // listeners
    public InverseBindingListener medicineSkuWatcher = new InverseBindingListener() {
        // Fires when mboundView1's text changes and stores it as medicine_sku; ignored while no
        // entry is set.
        @Override
        public void onChange() {
            // Inverse of medicine.medicine_sku
            //         is medicine.setMedicine_sku((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // medicine != null
            boolean medicineJavaLangObjectNull = false;
            // medicine
            com.evbevel.health.bean.OrderDetailBean.DataBean.MedicineListBean medicine = mMedicine;



            medicineJavaLangObjectNull = (medicine) != (null);
            if (medicineJavaLangObjectNull) {




                medicine.setMedicine_sku(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    public InverseBindingListener useDescWatcher = new InverseBindingListener() {
        // Same for mboundView2 and use_desc.
        @Override
        public void onChange() {
            // Inverse of medicine.use_desc
            //         is medicine.setUse_desc((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // medicine
            com.evbevel.health.bean.OrderDetailBean.DataBean.MedicineListBean medicine = mMedicine;
            // medicine != null
            boolean medicineJavaLangObjectNull = false;



            medicineJavaLangObjectNull = (medicine) != (null);
            if (medicineJavaLangObjectNull) {




                medicine.setUse_desc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): medicine
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemChatOrderElecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: 0 to 2 are the tagged root and two text views, while 3 and 4
        // are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemChatOrderElecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields; the entry is never registered, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the setup bit 0x2 and schedules
        // the first pass. That pass sets both texts (null with no entry) and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 2 is handled; other ids return false.
        if (2 == variableId) {
            setMedicine((com.evbevel.health.bean.OrderDetailBean.DataBean.MedicineListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicine(@Nullable com.evbevel.health.bean.OrderDetailBean.DataBean.MedicineListBean Medicine) {
        // Stored without observing it; null clears both texts on the next pass.
        this.mMedicine = Medicine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id setVariable accepts; the rebind is only requested here, and
        // executeBindings runs later.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no field is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps any bit set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // field values
        java.lang.String medicineUseDesc = null;
        java.lang.String medicineMedicineSku = null;
        // localize variables for thread safety
        // medicine != null
        boolean medicineJavaLangObjectNull = false;
        // medicine
        com.evbevel.health.bean.OrderDetailBean.DataBean.MedicineListBean medicine = mMedicine;

        // Example: mDirtyFlags 0x1 after setMedicine gives 0x1 & 0x3 = 0x1, so both getters run
        // and both texts are set, while 0x1 & 0x2 = 0 skips the watcher block.
        if ((dirtyFlags & 0x3L) != 0) {

            medicineJavaLangObjectNull = (medicine) != (null);
            if (medicineJavaLangObjectNull) {


                medicineUseDesc = medicine.getUse_desc();
                medicineMedicineSku = medicine.getMedicine_sku();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, medicineMedicineSku);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, medicineUseDesc);
        }
        // Watchers are attached after the texts, so the first setText calls cannot trigger them.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, medicineSkuWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, useDescWatcher);
        }
    }
}
