package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.Template;

import java.util.List;

/**
 * Pairs the local face template screen with its presenter. The presenter calls back into the view
 * for loading, errors, the template lists and the generated result.
 */
public class LocalFaceTemplateContract {

	public interface Presenter extends IPresenter<View> {

		/**
		 * 设置显示尺寸 <br/>
		 * Set the size that is showing.
		 */
		void setSize(JalvitiaSize size);

		/**
		 * 加载更多模板列表 <br/>
		 * Load more items.
		 */
		void loadMore();

		/**
		 * Hands the current result file and its template to the view. In
		 * LocalFaceTemplatePresenter, nothing happens while no file has been generated yet.
		 */
		void confirm();
	}

	public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
		/**
		 * 显示生成的图片 <br/>
		 * Show the generated file.
		 */
		void showFile(JalvitiaFile result);

		/**
		 * 显示选定的模板结果 <br/>
		 * Show the chosen template result.
		 */
		void showTemplate(JalvitiaFile result, Template template);

		/**
		 * 显示模板列表 <br/>
		 * Show the template list.
		 */
		void showTemplateList(List<LocalFaceTemplateItemViewModel> items, List<LocalFaceTemplateItemViewModel> altItems);
	}
}
