/*
 * Opens a screen when a notification with a custom action is tapped. The custom string is parsed
 * as JSON into a NotificationBean: type 1 opens a single template by id, and type 2 opens the
 * template center with the id narrowed to int. Any other type starts nothing.
 */
package com.torbelor.psmaster.push;

import android.content.Context;
import android.content.Intent;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.push.NotificationBean;
import com.torbelor.psmaster.face.TemplateCenterActivityStarter;
import com.torbelor.psmaster.template.SingleTemplateActivityStarter;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

public class PSMasterUmengNotificationClickHandler extends UmengNotificationClickHandler {

  @Override
  public void dealWithCustomAction(Context context, UMessage uMessage) {
    String customString = uMessage.custom;

    NotificationBean notification = ApiService.createGson().fromJson(customString, NotificationBean.class);

    Intent intent = null;
    if (notification.getType() == 1) {
      intent = SingleTemplateActivityStarter.getIntent(context, notification.getId());
    } else if (notification.getType() == 2) {
      intent = TemplateCenterActivityStarter.getIntent(context, (int) notification.getId());
    }

    if (intent != null) {
      // The context handed in may not be an Activity, and starting an activity from a non-Activity
      // context requires a new task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(intent);
    }

  }

}
