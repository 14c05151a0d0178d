/*
 * Base class for hand-written bindings of layouts that carry no data. It hands ViewDataBinding
 * zero observed fields and turns every binding hook into a no-op.
 */
package org.unionapp.fbs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/** A binding of views only: its layouts have no variables or expressions. */
abstract class LayoutBinding extends ViewDataBinding {

    LayoutBinding(DataBindingComponent component, View root) {
        // The 0 is the number of observable local fields, which is none here.
        super(component, root, 0);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always reports that nothing is pending, so a request to run pending bindings finds no work.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, which tells the caller that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
