/*
 * Shows the pairing instructions screen with its title. It then shows either the Chinese or the
 * English instruction layout, chosen from the device locale, and hides the other.
 */
package com.dormelin.weeye;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

import butterknife.BindView;

public class CharmPairHelpActivity extends BaseActivity {

    @BindView(R.id.ll_en)
    LinearLayout ll_en;
    @BindView(R.id.ll_cn)
    LinearLayout ll_cn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charm_pair_help);
        // mCenter is not declared here; it is inherited from BaseActivity.
        mCenter.setVisibility(View.VISIBLE);
        mCenter.setText(getText(R.string.pairing_instructions));

        // Only one of the two layouts stays visible; GONE also frees the hidden layout's space.
        if (isZh(this)) {
            ll_cn.setVisibility(View.VISIBLE);
            ll_en.setVisibility(View.GONE);
        } else {
            ll_cn.setVisibility(View.GONE);
            ll_en.setVisibility(View.VISIBLE);
        }
    }

    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Matches on the ending of the language code, so "zh" gives true and "en" gives false.
        if (language.endsWith("zh"))
            return true;
        else
            return false;
    }
}
