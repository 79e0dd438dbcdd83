/*
 * Lets the user pick pictures from the device's images. A background thread queries MediaStore and
 * groups results into one combined list plus one list per bucket name. It then messages a
 * main-thread handler that fills the grid with the combined list. A dropdown folder list swaps the
 * grid's backing list. Tapping a cell toggles the image in the shared PickImageManager and mirrors
 * the result in a local ordered set that the activity reads at finish. onAttach must set the
 * combined folder's name and the manager before onActivityCreated starts loading. onCreateView
 * must bind the views the handler later touches.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 介个是让用户选择多张图片的 Fragment
 */
public class JGZSelectMorePicFragment extends UmengFragment {
    private PickImageManager imageManager;
    private GridView gridView;
    private ListView listView;
    private JGZBBSGridViewAdapter gridAdapter;
    private RelativeLayout otherPicLayout;
    private TextView countTextView;
    private LinearLayout contentLayout;
    private ProgressBar loadProgress;
    /**
     * Used both as the display name and as the map key of the combined list; read from a resource
     * in onAttach.
     */
    private String allFolderName; // 所有图片的文件夹名称

    /**
     * The list the grid is currently showing; the folder list compares against it by identity to
     * mark the active folder.
     */
    private List<JGZImgModel> currentImages;
    private MyListAdapter folderAdapter;
    private View selectedView;

    private ImageView backButton;
    private String countText;
    private ImageView otherIcon;
    private IBtnChangeHandler changeHandler;
    // 记录选中图片
    private HashSet<IPickEmotionModel> selectedModels = new LinkedHashSet<>();
    // 文件夹名称
    private List<String> folderNames = new ArrayList<>();
    /**
     * The folder list adapter is built lazily on the first showFolderList call, after loading has
     * had time to fill the folder data.
     */
    private boolean needsAdapter = true;
    private boolean listHidden = true;
    /**
     * Row of the last chosen folder; 0 matches the combined list, which is always added first.
     */
    private int selectedFolderIndex = 0;
    /**
     * Bucket name to its images, plus the combined list under allFolderName; filled by the loader
     * thread.
     */
    private HashMap<String, List<JGZImgModel>> folderImages = new HashMap<>();
    /**
     * True while submit has been enabled; showFolderList disables submit only when this is set.
     */
    private boolean submitReady = false;
    /**
     * The no-argument Handler binds to the looper of the thread constructing the fragment, the
     * main thread in the activity's onCreate, so loader results are applied to views there.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 1 means images were loaded, 2 means the query returned no cursor, 3 means reading
            // storage was refused.
            switch (msg.what) {
                case 1:
                    contentLayout.setVisibility(View.VISIBLE);
                    loadProgress.setVisibility(View.GONE);
                    // Pointing currentImages at the combined list makes it the marked row when the
                    // folder list first opens.
                    currentImages = folderImages.get(allFolderName);
                    gridAdapter = new JGZBBSGridViewAdapter(getActivity(), currentImages, checkClickListener);
                    gridView.setAdapter(gridAdapter);
                    break;
                case 2:
                    loadProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有扫描到图片，请检查SD卡", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    loadProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.no_read_storage_permission, Toast.LENGTH_SHORT).show();
                default:
                    break;
            }
        }
    };

    /**
     * 各按钮的操作交给 Activity 去处理
     */
    public interface IBtnChangeHandler {
        void setSubmitEnabled(boolean enabled);
    }

    private void contractTitleIndicator(){
        Animation an = AnimationUtils.loadAnimation(getActivity(), R.anim.bbs_title_indicator_contract);
        otherIcon.startAnimation(an);
    }

    private void expandTitleIndicator(){
        Animation an = AnimationUtils.loadAnimation(getActivity(), R.anim.bbs_title_indicator_expand);
        otherIcon.startAnimation(an);
    }

    private void loadImages(){
        // The resolver is fetched on the calling thread; the query itself runs on a new thread to
        // keep it off the main thread.
        final ContentResolver resolver = getActivity().getContentResolver();
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    String[] searchColumns = new String[] {
                        MediaStore.Images.ImageColumns.DATA,
                        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME
                    };

                    Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
                            searchColumns, null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc");
                    if(cursor != null){
                        List<JGZImgModel> images = new ArrayList<>(cursor.getCount());
                        // The combined list is registered before any bucket, so it is always row 0
                        // of the folder list.
                        folderImages.put(allFolderName, images);
                        folderNames.add(allFolderName);
                        int pathColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        int nameColumn = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                        while(cursor.moveToNext()){
                            String path = cursor.getString(pathColumn);
                            String folderName = cursor.getString(nameColumn);
                            JGZImgModel image = new JGZImgModel(path);
                            images.add(image);
                            // A bucket gets its name and list on its first image. For rows A
                            // (Camera), B (Screenshots), C (Camera), folderNames becomes [all,
                            // Camera, Screenshots] and Camera holds [A, C].
                            if(!folderImages.containsKey(folderName)){
                                List<JGZImgModel> tmpImages = new ArrayList<>();
                                tmpImages.add(image);
                                folderNames.add(folderName);
                                folderImages.put(folderName, tmpImages);
                            }else{
                                folderImages.get(folderName).add(image);
                            }
                        }	
                        handler.sendEmptyMessage(1);
                        cursor.close();
                    }else{
                        handler.sendEmptyMessage(2);
                    }
                } catch (SecurityException e) {
                    handler.sendEmptyMessage(3);
                }
            }
        }).start();;
    }

    /**
     * 让返回按钮淡出
     */
    public void fadeOutBackButton(){
        Animation an = new AlphaAnimation(0.9f, 0.0f);
        an.setDuration(280);
        // The view is made invisible first; a view with a running animation is still drawn by its
        // parent, so the fade shows before it disappears.
        backButton.setVisibility(View.INVISIBLE);
        backButton.startAnimation(an);
    }

    public HashSet<IPickEmotionModel> getSelectedModels(){
        // Returns the live set, not a copy, so later toggles are visible to the caller.
        return this.selectedModels;
    }

    /**
     * 隐藏下拉列表
     */
    public void hideFolderList(){
        contractTitleIndicator();
        listHidden = true;
        listView.setVisibility(View.INVISIBLE);
        animateListHide(listView);
        fadeOutBackButton();
        // Any existing selection marks submit as ready again.
        if(selectedModels.size() != 0){
            setSubmitBackground(R.drawable.btn_bbs_submit_bg);
            submitReady = true;
        }
        // Submit is enabled whenever the list closes, even with nothing selected; the activity's
        // click handler then shows a toast instead of finishing.
        updateSubmitButton(true);
    }

    public boolean isListHidden(){
        return listHidden;
    }

    /**
     * 让返回按钮淡入
     */
    public void showBackButton(){
        Animation an = new AlphaAnimation(0.0f, 0.9f);
        an.setDuration(280);
        backButton.setVisibility(View.VISIBLE);
        backButton.startAnimation(an);
    }

    /**
     * 显示下拉列表
     */
    public void showFolderList(){
        expandTitleIndicator();
        listHidden = false;
        if(needsAdapter){
            needsAdapter = false;
            folderAdapter = new MyListAdapter();
            listView.setAdapter(folderAdapter);
        }
        // Scrolls the folder list back to the last chosen folder.
        listView.setSelection(selectedFolderIndex);
        animateListShow(listView);
        listView.setVisibility(View.VISIBLE);
        showBackButton();
        // Submit is disabled while the list is open, but only if it was enabled, keeping
        // submitReady in step.
        if(submitReady){
            setSubmitBackground(R.drawable.btn_select_ok);
            submitReady = false;
            updateSubmitButton(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only here, after onCreateView has bound the views the handler's messages
        // update.
        loadImages();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host is optional; without it updateSubmitButton does nothing.
        if(activity instanceof IBtnChangeHandler){
            changeHandler = (IBtnChangeHandler) activity;
        }
        allFolderName = activity.getResources().getString(R.string.pick_picture_all_pic);
        imageManager = PickImageManager.getInstance(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_jgz_select_more_pic, container, false);

        gridView = (GridView) root.findViewById(R.id.my_grid_view);
        listView = (ListView) root.findViewById(R.id.my_list_view);
        otherPicLayout = (RelativeLayout) root.findViewById(R.id.other_pic);
        countTextView = (TextView) root.findViewById(R.id.select_count);
        otherIcon = (ImageView) root.findViewById(R.id.iv_select_other);
        backButton = (ImageView) root.findViewById(R.id.view_back);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideFolderList();
            }
        });
        // The manager may already hold selections, so the initial count comes from it rather than
        // from the empty local set.
        int selectCount = PickImageManager.getInstance(getActivity()).getSelectedCount();
        countText = "<font color='#646464'>最多可添加</font><font color='#ec423f'>" + 8 + "</font><font color='#646464'>个表情，已选</font><font color='#ec423f'>" + selectCount + "</font><font color='#646464'>个</font>";
        // The count line is built as HTML so the numbers can be colored, and Html.fromHtml turns
        // it into styled text.
        countTextView.setText(Html.fromHtml(countText));
        if(selectCount > 0){
            setSubmitBackground(R.drawable.btn_bbs_submit_bg);
            submitReady = true;
        }
        contentLayout = (LinearLayout) root.findViewById(R.id.content);
        loadProgress = (ProgressBar) root.findViewById(R.id.load_pic);
        // The title area toggles the folder list open and closed.
        otherPicLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if(listHidden)
                    showFolderList();
                else
                    hideFolderList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The index is recorded even when the same folder is tapped, so the next open
                // scrolls to it.
                selectedFolderIndex = position;
                if(selectedView == null || !selectedView.equals(view)){	
                    folderAdapter.notifyDataSetChanged();
                    // Rows map to folderNames by position, the same order MyListAdapter uses for
                    // display.
                    currentImages = folderImages.get(folderNames.get(position));
                    gridAdapter.setImages(currentImages);
                    gridAdapter.notifyDataSetChanged();
                }
                hideFolderList();
            }
        });
        return root;
    }

    private void updateSubmitButton(boolean visibility){
        if(changeHandler == null) return;
        changeHandler.setSubmitEnabled(visibility);
    }

    /**
     * One row per folder; each row shows the folder name and image count, with a mark on the
     * folder now in the grid.
     */
    private class MyListAdapter extends BaseAdapter{

        class ViewHolder{
            ImageView firstImage;
            TextView folderName;
            TextView picCount;
            ImageView selectIcon;
        }

        public MyListAdapter(){
            super();
        }

        @Override
        public int getCount() {
            // Row count equals the map size, which matches folderNames because each name is added
            // to both together.
            return folderImages.size() == 0 ? 0 : folderImages.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View v;
            if(convertView == null){
                viewHolder = new ViewHolder();
                v = View.inflate(getActivity(), R.layout.item_select_group, null);
                viewHolder.firstImage = (ImageView) v.findViewById(R.id.img_first);
                viewHolder.folderName = (TextView) v.findViewById(R.id.folder_name);
                viewHolder.picCount = (TextView) v.findViewById(R.id.pic_num);
                viewHolder.selectIcon = (ImageView) v.findViewById(R.id.select_folder);
                v.setTag(viewHolder);
            }else{
                v = convertView;
                viewHolder = (ViewHolder) v.getTag();
            }

            List<JGZImgModel> images = folderImages.get(folderNames.get(position));
            // Only the combined list can be empty, since a bucket list is created with its first
            // image; an empty list leaves the row's views untouched.
            if(images.size() > 0){
                viewHolder.folderName.setText(folderNames.get(position));
                viewHolder.picCount.setText(getString(R.string.select_folder_num, images.size()));
                // Identity comparison, so only the list object currently in the grid gets the mark.
                if(currentImages == images){
                    viewHolder.selectIcon.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.selectIcon.setVisibility(View.INVISIBLE);
                }
            }
            return v;
        }
    }

    public void animateListHide(ListView view){
        Animation an = AnimationUtils.loadAnimation(getActivity(), R.anim.select_more_top_to_bottom);
        an.setInterpolator(new AccelerateInterpolator());
        view.setAnimation(an);
        // startNow begins the animation immediately instead of waiting for the view's next draw.
        an.startNow();
    }

    public void animateListShow(ListView view){
        Animation an = AnimationUtils.loadAnimation(getActivity(), R.anim.select_more_bottom_to_top);
        an.setInterpolator(new AccelerateInterpolator());
        view.setAnimation(an);
        an.startNow();
    }

    private void setSubmitBackground(int resid){
    }

    private View.OnClickListener checkClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The tag is the grid adapter's holder, whose model field was set for the current
            // position in getView.
            JGZBBSGridViewAdapter.ViewHolder holder = (JGZBBSGridViewAdapter.ViewHolder) v.getTag();
            JGZImgModel model = holder.model;
            // The boolean returned by the manager is treated as the model's new state and drives
            // both the cell and the local set.
            boolean selected = imageManager.toggleSelection(model);
            holder.checkBox.setChecked(selected);
            holder.background.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            if(selected){
                // selectedModels is a LinkedHashSet, so the activity receives images in the order
                // they were picked.
                selectedModels.add(model);
            }else{
                selectedModels.remove(model);
            }
            // The count shown is the manager's total, which can include selections made before
            // this screen opened.
            countText = "<font color='#646464'>最多可添加</font><font color='#ec423f'>4</font><font color='#646464'>个表情，已选</font><font color='#ec423f'>" + imageManager.getSelectedCount() + "</font><font color='#646464'>个</font>";
            countTextView.setText(Html.fromHtml(countText));
        }
    };
}
