/*
 * Binds a ServiceCarBean into a card's three text views. setService stores the bean, sets dirty
 * bit 0x1 and schedules a rebind. executeBindings then fills the product name, a user count text
 * built from service_user_num, and the expiry intro. Product name and expiry intro are two-way:
 * watchers installed on passes carrying bit 0x2 call listeners that write edits back into the
 * bean. The bean is not registered for observation, so only setService or invalidateAll trigger a
 * refresh.
 */
package com.evbevel.health.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evbevel.health.bean.ServiceCarBean;

public class ItemServiceCardBindingImpl extends ItemServiceCardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views without binding expressions are found by resource id into slots 4 to 7; slots
        // 1 to 3 are the tagged text views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297268, 4);
        sViewsWithIds.put(2131296725, 5);
        sViewsWithIds.put(2131296805, 6);
        sViewsWithIds.put(2131297155, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.TextView productNameView;
    @NonNull
    public final android.widget.TextView userNumView;
    @NonNull
    public final android.widget.TextView expireIntroView;
    // Inverse Binding Event Handlers
    public InverseBindingListener productNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into service.product_name
            String textString = TextViewBindingAdapter.getTextString(productNameView);
            ServiceCarBean service = mService;
            // With no bean set, the edit remains only in the view and is not written back.
            if (service != null) {
                service.setProduct_name(textString);
            }
        }
    };
    public InverseBindingListener expireIntroListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into service.expire_intro
            String textString = TextViewBindingAdapter.getTextString(expireIntroView);
            ServiceCarBean service = mService;
            // Same rule here: a null bean drops the edit.
            if (service != null) {
                service.setExpire_intro(textString);
            }
        }
    };

    public ItemServiceCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemServiceCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no observed object to report and returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[4]
            );
        this.cardLayout = (android.widget.LinearLayout) bindings[0];
        this.cardLayout.setTag(null);
        this.productNameView = (android.widget.TextView) bindings[1];
        this.productNameView.setTag(null);
        // userNumView is bound one way only: it receives a composed text and has no watcher, so
        // edits to it are not copied back.
        this.userNumView = (android.widget.TextView) bindings[2];
        this.userNumView.setTag(null);
        this.expireIntroView = (android.widget.TextView) bindings[3];
        this.expireIntroView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2 alone, which the pass treats as refreshing all
                // texts and watchers.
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
            setService((com.evbevel.health.bean.ServiceCarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable com.evbevel.health.bean.ServiceCarBean Service) {
        // Only the reference is stored; since no observer is registered, later changes made inside
        // the bean show up only after setService or invalidateAll runs again.
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs listeners of this binding; requestRebind defers the view
        // update to executeBindings.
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
        // Snapshot then reset under the lock, so a setService call during the pass sets fresh bits
        // for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceProductName = null;
        java.lang.String serviceUserNumText = null;
        com.evbevel.health.bean.ServiceCarBean service = mService;
        java.lang.String serviceExpireIntro = null;
        java.lang.String serviceUserNum = null;

        // Either bit reads all three bean fields at once; with no bean set, the two plain texts
        // stay null and setText empties those views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (service != null) {
                    // read service.product_name
                    serviceProductName = service.getProduct_name();
                    // read service.expire_intro
                    serviceExpireIntro = service.getExpire_intro();
                    // read service.service_user_num
                    serviceUserNum = service.getService_user_num();
                }


                // Example: a service_user_num of "3" gives "3" followed by the fixed suffix, which
                // is the text shown in userNumView.
                serviceUserNumText = (serviceUserNum) + "人共享";
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameView, serviceProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNumView, serviceUserNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireIntroView, serviceExpireIntro);
        }
        // Both watchers are installed only on passes carrying the invalidateAll bit, for example
        // the first pass after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.productNameView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, productNameListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expireIntroView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expireIntroListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): service
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
