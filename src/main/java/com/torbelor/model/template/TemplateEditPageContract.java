/*
 * Declares the contract between the template edit screen and its presenter. The presenter pushes a
 * title, the item list, the edit-enabled flag, a generating state and the finished file to the
 * view. The view feeds back per-item bitmaps and texts, asks for item sizes and triggers
 * generate().
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.TemplateItem;

import java.util.List;
import java.util.Map;

public class TemplateEditPageContract {
    public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
        void showTemplateTitle(String title);
        void showTemplateItems(List<TemplateItem> items);
        void setEditEnabled(boolean enabled);
        void showGenerating();
        void showResultFile(JalvitiaFile file);
    }

    public interface Presenter extends IPresenter<View> {
        void setItemBitmap(int index, Bitmap bitmap);
        void setItemTexts(Map<Integer, String> itemTexts);
        JalvitiaSize getItemSize(int index);
        void generate();
    }
}
