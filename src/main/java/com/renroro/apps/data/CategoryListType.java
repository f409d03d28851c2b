package com.renroro.apps.data;

import com.renroro.apps.data.model.Category;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This TypeToken subclass keeps List<Category> available to Gson at runtime.
 */
public final class CategoryListType extends TypeToken<List<? extends Category>> {
}
