/*
 * Connects the seller report layout to its typed binding: a static table gives each of ten view
 * ids a slot, the public constructor walks the inflated tree to fill an eleven-slot array, and the
 * private constructor casts those slots into the parent's fields. One dirty-flag word is the only
 * mutable state. invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. No view is written during a pass, because nothing
 * in the layout is tied to data.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Concrete binding that only exposes views; the layout declares no variables or expressions.
 */
public class ActivityHaircutSellerReportBindingImpl extends ActivityHaircutSellerReportBinding {

    /**
     * Null because no included layout needs its own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers start at 1 because slot 0 holds the root LinearLayout; a view whose id is
     * missing from this table is not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.fl_filter, 2);
        sViewsWithIds.put(R.id.tv_price, 3);
        sViewsWithIds.put(R.id.tv_nopaynum, 4);
        sViewsWithIds.put(R.id.tv_cancelnum, 5);
        sViewsWithIds.put(R.id.tv_finishnum, 6);
        sViewsWithIds.put(R.id.tv_vsatisfiednum, 7);
        sViewsWithIds.put(R.id.tv_satisfiednum, 8);
        sViewsWithIds.put(R.id.tv_commonlynum, 9);
        sViewsWithIds.put(R.id.tv_dissnum, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHaircutSellerReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids above, so adding an id to the table also means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHaircutSellerReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not slot order: the third argument
        // reads slot 5, while slot 3 is passed eighth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind call on that view can return
        // it.
        setRootTag(root);
        // The field initializer set every dirty bit when it ran after super(); this narrows the
        // flags to the single bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, so hasPendingBindings stays false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
