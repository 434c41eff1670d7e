/*
 * Binds a device row to a NameValuePair: its value is shown in deviceNameView and its key in
 * deviceSnView. Text edited in either view is written back to the same property. setDevice and
 * invalidateAll set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * them, refreshes both texts and, when the setup bit is present, attaches both watchers. The pair
 * is never registered for notifications, so changes made inside it show only after setDevice or
 * invalidateAll.
 */
package com.evbevel.health.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ItemBtDeviceBindingImpl extends ItemBtDeviceBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps three view ids to slots 3, 4 and 5 of the 6-entry bindings array, which the
        // constructor passes on as dividerView, rootLayout and avatarView.
        sViewsWithIds.put(2131297268, 3);
        sViewsWithIds.put(2131296812, 4);
        sViewsWithIds.put(2131296748, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public InverseBindingListener deviceNameWatcher = new InverseBindingListener() {
        // Fires when deviceNameView's text changes and stores it as the pair's value; ignored
        // while no pair is set.
        @Override
        public void onChange() {
            // Inverse of device.value
            //         is device.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceNameView);
            // localize variables for thread safety
            // device
            app.ble.NameValuePair device = mDevice;
            // device != null
            boolean deviceJavaLangObjectNull = false;



            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {




                device.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern for deviceSnView and the pair's key.
     */
    public InverseBindingListener deviceSnWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of device.key
            //         is device.setKey((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceSnView);
            // localize variables for thread safety
            // device != null
            boolean deviceJavaLangObjectNull = false;
            // device
            app.ble.NameValuePair device = mDevice;


            deviceJavaLangObjectNull = (device) != (null);
            if (deviceJavaLangObjectNull) {




                device.setKey(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBtDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemBtDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // The root at slot 0 is kept apart from rootLayout, which is the view at slot 4.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.deviceNameView.setTag(null);
        this.deviceSnView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start of mDirtyFlags with the setup bit 0x2 (0x1 marks a new
        // pair). The first pass therefore sets both texts, null with no pair, and attaches the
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
        // Only variable id 2 is accepted; other ids return false and leave mDevice unchanged.
        if (2 == variableId) {
            setDevice((app.ble.NameValuePair) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the pair without observing it and schedules a rebind; null clears both texts on the
     * next pass.
     */
    public void setDevice(@Nullable app.ble.NameValuePair Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock keeps bits set by a concurrent setDevice for the next pass.
            mDirtyFlags = 0;
        }
        // field values
        java.lang.String deviceValue = null;
        // device.key
        java.lang.String deviceKey = null;
        // device
        app.ble.NameValuePair device = mDevice;

        // Example: a later setDevice leaves dirtyFlags at 0x1, so both getters run and both texts
        // refresh, while 0x1 & 0x2 is 0 and the watchers are not attached again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (device != null) {
                    // read device.value
                    deviceValue = device.getValue();
                    // read device.key
                    deviceKey = device.getKey();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameView, deviceValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceSnView, deviceKey);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached after the texts are set, so the first setText calls cannot fire the
            // watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceNameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceNameWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceSnView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, deviceSnWatcher);
        }
    }
}
