package com.dormelin.weeye.utils;

import android.content.Context;

/**
 * The push service's alias requests. Callers only delete the alias (action 3); no push service
 * is linked in, so the request is logged.
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";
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

    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        Logger.i(TAG, "sequence " + sequence + ": action " + tagAliasBean.action + " on alias " + tagAliasBean.alias);
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
