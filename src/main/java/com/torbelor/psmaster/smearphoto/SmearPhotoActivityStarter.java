/*
 * Builds intents that carry the target image path under one extra key, starts SmearPhotoActivity
 * with or without extra flags, and copies the path back into the activity. When restoring, a value
 * in saved state wins over the intent extra, and save writes that same key.
 */
package com.torbelor.psmaster.smearphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class SmearPhotoActivityStarter {

	public static Intent getIntent(Context context, String targetImagePath) {
		Intent $ = new Intent(context, SmearPhotoActivity.class);
		$.putExtra("com.torbelor.psmaster.smearphoto.targetImagePathStarterKey", targetImagePath);
		return $;
	}

	public static void start(Context context, String targetImagePath) {
	context.startActivity(getIntent(context, targetImagePath));
	}

	public static void startWithFlags(Context context, String targetImagePath, int flags) {
		Intent $ = getIntent(context, targetImagePath);
		$.addFlags(flags);
		context.startActivity($);
	}

	public static void fill(SmearPhotoActivity obj, Bundle savedInstanceState) {
		Intent $ = obj.getIntent();
		
		// If neither saved state nor the intent has the key, targetImagePath keeps its current
		// value.
		if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.smearphoto.targetImagePathStarterKey")) {
			obj.targetImagePath = savedInstanceState.getString("com.torbelor.psmaster.smearphoto.targetImagePathStarterKey");
		} else if ($.hasExtra("com.torbelor.psmaster.smearphoto.targetImagePathStarterKey")){
			obj.targetImagePath = $.getStringExtra("com.torbelor.psmaster.smearphoto.targetImagePathStarterKey");
		}
	}

	public static void save(SmearPhotoActivity obj, Bundle $) {
		$.putString("com.torbelor.psmaster.smearphoto.targetImagePathStarterKey", obj.targetImagePath);
	}

}
