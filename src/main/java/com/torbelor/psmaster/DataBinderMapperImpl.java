/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes that wrap those
 * layouts, and maps numeric binding property ids back to their names. A call to getDataBinder
 * first turns the resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the view's tag against the one string that layout must carry before it constructs the
 * matching binding. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString reads a fixed table of property names. Both reverse tables live in nested
 * holder classes, so each is built only when first used, and collectDependencies returns three
 * further mappers.
 */
package com.torbelor.psmaster;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.databinding.ActivityAnimateTextBindingImpl;
import com.torbelor.psmaster.databinding.ActivityFacePasteBindingImpl;
import com.torbelor.psmaster.databinding.ActivityImageCropBindingImpl;
import com.torbelor.psmaster.databinding.ActivityImageEditBindingImpl;
import com.torbelor.psmaster.databinding.ActivityLotsPicForPickBindingImpl;
import com.torbelor.psmaster.databinding.ActivityLotsPicResultBindingImpl;
import com.torbelor.psmaster.databinding.ActivityMainBindingImpl;
import com.torbelor.psmaster.databinding.ActivityMosaicBindingImpl;
import com.torbelor.psmaster.databinding.ActivityPenBindingImpl;
import com.torbelor.psmaster.databinding.ActivityPickAnimateTextBindingImpl;
import com.torbelor.psmaster.databinding.ActivitySimpleBindingImpl;
import com.torbelor.psmaster.databinding.ActivityTakePhotoBindingImpl;
import com.torbelor.psmaster.databinding.ActivityTemplateEditPageBindingImpl;
import com.torbelor.psmaster.databinding.ActivityTitleFragmentBindingImpl;
import com.torbelor.psmaster.databinding.BbsAdCardBindingImpl;
import com.torbelor.psmaster.databinding.BbsCardBindingImpl;
import com.torbelor.psmaster.databinding.BtnSetTemplateItemBindingImpl;
import com.torbelor.psmaster.databinding.FragmentCoolTextEmotionBindingImpl;
import com.torbelor.psmaster.databinding.FragmentImageFilterBindingImpl;
import com.torbelor.psmaster.databinding.FragmentLocalFaceHistoryBindingImpl;
import com.torbelor.psmaster.databinding.FragmentPersonalBindingImpl;
import com.torbelor.psmaster.databinding.FragmentTextEditBindingImpl;
import com.torbelor.psmaster.databinding.FragmentTextPasteBindingImpl;
import com.torbelor.psmaster.databinding.ItemAddLocalPasteImageBindingImpl;
import com.torbelor.psmaster.databinding.ItemBannerAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemBookmarkTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemChatAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemComment2BindingImpl;
import com.torbelor.psmaster.databinding.ItemCommentHeaderBindingImpl;
import com.torbelor.psmaster.databinding.ItemCommentMessageBindingImpl;
import com.torbelor.psmaster.databinding.ItemDiscoverAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemDiscoverTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemDoutuSpaceBindingImpl;
import com.torbelor.psmaster.databinding.ItemEmotionFolderBindingImpl;
import com.torbelor.psmaster.databinding.ItemEmptyCommentBindingImpl;
import com.torbelor.psmaster.databinding.ItemFaceBindingImpl;
import com.torbelor.psmaster.databinding.ItemFaceHistoryItemBindingImpl;
import com.torbelor.psmaster.databinding.ItemFightAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemFightGroupNameBindingImpl;
import com.torbelor.psmaster.databinding.ItemFightTabAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemFightTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemFightTopBindingImpl;
import com.torbelor.psmaster.databinding.ItemHistoryTagBindingImpl;
import com.torbelor.psmaster.databinding.ItemHorizontalSpaceBindingImpl;
import com.torbelor.psmaster.databinding.ItemHotTagBindingImpl;
import com.torbelor.psmaster.databinding.ItemHotTextBindingImpl;
import com.torbelor.psmaster.databinding.ItemIconBindingImpl;
import com.torbelor.psmaster.databinding.ItemIndexExpressAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemInputContentRecommendBindingImpl;
import com.torbelor.psmaster.databinding.ItemKeyboardManageTabBindingImpl;
import com.torbelor.psmaster.databinding.ItemKeyboardTabBindingImpl;
import com.torbelor.psmaster.databinding.ItemLocalFaceTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemLotsPicSelectTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemLotsPicTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemMessageBindingImpl;
import com.torbelor.psmaster.databinding.ItemNoMoreBindingImpl;
import com.torbelor.psmaster.databinding.ItemPBbsAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemPBbsListBindingImpl;
import com.torbelor.psmaster.databinding.ItemPasteImageItemBindingImpl;
import com.torbelor.psmaster.databinding.ItemPasteImageSectionBindingImpl;
import com.torbelor.psmaster.databinding.ItemPasteImageTemplateItemBindingImpl;
import com.torbelor.psmaster.databinding.ItemPasteImageTypeBindingImpl;
import com.torbelor.psmaster.databinding.ItemPasteSectionDividerBindingImpl;
import com.torbelor.psmaster.databinding.ItemPicToolsBindingImpl;
import com.torbelor.psmaster.databinding.ItemRecommendEmotionFolderBindingImpl;
import com.torbelor.psmaster.databinding.ItemSearchNoMoreBindingImpl;
import com.torbelor.psmaster.databinding.ItemSearchNoResultNewBindingImpl;
import com.torbelor.psmaster.databinding.ItemSearchNumberBindingImpl;
import com.torbelor.psmaster.databinding.ItemSmearHotTextBindingImpl;
import com.torbelor.psmaster.databinding.ItemSpaceBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateApplyBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateCardBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateCenterAdBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateCenterClassTagBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateCenterTagBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateCenterTemplateBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateGroupTopBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateImageBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateSketchBindingImpl;
import com.torbelor.psmaster.databinding.ItemTemplateTextBindingImpl;
import com.torbelor.psmaster.databinding.ItemTextEmotionHotLineBindingImpl;
import com.torbelor.psmaster.databinding.ItemZbTemplateCardBindingImpl;
import com.torbelor.psmaster.databinding.PageAnimateTextEnumBindingImpl;
import com.torbelor.psmaster.databinding.PageGifTemplateBindingImpl;
import com.torbelor.psmaster.databinding.TemplateCenterAdBindingImpl;
import com.torbelor.psmaster.databinding.VideoInputImageBindingImpl;
import com.torbelor.psmaster.databinding.VideoInputTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each known layout appears in three places that must agree: a LAYOUT_ constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP keyed by its R.layout id, and a case in the single-view getDataBinder.
 * That case's tag string must also equal the key used in InnerLayoutIdLookup. If a layout is added
 * or renamed without updating all of these, getDataBinder returns null or throws for it, or
 * getLayoutId returns 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 89 with no gaps and none equal to 0. SparseIntArray.get answers 0
   * for a missing key, and getDataBinder reads 0 as "layout not handled here". A layout given the
   * value 0 could not be told apart from an unknown id and would silently get null.
   */
  private static final int LAYOUT_ACTIVITYANIMATETEXT = 1;

  private static final int LAYOUT_ACTIVITYFACEPASTE = 2;

  private static final int LAYOUT_ACTIVITYIMAGECROP = 3;

  private static final int LAYOUT_ACTIVITYIMAGEEDIT = 4;

  private static final int LAYOUT_ACTIVITYLOTSPICFORPICK = 5;

  private static final int LAYOUT_ACTIVITYLOTSPICRESULT = 6;

  /**
   * The numbers follow the alphabetical order of the layout file names, which is why activity_main
   * sits between activity_lots_pic_result and activity_mosaic. No code reads that order; only the
   * pairing of each constant with its map entry and its switch case matters.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYMOSAIC = 8;

  private static final int LAYOUT_ACTIVITYPEN = 9;

  private static final int LAYOUT_ACTIVITYPICKANIMATETEXT = 10;

  private static final int LAYOUT_ACTIVITYSIMPLE = 11;

  private static final int LAYOUT_ACTIVITYTAKEPHOTO = 12;

  private static final int LAYOUT_ACTIVITYTEMPLATEEDITPAGE = 13;

  /**
   * Last of the fourteen activity_ layouts, numbered 1 to 14. The bbs_ and btn_ layouts that
   * follow keep the alphabetical sequence rather than being grouped by kind, and getDataBinder
   * treats every kind the same way.
   */
  private static final int LAYOUT_ACTIVITYTITLEFRAGMENT = 14;

  private static final int LAYOUT_BBSADCARD = 15;

  private static final int LAYOUT_BBSCARD = 16;

  private static final int LAYOUT_BTNSETTEMPLATEITEM = 17;

  /**
   * The six fragment_ layouts take 18 through 23. They are bound exactly like the activity
   * layouts: one lookup, one tag check, one constructor call.
   */
  private static final int LAYOUT_FRAGMENTCOOLTEXTEMOTION = 18;

  private static final int LAYOUT_FRAGMENTIMAGEFILTER = 19;

  private static final int LAYOUT_FRAGMENTLOCALFACEHISTORY = 20;

  private static final int LAYOUT_FRAGMENTPERSONAL = 21;

  private static final int LAYOUT_FRAGMENTTEXTEDIT = 22;

  private static final int LAYOUT_FRAGMENTTEXTPASTE = 23;

  /**
   * The item_ layouts take 24 through 84, sixty-one of them and the largest block. Every one
   * passes through the same exact tag comparison in getDataBinder.
   */
  private static final int LAYOUT_ITEMADDLOCALPASTEIMAGE = 24;

  private static final int LAYOUT_ITEMBANNERAD = 25;

  private static final int LAYOUT_ITEMBOOKMARKTEMPLATE = 26;

  private static final int LAYOUT_ITEMCHATAD = 27;

  /**
   * The resource name item_comment_2 ends in a digit, yet its tag still gains the _0 suffix,
   * giving layout/item_comment_2_0. The constant name simply drops the underscores.
   */
  private static final int LAYOUT_ITEMCOMMENT2 = 28;

  private static final int LAYOUT_ITEMCOMMENTHEADER = 29;

  private static final int LAYOUT_ITEMCOMMENTMESSAGE = 30;

  private static final int LAYOUT_ITEMDISCOVERAD = 31;

  private static final int LAYOUT_ITEMDISCOVERTEMPLATE = 32;

  private static final int LAYOUT_ITEMDOUTUSPACE = 33;

  private static final int LAYOUT_ITEMEMOTIONFOLDER = 34;

  private static final int LAYOUT_ITEMEMPTYCOMMENT = 35;

  /**
   * item_face (36) and item_face_history_item (37) are adjacent because the first name is a prefix
   * of the second. They remain unrelated layouts with separate binding classes.
   */
  private static final int LAYOUT_ITEMFACE = 36;

  private static final int LAYOUT_ITEMFACEHISTORYITEM = 37;

  private static final int LAYOUT_ITEMFIGHTAD = 38;

  private static final int LAYOUT_ITEMFIGHTGROUPNAME = 39;

  private static final int LAYOUT_ITEMFIGHTTABAD = 40;

  private static final int LAYOUT_ITEMFIGHTTEMPLATE = 41;

  private static final int LAYOUT_ITEMFIGHTTOP = 42;

  private static final int LAYOUT_ITEMHISTORYTAG = 43;

  private static final int LAYOUT_ITEMHORIZONTALSPACE = 44;

  private static final int LAYOUT_ITEMHOTTAG = 45;

  private static final int LAYOUT_ITEMHOTTEXT = 46;

  private static final int LAYOUT_ITEMICON = 47;

  private static final int LAYOUT_ITEMINDEXEXPRESSAD = 48;

  private static final int LAYOUT_ITEMINPUTCONTENTRECOMMEND = 49;

  private static final int LAYOUT_ITEMKEYBOARDMANAGETAB = 50;

  private static final int LAYOUT_ITEMKEYBOARDTAB = 51;

  private static final int LAYOUT_ITEMLOCALFACETEMPLATE = 52;

  private static final int LAYOUT_ITEMLOTSPICSELECTTEMPLATE = 53;

  private static final int LAYOUT_ITEMLOTSPICTEMPLATE = 54;

  private static final int LAYOUT_ITEMMESSAGE = 55;

  private static final int LAYOUT_ITEMNOMORE = 56;

  /**
   * item_p_bbs_ad sorts before item_paste_image_item because an underscore comes before a
   * lowercase letter. That is why 57 and 58 precede the paste entries that start at 59.
   */
  private static final int LAYOUT_ITEMPBBSAD = 57;

  private static final int LAYOUT_ITEMPBBSLIST = 58;

  private static final int LAYOUT_ITEMPASTEIMAGEITEM = 59;

  private static final int LAYOUT_ITEMPASTEIMAGESECTION = 60;

  private static final int LAYOUT_ITEMPASTEIMAGETEMPLATEITEM = 61;

  private static final int LAYOUT_ITEMPASTEIMAGETYPE = 62;

  private static final int LAYOUT_ITEMPASTESECTIONDIVIDER = 63;

  private static final int LAYOUT_ITEMPICTOOLS = 64;

  private static final int LAYOUT_ITEMRECOMMENDEMOTIONFOLDER = 65;

  private static final int LAYOUT_ITEMSEARCHNOMORE = 66;

  private static final int LAYOUT_ITEMSEARCHNORESULTNEW = 67;

  private static final int LAYOUT_ITEMSEARCHNUMBER = 68;

  private static final int LAYOUT_ITEMSMEARHOTTEXT = 69;

  private static final int LAYOUT_ITEMSPACE = 70;

  /**
   * item_template (71) is a prefix of several later names, such as item_template_ad (72). The tag
   * comparison in getDataBinder is an exact equals, so a view tagged for one layout never
   * satisfies the other's case.
   */
  private static final int LAYOUT_ITEMTEMPLATE = 71;

  private static final int LAYOUT_ITEMTEMPLATEAD = 72;

  private static final int LAYOUT_ITEMTEMPLATEAPPLY = 73;

  private static final int LAYOUT_ITEMTEMPLATECARD = 74;

  private static final int LAYOUT_ITEMTEMPLATECENTERAD = 75;

  private static final int LAYOUT_ITEMTEMPLATECENTERCLASSTAG = 76;

  private static final int LAYOUT_ITEMTEMPLATECENTERTAG = 77;

  private static final int LAYOUT_ITEMTEMPLATECENTERTEMPLATE = 78;

  private static final int LAYOUT_ITEMTEMPLATEGROUPTOP = 79;

  private static final int LAYOUT_ITEMTEMPLATEIMAGE = 80;

  private static final int LAYOUT_ITEMTEMPLATESKETCH = 81;

  private static final int LAYOUT_ITEMTEMPLATETEXT = 82;

  private static final int LAYOUT_ITEMTEXTEMOTIONHOTLINE = 83;

  private static final int LAYOUT_ITEMZBTEMPLATECARD = 84;

  /**
   * The last five constants, 85 through 89, cover the page_, template_ and video_ layouts. Their
   * count brings the total to 89, the capacity requested for INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_PAGEANIMATETEXTENUM = 85;

  private static final int LAYOUT_PAGEGIFTEMPLATE = 86;

  private static final int LAYOUT_TEMPLATECENTERAD = 87;

  private static final int LAYOUT_VIDEOINPUTIMAGE = 88;

  /**
   * 89 is the highest local number. A new layout would take 90 and would need its own switch case,
   * because nothing derives the cases from this table.
   */
  private static final int LAYOUT_VIDEOINPUTTEXT = 89;

  /**
   * Translates an R.layout id into the local numbers above and is sized for exactly 89 entries.
   * SparseIntArray keeps its keys sorted and finds them by binary search, so each lookup takes a
   * few comparisons and needs no boxing of the int values.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(89);

  static {
    // Filled once during class initialisation, before any getDataBinder call can run. Each
    // R.layout id appears exactly once; a put on a repeated key would replace the earlier number
    // without any error.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_animate_text, LAYOUT_ACTIVITYANIMATETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_paste, LAYOUT_ACTIVITYFACEPASTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, LAYOUT_ACTIVITYIMAGECROP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_edit, LAYOUT_ACTIVITYIMAGEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lots_pic_for_pick, LAYOUT_ACTIVITYLOTSPICFORPICK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lots_pic_result, LAYOUT_ACTIVITYLOTSPICRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mosaic, LAYOUT_ACTIVITYMOSAIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pen, LAYOUT_ACTIVITYPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_animate_text, LAYOUT_ACTIVITYPICKANIMATETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple, LAYOUT_ACTIVITYSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo, LAYOUT_ACTIVITYTAKEPHOTO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_edit_page, LAYOUT_ACTIVITYTEMPLATEEDITPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_title_fragment, LAYOUT_ACTIVITYTITLEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbs_ad_card, LAYOUT_BBSADCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bbs_card, LAYOUT_BBSCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.btn_set_template_item, LAYOUT_BTNSETTEMPLATEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cool_text_emotion, LAYOUT_FRAGMENTCOOLTEXTEMOTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_filter, LAYOUT_FRAGMENTIMAGEFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_face_history, LAYOUT_FRAGMENTLOCALFACEHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_edit, LAYOUT_FRAGMENTTEXTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_text_paste, LAYOUT_FRAGMENTTEXTPASTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_local_paste_image, LAYOUT_ITEMADDLOCALPASTEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner_ad, LAYOUT_ITEMBANNERAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookmark_template, LAYOUT_ITEMBOOKMARKTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_ad, LAYOUT_ITEMCHATAD);
        // For example, R.layout.item_comment_2 maps to 28, which selects the switch case that
        // expects the tag layout/item_comment_2_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_2, LAYOUT_ITEMCOMMENT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_header, LAYOUT_ITEMCOMMENTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_message, LAYOUT_ITEMCOMMENTMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_ad, LAYOUT_ITEMDISCOVERAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_template, LAYOUT_ITEMDISCOVERTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doutu_space, LAYOUT_ITEMDOUTUSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emotion_folder, LAYOUT_ITEMEMOTIONFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty_comment, LAYOUT_ITEMEMPTYCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face, LAYOUT_ITEMFACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_face_history_item, LAYOUT_ITEMFACEHISTORYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fight_ad, LAYOUT_ITEMFIGHTAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fight_group_name, LAYOUT_ITEMFIGHTGROUPNAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fight_tab_ad, LAYOUT_ITEMFIGHTTABAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fight_template, LAYOUT_ITEMFIGHTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fight_top, LAYOUT_ITEMFIGHTTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_tag, LAYOUT_ITEMHISTORYTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_space, LAYOUT_ITEMHORIZONTALSPACE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_tag, LAYOUT_ITEMHOTTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_text, LAYOUT_ITEMHOTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_icon, LAYOUT_ITEMICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_index_express_ad, LAYOUT_ITEMINDEXEXPRESSAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_input_content_recommend, LAYOUT_ITEMINPUTCONTENTRECOMMEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard_manage_tab, LAYOUT_ITEMKEYBOARDMANAGETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_keyboard_tab, LAYOUT_ITEMKEYBOARDTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_face_template, LAYOUT_ITEMLOCALFACETEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lots_pic_select_template, LAYOUT_ITEMLOTSPICSELECTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lots_pic_template, LAYOUT_ITEMLOTSPICTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message, LAYOUT_ITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_more, LAYOUT_ITEMNOMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p_bbs_ad, LAYOUT_ITEMPBBSAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_p_bbs_list, LAYOUT_ITEMPBBSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paste_image_item, LAYOUT_ITEMPASTEIMAGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paste_image_section, LAYOUT_ITEMPASTEIMAGESECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paste_image_template_item, LAYOUT_ITEMPASTEIMAGETEMPLATEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paste_image_type, LAYOUT_ITEMPASTEIMAGETYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_paste_section_divider, LAYOUT_ITEMPASTESECTIONDIVIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pic_tools, LAYOUT_ITEMPICTOOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommend_emotion_folder, LAYOUT_ITEMRECOMMENDEMOTIONFOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_no_more, LAYOUT_ITEMSEARCHNOMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_no_result_new, LAYOUT_ITEMSEARCHNORESULTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_number, LAYOUT_ITEMSEARCHNUMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_smear_hot_text, LAYOUT_ITEMSMEARHOTTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space, LAYOUT_ITEMSPACE);
        // item_template maps to 71 and item_template_ad to 72. If these two puts were swapped,
        // each layout's views would reach the other's case, and the tag check there would throw.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template, LAYOUT_ITEMTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_ad, LAYOUT_ITEMTEMPLATEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_apply, LAYOUT_ITEMTEMPLATEAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_card, LAYOUT_ITEMTEMPLATECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_center_ad, LAYOUT_ITEMTEMPLATECENTERAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_center_class_tag, LAYOUT_ITEMTEMPLATECENTERCLASSTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_center_tag, LAYOUT_ITEMTEMPLATECENTERTAG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_center_template, LAYOUT_ITEMTEMPLATECENTERTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_group_top, LAYOUT_ITEMTEMPLATEGROUPTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_image, LAYOUT_ITEMTEMPLATEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_sketch, LAYOUT_ITEMTEMPLATESKETCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_text, LAYOUT_ITEMTEMPLATETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_emotion_hot_line, LAYOUT_ITEMTEXTEMOTIONHOTLINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zb_template_card, LAYOUT_ITEMZBTEMPLATECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_animate_text_enum, LAYOUT_PAGEANIMATETEXTENUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_gif_template, LAYOUT_PAGEGIFTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_center_ad, LAYOUT_TEMPLATECENTERAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_input_image, LAYOUT_VIDEOINPUTIMAGE);
        // Last of the 89 entries. Any layout id not put here reads back as 0 and is ignored by
        // getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_input_text, LAYOUT_VIDEOINPUTTEXT);
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when this mapper does not
   * know the layout, and throws when the layout is known but the view's tag is missing or names a
   * different layout. Each successful call constructs a new binding object; nothing is cached
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for any id not in the table, including 0 itself or a negative id, so no
    // separate range check is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real entries, so for foreign layouts the whole tag check is
    // skipped and control goes straight to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is recognised, so views from layouts outside this
      // table are never required to carry one.
      final Object tag = view.getTag();
      // A known layout with no tag at all is reported with a plain RuntimeException. This is
      // separate from the IllegalArgumentException used when a tag is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns a binding or throws, so no case falls through into the
      // next, and the switch needs no break statements.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANIMATETEXT: {
          // Calling equals on the string literal keeps the check valid for any tag object: a tag
          // that is not a String, or is a different string, compares false and reaches the throw.
          // The _0 suffix is part of the exact text, so layout/activity_animate_text on its own is
          // rejected.
          if ("layout/activity_animate_text_0".equals(tag)) {
            // The component argument goes to the binding's constructor unchanged. This method
            // neither reads nor checks it, so a null component reaches the constructor as it is.
            return new ActivityAnimateTextBindingImpl(component, view);
          }
          // The message carries both the expected layout name and whatever tag arrived. For
          // example, a view tagged layout/activity_pen_0 passed with
          // R.layout.activity_animate_text yields "The tag for activity_animate_text is invalid.
          // Received: layout/activity_pen_0".
          throw new IllegalArgumentException("The tag for activity_animate_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEPASTE: {
          if ("layout/activity_face_paste_0".equals(tag)) {
            return new ActivityFacePasteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_paste is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGECROP: {
          if ("layout/activity_image_crop_0".equals(tag)) {
            return new ActivityImageCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEEDIT: {
          if ("layout/activity_image_edit_0".equals(tag)) {
            return new ActivityImageEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTSPICFORPICK: {
          if ("layout/activity_lots_pic_for_pick_0".equals(tag)) {
            return new ActivityLotsPicForPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lots_pic_for_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTSPICRESULT: {
          if ("layout/activity_lots_pic_result_0".equals(tag)) {
            return new ActivityLotsPicResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lots_pic_result is invalid. Received: " + tag);
        }
        // Trace for R.layout.activity_main: the lookup gives 7, so this case is chosen, and a view
        // tagged layout/activity_main_0 gets a new ActivityMainBindingImpl built with the given
        // component and view.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOSAIC: {
          if ("layout/activity_mosaic_0".equals(tag)) {
            return new ActivityMosaicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mosaic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPEN: {
          if ("layout/activity_pen_0".equals(tag)) {
            return new ActivityPenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKANIMATETEXT: {
          if ("layout/activity_pick_animate_text_0".equals(tag)) {
            return new ActivityPickAnimateTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_animate_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLE: {
          if ("layout/activity_simple_0".equals(tag)) {
            return new ActivitySimpleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTO: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new ActivityTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPLATEEDITPAGE: {
          if ("layout/activity_template_edit_page_0".equals(tag)) {
            return new ActivityTemplateEditPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_edit_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTITLEFRAGMENT: {
          if ("layout/activity_title_fragment_0".equals(tag)) {
            return new ActivityTitleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_title_fragment is invalid. Received: " + tag);
        }
        // bbs_ad_card and bbs_card are separate layouts with separate bindings. A bbs_card view
        // passed with the bbs_ad_card id fails here, even though the two names share a prefix.
        case  LAYOUT_BBSADCARD: {
          if ("layout/bbs_ad_card_0".equals(tag)) {
            return new BbsAdCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbs_ad_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BBSCARD: {
          if ("layout/bbs_card_0".equals(tag)) {
            return new BbsCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bbs_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BTNSETTEMPLATEITEM: {
          if ("layout/btn_set_template_item_0".equals(tag)) {
            return new BtnSetTemplateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for btn_set_template_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOOLTEXTEMOTION: {
          if ("layout/fragment_cool_text_emotion_0".equals(tag)) {
            return new FragmentCoolTextEmotionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cool_text_emotion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGEFILTER: {
          if ("layout/fragment_image_filter_0".equals(tag)) {
            return new FragmentImageFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALFACEHISTORY: {
          if ("layout/fragment_local_face_history_0".equals(tag)) {
            return new FragmentLocalFaceHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_face_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTEDIT: {
          if ("layout/fragment_text_edit_0".equals(tag)) {
            return new FragmentTextEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEXTPASTE: {
          if ("layout/fragment_text_paste_0".equals(tag)) {
            return new FragmentTextPasteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_text_paste is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDLOCALPASTEIMAGE: {
          if ("layout/item_add_local_paste_image_0".equals(tag)) {
            return new ItemAddLocalPasteImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_local_paste_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNERAD: {
          if ("layout/item_banner_ad_0".equals(tag)) {
            return new ItemBannerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKMARKTEMPLATE: {
          if ("layout/item_bookmark_template_0".equals(tag)) {
            return new ItemBookmarkTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bookmark_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATAD: {
          if ("layout/item_chat_ad_0".equals(tag)) {
            return new ItemChatAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_ad is invalid. Received: " + tag);
        }
        // The expected tag keeps the digit from the resource name and then adds _0, so a tag of
        // layout/item_comment_2 alone throws.
        case  LAYOUT_ITEMCOMMENT2: {
          if ("layout/item_comment_2_0".equals(tag)) {
            return new ItemComment2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTHEADER: {
          if ("layout/item_comment_header_0".equals(tag)) {
            return new ItemCommentHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTMESSAGE: {
          if ("layout/item_comment_message_0".equals(tag)) {
            return new ItemCommentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERAD: {
          if ("layout/item_discover_ad_0".equals(tag)) {
            return new ItemDiscoverAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERTEMPLATE: {
          if ("layout/item_discover_template_0".equals(tag)) {
            return new ItemDiscoverTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOUTUSPACE: {
          if ("layout/item_doutu_space_0".equals(tag)) {
            return new ItemDoutuSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_doutu_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTIONFOLDER: {
          if ("layout/item_emotion_folder_0".equals(tag)) {
            return new ItemEmotionFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_emotion_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMPTYCOMMENT: {
          if ("layout/item_empty_comment_0".equals(tag)) {
            return new ItemEmptyCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_empty_comment is invalid. Received: " + tag);
        }
        // The tag layout/item_face_history_item_0 does not equal layout/item_face_0. Pairing the
        // item_face id with a history-item view therefore throws instead of building the wrong
        // binding.
        case  LAYOUT_ITEMFACE: {
          if ("layout/item_face_0".equals(tag)) {
            return new ItemFaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACEHISTORYITEM: {
          if ("layout/item_face_history_item_0".equals(tag)) {
            return new ItemFaceHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_face_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIGHTAD: {
          if ("layout/item_fight_ad_0".equals(tag)) {
            return new ItemFightAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fight_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIGHTGROUPNAME: {
          if ("layout/item_fight_group_name_0".equals(tag)) {
            return new ItemFightGroupNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fight_group_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIGHTTABAD: {
          if ("layout/item_fight_tab_ad_0".equals(tag)) {
            return new ItemFightTabAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fight_tab_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIGHTTEMPLATE: {
          if ("layout/item_fight_template_0".equals(tag)) {
            return new ItemFightTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fight_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIGHTTOP: {
          if ("layout/item_fight_top_0".equals(tag)) {
            return new ItemFightTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fight_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYTAG: {
          if ("layout/item_history_tag_0".equals(tag)) {
            return new ItemHistoryTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALSPACE: {
          if ("layout/item_horizontal_space_0".equals(tag)) {
            return new ItemHorizontalSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_space is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTAG: {
          if ("layout/item_hot_tag_0".equals(tag)) {
            return new ItemHotTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTEXT: {
          if ("layout/item_hot_text_0".equals(tag)) {
            return new ItemHotTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMICON: {
          if ("layout/item_icon_0".equals(tag)) {
            return new ItemIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINDEXEXPRESSAD: {
          if ("layout/item_index_express_ad_0".equals(tag)) {
            return new ItemIndexExpressAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_index_express_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINPUTCONTENTRECOMMEND: {
          if ("layout/item_input_content_recommend_0".equals(tag)) {
            return new ItemInputContentRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_input_content_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYBOARDMANAGETAB: {
          if ("layout/item_keyboard_manage_tab_0".equals(tag)) {
            return new ItemKeyboardManageTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyboard_manage_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKEYBOARDTAB: {
          if ("layout/item_keyboard_tab_0".equals(tag)) {
            return new ItemKeyboardTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_keyboard_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALFACETEMPLATE: {
          if ("layout/item_local_face_template_0".equals(tag)) {
            return new ItemLocalFaceTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_face_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTSPICSELECTTEMPLATE: {
          if ("layout/item_lots_pic_select_template_0".equals(tag)) {
            return new ItemLotsPicSelectTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lots_pic_select_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOTSPICTEMPLATE: {
          if ("layout/item_lots_pic_template_0".equals(tag)) {
            return new ItemLotsPicTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_lots_pic_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGE: {
          if ("layout/item_message_0".equals(tag)) {
            return new ItemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
        }
        // item_no_more and item_search_no_more (case 66) are different layouts. Each accepts only
        // its own tag, so the two cannot stand in for each other.
        case  LAYOUT_ITEMNOMORE: {
          if ("layout/item_no_more_0".equals(tag)) {
            return new ItemNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPBBSAD: {
          if ("layout/item_p_bbs_ad_0".equals(tag)) {
            return new ItemPBbsAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_p_bbs_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPBBSLIST: {
          if ("layout/item_p_bbs_list_0".equals(tag)) {
            return new ItemPBbsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_p_bbs_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTEIMAGEITEM: {
          if ("layout/item_paste_image_item_0".equals(tag)) {
            return new ItemPasteImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paste_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTEIMAGESECTION: {
          if ("layout/item_paste_image_section_0".equals(tag)) {
            return new ItemPasteImageSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paste_image_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTEIMAGETEMPLATEITEM: {
          if ("layout/item_paste_image_template_item_0".equals(tag)) {
            return new ItemPasteImageTemplateItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paste_image_template_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTEIMAGETYPE: {
          if ("layout/item_paste_image_type_0".equals(tag)) {
            return new ItemPasteImageTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paste_image_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPASTESECTIONDIVIDER: {
          if ("layout/item_paste_section_divider_0".equals(tag)) {
            return new ItemPasteSectionDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_paste_section_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTOOLS: {
          if ("layout/item_pic_tools_0".equals(tag)) {
            return new ItemPicToolsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pic_tools is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECOMMENDEMOTIONFOLDER: {
          if ("layout/item_recommend_emotion_folder_0".equals(tag)) {
            return new ItemRecommendEmotionFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recommend_emotion_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHNOMORE: {
          if ("layout/item_search_no_more_0".equals(tag)) {
            return new ItemSearchNoMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_no_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHNORESULTNEW: {
          if ("layout/item_search_no_result_new_0".equals(tag)) {
            return new ItemSearchNoResultNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_no_result_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHNUMBER: {
          if ("layout/item_search_number_0".equals(tag)) {
            return new ItemSearchNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSMEARHOTTEXT: {
          if ("layout/item_smear_hot_text_0".equals(tag)) {
            return new ItemSmearHotTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smear_hot_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPACE: {
          if ("layout/item_space_0".equals(tag)) {
            return new ItemSpaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
        }
        // The layout id, not the tag, picks the case. Only after item_template has been chosen
        // does the tag have to read exactly layout/item_template_0.
        case  LAYOUT_ITEMTEMPLATE: {
          if ("layout/item_template_0".equals(tag)) {
            return new ItemTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEAD: {
          if ("layout/item_template_ad_0".equals(tag)) {
            return new ItemTemplateAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEAPPLY: {
          if ("layout/item_template_apply_0".equals(tag)) {
            return new ItemTemplateApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATECARD: {
          if ("layout/item_template_card_0".equals(tag)) {
            return new ItemTemplateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATECENTERAD: {
          if ("layout/item_template_center_ad_0".equals(tag)) {
            return new ItemTemplateCenterAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_center_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATECENTERCLASSTAG: {
          if ("layout/item_template_center_class_tag_0".equals(tag)) {
            return new ItemTemplateCenterClassTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_center_class_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATECENTERTAG: {
          if ("layout/item_template_center_tag_0".equals(tag)) {
            return new ItemTemplateCenterTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_center_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATECENTERTEMPLATE: {
          if ("layout/item_template_center_template_0".equals(tag)) {
            return new ItemTemplateCenterTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_center_template is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEGROUPTOP: {
          if ("layout/item_template_group_top_0".equals(tag)) {
            return new ItemTemplateGroupTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_group_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATEIMAGE: {
          if ("layout/item_template_image_0".equals(tag)) {
            return new ItemTemplateImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATESKETCH: {
          if ("layout/item_template_sketch_0".equals(tag)) {
            return new ItemTemplateSketchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_sketch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEMPLATETEXT: {
          if ("layout/item_template_text_0".equals(tag)) {
            return new ItemTemplateTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_template_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTEMOTIONHOTLINE: {
          if ("layout/item_text_emotion_hot_line_0".equals(tag)) {
            return new ItemTextEmotionHotLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text_emotion_hot_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZBTEMPLATECARD: {
          if ("layout/item_zb_template_card_0".equals(tag)) {
            return new ItemZbTemplateCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zb_template_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEANIMATETEXTENUM: {
          if ("layout/page_animate_text_enum_0".equals(tag)) {
            return new PageAnimateTextEnumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_animate_text_enum is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGEGIFTEMPLATE: {
          if ("layout/page_gif_template_0".equals(tag)) {
            return new PageGifTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_gif_template is invalid. Received: " + tag);
        }
        // template_center_ad, which has no item_ prefix, is a different layout from
        // item_template_center_ad (constant 75). It has its own binding class and its own tag.
        case  LAYOUT_TEMPLATECENTERAD: {
          if ("layout/template_center_ad_0".equals(tag)) {
            return new TemplateCenterAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for template_center_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOINPUTIMAGE: {
          if ("layout/video_input_image_0".equals(tag)) {
            return new VideoInputImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_input_image is invalid. Received: " + tag);
        }
        // Final case. The switch has one case for each constant from 1 to 89, so no positive
        // lookup result reaches the code after it.
        case  LAYOUT_VIDEOINPUTTEXT: {
          if ("layout/video_input_text_0".equals(tag)) {
            return new VideoInputTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_input_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, which means the layout id is not one of the 89
    // listed. Null tells the caller that this mapper has no binding for it.
    return null;
  }

  /**
   * Overload for layouts whose root is several views. It checks its input the same way as the
   * single-view form, but it has no case that builds a binding, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array is answered with null before any lookup, so views[0] below is never
    // read from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload; an unknown id skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining elements of the array are never read.
      final Object tag = views[0].getTag();
      // A recognised layout whose first view has no tag throws, just as with a single view, even
      // though no binding would be returned afterwards.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so callers always receive null from this overload.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: it turns a tag string such as layout/item_face_0
   * into R.layout.item_face. Unknown strings and null both give 0, the same "not found" value used
   * by the layout lookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0 without touching InnerLayoutIdLookup, so the holder class is not
    // initialised on its account.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initialiser, which
    // fills all 89 entries; later calls only do the hash lookup. The match is exact and
    // case-sensitive, so layout/item_face without the _0 suffix, or an upper-case variant, gives
    // null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because assigning a null Integer to the int result
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a numeric property id. An id with no entry gives null, and
   * that includes every negative id and every id above 174.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for a missing key instead of throwing. The first call here also
    // builds the 175-entry table in InnerBrLookup.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one depends on, in a fixed order: the data binding library's base
   * adapters first, then the mappers from the buguabase and model packages. Each call creates a
   * new list and new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the only dependency outside the com.torbelor packages; it comes from the data
    // binding library itself.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The two remaining mappers come from com.torbelor.buguabase and com.torbelor.model, and they
    // stay in the list in the order in which they are added here.
    result.add(new com.torbelor.buguabase.DataBinderMapperImpl());
    result.add(new com.torbelor.model.DataBinderMapperImpl());
    // The returned ArrayList is mutable and belongs to the caller. Changing it does not affect
    // later calls, because each call builds a fresh list.
    return result;
  }

  /**
   * Holder for the property-name table. As a nested static class it is initialised on the first
   * access to sKeys, which happens only inside convertBrIdToString. JVM class initialisation is
   * thread-safe, so the table needs no locking.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 176 is one more than the 175 ids, 0 through 174, put below.
     * SparseArray keeps its keys sorted and finds them by binary search.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(176);

    static {
      // Id 0 is the _all entry, which the data binding library uses to signal that every property
      // changed. The ids from 1 upward are single property names in no particular order.
      sKeys.put(0, "_all");
      sKeys.put(1, "visibility");
      sKeys.put(2, "checkVisibility");
      sKeys.put(3, "editing");
      sKeys.put(4, "selected");
      sKeys.put(5, "status");
      sKeys.put(6, "offsetVisibility");
      sKeys.put(7, "previewHeight");
      sKeys.put(8, "indicatorResources");
      sKeys.put(9, "templateGroupTopVm");
      sKeys.put(10, "textColorRes");
      sKeys.put(11, "gifMarkVisibility");
      sKeys.put(12, "barBottomCenterX");
      sKeys.put(13, "styleIndicatorVisibility");
      sKeys.put(14, "number");
      sKeys.put(15, "switchVisibility");
      sKeys.put(16, "bottomBtnVisibility");
      sKeys.put(17, "barBottomY");
      sKeys.put(18, "topicAdVm");
      sKeys.put(19, "hotLineVm");
      sKeys.put(20, "generatingText");
      sKeys.put(21, "txtColor");
      sKeys.put(22, "previewBitmap");
      sKeys.put(23, "deleteVm");
      sKeys.put(24, "sketchHeight");
      sKeys.put(25, "zbTemplateCardVm");
      sKeys.put(26, "grayBottomBgVisibility");
      sKeys.put(27, "adBarVisibility");
      sKeys.put(28, "txtTransparentIndicatorVisibility");
      sKeys.put(29, "bgSelectedVisibility");
      sKeys.put(30, "captureIcon");
      sKeys.put(31, "transparentBackgroundDrawable");
      sKeys.put(32, "barRightTopY");
      sKeys.put(33, "edgeBarsVisibility");
      sKeys.put(34, "barRightTopX");
      sKeys.put(35, "videoImageInput");
      sKeys.put(36, "panelVisibility");
      sKeys.put(37, "blurIcon");
      sKeys.put(38, "animateTextPreviewVM");
      sKeys.put(39, "topMargin");
      // Names such as selectedVisibility0 through selectedVisibility5 are scattered (135, 117,
      // 109, 173, 56, 40) rather than consecutive. A caller therefore cannot derive one id from
      // another by adding an offset.
      sKeys.put(40, "selectedVisibility5");
      sKeys.put(41, "color");
      sKeys.put(42, "topLineVisibility");
      sKeys.put(43, "flashVisibility");
      sKeys.put(44, "barLeftX");
      sKeys.put(45, "textButtonIcon");
      sKeys.put(46, "barLeftCenterY");
      sKeys.put(47, "greenMultiplyBorder");
      sKeys.put(48, "size4Icon");
      sKeys.put(49, "loginVisibility");
      sKeys.put(50, "adView");
      sKeys.put(51, "previewVisibility");
      sKeys.put(52, "lotsPicForPickActivityVm");
      sKeys.put(53, "originBorder");
      sKeys.put(54, "spaceVm");
      sKeys.put(55, "fightAdVm");
      sKeys.put(56, "selectedVisibility4");
      sKeys.put(57, "progressVisibility");
      sKeys.put(58, "hotTextIndicatorVisibility");
      sKeys.put(59, "threeDBorder");
      sKeys.put(60, "topicVm");
      sKeys.put(61, "eraserIcon");
      sKeys.put(62, "textSelectedVisibility");
      sKeys.put(63, "rotateIcon");
      sKeys.put(64, "bottomBarVisibility");
      sKeys.put(65, "leftMargin");
      sKeys.put(66, "currentBgColor");
      sKeys.put(67, "size2Icon");
      sKeys.put(68, "dotVisibility");
      sKeys.put(69, "preparingVisibility");
      sKeys.put(70, "btnRedoRes");
      sKeys.put(71, "indicatorMarginLeft");
      sKeys.put(72, "redoIcon");
      sKeys.put(73, "styleIcon");
      sKeys.put(74, "gifTabPageVM");
      sKeys.put(75, "hintTextColor");
      sKeys.put(76, "thumbUri");
      sKeys.put(77, "editVm");
      sKeys.put(78, "keyboardHeight");
      sKeys.put(79, "numberVm");
      sKeys.put(80, "bgButtonTextColor");
      sKeys.put(81, "containerWidth");
      sKeys.put(82, "currentTxtColor");
      sKeys.put(83, "fightTemplateVm");
      sKeys.put(84, "cursorMarginTop");
      sKeys.put(85, "cursorPreview");
      sKeys.put(86, "clearButtonVisibility");
      sKeys.put(87, "barLeftBottomX");
      sKeys.put(88, "containerHeight");
      sKeys.put(89, "cancelVm");
      sKeys.put(90, "progress");
      sKeys.put(91, "bottomCornerY");
      sKeys.put(92, "videoInputText");
      sKeys.put(93, "whiteVisibility");
      sKeys.put(94, "likeCountText");
      sKeys.put(95, "oneOneIcon");
      sKeys.put(96, "imageVisibility");
      sKeys.put(97, "freeIcon");
      sKeys.put(98, "keyboardTabVm");
      sKeys.put(99, "fightTopVm");
      sKeys.put(100, "backgroundDrawable");
      sKeys.put(101, "templateCardVm");
      sKeys.put(102, "keyboardManageTabVm");
      sKeys.put(103, "currentText");
      sKeys.put(104, "barRightCenterY");
      sKeys.put(105, "bgButtonIcon");
      sKeys.put(106, "backgroundResource");
      sKeys.put(107, "barRightX");
      sKeys.put(108, "barLeftTopY");
      sKeys.put(109, "selectedVisibility2");
      sKeys.put(110, "barRightBottomY");
      sKeys.put(111, "barLeftTopX");
      sKeys.put(112, "keyboardHeightValue");
      sKeys.put(113, "btnUndoRes");
      sKeys.put(114, "iconUri");
      sKeys.put(115, "keyboardIcon");
      sKeys.put(116, "txtTransparentIndicatorRes");
      sKeys.put(117, "selectedVisibility1");
      sKeys.put(118, "liked");
      sKeys.put(119, "rightCornerX");
      sKeys.put(120, "barCenterXOffset");
      sKeys.put(121, "fightGroupName");
      sKeys.put(122, "barTopY");
      sKeys.put(123, "textColor");
      sKeys.put(124, "borderChecked");
      sKeys.put(125, "cursorMarginLeft");
      sKeys.put(126, "bookmarkText");
      sKeys.put(127, "bottomMargin");
      sKeys.put(128, "imageResource");
      // For example, convertBrIdToString(129) returns vm. The ids are dense, so every id from 0 to
      // 174 returns a non-null name.
      sKeys.put(129, "vm");
      sKeys.put(130, "bgTransparentIndicatorVisibility");
      sKeys.put(131, "title");
      sKeys.put(132, "pageViewVM");
      sKeys.put(133, "blurTextColor");
      sKeys.put(134, "cursorVisibility");
      sKeys.put(135, "selectedVisibility0");
      sKeys.put(136, "hotTextColorRes");
      sKeys.put(137, "finishText");
      sKeys.put(138, "indicatorMarginTop");
      sKeys.put(139, "recommendVM");
      sKeys.put(140, "undoIcon");
      sKeys.put(141, "timeFliesBorder");
      sKeys.put(142, "bottomVm");
      sKeys.put(143, "cache");
      sKeys.put(144, "saveButtonEnable");
      sKeys.put(145, "moreVisible");
      sKeys.put(146, "likeColor");
      sKeys.put(147, "keyboardColorRes");
      sKeys.put(148, "imageUri");
      sKeys.put(149, "rightMargin");
      sKeys.put(150, "bgColor");
      sKeys.put(151, "eraserTextColor");
      sKeys.put(152, "flashIcon");
      sKeys.put(153, "btnHotTextColor");
      sKeys.put(154, "paddingTop");
      sKeys.put(155, "infoVisibility");
      sKeys.put(156, "textButtonTextColor");
      sKeys.put(157, "bgTransparentIndicatorRes");
      sKeys.put(158, "borderIcon");
      sKeys.put(159, "size1Icon");
      sKeys.put(160, "indicatorVisibility");
      sKeys.put(161, "flipIcon");
      sKeys.put(162, "hotTextIcon");
      sKeys.put(163, "fourThreeIcon");
      sKeys.put(164, "bgColorIndicatorVisibility");
      sKeys.put(165, "coverVisibility");
      sKeys.put(166, "lotsPicOneClickItemVm");
      sKeys.put(167, "size3Icon");
      sKeys.put(168, "likeIcon");
      sKeys.put(169, "textTransparentMarkVisibility");
      sKeys.put(170, "emotionFolderVm");
      sKeys.put(171, "user");
      sKeys.put(172, "bgTransparentIcon");
      sKeys.put(173, "selectedVisibility3");
      // The highest id is 174; any id beyond it reads back as null from convertBrIdToString.
      sKeys.put(174, "styleColorRes");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Like InnerBrLookup, it is built lazily
   * on first access and only once, through ordinary class initialisation.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 89 up to a table of 128 buckets. The default 0.75 load factor
     * gives a threshold of 96, which is above the 89 entries, so the map never resizes while being
     * filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(89);

    static {
      // Each key is exactly the tag string that the matching getDataBinder case checks. Each value
      // is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to the same local number, so
      // passing getLayoutId's result to getDataBinder reaches a case whose tag check passes.
      sKeys.put("layout/activity_animate_text_0", R.layout.activity_animate_text);
      sKeys.put("layout/activity_face_paste_0", R.layout.activity_face_paste);
      sKeys.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
      sKeys.put("layout/activity_image_edit_0", R.layout.activity_image_edit);
      sKeys.put("layout/activity_lots_pic_for_pick_0", R.layout.activity_lots_pic_for_pick);
      sKeys.put("layout/activity_lots_pic_result_0", R.layout.activity_lots_pic_result);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_mosaic_0", R.layout.activity_mosaic);
      sKeys.put("layout/activity_pen_0", R.layout.activity_pen);
      sKeys.put("layout/activity_pick_animate_text_0", R.layout.activity_pick_animate_text);
      sKeys.put("layout/activity_simple_0", R.layout.activity_simple);
      sKeys.put("layout/activity_take_photo_0", R.layout.activity_take_photo);
      sKeys.put("layout/activity_template_edit_page_0", R.layout.activity_template_edit_page);
      sKeys.put("layout/activity_title_fragment_0", R.layout.activity_title_fragment);
      sKeys.put("layout/bbs_ad_card_0", R.layout.bbs_ad_card);
      sKeys.put("layout/bbs_card_0", R.layout.bbs_card);
      sKeys.put("layout/btn_set_template_item_0", R.layout.btn_set_template_item);
      sKeys.put("layout/fragment_cool_text_emotion_0", R.layout.fragment_cool_text_emotion);
      sKeys.put("layout/fragment_image_filter_0", R.layout.fragment_image_filter);
      sKeys.put("layout/fragment_local_face_history_0", R.layout.fragment_local_face_history);
      sKeys.put("layout/fragment_personal_0", R.layout.fragment_personal);
      sKeys.put("layout/fragment_text_edit_0", R.layout.fragment_text_edit);
      sKeys.put("layout/fragment_text_paste_0", R.layout.fragment_text_paste);
      sKeys.put("layout/item_add_local_paste_image_0", R.layout.item_add_local_paste_image);
      sKeys.put("layout/item_banner_ad_0", R.layout.item_banner_ad);
      sKeys.put("layout/item_bookmark_template_0", R.layout.item_bookmark_template);
      sKeys.put("layout/item_chat_ad_0", R.layout.item_chat_ad);
      // For example, getLayoutId(layout/item_comment_2_0) returns R.layout.item_comment_2, and
      // feeding that id into the layout lookup yields 28.
      sKeys.put("layout/item_comment_2_0", R.layout.item_comment_2);
      sKeys.put("layout/item_comment_header_0", R.layout.item_comment_header);
      sKeys.put("layout/item_comment_message_0", R.layout.item_comment_message);
      sKeys.put("layout/item_discover_ad_0", R.layout.item_discover_ad);
      sKeys.put("layout/item_discover_template_0", R.layout.item_discover_template);
      sKeys.put("layout/item_doutu_space_0", R.layout.item_doutu_space);
      sKeys.put("layout/item_emotion_folder_0", R.layout.item_emotion_folder);
      sKeys.put("layout/item_empty_comment_0", R.layout.item_empty_comment);
      sKeys.put("layout/item_face_0", R.layout.item_face);
      sKeys.put("layout/item_face_history_item_0", R.layout.item_face_history_item);
      sKeys.put("layout/item_fight_ad_0", R.layout.item_fight_ad);
      sKeys.put("layout/item_fight_group_name_0", R.layout.item_fight_group_name);
      sKeys.put("layout/item_fight_tab_ad_0", R.layout.item_fight_tab_ad);
      sKeys.put("layout/item_fight_template_0", R.layout.item_fight_template);
      sKeys.put("layout/item_fight_top_0", R.layout.item_fight_top);
      sKeys.put("layout/item_history_tag_0", R.layout.item_history_tag);
      sKeys.put("layout/item_horizontal_space_0", R.layout.item_horizontal_space);
      sKeys.put("layout/item_hot_tag_0", R.layout.item_hot_tag);
      sKeys.put("layout/item_hot_text_0", R.layout.item_hot_text);
      sKeys.put("layout/item_icon_0", R.layout.item_icon);
      sKeys.put("layout/item_index_express_ad_0", R.layout.item_index_express_ad);
      sKeys.put("layout/item_input_content_recommend_0", R.layout.item_input_content_recommend);
      sKeys.put("layout/item_keyboard_manage_tab_0", R.layout.item_keyboard_manage_tab);
      sKeys.put("layout/item_keyboard_tab_0", R.layout.item_keyboard_tab);
      sKeys.put("layout/item_local_face_template_0", R.layout.item_local_face_template);
      sKeys.put("layout/item_lots_pic_select_template_0", R.layout.item_lots_pic_select_template);
      sKeys.put("layout/item_lots_pic_template_0", R.layout.item_lots_pic_template);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_no_more_0", R.layout.item_no_more);
      sKeys.put("layout/item_p_bbs_ad_0", R.layout.item_p_bbs_ad);
      sKeys.put("layout/item_p_bbs_list_0", R.layout.item_p_bbs_list);
      sKeys.put("layout/item_paste_image_item_0", R.layout.item_paste_image_item);
      sKeys.put("layout/item_paste_image_section_0", R.layout.item_paste_image_section);
      sKeys.put("layout/item_paste_image_template_item_0", R.layout.item_paste_image_template_item);
      sKeys.put("layout/item_paste_image_type_0", R.layout.item_paste_image_type);
      sKeys.put("layout/item_paste_section_divider_0", R.layout.item_paste_section_divider);
      sKeys.put("layout/item_pic_tools_0", R.layout.item_pic_tools);
      sKeys.put("layout/item_recommend_emotion_folder_0", R.layout.item_recommend_emotion_folder);
      sKeys.put("layout/item_search_no_more_0", R.layout.item_search_no_more);
      sKeys.put("layout/item_search_no_result_new_0", R.layout.item_search_no_result_new);
      sKeys.put("layout/item_search_number_0", R.layout.item_search_number);
      sKeys.put("layout/item_smear_hot_text_0", R.layout.item_smear_hot_text);
      sKeys.put("layout/item_space_0", R.layout.item_space);
      sKeys.put("layout/item_template_0", R.layout.item_template);
      sKeys.put("layout/item_template_ad_0", R.layout.item_template_ad);
      sKeys.put("layout/item_template_apply_0", R.layout.item_template_apply);
      sKeys.put("layout/item_template_card_0", R.layout.item_template_card);
      sKeys.put("layout/item_template_center_ad_0", R.layout.item_template_center_ad);
      sKeys.put("layout/item_template_center_class_tag_0", R.layout.item_template_center_class_tag);
      sKeys.put("layout/item_template_center_tag_0", R.layout.item_template_center_tag);
      sKeys.put("layout/item_template_center_template_0", R.layout.item_template_center_template);
      sKeys.put("layout/item_template_group_top_0", R.layout.item_template_group_top);
      sKeys.put("layout/item_template_image_0", R.layout.item_template_image);
      sKeys.put("layout/item_template_sketch_0", R.layout.item_template_sketch);
      sKeys.put("layout/item_template_text_0", R.layout.item_template_text);
      sKeys.put("layout/item_text_emotion_hot_line_0", R.layout.item_text_emotion_hot_line);
      sKeys.put("layout/item_zb_template_card_0", R.layout.item_zb_template_card);
      sKeys.put("layout/page_animate_text_enum_0", R.layout.page_animate_text_enum);
      sKeys.put("layout/page_gif_template_0", R.layout.page_gif_template);
      sKeys.put("layout/template_center_ad_0", R.layout.template_center_ad);
      sKeys.put("layout/video_input_image_0", R.layout.video_input_image);
      // Last of the 89 keys. Any tag string not listed here, such as one without the _0 suffix,
      // gets 0 from getLayoutId.
      sKeys.put("layout/video_input_text_0", R.layout.video_input_text);
    }
  }
}
