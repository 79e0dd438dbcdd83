package com.torbelor.psmaster.doutu;

import android.content.Intent;
import android.os.Bundle;

public final class CoolGifActivityIntentBuilder {

	
	/**
	 * Copies both extras onto the activity; a missing key sets the field to null instead of
	 * keeping its previous value.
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
