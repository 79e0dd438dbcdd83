/*
 * Binds the personal screen's views to a User and an observable view model. setUser and
 * setViewModel store their value and set bits 0x2 and 0x1; only the view model is registered for
 * change callbacks, and its fields 155 and 49 set bits 0x4 and 0x8. executeBindings snapshots and
 * clears the flags, then reapplies login-state visibility, user details and six click listeners
 * according to masks that all include 0x10, the bit invalidateAll uses. The user is not observed,
 * so a change inside it shows only after setUser is called again or everything is invalidated.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.model.account.User;
import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.personal.PersonalFragment;

public class FragmentPersonalBindingImpl extends FragmentPersonalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the message count text view is found by id, at index 12; executeBindings writes
        // nothing to it, so callers reach it through its public field.
        sViewsWithIds.put(R.id.message_count_tv, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout worksRow;
    @NonNull
    private final android.widget.LinearLayout editProfileRow;
    @NonNull
    private final android.widget.TextView notLoggedInView;
    @NonNull
    private final android.widget.TextView idView;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.LinearLayout settingRow;
    @NonNull
    private final android.widget.LinearLayout bookmarkRow;
    @NonNull
    private final android.view.View editAndMessageGroup;
    // listeners
    private OnClickListenerImpl loginClickListener;
    private OnClickListenerImpl1 bookmarkClickListener;
    private OnClickListenerImpl2 settingClickListener;
    private OnClickListenerImpl3 messagesClickListener;
    private OnClickListenerImpl4 worksClickListener;
    private OnClickListenerImpl5 editProfileClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Thirteen views, indices 0 to 12, are collected out of root.
     */
    public FragmentPersonalBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPersonalBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the view model in slot 0; the user has no slot because it is never
        // registered for changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        this.messageButton.setTag(null);
        this.loginButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.worksRow = (android.widget.LinearLayout) bindings[10];
        this.worksRow.setTag(null);
        this.editProfileRow = (android.widget.LinearLayout) bindings[11];
        this.editProfileRow.setTag(null);
        this.notLoggedInView = (android.widget.TextView) bindings[3];
        this.notLoggedInView.setTag(null);
        this.idView = (android.widget.TextView) bindings[5];
        this.idView.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.avatarView.setTag(null);
        this.settingRow = (android.widget.LinearLayout) bindings[7];
        this.settingRow.setTag(null);
        this.bookmarkRow = (android.widget.LinearLayout) bindings[8];
        this.bookmarkRow.setTag(null);
        this.editAndMessageGroup = (android.view.View) bindings[9];
        this.editAndMessageGroup.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x10 and schedules the first pass, so every
        // view gets written once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Id 171 maps to the user and 129 to the view model; any other id returns false.
        if (171 == variableId) {
            setUser((User) variable);
        }
        else if (129 == variableId) {
            setViewModel((PersonalFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Stored without updateRegistration, so property changes inside the User trigger nothing;
        // only this call sets 0x2 and reruns the user block.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(171);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PersonalFragment.ViewModel viewModel) {
        // Registers the view model in slot 0 so its property changes reach onChangeViewModel.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x1 sits in every view-model mask (0x11, 0x15, 0x19, 0x1d), so a new model redoes
            // all listeners and both visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.personal.PersonalFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PersonalFragment.ViewModel viewModel, int fieldId) {
        // field id 0 means the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            // Field 155 sets 0x4, contained in 0x15 but not 0x19, so only views driven by
            // loginVisibility are reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // Field 49 sets 0x8, contained in 0x19 but not 0x15, so only loginButton and
            // notLoggedInView are reapplied.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed together so changes that arrive during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int viewModelLogoutVisibility = 0;
        java.lang.String viewIdViewResourcesGetString = null;
        java.lang.String userAvatar = null;
        long userId = 0L;
        User user = mUser;
        com.torbelor.psmaster.personal.PersonalFragment.ViewModel viewModel = mViewModel;
        int viewModelLoginVisibility = 0;
        java.lang.String userName = null;
        OnClickListenerImpl viewModelLoginClick = null;
        OnClickListenerImpl1 viewModelBookmarkClick = null;
        OnClickListenerImpl2 viewModelSettingClick = null;
        OnClickListenerImpl3 viewModelMessagesClick = null;
        OnClickListenerImpl4 viewModelWorksClick = null;
        OnClickListenerImpl5 viewModelEditProfileClick = null;

        // 0x1d is the union of the listener mask 0x11, the logout mask 0x19 and the login mask
        // 0x15.
        if ((dirtyFlags & 0x1dL) != 0) {

            // All six listeners share one condition: they are rebound together when the view model
            // is replaced or on a full pass, never on a single field change.
            if ((dirtyFlags & 0x11L) != 0 && viewModel != null) {
                if (this.loginClickListener == null) {
                    this.loginClickListener = new OnClickListenerImpl();
                }
                viewModelLoginClick = this.loginClickListener.setModel(viewModel);
                if (this.bookmarkClickListener == null) {
                    this.bookmarkClickListener = new OnClickListenerImpl1();
                }
                viewModelBookmarkClick = this.bookmarkClickListener.setModel(viewModel);
                if (this.settingClickListener == null) {
                    this.settingClickListener = new OnClickListenerImpl2();
                }
                viewModelSettingClick = this.settingClickListener.setModel(viewModel);
                if (this.messagesClickListener == null) {
                    this.messagesClickListener = new OnClickListenerImpl3();
                }
                viewModelMessagesClick = this.messagesClickListener.setModel(viewModel);
                if (this.worksClickListener == null) {
                    this.worksClickListener = new OnClickListenerImpl4();
                }
                viewModelWorksClick = this.worksClickListener.setModel(viewModel);
                if (this.editProfileClickListener == null) {
                    this.editProfileClickListener = new OnClickListenerImpl5();
                }
                viewModelEditProfileClick = this.editProfileClickListener.setModel(viewModel);
            }

            // Example: field 49 alone gives 0x8; 0x8 & 0x19 is nonzero so logoutVisibility is
            // read, while 0x8 & 0x15 is zero so loginVisibility keeps its default and is not
            // written.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.logoutVisibility
                        viewModelLogoutVisibility = viewModel.getLogoutVisibility();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loginVisibility
                        viewModelLoginVisibility = viewModel.getLoginVisibility();
                    }
            }
        }
        // With a null user the id string is still built, formatted with userId 0, and null name
        // and avatar are pushed to the views.
        if ((dirtyFlags & 0x12L) != 0) {

                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                    // read user.id
                    userId = user.getId();
                }


                    // read @string/id formatted with user.id
                    viewIdViewResourcesGetString = idView.getResources().getString(R.string.id, userId);
        }

        if ((dirtyFlags & 0x19L) != 0) {

            // loginButton and notLoggedInView follow logoutVisibility, while the next block drives
            // five other views from loginVisibility.
            this.loginButton.setVisibility(viewModelLogoutVisibility);
            this.notLoggedInView.setVisibility(viewModelLogoutVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.messageButton.setVisibility(viewModelLoginVisibility);
            this.idView.setVisibility(viewModelLoginVisibility);
            this.bookmarkRow.setVisibility(viewModelLoginVisibility);
            this.editAndMessageGroup.setVisibility(viewModelLoginVisibility);
            this.nameView.setVisibility(viewModelLoginVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.idView, viewIdViewResourcesGetString);
            // The avatar URL goes to the project's setImageUrl adapter for the drawee view.
            DataBindingAdapters.setImageUrl(this.avatarView, userAvatar);
            TextViewBindingAdapter.setText(this.nameView, userName);
        }
        // Each row or button forwards to its own view model method: messageButton to
        // onMessageClick, loginButton to onLoginClick, worksRow to onMyProductClick,
        // editProfileRow to onEditProfileClick, settingRow to onSettingClick, bookmarkRow to
        // onBookmarkClick.
        if ((dirtyFlags & 0x11L) != 0) {

            this.messageButton.setOnClickListener(viewModelMessagesClick);
            this.loginButton.setOnClickListener(viewModelLoginClick);
            this.worksRow.setOnClickListener(viewModelWorksClick);
            this.editProfileRow.setOnClickListener(viewModelEditProfileClick);
            this.settingRow.setOnClickListener(viewModelSettingClick);
            this.bookmarkRow.setOnClickListener(viewModelBookmarkClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PersonalFragment.ViewModel model;
        /**
         * Returns null for a null model so no listener is installed; otherwise the same instance
         * is reused and retargeted.
         */
        public OnClickListenerImpl setModel(PersonalFragment.ViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setModel with a non-null model, because executeBindings skips
            // setModel when the view model is null.
            model.onLoginClick(arg0);
        }
    }
    /**
     * Forwards clicks to onBookmarkClick under the same null rule.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private PersonalFragment.ViewModel model;
        public OnClickListenerImpl1 setModel(PersonalFragment.ViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onBookmarkClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSettingClick under the same null rule.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private PersonalFragment.ViewModel model;
        public OnClickListenerImpl2 setModel(PersonalFragment.ViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onSettingClick(arg0);
        }
    }
    /**
     * Forwards clicks to onMessageClick under the same null rule.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private PersonalFragment.ViewModel model;
        public OnClickListenerImpl3 setModel(PersonalFragment.ViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onMessageClick(arg0);
        }
    }
    /**
     * Forwards clicks to onMyProductClick under the same null rule.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private PersonalFragment.ViewModel model;
        public OnClickListenerImpl4 setModel(PersonalFragment.ViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onMyProductClick(arg0);
        }
    }
    /**
     * Forwards clicks to onEditProfileClick under the same null rule.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private PersonalFragment.ViewModel model;
        public OnClickListenerImpl5 setModel(PersonalFragment.ViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            model.onEditProfileClick(arg0);
        }
    }
}
