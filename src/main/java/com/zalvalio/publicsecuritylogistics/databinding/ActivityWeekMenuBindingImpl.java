/*
 * Finds nine views of the week-menu layout by id and hands them to the parent constructor in field
 * order. It then keeps a dirty flag with nothing behind it. The public constructor asks
 * mapBindings for a ten-slot array, and the private one casts each slot. invalidateAll,
 * hasPendingBindings and executeBindings then set, test and clear the flag under the object's
 * lock.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Concrete binding that only exposes views; the layout declares no variables or expressions.
 */
public class ActivityWeekMenuBindingImpl extends ActivityWeekMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 belongs to the root, so registration starts at 1; rg_tab takes 3 and the buttons
        // rb_one to rb_four take 4 to 7.
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.fl_comment, 2);
        sViewsWithIds.put(R.id.rg_tab, 3);
        sViewsWithIds.put(R.id.rb_one, 4);
        sViewsWithIds.put(R.id.rb_two, 5);
        sViewsWithIds.put(R.id.rb_three, 6);
        sViewsWithIds.put(R.id.rb_four, 7);
        sViewsWithIds.put(R.id.rv_left, 8);
        sViewsWithIds.put(R.id.rv_right, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWeekMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is one root slot plus the nine ids above; any id not found in the layout leaves
        // its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityWeekMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are reordered to match the parent's alphabetical parameters: rbFour, the first
        // RadioButton argument, comes from slot 7 and rbOne from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root carry this binding as its tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit, and this call narrows them to bit
        // 0 and schedules a rebind.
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
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work of a rebind is this reset; afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
