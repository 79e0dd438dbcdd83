/*
 * List item view model for one CombTemplateDto card. bind takes the data binding from the holder
 * and fills in the title, thumbnail and play button. onCardClick opens CombCustomActivity for the
 * template and then tells the optional callback which template id was chosen. Play state lives on
 * the DTO, so it carries across rebinding.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemTemplateCardBinding;

public class TemplateCardViewModel implements IJalvitiaListItem {
    private Context context;
    @Nullable
    private Callback callback;
    private CombTemplateDto template;
    private ItemTemplateCardBinding binding;
    /**
     * One listener per view model, pointed at the current card's views on each bind.
     */
    private GifCombDraweeControllerListener controllerListener;

    public TemplateCardViewModel(Context context, CombTemplateDto template,
                                 @Nullable Callback callback) {
        this.context = context;
        this.template = template;
        this.controllerListener = new GifCombDraweeControllerListener();
        this.callback = callback;
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_card;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        // bindTemplate reads this field, so it has to be assigned before that call.
        binding = (ItemTemplateCardBinding)holder.getBinding();

        bindTemplate(template);
    }

    private void bindTemplate(CombTemplateDto viewModel) {
        binding.text.setText(viewModel.getTitle());
        binding.pic.setImageURI(Uri.parse(viewModel.getThumb()));

        if (viewModel.isShowPlayButton()) {
            binding.pic.setTag(viewModel);
            binding.btnPlay.setVisibility(View.VISIBLE);
            controllerListener.setDraweeView(binding.pic);
            controllerListener.setButtonView(binding.btnPlay);
            controllerListener.setProgressBar(binding.downloadProgressBar);

            // 如果设置了自动播放，则标记为播放中
            if (viewModel.isAutoPlay()) {
                viewModel.setIsPlay(true);
                viewModel.setAutoPlay(false);
            }
            // 分为初始化、停止播放状态
            if (!viewModel.isPlay()) {
                controllerListener.setButtonStatus(ISetButtonStatus.ButtonStatus.INIT);
            } else {
                controllerListener.setPlayable(false);
                controllerListener.setButtonStatus(ISetButtonStatus.ButtonStatus.STOP);
            }
        } else {
            binding.btnPlay.setVisibility(View.GONE);
        }
    }

    public void onCardClick(View view) {
        context.startActivity(CombCustomActivity.createIntent(context, template));

        // The activity starts first; the callback is optional and skipped when null.
        if (callback != null) {
            callback.onTemplateChosen(template.getId());
        }
    }

    public interface Callback {
        void onTemplateChosen(long templateId);
    }
}
