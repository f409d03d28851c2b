package com.renroro.apps.ui.viewmodel;

/**
 * The view model key Hilt's factory looks up: MarketplaceViewModel's fully qualified name, the
 * same string ViewModelComponentImpl maps to its provider.
 */
public final class MarketplaceViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.renroro.apps.ui.viewmodel.MarketplaceViewModel";
  }
}
