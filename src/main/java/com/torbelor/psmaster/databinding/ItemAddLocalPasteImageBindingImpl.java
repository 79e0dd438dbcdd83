/*
 * Binds an AddLocalPasteViewModel to a one-view item layout whose root FrameLayout forwards clicks
 * to the view model's onAddLocalClick. setViewModel registers the model as local field 0 and marks
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears the mask under the
 * lock and, when either bit is set, attaches or clears the click listener.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel;

public class ItemAddLocalPasteImageBindingImpl extends ItemAddLocalPasteImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includedLayouts = null;
    // The layout has no id-mapped views; mapBindings is asked for a single slot, which holds the
    // root.
    viewIds = null;
  }

  // listeners
  private OnClickListenerImpl clickListener;

  public ItemAddLocalPasteImageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
  }

  private ItemAddLocalPasteImageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[0]
    );
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-invalidate bit; the 0x3 mask in executeBindings covers both it and the
      // view-model bit 0x1.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 129 is accepted; any other id returns false and changes nothing.
    if (129 == variableId) {
      setViewModel((com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AddLocalPasteViewModel ViewModel) {
    // Observing the model as local field 0 routes its change callbacks to onFieldChange.
    updateRegistration(0, ViewModel);
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(129);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel) object,
            fieldId);
    }
    return false;
  }

  /**
   * Only field id 0, a whole-object change, sets a bit; any other property id returns false
   * because this layout reads nothing but the click handler.
   */
  private boolean onChangeViewModel(AddLocalPasteViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel viewModel = this.viewModel;
    OnClickListenerImpl clickListenerImpl = null;

    if ((dirtyFlags & 0x3L) != 0) {

      if (viewModel != null) {
        // read viewModel::onAddLocalClick
        if (clickListener == null) {
          clickListener = new OnClickListenerImpl();
        }
        // setValue returns the listener itself here because viewModel is non-null. When viewModel
        // is null the local stays null, and the frame's click listener is cleared.
        clickListenerImpl = clickListener.setValue(viewModel);
      }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootFrame.setOnClickListener(clickListenerImpl);
    }
  }

  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {

    private com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel value;

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onAddLocalClick(arg0);
    }

    /**
     * Returning null for a null view model lets executeBindings clear the frame's listener instead
     * of attaching one with no target.
     */
    public OnClickListenerImpl setValue(
        com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
