/*
 * Builds an alphabetical country picker from the raw country JSON. initData parses each entry,
 * names it in the phone's language, sorts by the pinyin key and groups consecutive names by first
 * letter. initView flattens the groups into header and country rows for RegionAdapter. Tapping a
 * country returns it to the caller with RESULT_OK, and header rows do nothing.
 */
package com.dormelin.weeye;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.objects.RegionGroup;
import com.dormelin.weeye.objects.RegionInfo;
import com.dormelin.weeye.utils.BaseJSONArray;
import com.dormelin.weeye.utils.BaseJSONObject;
import com.dormelin.weeye.utils.CommonUtils;
import com.dormelin.weeye.utils.TextPinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.json.JSONException;

/**
 * Picks the country or region of the account and returns it as "regionInfo".
 */
public class RegionActivity extends BaseActivity {

    private ArrayList<RegionGroup> mRegionGroups;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        isPauseJpush = true;
        mCenter.setText(R.string.region_title);
        initData();
        initView();
    }

    private void initData() {
        ArrayList<RegionInfo> regions = new ArrayList<>();
        // If parsing throws a JSONException, the entries added so far are kept and the rest are
        // skipped.
        String body = CommonUtils.getStringDataByResourceId(this, R.raw.country);
        try {
            BaseJSONArray array = new BaseJSONArray(body);
            for (int i = 0; i < array.length(); i++) {
                BaseJSONObject json = array.optBaseJSONObject(i);
                // Entries that are not objects are skipped.
                if (json == null) {
                    continue;
                }
                RegionInfo info = new RegionInfo();
                info.setCountryCode(json.optString("countryCode"));
                info.setPhoneCode(json.optString("phoneCode"));
                // An entry without a language takes the phone's language.
                info.setLanguage(json.optString("language", Locale.getDefault().getLanguage()));
                // The name is the country code shown in the phone's language, so the order and the
                // headers change with that language.
                Locale locale = new Locale(Locale.getDefault().getLanguage(), info.getCountryCode());
                info.setRegionName(locale.getDisplayCountry());
                regions.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // By pinyin/base letters; names not starting with A-Z go last under "#".
        Collections.sort(regions, (a, b) -> {
            // A "#" entry sorts after every lettered one. Entries on the same side sort by the
            // uppercased key, for example CANADA before CHINA.
            boolean otherA = getFirstLetter(a).equals("#");
            boolean otherB = getFirstLetter(b).equals("#");
            if (otherA != otherB) {
                return otherA ? 1 : -1;
            }
            return getSortKey(a).compareTo(getSortKey(b));
        });

        mRegionGroups = new ArrayList<>();
        RegionGroup group = null;
        for (RegionInfo info : regions) {
            String letter = getFirstLetter(info);
            // Sorting keeps equal first letters together, so a new group opens only at a letter
            // change: one group per letter, with "#" last.
            if (group == null || !group.getFirstLetter().equals(letter)) {
                group = new RegionGroup();
                group.setFirstLetter(letter);
                group.setRegions(new ArrayList<>());
                mRegionGroups.add(group);
            }
            group.getRegions().add(info);
        }
    }

    private static String getSortKey(RegionInfo info) {
        // Names go through TextPinyinUtil and are uppercased with the root locale, so the key does
        // not depend on the phone's case rules.
        return TextPinyinUtil.getPinYin(info.getRegionName()).toUpperCase(Locale.ROOT);
    }

    private static String getFirstLetter(RegionInfo info) {
        String key = getSortKey(info);
        // An empty key, or one starting outside A–Z (for example with a digit), goes under "#".
        if (!key.isEmpty() && key.charAt(0) >= 'A' && key.charAt(0) <= 'Z') {
            return key.substring(0, 1);
        }
        return "#";
    }

    private void initView() {
        // Each group becomes its letter string followed by its countries, for example "C", Canada,
        // China, "D", Denmark.
        ArrayList<Object> rows = new ArrayList<>();
        for (RegionGroup group : mRegionGroups) {
            rows.add(group.getFirstLetter());
            rows.addAll(group.getRegions());
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.region_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RegionAdapter(rows));
    }

    private void onRegionSelected(RegionInfo info) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("regionInfo", info);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Rows are either a letter header (String) or a country (RegionInfo).
     */
    private class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int TYPE_LETTER = 0;
        private static final int TYPE_REGION = 1;

        private final ArrayList<Object> mRows;

        RegionAdapter(ArrayList<Object> rows) {
            mRows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // The row's class picks the layout: a RegionInfo is a country, and anything else is a
            // letter header.
            return mRows.get(position) instanceof RegionInfo ? TYPE_REGION : TYPE_LETTER;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int layout = viewType == TYPE_REGION ? R.layout.item_region : R.layout.item_region_letter;
            return new RecyclerView.ViewHolder(inflater.inflate(layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = mRows.get(position);
            if (row instanceof RegionInfo) {
                RegionInfo info = (RegionInfo) row;
                ((TextView) holder.itemView.findViewById(R.id.region_name_tv)).setText(info.getRegionName());
                ((TextView) holder.itemView.findViewById(R.id.region_code_tv)).setText("+" + info.getPhoneCode());
                // The listener is set at every bind, so a recycled view selects the country it now
                // shows.
                holder.itemView.setOnClickListener(v -> onRegionSelected(info));
            } else {
                ((TextView) holder.itemView).setText((String) row);
                // Header rows get no listener, so tapping a letter returns nothing.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return mRows.size();
        }
    }
}
