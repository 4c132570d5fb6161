/*
 * The main screen's binding holds two included bar bindings and a fragment container, and keeps
 * the includes in step with itself. The constructor registers both includes as contained bindings.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle this
 * binding's own state and then pass on to mainTop and mainBottom. Changes reported by an include
 * arrive in onFieldChange by local field id and set a bit in mDirtyFlags: 0x1 for mainBottom, 0x2
 * for mainTop and 0x4 for the whole layout. executeBindings takes and clears the flags under the
 * lock, then runs both includes' pending bindings.
 */
package cn.rongcloud.im.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.rongcloud.im.BR;
import cn.rongcloud.im.R;

/**
 * The two bars are included layouts with bindings of their own: mapBindings binds them through
 * DataBindingUtil when it meets their root tags under slot 0, and this binding forwards
 * invalidation, lifecycle owner and execution to them.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 4 matches the array size given to mapBindings: the root, the two includes and
        // fl_container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes are direct children of the root (slot 0) and take slots 1 and 2.
        sIncludes.setIncludes(0,
            new String[] {"layout_main_top", "layout_bottom"},
            new int[] {1, 2},
            new int[] {R.layout.layout_main_top,
                R.layout.layout_bottom});
        sViewsWithIds = new SparseIntArray();
        // fl_container comes after the two includes, so it takes slot 3.
        sViewsWithIds.put(R.id.fl_container, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes lets mapBindings put the included bindings themselves, not bare views,
        // into slots 1 and 2, which the constructor below casts to binding types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the included bindings, observed so that their changes rebind this one.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (LayoutBottomBinding) bindings[2]
            , (LayoutMainTopBinding) bindings[1]
            );
        // A contained binding sends its rebind requests through this binding, so the bars update
        // in the same pass as the screen.
        setContainedBinding(this.mainBottom);
        setContainedBinding(this.mainTop);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the whole-layout bit is set here, because both includes are invalidated
                // directly below.
                mDirtyFlags = 0x4L;
        }
        mainTop.invalidateAll();
        mainBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here, since this binding's
        // executeBindings runs it.
        if (mainTop.hasPendingBindings()) {
            return true;
        }
        if (mainBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner on lets the includes observe LiveData under the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        mainTop.setLifecycleOwner(lifecycleOwner);
        mainBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is mainBottom and field 1 is mainTop. Any other id is not observed and returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeMainBottom((LayoutBottomBinding) object, fieldId);
            case 1 :
                return onChangeMainTop((LayoutMainTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainBottom(LayoutBottomBinding MainBottom, int fieldId) {
        // Only a change of all properties (BR._all) marks the include dirty. A single-property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainTop(LayoutMainTopBinding MainTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting together under the lock means a change arriving during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(mainTop);
        // Each include runs its own pending bindings, top bar before bottom bar, whichever bits
        // were set.
        executeBindingsOn(mainBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainBottom
        flag 1 (0x2L): mainTop
        flag 2 (0x4L): null
    flag mapping end*/
}
