/*
 * Connects the housekeeping comment layout to its typed binding. A static table gives 29 view ids
 * their slots, the public constructor fills a thirty-slot array from the inflated tree, and the
 * private constructor casts each slot into the parent's fields in the parent's parameter order. A
 * dirty-flag word guarded by this object's lock is the only state that changes. invalidateAll sets
 * it, executeBindings clears it without touching any view, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.zalvalio.publicsecuritylogistics.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvalio.publicsecuritylogistics.R;

/**
 * Concrete binding that only exposes views; the layout declares no variables or expressions.
 */
public class ActivityHousekeepingCommentBindingImpl extends ActivityHousekeepingCommentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no included layout has a binding of its own.
        sIncludes = null;
        // Slots are numbered in the order the ids are put here, starting at 1; slot 0 is left for
        // the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_back, 1);
        sViewsWithIds.put(R.id.rg_one, 2);
        sViewsWithIds.put(R.id.rb_oneone, 3);
        sViewsWithIds.put(R.id.rb_onetwo, 4);
        sViewsWithIds.put(R.id.rg_two, 5);
        sViewsWithIds.put(R.id.rb_twoone, 6);
        sViewsWithIds.put(R.id.rb_twotwo, 7);
        sViewsWithIds.put(R.id.rg_three, 8);
        sViewsWithIds.put(R.id.rb_threeone, 9);
        sViewsWithIds.put(R.id.rb_threetwo, 10);
        sViewsWithIds.put(R.id.rg_four, 11);
        sViewsWithIds.put(R.id.rb_fourone, 12);
        sViewsWithIds.put(R.id.rb_fourtwo, 13);
        sViewsWithIds.put(R.id.rg_five, 14);
        sViewsWithIds.put(R.id.rb_fiveone, 15);
        sViewsWithIds.put(R.id.rb_fivetwo, 16);
        sViewsWithIds.put(R.id.rg_six, 17);
        sViewsWithIds.put(R.id.rb_sixone, 18);
        sViewsWithIds.put(R.id.rb_sixtwo, 19);
        sViewsWithIds.put(R.id.rg_seven, 20);
        sViewsWithIds.put(R.id.rb_sevenone, 21);
        sViewsWithIds.put(R.id.rb_sevenTwo, 22);
        // The rg_eight entry is followed by four button ids, while each earlier group id is
        // followed by two.
        sViewsWithIds.put(R.id.rg_eight, 23);
        sViewsWithIds.put(R.id.rb_eight_one, 24);
        sViewsWithIds.put(R.id.rb_eight_two, 25);
        sViewsWithIds.put(R.id.rb_eight_three, 26);
        sViewsWithIds.put(R.id.rb_eight_four, 27);
        // The remark field and the submit button take the last two slots, 28 and 29.
        sViewsWithIds.put(R.id.et_remark, 28);
        sViewsWithIds.put(R.id.btn_submit, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityHousekeepingCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the root slot plus the 29 ids in the table; a new id needs both a table entry and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityHousekeepingCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched. Slot and argument order differ:
        // btnSubmit is the first argument but reads slot 29, and rbSevenTwo reads slot 22 ahead of
        // rbSevenone in slot 21, because the parent sorts its parameters by name. Every cast must
        // match the view's type in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (android.widget.EditText) bindings[28]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[27]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[23]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioGroup) bindings[20]
            , (android.widget.RadioGroup) bindings[17]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            );
        // The root is kept privately because it is not among the parent's public fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that binding that view again returns this
        // object.
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, narrowing the flags to 0x1 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use for their
            // writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the layout has no variable to assign.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // A pass only resets the flags, so hasPendingBindings stays false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
