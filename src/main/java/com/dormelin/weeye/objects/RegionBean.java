package com.dormelin.weeye.objects;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的地区信息
 */
public class RegionBean {

    /**
     * datas and alifNames grow together, one group per distinct first letter, in first-seen order.
     */
    private List<RegionGroup> datas; // 分组后面的实体
    private List<String> alifNames; // 首字母

    public List<RegionGroup> getDatas() {
        return datas;
    }

    public List<String> getAlifNames() {
        return alifNames;
    }

    /**
     * Does not touch alifNames. addRegion needs alifNames non-null whenever datas is non-null, or
     * contains() throws.
     */
    public void setDatas(List<RegionGroup> datas) {
        this.datas = datas;
    }

    /**
     * 添加对应的数据到数据源
     *
     * @param firstLetter 首字母
     * @param region      地区
     */
    public void addRegion(String firstLetter, RegionInfo region) {
        // When datas is null or firstLetter is null, the else branch replaces both lists, so
        // earlier groups are dropped. A null firstLetter starts a fresh group keyed by null.
        if (getDatas() != null && firstLetter != null) {
            if (!alifNames.contains(firstLetter)) {
                alifNames.add(firstLetter);

                RegionGroup regionGroup = new RegionGroup();
                regionGroup.setFirstLetter(firstLetter);
                if (regionGroup.getRegions() != null) {
                    regionGroup.getRegions().add(region);
                } else {
                    regionGroup.setRegions(new ArrayList<RegionInfo>());
                    regionGroup.getRegions().add(region);
                }

                datas.add(regionGroup);
            } else {
                // Every group whose letter matches receives the region. Letters are unique in
                // alifNames, so normally just one does.
                for (RegionGroup regionGroup : datas) {
                    //分组是否存在
                    if (firstLetter.equals(regionGroup.getFirstLetter())) {
                        //添加那个类中的数据
                        regionGroup.getRegions().add(region);
                    }
                }
            }
        } else {
            datas = new ArrayList<RegionGroup>();
            alifNames = new ArrayList<String>();
            alifNames.add(firstLetter);

            RegionGroup regionGroup = new RegionGroup();
            regionGroup.setFirstLetter(firstLetter);
            if (regionGroup.getRegions() != null) {
                regionGroup.getRegions().add(region);
            } else {
                regionGroup.setRegions(new ArrayList<RegionInfo>());
                regionGroup.getRegions().add(region);
            }

            datas.add(regionGroup);
        }
    }
}
