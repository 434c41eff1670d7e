/*
 * Binds a patient entry's encrypted name into the row's name view in both directions. setPatient
 * stores the entry, registers it as observed field 0, sets dirty bit 0x1 and schedules a rebind.
 * executeBindings then writes encrypt_patient_name into nameView. When bit 0x2 from invalidateAll
 * is present, it also installs a watcher whose listener copies user edits back into the same
 * entry.
 */
package com.evbevel.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbevel.health.bean.UserPatientListBean;

public class ItemImmClientBindingImpl extends ItemImmClientBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by resource id; the divider, info layout,
        // subtitle and avatar land in slots 2 to 5 in that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297268, 2);
        sViewsWithIds.put(2131296982, 3);
        sViewsWithIds.put(2131297243, 4);
        sViewsWithIds.put(2131296738, 5);
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener patientNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into patient.encrypt_patient_name
            String textString = TextViewBindingAdapter.getTextString(nameView);
            // Without a patient, the edit is left in the view and nothing is written back.
            UserPatientListBean.DataBean patient = mPatient;
            if (patient != null) {
                patient.setEncrypt_patient_name(textString);
            }
        }
    };

    public ItemImmClientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemImmClientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes containerLayout and slot 1, the tagged name view, becomes
        // nameView; one local field is declared for the observed patient.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clears the marker tags used to find these views, then attaches this binding to the root.
        this.containerLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x2 alone; executeBindings treats that bit as a
                // full refresh of both the text and the watcher.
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
            setPatient((com.evbevel.health.bean.UserPatientListBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPatient(@Nullable com.evbevel.health.bean.UserPatientListBean.DataBean Patient) {
        // Moves the observer from any previous entry to this one before storing it, so an old
        // entry's notifications no longer trigger rebinds.
        updateRegistration(0, Patient);
        this.mPatient = Patient;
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
    public final boolean onPatientChanged(com.evbevel.health.bean.UserPatientListBean.DataBean Patient, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            // Other property ids return false, so a change to a single property does not refresh
            // the name.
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
        // Taking and zeroing the bits under one lock lets a change arriving mid-pass set new bits
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String patientPatientName = null;
        com.evbevel.health.bean.UserPatientListBean.DataBean patient = mPatient;

        // Either bit refreshes the text; for example, setPatient after the first pass leaves only
        // 0x1, so the name is rewritten while the watcher block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (patient != null) {
                    // read patient.encrypt_patient_name
                    patientPatientName = patient.getEncrypt_patient_name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, patientPatientName);
        }
        // The watcher is attached only on passes that carry the invalidateAll bit.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, patientNameListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): patient
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
