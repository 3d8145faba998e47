/*
 * Fills the parent's 32 view fields for the seller order detail layout from a single pass over the
 * inflated tree. A static id-to-slot table feeds mapBindings, which returns a 33-slot array: slot
 * 0 is the root LinearLayout and slots 1 to 32 hold the id-mapped views. The private constructor
 * casts each slot to its widget type and passes it to the parent in field order. A dirty-flag word
 * records a pending rebind: invalidateAll sets it to one and requests the rebind, and
 * executeBindings clears it without touching any view.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvalio.publicsecuritylogistics.R;

public class ActivityDrinkSellerOrderDetailBindingImpl extends ActivityDrinkSellerOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, only the ids in sViewsWithIds are resolved.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.second_title_name, 2);
        sViewsWithIds.put(R.id.ll_address, 3);
        sViewsWithIds.put(R.id.ll_name, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_phone, 6);
        sViewsWithIds.put(R.id.tv_address, 7);
        sViewsWithIds.put(R.id.fl_phone, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
        sViewsWithIds.put(R.id.tv_totalprice, 10);
        sViewsWithIds.put(R.id.tv_shifu, 11);
        sViewsWithIds.put(R.id.tv_orderno, 12);
        sViewsWithIds.put(R.id.ll_quhuo, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.ll_paytime, 15);
        sViewsWithIds.put(R.id.tv_paytime, 16);
        sViewsWithIds.put(R.id.tv_qutitle, 17);
        sViewsWithIds.put(R.id.tv_qutime, 18);
        sViewsWithIds.put(R.id.ll_quhuoname, 19);
        sViewsWithIds.put(R.id.tv_quhuoname, 20);
        sViewsWithIds.put(R.id.ll_quhuophone, 21);
        sViewsWithIds.put(R.id.tv_quhuophone, 22);
        sViewsWithIds.put(R.id.fl_phone1, 23);
        sViewsWithIds.put(R.id.ll_quhuono, 24);
        sViewsWithIds.put(R.id.tv_quhuono, 25);
        sViewsWithIds.put(R.id.ll_cancel, 26);
        sViewsWithIds.put(R.id.tv_canceltitle, 27);
        sViewsWithIds.put(R.id.tv_canceltime, 28);
        sViewsWithIds.put(R.id.ll_finish, 29);
        sViewsWithIds.put(R.id.tv_finishtime, 30);
        sViewsWithIds.put(R.id.tv_remark, 31);
        sViewsWithIds.put(R.id.btn_pay, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDrinkSellerOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the array length: index 0 for the root plus slots up to 32, where btn_pay is
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityDrinkSellerOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed field count is zero, consistent with onFieldChange always returning false.
        // A cast fails with ClassCastException if the layout holds another widget type under that
        // id.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[32]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // The root from slot 0 is kept privately and not offered through the parent.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root view so the
        // binding can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a first rebind as pending; hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the same lock as the reads and clears of the flag, since a long write is not
        // atomic without it.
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
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
