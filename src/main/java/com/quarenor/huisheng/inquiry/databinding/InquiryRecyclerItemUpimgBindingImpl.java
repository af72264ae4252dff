/*
 * Binds an image URL string to the row's ImageView. setImgUrl stores the string, sets dirty bit
 * 0x1 and schedules a rebind, and executeBindings then loads the image through
 * DatabindingUtils.loadImage. The FrameLayout root and the loaded ImageView are found by binding
 * tags and kept private. The cancel ImageView is found by id and handed to the parent as ivCancel.
 * Dirty bits are read and cleared under the object's lock.
 */
package com.quarenor.huisheng.inquiry.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quarenor.huisheng.inquiry.BR;
import com.quarenor.huisheng.inquiry.R;

public class InquiryRecyclerItemUpimgBindingImpl extends InquiryRecyclerItemUpimgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.iv_cancel goes to slot 2 of the 3-slot array; slots 0 and 1 hold the root and the
        // bound ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cancel, 2);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public InquiryRecyclerItemUpimgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InquiryRecyclerItemUpimgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the parent's public ivCancel. Changing its index in sViewsWithIds means
        // changing this cast to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces the first binding pass so the ImageView is loaded even before setImgUrl is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole binding. executeBindings treats it like the imgUrl
                // bit because both fall inside the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.imgUrl is accepted; for other ids the method returns false and stores nothing.
        if (BR.imgUrl == variableId) {
            setImgUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImgUrl(@Nullable java.lang.String ImgUrl) {
        this.mImgUrl = ImgUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of imgUrl first, then requestRebind defers the image load to
        // executeBindings.
        notifyPropertyChanged(BR.imgUrl);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed in one locked step, so a concurrent setImgUrl leaves
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imgUrl = mImgUrl;
        // For example, setImgUrl alone gives 0x1 and invalidateAll gives 0x2; both are nonzero
        // against 0x3, and only a pass with flags 0 skips the load.
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is Control.control.ImgURl followed by imgUrl. ivCancel is never touched by
            // the binding pass.
            com.quarenor.huisheng.inquiry.utils.DatabindingUtils.loadImage(this.mboundView1, com.quarenor.huisheng.common.web.Control.control.ImgURl + imgUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imgUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
