package com.dormelin.weeye;

/**
 * R2 holds only int constants grouped by resource kind, and nothing in it is computed at runtime.
 * Every field is public static final with a literal initializer, so each is a compile-time
 * constant. javac copies the value into every class that refers to it, and those classes keep the
 * old number until they are recompiled. Being constants also lets these fields serve as annotation
 * arguments and switch case labels, which non-constant ints cannot.
 */
public final class R2 {
    /**
     * The styleable values shown run from 7451 to 7565 with no gap and no repeat, one value per
     * name. Keep them unique: two names sharing a value could not both appear as case labels in
     * one switch, because duplicate labels fail to compile.
     */
    public static final class styleable {
        public static final int TextInputLayout_helperTextTextAppearance = 7451;
        public static final int TextInputLayout_helperTextTextColor = 7452;
        public static final int TextInputLayout_hintAnimationEnabled = 7453;
        public static final int TextInputLayout_hintEnabled = 7454;
        public static final int TextInputLayout_hintTextAppearance = 7455;
        public static final int TextInputLayout_hintTextColor = 7456;
        public static final int TextInputLayout_passwordToggleContentDescription = 7457;
        public static final int TextInputLayout_passwordToggleDrawable = 7458;
        public static final int TextInputLayout_passwordToggleEnabled = 7459;
        public static final int TextInputLayout_passwordToggleTint = 7460;
        public static final int TextInputLayout_passwordToggleTintMode = 7461;
        public static final int TextInputLayout_placeholderText = 7462;
        public static final int TextInputLayout_placeholderTextAppearance = 7463;
        public static final int TextInputLayout_placeholderTextColor = 7464;
        public static final int TextInputLayout_prefixText = 7465;
        public static final int TextInputLayout_prefixTextAppearance = 7466;
        public static final int TextInputLayout_prefixTextColor = 7467;
        public static final int TextInputLayout_shapeAppearance = 7468;
        public static final int TextInputLayout_shapeAppearanceOverlay = 7469;
        public static final int TextInputLayout_startIconCheckable = 7470;
        public static final int TextInputLayout_startIconContentDescription = 7471;
        public static final int TextInputLayout_startIconDrawable = 7472;
        public static final int TextInputLayout_startIconTint = 7473;
        public static final int TextInputLayout_startIconTintMode = 7474;
        public static final int TextInputLayout_suffixText = 7475;
        public static final int TextInputLayout_suffixTextAppearance = 7476;
        public static final int TextInputLayout_suffixTextColor = 7477;
        public static final int ThemeEnforcement_android_textAppearance = 7478;
        public static final int ThemeEnforcement_enforceMaterialTheme = 7479;
        public static final int ThemeEnforcement_enforceTextAppearance = 7480;
        public static final int Toolbar_android_gravity = 7481;
        public static final int Toolbar_android_minHeight = 7482;
        public static final int Toolbar_buttonGravity = 7483;
        public static final int Toolbar_collapseContentDescription = 7484;
        public static final int Toolbar_collapseIcon = 7485;
        public static final int Toolbar_contentInsetEnd = 7486;
        public static final int Toolbar_contentInsetEndWithActions = 7487;
        public static final int Toolbar_contentInsetLeft = 7488;
        public static final int Toolbar_contentInsetRight = 7489;
        public static final int Toolbar_contentInsetStart = 7490;
        public static final int Toolbar_contentInsetStartWithNavigation = 7491;
        public static final int Toolbar_logo = 7492;
        public static final int Toolbar_logoDescription = 7493;
        public static final int Toolbar_maxButtonHeight = 7494;
        public static final int Toolbar_menu = 7495;
        public static final int Toolbar_navigationContentDescription = 7496;
        public static final int Toolbar_navigationIcon = 7497;
        public static final int Toolbar_popupTheme = 7498;
        public static final int Toolbar_subtitle = 7499;
        public static final int Toolbar_subtitleTextAppearance = 7500;
        public static final int Toolbar_subtitleTextColor = 7501;
        public static final int Toolbar_title = 7502;
        public static final int Toolbar_titleMargin = 7503;
        public static final int Toolbar_titleMarginBottom = 7504;
        public static final int Toolbar_titleMarginEnd = 7505;
        public static final int Toolbar_titleMarginStart = 7506;
        public static final int Toolbar_titleMarginTop = 7507;
        public static final int Toolbar_titleMargins = 7508;
        public static final int Toolbar_titleTextAppearance = 7509;
        public static final int Toolbar_titleTextColor = 7510;
        /**
         * In Tooltip the values do not follow the declaration order. textAppearance is 7511, the
         * lowest in the group, and text is 7516. Use each field by name, and never assume that
         * neighbouring declarations hold neighbouring numbers.
         */
        public static final int Tooltip_android_layout_margin = 7513;
        public static final int Tooltip_android_minHeight = 7515;
        public static final int Tooltip_android_minWidth = 7514;
        public static final int Tooltip_android_padding = 7512;
        public static final int Tooltip_android_text = 7516;
        public static final int Tooltip_android_textAppearance = 7511;
        public static final int Tooltip_backgroundTint = 7517;
        /**
         * Transform has the same mismatch. transformPivotX holds 7518, the group's first value,
         * though it is declared near the end. elevation holds 7528, the group's last value.
         */
        public static final int Transform_android_elevation = 7528;
        public static final int Transform_android_rotation = 7524;
        public static final int Transform_android_rotationX = 7525;
        public static final int Transform_android_rotationY = 7526;
        public static final int Transform_android_scaleX = 7522;
        public static final int Transform_android_scaleY = 7523;
        public static final int Transform_android_transformPivotX = 7518;
        public static final int Transform_android_transformPivotY = 7519;
        public static final int Transform_android_translationX = 7520;
        public static final int Transform_android_translationY = 7521;
        public static final int Transform_android_translationZ = 7527;
        public static final int Transition_android_id = 7529;
        public static final int Transition_autoTransition = 7530;
        public static final int Transition_constraintSetEnd = 7531;
        public static final int Transition_constraintSetStart = 7532;
        public static final int Transition_duration = 7533;
        public static final int Transition_layoutDuringTransition = 7534;
        public static final int Transition_motionInterpolator = 7535;
        public static final int Transition_pathMotionArc = 7536;
        public static final int Transition_staggered = 7537;
        public static final int Transition_transitionDisable = 7538;
        public static final int Transition_transitionFlags = 7539;
        public static final int Variant_constraints = 7540;
        public static final int Variant_region_heightLessThan = 7541;
        public static final int Variant_region_heightMoreThan = 7542;
        public static final int Variant_region_widthLessThan = 7543;
        public static final int Variant_region_widthMoreThan = 7544;
        /**
         * ViewBackgroundHelper is declared before the View_ fields because 'B' sorts before '_' in
         * plain character order. Yet View_ takes the lower block, 7545 to 7549, and
         * ViewBackgroundHelper follows at 7550. The numbering sorts '_' ahead of letters, while
         * the declaration order does not.
         */
        public static final int ViewBackgroundHelper_android_background = 7550;
        public static final int ViewBackgroundHelper_backgroundTint = 7551;
        public static final int ViewBackgroundHelper_backgroundTintMode = 7552;
        public static final int ViewPager2_android_orientation = 7553;
        /**
         * Here layout is 7555 and inflatedId is 7556, the reverse of their declaration order.
         */
        public static final int ViewStubCompat_android_id = 7554;
        public static final int ViewStubCompat_android_inflatedId = 7556;
        public static final int ViewStubCompat_android_layout = 7555;
        /**
         * The View group appears after ViewStubCompat in the file, though its values, 7545 to
         * 7549, come before ViewStubCompat's.
         */
        public static final int View_android_focusable = 7546;
        public static final int View_android_theme = 7545;
        public static final int View_paddingEnd = 7547;
        public static final int View_paddingStart = 7548;
        public static final int View_theme = 7549;
        /**
         * Lowercase names sort after all capitalised ones, so innerrect closes the list and holds
         * the highest values, 7557 to 7565.
         */
        public static final int innerrect_inner_corner_color = 7557;
        public static final int innerrect_inner_corner_length = 7558;
        public static final int innerrect_inner_corner_width = 7559;
        public static final int innerrect_inner_height = 7560;
        public static final int innerrect_inner_margintop = 7561;
        public static final int innerrect_inner_scan_bitmap = 7562;
        public static final int innerrect_inner_scan_iscircle = 7563;
        public static final int innerrect_inner_scan_speed = 7564;
        public static final int innerrect_inner_width = 7565;
    }

    /**
     * Style values run from 5074 to 5257. Most lines carry the same value in hex as a trailing
     * comment. For example, 5074 is 0x13d2 because 0x13 is 19 and 0xd2 is 210, and 19 × 256 + 210
     * = 5074. If a value changes, change its hex comment with it, or the two will disagree.
     */
    public static final class style {
        public static final int ActivityAnim = 5074; // 0x13d2
        public static final int AlertDialog_AppCompat = 5075; // 0x13d3
        public static final int AlertDialog_AppCompat_Light = 5076; // 0x13d4
        public static final int AndroidThemeColorAccentYellow = 5077; // 0x13d5
        /**
         * AnimationActivity is declared before Animation_AppCompat_Dialog, since capital letters
         * sort before '_' in plain character order. Yet it holds 5083, while the Animation_
         * entries hold 5078 to 5082, because the numbering puts '_' first.
         */
        public static final int AnimationActivity = 5083; // 0x13db
        public static final int Animation_AppCompat_Dialog = 5078; // 0x13d6
        public static final int Animation_AppCompat_DropDownUp = 5079; // 0x13d7
        public static final int Animation_AppCompat_Tooltip = 5080; // 0x13d8
        public static final int Animation_Design_BottomSheetDialog = 5081; // 0x13d9
        public static final int Animation_MaterialComponents_BottomSheetDialog = 5082; // 0x13da
        public static final int AppBaseTheme = 5084; // 0x13dc
        public static final int AppSplashTheme = 5085; // 0x13dd
        public static final int AppTheme = 5086; // 0x13de
        public static final int AppTheme_AppBarOverlay = 5087; // 0x13df
        public static final int AppTheme_NoActionBar = 5088; // 0x13e0
        public static final int AppTheme_PopupOverlay = 5089; // 0x13e1
        /**
         * These three have no hex comment. They continue the run with 5090 to 5092, between 5089
         * (0x13e1) and 5093 (0x13e5).
         */
        public static final int AppTheme_New_Task = 5090;
        public static final int AppTheme_SingleVideo = 5091;
        public static final int AppTheme_common = 5092;
        public static final int Base_AlertDialog_AppCompat = 5093; // 0x13e5
        public static final int Base_AlertDialog_AppCompat_Light = 5094; // 0x13e6
        public static final int Base_Animation_AppCompat_Dialog = 5095; // 0x13e7
        public static final int Base_Animation_AppCompat_DropDownUp = 5096; // 0x13e8
        public static final int Base_Animation_AppCompat_Tooltip = 5097; // 0x13e9
        public static final int Base_CardView = 5098; // 0x13ea
        /**
         * Base_DialogWindowTitleBackground_AppCompat is declared first, but its 5100 is one above
         * the 5099 of Base_DialogWindowTitle_AppCompat. This follows the same rule of '_' sorting
         * first.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 5100; // 0x13ec
        public static final int Base_DialogWindowTitle_AppCompat = 5099; // 0x13eb
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5101; // 0x13ed
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5102; // 0x13ee
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5103; // 0x13ef
        public static final int Base_TextAppearance_AppCompat = 5104; // 0x13f0
        public static final int Base_TextAppearance_AppCompat_Body1 = 5105; // 0x13f1
        public static final int Base_TextAppearance_AppCompat_Body2 = 5106; // 0x13f2
        public static final int Base_TextAppearance_AppCompat_Button = 5107; // 0x13f3
        public static final int Base_TextAppearance_AppCompat_Caption = 5108; // 0x13f4
        public static final int Base_TextAppearance_AppCompat_Display1 = 5109; // 0x13f5
        public static final int Base_TextAppearance_AppCompat_Display2 = 5110; // 0x13f6
        public static final int Base_TextAppearance_AppCompat_Display3 = 5111; // 0x13f7
        public static final int Base_TextAppearance_AppCompat_Display4 = 5112; // 0x13f8
        public static final int Base_TextAppearance_AppCompat_Headline = 5113; // 0x13f9
        public static final int Base_TextAppearance_AppCompat_Inverse = 5114; // 0x13fa
        public static final int Base_TextAppearance_AppCompat_Large = 5115; // 0x13fb
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 5116; // 0x13fc
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 5117; // 0x13fd
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 5118; // 0x13fe
        public static final int Base_TextAppearance_AppCompat_Medium = 5119; // 0x13ff
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 5120; // 0x1400
        public static final int Base_TextAppearance_AppCompat_Menu = 5121; // 0x1401
        public static final int Base_TextAppearance_AppCompat_SearchResult = 5122; // 0x1402
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 5123; // 0x1403
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 5124; // 0x1404
        public static final int Base_TextAppearance_AppCompat_Small = 5125; // 0x1405
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 5126; // 0x1406
        public static final int Base_TextAppearance_AppCompat_Subhead = 5127; // 0x1407
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 5128; // 0x1408
        public static final int Base_TextAppearance_AppCompat_Title = 5129; // 0x1409
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 5130; // 0x140a
        public static final int Base_TextAppearance_AppCompat_Tooltip = 5131; // 0x140b
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 5132; // 0x140c
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 5133; // 0x140d
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 5134; // 0x140e
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 5135; // 0x140f
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 5136; // 0x1410
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 5137; // 0x1411
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 5138; // 0x1412
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 5139; // 0x1413
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 5140; // 0x1414
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 5141; // 0x1415
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 5142; // 0x1416
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 5143; // 0x1417
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 5144; // 0x1418
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 5145; // 0x1419
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 5146; // 0x141a
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 5147; // 0x141b
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 5148; // 0x141c
        public static final int Base_TextAppearance_MaterialComponents_Badge = 5149; // 0x141d
        public static final int Base_TextAppearance_MaterialComponents_Button = 5150; // 0x141e
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 5151; // 0x141f
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 5152; // 0x1420
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 5153; // 0x1421
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 5154; // 0x1422
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 5155; // 0x1423
        /**
         * The Base_ThemeOverlay_ entries, 5189 to 5200, are declared ahead of the Base_Theme_
         * entries. They are numbered after them, though, since Base_Theme_ runs from 5156 to 5188.
         */
        public static final int Base_ThemeOverlay_AppCompat = 5189; // 0x1445
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 5190; // 0x1446
        public static final int Base_ThemeOverlay_AppCompat_Dark = 5191; // 0x1447
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 5192; // 0x1448
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 5193; // 0x1449
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 5194; // 0x144a
        public static final int Base_ThemeOverlay_AppCompat_Light = 5195; // 0x144b
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 5196; // 0x144c
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 5197; // 0x144d
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 5198; // 0x144e
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 5199; // 0x144f
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5200; // 0x1450
        public static final int Base_Theme_AppCompat = 5156; // 0x1424
        public static final int Base_Theme_AppCompat_CompactMenu = 5157; // 0x1425
        public static final int Base_Theme_AppCompat_Dialog = 5158; // 0x1426
        /**
         * DialogWhenLarge is 5162, after the Dialog_ variants at 5159 to 5161, though it is
         * declared before them.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 5162; // 0x142a
        public static final int Base_Theme_AppCompat_Dialog_Alert = 5159; // 0x1427
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 5160; // 0x1428
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 5161; // 0x1429
        public static final int Base_Theme_AppCompat_Light = 5163; // 0x142b
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 5164; // 0x142c
        public static final int Base_Theme_AppCompat_Light_Dialog = 5165; // 0x142d
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 5169; // 0x1431
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 5166; // 0x142e
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 5167; // 0x142f
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 5168; // 0x1430
        public static final int Base_Theme_MaterialComponents = 5170; // 0x1432
        public static final int Base_Theme_MaterialComponents_Bridge = 5171; // 0x1433
        public static final int Base_Theme_MaterialComponents_CompactMenu = 5172; // 0x1434
        public static final int Base_Theme_MaterialComponents_Dialog = 5173; // 0x1435
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 5178; // 0x143a
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 5174; // 0x1436
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 5175; // 0x1437
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 5176; // 0x1438
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 5177; // 0x1439
        public static final int Base_Theme_MaterialComponents_Light = 5179; // 0x143b
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 5180; // 0x143c
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 5181; // 0x143d
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5182; // 0x143e
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 5183; // 0x143f
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 5188; // 0x1444
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 5184; // 0x1440
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 5185; // 0x1441
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 5186; // 0x1442
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 5187; // 0x1443
        /**
         * The version-tagged groups follow the same pattern. Base_V14_ThemeOverlay values, 5210 to
         * 5212, come after the Base_V14_Theme values, 5201 to 5209.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 5210; // 0x145a
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 5211; // 0x145b
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 5212; // 0x145c
        public static final int Base_V14_Theme_MaterialComponents = 5201; // 0x1451
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 5202; // 0x1452
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 5203; // 0x1453
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 5204; // 0x1454
        public static final int Base_V14_Theme_MaterialComponents_Light = 5205; // 0x1455
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 5206; // 0x1456
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 5207; // 0x1457
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 5208; // 0x1458
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 5209; // 0x1459
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5221; // 0x1465
        public static final int Base_V21_Theme_AppCompat = 5213; // 0x145d
        public static final int Base_V21_Theme_AppCompat_Dialog = 5214; // 0x145e
        public static final int Base_V21_Theme_AppCompat_Light = 5215; // 0x145f
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5216; // 0x1460
        public static final int Base_V21_Theme_MaterialComponents = 5217; // 0x1461
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 5218; // 0x1462
        public static final int Base_V21_Theme_MaterialComponents_Light = 5219; // 0x1463
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 5220; // 0x1464
        public static final int Base_V22_Theme_AppCompat = 5222; // 0x1466
        public static final int Base_V22_Theme_AppCompat_Light = 5223; // 0x1467
        public static final int Base_V23_Theme_AppCompat = 5224; // 0x1468
        public static final int Base_V23_Theme_AppCompat_Light = 5225; // 0x1469
        public static final int Base_V26_Theme_AppCompat = 5226; // 0x146a
        public static final int Base_V26_Theme_AppCompat_Light = 5227; // 0x146b
        public static final int Base_V26_Widget_AppCompat_Toolbar = 5228; // 0x146c
        public static final int Base_V28_Theme_AppCompat = 5229; // 0x146d
        public static final int Base_V28_Theme_AppCompat_Light = 5230; // 0x146e
        /**
         * This entry is 5235, after the four Base_V7_Theme_ entries at 5231 to 5234.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5235; // 0x1473
        public static final int Base_V7_Theme_AppCompat = 5231; // 0x146f
        public static final int Base_V7_Theme_AppCompat_Dialog = 5232; // 0x1470
        public static final int Base_V7_Theme_AppCompat_Light = 5233; // 0x1471
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5234; // 0x1472
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5236; // 0x1474
        public static final int Base_V7_Widget_AppCompat_EditText = 5237; // 0x1475
        public static final int Base_V7_Widget_AppCompat_Toolbar = 5238; // 0x1476
        public static final int Base_Widget_AppCompat_ActionBar = 5239; // 0x1477
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 5240; // 0x1478
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 5241; // 0x1479
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 5242; // 0x147a
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 5243; // 0x147b
        public static final int Base_Widget_AppCompat_ActionButton = 5244; // 0x147c
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 5245; // 0x147d
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 5246; // 0x147e
        public static final int Base_Widget_AppCompat_ActionMode = 5247; // 0x147f
        public static final int Base_Widget_AppCompat_ActivityChooserView = 5248; // 0x1480
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 5249; // 0x1481
        public static final int Base_Widget_AppCompat_Button = 5250; // 0x1482
        /**
         * The ButtonBar entries, 5256 and 5257, come after the Button_Borderless variants at 5251
         * and 5252, though they are declared before them.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 5256; // 0x1488
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5257; // 0x1489
        public static final int Base_Widget_AppCompat_Button_Borderless = 5251; // 0x1483
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5252; // 0x1484
    }
}
