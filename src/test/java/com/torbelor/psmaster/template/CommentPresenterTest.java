/*
 * Exercises CommentPresenter directly against the backend, under a plain Application so the app's
 * start-up sign-in does not run. The test signs in itself over HTTP, gives an ApiService the
 * resulting ticket, and picks a comment of template 101 that has replies. A stub view collects the
 * loaded pages and the ids of added comments. start must load all of the comment's replies in the
 * first page, and submitComment must add one reply that the server then counts.
 */
package com.torbelor.psmaster.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.example.backend.Backend;
import com.google.gson.JsonParser;
import com.torbelor.model.AppConfig;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplatePresenterTest;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.network.ITemplateService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentPresenterTest {
    private Backend backend;

    @Before
    public void setUp() {
        // A new backend is started before each test and stopped after it.
        backend = Backend.start(0).useForApp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void repliesOfACommentThenANewReply() throws Exception {
        // The sign_in response is JSON whose ticket field is read out. The interceptor below then
        // sets it as the ticket header on every request made through this ApiService.
        final String ticket = new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "sign_in")
                .post(new FormBody.Builder().add("device_id", "test-device").build())
                .build()).execute().body().string()).getAsJsonObject().get("ticket").getAsString();
        ApiService apiService = new ApiService(new AppConfig());
        apiService.setInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("ticket", ticket).build()));
        Comment parent = null;
        for (Comment c : apiService.createService(ITemplateService.class).getTemplateComment(101, null)
                .toBlocking().value().comments()) {
            // The loop keeps overwriting parent, so it ends on the last comment that has any
            // replies. If no comment had replies, parent would stay null.
            if (c.commentNumber() > 0) {
                parent = c;
            }
        }

        final List<TemplateCommentResponse> pages = new ArrayList<>();
        final List<Long> added = new ArrayList<>();
        CommentPresenter presenter = new CommentPresenter(apiService, parent);
        presenter.attachView(new CommentContract.View() {
            @Override public void showComments(TemplateCommentResponse model, boolean isFirstPage) { pages.add(model); }
            @Override public void onCommentAdded(long commentId, String pictureUrl) { added.add(commentId); }
            @Override public void showLoading(boolean showCancelButton) { }
            @Override public void hideLoading() { }
            @Override public void showToast(String text) { }
            @Override public void showToast(int stringResId) { }
            // Any error the presenter reports is raised as an AssertionError instead of being
            // ignored.
            @Override public void showError(Throwable throwable) { throw new AssertionError(throwable); }
        });

        presenter.start();
        DiscoverTemplatePresenterTest.await(() -> !pages.isEmpty());
        // The first page must hold exactly as many replies as the parent's count says, so all of
        // them come in one page.
        assertEquals(parent.commentNumber(), pages.get(0).comments().size());
        List<String> texts = new ArrayList<>();
        for (Comment c : pages.get(0).comments()) {
            texts.add(c.text());
        }
        assertTrue(texts.contains("谢谢支持"));

        presenter.submitComment("我也想要", null);
        DiscoverTemplatePresenterTest.await(() -> !added.isEmpty());
        assertTrue(added.get(0) > 0);
        // The server's reply list must be one longer than the count the parent carried before the
        // submit.
        assertEquals(parent.commentNumber() + 1, apiService.createService(ITemplateService.class)
                .getChildComment(parent.id(), null).toBlocking().value().comments().size());
    }
}
