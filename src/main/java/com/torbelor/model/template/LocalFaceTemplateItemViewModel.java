/*
 * List item model for one template thumbnail. It holds the template, a thumbnail path string and a
 * callback, and reads its display size from the callback on every call. Clicks are reported back
 * through the same callback before the item marks itself selected.
 */
package com.torbelor.model.template;

import android.net.Uri;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.R;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.Template;

/**
 * Web template item
 */
public class LocalFaceTemplateItemViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
	public static final int viewType = R.id.vm_local_face_template_item;
	private final Template template;
	private final String thumbPath;
	private final ITemplateCallback callback;

	public LocalFaceTemplateItemViewModel(Template template, String thumbPath, ITemplateCallback callback) {
		this.template = template;
		this.thumbPath = thumbPath;
		this.callback = callback;
	}

	/**
	 * The size is fetched anew from the callback each time, so width and height follow whatever
	 * getSize returns at bind time.
	 */
	public int getThumbWidth() {
		return callback.getSize().getWidth();
	}

	public int getThumbHeight() {
		return callback.getSize().getHeight();
	}

	public Uri getThumbUri() {
		return Uri.parse(thumbPath);
	}

	/**
	 * The callback runs before setSelected. The presenter's handler also marks this item selected
	 * through its id map.
	 */
	public void onClick(View view) {
		callback.onTemplateSelected(template);
		this.setSelected(true);
	}

	@Override
	public int getViewType() {
		return viewType;
	}

	public interface ITemplateCallback {
		void onTemplateSelected(Template template);

		JalvitiaSize getSize();
	}
}
