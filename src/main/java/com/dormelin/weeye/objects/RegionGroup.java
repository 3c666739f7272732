/*
 * One section of a region list: the letter that heads it and the regions under it. regions starts
 * null, so getRegions returns null until setRegions is called.
 */
package com.dormelin.weeye.objects;

import java.util.ArrayList;

public class RegionGroup {
    private String firstLetter;
    private ArrayList<RegionInfo> regions;

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public ArrayList<RegionInfo> getRegions() {
        return regions;
    }

    public void setRegions(ArrayList<RegionInfo> regions) {
        this.regions = regions;
    }
}
