/*
 * Carries a template id and name to CoolPngActivity through Intent extras: buildIntent writes them
 * under "templateId" and "templateName", and injectExtras reads the same keys back into the
 * activity's fields.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class CoolPngActivityIntentBuilder {
	private final java.lang.Long templateId;
	private final java.lang.String templateName;

	public CoolPngActivityIntentBuilder(java.lang.Long templateId, java.lang.String templateName) {
		this.templateId = templateId;
		this.templateName = templateName;
	}

	public Intent buildIntent(Context context) {
		Intent intent = new Intent(context, com.torbelor.psmaster.doutu.CoolPngActivity.class);
		intent.putExtra("templateId", templateId);
		intent.putExtra("templateName", templateName);
		return intent;
	}

	/**
	 * A key missing from the extras sets its field to null. getExtras() is used without a null
	 * check, so the intent must carry extras.
	 */
	public static void injectExtras(Intent intent, com.torbelor.psmaster.doutu.CoolPngActivity target) {
		Bundle extras = intent.getExtras();
		if(extras.containsKey("templateId")) {
			target.templateId = (java.lang.Long) extras.get("templateId");
		} else {
			target.templateId = null;
		}
		if(extras.containsKey("templateName")) {
			target.templateName = (java.lang.String) extras.get("templateName");
		} else {
			target.templateName = null;
		}
	}
}
