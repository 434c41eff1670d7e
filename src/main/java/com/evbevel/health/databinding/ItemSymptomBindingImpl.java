/*
 * Binds a dictionary entry's dict_sub_val into valueView in both directions. setDict stores the
 * entry, sets dirty bit 0x1 and schedules a rebind. executeBindings copies the value into the
 * view. On passes carrying bit 0x2 from invalidateAll, it also installs a watcher whose listener
 * writes edits back into the entry. The entry itself is not observed, so only setDict or
 * invalidateAll cause a refresh.
 */
package com.evbevel.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbevel.health.bean.SysDictBean;

public class ItemSymptomBindingImpl extends ItemSymptomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds only tagged views: the root in slot 0 and valueView
        // in slot 1.
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    public InverseBindingListener valueListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into dict.dict_sub_val
            String textString = TextViewBindingAdapter.getTextString(valueView);
            SysDictBean.DataBean dict = mDict;
            // A null entry means the edit stays in the view only.
            if (dict != null) {
                dict.setDict_sub_val(textString);
            }
        }
    };

    public ItemSymptomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemSymptomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; onFieldChange therefore has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the pass reads as a full refresh of text
                // and watcher.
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
            setDict((com.evbevel.health.bean.SysDictBean.DataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDict(@Nullable com.evbevel.health.bean.SysDictBean.DataBean Dict) {
        // Stores the reference without registering an observer, so changes made to the entry
        // afterwards appear only after another setDict or invalidateAll.
        this.mDict = Dict;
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
        // Reads and clears the bits in one locked step, so a setDict during the pass triggers
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dictDictSubVal = null;
        com.evbevel.health.bean.SysDictBean.DataBean dict = mDict;

        // Mask 0x3 accepts either bit: setDict after the first pass leaves 0x1, so the value is
        // rewritten but the watcher block is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dict != null) {
                    // read dict.dict_sub_val
                    dictDictSubVal = dict.getDict_sub_val();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, dictDictSubVal);
        }
        // The watcher is attached only on invalidateAll passes, not on every new entry.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.valueView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, valueListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dict
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
