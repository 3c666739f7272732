package com.dormelin.weeye;

/**
 * Picks the country or region of the account and returns it as "regionInfo"; the list comes with the account work.
 */
public class RegionActivity extends BaseActivity {
}
