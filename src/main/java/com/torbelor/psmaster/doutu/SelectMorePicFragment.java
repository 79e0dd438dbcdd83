/*
 * A fragment for picking one or more local images from the device media store, grouped by folder.
 * loadImages queries MediaStore on a worker thread and fills folderImages and folderNames, with an
 * all-pictures bucket first. It then posts a code to loadHandler, which binds the grid on the UI
 * thread. A grid tap either toggles the path in selectedImages, capped at maxImageCount, or opens
 * LocalImagePreviewActivity, whose returned list replaces selectedImages. When the host activity
 * implements IBtnChangeHandler it is told selection counts and submit/done button state, and
 * tapping the folder header opens or closes the folder list, which swaps currentImages.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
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
import java.util.List;

/**
 * Must be created through newInstance, because onAttach and onCreate read their settings with
 * getArguments and would fail without a bundle.
 */
public class SelectMorePicFragment extends UmengFragment {

    /**
     * Bundle key under which newInstance stores the initially selected image paths; onAttach reads
     * it back as selectedImages.
     */
    private static final String IMG_LIST = "img_list";

    private static final String SINGLE_IMAGE = "singleImage";

    /**
     * Intent extra key that onActivityResult reads for the path list returned by the preview
     * screen.
     */
    public static final String SELECTED_IMAGE = "selectedImage";

    /**
     * Paths of the checked images, in the order they were picked; toggleImageSelection adds and
     * removes entries and onActivityResult replaces the contents.
     */
    private ArrayList<String> selectedImages;

    private GridView gridView;

    private ListView folderListView;
    /** 是否显示checkbox*/
    private boolean showCheckBox = true;

    private BBSGridViewAdapter imageAdapter;

    /**
     * When true, a grid tap selects and reports at once instead of opening the preview, and the
     * preview button stays hidden.
     */
    private boolean singleImage;

    private RelativeLayout otherPicLayout;

    private ImageView indicatorView;

    private ImageView backView;

    private IBtnChangeHandler btnChangeHandler;

    private View lastFolderView;

    /**
     * Key of the bucket holding every image; onAttach sets it from a string resource before
     * onActivityCreated starts loadImages, which needs it.
     */
    private String allPicFolderName;

    /**
     * Folder keys in the order loadImages first meets them, with the all-pictures key at index 0;
     * a folder list row position indexes this list.
     */
    private List<String> folderNames = new ArrayList<>();

    /**
     * Stays true until the first openFolderList call creates and binds folderAdapter; later opens
     * reuse that adapter.
     */
    private boolean folderAdapterPending = true;

    /** 图片文件夹列表是否被关闭 */
    private boolean folderClosed = true;

    private MyListAdapter folderAdapter;

    /**
     * Position of the folder last chosen in the list; openFolderList scrolls back to it.
     */
    private int selectedFolderIndex = 0;

    private LinearLayout contentLayout;

    private ProgressBar loadProgress;

    /**
     * Maps each folder key to its images; the all-pictures list holds the same ImgModel objects as
     * the per-folder lists, so a checked flag set through one list shows in the other.
     */
    private HashMap<String, List<ImgModel>> folderImages = new HashMap<>();

    /**
     * Records that the submit button was given its enabled image, so openFolderList knows to grey
     * it out and clear this flag while the list is open.
     */
    private boolean submitEnabled = false;


    private static final String BTN_DONE = "btnDone";

    /**
     * 本次可以选择的最大图片数
     */
    private int maxImageCount;

    /**
     * 是否显示完成按钮
     */
    private boolean showDoneButton;

    /**
     * 表示当前的图片列表
     */
    private List<ImgModel> currentImages;

    /**
     * Receives the loader result on the thread that built the fragment: 1 means loaded, 2 means
     * the query returned no cursor, 3 means storage permission was refused. It returns early when
     * the fragment is no longer attached, since there is then no activity to bind views to or show
     * a toast in.
     */
    private Handler loadHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (getActivity() == null) {
                return;
            }
            switch(msg.what) {
                case 1: { // 加载文件成功
                    contentLayout.setVisibility(View.VISIBLE);
                    loadProgress.setVisibility(View.GONE);

                    // The grid starts on the all-pictures list, so the folder list's selected mark
                    // first appears on that row.
                    currentImages = folderImages.get(allPicFolderName);
                    imageAdapter = new BBSGridViewAdapter(getActivity(), currentImages,
                            itemClickListener, DisplayUtil.getScreenWidth(getActivity().getWindowManager().getDefaultDisplay()));
                    imageAdapter.setShowCheckBox(showCheckBox);
                    gridView.setAdapter(imageAdapter);
                    break;
                }
                case 2: {
                    loadProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), "没有扫描到图片，请检查SD卡", Toast.LENGTH_SHORT).show();
                    break;
                }
                case 3: {
                    loadProgress.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.no_read_storage_permission, Toast.LENGTH_SHORT).show();
                    break;
                }
            }
        }

    };

    /**
     * Handles taps on grid cells and on their select_area; the tapped view's tag must be the
     * BBSGridViewAdapter.ViewHolder of that cell.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            BBSGridViewAdapter.ViewHolder holder = (BBSGridViewAdapter.ViewHolder) v.getTag();
            // A tap on the select area only toggles selection, in both single and multi mode.
            if(v.getId() == R.id.select_area){ //点击的是勾选框
                toggleImageSelection(holder);
                return;
            }

            if (singleImage) {// 单选。直接提交。
                toggleImageSelection((BBSGridViewAdapter.ViewHolder) v.getTag());
                return;
            }

            // 找到被点击图片在当前列表中的位置，找不到时从第一张开始
            int position = 0;
            boolean found = false;
            for (ImgModel imgModel : currentImages) {
                if (imgModel.getImgUrl().equals(holder.imgModel.getImgUrl())) {
                    found = true;
                    break;
                }
                ++position;
            }
            // If no path matched, the loop has left position equal to currentImages.size(), one
            // past the last index; for example a three-image folder would give 3, so it is reset
            // to 0.
            if (!found) {
                position = 0;
            }

            // 为LocalImagePreviewActivity生成内存图片盒
            ILargeTransactionBox largeTransactionBox = LargeTransactionBoxFactory.getInstance();

            // The whole current folder list goes into the transaction box and only the returned id
            // is put in the intent.
            Long transactionId = largeTransactionBox.saveParcelables(toSelectableImages(currentImages));

            // 传递到预览图片的Activity中
            Intent imageIntent = LocalImagePreviewActivity.createIntentWithDoneVisibility(
                    getActivity(), transactionId, selectedImages, position, maxImageCount, showDoneButton);
            // Request code 0 is the one onActivityResult matches, both for this path and for the
            // preview button.
            startActivityForResult(imageIntent, 0);
        }
    };

    /**
     * Plays the arrow's closing animation; expandIndicator below is the opening counterpart used
     * by openFolderList.
     */
    private void contractIndicator() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.bbs_title_indicator_contract);
        indicatorView.startAnimation(anim);
    }

    private void expandIndicator() {
        Animation anim = AnimationUtils.loadAnimation(getActivity(),R.anim.bbs_title_indicator_expand);
        indicatorView.startAnimation(anim);
    }

    /**
     * 从MediaProvider中加载图片文件夹
     */
    private void loadImages(){
        // The activity is captured on the calling thread so the worker uses this reference instead
        // of calling getActivity later.
        final Activity activity = getActivity();
        // The worker writes folderImages and folderNames, and the UI thread reads them only after
        // message 1 arrives.
        new Thread(){
            public void run(){
                try {
                    String[] projection = new String[]{
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                    };

                    // 处理照片
                    Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // The query sorts by DATE_ADDED descending, so the all-pictures list and each
                    // folder list come out newest first.
                    Cursor cursor = activity.getContentResolver().query(imagesUri, projection,
                            null, null, MediaStore.Images.Media.DATE_ADDED + " desc");

                    if (cursor != null) {
                        // The all-pictures entry is registered before any row is read, which puts
                        // it at index 0 of folderNames.
                        final List<ImgModel> allImages = new ArrayList<>(cursor.getCount());

                        folderImages.put(allPicFolderName, allImages);
                        folderNames.add(allPicFolderName);

                        // 路径索引
                        int pathColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        // 文件夹索引
                        int folderColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                        // 逐一添加到映射
                        while (cursor.moveToNext()) {
                            String imagePath = cursor.getString(pathColumnIndex);
                            String folderName = cursor.getString(folderColumnIndex);

                            // One ImgModel object per row is added both to allImages and to its
                            // own folder's list.
                            ImgModel imgModel = new ImgModel(imagePath, false);
                            // Paths that were already selected come back checked; contains is a
                            // linear search of selectedImages for each row.
                            if (selectedImages.contains(imagePath)) {
                                imgModel.setChecked(true);
                            }

                            allImages.add(imgModel);

                            // 如果之前没有该文件夹，把该文件夹创建出来
                            if (!folderImages.containsKey(folderName)) {
                                List<ImgModel> imgModels = new ArrayList<>();
                                imgModels.add(imgModel);

                                // 添加到文件夹名称列表中
                                folderNames.add(folderName);
                                // 添加到文件夹图片映射
                                folderImages.put(folderName, imgModels);
                            } else {
                                // 否则添加到该文件夹的列表中
                                folderImages.get(folderName).add(imgModel);
                            }
                        }

                        // 告诉UI线程，图片加载完毕
                        loadHandler.sendEmptyMessage(1);
                        cursor.close();
                    } else {
                        loadHandler.sendEmptyMessage(2);
                    }
                } catch (SecurityException e) {
                    // A SecurityException from the query is reported as code 3, which shows the
                    // missing-permission toast.
                    loadHandler.sendEmptyMessage(3);
                }
            }

        }.start();
    }

    /**
     * The view is set INVISIBLE first, and then a 280 ms alpha fade from 0.9 to 0 plays on it.
     */
    public void hideBackButton() {
        final Animation translateUp = new AlphaAnimation(0.9f, 0f);
        translateUp.setDuration(280);

        backView.setVisibility(View.INVISIBLE);
        backView.startAnimation(translateUp);
    }

    /**
     * Closes the folder list: it plays the arrow animation, hides the list with the top-to-bottom
     * animation, fades out the back button, restores the submit image when something is selected,
     * and enables done.
     */
    public void closeFolderList(){
        //关闭箭头动画
        contractIndicator();

        folderClosed = true;
        folderListView.setVisibility(View.INVISIBLE);
        animateInList(folderListView);
        hideBackButton();
        // With nothing selected, submitEnabled stays false and the submit image is left as it is.
        if(selectedImages.size() != 0){
            setSubmitButtonImage(R.drawable.btn_bbs_submit_bg);
            // 标志，让openFolderList的时候可以还原成禁用状态
            submitEnabled = true;
        }

        // Done is enabled on every close, whatever the selection count.
        updateDoneState(true);
    }

    public boolean isFolderClosed() {
        return folderClosed;
    }

    public void showBackButton() {
        final Animation alpha = new AlphaAnimation(0f, 0.9f);
        alpha.setDuration(280);

        backView.setVisibility(View.VISIBLE);
        backView.startAnimation(alpha);
    }

    /**
     * 打开图片文件夹列表
     */
    public void openFolderList() {
        // 箭头旋转动画
        expandIndicator();

        // The flag is set before the list is shown, so the header click listener's next tap closes
        // the list.
        folderClosed = false;

        // 延迟folderAdapter初始化工作
        if (folderAdapterPending) {
            folderAdapterPending = false;
            folderAdapter = new MyListAdapter();
            folderListView.setAdapter(folderAdapter);
        }

        folderListView.setSelection(selectedFolderIndex);//打开展示列表，直接选中上次的item
        animateListOut(folderListView);
        folderListView.setVisibility(View.VISIBLE);
        showBackButton();

        // The submit button is greyed out and done disabled only if it was enabled before;
        // clearing submitEnabled leaves closeFolderList to restore it when something is selected.
        if (submitEnabled) {
            // 显示灰色的完成图片
            setSubmitButtonImage(R.drawable.btn_select_ok);

            submitEnabled = false;
            // 禁用完成按钮
            updateDoneState(false);
        }
    }

    /**
     * Loading starts here because loadImages needs getActivity to be non-null, and the views that
     * loadHandler touches exist once onCreateView has run.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Activity创建完成之后，加载媒体库，添加所有图片文件和文件夹
        loadImages();
    }

    /**
     * Handles return from the preview for request code 0, whether it was opened from a grid tap or
     * from the preview button.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {// 从预览图片界面返回
            // The list returned by the preview replaces the contents of selectedImages in place.
            ArrayList<String> selectImgs = data.getStringArrayListExtra(SELECTED_IMAGE);
            selectedImages.clear();
            selectedImages.addAll(selectImgs);

            // RESULT_OK from the preview is reported to the host as a finished pick.
            if (resultCode == Activity.RESULT_OK) {
                btnChangeHandler.onSingleImageSelected();
            }

            // The adapter gets a HashSet copy of the paths to mark checked cells.
            imageAdapter.setSelectedImages(new HashSet<>(selectedImages));//适配器更新勾选数据
            imageAdapter.setShowCheckBox(showCheckBox);
            imageAdapter.notifyDataSetChanged();//刷新数据

            if (btnChangeHandler != null) {
                btnChangeHandler.onSelectedCountChanged(selectedImages.size());
            }
        }
    }

    /**
     * Reads the selection list and mode from the arguments; the host becomes btnChangeHandler only
     * when it implements IBtnChangeHandler, and otherwise every null-guarded callback is skipped.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        selectedImages = getArguments().getStringArrayList(IMG_LIST);

        singleImage = getArguments().getBoolean(SINGLE_IMAGE, false);
        if(activity instanceof IBtnChangeHandler){
            btnChangeHandler = (IBtnChangeHandler) activity;
        }

        allPicFolderName = activity.getResources().getString(R.string.pick_picture_all_pic);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 4 when the key is absent, although newInstance always sets it.
        maxImageCount = getArguments().getInt("maxImageCount", 4);
        showDoneButton = getArguments().getBoolean(BTN_DONE, true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_select_more_pic, container, false);

        gridView = (GridView) rootView.findViewById(R.id.my_grid_view);
        folderListView = (ListView) rootView.findViewById(R.id.my_list_view);

        // 切换图片文件夹Layout，整个控件是RelativeLayout
        otherPicLayout = (RelativeLayout) rootView.findViewById(R.id.other_pic);

        // The preview button opens the preview on only the selected images, starting at index 0.
        previewText = (TextView) rootView.findViewById(R.id.preview);
        previewText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ArrayList<LocalImagePreviewActivity.ISelectableImage> selectedImgs = new ArrayList<>();
                for (String img : selectedImages) {
                    // New ImgModel objects are built, marked checked, from the selected paths;
                    // they are separate from the ones in folderImages.
                    ImgModel imgModel = new ImgModel(img, true);
                    selectedImgs.add(imgModel);
                }
                ILargeTransactionBox largeTransactionBox = LargeTransactionBoxFactory.getInstance();

                Long transactionId = largeTransactionBox.saveParcelables(selectedImgs);
                Intent imageIntent = LocalImagePreviewActivity.createIntentWithDoneVisibility(
                        getActivity(), transactionId, selectedImages, 0, maxImageCount, showDoneButton);
                startActivityForResult(imageIntent, 0);
            }
        });

        // Runs before the images load; visibility depends only on the mode and the selection
        // count.
        updatePreviewVisibility(selectedImages.size());

        indicatorView = (ImageView) rootView.findViewById(R.id.iv_select_other);
        backView = (ImageView) rootView.findViewById(R.id.view_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFolderList();
            }
        });

        /**
         * 初始化时，更新发布按钮的选中数量
         */
        if (btnChangeHandler != null) {
            btnChangeHandler.onSelectedCountChanged(selectedImages.size());
        }

        // 是否已经选中了图片
        if(selectedImages.size() != 0){
            // Starting in the enabled state lets the first openFolderList grey the button out and
            // a later closeFolderList restore it.
            setSubmitButtonImage(R.drawable.btn_bbs_submit_bg);
            submitEnabled = true;
        }

        contentLayout = (LinearLayout) rootView.findViewById(R.id.content);
        loadProgress = (ProgressBar) rootView.findViewById(R.id.load_pic);

        // 监听图片文件夹的点击事件
        otherPicLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The header tap toggles the list according to folderClosed.
                if (folderClosed) {
                    openFolderList();
                } else {
                    closeFolderList();
                }
            }
        });

        // 监听文件夹图片目录中某个图片目录Item被点击，然后折叠目录
        folderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 记录点击了第几项
                selectedFolderIndex = position;
                if(lastFolderView == null || !lastFolderView.equals(view)){
                    // 通知重新绘制图片文件夹列表
                    folderAdapter.notifyDataSetChanged();
                    // 切换图片内容
                    currentImages = folderImages.get(folderNames.get(position));
                    imageAdapter.setImages(currentImages);
                    imageAdapter.setShowCheckBox(showCheckBox);
                    imageAdapter.notifyDataSetChanged();//刷新数据
                }
                // The list closes after every item tap, including a tap on the folder that is
                // already shown.
                closeFolderList();
            }
        });

        return rootView;
    }

    /**
     * Preview is shown only in multi mode with at least one selection; for example, count 0 gives
     * GONE and count 2 in multi mode gives VISIBLE.
     */
    private void updatePreviewVisibility(int selectedImageCount) {
        // 多选和有图片选中的情况下，显示预览按钮
        if (singleImage || selectedImageCount <= 0) {
            previewText.setVisibility(View.GONE);
        } else {
            previewText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Forwards to the host when one is attached and does nothing otherwise; updateDoneState below
     * works the same way.
     */
    private void setSubmitButtonImage(int resourceId) {
        if (btnChangeHandler != null) {
            btnChangeHandler.setSubmitButtonBackground(resourceId);
        }
    }

    private void updateDoneState(boolean enabled) {
        if (btnChangeHandler != null) {
            btnChangeHandler.setDoneEnabled(enabled);
        }
    }

    /**
     * 转换ImgModel列表类型
     * 转换为可ILargeTransactionBox支持的LocalImagePreviewActivity.ISelectableImage类型
     * @param imgModels ImgModel对象列表
     * @return 选择图片对象集合
     */
    private ArrayList<LocalImagePreviewActivity.ISelectableImage> toSelectableImages(List<ImgModel> imgModels) {
        // Builds a new list holding the same elements, typed as ISelectableImage, so the box
        // receives its own list object and not currentImages.
        ArrayList<LocalImagePreviewActivity.ISelectableImage> result = new ArrayList<>();

        for (ImgModel imgModel : imgModels) {
            result.add(imgModel);
        }

        return result;
    }

    /**
     * Read only when the grid adapter is created or refreshed, so a change takes effect on the
     * next load, preview result or folder switch.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * 播放列表从上往下的动画
     * @param listView 列表view
     */
    public void animateInList(final ListView listView) {
        // The animation is attached to the view and started immediately, with acceleration;
        // closeFolderList uses it when hiding the list.
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.select_more_top_to_bottom);
        animation.setInterpolator(new AccelerateInterpolator());

        listView.setAnimation(animation);
        animation.startNow();
    }

    /**
     * Convenience overload that shows the done button.
     */
    public static SelectMorePicFragment newInstance(ArrayList<String> imgList, boolean singleImage, int maxImageCount) {
        return newInstance(imgList, singleImage, maxImageCount, true);
    }

    /**
     * 创建SelectMorePicFragment实例
     * @param imgList 初始化选择图片集合
     * @param singleImage 是否为单选
     * @param maxImageCount 多选情况下，最大可选择图片数
     * @param showDoneButton 是否显示完成按钮
     * @return SelectMorePicFragment
     */
    public static SelectMorePicFragment newInstance(ArrayList<String> imgList, boolean singleImage, int maxImageCount,
                                                    boolean showDoneButton) {
        SelectMorePicFragment fragment = new SelectMorePicFragment();

        // These keys must match the ones read in onAttach and onCreate.
        Bundle args = new Bundle();
        args.putStringArrayList(IMG_LIST, imgList);
        args.putBoolean(SINGLE_IMAGE, singleImage);
        args.putInt("maxImageCount", maxImageCount);
        args.putBoolean(BTN_DONE, showDoneButton);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * 保存发布图片的接口
     */
    public interface IBtnChangeHandler {
        /**
         * Host callbacks: the submit button image resource, the done button's enabled state,
         * notice of a finished single pick or a RESULT_OK preview, and the new selection count.
         */
        void setSubmitButtonBackground(int resourceId);
        void setDoneEnabled(boolean enabled);
        void onSingleImageSelected();
        void onSelectedCountChanged(int total);
    }

    private TextView previewText;

    /**
     * One row per key in folderImages; each row finds its name and images through folderNames at
     * the same position.
     */
    private class MyListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Row count is the number of folder keys, including the all-pictures entry.
            return folderImages.size() == 0 ? 0 : folderImages.size();
        }

        @Override
        public Object getItem(int position) {
            // The item is the position itself; the click listener maps positions through
            // folderNames.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row keeps its ViewHolder in its tag, so the child views are looked up
            // only once per inflated row.
            if(convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(getActivity(), R.layout.item_select_group, null);
                holder.thumbnail = (ImageView) convertView.findViewById(R.id.img_first);
                holder.folderName = (TextView) convertView.findViewById(R.id.folder_name);
                holder.picCount = (TextView) convertView.findViewById(R.id.pic_num);
                holder.selectedMark = (ImageView) convertView.findViewById(R.id.select_folder);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 当前文件夹名字位置
            List<ImgModel> imgModels = folderImages.get(folderNames.get(position));

            // Folder lists created in loadImages start with one image, so only the all-pictures
            // list can be empty here, when the query returned no rows.
            if(imgModels.size() > 0){
                // 更新文件夹名字
                holder.folderName.setText(folderNames.get(position));
                // 更新图片数量
                holder.picCount.setText(getString(R.string.select_folder_num, imgModels.size()));

                // 显示选中目录图片
                if(currentImages.equals(imgModels)){
                    // currentImages is always taken from folderImages, so the mark shows on the
                    // folder now displayed; List.equals compares elements in order.
                    holder.selectedMark.setVisibility(View.VISIBLE);
                } else {
                    holder.selectedMark.setVisibility(View.INVISIBLE);
                }
            }

            return convertView;
        }

        class ViewHolder{
            ImageView thumbnail;
            TextView folderName;
            TextView picCount;
            ImageView selectedMark;
        }

    }

    /**
     * Counterpart to animateInList, playing the bottom-to-top animation when openFolderList shows
     * the list.
     */
    public void animateListOut(final ListView listView) {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.select_more_bottom_to_top);
        animation.setInterpolator(new AccelerateInterpolator());

        listView.setAnimation(animation);
        animation.startNow();
    }

    /**
     * Returns the fragment's own selectedImages list object.
     */
    public ArrayList<String> getSelectedImages() {
        return selectedImages;
    }

    /**
     * 切换图片选中状态
     * @param holder 用户选择的ImgModel的ViewHolder
     */
    private void toggleImageSelection(BBSGridViewAdapter.ViewHolder holder) {
        // Unchecking always removes the path, and checking is allowed only below the cap: with
        // maxImageCount 4 and 3 selected the fourth is added, and a fifth attempt only shows the
        // toast.
        ImgModel imgModel = holder.imgModel;
        if (imgModel.isChecked()) {
            // 点击checkbox
            imgModel.setChecked(false);
            holder.checkBox.setChecked(false);
            holder.checkedMask.setVisibility(View.INVISIBLE);

            // remove(Object) drops the first entry equal to this path.
            selectedImages.remove(imgModel.getImgUrl());
            if (btnChangeHandler != null) {
                btnChangeHandler.onSelectedCountChanged(selectedImages.size());
            }
        } else {
            // 选中的总数小于最多选择数是可以继续点击checkbox
            if(selectedImages.size() < maxImageCount){
                selectedImages.add(imgModel.getImgUrl());
                // In single mode the path is added and the host told at once; the return skips the
                // check visuals and the preview update.
                if (singleImage) {
                    btnChangeHandler.onSingleImageSelected();
                    return;
                } else {
                    // 点击checkbox
                    imgModel.setChecked(true);
                    holder.checkBox.setChecked(true);
                    holder.checkedMask.setVisibility(View.VISIBLE);

                    if (btnChangeHandler != null) {
                        btnChangeHandler.onSelectedCountChanged(selectedImages.size());
                    }
                }
            } else { // 禁止点击checkbox
                Toast.makeText(getActivity(), "最多可选择" + maxImageCount + "个图片", Toast.LENGTH_SHORT).show();
            }
        }

        // Runs after unchecking, after a multi-mode check and after a refused check.
        updatePreviewVisibility(selectedImages.size());
    }
}
