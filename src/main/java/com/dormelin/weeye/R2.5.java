package com.dormelin.weeye;

/**
 * Every value in this class is a compile-time constant, so javac copies the number into each class
 * that reads it. Changing a value here has no effect on callers that are not recompiled. Because
 * they are constants, they can also be used as annotation arguments and as switch case labels.
 */
public final class R2 {

  /**
   * Within this nested class every value is distinct. That matters because two equal constants
   * used as case labels in one switch would not compile. Keep new values unique.
   */
  public static final class style {
    /**
     * The values are plain ints and carry no type information. Nothing stops one from being passed
     * where a different kind of int is expected, so callers must pick the right constant
     * themselves.
     */
    public static final int Theme_ActivityAnim=5500;
    public static final int Theme_AppCompat=5501;
    public static final int Theme_AppCompat_CompactMenu=5502;
    public static final int Theme_AppCompat_DayNight=5503;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=5504;
    public static final int Theme_AppCompat_DayNight_Dialog=5505;
    /**
     * Source order is not numeric order. This line is 5508, but the next two lines are 5506 and
     * 5507. The lines are sorted by name with "DialogWhenLarge" before "Dialog_", while the
     * numbers were given in a different order. Do not infer a value from its neighbour's value
     * plus one.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=5508;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=5506;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=5507;
    public static final int Theme_AppCompat_DayNight_NoActionBar=5509;
    public static final int Theme_AppCompat_Dialog=5510;
    /**
     * The same ordering pattern as the DayNight group applies here. Dialog_Alert is 5511,
     * Dialog_MinWidth is 5512, and DialogWhenLarge is 5513, even though DialogWhenLarge is listed
     * first.
     */
    public static final int Theme_AppCompat_DialogWhenLarge=5513;
    public static final int Theme_AppCompat_Dialog_Alert=5511;
    public static final int Theme_AppCompat_Dialog_MinWidth=5512;
    public static final int Theme_AppCompat_Empty=5514;
    public static final int Theme_AppCompat_Light=5515;
    public static final int Theme_AppCompat_Light_DarkActionBar=5516;
    public static final int Theme_AppCompat_Light_Dialog=5517;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=5520;
    public static final int Theme_AppCompat_Light_Dialog_Alert=5518;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=5519;
    public static final int Theme_AppCompat_Light_NoActionBar=5521;
    public static final int Theme_AppCompat_NoActionBar=5522;
    public static final int Theme_Design=5523;
    public static final int Theme_Design_BottomSheetDialog=5524;
    public static final int Theme_Design_Light=5525;
    public static final int Theme_Design_Light_BottomSheetDialog=5526;
    public static final int Theme_Design_Light_NoActionBar=5527;
    public static final int Theme_Design_NoActionBar=5528;
    public static final int Theme_MaterialComponents=5529;
    public static final int Theme_MaterialComponents_BottomSheetDialog=5530;
    public static final int Theme_MaterialComponents_Bridge=5531;
    public static final int Theme_MaterialComponents_CompactMenu=5532;
    public static final int Theme_MaterialComponents_DayNight=5533;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog=5534;
    public static final int Theme_MaterialComponents_DayNight_Bridge=5535;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar=5536;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge=5537;
    public static final int Theme_MaterialComponents_DayNight_Dialog=5538;
    /**
     * Here the gap is wider. DialogWhenLarge is 5546, but the eight Dialog_ entries listed after
     * it run from 5539 to 5545. A range check such as "between Dialog and DialogWhenLarge"
     * therefore covers those variants only by accident of numbering.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge=5546;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert=5539;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge=5540;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge=5541;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize=5542;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge=5543;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth=5544;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge=5545;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar=5547;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge=5548;
    public static final int Theme_MaterialComponents_Dialog=5549;
    /**
     * This DialogWhenLarge is 5557 and follows seven Dialog_ entries numbered 5550 to 5556. The
     * arithmetic is the same as in the DayNight group: 5549 for Dialog, plus the count of listed
     * variants, plus one.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge=5557;
    public static final int Theme_MaterialComponents_Dialog_Alert=5550;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge=5551;
    public static final int Theme_MaterialComponents_Dialog_Bridge=5552;
    public static final int Theme_MaterialComponents_Dialog_FixedSize=5553;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge=5554;
    public static final int Theme_MaterialComponents_Dialog_MinWidth=5555;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge=5556;
    public static final int Theme_MaterialComponents_Light=5558;
    public static final int Theme_MaterialComponents_Light_BarSize=5559;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog=5560;
    public static final int Theme_MaterialComponents_Light_Bridge=5561;
    public static final int Theme_MaterialComponents_Light_DarkActionBar=5562;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge=5563;
    public static final int Theme_MaterialComponents_Light_Dialog=5564;
    /**
     * Light_DialogWhenLarge is 5572, past the Light_Dialog_ entries 5565 to 5571. The next listed
     * line, LargeTouch, continues at 5573, not at 5572 plus some offset from this line's position.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge=5572;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert=5565;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge=5566;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge=5567;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize=5568;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge=5569;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth=5570;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge=5571;
    public static final int Theme_MaterialComponents_Light_LargeTouch=5573;
    public static final int Theme_MaterialComponents_Light_NoActionBar=5574;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge=5575;
    public static final int Theme_MaterialComponents_NoActionBar=5576;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge=5577;
    /**
     * This line is 5628, larger than every ThemeOverlay value below it (5604 to 5626). Position in
     * the list says nothing about magnitude, so sorting these names and sorting their values give
     * different results.
     */
    public static final int Theme_NoActionBar_Light=5628;
    /**
     * The numbers jump from 5577 on the previous Theme_ line to 5604 here. No constant in this
     * class uses 5578 through 5603, or 5627. Code that loops over a numeric range of these values
     * would hit numbers that match no name here.
     */
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert=5604;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=5605;
    public static final int ThemeOverlay_MaterialComponents_Light=5606;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog=5607;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=5608;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog=5609;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered=5610;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date=5611;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar=5612;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text=5613;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day=5614;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner=5615;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar=5616;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen=5617;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText=5618;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox=5619;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense=5620;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox=5621;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense=5622;
    public static final int ThemeOverlay_MaterialComponents_TimePicker=5623;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display=5624;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary=5625;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface=5626;
    /**
     * The Widget group starts at 5629, one past Theme_NoActionBar_Light at 5628. From here on,
     * most lines increase by one, but not all of them. Check each value rather than assuming a
     * stride.
     */
    public static final int Widget_AppCompat_ActionBar=5629;
    public static final int Widget_AppCompat_ActionBar_Solid=5630;
    public static final int Widget_AppCompat_ActionBar_TabBar=5631;
    public static final int Widget_AppCompat_ActionBar_TabText=5632;
    public static final int Widget_AppCompat_ActionBar_TabView=5633;
    public static final int Widget_AppCompat_ActionButton=5634;
    public static final int Widget_AppCompat_ActionButton_CloseMode=5635;
    public static final int Widget_AppCompat_ActionButton_Overflow=5636;
    public static final int Widget_AppCompat_ActionMode=5637;
    public static final int Widget_AppCompat_ActivityChooserView=5638;
    public static final int Widget_AppCompat_AutoCompleteTextView=5639;
    public static final int Widget_AppCompat_Button=5640;
    /**
     * ButtonBar is 5646, placed before the Button_ entries 5641 to 5645. Likewise,
     * ButtonBar_AlertDialog at 5647 sits above Button_Borderless at 5641.
     */
    public static final int Widget_AppCompat_ButtonBar=5646;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog=5647;
    public static final int Widget_AppCompat_Button_Borderless=5641;
    public static final int Widget_AppCompat_Button_Borderless_Colored=5642;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog=5643;
    public static final int Widget_AppCompat_Button_Colored=5644;
    public static final int Widget_AppCompat_Button_Small=5645;
    public static final int Widget_AppCompat_CompoundButton_CheckBox=5648;
    public static final int Widget_AppCompat_CompoundButton_RadioButton=5649;
    public static final int Widget_AppCompat_CompoundButton_Switch=5650;
    public static final int Widget_AppCompat_DrawerArrowToggle=5651;
    public static final int Widget_AppCompat_DropDownItem_Spinner=5652;
    public static final int Widget_AppCompat_EditText=5653;
    public static final int Widget_AppCompat_ImageButton=5654;
    public static final int Widget_AppCompat_Light_ActionBar=5655;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=5656;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=5657;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=5658;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=5659;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=5660;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=5661;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=5662;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=5663;
    public static final int Widget_AppCompat_Light_ActionButton=5664;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=5665;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=5666;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=5667;
    public static final int Widget_AppCompat_Light_ActivityChooserView=5668;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=5669;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=5670;
    public static final int Widget_AppCompat_Light_ListPopupWindow=5671;
    public static final int Widget_AppCompat_Light_ListView_DropDown=5672;
    public static final int Widget_AppCompat_Light_PopupMenu=5673;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow=5674;
    public static final int Widget_AppCompat_Light_SearchView=5675;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=5676;
    public static final int Widget_AppCompat_ListMenuView=5677;
    public static final int Widget_AppCompat_ListPopupWindow=5678;
    public static final int Widget_AppCompat_ListView=5679;
    public static final int Widget_AppCompat_ListView_DropDown=5680;
    public static final int Widget_AppCompat_ListView_Menu=5681;
    public static final int Widget_AppCompat_PopupMenu=5682;
    public static final int Widget_AppCompat_PopupMenu_Overflow=5683;
    public static final int Widget_AppCompat_PopupWindow=5684;
    public static final int Widget_AppCompat_ProgressBar=5685;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=5686;
    public static final int Widget_AppCompat_RatingBar=5687;
    public static final int Widget_AppCompat_RatingBar_Indicator=5688;
    public static final int Widget_AppCompat_RatingBar_Small=5689;
    public static final int Widget_AppCompat_SearchView=5690;
    public static final int Widget_AppCompat_SearchView_ActionBar=5691;
    public static final int Widget_AppCompat_SeekBar=5692;
    public static final int Widget_AppCompat_SeekBar_Discrete=5693;
    public static final int Widget_AppCompat_Spinner=5694;
    public static final int Widget_AppCompat_Spinner_DropDown=5695;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=5696;
    public static final int Widget_AppCompat_Spinner_Underlined=5697;
    public static final int Widget_AppCompat_TextView=5698;
    public static final int Widget_AppCompat_TextView_SpinnerItem=5699;
    public static final int Widget_AppCompat_Toolbar=5700;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation=5701;
    public static final int Widget_Compat_NotificationActionContainer=5702;
    public static final int Widget_Compat_NotificationActionText=5703;
    public static final int Widget_Design_AppBarLayout=5704;
    public static final int Widget_Design_BottomNavigationView=5705;
    public static final int Widget_Design_BottomSheet_Modal=5706;
    public static final int Widget_Design_CollapsingToolbar=5707;
    public static final int Widget_Design_FloatingActionButton=5708;
    public static final int Widget_Design_NavigationView=5709;
    public static final int Widget_Design_ScrimInsetsFrameLayout=5710;
    public static final int Widget_Design_Snackbar=5711;
    public static final int Widget_Design_TabLayout=5712;
    public static final int Widget_Design_TextInputEditText=5713;
    public static final int Widget_Design_TextInputLayout=5714;
    public static final int Widget_MaterialComponents_ActionBar_Primary=5715;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=5716;
    public static final int Widget_MaterialComponents_ActionBar_Solid=5717;
    public static final int Widget_MaterialComponents_ActionBar_Surface=5718;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary=5719;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=5720;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface=5721;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=5722;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=5723;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=5724;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=5725;
    public static final int Widget_MaterialComponents_Badge=5726;
    public static final int Widget_MaterialComponents_BottomAppBar=5727;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=5728;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=5729;
    public static final int Widget_MaterialComponents_BottomNavigationView=5730;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=5731;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=5732;
    public static final int Widget_MaterialComponents_BottomSheet=5733;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=5734;
    public static final int Widget_MaterialComponents_Button=5735;
    public static final int Widget_MaterialComponents_Button_Icon=5736;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=5737;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=5738;
    public static final int Widget_MaterialComponents_Button_TextButton=5739;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=5740;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=5741;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=5742;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=5743;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=5744;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=5745;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=5746;
    public static final int Widget_MaterialComponents_CardView=5747;
    public static final int Widget_MaterialComponents_CheckedTextView=5748;
    /**
     * ChipGroup is 5753 and comes after the four Chip_ entries 5749 to 5752, which are listed
     * below it. As in the Button and Dialog groups, the name without an underscore was listed
     * first but numbered last.
     */
    public static final int Widget_MaterialComponents_ChipGroup=5753;
    public static final int Widget_MaterialComponents_Chip_Action=5749;
    public static final int Widget_MaterialComponents_Chip_Choice=5750;
    public static final int Widget_MaterialComponents_Chip_Entry=5751;
    public static final int Widget_MaterialComponents_Chip_Filter=5752;
    public static final int Widget_MaterialComponents_CircularProgressIndicator=5754;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=5755;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=5756;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=5757;
    public static final int Widget_MaterialComponents_CollapsingToolbar=5758;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=5759;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=5760;
    public static final int Widget_MaterialComponents_CompoundButton_Switch=5761;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=5762;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=5763;
    public static final int Widget_MaterialComponents_FloatingActionButton=5764;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=5765;
    public static final int Widget_MaterialComponents_LinearProgressIndicator=5766;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=5767;
    public static final int Widget_MaterialComponents_MaterialCalendar=5768;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=5769;
    /**
     * DayTextView is 5773, yet the Day_ entries below it are 5770, 5771 and 5772. The Day family
     * therefore spans 5769 to 5773 in value but is split around Day_Invalid in the list.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=5773;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=5770;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=5771;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=5772;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=5774;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=5775;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=5776;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=5777;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=5778;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=5779;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=5780;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=5781;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=5782;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item=5783;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=5784;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=5785;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=5786;
    /**
     * YearNavigationButton is 5789. No constant in this class holds 5788, so the Year entries are
     * 5786, 5787 and 5789, with a one-value hole between them.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=5789;
    /**
     * Year_Selected is 5787, one more than Year at 5786. It is the last line in the list but not
     * the largest value; that is 5789 on the line above.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=5787;
  }
}
