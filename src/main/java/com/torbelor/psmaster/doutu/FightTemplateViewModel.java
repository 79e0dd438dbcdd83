/*
 * Backs one template cell in the fight grid. bind shows the template's thumbnail and, when the
 * template allows it, wires a play button whose state the GifCombDraweeControllerListener drives.
 * A tap opens the custom-combination screen for that template. The play state lives on the
 * template object, so it survives the cell being recycled and rebound.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemFightTemplateBinding;

public class FightTemplateViewModel implements IJalvitiaListItem {
    private final MakeModuleRjo.Template template;
    private final Context context;
    private final int position;
    @Nullable
    private Callback callback;
    /**
     * One listener per view model; bind re-points it at the holder's current views each time,
     * since holders are recycled.
     */
    private GifCombDraweeControllerListener controllerListener;


    public FightTemplateViewModel(MakeModuleRjo.Template template, Context context, int position) {
        this(template, context, position, null);
    }

    public FightTemplateViewModel(MakeModuleRjo.Template template,
                                  Context context,
                                  int position,
                                  @Nullable Callback callback) {
        this.template = template;
        this.context = context;
        this.position = position;
        this.callback = callback;
        this.controllerListener = new GifCombDraweeControllerListener();
    }


    @Override
    public int getViewType() {
        return R.id.vm_fight_template;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        ItemFightTemplateBinding binding = (ItemFightTemplateBinding) holder.getBinding();
        binding.thumbView.setImageURI(Uri.parse(template.getThumb()));
        //判断是否可以显示play按钮
        if (template.isShowPlayButton()) {
            binding.thumbView.setTag(template);
            binding.btnPlay.setVisibility(View.VISIBLE);
            controllerListener.setDraweeView(binding.thumbView);
            controllerListener.setButtonView(binding.btnPlay);
            controllerListener.setProgressBar(binding.downloadProgressBar);
            // Auto-play is used up once: it becomes the playing state and is cleared, so a later
            // rebind keeps whatever state the user left.
            if(template.isAutoPlay()){
                template.setIsPlay(true);
                template.setAutoPlay(false);
            }
            // A template that is not playing shows the initial button. A playing one is marked not
            // playable and shows the stop button.
            if(!template.isPlay()){
                controllerListener.setButtonStatus(ISetButtonStatus.ButtonStatus.INIT);
            }else{
                controllerListener.setPlayable(false);
                controllerListener.setButtonStatus(ISetButtonStatus.ButtonStatus.STOP);
            }

        } else {
            binding.btnPlay.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        context.startActivity(CombCustomActivity.createIntent(context,
                new CombTemplateDto(template)));

        // The callback is optional and is null when the three-argument constructor is used. It is
        // told only after the screen has been started.
        if (callback != null) {
            callback.onTemplateSelected(this, template.getId());
        }
    }

    public int getItemWidth() {
        // Subtracts 2dp, converted to pixels for this context, from the value held in position.
        return position - DisplayUtil.dpToPx(2, context);
    }

    public interface Callback {
        void onTemplateSelected(FightTemplateViewModel fightTemplateViewModel, long templateId);
    }
}
