package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.io.File;
import java.util.List;

/**
 * 粘贴海报原图模板视图行为 <br/>
 * Define view behaviors.
 */
public class PasteTemplateContract {
	/**
	 * Besides showing results, the view receives the paste area size from the presenter and can be
	 * told to close itself.
	 */
	public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
		/**
		 * 显示不支持的提示 <br/>
		 * Show unsupported tip.
		 */
		void showNoTemplate();

		/**
		 * 显示图片 <br/>
		 * Show an image.
		 */
		void showBitmap(final BitmapCacheFileTarget.BitmapCache bitmapCache);

		/**
		 * 显示处理进度 <br/>
		 * Show process progress.
		 */
		void showProgress(String path, float progress);

		/**
		 * 显示处理好的文件 <br/>
		 * Show a processed file.
		 */
		void showFile(String path, File file);

		/**
		 * 显示列表 <br/>
		 * Show items.
		 */
		void showItems(List<PasteItem> items);

		/**
		 * 设置贴图区域尺寸 <br/>
		 * Set the size of paste board area.
		 */
		void setSize(JalvitiaSize size);

		/**
		 * 关闭自己 <br/>
		 */
		void close();
		void hideEmpty();
	}

	public interface Presenter extends IPresenter<View> {
		/**
		 * 加载贴图项 <br/>
		 * Load items.
		 */
		void loadItems();

		/**
		 * 处理卡片点击 <br/>
		 * Process card clicking.
		 */
		void onItemClick(PasteItem item);

		/**
		 * 处理卡片完成 <br/>
		 * Process a finished card.
		 */
		void onItemSaved(PasteItem item, File file);

		/**
		 *  保存贴图内容
		 */
		void onSave();

		/**
		 * Both sides declare setSize. On the view it sets the paste board area size.
		 */
		void setSize(JalvitiaSize size);

		void onPaste();
	}
}
