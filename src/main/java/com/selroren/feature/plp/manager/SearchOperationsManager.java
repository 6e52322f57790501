package com.selroren.feature.plp.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Manages search keyword storage and retrieval in SharedPreferences
 */
public class SearchOperationsManager {

    private static final int MAXIMUM_STORED_SEARCH_STRING_COUNT = 19;
    private static final String SPLIT_CHARACTER = "~!~";

    private static final String USER_SEARCH_HISTORY_PREFERENCE_KEY = "e179196ce0a1237596d1e4fea7ff8663";
    private static final String USER_SEARCH_HISTORY_KEY = "2c4c52ab6dfe61d4eda249ac84f90961";

    private SearchOperationsManager() {
    }

    /**
     * Get latest search keywords from SharedPreferences
     * 
     * @param context the context
     * @return array of search keywords, or null if none are stored
     */
    public static String[] getLatestSearchKeywords(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_SEARCH_HISTORY_PREFERENCE_KEY, Context.MODE_PRIVATE);
        String storedSearchStrings = sharedPreferences.getString(USER_SEARCH_HISTORY_KEY, null);
        if (storedSearchStrings == null) {
            return null;
        }
        // Entries come back newest first, in the order storeSearchKeyword wrote them.
        return storedSearchStrings.split(SPLIT_CHARACTER);
    }

    /**
     * Remove all stored search keywords
     * 
     * @param context the context
     */
    public static void removeAllStoredKeywords(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_SEARCH_HISTORY_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null value removes the key, so getLatestSearchKeywords then returns null rather than
        // an empty array.
        editor.putString(USER_SEARCH_HISTORY_KEY, null);
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        editor.apply();
    }

    /**
     * Store a search keyword
     * 
     * @param context the context
     * @param keyword the search keyword to store
     */
    public static void storeSearchKeyword(Context context, String keyword) {
        // Reads the existing history first so the new keyword can go in front and any older copy
        // of it can be dropped.
        String[] storedSearchStringArray = getLatestSearchKeywords(context);
        StringBuilder searchStringsBuilder = new StringBuilder();
        searchStringsBuilder.append(keyword.trim());
        if (storedSearchStringArray != null && storedSearchStringArray.length > 0) {
            // Keeps at most 19 older entries after the new one, so at most 20 are stored.
            // Re-entering a stored keyword moves it to the front instead of duplicating it.
            int maxIndex = Math.min(storedSearchStringArray.length, MAXIMUM_STORED_SEARCH_STRING_COUNT);
            for (int i = 0; i < maxIndex; i++) {
                String currentSearchString = storedSearchStringArray[i];
                if (!keyword.trim().equals(currentSearchString)) {
                    searchStringsBuilder.append(SPLIT_CHARACTER).append(currentSearchString);
                }
            }
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_SEARCH_HISTORY_PREFERENCE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(USER_SEARCH_HISTORY_KEY, searchStringsBuilder.toString());
        editor.apply();
    }
}
