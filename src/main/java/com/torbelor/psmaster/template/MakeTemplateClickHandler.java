/*
 * Opens the screen that matches a discovered template's kind. Picture and paste templates open
 * their editor screens directly, passing template.sortOrder() as the id, and send a click event in
 * the background. Flash and face-morph templates first open a single-image picker from the given
 * fragment, telling it which next screen to open.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ImagePickerConfig;
import com.esafirm.imagepicker.helper.AlbumUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateType;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.face.TemplateEditPageActivityIntentBuilder;
import com.torbelor.psmaster.main.MainActivity;
import com.torbelor.psmaster.smearphoto.PasteTemplateActivityIntentBuilder;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MakeTemplateClickHandler {
    /**
     * Opens the screen of the template's type, keyed by template.sortOrder(): the template editor
     * or the paste template, each with its click event; flash and face morph first pick one
     * picture from parent, which then goes on to their screen.
     */
    public static void startTemplateEdit(Fragment parent, Context context, DiscoverTemplate
            template, ApiService apiService) {
        // The service is created on every call, although only the picture and paste cases use it.
        ITemplateService service = apiService.createService(ITemplateService.class);
        // A kind that parses to none of the four cases below does nothing.
        switch (TemplateType.parse(template.kind())) {
            case PICTURE:
                context.startActivity(new TemplateEditPageActivityIntentBuilder((long) template.sortOrder())
                        .createIntent(context));
                sendClickEvent(service.sendImageTemplateClickEvent(template.sortOrder()));
                break;
            case PASTE:
                context.startActivity(new PasteTemplateActivityIntentBuilder((long) template.sortOrder())
                        .createIntent(context));
                sendClickEvent(service.sendPasteTemplateClickEvent(template.sortOrder()));
                break;
            case FLASH:
                pickPicture(parent).start(new MainActivity.FlashNextIntent());
                break;
            case FACE_MORPH:
                pickPicture(parent).start(new MainActivity.FaceMorphNextIntent());
                break;
        }
    }

    private static ImagePicker pickPicture(Fragment parent) {
        // Opens a single-selection picker in folder mode, showing the album directory.
        return ImagePicker.create(parent)
                .folderMode(true)
                .imageDirectory(AlbumUtil.getAlbumDir().getAbsolutePath())
                .nextType(ImagePickerConfig.ImageProcess.NULL)
                .single();
    }

    /** The event's answer is not used; a failure is only logged. */
    private static void sendClickEvent(Observable<JalvitiaResponse> event) {
        // Subscribed on the io scheduler with no observeOn, since nothing is done with the result
        // on the UI thread.
        event.subscribeOn(Schedulers.io())
                .subscribe(response -> { }, throwable -> Logger.e(throwable, ""));
    }
}
