/*
 * Reports usage statistics by posting a StatisticInfo, built from a context, an event name and a
 * label, to the default EventBus. Most methods fix the event name and turn a numeric argument into
 * the label as decimal text, or use an empty label. Preview and share events derive their names
 * from the PreviewFrom and SendTo enums. sendNonEmptyEvent, and the methods routed through it,
 * post only when the event name is non-empty; the other send methods post unconditionally.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class StatisticService {
    private ScheduledExecutorService executor;

    /**
     * Each constant's sourceName, not its Java name, goes into event names, and several differ:
     * newEmotion gives new, activity_reco gives activity_recom, chat gives chat_detail, and
     * lotsPic gives random. topic, template, home_folder and folder have an empty sourceName.
     */
    public enum PreviewFrom {
        unknown("unknown"), newEmotion("new"), follow("follow"), wall("wall"), recent("recent"), star("star"), generate(
                "generate"), activity_reco("activity_recom"), activity_pics("activity_pics"), bigPic("bigPic"), chat(
                        "chat_detail"), lotsPic("random"), zb("zb"), text("text"), topic(""), template(""), home_folder(
                                ""), folder(""), animateText("animate_text");

        public String sourceName;

        private PreviewFrom(String name) {
            this.sourceName = name;
        }
    }

    /**
     * name holds the suffix used in share event names; here it matches each constant's name.
     */
    public enum SendTo {
        unknown("unknown"), qq("qq"), qzone("qzone"), wx("wx"), moments("moments");

        public String name;

        private SendTo(String name) {
            this.name = name;
        }
    }

    public StatisticService() {
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    public enum MainPageEvent {
        chosen,
        cls,
        bbs,
        page,
        personal_center,
        recent,
        collect,
        search,
        btn_open
    }

    public static class Started {
    }

    public static void reportTrace(Context context, String name) {
    }

    public static void reportEvent(Context context, String name) {
    }

    public static void sendEventWithId(Context context, String eventName, long id) {
        // The id becomes a decimal label, so 42 gives the label 42; nothing is posted if eventName
        // is null or empty.
        sendNonEmptyEvent(context, eventName, "" + id);
    }

    public static void sendNonEmptyEvent(Context context, @Nullable String eventName, String eventLabel) {
        // TextUtils.isEmpty is true for both null and the empty string, so either case posts
        // nothing.
        if (!TextUtils.isEmpty(eventName)) {
            EventBus.getDefault().post(new StatisticInfo(context, eventName, eventLabel));
        }
    }

    /**
     * Posts with an empty label, through the same empty-name check.
     */
    public static void sendStatistic(Context context, String eventName) {
        sendNonEmptyEvent(context, eventName, "");
    }

    /**
     * Sends an event without a label.
     */
    public static void onEvent(Context context, String eventName) {
        sendStatistic(context, eventName);
    }

    /**
     * Sends which animated text effect was applied; the effect's name is the label.
     */
    public static void reportAnimateText(Context context, String effectName) {
        sendNonEmptyEvent(context, "animate_text", effectName);
    }

    public static void sendClassifyTag(Context context, long classifyId, long tagId) {
        // The event name carries the classify id and the label carries the tag id: classifyId 5
        // and tagId 9 give the name combination_classify_tag_5 with the label 9.
        EventBus.getDefault().post(new StatisticInfo(context, "combination_classify_tag_" + classifyId, "" + tagId));
    }

    public static void sendDynamicPv(Context context) {
        //动态PV
        EventBus.getDefault().post(new StatisticInfo(context, "combination_dynamic_pv", ""));
    }

    public static void sendDynamicTemplateHot(Context context, long hot) {
        //热门动态模版组合
        EventBus.getDefault().post(new StatisticInfo(context, "combination_dynamic_template_hot", "" + hot));
    }

    public static void sendDynamicTemplateLatest(Context context, long latest) {
        //最新动态模版组合
        EventBus.getDefault().post(new StatisticInfo(context, "combination_dynamic_template_latest", "" + latest));
    }

    public static void sendTemplateClickRandom(Context context, long random) {
        EventBus.getDefault().post(new StatisticInfo(context, "template_click_random", "" + random));
    }

    public static void sendTemplateClickIcon(Context context, long icon) {
        EventBus.getDefault().post(new StatisticInfo(context, "template_click_icon", "" + icon));
    }

    public static void sendEditDynamicText(Context context, long text) {
        //动态文字组合
        EventBus.getDefault().post(new StatisticInfo(context, "combination_edit_dynamic_text", "" + text));
    }

    public static void sendEditDynamicContent(Context context, long content) {
        //动态图片组合
        EventBus.getDefault().post(new StatisticInfo(context, "combination_edit_dynamic_content", "" + content));
    }

    public static void sendEditDynamicPreview(Context context, long preView) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_edit_dynamic_preview", "" + preView));
    }

    public static void sendSaveDynamicHome(Context context, long home) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_save_dynamic_home", "" + home));
    }

    public static void sendSaveDynamicBtnBack(Context context, long back) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_save_dynamic_btn_back", "" + back));
    }

    public static void sendEditDynamicPv(Context context, long pv) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_edit_dynamic_pv", "" + pv));
    }

    public static void sendEditDynamicBtnBack(Context context, long back) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_edit_dynamic_btn_back", "" + back));
    }

    public static void sendEditSave(Context context) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_edit_save", ""));
    }

    /**
     * eventLabel is passed through untouched; a null previewFrom is reported as unknown.
     */
    public static void sendPreviewStatistic(Context context, PreviewFrom previewFrom, String eventLabel) {
        EventBus.getDefault().post(new StatisticInfo(context, buildEmotionClickName(previewFrom), eventLabel));
    }

    private static String buildEmotionClickName(PreviewFrom previewFrom) {
        return "emotion_click_" + sourceNameOf(previewFrom);
    }

    public static void sendLatestBack(Context context) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_latest_btn_back", ""));
    }

    public static void sendEditFromEdit(Context context) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_edit_from_edit", ""));
    }

    public static void sendLatestTemplate(Context context, long templateId) {
        EventBus.getDefault().post(new StatisticInfo(context, "combination_latest_template", "" + templateId));
    }

    public static void sendShareStatistic(Context context, PreviewFrom previewFrom, SendTo sendTo, long id) {
        EventBus.getDefault().post(new StatisticInfo(context, buildShareEventName(previewFrom, sendTo), "" + id));
    }

    private static String buildShareEventName(PreviewFrom previewFrom, SendTo sendTo) {
        // A null previewFrom drops the prefix: wx gives template_share_to_wx, while wall with wx
        // gives wall_template_share_to_wx. An empty sourceName, as for topic, yields a name that
        // starts with an underscore. sendTo must not be null.
        if (previewFrom == null) {
            return "template_share_to_" + sendTo.name;
        }

        return previewFrom.sourceName + "_template_share_to_" + sendTo.name;
    }

    private static String sourceNameOf(PreviewFrom previewFrom) {
        // Used only for the emotion-click name; share names handle null separately.
        return previewFrom == null ? PreviewFrom.unknown.sourceName : previewFrom.sourceName;
    }

    /**
     * Action1 callback whose context, userId and dimension fields must be set before call. It
     * posts a label joining userId, the received user's id and dimension with underscores, so 7,
     * 12 and 3 give 7_12_3.
     */
    static final class ThreeDimensionsReport implements Action1<User> {
        Context context;
        long userId;
        int dimension;

        @Override
        public void call(User user) {
            EventBus.getDefault().post(new StatisticInfo(context, "combination_home_three_dimensions",
                    userId + "_" + user.getUserId() + "_" + dimension));
        }
    }

    /**
     * Action1 for errors that discards whatever Throwable it receives.
     */
    static final class IgnoreError implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {

        }
    }
}
