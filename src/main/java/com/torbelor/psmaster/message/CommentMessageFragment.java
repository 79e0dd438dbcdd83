package com.torbelor.psmaster.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.message.CommentMessageResponse;
import com.torbelor.model.message.IMessageService;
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
 * 显示评论消息
 */
public class CommentMessageFragment extends BaseFragment {
    @Bind(R.id.view)
    CommentMessageView mMessageView;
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

        mMessageView.setCallback(new CommentMessageView.Callback() {
            @Override
            public void onLoadMore() {
                loadMessages(lastMessageId);
            }
        });
        loadMessages(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentManager.getInstance().getApplicationComponent().injectCommentMessageFragment(this);
    }

    @OnClick(R.id.reload)
    void onReloadClick() {
        showLoading();
        loadMessages(lastMessageId);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_comment_message, container);
    }

    private void loadMessages(final Long beforeId) {
        apiService.createService(IMessageService.class)
                .getCommentMessage(beforeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CommentMessageResponse>() {
                    @Override
                    public void call(CommentMessageResponse commentMessageResponse) {
                        if (commentMessageResponse.isSuccess()) {
                            boolean isFirstLoad = lastMessageId == null;
                            if (isFirstLoad && commentMessageResponse.getMessages().isEmpty()) {
                                showNoContent();
                            } else {
                                showMessages();

                                mMessageView.addMessages(commentMessageResponse.getMessages());
                                lastMessageId = commentMessageResponse.getLastId();
                            }

                            if (isFirstLoad) {
                                new MessageCountSp(getContext())
                                        .clearCommentCount();
                                EventBus.getDefault().post(new MessageEvent());
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (mMessageView.isListEmpty()) {
                            showNetworkError();
                        } else {
                            mMessageView.clearAdapter();
                        }
                    }
                });
    }
}
