/*
 * Handles incoming push messages. Custom messages named comment or like take a count from the
 * message's extras, store it in MessageCountSp, and post a MessageEvent on the default EventBus. A
 * custom message named active_umeng_page, and every notification message, sends the
 * auto-activation broadcast.
 */
package com.torbelor.psmaster.push;

import android.content.Context;
import android.content.Intent;

import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.eventbus.MessageEvent;
import com.torbelor.psmaster.sp.MessageCountSp;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

public class PSMasterUmengMessageHandler extends UmengMessageHandler {
    /**
     * 发送主动激活广播
     */
    private void sendAutoActiveBroadcast(Context context) {
        // Receivers pick up this broadcast only by registering for this exact action string; the
        // intent carries nothing else.
        Intent autoActiveIntent = new Intent("com.yuelian.qqemotion.action.autoUmengActive");
        context.sendBroadcast(autoActiveIntent);
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage msg) {
        String customString = msg.custom;
        Logger.t("MessageHandler").d("UmengCustomMessage:%s", customString);

        // Any other custom value matches no case and is dropped after being logged.
        switch (customString) {
            case "comment": {
                String count = msg.extra.get("count");

                // The count is stored before the event is posted, so subscribers can read it from
                // MessageCountSp when they react to the event.
                new MessageCountSp(context).setCommentCount(Integer.valueOf(count));

                EventBus.getDefault().post(new MessageEvent());
                break;
            }
            case "like": {
                String count = msg.extra.get("count");
                new MessageCountSp(context).setLikeCount(Integer.valueOf(count));

                EventBus.getDefault().post(new MessageEvent());
                break;
            }
            case "active_umeng_page": {
                sendAutoActiveBroadcast(context);
                break;
            }
        }
    }

    @Override
    public void dealWithNotificationMessage(Context context, UMessage message) {
        // The superclass call keeps the library's default notification handling, and the broadcast
        // is sent after it.
        super.dealWithNotificationMessage(context, message);
        sendAutoActiveBroadcast(context);
    }


}
