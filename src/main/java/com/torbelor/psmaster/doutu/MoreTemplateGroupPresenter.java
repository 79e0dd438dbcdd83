/*
 * Presents a fixed list of templates handed in at construction. start() shows them if there are
 * any, then ends the loading and refreshing states either way. loadMore does nothing, and stop
 * clears the subscription set.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

class MoreTemplateGroupPresenter implements TemplateGroupContract.Presenter {
  private final TemplateGroupContract.View view;
  private CompositeSubscription subscriptions;
  private final List<MakeModuleRjo.Template> templates;


  public MoreTemplateGroupPresenter(TemplateGroupContract.View view, List<MakeModuleRjo.Template> templates) {
    subscriptions = new CompositeSubscription();

    this.view = view;
    this.templates = templates;

    // Registering here means the view holds this presenter as soon as it is built, before start is
    // called.
    view.setPresenter(this);
  }

  @Override public void start() {

    showTemplates(templates);

  }

  private void showTemplates(List<MakeModuleRjo.Template> objects) {
    // A null or empty list shows no templates, but the loading state still ends.
    if (objects == null || objects.size() <= 0) {
      view.hideLoading();
      view.setRefreshing(false);
      return;
    }

    view.showFightTemplates(objects);
    view.hideLoading();
    view.setRefreshing(false);
  }

  @Override
  public void stop() {
    subscriptions.clear();
  }

  @Override
  public void loadMore() {

  }
}
