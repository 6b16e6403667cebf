/*
 * Thin static wrappers over one private SharedPreferences file obtained through getPreferences and
 * shared by every method. Each write opens an editor, changes one key (or clears all) and calls
 * commit(), which writes synchronously on the calling thread; the boolean commit returns is
 * ignored. Getters return fixed defaults for absent keys, and the unsuffixed getters only delegate
 * to the ones ending in 2.
 */
package com.melrorio.nameq.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

	public static void removeKey(Context c, String key) {
		PreferenceHelper.getPreferences(c).edit().remove(key).commit();
	}

	public static void clearAll(Context c) {
		SharedPreferences.Editor editor = getPreferences(c).edit();

		editor.clear();
		editor.commit();
	}
	
	public static void putInt(Context context, String key, int value) {
		SharedPreferences.Editor preferences = getPreferences(context).edit();
		preferences.putInt(key, value);
		preferences.commit();
	}
	
	public static void putLong(Context context, String key, long value) {
		SharedPreferences.Editor preferences = getPreferences(context).edit();
		preferences.putLong(key, value);
		preferences.commit();
	}

	public static void putString(Context context, String key, String value) {
		SharedPreferences.Editor preferences = getPreferences(context).edit();
		preferences.putString(key, value);
		preferences.commit();
	}

    /**
     * Joins the array with a comma after every element, so {"a","b"} is stored as "a,b," and an
     * empty array as an empty string; commas inside elements are not escaped, and no getter here
     * splits the value back.
     */
    public static void putStringArray(Context context, String key1, String[] key2) {

		StringBuilder keyBulider = new StringBuilder();
		for (String k : key2) {
			keyBulider.append(k);
			keyBulider.append(",");
		}
		
		SharedPreferences.Editor preferences = getPreferences(context).edit();
		preferences.putString(key1, keyBulider.toString());
		preferences.commit();
    } 
	
	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences.Editor preferences = getPreferences(context).edit();
		preferences.putBoolean(key, value);
		preferences.commit();
	}
	
	public static boolean getBoolean2(Context mContext, String key) {
		SharedPreferences preferences = getPreferences(mContext);
		
		return preferences.getBoolean(key, false);
	}
	
	public static boolean getBooleanOrDefault(Context mContext, String key, boolean defaultValue) {
		SharedPreferences preferences = getPreferences(mContext);
		return preferences.getBoolean(key, defaultValue);
	}
	
	public static String getString2(Context mContext, String key) {
		SharedPreferences preferences = getPreferences(mContext);
		
		return preferences.getString(key, "");
	}
	
	/**
	 * An absent key returns -1, so a stored -1 cannot be told apart from a missing key; getLong2
	 * behaves the same way.
	 */
	public static int getInt2(Context mContext, String key) {
		SharedPreferences preferences = getPreferences(mContext);
		
		return preferences.getInt(key, -1);
	}
	
	public static long getLong2(Context mContext, String key) {
		SharedPreferences preferences = getPreferences(mContext);
		
		return preferences.getLong(key, -1);
	}

	public static boolean getBoolean(Context mContext, String key) {
		return getBoolean2(mContext, key);
	}

	public static String getString(Context mContext, String key) {
		return getString2(mContext, key);
	}

	public static int getInt(Context mContext, String key) {
		return getInt2(mContext, key);
	}

	public static long getLong(Context mContext, String key) {
		return getLong2(mContext, key);
	}

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("", Context.MODE_PRIVATE);
	}

}
