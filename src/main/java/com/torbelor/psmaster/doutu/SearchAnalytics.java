/*
 * Maps search screen events to statistic event ids and sends them through StatisticService, using
 * one shared instance that holds a Context. Each report method picks an id with a switch on the
 * SearchType, and for the search button also on the screen and result state. It then makes one or
 * more send calls. A type with no matching case leaves the id as an empty string.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

public class SearchAnalytics {
  /**
   * Created on the first getInstance call and then returned by every later call.
   */
  private static SearchAnalytics instance;
  private Context context;

  private SearchAnalytics(Context context) {
    this.context = context;
  }

  /**
   * The context passed on the first call is the one kept, and contexts given on later calls are
   * ignored. The callers shown pass the application context.
   */
  public static SearchAnalytics getInstance(Context context) {
    if (instance == null) {
      synchronized (SearchAnalytics.class) {
        if (instance == null) {
          instance = new SearchAnalytics(context);
        }
      }
    }

    return instance;
  }

  // 搜一搜结果 PV
  public void reportSearchResultPv(SearchType type) {
    String eventId = "";

    switch (type) {
      case TEMPLATE:
        eventId = "combination_search_result_pv";
        break;
      case EMOTION_PACK:
        eventId = "emotion_store_search_result_pv";
        break;
      case TOPIC:
        eventId = "bbs_search_result_pv";
        break;
    }

    StatisticService.sendStatistic(context, eventId);
  }

  public void reportDetailTab(SearchType type) {
    String eventId = "";

    switch (type) {
      case TEMPLATE:
        eventId = "main_search_detail_tab_template";
        break;
      case EMOTION_PACK:
        eventId = "main_search_detail_tab_folder";
        break;
      case TOPIC:
        eventId = "main_search_detail_tab_bbs";
        break;
    }

    StatisticService.sendStatistic(context, eventId);
  }

  // 搜索按钮点击事件统计
  public void reportSearchButton(SearchActivityState activityState, SearchType type,
                                        SearchState searchState, String keyword) {
    String eventId = "";
    // The INIT screen state sends only the per-type _init id. Every other state first sends the
    // shared detail event, then a per-type id chosen by searchState.
    if (activityState == SearchActivityState.INIT) {
      switch (type) {
        case TEMPLATE:
          eventId = "combination_search_btn_go_init";
          break;
        case EMOTION_PACK:
          eventId = "emotion_store_search_btn_go_init";
          break;
        case TOPIC:
          eventId = "bbs_search_btn_go_init";
          break;
      }
    } else {
      StatisticService.sendNonEmptyEvent(context, "main_search_detail_btn_go", keyword);

      switch (type) {
        case TEMPLATE:
          // For TEMPLATE and TOPIC only RESULT and NO_RESULT pick an id; INIT, LOADING or ERROR
          // leave eventId empty.
          if (searchState == SearchState.RESULT) {
            eventId = "combination_search_btn_go_result";
          } else if (searchState == SearchState.NO_RESULT) {
            eventId = "combination_search_btn_go_no_result";
          }
          break;
        case EMOTION_PACK:
          // Unlike the other types, any state other than RESULT counts as no result here; for
          // example, LOADING yields the _no_result id.
          eventId = searchState == SearchState.RESULT ? "emotion_store_search_btn_go_result" :
              "emotion_store_search_btn_go_no_result";
          break;
        case TOPIC:
          if (searchState == SearchState.RESULT) {
            eventId = "bbs_search_btn_go_result";
          } else if (searchState == SearchState.NO_RESULT) {
            eventId = "bbs_search_btn_go_no_result";
          }
          break;
      }
    }

    // Example: a non-INIT TOPIC search with state RESULT sends main_search_detail_btn_go, then
    // bbs_search_btn_go_result, then bbs_search_button, three events in all.
    StatisticService.sendNonEmptyEvent(context, eventId, keyword);

    // TEMPLATE and TOPIC each send one more per-type button event; EMOTION_PACK sends none here.
    switch (type) {
      case TEMPLATE:
        StatisticService.sendNonEmptyEvent(context, "template_search_button", keyword);
        break;
      case TOPIC:
        StatisticService.sendNonEmptyEvent(context, "bbs_search_button", keyword);
        break;
    }
  }

  // 搜一搜无结果 PV
  public void reportNoResultPv(SearchType type) {
    String eventId = "";

    switch (type) {
      case TEMPLATE:
        eventId = "combination_search_no_result_pv";
        break;
      case EMOTION_PACK:
        eventId = "emotion_store_search_no_result_pv";
        break;
      case TOPIC:
        eventId = "bbs_search_no_result_pv";
        break;
    }

    StatisticService.sendStatistic(context, eventId);
  }

  // 搜一搜结果点击量
  public void reportResultClick(SearchType type, long id) {
    String eventId = "";

    // TEMPLATE results have their own method, reportTemplateResultClick; passing TEMPLATE here
    // leaves eventId empty.
    switch (type) {
      case EMOTION_PACK:
        eventId = "emotion_store_search_result_click";
        break;
      case TOPIC:
        eventId = "bbs_search_result_click";
        break;
    }

    StatisticService.sendEventWithId(context, eventId, id);
  }

  // 搜一搜结果点击量
  public void reportTemplateResultClick(TemplateType templateType, long id) {
    // Two fixed events go out for every template click, then a third whose id depends on
    // templateType; types other than FIGHT and ZB leave that id empty.
    StatisticService.sendEventWithId(context, "template_search_result_click", id);
    StatisticService.sendEventWithId(context, "combination_search_result_click", id);

    String eventId = "";
    switch (templateType) {
      case FIGHT:
        eventId = "combination_search_result_click_fight";
        break;
      case ZB:
        eventId = "combination_search_result_click_zb";
        break;
    }

    StatisticService.sendEventWithId(context, eventId, id);
  }
}
