/*
 * Gson type adapter factory that maps each app model type to its own adapter. create tests the
 * requested raw type against 51 model classes in a fixed order using isAssignableFrom. For the
 * first match it returns the adapter built by that class's static typeAdapter or createTypeAdapter
 * method. Any other type gets null, so Gson consults its other factories. ApiService.createGson
 * registers GsonAdapterFactory.create() with each Gson it builds, and every Retrofit converter
 * there uses that Gson.
 */
package com.torbelor.model.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.torbelor.model.account.User;
import com.torbelor.model.ad.ChatAdResponse;
import com.torbelor.model.ad.MoneyPackageAdResponse;
import com.torbelor.model.login.LoginResponse;
import com.torbelor.model.login.MobileValidateResponse;
import com.torbelor.model.login.ThirdPartLoginResponse;
import com.torbelor.model.login.VersionResponse;
import com.torbelor.model.login.wx.WxTokenResponse;
import com.torbelor.model.login.wx.WxUserInfoResponse;
import com.torbelor.model.message.CommentMessage;
import com.torbelor.model.message.CommentMessageResponse;
import com.torbelor.model.message.Message;
import com.torbelor.model.message.MessageResponse;
import com.torbelor.model.message.MyComment;
import com.torbelor.model.payment.RewardOrderResponse;
import com.torbelor.model.ps.PBBSContent;
import com.torbelor.model.ps.PBBSResponse;
import com.torbelor.model.ps.facepaste.FacePasteDataResponse;
import com.torbelor.model.ps.facepaste.FacePasteItemListResponse;
import com.torbelor.model.ps.imagepaste.PasteClass;
import com.torbelor.model.ps.imagepaste.PasteClassResponse;
import com.torbelor.model.ps.imagepaste.PasteDataLastUpdateResponse;
import com.torbelor.model.ps.imagepaste.PasteDataResponse;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteItemListResponse;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.model.ps.textpaste.HotTextResponse;
import com.torbelor.model.push.NotificationBean;
import com.torbelor.model.template.model.AddCommentResponse;
import com.torbelor.model.template.model.BookmarkTemplateResponse;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.Cover;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.ItemStyle;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.template.model.TemplateContentResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.model.template.network.DiscoverTemplateResponse;
import com.torbelor.model.template.network.HotWordsResponse;
import com.torbelor.model.template.network.PasteTemplateResponse;
import com.torbelor.model.template.network.TemplateCenterTemplateResponse;
import com.torbelor.model.template.network.TemplateListResponse;
import com.torbelor.model.template.network.TemplateResponse;
import com.torbelor.model.template.network.TemplateTabResponse;
import com.torbelor.model.template.network.TemplateWithThumb;

/**
 * Concrete GsonAdapterFactory with no fields, so one instance can serve any number of Gson
 * objects.
 */
public final class AutoValueGson_GsonAdapterFactory extends GsonAdapterFactory {

    /**
     * Gson calls this for each type it needs an adapter for, including plain types such as String.
     * Those fall through every check to null. Gson caches the result per type, so each model
     * adapter is built once per Gson rather than once per value.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // isAssignableFrom also matches subclasses, so a concrete class extending a listed model
        // gets that model's adapter. A type that is a subtype of two listed classes takes the
        // first one in this order.
        if (ChatAdResponse.class.isAssignableFrom(type.getRawType())) {
            // The cast is unchecked. The adapter is typed for the matched model, while T may be
            // that model or any subclass of it.
            return (TypeAdapter<T>) ChatAdResponse.typeAdapter(gson);
        }
        if (MoneyPackageAdResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) MoneyPackageAdResponse.typeAdapter(gson);
        }
        if (RewardOrderResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) RewardOrderResponse.typeAdapter(gson);
        }
        // This branch also matches AutoValue_JalvitiaResponse, so the abstract type and its concrete
        // class share this adapter.
        if (JalvitiaResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) JalvitiaResponse.typeAdapter(gson);
        }
        if (TemplateResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateResponse.typeAdapter(gson);
        }
        // Some models name their factory method createTypeAdapter instead of typeAdapter. Both
        // kinds receive the same Gson instance that asked for the adapter.
        if (TemplateWithThumb.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateWithThumb.createTypeAdapter(gson);
        }
        if (HotWordsResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) HotWordsResponse.typeAdapter(gson);
        }
        if (PasteTemplateResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteTemplateResponse.createTypeAdapter(gson);
        }
        if (TemplateListResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateListResponse.typeAdapter(gson);
        }
        if (TemplateTabResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateTabResponse.createTypeAdapter(gson);
        }
        if (TemplateCenterTemplateResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateCenterTemplateResponse.createTypeAdapter(gson);
        }
        if (DiscoverTemplateResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DiscoverTemplateResponse.typeAdapter(gson);
        }
        if (Cover.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Cover.typeAdapter(gson);
        }
        if (TemplateTab.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateTab.typeAdapter(gson);
        }
        if (TemplateItem.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateItem.typeAdapter(gson);
        }
        if (TemplateInfoResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateInfoResponse.typeAdapter(gson);
        }
        if (AddCommentResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) AddCommentResponse.typeAdapter(gson);
        }
        if (DiscoverTemplate.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) DiscoverTemplate.typeAdapter(gson);
        }
        if (TemplateCenterItem.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateCenterItem.typeAdapter(gson);
        }
        if (ItemStyle.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ItemStyle.typeAdapter(gson);
        }
        // Requesting Comment itself returns here and never reaches the later checks for Message
        // and CommentMessage, whose getComment values are Comments.
        if (Comment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Comment.typeAdapter(gson);
        }
        if (TemplateContentResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateContentResponse.typeAdapter(gson);
        }
        if (BookmarkTemplateResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) BookmarkTemplateResponse.typeAdapter(gson);
        }
        if (Template.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Template.typeAdapter(gson);
        }
        if (ItemPosition.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ItemPosition.typeAdapter(gson);
        }
        if (TemplateCommentResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) TemplateCommentResponse.typeAdapter(gson);
        }
        // Message extends only Object, so none of the 26 checks above can match Message.class.
        // This branch returns a new AutoValue_Message adapter from Message.typeAdapter.
        if (Message.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) Message.typeAdapter(gson);
        }
        if (CommentMessageResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) CommentMessageResponse.typeAdapter(gson);
        }
        if (MyComment.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) MyComment.typeAdapter(gson);
        }
        if (MessageResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) MessageResponse.typeAdapter(gson);
        }
        // CommentMessage also extends only Object, so the checks above, including MessageResponse,
        // cannot claim it. Moving this branch therefore does not change the adapter it receives.
        if (CommentMessage.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) CommentMessage.typeAdapter(gson);
        }
        if (NotificationBean.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) NotificationBean.typeAdapter(gson);
        }
        if (PBBSResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PBBSResponse.typeAdapter(gson);
        }
        if (FacePasteItemListResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) FacePasteItemListResponse.typeAdapter(gson);
        }
        if (FacePasteDataResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) FacePasteDataResponse.typeAdapter(gson);
        }
        if (PBBSContent.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PBBSContent.typeAdapter(gson);
        }
        if (HotTextResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) HotTextResponse.typeAdapter(gson);
        }
        if (PasteClassResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteClassResponse.typeAdapter(gson);
        }
        if (PasteDataResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteDataResponse.typeAdapter(gson);
        }
        if (PasteSection.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteSection.typeAdapter(gson);
        }
        if (PasteDataLastUpdateResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteDataLastUpdateResponse.typeAdapter(gson);
        }
        // PasteItem is tested before PasteItemListResponse and PasteClass. A class assignable to
        // more than one of these would get the PasteItem adapter.
        if (PasteItem.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteItem.typeAdapter(gson);
        }
        if (PasteItemListResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteItemListResponse.typeAdapter(gson);
        }
        if (PasteClass.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) PasteClass.typeAdapter(gson);
        }
        // User is the type that getUser returns on Message and CommentMessage. Like most entries
        // here, its adapter comes from a static typeAdapter method.
        if (User.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) User.typeAdapter(gson);
        }
        if (MobileValidateResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) MobileValidateResponse.typeAdapter(gson);
        }
        if (WxTokenResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WxTokenResponse.typeAdapter(gson);
        }
        if (WxUserInfoResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) WxUserInfoResponse.typeAdapter(gson);
        }
        if (ThirdPartLoginResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) ThirdPartLoginResponse.typeAdapter(gson);
        }
        if (LoginResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) LoginResponse.typeAdapter(gson);
        }
        if (VersionResponse.class.isAssignableFrom(type.getRawType())) {
            return (TypeAdapter<T>) VersionResponse.typeAdapter(gson);
        }
        // Returning null tells Gson that this factory does not handle the type, so Gson moves on
        // to its other registered and built-in factories.
        return null;
    }
}
