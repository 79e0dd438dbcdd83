package com.torbelor.psmaster.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.message.IMessageService;
import com.torbelor.model.message.MessageResponse;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.sp.MessageCountSp;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 点赞消息Fragment
 */
public class LikeMessageFragment extends BaseFragment {
    private boolean hasLoaded;

    @Bind(R.id.message_view)
    MessageView mMessageView;
    @Bind(R.id.no_content)
    View mNoContentView;
    @Bind(R.id.network_error)
    ViewGroup mNetworkErrorView;
    @Bind(R.id.loading)
    View mLoadingView;

    @Inject
    ApiService apiService;
    private Long lastMessageId;

    private void showNetworkError() {
        mMessageView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNetworkErrorView.setVisibility(View.VISIBLE);
    }

    private void showNoContent() {
        mNetworkErrorView.setVisibility(View.GONE);
        mMessageView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        mNetworkErrorView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        mMessageView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    public void showMessages() {
        mNetworkErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);
        mNoContentView.setVisibility(View.GONE);
        mMessageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mMessageView.setCallback(new MessageView.Callback() {
            @Override
            public void onLoadMore() {
                loadMessages(lastMessageId);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getApplicationComponent().injectLikeMessageFragment(this);
    }

    @OnClick(R.id.reload)
    void onReloadClick() {
        showLoading();
        loadMessages(lastMessageId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !hasLoaded) {
            loadMessages(null);
            hasLoaded = true;
        }
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_like_message, container);
    }

    private void loadMessages(final Long beforeId) {
        apiService.createService(IMessageService.class)
                .getLikeMessage(beforeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageResponse>() {
                    @Override
                    public void call(MessageResponse messageResponse) {
                        if (messageResponse.isSuccess()) {
                            boolean isFirstLoad = lastMessageId == null;
                            if (isFirstLoad && messageResponse.getMessages().isEmpty()) {
                                showNoContent();
                            } else {
                                showMessages();
                                mMessageView.appendMessages(messageResponse.getMessages());
                                lastMessageId = messageResponse.getLastId();
                            }

                            if (isFirstLoad) {
                                new MessageCountSp(getContext())
                                        .clearLikeCount();
                                EventBus.getDefault().post(new MessageEvent());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mMessageView.hasNoItems()) {
                            showNetworkError();
                        } else {
                            mMessageView.clearItems();
                        }
                    }
                });
    }
}
