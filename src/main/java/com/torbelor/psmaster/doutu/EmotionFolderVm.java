/*
 * Supplies one recommended folder row to its data-bound layout from an EmotionFolderVmModel: the
 * folder name, the owner's name, three counts as text and up to four item strings used as cover
 * URLs. A second set of getters gives the same values under the layout's names.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.torbelor.psmaster.R;

import java.util.ArrayList;

public class EmotionFolderVm implements IJalvitiaListItem {
    private final EmotionFolderVmModel model;
    private final Context context;
    private final TopicListener topicListener;

    EmotionFolderVm(EmotionFolderVmModel model, Context context, TopicListener topicListener) {
        this.model = model;
        this.context = context;
        this.topicListener = topicListener;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        // Binding does not touch the holder. Instead, each bind reports the model's first id to
        // the topic listener as a single-emotion topic.
        topicListener.onTopicClick(TopicViewType.SINGLE_EMOTION, model.getFirstId());
    }

    public String getFolderCountText() {
        return model.getCount() + "";
    }

    public String getSecondCountText() {
        return model.getSecondCount() + "";
    }

    public String getThirdCountText() {
        return model.getThirdCount() + "";
    }

    public String getFolderName() {
        return model.getFolderName();
    }

    public String getItemText0() {
        return getItemText(0);
    }

    public String getItemText1() {
        return getItemText(1);
    }

    public String getItemText2() {
        return getItemText(2);
    }

    public String getItemText3() {
        return getItemText(3);
    }

    /**
     * Requires the model to have an owner; a null owner throws here.
     */
    public String getOwnerName() {
        return model.getOwner().getName();
    }

    /*
     * The item layout's names for the values above: title, author, count, the two other counts
     * and the four cover thumbs.
     */
    public String getFolderTitle() {
        return getFolderName();
    }

    public String getFolderAuthor() {
        return getOwnerName();
    }

    public String getFolderCount() {
        return getFolderCountText();
    }

    public String getFolderDescription() {
        return getSecondCountText();
    }

    public String getFolderDate() {
        return getThirdCountText();
    }

    public String getCoverUrl1() {
        return getItemText0();
    }

    public String getCoverUrl2() {
        return getItemText1();
    }

    public String getCoverUrl3() {
        return getItemText2();
    }

    public String getCoverUrl4() {
        return getItemText3();
    }


    /**
     * Slots past the end of the item list give an empty string. With 3 items, getCoverUrl4 returns
     * "".
     */
    private String getItemText(int i) {
        if (hasItem(i)) {
            return model.getItems().get(i);
        }
        return "";
    }

    private boolean hasItem(int i) {
        return i < model.getItems().size();
    }

    @Override
    public int getViewType() {
        return R.layout.item_recommend_emotion_folder;
    }

    public void onFolderClick(View v) {
        User user = new User(model.getOwner().getUserId(), model.getOwner().getName(),
                Uri
                        .EMPTY);
        EmotionFolder emotionFolder = new EmotionFolder(model.getFolderId(), model
                .getFolderName(), 0, new ArrayList<Emotion>(), 0, 0);
        Toast.makeText(context, "???OnlineEmotionFolderActivityIntentBuilder", Toast.LENGTH_SHORT)
                .show();
    }
}
