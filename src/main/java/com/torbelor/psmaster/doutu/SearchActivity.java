/*
 * Runs keyword searches for the SearchType given in the launch intent and shows the results in one
 * fragment tagged "result", which later searches reuse. Keywords come from the IME search key, the
 * search button, a DoSearch event, or the content extra on first creation. All of them go through
 * performSearch, which also records history for topic and template searches and reports analytics.
 * EventBus events change the search type, record the search state and hide the keyboard, and a
 * back-stack listener tracks the activity state. onCreate must bind extras before setupSearchBar,
 * and must set fragmentManager and analytics before the first performSearch.
 */
package com.torbelor.psmaster.doutu;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class SearchActivity extends UmengActivity {

    @Bind(R.id.et_search)
    EditText searchEt;
    @Bind(R.id.delete)
    View deleteBtn;
    @Bind(R.id.search)
    TextView searchTv;

    /**
     * bindExtras fills this from the launch intent; setupSearchBar switches on it, so it must not
     * be null there.
     */
    @Extra
    SearchType searchType;
    /**
     * Passed to the result fragment only when not null.
     */
    @Extra
    @Nullable Integer templateType;
    @Extra
    @Nullable String content;

    private FragmentManager fragmentManager;
    @Nullable private HistoryOperations history;
    private SearchAnalytics analytics;

    /**
     * Reported with each search; the back-stack listener updates it.
     */
    private SearchActivityState activityState = SearchActivityState.INIT;
    /**
     * The latest SearchState received through EventBus, reported with each search.
     */
    private SearchState searchState = SearchState.INIT;

    private void setupSearchBar() {
        // Only TOPIC and TEMPLATE get a history; other types leave history null, which
        // performSearch checks.
        switch (searchType) {
            case TOPIC:
                history =
                        new TopicSearchHistory(this);
                break;
            case TEMPLATE:
                history =
                        new TemplateSearchHistory(this);
                break;
        }

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the delete button and disables the search button, so
                // onSearchClick cannot fire while the field is empty.
                if (TextUtils.isEmpty(s.toString())) {
                    deleteBtn.setVisibility(View.GONE);
                    searchTv.setEnabled(false);
                } else {
                    deleteBtn.setVisibility(View.VISIBLE);
                    searchTv.setEnabled(true);
                }
            }
        });

        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action with a non-empty keyword is handled; returning false
                // otherwise leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEt.getText().toString();

                    if (!TextUtils.isEmpty(keyword)) {
                        performSearch(keyword);
                        return true;
                    }
                }

                return false;
            }
        });

        updateHint();
    }

    private void updateHint() {
        String searchTypeStr;

        switch (searchType) {
            case TOPIC:
                searchTypeStr = "帖子";
                break;
            case TEMPLATE:
                searchTypeStr = "模板";
                break;
            case EMOTION_PACK:
                searchTypeStr = "表情包";
                break;
            default:
                searchTypeStr = "";
        }

        // search_hint formats the type label; unlisted types get an empty label.
        searchEt.setHint(getString(R.string.search_hint, searchTypeStr));
    }

    public void performSearch(String keyword) {
        // Writes the keyword back so the field matches searches that came from an event or the
        // extra.
        searchEt.setText(keyword);
        SearchResultFragment fragment = (SearchResultFragment) fragmentManager
                .findFragmentByTag("result");

        // The first search adds a new result fragment; later searches find it by tag and pass it
        // the keyword.
        if (fragment == null) {
            SearchResultFragmentBuilder builder = new SearchResultFragmentBuilder(keyword, searchType);

            if (templateType != null) {
                builder.withTemplateType(templateType);
            }

            fragment = builder.build();

            // Added without a back-stack entry.
            fragmentManager.beginTransaction().add(R.id.frame_layout, fragment, "result").commit();
        } else {
            fragment.search(keyword);
            fragment.dispatchKeyword(keyword);
        }

        // Anything that is not a TopicSearchHistory posts the template update event.
        if (history != null) {
            history.addHistory(keyword);

            if (history instanceof TopicSearchHistory) {
                EventBus.getDefault().post(new SearchTopicUpdateHistory(keyword));
            } else {
                EventBus.getDefault().post(new SearchTemplateUpdateHistory(keyword));
            }
        }

        KeyboardUtil.hideKeyboard(this, getCurrentFocus());

        // Reports the states as they are at this moment.
        analytics.reportSearchButton(activityState, searchType, searchState, keyword);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_2);

        // 5.0 以上去除状态栏的半透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // Must come before setupSearchBar, which switches on searchType.
        SearchActivityIntentBuilder.bindExtras(getIntent(), this);
        setupSearchBar();

        analytics = SearchAnalytics.getInstance(getApplicationContext());

        fragmentManager = getSupportFragmentManager();
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Zero entries maps to INIT and one to RESULT; other counts keep the last value.
                int count = fragmentManager.getBackStackEntryCount();
                if (count == 0) {
                    activityState = SearchActivityState.INIT;
                } else if (count == 1) {
                    activityState = SearchActivityState.RESULT;
                }
            }
        });

        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        if (content == null) {
            content = "";
        }

        // content has just been defaulted, so every first creation runs a search, with "" when no
        // content extra was passed; after recreation no search runs here.
        if (content != null && savedInstanceState == null) {
            performSearch(content);
        }

        KeyboardUtil.initKeyboard(this);
    }

    @OnClick(R.id.delete)
    void onDeleteClick() {
        // Clearing the text also hides this button and disables search through the TextWatcher.
        searchEt.setText("");

        KeyboardUtil.showKeyboard(this, getCurrentFocus());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DoSearch doSearch) {
        String keyword = doSearch.getKeyword();

        // set the cursor after text.
        searchEt.setText(keyword);
        // Reads the keyword's length, so it must not be null.
        searchEt.setSelection(keyword.length());

        performSearch(keyword);
    }

    @OnClick(R.id.search)
    void onSearchClick() {
        performSearch(searchEt.getText().toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchType searchType) {
        // Only the hint is refreshed; the history object chosen in setupSearchBar stays.
        this.searchType = searchType;
        updateHint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SearchState searchState) {
        this.searchState = searchState;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HiddenKeyboard hiddenKeyboard) {
        KeyboardUtil.hideKeyboard(this, searchEt);
    }
}
