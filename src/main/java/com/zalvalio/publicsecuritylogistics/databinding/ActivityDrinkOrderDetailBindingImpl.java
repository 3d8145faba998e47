/*
 * Fills the parent's view fields for the drink order detail layout by walking the inflated tree
 * once. A static table maps each view id to a slot number. The public constructor hands that table
 * to mapBindings, which fills a 29-slot array: slot 0 is the root LinearLayout and slots 1 to 28
 * hold the views mapped by id. A dirty-flag word tracks whether a rebind is pending. It starts
 * with all bits set, invalidateAll sets it to one and schedules a rebind, and executeBindings
 * clears it without writing to any view.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvalio.publicsecuritylogistics.R;

public class ActivityDrinkOrderDetailBindingImpl extends ActivityDrinkOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are listed, so mapBindings resolves only the views mapped by id
        // below.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.second_title_name, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.tv_totalprice, 9);
        sViewsWithIds.put(R.id.tv_pay_title, 10);
        sViewsWithIds.put(R.id.tv_shifu, 11);
        sViewsWithIds.put(R.id.tv_orderno, 12);
        sViewsWithIds.put(R.id.ll_quhuo, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.ll_paytime, 15);
        sViewsWithIds.put(R.id.tv_paytime, 16);
        sViewsWithIds.put(R.id.ll_qu, 17);
        sViewsWithIds.put(R.id.tv_qutitle, 18);
        sViewsWithIds.put(R.id.tv_qutime, 19);
        sViewsWithIds.put(R.id.ll_quhuono, 20);
        sViewsWithIds.put(R.id.tv_quhuono, 21);
        sViewsWithIds.put(R.id.ll_finish, 22);
        sViewsWithIds.put(R.id.tv_finishtitle, 23);
        sViewsWithIds.put(R.id.tv_finishtime, 24);
        sViewsWithIds.put(R.id.tv_remark, 25);
        sViewsWithIds.put(R.id.btn_pay, 26);
        sViewsWithIds.put(R.id.space, 27);
        sViewsWithIds.put(R.id.btn_cancel, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDrinkOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is the array length: the root at index 0 plus the highest slot, 28, used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityDrinkOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed, which matches onFieldChange never reporting a
        // change. Each cast throws ClassCastException if the layout holds a different widget type
        // under that id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[26]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 is the root; it is kept privately and not exposed through the parent's fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears any tag left on the root before setRootTag records this binding on the root view,
        // so the binding can later be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests a first rebind, so hasPendingBindings reports true until executeBindings has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under this object's lock, the same lock hasPendingBindings and executeBindings
        // take, so none of them reads a half-written long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
