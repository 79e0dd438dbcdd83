/*
 * Carries a title and a template id to CoolGifActivity through Intent extras: buildIntent writes
 * both under the keys "title" and "templateId", and injectExtras reads the same keys back into the
 * activity's fields.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CoolGifActivityIntentBuilder {
	private final java.lang.String title;
	private final java.lang.Long templateId;

	public CoolGifActivityIntentBuilder(java.lang.String title, java.lang.Long templateId) {
		this.title = title;
		this.templateId = templateId;
	}

	public Intent buildIntent(Context context) {
		Intent intent = new Intent(context, com.torbelor.psmaster.doutu.CoolGifActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("templateId", templateId);
		return intent;
	}
	
	/**
	 * Each key missing from the extras sets its field to null. The intent must carry extras,
	 * because getExtras() is dereferenced without a check.
	 */
	public static void injectExtras(Intent intent, com.torbelor.psmaster.doutu.CoolGifActivity target) {
		Bundle extras = intent.getExtras();
		if(extras.containsKey("templateId")) {
			target.templateId = (java.lang.Long) extras.get("templateId");
		} else {
			target.templateId = null;
		}
		if(extras.containsKey("title")) {
			target.title = (java.lang.String) extras.get("title");
		} else {
			target.title = null;
		}
	}
}
