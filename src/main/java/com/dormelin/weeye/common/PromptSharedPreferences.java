/*
 * Keeps string values in the app-private preferences file "prompt" and later reports only whether
 * a key holds a non-empty string. As a result, a save and a later check act as a simple flag.
 */
package com.dormelin.weeye.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PromptSharedPreferences {
	/**
	 * Reassigned on every call, so it only holds the most recently opened preferences.
	 */
	private SharedPreferences sp;

	/**
	 * 保存SharedPreferences
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            需要保存的key
	 * @param value
	 *            需要保存的value
	 */
	public void saveSharedPreferences(Context context, String key, String value) {
		sp = context.getSharedPreferences("prompt", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		editor.putString(key, value);
		// commit writes synchronously, so a check right after this call sees the new value.
		editor.commit();
	}

	/**
	 * 读取SharedPreferences
	 * 
	 * @param context
	 *            上下文
	 * @param key
	 *            需要读取的key
	 */
	public boolean takeSharedPreferences(Context context, String key) {
		sp = context.getSharedPreferences("prompt", Context.MODE_PRIVATE);

		String value = sp.getString(key, "");
		// Saving "" counts as unset: saveSharedPreferences(ctx, "k", "") followed by
		// takeSharedPreferences(ctx, "k") returns false.
		if (value.isEmpty()) {
			return false;
		} else {
			return true;
		}
	}
}
