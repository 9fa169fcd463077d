/*
 * Gson type token for a list of strings, used to parse stored search history.
 */
package com.sd.modules.search.ui.search_home;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SearchHistoryTypeToken extends TypeToken<List<? extends String>> {
}
