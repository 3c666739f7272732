package com.dormelin.weeye.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
    private static final String PREF_NAME = "push_alias";
    private static final String KEY_ALIAS = "alias";
    private static final int ACTION_SET = 2;
    private static final int ACTION_DELETE = 3;
    private static final int ACTION_CHECK = 5;
    public static int sequence = 1;
    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    // No push SDK here: the alias is kept locally in the "push_alias" preferences
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null || !tagAliasBean.isAliasAction) {
            Logger.i(TAG, "sequence " + sequence + ": nothing to do");
            return;
        }
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        switch (tagAliasBean.action) {
            case ACTION_SET:
                if (tagAliasBean.alias == null || tagAliasBean.alias.isEmpty()) {
                    Logger.i(TAG, "sequence " + sequence + ": empty alias not set");
                    return;
                }
                sp.edit().putString(KEY_ALIAS, tagAliasBean.alias).apply();
                Logger.i(TAG, "sequence " + sequence + ": alias set to " + tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                sp.edit().remove(KEY_ALIAS).apply();
                Logger.i(TAG, "sequence " + sequence + ": alias deleted");
                break;
            case ACTION_CHECK:
                tagAliasBean.alias = sp.getString(KEY_ALIAS, null);
                Logger.i(TAG, "sequence " + sequence + ": alias is " + tagAliasBean.alias);
                break;
            default:
                Logger.i(TAG, "sequence " + sequence + ": unknown action " + tagAliasBean.action);
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
