package com.torbelor.psmaster.facemorph;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Builds and reads the intent for FaceMorphActivity. All methods share one extra key.
 */
public final class FaceMorphActivityStarter {

	public static Intent getIntent(Context context, String path) {
		Intent $ = new Intent(context, FaceMorphActivity.class);
		$.putExtra("com.torbelor.psmaster.facemorph.pathStarterKey", path);
		return $;
	}

	public static void start(Context context, String path) {
		context.startActivity(getIntent(context, path));
	}

	/**
	 * Saved state wins over the intent extra. If neither has the key, path is left unchanged.
	 */
	public static void fill(FaceMorphActivity obj, Bundle savedInstanceState) {
		Intent $ = obj.getIntent();

		if (savedInstanceState != null && savedInstanceState.containsKey("com.torbelor.psmaster.facemorph.pathStarterKey")) {
			obj.path = savedInstanceState.getString("com.torbelor.psmaster.facemorph.pathStarterKey");
		} else if ($.hasExtra("com.torbelor.psmaster.facemorph.pathStarterKey")){
			obj.path = $.getStringExtra("com.torbelor.psmaster.facemorph.pathStarterKey");
		}
	}

	public static void save(FaceMorphActivity obj, Bundle $) {
		$.putString("com.torbelor.psmaster.facemorph.pathStarterKey", obj.path);
	}

}
