/*
 * Binds one patient entry's encrypted name into a text view in both directions. setClient stores
 * the entry, sets dirty bit 0x1 and schedules a rebind. executeBindings then copies
 * encrypt_patient_name into patientNameView. On a pass that carries bit 0x2 from invalidateAll, it
 * also installs a watcher whose listener writes edits back into the same entry. The entry is
 * observed as field 0, so a whole-object change notification marks it dirty again.
 */
package com.evbevel.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbevel.health.bean.UserPatientListBean;

public class ItemClientBindingImpl extends ItemClientBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that carry no binding expression to their slots in the
        // array mapBindings fills, here slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297268, 2);
        sViewsWithIds.put(2131297167, 3);
        sViewsWithIds.put(2131297243, 4);
        sViewsWithIds.put(2131296738, 5);
    }
    // views
    @NonNull
    public final android.widget.TextView patientNameView;
    // Inverse Binding Event Handlers
    public InverseBindingListener patientNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into client.encrypt_patient_name
            String textString = TextViewBindingAdapter.getTextString(patientNameView);
            // With no client set, the edit stays only in the view and nothing is written back.
            UserPatientListBean.DataBean client = mClient;
            if (client != null) {
                client.setEncrypt_patient_name(textString);
            }
        }
    };

    public ItemClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots: 0 is the root, 1 the tagged name view, and 2 to 5 come from
        // the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.patientNameView = (android.widget.TextView) bindings[1];
        this.patientNameView.setTag(null);
        setRootTag(root);
        // Starting with invalidateAll makes the first pass both fill the text and install the
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the single refresh bit, which
                // executeBindings treats as covering the text as well as the watcher.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClient((com.evbevel.health.bean.UserPatientListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClient(@Nullable com.evbevel.health.bean.UserPatientListBean.DataBean Client) {
        // Registering first moves the observer from the previous entry to the new one, so
        // notifications from an old entry stop reaching onFieldChange.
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
                return onPatientChanged((com.evbevel.health.bean.UserPatientListBean.DataBean) object, fieldId);
        }
        return false;
    }
    public final boolean onPatientChanged(com.evbevel.health.bean.UserPatientListBean.DataBean Client, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock: a setter that runs while the views are being updated
        // sets fresh bits and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clientPatientName = null;
        com.evbevel.health.bean.UserPatientListBean.DataBean client = mClient;

        // Mask 0x3 accepts either bit; for example, setClient after the first pass leaves only
        // 0x1, so the text is refreshed here while the watcher block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (client != null) {
                    // read client.encrypt_patient_name
                    clientPatientName = client.getEncrypt_patient_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.patientNameView, clientPatientName);
        }
        // Only bit 0x2 attaches the watcher, so it is installed after construction and after each
        // invalidateAll, not on every client change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.patientNameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, patientNameListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): client
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
