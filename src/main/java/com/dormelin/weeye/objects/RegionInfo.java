/*
 * One region: its phone code, country code, language, name and display name, all strings. No
 * constructor sets them, so each starts null until its setter runs. It is Serializable, with a
 * fixed serialVersionUID.
 */
package com.dormelin.weeye.objects;

import java.io.Serializable;

public class RegionInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Kept as a String rather than a number, so its text is stored exactly as given.
     */
    private String phoneCode;
    private String countryCode;
    private String language;
    private String regionName;
    private String regionDisplayName;

    public String getPhoneCode() {
        return phoneCode;
    }

    public void setPhoneCode(String phoneCode) {
        this.phoneCode = phoneCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionDisplayName(String regionDisplayName) {
        this.regionDisplayName = regionDisplayName;
    }
}
