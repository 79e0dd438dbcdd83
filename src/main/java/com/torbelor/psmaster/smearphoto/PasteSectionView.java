/*
 * Shows a two-pane picker: a vertical list of section tabs and a three-column grid in which each
 * section starts with a full-width divider followed by its items. setPasteSections flattens the
 * sections on an io thread into both lists and records each divider's grid position in
 * sectionStartPositions, which the span lookup, item decoration and findSectionIndex all read.
 * Scrolling the grid selects the tab whose section holds the first visible item. Tapping a tab
 * scrolls the grid to that section's divider, and muteScroll stops the scroll listener from
 * selecting a tab in reply.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 左侧是有切换的图片选择区域
 */
public class PasteSectionView extends FrameLayout {
    /**
     * Input for one tab: its title, the icon URLs for normal and selected state, and the grid
     * items placed after its divider.
     */
    public static class Section {
        public final String title;
        public final String normalUrl;
        public final String selectedUrl;
        public final List<IJalvitiaListItem> items;

        public Section(String title, String normalUrl, String selectedUrl, List<IJalvitiaListItem> items) {
            this.title = title;
            this.normalUrl = normalUrl;
            this.selectedUrl = selectedUrl;
            this.items = items;
        }

        public String getNormalUrl() {
            return normalUrl;
        }

        public String getSelectedUrl() {
            return selectedUrl;
        }

        public List<IJalvitiaListItem> getItems() {
            return items;
        }

        public String getTitle() {
            return title;
        }
    }

    private RecyclerView sectionRecyclerView;
    private RecyclerView imageRecyclerView;
    private JalvitiaRecyclerViewAdapter sectionAdapter;
    private JalvitiaRecyclerViewAdapter imageAdapter;
    private GridLayoutManager gridLayoutManager;

    /**
     * Grid positions of each section's divider in build order, which is ascending;
     * findSectionIndex's early break depends on that order.
     */
    private List<Integer> sectionStartPositions = new ArrayList<>();

    /**
     * Section holding the first visible grid item; -1 before any scroll, so the first scroll
     * always counts as a change.
     */
    private int currentSectionIndex = -1;
    /**
     * -1 means not yet computed. It is recomputed, from the grid width, on the first offset
     * request after each size change.
     */
    private int sectionOffset = -1;
    private RecyclerView.ItemDecoration sectionDecoration;
    private View loadingView;

    /**
     * Set by a tab click before its programmatic scroll so the next section change does not select
     * a tab again; cleared by that change or by any scroll-state change.
     */
    private boolean muteScroll = false;
    public class SectionViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private final String normalImageUrl;
        private final String selectedImageUrl;
        private final String title;
        /**
         * Grid position of this section's divider, used as the scroll target.
         */
        private final int position;

        public SectionViewModel(String normalImageUrl, String selectedImageUrl, String title, int position) {
            this.normalImageUrl = normalImageUrl;
            this.selectedImageUrl = selectedImageUrl;
            this.title = title;
            this.position = position;
        }

        @Override
        public int getViewType() {
            return R.layout.item_paste_image_section;
        }

        @Bindable
        public Uri getImageUri() {
            // The icon swaps between the two URLs with the selection state, which is why
            // setSelected re-notifies the image as well as the colour.
            return Uri.parse(getSelected() ? selectedImageUrl : normalImageUrl);
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);

            notifyPropertyChanged(114);
            notifyPropertyChanged(BR.textColor);
        }

        @Bindable
        public String getTitle() {
            return title;
        }

        @Bindable
        public int getTextColor() {
            return getSelected() ? R.color.colorPrimary2 : R.color.colorTemplateTagNormal;
        }

        /**
         * Selects this tab, then puts its divider at the top of the grid with no offset.
         */
        public void onClick(View v) {
            setSelected(true);

            muteScroll = true;
            gridLayoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    public static class SectionDividerViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private final String title;

        public SectionDividerViewModel(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getViewType() {
            return R.layout.item_paste_section_divider;
        }
    }

    public PasteSectionView(Context context) {
        super(context);
    }

    public PasteSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A size change resets the cached offset and swaps in a new decoration, so spacing is
        // recomputed from the new grid width.
        super.onSizeChanged(w, h, oldw, oldh);

        sectionOffset = -1;
        if(sectionDecoration != null) {
            imageRecyclerView.removeItemDecoration(sectionDecoration);
        }
        sectionDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if(sectionOffset < 0) {
                    int width = imageRecyclerView.getWidth();
                    if(width == 0) {
                        width = imageRecyclerView.getMeasuredWidth();
                    }

                    int imageSize = getContext().getResources().getDimensionPixelSize(R.dimen.paste_image_item_size);
                    // Example: grid width 900 and item size 250 give 900 / 3 − 250 = 50 px spare
                    // per column, clamped to 0 when items are wider than a column.
                    sectionOffset = Math.max(0, width / 3 - imageSize);
                }
                int position = parent.getChildAdapterPosition(view);

                // Dividers span the full row and keep the default offsets.
                if(sectionStartPositions.contains(position)) {
                    super.getItemOffsets(outRect, view, parent, state);
                } else {
                    int sectionIndex = findSectionIndex(position);
                    // Column of the item inside its section, counted from the first item after the
                    // divider; dividers fill whole rows, so each section starts at column 0.
                    // Example: divider at 4, item 9 gives (9 − 4 − 1) % 3 = 1.
                    int siblingIndex = (position - sectionStartPositions.get(sectionIndex) - 1)
                            % 3;

                    // With an offset of 50, columns 0, 1 and 2 get left/right insets of 0/50,
                    // 25/25 and 50/0, so items sit left, centred and right while each column gives
                    // up the same 50 px.
                    int left = sectionOffset * siblingIndex / 2;
                    int right = sectionOffset * (2 - siblingIndex) / 2;
                    outRect.left = left;
                    outRect.right = right;
                }
            }
        };
        imageRecyclerView.addItemDecoration(sectionDecoration);
    }

    /**
     * The lists are built off the main thread and applied on it; on error the failure is only
     * logged and the loading view stays visible.
     */
    public void setPasteSections(List<Section> sections) {
        buildSections(sections)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<List<IJalvitiaListItem>>>() {
                    @Override
                    public void call(List<List<IJalvitiaListItem>> items) {
                        loadingView.setVisibility(View.GONE);

                        // Index 0 holds the tab models and index 1 the flattened grid, as built in
                        // buildSections.
                        sectionAdapter.setItems(items.get(0));
                        sectionAdapter.notifyDataSetChanged();
                        imageAdapter.setItems(items.get(1));
                        imageAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        Logger.e(e, "");
                    }
                });
    }

    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_paste_section, this);

        loadingView = root.findViewById(R.id.loading);

        // 左侧切换栏
        sectionRecyclerView = (RecyclerView) root.findViewById(R.id.sectionRecyclerView);
        sectionRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        sectionAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(getContext()))
                .addType(R.layout.item_paste_image_section, R.layout.item_paste_image_section, 129)
                .build();
        sectionRecyclerView.setAdapter(sectionAdapter);

        imageRecyclerView = (RecyclerView) root.findViewById(R.id.imagePasteRecyclerView);
        // Three columns, matching the modulo 3 and width / 3 used by the decoration.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A divider takes all three spans, so the next item always starts a fresh row.
                return sectionStartPositions.contains(position) ? 3 : 1;
            }
        });
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Any scroll-state change clears the mute, so it only covers the scroll caused by
                // a tab click.
                muteScroll = false;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int firstVisibleItemPosition = gridLayoutManager.findFirstVisibleItemPosition();
                int sectionIndex = findSectionIndex(firstVisibleItemPosition);
                if(sectionIndex != currentSectionIndex) {
                    currentSectionIndex = sectionIndex;

                    // A section change caused by the user's scroll selects the matching tab; one
                    // following a tab click only clears the mute.
                    if(!muteScroll) {
                        Logger.d("not MuteScroll");
                        sectionAdapter.getItem(sectionIndex)
                                .setSelected(true);
                    } else {
                        Logger.d("muteScroll");
                        muteScroll = false;
                    }
                }
            }
        });

        imageAdapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(getContext()))
                .addType(R.layout.item_paste_section_divider, R.layout.item_paste_section_divider, 129)
                .addType(R.layout.item_paste_image_item, 129)
                .addType(R.layout.item_add_local_paste_image, 129)
                .build();
        imageRecyclerView.setAdapter(imageAdapter);
    }

    /**
     * Counts the divider positions at or before the given position, minus one. Example: starts [0,
     * 7, 15] give 1 for position 10, 1 for position 7 and 0 for position 0.
     */
    int findSectionIndex(int firstVisibleItemPosition) {
        int currentSectionIndex = -1;
        for(int startPosition : sectionStartPositions) {
            if(firstVisibleItemPosition < startPosition) {
                break;
            }
            currentSectionIndex++;
        }

        return currentSectionIndex;
    }

    /**
     * Deferred so the flattening, including clearing sectionStartPositions, runs at subscription
     * time on the subscribing scheduler.
     */
    private Observable<List<List<IJalvitiaListItem>>> buildSections(final List<Section> sections) {
        return Observable.defer(new Func0<Observable<List<List<IJalvitiaListItem>>>>() {
            @Override
            public Observable<List<List<IJalvitiaListItem>>> call() {
                sectionStartPositions.clear();
                List<List<IJalvitiaListItem>> result = new ArrayList<>();

                List<IJalvitiaListItem> sectionItems = new ArrayList<>();
                result.add(sectionItems);
                List<IJalvitiaListItem> sectionImageItems = new ArrayList<>();
                result.add(sectionImageItems);

                // Tracks the grid index of the next divider. Example: sections of 6 and 4 items
                // give dividers at 0 and 7 and a 12-entry grid.
                int position = 0;
                for (Section section : sections) {
                    sectionItems.add(new SectionViewModel(
                            section.getNormalUrl(), section.getSelectedUrl(),
                            section.getTitle(),
                            position));

                    sectionImageItems.add(new SectionDividerViewModel(
                            section.getTitle()));
                    sectionStartPositions.add(position);
                    sectionImageItems.addAll(section.getItems());
                    position += 1 + section.getItems().size();
                }

                return Observable.just(result);
            }
        });
    }
}
