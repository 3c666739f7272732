package com.dormelin.weeye;

/**
 * R2 holds only int constants, grouped in one nested class, and nothing in it is computed at run
 * time. Each field is static final int with a literal initializer, so each is a compile-time
 * constant. The compiler copies the number into every class that reads it, and a changed value
 * reaches only those callers that are recompiled. The same property lets these names serve as
 * switch case labels and annotation arguments.
 */
public final class R2 {

  /**
   * The lowercase name styleable stands as written; callers reach the fields as R2.styleable plus
   * the field name. Every value in this class is distinct. That matters for switch statements,
   * because two case labels whose constants share a value, such as both being 6189, would not
   * compile. Within each prefix group the values rise by one per line. The android_-prefixed names
   * come first, and the rest follow in alphabetical order.
   */
  public static final class styleable {

    /**
     * The BubbleSeekBar_bsb_ entries take the 17 consecutive values 6169 through 6185. A value
     * belongs to its full name only, and nothing here treats the number as an offset or a count.
     */
    public static final int BubbleSeekBar_bsb_section_text_color = 6169;
    public static final int BubbleSeekBar_bsb_section_text_interval = 6170;
    public static final int BubbleSeekBar_bsb_section_text_position = 6171;
    public static final int BubbleSeekBar_bsb_section_text_size = 6172;
    public static final int BubbleSeekBar_bsb_seek_by_section = 6173;
    public static final int BubbleSeekBar_bsb_show_progress_in_float = 6174;
    public static final int BubbleSeekBar_bsb_show_section_mark = 6175;
    public static final int BubbleSeekBar_bsb_show_section_text = 6176;
    public static final int BubbleSeekBar_bsb_show_thumb_text = 6177;
    public static final int BubbleSeekBar_bsb_thumb_color = 6178;
    public static final int BubbleSeekBar_bsb_thumb_radius = 6179;
    public static final int BubbleSeekBar_bsb_thumb_radius_on_dragging = 6180;
    public static final int BubbleSeekBar_bsb_thumb_text_color = 6181;
    public static final int BubbleSeekBar_bsb_thumb_text_size = 6182;
    public static final int BubbleSeekBar_bsb_touch_to_seek = 6183;
    public static final int BubbleSeekBar_bsb_track_color = 6184;
    public static final int BubbleSeekBar_bsb_track_size = 6185;

    /**
     * ButtonBarLayout and the two Capability entries carry on the run directly at 6186 to 6188. A
     * new constant cannot be slotted into this run without renumbering its neighbours or breaking
     * uniqueness.
     */
    public static final int ButtonBarLayout_allowStacking = 6186;
    public static final int Capability_queryPatterns = 6187;
    public static final int Capability_shortcutMatchRequired = 6188;
    /**
     * This pair is the one exception to ascending order. android_minHeight is declared first but
     * holds 6190, while android_minWidth below it holds 6189. Code must go by the names and never
     * assume that declaration order matches numeric order.
     */
    public static final int CardView_android_minHeight = 6190;
    public static final int CardView_android_minWidth = 6189;
    public static final int CardView_cardBackgroundColor = 6191;
    public static final int CardView_cardCornerRadius = 6192;
    public static final int CardView_cardElevation = 6193;
    public static final int CardView_cardMaxElevation = 6194;
    public static final int CardView_cardPreventCornerOverlap = 6195;
    public static final int CardView_cardUseCompatPadding = 6196;
    public static final int CardView_contentPadding = 6197;
    public static final int CardView_contentPaddingBottom = 6198;
    public static final int CardView_contentPaddingLeft = 6199;
    public static final int CardView_contentPaddingRight = 6200;
    public static final int CardView_contentPaddingTop = 6201;
    /**
     * CheckedTextView_android_checkMark and CheckedTextView_checkMarkCompat are separate entries
     * with separate values, 6202 and 6203, so one cannot stand in for the other.
     */
    public static final int CheckedTextView_android_checkMark = 6202;
    public static final int CheckedTextView_checkMarkCompat = 6203;
    public static final int CheckedTextView_checkMarkTint = 6204;
    public static final int CheckedTextView_checkMarkTintMode = 6205;
    /**
     * Chip spans 42 values, from 6206 to 6247. Its android_ entries run textAppearance, textSize,
     * textColor, ellipsize, maxWidth, text, checkable, which is not alphabetical. Moving these
     * lines has no effect at run time, since only the assigned numbers count.
     */
    public static final int Chip_android_textAppearance = 6206;
    public static final int Chip_android_textSize = 6207;
    public static final int Chip_android_textColor = 6208;
    public static final int Chip_android_ellipsize = 6209;
    public static final int Chip_android_maxWidth = 6210;
    public static final int Chip_android_text = 6211;
    public static final int Chip_android_checkable = 6212;
    public static final int Chip_checkedIcon = 6213;
    public static final int Chip_checkedIconEnabled = 6214;
    public static final int Chip_checkedIconTint = 6215;
    public static final int Chip_checkedIconVisible = 6216;
    public static final int Chip_chipBackgroundColor = 6217;
    public static final int Chip_chipCornerRadius = 6218;
    public static final int Chip_chipEndPadding = 6219;
    public static final int Chip_chipIcon = 6220;
    public static final int Chip_chipIconEnabled = 6221;
    public static final int Chip_chipIconSize = 6222;
    public static final int Chip_chipIconTint = 6223;
    public static final int Chip_chipIconVisible = 6224;
    public static final int Chip_chipMinHeight = 6225;
    public static final int Chip_chipMinTouchTargetSize = 6226;
    public static final int Chip_chipStartPadding = 6227;
    public static final int Chip_chipStrokeColor = 6228;
    public static final int Chip_chipStrokeWidth = 6229;
    public static final int Chip_chipSurfaceColor = 6230;
    public static final int Chip_closeIcon = 6231;
    public static final int Chip_closeIconEnabled = 6232;
    public static final int Chip_closeIconEndPadding = 6233;
    public static final int Chip_closeIconSize = 6234;
    public static final int Chip_closeIconStartPadding = 6235;
    public static final int Chip_closeIconTint = 6236;
    public static final int Chip_closeIconVisible = 6237;
    public static final int Chip_ensureMinTouchTargetSize = 6238;
    public static final int Chip_hideMotionSpec = 6239;
    public static final int Chip_iconEndPadding = 6240;
    public static final int Chip_iconStartPadding = 6241;
    public static final int Chip_rippleColor = 6242;
    public static final int Chip_shapeAppearance = 6243;
    public static final int Chip_shapeAppearanceOverlay = 6244;
    public static final int Chip_showMotionSpec = 6245;
    public static final int Chip_textEndPadding = 6246;
    public static final int Chip_textStartPadding = 6247;
    public static final int ChipGroup_checkedChip = 6248;
    public static final int ChipGroup_chipSpacing = 6249;
    public static final int ChipGroup_chipSpacingHorizontal = 6250;
    public static final int ChipGroup_chipSpacingVertical = 6251;
    public static final int ChipGroup_selectionRequired = 6252;
    public static final int ChipGroup_singleLine = 6253;
    public static final int ChipGroup_singleSelection = 6254;
    public static final int CircularProgressButton_cpb_colorIndicator = 6255;
    public static final int CircularProgressButton_cpb_colorIndicatorBackground = 6256;
    public static final int CircularProgressButton_cpb_colorProgress = 6257;
    public static final int CircularProgressButton_cpb_cornerRadius = 6258;
    public static final int CircularProgressButton_cpb_iconComplete = 6259;
    public static final int CircularProgressButton_cpb_iconError = 6260;
    public static final int CircularProgressButton_cpb_paddingProgress = 6261;
    public static final int CircularProgressButton_cpb_selectorComplete = 6262;
    public static final int CircularProgressButton_cpb_selectorError = 6263;
    public static final int CircularProgressButton_cpb_selectorIdle = 6264;
    public static final int CircularProgressButton_cpb_textComplete = 6265;
    public static final int CircularProgressButton_cpb_textError = 6266;
    public static final int CircularProgressButton_cpb_textIdle = 6267;
    public static final int CircularProgressButton_cpb_textProgress = 6268;
    /**
     * CircularProgressIndicator entries start at 6269, right after the CircularProgressButton
     * block ends at 6268. The two groups share a leading word, but their values do not overlap.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 6269;
    public static final int CircularProgressIndicator_indicatorInset = 6270;
    public static final int CircularProgressIndicator_indicatorSize = 6271;
    public static final int ClockFaceView_clockFaceBackgroundColor = 6272;
    public static final int ClockFaceView_clockNumberTextColor = 6273;
    public static final int ClockHandView_clockHandColor = 6274;
    public static final int ClockHandView_materialCircleRadius = 6275;
    public static final int ClockHandView_selectorSize = 6276;
    public static final int CollapsingToolbarLayout_collapsedTitleGravity = 6277;
    public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 6278;
    public static final int CollapsingToolbarLayout_contentScrim = 6279;
    public static final int CollapsingToolbarLayout_expandedTitleGravity = 6280;
    public static final int CollapsingToolbarLayout_expandedTitleMargin = 6281;
    public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 6282;
    public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 6283;
    public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 6284;
    public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 6285;
    public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6286;
    public static final int CollapsingToolbarLayout_maxLines = 6287;
    public static final int CollapsingToolbarLayout_scrimAnimationDuration = 6288;
    public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 6289;
    public static final int CollapsingToolbarLayout_statusBarScrim = 6290;
    public static final int CollapsingToolbarLayout_title = 6291;
    public static final int CollapsingToolbarLayout_titleEnabled = 6292;
    public static final int CollapsingToolbarLayout_toolbarId = 6293;
    /**
     * CollapsingToolbarLayout_Layout is its own group at 6294 and 6295, separate from the
     * CollapsingToolbarLayout entries above that end at 6293.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6294;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6295;
    /**
     * Both android_alpha (6297) and alpha (6299) exist, as do android_lStar (6298) and lStar
     * (6300). The prefixed and unprefixed forms are different constants and must not be merged.
     */
    public static final int ColorStateListItem_android_color = 6296;
    public static final int ColorStateListItem_android_alpha = 6297;
    public static final int ColorStateListItem_android_lStar = 6298;
    public static final int ColorStateListItem_alpha = 6299;
    public static final int ColorStateListItem_lStar = 6300;
    public static final int CompoundButton_android_button = 6301;
    public static final int CompoundButton_buttonCompat = 6302;
    public static final int CompoundButton_buttonTint = 6303;
    public static final int CompoundButton_buttonTintMode = 6304;

    /**
     * The numbering jumps here from 6304 to 6414, and no constant in this class holds 6305 to
     * 6413. Because the sequence is not contiguous, no constant can be found by adding a distance
     * to another across this point; 6304 + 1 is not a ConstraintLayout_Layout value. This group
     * covers 90 values, from 6414 to 6503.
     */
    public static final int ConstraintLayout_Layout_android_orientation = 6414;
    public static final int ConstraintLayout_Layout_android_padding = 6415;
    public static final int ConstraintLayout_Layout_android_paddingLeft = 6416;
    public static final int ConstraintLayout_Layout_android_paddingTop = 6417;
    public static final int ConstraintLayout_Layout_android_paddingRight = 6418;
    public static final int ConstraintLayout_Layout_android_paddingBottom = 6419;
    public static final int ConstraintLayout_Layout_android_visibility = 6420;
    public static final int ConstraintLayout_Layout_android_maxWidth = 6421;
    public static final int ConstraintLayout_Layout_android_maxHeight = 6422;
    public static final int ConstraintLayout_Layout_android_minWidth = 6423;
    public static final int ConstraintLayout_Layout_android_minHeight = 6424;
    public static final int ConstraintLayout_Layout_android_paddingStart = 6425;
    public static final int ConstraintLayout_Layout_android_paddingEnd = 6426;
    public static final int ConstraintLayout_Layout_android_elevation = 6427;
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6428;
    public static final int ConstraintLayout_Layout_barrierDirection = 6429;
    public static final int ConstraintLayout_Layout_barrierMargin = 6430;
    public static final int ConstraintLayout_Layout_chainUseRtl = 6431;
    public static final int ConstraintLayout_Layout_constraintSet = 6432;
    public static final int ConstraintLayout_Layout_constraint_referenced_ids = 6433;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 6434;
    public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 6435;
    public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 6436;
    public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 6437;
    public static final int ConstraintLayout_Layout_flow_horizontalAlign = 6438;
    public static final int ConstraintLayout_Layout_flow_horizontalBias = 6439;
    public static final int ConstraintLayout_Layout_flow_horizontalGap = 6440;
    public static final int ConstraintLayout_Layout_flow_horizontalStyle = 6441;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 6442;
    public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 6443;
    public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 6444;
    public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 6445;
    public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 6446;
    public static final int ConstraintLayout_Layout_flow_verticalAlign = 6447;
    public static final int ConstraintLayout_Layout_flow_verticalBias = 6448;
    public static final int ConstraintLayout_Layout_flow_verticalGap = 6449;
    public static final int ConstraintLayout_Layout_flow_verticalStyle = 6450;
    public static final int ConstraintLayout_Layout_flow_wrapMode = 6451;
    public static final int ConstraintLayout_Layout_layoutDescription = 6452;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6453;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6454;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6455;
    public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 6456;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 6457;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 6458;
    public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 6459;
    public static final int ConstraintLayout_Layout_layout_constraintCircle = 6460;
    public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 6461;
    public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 6462;
    public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 6463;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 6464;
    public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 6465;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 6466;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 6467;
    public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 6468;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 6469;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 6470;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 6471;
    public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 6472;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 6473;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 6474;
    public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 6475;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 6476;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 6477;
    public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 6478;
    public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 6479;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 6480;
    public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 6481;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 6482;
    public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 6483;
    public static final int ConstraintLayout_Layout_layout_constraintTag = 6484;
    public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 6485;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 6486;
    public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 6487;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 6488;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 6489;
    public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 6490;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 6491;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 6492;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 6493;
    public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 6494;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 6495;
    public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 6496;
    public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 6497;
    public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 6498;
    public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 6499;
    public static final int ConstraintLayout_Layout_layout_goneMarginRight = 6500;
    public static final int ConstraintLayout_Layout_layout_goneMarginStart = 6501;
    public static final int ConstraintLayout_Layout_layout_goneMarginTop = 6502;
    public static final int ConstraintLayout_Layout_layout_optimizationLevel = 6503;

    /**
     * The two placeholder entries hold 6504 and 6505. They sit between the end of
     * ConstraintLayout_Layout and the start of ConstraintSet, so the run stays unbroken across all
     * three groups.
     */
    public static final int ConstraintLayout_placeholder_content = 6504;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6505;

    /**
     * ConstraintSet runs from 6506 to 6572, which is 67 values. Many of its names share a suffix
     * with ConstraintLayout_Layout entries. For example, flow_wrapMode is 6451 there and 6560
     * here, and android_alpha is 6521 here but 6297 under ColorStateListItem. The owner prefix
     * selects the value, so a matching suffix never means equal numbers.
     */
    public static final int ConstraintSet_android_orientation = 6506;
    public static final int ConstraintSet_android_id = 6507;
    public static final int ConstraintSet_android_visibility = 6508;
    public static final int ConstraintSet_android_layout_width = 6509;
    public static final int ConstraintSet_android_layout_height = 6510;
    public static final int ConstraintSet_android_layout_marginLeft = 6511;
    public static final int ConstraintSet_android_layout_marginTop = 6512;
    public static final int ConstraintSet_android_layout_marginRight = 6513;
    public static final int ConstraintSet_android_layout_marginBottom = 6514;
    public static final int ConstraintSet_android_maxWidth = 6515;
    public static final int ConstraintSet_android_maxHeight = 6516;
    public static final int ConstraintSet_android_minWidth = 6517;
    public static final int ConstraintSet_android_minHeight = 6518;
    public static final int ConstraintSet_android_pivotX = 6519;
    public static final int ConstraintSet_android_pivotY = 6520;
    public static final int ConstraintSet_android_alpha = 6521;
    public static final int ConstraintSet_android_transformPivotX = 6522;
    public static final int ConstraintSet_android_transformPivotY = 6523;
    public static final int ConstraintSet_android_translationX = 6524;
    public static final int ConstraintSet_android_translationY = 6525;
    public static final int ConstraintSet_android_scaleX = 6526;
    public static final int ConstraintSet_android_scaleY = 6527;
    public static final int ConstraintSet_android_rotation = 6528;
    public static final int ConstraintSet_android_rotationX = 6529;
    public static final int ConstraintSet_android_rotationY = 6530;
    public static final int ConstraintSet_android_layout_marginStart = 6531;
    public static final int ConstraintSet_android_layout_marginEnd = 6532;
    public static final int ConstraintSet_android_translationZ = 6533;
    public static final int ConstraintSet_android_elevation = 6534;
    /**
     * animate_relativeTo, deriveConstraintsFrom and drawPath appear under ConstraintSet but have
     * no counterpart in the ConstraintLayout_Layout block. That is why the two groups' sizes
     * differ even where their names line up.
     */
    public static final int ConstraintSet_animate_relativeTo = 6535;
    public static final int ConstraintSet_barrierAllowsGoneWidgets = 6536;
    public static final int ConstraintSet_barrierDirection = 6537;
    public static final int ConstraintSet_barrierMargin = 6538;
    public static final int ConstraintSet_chainUseRtl = 6539;
    public static final int ConstraintSet_constraint_referenced_ids = 6540;
    public static final int ConstraintSet_deriveConstraintsFrom = 6541;
    public static final int ConstraintSet_drawPath = 6542;
    public static final int ConstraintSet_flow_firstHorizontalBias = 6543;
    public static final int ConstraintSet_flow_firstHorizontalStyle = 6544;
    public static final int ConstraintSet_flow_firstVerticalBias = 6545;
    public static final int ConstraintSet_flow_firstVerticalStyle = 6546;
    public static final int ConstraintSet_flow_horizontalAlign = 6547;
    public static final int ConstraintSet_flow_horizontalBias = 6548;
    public static final int ConstraintSet_flow_horizontalGap = 6549;
    public static final int ConstraintSet_flow_horizontalStyle = 6550;
    public static final int ConstraintSet_flow_lastHorizontalBias = 6551;
    public static final int ConstraintSet_flow_lastHorizontalStyle = 6552;
    public static final int ConstraintSet_flow_lastVerticalBias = 6553;
    public static final int ConstraintSet_flow_lastVerticalStyle = 6554;
    public static final int ConstraintSet_flow_maxElementsWrap = 6555;
    public static final int ConstraintSet_flow_verticalAlign = 6556;
    public static final int ConstraintSet_flow_verticalBias = 6557;
    public static final int ConstraintSet_flow_verticalGap = 6558;
    public static final int ConstraintSet_flow_verticalStyle = 6559;
    public static final int ConstraintSet_flow_wrapMode = 6560;
    public static final int ConstraintSet_layout_constrainedHeight = 6561;
    public static final int ConstraintSet_layout_constrainedWidth = 6562;
    public static final int ConstraintSet_layout_constraintBaseline_creator = 6563;
    public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 6564;
    public static final int ConstraintSet_layout_constraintBottom_creator = 6565;
    public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 6566;
    public static final int ConstraintSet_layout_constraintBottom_toTopOf = 6567;
    public static final int ConstraintSet_layout_constraintCircle = 6568;
    public static final int ConstraintSet_layout_constraintCircleAngle = 6569;
    public static final int ConstraintSet_layout_constraintCircleRadius = 6570;
    public static final int ConstraintSet_layout_constraintDimensionRatio = 6571;
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6572;
  }
}
