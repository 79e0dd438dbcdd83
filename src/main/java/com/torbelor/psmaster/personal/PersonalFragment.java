/*
 * Personal tab. It shows the stored user and profile actions when logged in, or a login entry when
 * not, plus a badge with the unread message count. The inner ViewModel holds the logged-in flag
 * and exposes complementary visibilities to the layout. Login, settings and edit-profile screens
 * are opened for results with request codes 0, 1 and 2, and onActivityResult updates the bound
 * user and flag from them. The fragment is registered with EventBus from onCreate until onDestroy,
 * and each MessageEvent refreshes the badge.
 */
package com.torbelor.psmaster.personal;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.model.account.User;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.FragmentPersonalBinding;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.message.MessageActivity;
import com.torbelor.psmaster.myproduct.MyProductActivity;
import com.torbelor.psmaster.setting.SettingActivity;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.sp.MessageCountSp;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.template.BookmarkTemplateActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalFragment extends BaseFragment {
    private FragmentPersonalBinding binding;
    /**
     * Created with the fragment so the binding, the click handlers and onActivityResult all share
     * one state.
     */
    private ViewModel viewModel = new ViewModel();

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is set here and read by updateMessageBadge and onActivityResult, so those only
        // work after this runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal, container,
                true);
        binding.setViewModel(viewModel);

        LoginSp loginSp = new LoginSp(getContext());

        // When not logged in, the user stays unset and loggedIn keeps its default false, so the
        // login entry shows.
        if (loginSp.isLoggedIn()) {
            binding.setUser(UserSp.getInstance(getContext()).getUser());
            viewModel.setLoggedIn(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other results, such as closing the login screen without success, change nothing.
        // LoginActivity sets RESULT_OK only after a successful login.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Login
                    binding.setUser(UserSp.getInstance(getActivity()).getUser());
                    viewModel.setLoggedIn(true);
                    break;
                case 1:
                    // Logout
                    binding.setUser((User) null);
                    viewModel.setLoggedIn(false);
                    break;
                // Comes back from EditProfileActivity: the user is reloaded and the logged-in
                // state is left as is.
                case 2:
                    binding.setUser(UserSp.getInstance(getActivity()).getUser());
                    break;
                default:
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy so the bus stops calling this fragment once it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the badge view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        updateMessageBadge();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the current count as soon as the view exists, before any event arrives.
        updateMessageBadge();
    }

    private void updateMessageBadge() {
        MessageCountSp messageCountSp = new MessageCountSp(getContext());

        // An empty store hides the badge; otherwise it shows the total count as text.
        if (messageCountSp.isEmpty()) {
            binding.messageCountTv.setVisibility(View.GONE);
        } else {
            binding.messageCountTv.setText(String.valueOf(messageCountSp.getTotalCount()));
            binding.messageCountTv.setVisibility(View.VISIBLE);
        }
    }

    public class ViewModel extends BaseObservable {
        private boolean loggedIn = false;

        private void setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
            // Notifies two binding property ids so bound views re-read their values after the flag
            // changes.
            notifyPropertyChanged(49);
            notifyPropertyChanged(155);
        }

        public void onLoginClick(View view) {
            // Request code 0 matches the login case in onActivityResult.
            startActivityForResult(new Intent(getActivity(), LoginActivity.class), 0);
        }

        public void onBookmarkClick(View view) {
            startActivity(new Intent(getActivity(), BookmarkTemplateActivity.class));
        }

        public void onMessageClick(View view) {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        }

        public void onMyProductClick(View view) {
            startActivity(new Intent(getActivity(), MyProductActivity.class));
        }

        public void onEditProfileClick(View view) {
            startActivityForResult(new Intent(getActivity(), EditProfileActivity.class), 2);
        }

        public void onSettingClick(View view) {
            // Request code 1: on RESULT_OK the user is cleared and the tab switches to logged-out.
            startActivityForResult(new Intent(getActivity(), SettingActivity.class), 1);
        }

        @Bindable
        public int getLoginVisibility() {
            // Always the opposite of getLogoutVisibility, so exactly one of the two groups is
            // visible.
            return loggedIn ? View.VISIBLE : View.GONE;
        }

        @Bindable
        public int getLogoutVisibility() {
            return loggedIn ? View.GONE : View.VISIBLE;
        }
    }
}
