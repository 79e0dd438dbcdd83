/*
 * Fragment that shows face templates in a horizontal strip, offers a fading three-column overlay
 * of more templates, and previews the current result image. It is the view of a presenter:
 * onCreate injects and attaches it, and a one-time layout callback sets the 90dp preview size,
 * attaches both adapters and calls start. The presenter then pushes lists through
 * showTemplateList, images through showFile and a chosen template through showTemplate. Scrolling
 * either list until its last item is fully visible asks the presenter for more, and onDestroy
 * unsubscribes it.
 */
package com.torbelor.psmaster.face;

import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.LocalFaceTemplateContract;
import com.torbelor.model.template.LocalFaceTemplateItemViewModel;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;

import java.util.List;

import javax.inject.Inject;

public class LocalFaceTemplateFragment extends BaseFragment implements LocalFaceTemplateContract.View {
    /**
     * Null until the inject call in onCreate, and every presenter call below depends on that
     * having run.
     */
    @Inject LocalFaceTemplateContract.Presenter presenter;

    @Bind(R.id.templates) RecyclerView recyclerView;
    @Bind(R.id.result)SimpleDraweeView resultView;
    @Bind(R.id.moreTemplates) View moreTemplates;
    @Bind(R.id.rvMoreTemplates) RecyclerView moreTemplatesRecyclerView;

    /**
     * Both adapters are built in initContent and filled by showTemplateList; the item decorations
     * and the show/hide code read them, so they must exist before the first layout.
     */
    JalvitiaRecyclerViewAdapter templatesAdapter;
    JalvitiaRecyclerViewAdapter moreTemplatesAdapter;

    // 更多模板列表中的间距，等于 (屏幕宽度 - itemSize * 3) / 4
    private int itemWidth;

    // 更多模板的显示与隐藏动画
    private Animation showAnimation;
    private Animation hideAnimation;

    /**
     * 隐藏更多模板列表
     * @return true: 隐藏更多模板; false: 更多模板本就未显示
     */
    private boolean hideMoreTemplates() {
        // Returns false with no side effects when the overlay is already hidden, so callers such
        // as showFile can call it unconditionally.
        if (moreTemplates.getVisibility() == View.VISIBLE) {
            if (hideAnimation == null) {
                hideAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
            }

            moreTemplates.startAnimation(hideAnimation);
            moreTemplates.setVisibility(View.GONE);
            templatesAdapter.notifyDataSetChanged();

            return true;
        }

        return false;
    }

    /**
     * Unlike hiding, this does not check the current state, so a call while the overlay is visible
     * replays the fade-in and refreshes the overlay list again.
     */
    private void showMoreTemplates() {
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        }

        moreTemplates.setVisibility(View.VISIBLE);
        moreTemplates.startAnimation(showAnimation);
        moreTemplatesAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTemplateList(List<LocalFaceTemplateItemViewModel> templates, List<LocalFaceTemplateItemViewModel> moreTemplates) {

        // Both lists are replaced wholesale and each adapter is redrawn; the overlay list is
        // updated even while it is hidden.
        templatesAdapter.setItems(templates);
        templatesAdapter.notifyDataSetChanged();

        moreTemplatesAdapter.setItems(moreTemplates);
        moreTemplatesAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.back)
    public void backClick(View view) {
        getActivity().finish();
    }

    // 不做任何处理
    @OnClick(R.id.moreTemplates)
    void onClick() {}

    @Override
    public void showFile(JalvitiaFile file) {
        // Fresco loads the local file, and auto-play lets animated images run without further
        // calls; showing a result also closes the overlay.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.fromFile(file.getFile()))
                .setAutoPlayAnimations(true)
                .build();
        resultView.setController(controller);

        hideMoreTemplates();
    }

    @Override
    public void showTemplate(JalvitiaFile file, Template template) {
        // If any item has type 1, the add-text screen opens with request code 1; a template with
        // no such item goes straight to the result screen with request code 2. Both are started on
        // the host activity, so the result is delivered to the activity rather than to this
        // fragment.
        boolean isAddText = false;

        for (TemplateItem item : template.items()) {
            if (item.type() == 1) {
                isAddText = true;
            }
        }

        if (isAddText) {
            getActivity().startActivityForResult(new AddTextActivityIntentBuilder(file, template).createIntent(getActivity()), 1);
        } else {
            getActivity().startActivityForResult(new ResultActivityIntentBuilder(file).createIntent(getActivity()), 2);
        }
    }

    @OnClick({R.id.btnCloseMoreTemplates, R.id.btnShowMoreTemplates})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnShowMoreTemplates: {
                showMoreTemplates();
                break;
            }
            case R.id.btnCloseMoreTemplates: {
                hideMoreTemplates();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before attachView, because presenter stays null until then.
        ComponentManager.getInstance().getLocalFaceTemplateComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @OnClick(R.id.next)
    public void onNextClick(View view) {
        presenter.confirm();
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final GridLayoutManager moreTemplatesLayoutManager = new GridLayoutManager(getActivity(), 3);
        moreTemplatesRecyclerView.setLayoutManager(moreTemplatesLayoutManager);

        final LinearLayoutManager recyclerViewlayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false
        );
        recyclerView.setLayoutManager(recyclerViewlayoutManager);

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The first item gets 14dp on the left and 12dp on the right, middle items get
                // 12dp on the right, and the last gets 14dp on the right, so the row starts and
                // ends with a 14dp margin. With a single item the first branch wins, so that item
                // gets 12dp on its right.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.left = SizeUtil.dpToPx(14f, getContext());
                    outRect.right = SizeUtil.dpToPx(12f, getContext());
                } else if (pos < templatesAdapter.getItems().size() - 1) {
                    outRect.right = SizeUtil.dpToPx(12f, getContext());
                } else {
                    outRect.right = SizeUtil.dpToPx(14f, getContext());
                }
            }
        });

        // 预览图只加载 90dp * 90dp 大小的图片
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at once, so this body runs only after the first layout.
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                int size = SizeUtil.dpToPx(90f, getContext());
                presenter.setSize(new JalvitiaSize(size, size));
                // Adapters are attached only here, after setSize, so no item binds before the
                // presenter knows the 90dp target. itemWidth is also computed before start, so the
                // grid decoration never sees 0.
                recyclerView.setAdapter(templatesAdapter);
                moreTemplatesRecyclerView.setAdapter(moreTemplatesAdapter);

                int itemSize = getContext().getResources().getDimensionPixelOffset(R.dimen.more_template_item_size);
                int sceenWidth = getResources().getDisplayMetrics().widthPixels;
                itemWidth = (sceenWidth - itemSize * 3) / 4;

                // Start comes last, so the first lists pushed through showTemplateList land in
                // adapters that are already attached.
                presenter.start();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // This fires on every scroll event while the final item stays fully visible, so
                // loadMore can be called several times in a row and must tolerate repeats.
                if (recyclerViewlayoutManager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                    presenter.loadMore();
                }
            }
        });

        moreTemplatesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (moreTemplatesLayoutManager.findLastCompletelyVisibleItemPosition() ==
                        recyclerView.getAdapter().getItemCount() - 1) {
                    // The trigger is the same as for the strip, and both lists ask the same
                    // presenter for more.
                    presenter.loadMore();
                }
            }
        });

        // 设置三列等宽
        moreTemplatesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                FragmentActivity activity = getActivity();

                int pos = parent.getChildAdapterPosition(view);

                // Only the first row, positions 0 to 2, gets top space.
                if (pos < 3) {
                    outRect.top = SizeUtil.dpToPx(10f, activity);
                }

                outRect.bottom = SizeUtil.dpToPx(12f, activity);

                // The left offset shrinks across the row: with itemWidth 45 the columns get 45, 30
                // and 15px. Because each grid cell is one third of the width, this leaves four
                // equal gaps of itemWidth around the three items.
                int order = pos % 3;
                outRect.left = itemWidth * (3 - order) / 3;
            }
        });
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated straight into the container. Both adapters use the same item type
        // and layout and are created here, so they already exist when onViewCreated adds
        // decorations that read them.
        inflater.inflate(R.layout.fragment_local_face_template, container, true);

        templatesAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater).addType(
                LocalFaceTemplateItemViewModel.viewType,
                R.layout.item_local_face_template,
                129
        ).build();
        moreTemplatesAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater).addType(
                LocalFaceTemplateItemViewModel.viewType,
                R.layout.item_local_face_template,
                129
        ).build();
    }
}
