/*
 * Groups region entries by first letter, keeping a list of letters and a parallel list of
 * RegionGroup objects in the order the letters were first seen. addRegion either appends to an
 * existing group or creates a new group and records its letter. While only addRegion changes them,
 * the two lists hold one group per letter in matching positions.
 */
package com.dormelin.weeye.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 按首字母分组的地区信息
 */
public class RegionBean {

    private List<RegionGroup> datas; // 分组后面的实体
    /**
     * Has no setter; it is created only by the first addRegion call.
     */
    private List<String> alifNames; // 首字母

    public List<RegionGroup> getDatas() {
        return datas;
    }

    public List<String> getAlifNames() {
        return alifNames;
    }

    /**
     * Changes datas alone. addRegion relies on alifNames being non-null whenever datas is, which
     * only the first addRegion call guarantees.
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
        // When datas is null, the else branch starts both lists. A null firstLetter is a group
        // keyed by null, like any other letter.
        if (getDatas() != null) {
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
                // Example: adding B:x, then A:y, then B:z leaves alifNames as [B, A], with group B
                // holding [x, z] and group A holding [y]. Order is by insertion, not sorted.
                for (RegionGroup regionGroup : datas) {
                    //分组是否存在
                    if (Objects.equals(firstLetter, regionGroup.getFirstLetter())) {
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
