package com.renroro.apps.data;

import com.renroro.apps.data.model.App;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * This TypeToken subclass keeps List<App> available to Gson at runtime.
 */
public final class AppListType extends TypeToken<List<? extends App>> {
}
