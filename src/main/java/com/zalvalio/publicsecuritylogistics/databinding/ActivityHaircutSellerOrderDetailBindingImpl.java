/*
 * Resolves the sixteen views of the layout into the superclass fields and keeps a binding cycle
 * that has nothing to evaluate. The static id table decides each view's slot, and the public
 * constructor asks mapBindings for a seventeen-slot array. The private constructor casts and
 * forwards those slots, then tags the root and requests a pass. invalidateAll, hasPendingBindings
 * and executeBindings all read or write the single dirty flag.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Concrete binding that only exposes views; the layout declares no variables or expressions.
 */
public class ActivityHaircutSellerOrderDetailBindingImpl extends ActivityHaircutSellerOrderDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the layout's id order, 1 to 16, with 0 reserved for the root; adding a view
        // means a new slot here and a larger count in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.tv_no, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
        sViewsWithIds.put(R.id.tv_shifu, 4);
        sViewsWithIds.put(R.id.ll_appno, 5);
        sViewsWithIds.put(R.id.ll_waitnum, 6);
        sViewsWithIds.put(R.id.tv_waitnum, 7);
        sViewsWithIds.put(R.id.ll_waittime, 8);
        sViewsWithIds.put(R.id.tv_waittime, 9);
        sViewsWithIds.put(R.id.ll_paytime, 10);
        sViewsWithIds.put(R.id.tv_pay_time, 11);
        sViewsWithIds.put(R.id.ll_price, 12);
        sViewsWithIds.put(R.id.tv_price, 13);
        sViewsWithIds.put(R.id.ll_score, 14);
        sViewsWithIds.put(R.id.tv_score, 15);
        sViewsWithIds.put(R.id.tv_suggest, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHaircutSellerOrderDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 17: one root slot plus sixteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityHaircutSellerOrderDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameters, not the slots. Slots 5, 10, 12, 14, 6 and 8
        // fill llAppno, llPaytime, llPrice, llScore, llWaitnum and llWaittime, and the TextViews
        // then follow the same alphabetical scheme.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to one bit rather than all ones, since only a nonzero value matters.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending until executeBindings next runs and zeroes the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, a null value included, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so a pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
