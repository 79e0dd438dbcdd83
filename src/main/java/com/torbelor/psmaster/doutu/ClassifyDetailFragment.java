/*
 * Shows the templates of one category in a RecyclerView, with a header row of tags, and pages
 * through them with the Rx API that ApiService creates. onCreate reads the category id and name
 * from the arguments and registers on EventBus. onViewCreated builds the adapter over the
 * templates and tagItems lists and fetches the category; onEventMainThread uses the reply to fill
 * both lists. Scrolling drives loadMore, which fetches the next page either of the whole category,
 * handled by onDetailLoaded, or of the chosen tag, posted on EventBus and handled by
 * onFilterLoaded. onTagChanged and onOrderChanged restart at page 0, and a page-0 reply replaces
 * the list instead of extending it.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ClassifyDetailFragment extends UmengFragment implements ILoadMore,ISetTagListener,ISetOrderListener{
    private RecyclerView recyclerView;
    private ImageView backButton;
    private TextView titleView;
    private ProgressBar progressBar;
    private ClassifyDetailAdapter adapter;
    private OnRecScrollerListener scrollListener;
    private IMakeModeApi makeModeApi;
    private Subscription detailSubscription;
    private Subscription loadMoreSubscription;

    /**
     * Set by computeItemHeight to 28% of the screen width and handed to the adapter's
     * setItemWidth; on a 1080 px wide screen that is (int) 302.4 = 302.
     */
    private int itemHeight;
    private List<MakeModuleRjo.Template> templates = new ArrayList<MakeModuleRjo.Template>();//合成模板集合
    private List<ClassifyDetailRjo.TagItem> tagItems = new ArrayList<ClassifyDetailRjo.TagItem>();//顶部标签集合
    /**
     * Stays -100 when the fragment has no arguments.
     */
    private int categoryId = -100; //外部传入模板分类id
    private String categoryName = "";//外部传入模板分类名称

    /**
     * loadMore raises it before each request and lowers it again if the request fails, so the same
     * page is asked for next time; tag and order changes reset it to 0.
     */
    private int page = 0;//加载的页号(下标为0)
    /**
     * Set from onTagChanged; -1 is also the id of the 全部 item that onEventMainThread puts first in
     * tagItems.
     */
    private int filterId = -1;//选中过滤器id(-1代表全部)
    private int orderType = 0;//排序方式


    private void computeItemHeight(){
        double screenWidthDouble = DisplayUtil.getScreenWidth(getActivity().getWindowManager().getDefaultDisplay());

        itemHeight = (int) (screenWidthDouble * 0.28);
    }

    /**
    * 加载更多
    */
    public void onDetailLoaded(ClassifyDetailRjo rjo){
        // Handles category pages from loadMore and from onTagChanged with filterId -1: page 0
        // replaces the list and later pages extend it.
        if(rjo.isSuccess()){
            if( page == 0){
                templates.clear();
            }
            if(rjo.getTemplates().size() > 0) {
                // When NetworkChecker reports type 1, templates that show a play button are
                // flagged to auto-play before they are added.
                if(NetworkChecker.getNetworkType(getActivity()) == 1){
                    for(MakeModuleRjo.Template template:rjo.getTemplates()){
                        if(template.isShowPlayButton()){
                            template.setAutoPlay(true);
                        }
                    }
                }
                templates.addAll(rjo.getTemplates());
            }else{
                //移除加载更多
                adapter.setFooterText("没有更多模板了!");
                recyclerView.removeOnScrollListener(scrollListener);
            }
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }else{
            Toast.makeText(getActivity(), getString(R.string.get_comb_template_error, rjo.getMessage()), Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMore() {
        adapter.setFooterText("更多模板加载中...");

        // The page is raised before the request so the request asks for the next page; both error
        // handlers undo this.
        page = page + 1;
        //获取分类模板(filterId为-1时获取分类详情,filterId不为-1时获取过滤器数据)
        if(-1 == filterId){
            loadMoreSubscription = makeModeApi.getClassifyDetailPage(categoryId, page, orderType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ClassifyDetailRjo>() {
                @Override
                public void call(ClassifyDetailRjo rjo) {
                ClassifyDetailFragment.this.onDetailLoaded(rjo);
            }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    page = page - 1;
                }
            });
        }else{
            loadMoreSubscription = makeModeApi.getClassfiyFilter(categoryId, filterId, page,orderType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ClassifyFilterRjo>() {
                @Override
                public void call(ClassifyFilterRjo rjo) {
                    EventBus.getDefault().post(rjo);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    page = page - 1;
                }
            });
        }
    }

    @Override
    public void onTagChanged(int tagId) {
        // Removing before adding keeps the listener attached exactly once, whether or not an empty
        // page had detached it.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);

        // A pending load-more is cancelled so a late page of the old tag cannot be added to the
        // new list.
        SubscriptionUtil.unsubscribe(loadMoreSubscription);
        this.filterId = tagId;
        // Page 0 makes the reply replace the list rather than extend it.
        page = 0;
        progressBar.setVisibility(View.VISIBLE);

        if(-1 != filterId){
            loadMoreSubscription = makeModeApi.getClassfiyFilter(categoryId,filterId,page,orderType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ClassifyFilterRjo>() {
                @Override
                public void call(ClassifyFilterRjo rjo) {
                    EventBus.getDefault().post(rjo);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    // On failure only the progress bar is hidden; the old list stays shown.
                    progressBar.setVisibility(View.GONE);
                }
            });
        } else {
            // "全部" reloads the whole category from its first page in the current order.
            loadMoreSubscription = makeModeApi.getClassifyDetailPage(categoryId, page, orderType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ClassifyDetailRjo>() {
                @Override
                public void call(ClassifyDetailRjo rjo) {
                    ClassifyDetailFragment.this.onDetailLoaded(rjo);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * A page of the chosen tag, as loadMore and onTagChanged post it: page 0 replaces the list and
     * later pages are appended. An empty page ends loading more.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onFilterLoaded(ClassifyFilterRjo rjo) {
        if (rjo.isSuccess()) {
            if (page == 0) {
                templates.clear();
            }
            if (rjo.getTemplates().size() > 0) {
                templates.addAll(rjo.getTemplates());
            } else {
                adapter.setFooterText("没有更多模板了!");
                recyclerView.removeOnScrollListener(scrollListener);
            }
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), getString(R.string.get_comb_template_error, rjo.getMessage()), Toast.LENGTH_SHORT).show();
        }
        // The progress bar is hidden on both outcomes; unlike onDetailLoaded, no auto-play flags
        // are set here.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Registration lets filter pages posted by loadMore and onTagChanged reach onFilterLoaded;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        makeModeApi = ApiService.getInstance(getActivity()).createService(IMakeModeApi.class);

        // The keys id and name match the ones CombClassifyDetailActivity puts in the bundle.
        Bundle bundle = getArguments();
        if (bundle != null){
            categoryId = bundle.getInt("id");
            categoryName = bundle.getString("name");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // Only looks up the views; the adapter, listeners and first request are set up in
        // onViewCreated.
        View view = inflater.inflate(R.layout.fragment_classify_detail, container, false);
        recyclerView = (RecyclerView)view.findViewById(R.id.classify_detail_recycler_view);
        backButton = (ImageView)view.findViewById(R.id.classify_detail_back);
        titleView = (TextView)view.findViewById(R.id.classify_detail_title);
        progressBar = (ProgressBar)view.findViewById(R.id.classify_detail_progressbar);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and cancelling both requests keeps replies from reaching the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
        SubscriptionUtil.unsubscribe(detailSubscription);
        SubscriptionUtil.unsubscribe(loadMoreSubscription);
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEventMainThread(ClassifyDetailRjo classifyDetailRjo) {
        // A successful category reply resets everything: page 0, templates replaced, and tags
        // rebuilt with 全部 first followed by the server's tag_list, which may be null.
        if(classifyDetailRjo.isSuccess()){
            page = 0;
            templates.clear();
            tagItems.clear();
            if(NetworkChecker.getNetworkType(getActivity()) == 1){
                for(MakeModuleRjo.Template template:classifyDetailRjo.getTemplates()){
                    if(template.isShowPlayButton()){
                        template.setAutoPlay(true);
                    }
                }
            }
            templates.addAll(classifyDetailRjo.getTemplates());
            // Its id -1 is the value onTagChanged and loadMore take to mean the whole category.
            tagItems.add(new ClassifyDetailRjo.TagItem(-1, "全部"));//手动加入
            if(classifyDetailRjo.getTagList() != null){
                tagItems.addAll(classifyDetailRjo.getTagList());
            }
            adapter.notifyDataSetChanged();
        }else{
            Toast.makeText(getActivity(), getString(R.string.get_comb_template_error, classifyDetailRjo.getMessage()), Toast.LENGTH_SHORT).show();
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view,Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        //计算item布局高度
        computeItemHeight();
        //设置title标题
        titleView.setText(categoryName);
        //recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given the same templates and tagItems fields that the load handlers clear
        // and refill before calling notifyDataSetChanged.
        adapter = new ClassifyDetailAdapter(getActivity(),this,templates,tagItems);
        // computeItemHeight has already run, so itemHeight holds its value here.
        adapter.setItemWidth(itemHeight);
        recyclerView.setAdapter(adapter);
        // The listener gets this fragment as its ILoadMore; the empty-page branches, onTagChanged
        // and onOrderChanged detach and reattach this same instance.
        scrollListener = new OnRecScrollerListener(this);
        recyclerView.addOnScrollListener(scrollListener);
        adapter.addFooter();
        //backbutton
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        //get data
        detailSubscription = makeModeApi.getClassifyDetail(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ClassifyDetailRjo>() {
            @Override
            public void call(ClassifyDetailRjo rjo) {
                ClassifyDetailFragment.this.onEventMainThread(rjo);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }


    @Override
    public void onOrderChanged(int order) {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);

        // orderType is stored before onTagChanged runs, so the reload for the current tag uses the
        // new order; onTagChanged itself reattaches the listener, resets page and shows the
        // progress bar again.
        this.orderType = order;
        page = 0;
        progressBar.setVisibility(View.VISIBLE);
        // The list is reloaded in the new order for the current tag.
        onTagChanged(filterId);
    }
}
