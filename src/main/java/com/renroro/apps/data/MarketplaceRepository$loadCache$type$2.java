package com.renroro.apps.data;

import com.renroro.apps.data.model.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The anonymous TypeToken subclass keeps List<Category> available to Gson at runtime.
 */
public final class MarketplaceRepository$loadCache$type$2 extends TypeToken<List<? extends Category>> {
}
