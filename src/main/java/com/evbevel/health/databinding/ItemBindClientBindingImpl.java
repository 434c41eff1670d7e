/*
 * Binds a client row: the client's encrypt_patient_name is shown in mboundView1, and text entered
 * in that view is written back into the client. setClient, invalidateAll and a whole-object change
 * of the observed client set bits in mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those bits and pushes the name into the view. When the setup bit from invalidateAll
 * is present, it also attaches the text watcher.
 */
package com.evbevel.health.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class ItemBindClientBindingImpl extends ItemBindClientBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the 8-entry bindings array, so views without a
        // binding expression still reach the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297268, 2);
        sViewsWithIds.put(2131296975, 3);
        sViewsWithIds.put(2131296729, 4);
        sViewsWithIds.put(2131297167, 5);
        sViewsWithIds.put(2131297243, 6);
        sViewsWithIds.put(2131296738, 7);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    // listeners
    public InverseBindingListener patientNameWatcher = new InverseBindingListener() {
        // Runs when mboundView1's text changes and stores that text as the client's
        // encrypt_patient_name; with no client set, the edit is dropped.
        @Override
        public void onChange() {
            // Inverse of client.encrypt_patient_name
            //         is client.setEncrypt_patient_name((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // client
            com.evbevel.health.bean.UserPatientListBean.DataBean client = mClient;
            // client != null
            boolean clientJavaLangObjectNull = false;



            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {




                client.setEncrypt_patient_name(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): client
        flag 1 (0x2L): null
    flag mapping end*/
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBindClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 8 slots; slot 0 becomes containerView and slot 1
        // the bound text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemBindClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed field, the client, which setClient registers as field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.containerView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2: bit 0x1 marks a changed
        // client, 0x2 the watcher setup. Since 0x2 & 0x3 is nonzero, the first pass also sets the
        // text, to null while no client is set.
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
        // Only variable id 2 is accepted; any other id returns false and stores nothing.
        if (2 == variableId) {
            setClient((com.evbevel.health.bean.UserPatientListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClient(@Nullable com.evbevel.health.bean.UserPatientListBean.DataBean Client) {
        // Registers the new client as observed field 0 so its notifications arrive in
        // onFieldChange.
        updateRegistration(0, Client);
        this.mClient = Client;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClient((com.evbevel.health.bean.UserPatientListBean.DataBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, marks the client dirty and returns true; a
     * single-property notification returns false and leaves the text unchanged.
     */
    public final boolean onChangeClient(com.evbevel.health.bean.UserPatientListBean.DataBean Client, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits set by a concurrent
            // setClient for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field values
        java.lang.String clientEncryptPatientName = null;
        // localize variables for thread safety
        // client != null
        boolean clientJavaLangObjectNull = false;
        // client
        com.evbevel.health.bean.UserPatientListBean.DataBean client = mClient;

        // Example: after setClient, dirtyFlags is 0x1, so the name is re-read and set, but 0x1 &
        // 0x2 is 0 and the watcher block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            clientJavaLangObjectNull = (client) != (null);
            if (clientJavaLangObjectNull) {


                clientEncryptPatientName = client.getEncrypt_patient_name();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, clientEncryptPatientName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached after the text is set, so the first setText cannot fire the watcher and
            // write the value back.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, patientNameWatcher);
        }
    }
}
