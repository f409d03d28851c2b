/*
 * View model component exposing a map from the marketplace view model's class name to its
 * provider, plus an empty assisted map.
 */
package app.di;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponentImpl extends ViewModelComponentBase {
  public final MarketplaceViewModelProvider marketplaceViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    // The provider is created once here and reused by each call to the map getter.
    this.marketplaceViewModelProvider = new MarketplaceViewModelProvider(singletonImpl);
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    return Collections.emptyMap();
  }

  @Override
  public Map getHiltViewModelMap() {
    return Collections.singletonMap("com.renroro.apps.ui.viewmodel.MarketplaceViewModel", marketplaceViewModelProvider);
  }
}
