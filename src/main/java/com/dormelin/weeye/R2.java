/*
 * Supplies named int constants in three static nested classes, styleable, style and id, which
 * callers read as R2.<class>.<name> without creating any object. Each field is public static final
 * with a literal initializer, so it is a compile-time constant: javac copies the number into every
 * class that reads it, and the name may appear in annotation arguments and switch case labels. No
 * method runs and nothing changes after loading. The three classes use number ranges that do not
 * overlap, and no two names here share a value. Declaration order does not follow numeric order,
 * so callers must go by name, not by position.
 */
package com.dormelin.weeye;

/**
 * Marked final, so no subclass can add groups beside these three. It declares no constructor, so
 * Java supplies a public no-argument one, but an instance would hold nothing because every member
 * is static. A read such as R2.id.toolbar becomes the literal 0xe09, which is 3593, inside the
 * reading class. Because the field is a constant variable, that read does not trigger
 * initialization of R2.id. Editing a number here therefore has no effect on classes compiled
 * earlier until they are rebuilt.
 */
public final class R2 {

  /**
   * Holds the largest numbers in the document, from 6169 on the first line to 7565 on the last.
   * All of them sit above style's top value 5789 and id's top value 0xeb1, which is 3761, so a
   * number from here never matches one from the other two classes. Each name joins a prefix such
   * as CardView or Chip, an underscore and a suffix. The prefix is only part of the identifier,
   * and Java sees one flat list of fields, so grouping by prefix is a reading aid and nothing
   * more.
   */
  public static final class styleable {

    /**
     * These seventeen BubbleSeekBar names take 6169 through 6185 in declaration order, one step
     * per line. So bsb_section_text_color is 6169 and bsb_track_size, sixteen lines below, is 6169
     * + 16 = 6185. Giving two of these names the same number would make them indistinguishable to
     * any comparison or switch that uses them, and a switch with both as case labels would not
     * compile.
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
     * Numbering carries straight across the blank line above: ButtonBarLayout_allowStacking is
     * 6186, one past BubbleSeekBar_bsb_track_size, and the two Capability names continue at 6187
     * and 6188. The blank line is layout only and marks no boundary that any value depends on.
     */
    public static final int ButtonBarLayout_allowStacking = 6186;
    public static final int Capability_queryPatterns = 6187;
    public static final int Capability_shortcutMatchRequired = 6188;
    /**
     * Line order and number order disagree here: CardView_android_minHeight is 6190 while
     * minWidth, declared on the next line, is 6189. Anyone who sorts the CardView names by value
     * gets minWidth first. Code that reads them by name sees no difference, since each field
     * carries its own literal.
     */
    public static final int CardView_android_minHeight = 6190;
    public static final int CardView_android_minWidth = 6189;
    /**
     * From cardBackgroundColor at 6191 to contentPaddingTop at 6201, the CardView names without
     * the android_ part ascend one per line, eleven values in all, ending just below
     * CheckedTextView's first value 6202. The contentPadding names cover Bottom, Left, Right and
     * Top but no Start or End form.
     */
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
     * The four CheckedTextView names run 6202 to 6205. android_checkMark and checkMarkCompat are
     * separate fields with separate values, 6202 and 6203, because the android_ part is simply
     * part of each identifier and never an alias for the plain name.
     */
    public static final int CheckedTextView_android_checkMark = 6202;
    public static final int CheckedTextView_checkMarkCompat = 6203;
    public static final int CheckedTextView_checkMarkTint = 6204;
    public static final int CheckedTextView_checkMarkTintMode = 6205;
    /**
     * The seven Chip_android_ names occupy 6206 to 6212 in the order written, which is not
     * alphabetical: textAppearance is 6206, textSize 6207, textColor 6208, and checkable comes
     * last at 6212. From checkedIcon at 6213 onward the Chip names are alphabetical and their
     * values climb with them, up to textStartPadding at 6247.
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
    /**
     * Chip_rippleColor at 6242, MaterialButton_rippleColor at 6965 and
     * MaterialCardView_rippleColor at 6999 share a suffix but nothing else. Each prefix gets its
     * own number, so a value read for one never stands in for another, and choosing the wrong
     * prefix compiles without complaint.
     */
    public static final int Chip_rippleColor = 6242;
    public static final int Chip_shapeAppearance = 6243;
    public static final int Chip_shapeAppearanceOverlay = 6244;
    public static final int Chip_showMotionSpec = 6245;
    public static final int Chip_textEndPadding = 6246;
    public static final int Chip_textStartPadding = 6247;
    /**
     * ChipGroup follows Chip without a gap, seven names from checkedChip at 6248 to
     * singleSelection at 6254. ChipGroup_selectionRequired and ChipGroup_singleSelection repeat
     * suffixes used later by MaterialButtonToggleGroup at 6971 and 6972, again with unrelated
     * numbers.
     */
    public static final int ChipGroup_checkedChip = 6248;
    public static final int ChipGroup_chipSpacing = 6249;
    public static final int ChipGroup_chipSpacingHorizontal = 6250;
    public static final int ChipGroup_chipSpacingVertical = 6251;
    public static final int ChipGroup_selectionRequired = 6252;
    public static final int ChipGroup_singleLine = 6253;
    public static final int ChipGroup_singleSelection = 6254;
    /**
     * Fourteen CircularProgressButton names with the cpb_ part run from 6255 to 6268, one per line
     * in name order, with colorIndicator at 6255 and textProgress at 6268 bounding the run. The
     * four text names, textComplete, textError, textIdle and textProgress, hold the last four
     * values.
     */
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
     * CircularProgressIndicator takes 6269 to 6271, then ClockFaceView holds 6272 and 6273 and
     * ClockHandView 6274 to 6276, so three prefixes share one unbroken run of eight numbers in
     * line order.
     */
    public static final int CircularProgressIndicator_indicatorDirectionCircular = 6269;
    public static final int CircularProgressIndicator_indicatorInset = 6270;
    public static final int CircularProgressIndicator_indicatorSize = 6271;
    public static final int ClockFaceView_clockFaceBackgroundColor = 6272;
    public static final int ClockFaceView_clockNumberTextColor = 6273;
    public static final int ClockHandView_clockHandColor = 6274;
    /**
     * ClockHandView_materialCircleRadius is 6275 and RadialViewGroup_materialCircleRadius further
     * down is 7148. Identical suffixes under different prefixes are independent constants, each
     * with its own literal.
     */
    public static final int ClockHandView_materialCircleRadius = 6275;
    public static final int ClockHandView_selectorSize = 6276;
    /**
     * CollapsingToolbarLayout's seventeen names span 6277 to 6293 in name order. The five
     * expandedTitleMargin names take 6281 to 6285, and title at 6291 and titleEnabled at 6292 sit
     * next to each other both in spelling and in value.
     */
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
     * The prefix here is CollapsingToolbarLayout_Layout rather than CollapsingToolbarLayout, so
     * these two names, 6294 and 6295, form their own small group even though they begin with the
     * same word. Splitting a name at its first underscore would file them wrongly, which is why
     * the whole identifier, not its first part, decides the group.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 6294;
    public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 6295;
    /**
     * ColorStateListItem holds pairs that differ only by the android_ part: android_alpha is 6297
     * and alpha 6299, android_lStar is 6298 and lStar 6300. Picking the wrong member of a pair
     * compiles and yields a number two away from the intended one.
     */
    public static final int ColorStateListItem_android_color = 6296;
    public static final int ColorStateListItem_android_alpha = 6297;
    public static final int ColorStateListItem_android_lStar = 6298;
    public static final int ColorStateListItem_alpha = 6299;
    public static final int ColorStateListItem_lStar = 6300;
    /**
     * CompoundButton closes this first run; its four names cover 6301 to 6304, ending with
     * buttonTintMode.
     */
    public static final int CompoundButton_android_button = 6301;
    public static final int CompoundButton_buttonCompat = 6302;
    public static final int CompoundButton_buttonTint = 6303;
    public static final int CompoundButton_buttonTintMode = 6304;

    /**
     * Values jump here from 6304 to 6414. Every constant has its own literal, so the jump touches
     * neither neighbour. The fourteen android_ names of ConstraintLayout_Layout then take 6414 to
     * 6427 in written order, which is not alphabetical: orientation comes first at 6414 and
     * elevation last at 6427.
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
    /**
     * From barrierAllowsGoneWidgets at 6428 through layout_optimizationLevel at 6503 the remaining
     * ConstraintLayout_Layout names are in spelling order and their values rise with them, one per
     * line, seventy-six values in all.
     */
    public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 6428;
    public static final int ConstraintLayout_Layout_barrierDirection = 6429;
    public static final int ConstraintLayout_Layout_barrierMargin = 6430;
    public static final int ConstraintLayout_Layout_chainUseRtl = 6431;
    public static final int ConstraintLayout_Layout_constraintSet = 6432;
    /**
     * ConstraintLayout_Layout_constraintSet at 6432 and
     * ConstraintLayout_Layout_constraint_referenced_ids at 6433 both begin with constraint. In
     * ASCII an upper-case S (83) comes before an underscore (95), which is why constraintSet is
     * first in both spelling and value.
     */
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
    /**
     * layoutDescription at 6452, spelled with a capital D, precedes layout_constrainedHeight at
     * 6453. ConstraintLayout_Layout_layoutDescription and MotionLayout_layoutDescription at 7074
     * are distinct constants despite the shared suffix.
     */
    public static final int ConstraintLayout_Layout_layoutDescription = 6452;
    public static final int ConstraintLayout_Layout_layout_constrainedHeight = 6453;
    public static final int ConstraintLayout_Layout_layout_constrainedWidth = 6454;
    /**
     * Each constraint side has a _creator name beside its target names, for example
     * layout_constraintBottom_creator at 6457 before toBottomOf at 6458 and toTopOf at 6459. The
     * creator entries get ordinary values and interleave with the rest rather than forming a
     * separate block.
     */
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
    /**
     * The editor_absoluteX and editor_absoluteY names take 6495 and 6496, and the six goneMargin
     * names follow at 6497 to 6502 in the order Bottom, End, Left, Right, Start and Top, which is
     * alphabetical.
     */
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
     * The two placeholder names, 6504 and 6505, pick up one past layout_optimizationLevel. Their
     * prefix ConstraintLayout_placeholder has a lower-case second word, and Java treats case as
     * significant, so a capitalized spelling would name a field that does not exist here.
     */
    public static final int ConstraintLayout_placeholder_content = 6504;
    public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 6505;

    /**
     * ConstraintSet starts at 6506 with twenty-nine android_ names ending at android_elevation
     * 6534. They are not written alphabetically, so only the literal on each line says which
     * number a name holds; for example layout_marginStart is 6531 although the other margins sit
     * at 6511 to 6514.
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
     * After the android_ names, ConstraintSet returns to spelling order from animate_relativeTo at
     * 6535. Suffixes seen under ConstraintLayout_Layout reappear here with other values:
     * flow_wrapMode is 6451 there and 6560 here, and barrierDirection is 6429 there and 6537 here.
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
    /**
     * The ConstraintSet run ends at layout_constraintEnd_toEndOf with 6572, sixty-seven values
     * after its start at 6506.
     */
    public static final int ConstraintSet_layout_constraintEnd_toEndOf = 6572;

    /**
     * The next value is 6784, a jump of 212 from 6572 that, like the earlier jump, alters nothing
     * for the names on either side. The six KeyAttribute names take 6784 to 6789 in spelling
     * order.
     */
    public static final int KeyAttribute_curveFit = 6784;
    public static final int KeyAttribute_framePosition = 6785;
    public static final int KeyAttribute_motionProgress = 6786;
    public static final int KeyAttribute_motionTarget = 6787;
    public static final int KeyAttribute_transitionEasing = 6788;
    public static final int KeyAttribute_transitionPathRotate = 6789;
    /**
     * KeyCycle's ten android_ names are written alphabetically, but their numbers follow another
     * order: alpha 6790, translationX 6791, translationY 6792, scaleX 6793, scaleY 6794, rotation
     * 6795, rotationX 6796, rotationY 6797, translationZ 6798, elevation 6799. So
     * android_elevation, second in the text, holds the highest of the ten, and a search by value
     * must not assume line order.
     */
    public static final int KeyCycle_android_alpha = 6790;
    public static final int KeyCycle_android_elevation = 6799;
    public static final int KeyCycle_android_rotation = 6795;
    public static final int KeyCycle_android_rotationX = 6796;
    public static final int KeyCycle_android_rotationY = 6797;
    public static final int KeyCycle_android_scaleX = 6793;
    public static final int KeyCycle_android_scaleY = 6794;
    public static final int KeyCycle_android_translationX = 6791;
    public static final int KeyCycle_android_translationY = 6792;
    public static final int KeyCycle_android_translationZ = 6798;
    /**
     * The ten KeyCycle names without android_ resume spelling order from curveFit at 6800 to
     * waveVariesBy at 6809, so KeyCycle as a whole holds twenty distinct values, 6790 through
     * 6809, each used once.
     */
    public static final int KeyCycle_curveFit = 6800;
    public static final int KeyCycle_framePosition = 6801;
    public static final int KeyCycle_motionProgress = 6802;
    public static final int KeyCycle_motionTarget = 6803;
    public static final int KeyCycle_transitionEasing = 6804;
    public static final int KeyCycle_transitionPathRotate = 6805;
    public static final int KeyCycle_waveOffset = 6806;
    public static final int KeyCycle_wavePeriod = 6807;
    public static final int KeyCycle_waveShape = 6808;
    public static final int KeyCycle_waveVariesBy = 6809;
    /**
     * KeyPosition's twelve names, 6810 to 6821, follow spelling order. percentHeight,
     * percentWidth, percentX and percentY hold four consecutive values, 6816 to 6819, and
     * sizePercent at 6820 comes after them.
     */
    public static final int KeyPosition_curveFit = 6810;
    public static final int KeyPosition_drawPath = 6811;
    public static final int KeyPosition_framePosition = 6812;
    public static final int KeyPosition_keyPositionType = 6813;
    public static final int KeyPosition_motionTarget = 6814;
    public static final int KeyPosition_pathMotionArc = 6815;
    public static final int KeyPosition_percentHeight = 6816;
    public static final int KeyPosition_percentWidth = 6817;
    public static final int KeyPosition_percentX = 6818;
    public static final int KeyPosition_percentY = 6819;
    public static final int KeyPosition_sizePercent = 6820;
    public static final int KeyPosition_transitionEasing = 6821;
    /**
     * KeyTimeCycle repeats KeyCycle's android_ pattern thirty-two numbers higher: android_alpha is
     * 6822 against 6790, android_translationX 6823 against 6791, and android_elevation 6831
     * against 6799. The same rule holds as in KeyCycle: line order is alphabetical, numeric order
     * is not.
     */
    public static final int KeyTimeCycle_android_alpha = 6822;
    public static final int KeyTimeCycle_android_elevation = 6831;
    public static final int KeyTimeCycle_android_rotation = 6827;
    public static final int KeyTimeCycle_android_rotationX = 6828;
    public static final int KeyTimeCycle_android_rotationY = 6829;
    public static final int KeyTimeCycle_android_scaleX = 6825;
    public static final int KeyTimeCycle_android_scaleY = 6826;
    public static final int KeyTimeCycle_android_translationX = 6823;
    public static final int KeyTimeCycle_android_translationY = 6824;
    public static final int KeyTimeCycle_android_translationZ = 6830;
    /**
     * The other ten KeyTimeCycle names run 6832 to 6841. Where KeyCycle ends with waveVariesBy,
     * this group has waveDecay at 6838 and ends with waveShape at 6841, so matching suffixes
     * between the two groups sit at different offsets.
     */
    public static final int KeyTimeCycle_curveFit = 6832;
    public static final int KeyTimeCycle_framePosition = 6833;
    public static final int KeyTimeCycle_motionProgress = 6834;
    public static final int KeyTimeCycle_motionTarget = 6835;
    public static final int KeyTimeCycle_transitionEasing = 6836;
    public static final int KeyTimeCycle_transitionPathRotate = 6837;
    public static final int KeyTimeCycle_waveDecay = 6838;
    public static final int KeyTimeCycle_waveOffset = 6839;
    public static final int KeyTimeCycle_wavePeriod = 6840;
    public static final int KeyTimeCycle_waveShape = 6841;
    /**
     * KeyTrigger takes 6842 to 6851. onCross, onNegativeCross and onPositiveCross are 6846, 6847
     * and 6848, and triggerSlack ends the run at 6851.
     */
    public static final int KeyTrigger_framePosition = 6842;
    public static final int KeyTrigger_motionTarget = 6843;
    public static final int KeyTrigger_motion_postLayoutCollision = 6844;
    public static final int KeyTrigger_motion_triggerOnCollision = 6845;
    public static final int KeyTrigger_onCross = 6846;
    public static final int KeyTrigger_onNegativeCross = 6847;
    public static final int KeyTrigger_onPositiveCross = 6848;
    public static final int KeyTrigger_triggerId = 6849;
    public static final int KeyTrigger_triggerReceiver = 6850;
    public static final int KeyTrigger_triggerSlack = 6851;
    /**
     * Layout's nine android_ names sit in alphabetical lines, yet their values run orientation
     * 6852, layout_width 6853, layout_height 6854, then the margins Left 6855, Top 6856, Right
     * 6857, Bottom 6858, Start 6859 and End 6860. Thus android_layout_marginEnd, third in the
     * text, carries the highest of the nine.
     */
    public static final int Layout_android_layout_height = 6854;
    public static final int Layout_android_layout_marginBottom = 6858;
    public static final int Layout_android_layout_marginEnd = 6860;
    public static final int Layout_android_layout_marginLeft = 6855;
    public static final int Layout_android_layout_marginRight = 6857;
    public static final int Layout_android_layout_marginStart = 6859;
    public static final int Layout_android_layout_marginTop = 6856;
    public static final int Layout_android_layout_width = 6853;
    public static final int Layout_android_orientation = 6852;
    /**
     * The rest of Layout, from barrierAllowsGoneWidgets at 6861 to minWidth at 6918, ascends with
     * the names. Many suffixes match ConstraintLayout_Layout ones, for example
     * layout_constraintTop_toTopOf is 6487 there and 6899 here, so the prefix alone decides which
     * number a reader receives.
     */
    public static final int Layout_barrierAllowsGoneWidgets = 6861;
    public static final int Layout_barrierDirection = 6862;
    public static final int Layout_barrierMargin = 6863;
    public static final int Layout_chainUseRtl = 6864;
    public static final int Layout_constraint_referenced_ids = 6865;
    /**
     * The doubled word in these Layout_layout_ names is the prefix Layout followed by a suffix
     * that itself starts with layout_; both halves must be written to reach the field.
     */
    public static final int Layout_layout_constrainedHeight = 6866;
    public static final int Layout_layout_constrainedWidth = 6867;
    public static final int Layout_layout_constraintBaseline_creator = 6868;
    public static final int Layout_layout_constraintBaseline_toBaselineOf = 6869;
    public static final int Layout_layout_constraintBottom_creator = 6870;
    public static final int Layout_layout_constraintBottom_toBottomOf = 6871;
    public static final int Layout_layout_constraintBottom_toTopOf = 6872;
    public static final int Layout_layout_constraintCircle = 6873;
    public static final int Layout_layout_constraintCircleAngle = 6874;
    public static final int Layout_layout_constraintCircleRadius = 6875;
    public static final int Layout_layout_constraintDimensionRatio = 6876;
    public static final int Layout_layout_constraintEnd_toEndOf = 6877;
    public static final int Layout_layout_constraintEnd_toStartOf = 6878;
    public static final int Layout_layout_constraintGuide_begin = 6879;
    public static final int Layout_layout_constraintGuide_end = 6880;
    public static final int Layout_layout_constraintGuide_percent = 6881;
    public static final int Layout_layout_constraintHeight_default = 6882;
    public static final int Layout_layout_constraintHeight_max = 6883;
    public static final int Layout_layout_constraintHeight_min = 6884;
    public static final int Layout_layout_constraintHeight_percent = 6885;
    public static final int Layout_layout_constraintHorizontal_bias = 6886;
    public static final int Layout_layout_constraintHorizontal_chainStyle = 6887;
    public static final int Layout_layout_constraintHorizontal_weight = 6888;
    public static final int Layout_layout_constraintLeft_creator = 6889;
    public static final int Layout_layout_constraintLeft_toLeftOf = 6890;
    public static final int Layout_layout_constraintLeft_toRightOf = 6891;
    public static final int Layout_layout_constraintRight_creator = 6892;
    public static final int Layout_layout_constraintRight_toLeftOf = 6893;
    public static final int Layout_layout_constraintRight_toRightOf = 6894;
    public static final int Layout_layout_constraintStart_toEndOf = 6895;
    public static final int Layout_layout_constraintStart_toStartOf = 6896;
    public static final int Layout_layout_constraintTop_creator = 6897;
    public static final int Layout_layout_constraintTop_toBottomOf = 6898;
    public static final int Layout_layout_constraintTop_toTopOf = 6899;
    public static final int Layout_layout_constraintVertical_bias = 6900;
    public static final int Layout_layout_constraintVertical_chainStyle = 6901;
    public static final int Layout_layout_constraintVertical_weight = 6902;
    public static final int Layout_layout_constraintWidth_default = 6903;
    public static final int Layout_layout_constraintWidth_max = 6904;
    public static final int Layout_layout_constraintWidth_min = 6905;
    public static final int Layout_layout_constraintWidth_percent = 6906;
    public static final int Layout_layout_editor_absoluteX = 6907;
    public static final int Layout_layout_editor_absoluteY = 6908;
    public static final int Layout_layout_goneMarginBottom = 6909;
    public static final int Layout_layout_goneMarginEnd = 6910;
    public static final int Layout_layout_goneMarginLeft = 6911;
    public static final int Layout_layout_goneMarginRight = 6912;
    public static final int Layout_layout_goneMarginStart = 6913;
    public static final int Layout_layout_goneMarginTop = 6914;
    /**
     * Layout_maxHeight 6915, maxWidth 6916, minHeight 6917 and minWidth 6918 close the group. They
     * have no android_ part, unlike ConstraintLayout_Layout_android_maxWidth at 6421, so the two
     * families are different fields.
     */
    public static final int Layout_maxHeight = 6915;
    public static final int Layout_maxWidth = 6916;
    public static final int Layout_minHeight = 6917;
    public static final int Layout_minWidth = 6918;
    /**
     * The LinearLayoutCompat_Layout names come first in the text but hold the higher numbers 6928
     * to 6931, with layout_width at 6929 written after layout_height at 6930. The
     * LinearLayoutCompat names below start lower, at android_gravity 6919, so thirteen values from
     * 6919 to 6931 are spread over these lines out of order.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6928;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 6930;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 6931;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 6929;
    /**
     * android_gravity is 6919 and android_orientation 6920 although both are written after the
     * baselineAligned pair at 6921 and 6922; weightSum at 6923 then leads into divider at 6924
     * through showDividers at 6927.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 6921;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6922;
    public static final int LinearLayoutCompat_android_gravity = 6919;
    public static final int LinearLayoutCompat_android_orientation = 6920;
    public static final int LinearLayoutCompat_android_weightSum = 6923;
    public static final int LinearLayoutCompat_divider = 6924;
    public static final int LinearLayoutCompat_dividerPadding = 6925;
    public static final int LinearLayoutCompat_measureWithLargestChild = 6926;
    public static final int LinearLayoutCompat_showDividers = 6927;
    /**
     * LinearProgressIndicator at 6932 and 6933, ListPopupWindow at 6934 and 6935, and
     * LoadingImageView at 6936 to 6938 continue without a break in line order.
     */
    public static final int LinearProgressIndicator_indeterminateAnimationType = 6932;
    public static final int LinearProgressIndicator_indicatorDirectionLinear = 6933;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6934;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 6935;
    public static final int LoadingImageView_circleCrop = 6936;
    public static final int LoadingImageView_imageAspectRatio = 6937;
    public static final int LoadingImageView_imageAspectRatioAdjust = 6938;
    /**
     * MaterialAlertDialogTheme is written before MaterialAlertDialog yet holds the higher values
     * 6943 to 6947, while MaterialAlertDialog's four background insets, a few lines down, take
     * 6939 to 6942.
     */
    public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 6943;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 6944;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 6945;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 6946;
    public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 6947;
    public static final int MaterialAlertDialog_backgroundInsetBottom = 6939;
    public static final int MaterialAlertDialog_backgroundInsetEnd = 6940;
    public static final int MaterialAlertDialog_backgroundInsetStart = 6941;
    public static final int MaterialAlertDialog_backgroundInsetTop = 6942;
    public static final int MaterialAutoCompleteTextView_android_inputType = 6948;
    /**
     * MaterialButton's android_ names are background 6949, insetLeft 6950, insetRight 6951,
     * insetTop 6952, insetBottom 6953 and checkable 6954, although checkable and insetBottom are
     * written first after background.
     */
    public static final int MaterialButton_android_background = 6949;
    public static final int MaterialButton_android_checkable = 6954;
    public static final int MaterialButton_android_insetBottom = 6953;
    public static final int MaterialButton_android_insetLeft = 6950;
    public static final int MaterialButton_android_insetRight = 6951;
    public static final int MaterialButton_android_insetTop = 6952;
    /**
     * The three MaterialButtonToggleGroup names, 6970 to 6972, sit in the middle of
     * MaterialButton's lines but numerically follow MaterialButton_strokeWidth at 6969, the last
     * MaterialButton value.
     */
    public static final int MaterialButtonToggleGroup_checkedButton = 6970;
    public static final int MaterialButtonToggleGroup_selectionRequired = 6971;
    public static final int MaterialButtonToggleGroup_singleSelection = 6972;
    /**
     * MaterialButton resumes at backgroundTint 6955 and continues in spelling order through
     * strokeWidth 6969; together with the android_ names this gives MaterialButton twenty-one
     * values, 6949 to 6969.
     */
    public static final int MaterialButton_backgroundTint = 6955;
    public static final int MaterialButton_backgroundTintMode = 6956;
    public static final int MaterialButton_cornerRadius = 6957;
    public static final int MaterialButton_elevation = 6958;
    public static final int MaterialButton_icon = 6959;
    public static final int MaterialButton_iconGravity = 6960;
    public static final int MaterialButton_iconPadding = 6961;
    public static final int MaterialButton_iconSize = 6962;
    public static final int MaterialButton_iconTint = 6963;
    public static final int MaterialButton_iconTintMode = 6964;
    public static final int MaterialButton_rippleColor = 6965;
    public static final int MaterialButton_shapeAppearance = 6966;
    public static final int MaterialButton_shapeAppearanceOverlay = 6967;
    public static final int MaterialButton_strokeColor = 6968;
    public static final int MaterialButton_strokeWidth = 6969;
    /**
     * MaterialCalendar and MaterialCalendarItem lines are interleaved, but the numbers keep them
     * apart: MaterialCalendar holds 6973 to 6982 and MaterialCalendarItem 6983 to 6992. For
     * example MaterialCalendar_dayInvalidStyle at 6974 is written after the four Item insets at
     * 6983 to 6986.
     */
    public static final int MaterialCalendar_android_windowFullscreen = 6973;
    public static final int MaterialCalendarItem_android_insetBottom = 6986;
    public static final int MaterialCalendarItem_android_insetLeft = 6983;
    public static final int MaterialCalendarItem_android_insetRight = 6984;
    public static final int MaterialCalendarItem_android_insetTop = 6985;
    public static final int MaterialCalendar_dayInvalidStyle = 6974;
    public static final int MaterialCalendarItem_itemFillColor = 6987;
    public static final int MaterialCalendarItem_itemShapeAppearance = 6988;
    public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 6989;
    public static final int MaterialCalendarItem_itemStrokeColor = 6990;
    public static final int MaterialCalendarItem_itemStrokeWidth = 6991;
    public static final int MaterialCalendarItem_itemTextColor = 6992;
    public static final int MaterialCalendar_daySelectedStyle = 6975;
    public static final int MaterialCalendar_dayStyle = 6976;
    public static final int MaterialCalendar_dayTodayStyle = 6977;
    public static final int MaterialCalendar_nestedScrollable = 6978;
    public static final int MaterialCalendar_rangeFillColor = 6979;
    public static final int MaterialCalendar_yearSelectedStyle = 6980;
    public static final int MaterialCalendar_yearStyle = 6981;
    public static final int MaterialCalendar_yearTodayStyle = 6982;
    /**
     * MaterialCardView spans 6993 to 7004 in spelling order. Its checkedIcon names take 6995 to
     * 6998, and checkedIconTint at 6998 is separate from Chip_checkedIconTint at 6215.
     */
    public static final int MaterialCardView_android_checkable = 6993;
    public static final int MaterialCardView_cardForegroundColor = 6994;
    public static final int MaterialCardView_checkedIcon = 6995;
    public static final int MaterialCardView_checkedIconMargin = 6996;
    public static final int MaterialCardView_checkedIconSize = 6997;
    public static final int MaterialCardView_checkedIconTint = 6998;
    public static final int MaterialCardView_rippleColor = 6999;
    public static final int MaterialCardView_shapeAppearance = 7000;
    public static final int MaterialCardView_shapeAppearanceOverlay = 7001;
    public static final int MaterialCardView_state_dragged = 7002;
    public static final int MaterialCardView_strokeColor = 7003;
    public static final int MaterialCardView_strokeWidth = 7004;
    /**
     * MaterialCheckBox and MaterialRadioButton use the same two suffixes, buttonTint and
     * useMaterialThemeColors, at 7005 and 7006 and at 7007 and 7008, and
     * SwitchMaterial_useMaterialThemeColors later is 7368: three names, three values.
     */
    public static final int MaterialCheckBox_buttonTint = 7005;
    public static final int MaterialCheckBox_useMaterialThemeColors = 7006;
    public static final int MaterialRadioButton_buttonTint = 7007;
    public static final int MaterialRadioButton_useMaterialThemeColors = 7008;
    /**
     * MaterialShape's shapeAppearance pair is 7009 and 7010. The shapeAppearance suffix also
     * appears under Chip at 6243, MaterialButton at 6966, MaterialCardView at 7000, NavigationView
     * at 7104, ShapeableImageView at 7210 and TextInputLayout at 7468, each with its own number.
     */
    public static final int MaterialShape_shapeAppearance = 7009;
    public static final int MaterialShape_shapeAppearanceOverlay = 7010;
    /**
     * Four lineHeight names here and in MaterialTextView differ only by prefix and the android_
     * part: MaterialTextAppearance_android_lineHeight 7012, MaterialTextAppearance_lineHeight
     * 7013, MaterialTextView_android_lineHeight 7015 and MaterialTextView_lineHeight 7016.
     * MaterialTextView_android_textAppearance, written after its lineHeight sibling, holds 7014.
     */
    public static final int MaterialTextAppearance_android_letterSpacing = 7011;
    public static final int MaterialTextAppearance_android_lineHeight = 7012;
    public static final int MaterialTextAppearance_lineHeight = 7013;
    public static final int MaterialTextView_android_lineHeight = 7015;
    public static final int MaterialTextView_android_textAppearance = 7014;
    public static final int MaterialTextView_lineHeight = 7016;
    /**
     * MaterialTimePicker at 7017 and 7018 and MaterialToolbar at 7019 bring the run up to 7019
     * without a break.
     */
    public static final int MaterialTimePicker_clockIcon = 7017;
    public static final int MaterialTimePicker_keyboardIcon = 7018;
    public static final int MaterialToolbar_navigationIconTint = 7019;
    /**
     * MenuGroup's six android_ names take 7020 to 7025, but checkableBehavior, written first,
     * holds the highest, 7025; enabled is 7020, id 7021, visible 7022, menuCategory 7023 and
     * orderInCategory 7024.
     */
    public static final int MenuGroup_android_checkableBehavior = 7025;
    public static final int MenuGroup_android_enabled = 7020;
    public static final int MenuGroup_android_id = 7021;
    public static final int MenuGroup_android_menuCategory = 7023;
    public static final int MenuGroup_android_orderInCategory = 7024;
    public static final int MenuGroup_android_visible = 7022;
    /**
     * MenuItem starts with four names holding 7039 to 7042, because the android_ names written
     * after them take the lower run 7026 to 7038: icon 7026, enabled 7027, id 7028, checked 7029,
     * visible 7030, up to onClick 7038. contentDescription through tooltipText then finish at 7043
     * to 7048.
     */
    public static final int MenuItem_actionLayout = 7039;
    public static final int MenuItem_actionProviderClass = 7040;
    public static final int MenuItem_actionViewClass = 7041;
    public static final int MenuItem_alphabeticModifiers = 7042;
    public static final int MenuItem_android_alphabeticShortcut = 7035;
    public static final int MenuItem_android_checkable = 7037;
    public static final int MenuItem_android_checked = 7029;
    public static final int MenuItem_android_enabled = 7027;
    public static final int MenuItem_android_icon = 7026;
    public static final int MenuItem_android_id = 7028;
    public static final int MenuItem_android_menuCategory = 7031;
    public static final int MenuItem_android_numericShortcut = 7036;
    public static final int MenuItem_android_onClick = 7038;
    public static final int MenuItem_android_orderInCategory = 7032;
    public static final int MenuItem_android_title = 7033;
    public static final int MenuItem_android_titleCondensed = 7034;
    public static final int MenuItem_android_visible = 7030;
    public static final int MenuItem_contentDescription = 7043;
    public static final int MenuItem_iconTint = 7044;
    public static final int MenuItem_iconTintMode = 7045;
    public static final int MenuItem_numericModifiers = 7046;
    public static final int MenuItem_showAsAction = 7047;
    public static final int MenuItem_tooltipText = 7048;
    /**
     * MenuView follows the same kind of scatter: android_windowAnimationStyle holds 7049 and
     * android_itemTextAppearance 7050 though both are written late, while headerBackground, first
     * in the text, is 7053. preserveIconSpacing at 7056 and subMenuArrow at 7057 end the group.
     */
    public static final int MenuView_android_headerBackground = 7053;
    public static final int MenuView_android_horizontalDivider = 7051;
    public static final int MenuView_android_itemBackground = 7054;
    public static final int MenuView_android_itemIconDisabledAlpha = 7055;
    public static final int MenuView_android_itemTextAppearance = 7050;
    public static final int MenuView_android_verticalDivider = 7052;
    public static final int MenuView_android_windowAnimationStyle = 7049;
    public static final int MenuView_preserveIconSpacing = 7056;
    public static final int MenuView_subMenuArrow = 7057;
    /**
     * Motion is written before MockView, yet MockView holds 7058 to 7063 and Motion 7064 to 7069.
     * Motion_animate_relativeTo at 7064 and ConstraintSet_animate_relativeTo at 6535 are separate
     * fields.
     */
    public static final int Motion_animate_relativeTo = 7064;
    public static final int Motion_drawPath = 7065;
    public static final int Motion_motionPathRotate = 7066;
    public static final int Motion_motionStagger = 7067;
    public static final int Motion_pathMotionArc = 7068;
    public static final int Motion_transitionEasing = 7069;
    public static final int MockView_mock_diagonalsColor = 7058;
    public static final int MockView_mock_label = 7059;
    public static final int MockView_mock_labelBackgroundColor = 7060;
    public static final int MockView_mock_labelColor = 7061;
    public static final int MockView_mock_showDiagonals = 7062;
    public static final int MockView_mock_showLabel = 7063;
    /**
     * MotionHelper, MotionLayout, MotionScene and MotionTelltales share one ascending run from
     * 7070 to 7082. MotionLayout_motionProgress at 7076 is distinct from the motionProgress names
     * under KeyAttribute 6786, KeyCycle 6802, KeyTimeCycle 6834 and PropertySet 7127.
     */
    public static final int MotionHelper_onHide = 7070;
    public static final int MotionHelper_onShow = 7071;
    public static final int MotionLayout_applyMotionScene = 7072;
    public static final int MotionLayout_currentState = 7073;
    public static final int MotionLayout_layoutDescription = 7074;
    public static final int MotionLayout_motionDebug = 7075;
    public static final int MotionLayout_motionProgress = 7076;
    public static final int MotionLayout_showPaths = 7077;
    public static final int MotionScene_defaultDuration = 7078;
    public static final int MotionScene_layoutDuringTransition = 7079;
    public static final int MotionTelltales_telltales_tailColor = 7080;
    public static final int MotionTelltales_telltales_tailScale = 7081;
    public static final int MotionTelltales_telltales_velocityMode = 7082;
    /**
     * NavigationView's twenty-three names run 7083 to 7105 in spelling order. The four
     * itemShapeInset names hold 7097 to 7100, and NavigationView_menu at 7103 is a separate field
     * from Toolbar_menu at 7495.
     */
    public static final int NavigationView_android_background = 7083;
    public static final int NavigationView_android_fitsSystemWindows = 7084;
    public static final int NavigationView_android_maxWidth = 7085;
    public static final int NavigationView_elevation = 7086;
    public static final int NavigationView_headerLayout = 7087;
    public static final int NavigationView_itemBackground = 7088;
    public static final int NavigationView_itemHorizontalPadding = 7089;
    public static final int NavigationView_itemIconPadding = 7090;
    public static final int NavigationView_itemIconSize = 7091;
    public static final int NavigationView_itemIconTint = 7092;
    public static final int NavigationView_itemMaxLines = 7093;
    public static final int NavigationView_itemShapeAppearance = 7094;
    public static final int NavigationView_itemShapeAppearanceOverlay = 7095;
    public static final int NavigationView_itemShapeFillColor = 7096;
    public static final int NavigationView_itemShapeInsetBottom = 7097;
    public static final int NavigationView_itemShapeInsetEnd = 7098;
    public static final int NavigationView_itemShapeInsetStart = 7099;
    public static final int NavigationView_itemShapeInsetTop = 7100;
    public static final int NavigationView_itemTextAppearance = 7101;
    public static final int NavigationView_itemTextColor = 7102;
    public static final int NavigationView_menu = 7103;
    public static final int NavigationView_shapeAppearance = 7104;
    public static final int NavigationView_shapeAppearanceOverlay = 7105;
    /**
     * OnClick at 7106 and 7107 and OnSwipe at 7108 to 7119 close this stretch;
     * OnSwipe_touchRegionId at 7119 is the last value before the blank lines.
     */
    public static final int OnClick_clickAction = 7106;
    public static final int OnClick_targetId = 7107;
    public static final int OnSwipe_dragDirection = 7108;
    public static final int OnSwipe_dragScale = 7109;
    public static final int OnSwipe_dragThreshold = 7110;
    public static final int OnSwipe_limitBoundsTo = 7111;
    public static final int OnSwipe_maxAcceleration = 7112;
    public static final int OnSwipe_maxVelocity = 7113;
    public static final int OnSwipe_moveWhenScrollAtTop = 7114;
    public static final int OnSwipe_nestedScrollFlags = 7115;
    public static final int OnSwipe_onTouchUp = 7116;
    public static final int OnSwipe_touchAnchorId = 7117;
    public static final int OnSwipe_touchAnchorSide = 7118;
    public static final int OnSwipe_touchRegionId = 7119;


    /**
     * The two blank lines above do not interrupt the numbering:
     * PopupWindow_android_popupBackground is 7120, one past 7119, and
     * PopupWindowBackgroundState_state_above_anchor follows at 7123.
     */
    public static final int PopupWindow_android_popupBackground = 7120;
    public static final int PopupWindow_android_popupAnimationStyle = 7121;
    public static final int PopupWindow_overlapAnchor = 7122;
    public static final int PopupWindowBackgroundState_state_above_anchor = 7123;
    /**
     * PropertySet_android_alpha is written first but holds 7125, while android_visibility holds
     * 7124; the three names after them climb to visibilityMode at 7128.
     */
    public static final int PropertySet_android_alpha = 7125;
    public static final int PropertySet_android_visibility = 7124;
    public static final int PropertySet_layout_constraintTag = 7126;
    public static final int PropertySet_motionProgress = 7127;
    public static final int PropertySet_visibilityMode = 7128;
    /**
     * PullToRefresh's nineteen ptr names occupy 7129 to 7147 in spelling order, with the four
     * ptrDrawable side names at 7132 to 7135 between ptrDrawable at 7131 and ptrHeaderBackground
     * at 7136.
     */
    public static final int PullToRefresh_ptrAdapterViewBackground = 7129;
    public static final int PullToRefresh_ptrAnimationStyle = 7130;
    public static final int PullToRefresh_ptrDrawable = 7131;
    public static final int PullToRefresh_ptrDrawableBottom = 7132;
    public static final int PullToRefresh_ptrDrawableEnd = 7133;
    public static final int PullToRefresh_ptrDrawableStart = 7134;
    public static final int PullToRefresh_ptrDrawableTop = 7135;
    public static final int PullToRefresh_ptrHeaderBackground = 7136;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 7137;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 7138;
    public static final int PullToRefresh_ptrHeaderTextColor = 7139;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 7140;
    public static final int PullToRefresh_ptrMode = 7141;
    public static final int PullToRefresh_ptrOverScroll = 7142;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 7143;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 7144;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 7145;
    public static final int PullToRefresh_ptrShowIndicator = 7146;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 7147;
    /**
     * RadialViewGroup at 7148, RangeSlider at 7149 and 7150, and RecycleListView at 7151 and 7152
     * are small groups in one unbroken run.
     */
    public static final int RadialViewGroup_materialCircleRadius = 7148;
    public static final int RangeSlider_minSeparation = 7149;
    public static final int RangeSlider_values = 7150;
    public static final int RecycleListView_paddingBottomNoButtons = 7151;
    public static final int RecycleListView_paddingTopNoTitle = 7152;
    /**
     * RecyclerView's three android_ names hold orientation 7153, clipToPadding 7154 and
     * descendantFocusability 7155, so orientation, written third, is the lowest. The plain names
     * after them run 7156 to 7164 in spelling order.
     */
    public static final int RecyclerView_android_clipToPadding = 7154;
    public static final int RecyclerView_android_descendantFocusability = 7155;
    public static final int RecyclerView_android_orientation = 7153;
    public static final int RecyclerView_fastScrollEnabled = 7156;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 7157;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 7158;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7159;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7160;
    public static final int RecyclerView_layoutManager = 7161;
    public static final int RecyclerView_reverseLayout = 7162;
    public static final int RecyclerView_spanCount = 7163;
    public static final int RecyclerView_stackFromEnd = 7164;
    /**
     * RoundProgressBar spans 7165 to 7173. RoundProgressBar_style at 7170 is a field of the
     * styleable class and has nothing to do with the nested class named style below; it is read as
     * R2.styleable.RoundProgressBar_style.
     */
    public static final int RoundProgressBar_max = 7165;
    public static final int RoundProgressBar_percent = 7166;
    public static final int RoundProgressBar_roundColor = 7167;
    public static final int RoundProgressBar_roundProgressColor = 7168;
    public static final int RoundProgressBar_roundWidth = 7169;
    public static final int RoundProgressBar_style = 7170;
    public static final int RoundProgressBar_textColor = 7171;
    public static final int RoundProgressBar_textIsDisplayable = 7172;
    public static final int RoundProgressBar_textSize = 7173;
    /**
     * ScrimInsetsFrameLayout at 7174 and ScrollingViewBehavior_Layout at 7175 are groups of one
     * name each.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 7174;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7175;
    /**
     * SearchView's four android_ names are numbered focusable 7176, maxWidth 7177, inputType 7178
     * and imeOptions 7179, so the alphabetical lines do not give numeric order. SearchView_layout
     * at 7185 is a plain suffix, distinct from TabItem_android_layout at 7370 and
     * ViewStubCompat_android_layout at 7555.
     */
    public static final int SearchView_android_focusable = 7176;
    public static final int SearchView_android_imeOptions = 7179;
    public static final int SearchView_android_inputType = 7178;
    public static final int SearchView_android_maxWidth = 7177;
    public static final int SearchView_closeIcon = 7180;
    public static final int SearchView_commitIcon = 7181;
    public static final int SearchView_defaultQueryHint = 7182;
    public static final int SearchView_goIcon = 7183;
    public static final int SearchView_iconifiedByDefault = 7184;
    public static final int SearchView_layout = 7185;
    public static final int SearchView_queryBackground = 7186;
    public static final int SearchView_queryHint = 7187;
    public static final int SearchView_searchHintIcon = 7188;
    public static final int SearchView_searchIcon = 7189;
    public static final int SearchView_submitBackground = 7190;
    public static final int SearchView_suggestionRowLayout = 7191;
    public static final int SearchView_voiceIcon = 7192;
    /**
     * ShapeAppearance's ten corner names, 7193 to 7202, give cornerFamily and cornerSize one
     * general name plus four corner-specific names each, all ascending with the text.
     */
    public static final int ShapeAppearance_cornerFamily = 7193;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 7194;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 7195;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 7196;
    public static final int ShapeAppearance_cornerFamilyTopRight = 7197;
    public static final int ShapeAppearance_cornerSize = 7198;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 7199;
    public static final int ShapeAppearance_cornerSizeBottomRight = 7200;
    public static final int ShapeAppearance_cornerSizeTopLeft = 7201;
    public static final int ShapeAppearance_cornerSizeTopRight = 7202;
    /**
     * ShapeableImageView has seven contentPadding names at 7203 to 7209, with both Left and Right
     * and Start and End forms. CardView's contentPadding names, 6197 to 6201, have no Start or
     * End, so the two sets are not interchangeable.
     */
    public static final int ShapeableImageView_contentPadding = 7203;
    public static final int ShapeableImageView_contentPaddingBottom = 7204;
    public static final int ShapeableImageView_contentPaddingEnd = 7205;
    public static final int ShapeableImageView_contentPaddingLeft = 7206;
    public static final int ShapeableImageView_contentPaddingRight = 7207;
    public static final int ShapeableImageView_contentPaddingStart = 7208;
    public static final int ShapeableImageView_contentPaddingTop = 7209;
    public static final int ShapeableImageView_shapeAppearance = 7210;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 7211;
    public static final int ShapeableImageView_strokeColor = 7212;
    public static final int ShapeableImageView_strokeWidth = 7213;
    /**
     * SignInButton's three names are 7214 to 7216, with scopeUris last.
     */
    public static final int SignInButton_buttonSize = 7214;
    public static final int SignInButton_colorScheme = 7215;
    public static final int SignInButton_scopeUris = 7216;
    /**
     * SignSeekBar's forty-five ssb names span 7217 to 7261 in spelling order. Many suffixes echo
     * BubbleSeekBar's bsb names, for example ssb_section_text_color at 7226 against
     * bsb_section_text_color at 6169, so swapping one prefix for the other changes the number a
     * reader gets.
     */
    public static final int SignSeekBar_ssb_anim_duration = 7217;
    public static final int SignSeekBar_ssb_auto_adjust_section_mark = 7218;
    public static final int SignSeekBar_ssb_is_float_type = 7219;
    public static final int SignSeekBar_ssb_max = 7220;
    public static final int SignSeekBar_ssb_min = 7221;
    public static final int SignSeekBar_ssb_progress = 7222;
    public static final int SignSeekBar_ssb_second_track_color = 7223;
    public static final int SignSeekBar_ssb_second_track_size = 7224;
    public static final int SignSeekBar_ssb_section_count = 7225;
    public static final int SignSeekBar_ssb_section_text_color = 7226;
    public static final int SignSeekBar_ssb_section_text_interval = 7227;
    public static final int SignSeekBar_ssb_section_text_position = 7228;
    public static final int SignSeekBar_ssb_section_text_size = 7229;
    public static final int SignSeekBar_ssb_seek_by_section = 7230;
    public static final int SignSeekBar_ssb_show_progress_in_float = 7231;
    public static final int SignSeekBar_ssb_show_section_mark = 7232;
    public static final int SignSeekBar_ssb_show_section_text = 7233;
    /**
     * ssb_show_sign at 7234 through ssb_sign_width at 7249 carry the names containing sign, and
     * ssb_sides_labels at 7237 sorts between show_thumb_text at 7236 and sign_arrow_autofloat at
     * 7238 purely by spelling.
     */
    public static final int SignSeekBar_ssb_show_sign = 7234;
    public static final int SignSeekBar_ssb_show_thumb_shadow = 7235;
    public static final int SignSeekBar_ssb_show_thumb_text = 7236;
    public static final int SignSeekBar_ssb_sides_labels = 7237;
    public static final int SignSeekBar_ssb_sign_arrow_autofloat = 7238;
    public static final int SignSeekBar_ssb_sign_arrow_height = 7239;
    public static final int SignSeekBar_ssb_sign_arrow_width = 7240;
    public static final int SignSeekBar_ssb_sign_border_color = 7241;
    public static final int SignSeekBar_ssb_sign_border_size = 7242;
    public static final int SignSeekBar_ssb_sign_color = 7243;
    public static final int SignSeekBar_ssb_sign_height = 7244;
    public static final int SignSeekBar_ssb_sign_round = 7245;
    public static final int SignSeekBar_ssb_sign_show_border = 7246;
    public static final int SignSeekBar_ssb_sign_text_color = 7247;
    public static final int SignSeekBar_ssb_sign_text_size = 7248;
    public static final int SignSeekBar_ssb_sign_width = 7249;
    public static final int SignSeekBar_ssb_text_space = 7250;
    public static final int SignSeekBar_ssb_thumb_bg_alpha = 7251;
    public static final int SignSeekBar_ssb_thumb_color = 7252;
    public static final int SignSeekBar_ssb_thumb_radius = 7253;
    public static final int SignSeekBar_ssb_thumb_radius_on_dragging = 7254;
    public static final int SignSeekBar_ssb_thumb_ratio = 7255;
    public static final int SignSeekBar_ssb_thumb_text_color = 7256;
    public static final int SignSeekBar_ssb_thumb_text_size = 7257;
    public static final int SignSeekBar_ssb_touch_to_seek = 7258;
    public static final int SignSeekBar_ssb_track_color = 7259;
    public static final int SignSeekBar_ssb_track_size = 7260;
    public static final int SignSeekBar_ssb_unusable_color = 7261;
    /**
     * SimpleDraweeView's thirty names run 7262 to 7291. The eight round corner names take 7278 to
     * 7285, with Bottom before Top and End, Left, Right, Start within each.
     */
    public static final int SimpleDraweeView_actualImageResource = 7262;
    public static final int SimpleDraweeView_actualImageUri = 7263;
    public static final int SimpleDraweeView_backgroundImage = 7264;
    public static final int SimpleDraweeView_fadeDuration = 7265;
    public static final int SimpleDraweeView_failureImage = 7266;
    public static final int SimpleDraweeView_failureImageScaleType = 7267;
    public static final int SimpleDraweeView_overlayImage = 7268;
    public static final int SimpleDraweeView_placeholderImage = 7269;
    public static final int SimpleDraweeView_placeholderImageScaleType = 7270;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 7271;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 7272;
    public static final int SimpleDraweeView_progressBarImage = 7273;
    public static final int SimpleDraweeView_progressBarImageScaleType = 7274;
    public static final int SimpleDraweeView_retryImage = 7275;
    public static final int SimpleDraweeView_retryImageScaleType = 7276;
    public static final int SimpleDraweeView_roundAsCircle = 7277;
    public static final int SimpleDraweeView_roundBottomEnd = 7278;
    public static final int SimpleDraweeView_roundBottomLeft = 7279;
    public static final int SimpleDraweeView_roundBottomRight = 7280;
    public static final int SimpleDraweeView_roundBottomStart = 7281;
    public static final int SimpleDraweeView_roundTopEnd = 7282;
    public static final int SimpleDraweeView_roundTopLeft = 7283;
    public static final int SimpleDraweeView_roundTopRight = 7284;
    public static final int SimpleDraweeView_roundTopStart = 7285;
    public static final int SimpleDraweeView_roundWithOverlayColor = 7286;
    public static final int SimpleDraweeView_roundedCornerRadius = 7287;
    public static final int SimpleDraweeView_roundingBorderColor = 7288;
    public static final int SimpleDraweeView_roundingBorderPadding = 7289;
    public static final int SimpleDraweeView_roundingBorderWidth = 7290;
    public static final int SimpleDraweeView_viewAspectRatio = 7291;
    /**
     * Slider's android_ names hold enabled 7292, value 7293, stepSize 7294, valueFrom 7295 and
     * valueTo 7296, so value sits numerically before stepSize although it is written after it. The
     * remaining Slider names climb from haloColor at 7297 to trackHeight at 7313.
     */
    public static final int Slider_android_enabled = 7292;
    public static final int Slider_android_stepSize = 7294;
    public static final int Slider_android_value = 7293;
    public static final int Slider_android_valueFrom = 7295;
    public static final int Slider_android_valueTo = 7296;
    public static final int Slider_haloColor = 7297;
    public static final int Slider_haloRadius = 7298;
    public static final int Slider_labelBehavior = 7299;
    public static final int Slider_labelStyle = 7300;
    public static final int Slider_thumbColor = 7301;
    public static final int Slider_thumbElevation = 7302;
    public static final int Slider_thumbRadius = 7303;
    public static final int Slider_thumbStrokeColor = 7304;
    public static final int Slider_thumbStrokeWidth = 7305;
    public static final int Slider_tickColor = 7306;
    public static final int Slider_tickColorActive = 7307;
    public static final int Slider_tickColorInactive = 7308;
    public static final int Slider_tickVisible = 7309;
    public static final int Slider_trackColor = 7310;
    public static final int Slider_trackColorActive = 7311;
    public static final int Slider_trackColorInactive = 7312;
    public static final int Slider_trackHeight = 7313;
    /**
     * SlidingMenu takes 7314 to 7327 in spelling order. SlidingMenu_mode at 7319 is distinct from
     * other mode names such as TabLayout_tabMode at 7387.
     */
    public static final int SlidingMenu_behindOffset = 7314;
    public static final int SlidingMenu_behindScrollScale = 7315;
    public static final int SlidingMenu_behindWidth = 7316;
    public static final int SlidingMenu_fadeDegree = 7317;
    public static final int SlidingMenu_fadeEnabled = 7318;
    public static final int SlidingMenu_mode = 7319;
    public static final int SlidingMenu_selectorDrawable = 7320;
    public static final int SlidingMenu_selectorEnabled = 7321;
    public static final int SlidingMenu_shadowDrawable = 7322;
    public static final int SlidingMenu_shadowWidth = 7323;
    public static final int SlidingMenu_touchModeAbove = 7324;
    public static final int SlidingMenu_touchModeBehind = 7325;
    public static final int SlidingMenu_viewAbove = 7326;
    public static final int SlidingMenu_viewBehind = 7327;
    /**
     * Snackbar's three style names hold 7328 to 7330. SnackbarLayout_android_maxWidth, written
     * second, is 7331, one below actionTextColorAlpha at 7332 written above it.
     */
    public static final int Snackbar_snackbarButtonStyle = 7328;
    public static final int Snackbar_snackbarStyle = 7329;
    public static final int Snackbar_snackbarTextViewStyle = 7330;
    public static final int SnackbarLayout_actionTextColorAlpha = 7332;
    public static final int SnackbarLayout_android_maxWidth = 7331;
    public static final int SnackbarLayout_animationMode = 7333;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7334;
    public static final int SnackbarLayout_backgroundTint = 7335;
    public static final int SnackbarLayout_backgroundTintMode = 7336;
    public static final int SnackbarLayout_elevation = 7337;
    public static final int SnackbarLayout_maxActionInlineWidth = 7338;
    /**
     * Spinner_android_dropDownWidth is written first but holds 7342; entries at 7339,
     * popupBackground at 7340 and prompt at 7341 precede it numerically, and popupTheme ends the
     * group at 7343.
     */
    public static final int Spinner_android_dropDownWidth = 7342;
    public static final int Spinner_android_entries = 7339;
    public static final int Spinner_android_popupBackground = 7340;
    public static final int Spinner_android_prompt = 7341;
    public static final int Spinner_popupTheme = 7343;
    /**
     * State at 7344 and 7345 leads into StateListDrawable, whose android_ names take dither 7346,
     * visible 7347, variablePadding 7348, constantSize 7349 and the fade durations 7350 and 7351.
     * StateListDrawableItem_android_drawable, written above them, holds 7352.
     */
    public static final int State_android_id = 7344;
    public static final int State_constraints = 7345;
    public static final int StateListDrawableItem_android_drawable = 7352;
    public static final int StateListDrawable_android_constantSize = 7349;
    public static final int StateListDrawable_android_dither = 7346;
    public static final int StateListDrawable_android_enterFadeDuration = 7350;
    public static final int StateListDrawable_android_exitFadeDuration = 7351;
    public static final int StateListDrawable_android_variablePadding = 7348;
    public static final int StateListDrawable_android_visible = 7347;
    /**
     * StateSet_defaultState at 7353 is a group of one, immediately before SwitchCompat.
     */
    public static final int StateSet_defaultState = 7353;
    /**
     * SwitchCompat_android_textOn is 7354 and textOff 7355, the reverse of their lines; thumb at
     * 7356 then leads to showText at 7357 and on to trackTintMode at 7367.
     */
    public static final int SwitchCompat_android_textOff = 7355;
    public static final int SwitchCompat_android_textOn = 7354;
    public static final int SwitchCompat_android_thumb = 7356;
    public static final int SwitchCompat_showText = 7357;
    public static final int SwitchCompat_splitTrack = 7358;
    public static final int SwitchCompat_switchMinWidth = 7359;
    public static final int SwitchCompat_switchPadding = 7360;
    public static final int SwitchCompat_switchTextAppearance = 7361;
    public static final int SwitchCompat_thumbTextPadding = 7362;
    public static final int SwitchCompat_thumbTint = 7363;
    public static final int SwitchCompat_thumbTintMode = 7364;
    public static final int SwitchCompat_track = 7365;
    public static final int SwitchCompat_trackTint = 7366;
    public static final int SwitchCompat_trackTintMode = 7367;
    /**
     * SwitchMaterial at 7368 and TabItem's three android_ names at 7369 to 7371 continue the run
     * without a break.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 7368;
    public static final int TabItem_android_icon = 7369;
    public static final int TabItem_android_layout = 7370;
    public static final int TabItem_android_text = 7371;
    /**
     * TabLayout's twenty-six names, 7372 to 7397, ascend in spelling order; the four padding-side
     * names at 7389 to 7392 follow tabPadding at 7388.
     */
    public static final int TabLayout_tabBackground = 7372;
    public static final int TabLayout_tabContentStart = 7373;
    public static final int TabLayout_tabGravity = 7374;
    public static final int TabLayout_tabIconTint = 7375;
    public static final int TabLayout_tabIconTintMode = 7376;
    public static final int TabLayout_tabIndicator = 7377;
    public static final int TabLayout_tabIndicatorAnimationDuration = 7378;
    public static final int TabLayout_tabIndicatorAnimationMode = 7379;
    public static final int TabLayout_tabIndicatorColor = 7380;
    public static final int TabLayout_tabIndicatorFullWidth = 7381;
    public static final int TabLayout_tabIndicatorGravity = 7382;
    public static final int TabLayout_tabIndicatorHeight = 7383;
    public static final int TabLayout_tabInlineLabel = 7384;
    public static final int TabLayout_tabMaxWidth = 7385;
    public static final int TabLayout_tabMinWidth = 7386;
    public static final int TabLayout_tabMode = 7387;
    public static final int TabLayout_tabPadding = 7388;
    public static final int TabLayout_tabPaddingBottom = 7389;
    public static final int TabLayout_tabPaddingEnd = 7390;
    public static final int TabLayout_tabPaddingStart = 7391;
    public static final int TabLayout_tabPaddingTop = 7392;
    public static final int TabLayout_tabRippleColor = 7393;
    public static final int TabLayout_tabSelectedTextColor = 7394;
    public static final int TabLayout_tabTextAppearance = 7395;
    public static final int TabLayout_tabTextColor = 7396;
    public static final int TabLayout_tabUnboundedRipple = 7397;
    /**
     * TextAppearance's android_ names are alphabetical in the text but numbered textSize 7398,
     * typeface 7399, textStyle 7400, textColor 7401, textColorHint 7402, textColorLink 7403, the
     * four shadow names 7404 to 7407, fontFamily 7408 and textFontWeight 7409.
     * TextAppearance_fontFamily without android_ is a different field, 7410.
     */
    public static final int TextAppearance_android_fontFamily = 7408;
    public static final int TextAppearance_android_shadowColor = 7404;
    public static final int TextAppearance_android_shadowDx = 7405;
    public static final int TextAppearance_android_shadowDy = 7406;
    public static final int TextAppearance_android_shadowRadius = 7407;
    public static final int TextAppearance_android_textColor = 7401;
    public static final int TextAppearance_android_textColorHint = 7402;
    public static final int TextAppearance_android_textColorLink = 7403;
    public static final int TextAppearance_android_textFontWeight = 7409;
    public static final int TextAppearance_android_textSize = 7398;
    public static final int TextAppearance_android_textStyle = 7400;
    public static final int TextAppearance_android_typeface = 7399;
    public static final int TextAppearance_fontFamily = 7410;
    public static final int TextAppearance_fontVariationSettings = 7411;
    public static final int TextAppearance_textAllCaps = 7412;
    public static final int TextAppearance_textLocale = 7413;
    /**
     * TextInputEditText_textInputLayoutFocusedRectEnabled at 7414 comes one past
     * TextAppearance_textLocale at 7413.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7414;
    /**
     * TextInputLayout's android_ names are enabled 7415, textColorHint 7416 and hint 7417, with
     * hint written before textColorHint. From boxBackgroundColor at 7418 on, names and numbers
     * rise together.
     */
    public static final int TextInputLayout_android_enabled = 7415;
    public static final int TextInputLayout_android_hint = 7417;
    public static final int TextInputLayout_android_textColorHint = 7416;
    public static final int TextInputLayout_boxBackgroundColor = 7418;
    public static final int TextInputLayout_boxBackgroundMode = 7419;
    public static final int TextInputLayout_boxCollapsedPaddingTop = 7420;
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7421;
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 7422;
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 7423;
    public static final int TextInputLayout_boxCornerRadiusTopStart = 7424;
    public static final int TextInputLayout_boxStrokeColor = 7425;
    public static final int TextInputLayout_boxStrokeErrorColor = 7426;
    public static final int TextInputLayout_boxStrokeWidth = 7427;
    public static final int TextInputLayout_boxStrokeWidthFocused = 7428;
    public static final int TextInputLayout_counterEnabled = 7429;
    public static final int TextInputLayout_counterMaxLength = 7430;
    public static final int TextInputLayout_counterOverflowTextAppearance = 7431;
    public static final int TextInputLayout_counterOverflowTextColor = 7432;
    public static final int TextInputLayout_counterTextAppearance = 7433;
    public static final int TextInputLayout_counterTextColor = 7434;
    public static final int TextInputLayout_endIconCheckable = 7435;
    public static final int TextInputLayout_endIconContentDescription = 7436;
    public static final int TextInputLayout_endIconDrawable = 7437;
    public static final int TextInputLayout_endIconMode = 7438;
    public static final int TextInputLayout_endIconTint = 7439;
    public static final int TextInputLayout_endIconTintMode = 7440;
    public static final int TextInputLayout_errorContentDescription = 7441;
    public static final int TextInputLayout_errorEnabled = 7442;
    public static final int TextInputLayout_errorIconDrawable = 7443;
    public static final int TextInputLayout_errorIconTint = 7444;
    public static final int TextInputLayout_errorIconTintMode = 7445;
    public static final int TextInputLayout_errorTextAppearance = 7446;
    public static final int TextInputLayout_errorTextColor = 7447;
    public static final int TextInputLayout_expandedHintEnabled = 7448;
    public static final int TextInputLayout_helperText = 7449;
    public static final int TextInputLayout_helperTextEnabled = 7450;

    /**
     * The blank line above again breaks nothing: helperTextTextAppearance is 7451, one past
     * helperTextEnabled at 7450, and the group continues to suffixTextColor at 7477, giving
     * TextInputLayout sixty-three values from 7415.
     */
    public static final int TextInputLayout_helperTextTextAppearance = 7451;
    public static final int TextInputLayout_helperTextTextColor = 7452;
    public static final int TextInputLayout_hintAnimationEnabled = 7453;
    public static final int TextInputLayout_hintEnabled = 7454;
    public static final int TextInputLayout_hintTextAppearance = 7455;
    public static final int TextInputLayout_hintTextColor = 7456;
    /**
     * The passwordToggle names hold 7457 to 7461 and the endIcon names 7435 to 7440. The two sets
     * are separate fields even where their suffixes match, such as passwordToggleTint at 7460 and
     * endIconTint at 7439.
     */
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
    /**
     * ThemeEnforcement's three names take 7478 to 7480, between TextInputLayout and Toolbar.
     */
    public static final int ThemeEnforcement_android_textAppearance = 7478;
    public static final int ThemeEnforcement_enforceMaterialTheme = 7479;
    public static final int ThemeEnforcement_enforceTextAppearance = 7480;
    /**
     * Toolbar's thirty names run 7481 to 7510. Toolbar_titleMargin is 7503 and
     * Toolbar_titleMargins 7508; the names differ by one trailing letter, so a slip between them
     * compiles and reads another number.
     */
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
     * Tooltip's android_ names are numbered textAppearance 7511, padding 7512, layout_margin 7513,
     * minWidth 7514, minHeight 7515 and text 7516, none in line order; backgroundTint at 7517
     * closes the group.
     */
    public static final int Tooltip_android_layout_margin = 7513;
    public static final int Tooltip_android_minHeight = 7515;
    public static final int Tooltip_android_minWidth = 7514;
    public static final int Tooltip_android_padding = 7512;
    public static final int Tooltip_android_text = 7516;
    public static final int Tooltip_android_textAppearance = 7511;
    public static final int Tooltip_backgroundTint = 7517;
    /**
     * Transform adds the two transformPivot names at 7518 and 7519 ahead of the translation, scale
     * and rotation names, so its android_translationX is 7520 whereas
     * KeyCycle_android_translationX is 6791; translationZ at 7527 and elevation at 7528 come last.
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
    /**
     * Transition spans 7529 to 7539 in spelling order. Transition_layoutDuringTransition at 7534
     * and MotionScene_layoutDuringTransition at 7079 are separate, as are Transition_pathMotionArc
     * at 7536, KeyPosition_pathMotionArc at 6815 and Motion_pathMotionArc at 7068.
     */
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
    /**
     * Variant's five names take 7540 to 7544; the four region names pair LessThan and MoreThan for
     * height and for width.
     */
    public static final int Variant_constraints = 7540;
    public static final int Variant_region_heightLessThan = 7541;
    public static final int Variant_region_heightMoreThan = 7542;
    public static final int Variant_region_widthLessThan = 7543;
    public static final int Variant_region_widthMoreThan = 7544;
    /**
     * ViewBackgroundHelper is written before View but holds the higher values 7550 to 7552, while
     * View's five names, a few lines down, hold 7545 to 7549.
     */
    public static final int ViewBackgroundHelper_android_background = 7550;
    public static final int ViewBackgroundHelper_backgroundTint = 7551;
    public static final int ViewBackgroundHelper_backgroundTintMode = 7552;
    /**
     * ViewPager2_android_orientation at 7553 is one more orientation field, alongside those under
     * ConstraintLayout_Layout at 6414, ConstraintSet at 6506, Layout at 6852, LinearLayoutCompat
     * at 6920 and RecyclerView at 7153.
     */
    public static final int ViewPager2_android_orientation = 7553;
    /**
     * ViewStubCompat numbers id 7554, layout 7555 and inflatedId 7556, so inflatedId, written
     * second, is the highest of the three.
     */
    public static final int ViewStubCompat_android_id = 7554;
    public static final int ViewStubCompat_android_inflatedId = 7556;
    public static final int ViewStubCompat_android_layout = 7555;
    /**
     * View_android_theme at 7545 and View_theme at 7549 differ only by the android_ part;
     * focusable at 7546 and the paddingEnd and paddingStart pair at 7547 and 7548 sit between
     * them.
     */
    public static final int View_android_focusable = 7546;
    public static final int View_android_theme = 7545;
    public static final int View_paddingEnd = 7547;
    public static final int View_paddingStart = 7548;
    public static final int View_theme = 7549;
    /**
     * The innerrect names start with a lower-case prefix, unlike every other group in this class,
     * and hold 7557 to 7565; inner_width at 7565 is the highest value in styleable and in the
     * whole document.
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
   * Holds style names with values from 5074 on the first line to 5789 near the end, all below
   * styleable's lowest value 6169 and above id's highest 3761. Many lines carry a trailing comment
   * giving the same number in hexadecimal. The compiler ignores those comments, so editing a value
   * without its comment leaves the two in disagreement.
   */
  public static final class style {
    /**
     * The trailing hexadecimal matches the decimal: 0x13d2 is 1*4096 + 3*256 + 13*16 + 2 = 5074.
     */
    public static final int ActivityAnim = 5074; // 0x13d2
    public static final int AlertDialog_AppCompat = 5075; // 0x13d3
    public static final int AlertDialog_AppCompat_Light = 5076; // 0x13d4
    public static final int AndroidThemeColorAccentYellow = 5077; // 0x13d5
    /**
     * AnimationActivity comes first among these in ASCII order, since A (65) precedes an
     * underscore (95), but its value 5083 is above the five Animation_ names at 5078 to 5082.
     */
    public static final int AnimationActivity = 5083; // 0x13db
    public static final int Animation_AppCompat_Dialog = 5078; // 0x13d6
    public static final int Animation_AppCompat_DropDownUp = 5079; // 0x13d7
    public static final int Animation_AppCompat_Tooltip = 5080; // 0x13d8
    public static final int Animation_Design_BottomSheetDialog = 5081; // 0x13d9
    public static final int Animation_MaterialComponents_BottomSheetDialog = 5082; // 0x13da
    /**
     * AppBaseTheme at 5084 through AppTheme_PopupOverlay at 5089 ascend with the lines.
     */
    public static final int AppBaseTheme = 5084; // 0x13dc
    public static final int AppSplashTheme = 5085; // 0x13dd
    public static final int AppTheme = 5086; // 0x13de
    public static final int AppTheme_AppBarOverlay = 5087; // 0x13df
    public static final int AppTheme_NoActionBar = 5088; // 0x13e0
    public static final int AppTheme_PopupOverlay = 5089; // 0x13e1
    /**
     * These three lines have no hexadecimal comment; by the same arithmetic 5090 is 0x13e2, 5091
     * is 0x13e3 and 5092 is 0x13e4, which fits between 0x13e1 above and 0x13e5 below.
     */
    public static final int AppTheme_New_Task = 5090;
    public static final int AppTheme_SingleVideo = 5091;
    public static final int AppTheme_common = 5092;
    /**
     * Base_AlertDialog_AppCompat and its Light form are 5093 and 5094; these Base_ names are
     * separate fields from the unprefixed AlertDialog_AppCompat pair at 5075 and 5076.
     */
    public static final int Base_AlertDialog_AppCompat = 5093; // 0x13e5
    public static final int Base_AlertDialog_AppCompat_Light = 5094; // 0x13e6
    public static final int Base_Animation_AppCompat_Dialog = 5095; // 0x13e7
    public static final int Base_Animation_AppCompat_DropDownUp = 5096; // 0x13e8
    public static final int Base_Animation_AppCompat_Tooltip = 5097; // 0x13e9
    public static final int Base_CardView = 5098; // 0x13ea
    /**
     * Base_DialogWindowTitleBackground_AppCompat is written first but is 5100, one above
     * Base_DialogWindowTitle_AppCompat at 5099. ASCII puts B before an underscore, so the lines
     * follow spelling and the numbers do not.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 5100; // 0x13ec
    public static final int Base_DialogWindowTitle_AppCompat = 5099; // 0x13eb
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 5101; // 0x13ed
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 5102; // 0x13ee
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 5103; // 0x13ef
    /**
     * The fifty-two Base_TextAppearance names take 5104 to 5155 with no repeat. 5120 appears as
     * 0x1400 because 5120 is exactly 5*1024, the point where the hexadecimal rolls over from
     * 0x13ff on the line before.
     */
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
     * Base_ThemeOverlay is written before Base_Theme_ because O (79) precedes an underscore (95)
     * in ASCII, but its values 5189 to 5200 lie above Base_Theme_'s 5156 to 5188. The numeric
     * sequence therefore skips from 5155 to 5189 here and returns to 5156 a dozen lines down.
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
    /**
     * Base_Theme_AppCompat at 5156 continues directly from
     * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 5155.
     */
    public static final int Base_Theme_AppCompat = 5156; // 0x1424
    public static final int Base_Theme_AppCompat_CompactMenu = 5157; // 0x1425
    public static final int Base_Theme_AppCompat_Dialog = 5158; // 0x1426
    /**
     * Base_Theme_AppCompat_DialogWhenLarge is 5162 but written before the Dialog_ names at 5159 to
     * 5161, the same letter-before-underscore ordering seen above; the Light forms repeat it with
     * DialogWhenLarge at 5169 ahead of 5166 to 5168.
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
    /**
     * The Base_Theme_MaterialComponents names run 5170 to 5188; DialogWhenLarge at 5178 and
     * Light_DialogWhenLarge at 5188 each sit ahead of lower-numbered Dialog_ lines.
     */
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
     * Base_V14 repeats the overlay-first layout: its ThemeOverlay names hold 5210 to 5212 while
     * the Theme names below hold 5201 to 5209.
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
    /**
     * Base_V21_ThemeOverlay_AppCompat_Dialog is 5221, after the eight Base_V21_Theme names at 5213
     * to 5220 that follow it in the text.
     */
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 5221; // 0x1465
    public static final int Base_V21_Theme_AppCompat = 5213; // 0x145d
    public static final int Base_V21_Theme_AppCompat_Dialog = 5214; // 0x145e
    public static final int Base_V21_Theme_AppCompat_Light = 5215; // 0x145f
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 5216; // 0x1460
    public static final int Base_V21_Theme_MaterialComponents = 5217; // 0x1461
    public static final int Base_V21_Theme_MaterialComponents_Dialog = 5218; // 0x1462
    public static final int Base_V21_Theme_MaterialComponents_Light = 5219; // 0x1463
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 5220; // 0x1464
    /**
     * The V22, V23, V26 and V28 names take 5222 to 5230 in line order;
     * Base_V26_Widget_AppCompat_Toolbar at 5228 sits between the V26 and V28 themes.
     */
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
     * Base_V7 again places its ThemeOverlay line, 5235, above four Theme lines numbered 5231 to
     * 5234, then three Widget names at 5236 to 5238.
     */
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 5235; // 0x1473
    public static final int Base_V7_Theme_AppCompat = 5231; // 0x146f
    public static final int Base_V7_Theme_AppCompat_Dialog = 5232; // 0x1470
    public static final int Base_V7_Theme_AppCompat_Light = 5233; // 0x1471
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 5234; // 0x1472
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 5236; // 0x1474
    public static final int Base_V7_Widget_AppCompat_EditText = 5237; // 0x1475
    public static final int Base_V7_Widget_AppCompat_Toolbar = 5238; // 0x1476
    /**
     * Base_Widget_AppCompat runs from 5239. Base_Widget_AppCompat_ButtonBar is 5256 and
     * ButtonBar_AlertDialog 5257, both written before Button_Borderless at 5251 and
     * Button_Borderless_Colored at 5252, so the last two lines here hold the lower numbers.
     */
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
    public static final int Base_Widget_AppCompat_ButtonBar = 5256; // 0x1488
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 5257; // 0x1489
    public static final int Base_Widget_AppCompat_Button_Borderless = 5251; // 0x1483
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 5252; // 0x1484

    /**
     * The Theme_ block drops the spaces around = and the hexadecimal comments, which makes no
     * difference to the compiler. Its values start at 5500, a jump from 5257 above; each literal
     * stands alone, so the jump affects no neighbour. In hexadecimal 5500 is 0x157c.
     */
    public static final int Theme_ActivityAnim=5500;
    public static final int Theme_AppCompat=5501;
    public static final int Theme_AppCompat_CompactMenu=5502;
    public static final int Theme_AppCompat_DayNight=5503;
    public static final int Theme_AppCompat_DayNight_DarkActionBar=5504;
    public static final int Theme_AppCompat_DayNight_Dialog=5505;
    /**
     * Theme_AppCompat_DayNight_DialogWhenLarge at 5508 sits before Dialog_Alert at 5506 and
     * Dialog_MinWidth at 5507, the recurring letter-before-underscore placement;
     * Theme_AppCompat_DialogWhenLarge at 5513 does the same a few lines below.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge=5508;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert=5506;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth=5507;
    public static final int Theme_AppCompat_DayNight_NoActionBar=5509;
    public static final int Theme_AppCompat_Dialog=5510;
    public static final int Theme_AppCompat_DialogWhenLarge=5513;
    public static final int Theme_AppCompat_Dialog_Alert=5511;
    public static final int Theme_AppCompat_Dialog_MinWidth=5512;
    /**
     * Theme_AppCompat_Empty at 5514 lies between the dialog names and the Light names, which then
     * run 5515 to 5521.
     */
    public static final int Theme_AppCompat_Empty=5514;
    public static final int Theme_AppCompat_Light=5515;
    public static final int Theme_AppCompat_Light_DarkActionBar=5516;
    public static final int Theme_AppCompat_Light_Dialog=5517;
    public static final int Theme_AppCompat_Light_DialogWhenLarge=5520;
    public static final int Theme_AppCompat_Light_Dialog_Alert=5518;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth=5519;
    public static final int Theme_AppCompat_Light_NoActionBar=5521;
    public static final int Theme_AppCompat_NoActionBar=5522;
    /**
     * Theme_Design and its five variants take 5523 to 5528.
     */
    public static final int Theme_Design=5523;
    public static final int Theme_Design_BottomSheetDialog=5524;
    public static final int Theme_Design_Light=5525;
    public static final int Theme_Design_Light_BottomSheetDialog=5526;
    public static final int Theme_Design_Light_NoActionBar=5527;
    public static final int Theme_Design_NoActionBar=5528;
    /**
     * The Theme_MaterialComponents names cover 5529 to 5577 with forty-nine distinct values. The
     * _Bridge names are separate fields near their plain forms, for example DayNight at 5533 and
     * DayNight_Bridge at 5535 with DayNight_BottomSheetDialog at 5534 between.
     */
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
     * DayNight_DialogWhenLarge at 5546 follows the seven DayNight_Dialog_ names, 5539 to 5545, in
     * value but precedes them in the text.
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
     * Theme_NoActionBar_Light is 5628, written before the ThemeOverlay names although they hold
     * 5604 to 5626; numerically it sits just below Widget_AppCompat_ActionBar at 5629.
     */
    public static final int Theme_NoActionBar_Light=5628;
    /**
     * The twenty-three ThemeOverlay_MaterialComponents names take 5604 to 5626 in line order,
     * after a jump from 5577.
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
     * Each Widget_AppCompat name holds its Base_Widget_AppCompat counterpart's value plus 390
     * wherever both appear here: ActionBar 5629 against 5239, Button 5640 against 5250, ButtonBar
     * 5646 against 5256. Nothing computes one from the other, so changing either leaves the other
     * as it is.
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
     * As with the Base_ names, ButtonBar at 5646 and ButtonBar_AlertDialog at 5647 are written
     * before the Button_ names that hold 5641 to 5645.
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
    /**
     * The Widget_AppCompat_Light names run 5655 to 5676; several carry an _Inverse form numbered
     * right after the plain one, such as TabBar at 5658 and TabBar_Inverse at 5659.
     */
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
    /**
     * Widget_Compat at 5702 and 5703 sits between Widget_AppCompat, ending at 5701, and
     * Widget_Design, starting at 5704.
     */
    public static final int Widget_Compat_NotificationActionContainer=5702;
    public static final int Widget_Compat_NotificationActionText=5703;
    /**
     * Widget_Design's eleven names take 5704 to 5714 in spelling order.
     */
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
    /**
     * Widget_MaterialComponents runs from 5715; the AutoCompleteTextView entries pair each box
     * style with a _Dense form at the next value, FilledBox at 5722 and FilledBox_Dense at 5723.
     */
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
     * Widget_MaterialComponents_ChipGroup is 5753 but written ahead of the four Chip_ names at
     * 5749 to 5752, since G precedes an underscore in ASCII.
     */
    public static final int Widget_MaterialComponents_ChipGroup=5753;
    public static final int Widget_MaterialComponents_Chip_Action=5749;
    public static final int Widget_MaterialComponents_Chip_Choice=5750;
    public static final int Widget_MaterialComponents_Chip_Entry=5751;
    public static final int Widget_MaterialComponents_Chip_Filter=5752;
    /**
     * CircularProgressIndicator and its ExtraSmall, Medium and Small forms take 5754 to 5757 in
     * spelling order.
     */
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
    /**
     * MaterialCalendar_DayTextView at 5773 is written before Day_Invalid at 5770, Day_Selected at
     * 5771 and Day_Today at 5772, following the same letter-before-underscore placement.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar=5768;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=5769;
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
    /**
     * The last three lines are Year at 5786, YearNavigationButton at 5789 and Year_Selected at
     * 5787; YearNavigationButton is the highest value in style, and no name here holds 5788.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=5786;
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=5789;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=5787;
  }

  /**
   * Holds id names written as hexadecimal literals from 0xcef, which is 3311, to 0xeb1, which is
   * 3761. Unlike the other two classes, each line is exactly one above the line before, so the 451
   * names hold 451 consecutive numbers and line order equals numeric order. A switch using these
   * names as case labels therefore never meets duplicate labels.
   */
  public static final class id {
    /**
     * 0xcef is 12*256 + 14*16 + 15 = 3311, the lowest value in the document; scale_time, nine
     * lines below, is 0xcf8 = 3320 because each step adds one.
     */
    public static final int scale_precise_ruler = 0xcef;
    public static final int scale_ruler = 0xcf0;
    public static final int scale_ruler0 = 0xcf1;
    public static final int scale_ruler1 = 0xcf2;
    public static final int scale_ruler2 = 0xcf3;
    public static final int scale_ruler3 = 0xcf4;
    public static final int scale_ruler4 = 0xcf5;
    public static final int scale_ruler_layout = 0xcf6;
    public static final int scale_thermometer = 0xcf7;
    public static final int scale_time = 0xcf8;
    public static final int scan_4g_add_btn = 0xcf9;
    public static final int scan_add_4g_img = 0xcfa;
    public static final int scan_add_btn = 0xcfb;
    public static final int scan_add_img = 0xcfc;
    public static final int scan_camera_name = 0xcfd;
    public static final int scan_camera_type = 0xcfe;
    /**
     * At scoll_termp the low digits reach 0xcff and screen rolls over to 0xd00, that is 3327 then
     * 3328; the hexadecimal carry changes nothing about the sequence.
     */
    public static final int scoll_termp = 0xcff;
    public static final int screen = 0xd00;
    public static final int scroll = 0xd01;
    public static final int scrollIndicatorDown = 0xd02;
    public static final int scrollIndicatorUp = 0xd03;
    /**
     * scrollView is 0xd04 and scrollview 0xd06. Java names are case-sensitive, so these are two
     * fields with two values, and scrollable at 0xd05 lies between them.
     */
    public static final int scrollView = 0xd04;
    public static final int scrollable = 0xd05;
    public static final int scrollview = 0xd06;
    public static final int sdImg = 0xd07;
    public static final int sd_capacity_layout = 0xd08;
    public static final int sd_layout = 0xd09;
    public static final int sdv_alarm = 0xd0a;
    public static final int sdv_icon = 0xd0b;
    public static final int sdv_preview = 0xd0c;
    public static final int search_badge = 0xd0d;
    public static final int search_bar = 0xd0e;
    public static final int search_book_contents_failed = 0xd0f;
    public static final int search_book_contents_succeeded = 0xd10;
    public static final int search_button = 0xd11;
    public static final int search_close_btn = 0xd12;
    public static final int search_edit_frame = 0xd13;
    public static final int search_go_btn = 0xd14;
    public static final int search_mag_icon = 0xd15;
    public static final int search_plate = 0xd16;
    public static final int search_progress = 0xd17;
    public static final int search_src_text = 0xd18;
    public static final int search_voice_btn = 0xd19;
    /**
     * selectAllImgId at 0xd1a and select_all_img at 0xd1b are distinct names with adjacent values;
     * nothing here ties one to the other.
     */
    public static final int selectAllImgId = 0xd1a;
    public static final int select_all_img = 0xd1b;
    public static final int select_all_layout = 0xd1c;
    public static final int select_dialog_listview = 0xd1d;
    public static final int select_img = 0xd1e;
    public static final int select_layout = 0xd1f;
    public static final int selected = 0xd20;
    public static final int selected_view = 0xd21;
    public static final int selection_type = 0xd22;
    public static final int ser_version_info_layout = 0xd23;
    public static final int ser_version_layout = 0xd24;
    public static final int ser_version_text = 0xd25;
    public static final int server_recyclerview = 0xd26;
    public static final int server_tv = 0xd27;
    public static final int server_wifi_content_tv = 0xd28;
    public static final int server_wifi_tv = 0xd29;
    public static final int settingTitles = 0xd2a;
    public static final int setting_aliasText = 0xd2b;
    public static final int setting_alias_ok = 0xd2c;
    public static final int share_btn = 0xd2d;
    public static final int share_layout = 0xd2e;
    public static final int shortcut = 0xd2f;
    public static final int showCustom = 0xd30;
    public static final int showHome = 0xd31;
    public static final int showTitle = 0xd32;
    public static final int sides = 0xd33;
    public static final int sin = 0xd34;
    /**
     * Many single_ names come in a plain and an _L pair on adjacent values, for instance
     * single_play_song at 0xd35 and single_play_song_L at 0xd36; each member of a pair is its own
     * field.
     */
    public static final int single_play_song = 0xd35;
    public static final int single_play_song_L = 0xd36;
    public static final int single_play_tool_bottom = 0xd37;
    /**
     * The single_playback_ names span 0xd38 to 0xd4a and the single_preview_ names 0xd4b to 0xd56,
     * so each prefix occupies one unbroken stretch.
     */
    public static final int single_playback_calendar = 0xd38;
    public static final int single_playback_calendar_L = 0xd39;
    public static final int single_playback_camera = 0xd3a;
    public static final int single_playback_camera_L = 0xd3b;
    public static final int single_playback_frame = 0xd3c;
    public static final int single_playback_imgBtn_refresh = 0xd3d;
    public static final int single_playback_ll_REC = 0xd3e;
    public static final int single_playback_pause = 0xd3f;
    public static final int single_playback_pause_L = 0xd40;
    public static final int single_playback_scale = 0xd41;
    public static final int single_playback_title_bar = 0xd42;
    public static final int single_playback_title_l = 0xd43;
    public static final int single_playback_tool_bottom = 0xd44;
    public static final int single_playback_video = 0xd45;
    public static final int single_playback_videoView = 0xd46;
    public static final int single_playback_video_L = 0xd47;
    public static final int single_playback_voice = 0xd48;
    public static final int single_playback_voice_L = 0xd49;
    public static final int single_playback_waite_dialog = 0xd4a;
    public static final int single_preview_bit_rate = 0xd4b;
    public static final int single_preview_camera = 0xd4c;
    public static final int single_preview_camera_L = 0xd4d;
    public static final int single_preview_frame = 0xd4e;
    public static final int single_preview_ll_REC = 0xd4f;
    public static final int single_preview_record = 0xd50;
    public static final int single_preview_record_L = 0xd51;
    public static final int single_preview_tool_bottom = 0xd52;
    public static final int single_preview_video = 0xd53;
    public static final int single_preview_video_L = 0xd54;
    public static final int single_preview_voice = 0xd55;
    public static final int single_preview_voice_L = 0xd56;
    public static final int single_video_layout = 0xd57;
    /**
     * single_video_palyback at 0xd58 must be referenced with exactly this spelling, which differs
     * from the single_playback_ names above it.
     */
    public static final int single_video_palyback = 0xd58;
    public static final int single_video_preview = 0xd59;
    public static final int skipCollapsed = 0xd5a;
    public static final int sleep_loaction_layout = 0xd5b;
    public static final int sleep_methmod = 0xd5c;
    public static final int sleep_mode_recycler = 0xd5d;
    public static final int sleep_rv = 0xd5e;
    public static final int slide = 0xd5f;
    public static final int slidingmenumain = 0xd60;
    public static final int smallLabel = 0xd61;
    public static final int snackbar_action = 0xd62;
    public static final int snackbar_text = 0xd63;
    public static final int snap = 0xd64;
    public static final int snapMargins = 0xd65;
    public static final int song_loading_iv = 0xd66;
    public static final int song_recyclerView = 0xd67;
    public static final int sound_bar = 0xd68;
    public static final int spacer = 0xd69;
    public static final int special_effects_controller_view_tag = 0xd6a;
    public static final int speech_volume = 0xd6b;
    public static final int splash_img = 0xd6c;
    public static final int spline = 0xd6d;
    public static final int split = 0xd6e;
    public static final int split_action_bar = 0xd6f;
    public static final int spread = 0xd70;
    public static final int spread_inside = 0xd71;
    public static final int square = 0xd72;
    public static final int squeeze = 0xd73;
    public static final int src_atop = 0xd74;
    public static final int src_in = 0xd75;
    public static final int src_over = 0xd76;
    /**
     * ssb_duration at 0xd77 and ssb_volume at 0xd78 live in id and share only the ssb_ letters
     * with the SignSeekBar names in styleable; R2.id.ssb_duration and
     * R2.styleable.SignSeekBar_ssb_max hold unrelated numbers.
     */
    public static final int ssb_duration = 0xd77;
    public static final int ssb_volume = 0xd78;
    public static final int ssid_text = 0xd79;
    public static final int standard = 0xd7a;
    public static final int start = 0xd7b;
    public static final int startHorizontal = 0xd7c;
    public static final int startToEnd = 0xd7d;
    public static final int startVertical = 0xd7e;
    public static final int start_Button = 0xd7f;
    public static final int start_layout = 0xd80;
    public static final int staticLayout = 0xd81;
    public static final int staticPostLayout = 0xd82;
    public static final int status_bar_latest_event_content = 0xd83;
    public static final int status_img = 0xd84;
    /**
     * status_layour at 0xd85 and status_layout at 0xd86 differ by one letter and sit on adjacent
     * values, so a slip between them compiles and selects the neighbouring number.
     */
    public static final int status_layour = 0xd85;
    public static final int status_layout = 0xd86;
    public static final int status_tv = 0xd87;
    public static final int stop = 0xd88;
    public static final int stretch = 0xd89;
    public static final int submenuarrow = 0xd8a;
    public static final int submitRegisterBtn = 0xd8b;
    public static final int submit_area = 0xd8c;
    public static final int submit_tv = 0xd8d;
    public static final int suggest_num = 0xd8e;
    public static final int swipe_refresh_layout = 0xd8f;
    /**
     * The nine switch_ names run 0xd90 to 0xd98 in spelling order.
     */
    public static final int switch_eventRecord = 0xd90;
    public static final int switch_force_4g = 0xd91;
    public static final int switch_light = 0xd92;
    public static final int switch_lock = 0xd93;
    public static final int switch_lowPowerMode = 0xd94;
    public static final int switch_onvif = 0xd95;
    public static final int switch_pir = 0xd96;
    public static final int switch_pwd = 0xd97;
    public static final int switch_rtsp = 0xd98;
    public static final int tabMode = 0xd99;
    public static final int tab_alarm = 0xd9a;
    public static final int tab_alarm_sys = 0xd9b;
    public static final int tab_layout = 0xd9c;
    public static final int table = 0xd9d;
    /**
     * The thirteen tag_ names take 0xd9e to 0xdaa in one stretch.
     */
    public static final int tag_accessibility_actions = 0xd9e;
    public static final int tag_accessibility_clickable_spans = 0xd9f;
    public static final int tag_accessibility_heading = 0xda0;
    public static final int tag_accessibility_pane_title = 0xda1;
    public static final int tag_on_apply_window_listener = 0xda2;
    public static final int tag_on_receive_content_listener = 0xda3;
    public static final int tag_on_receive_content_mime_types = 0xda4;
    public static final int tag_screen_reader_focusable = 0xda5;
    public static final int tag_state_description = 0xda6;
    public static final int tag_transition_group = 0xda7;
    public static final int tag_unhandled_key_event_manager = 0xda8;
    public static final int tag_unhandled_key_listeners = 0xda9;
    public static final int tag_window_insets_animation_callback = 0xdaa;
    public static final int tem_hun_layout = 0xdab;
    public static final int temp_desc = 0xdac;
    public static final int test_checkbox_android_button_tint = 0xdad;
    public static final int test_checkbox_app_button_tint = 0xdae;
    public static final int test_radiobutton_android_button_tint = 0xdaf;
    public static final int test_radiobutton_app_button_tint = 0xdb0;
    public static final int text = 0xdb1;
    public static final int text2 = 0xdb2;
    public static final int textCity = 0xdb3;
    public static final int textEnd = 0xdb4;
    public static final int textSpacerNoButtons = 0xdb5;
    public static final int textSpacerNoTitle = 0xdb6;
    public static final int textStart = 0xdb7;
    public static final int textTop = 0xdb8;
    /**
     * textView through textView5 take 0xdb9 to 0xdbd; the unnumbered textView holds 0xdb9 and is a
     * field of its own, not another name for textView2.
     */
    public static final int textView = 0xdb9;
    public static final int textView2 = 0xdba;
    public static final int textView3 = 0xdbb;
    public static final int textView4 = 0xdbc;
    public static final int textView5 = 0xdbd;
    public static final int textWord = 0xdbe;
    public static final int text_account = 0xdbf;
    public static final int text_arm = 0xdc0;
    public static final int text_bind = 0xdc1;
    public static final int text_desc = 0xdc2;
    public static final int text_down_status = 0xdc3;
    public static final int text_end_time = 0xdc4;
    public static final int text_error = 0xdc5;
    /**
     * Each weekday has a _check and a _time name on adjacent values, for example text_fri_check at
     * 0xdc6 and text_fri_time at 0xdc7; the days appear in spelling order, so text_mon_check at
     * 0xdce follows text_location.
     */
    public static final int text_fri_check = 0xdc6;
    public static final int text_fri_time = 0xdc7;
    public static final int text_input_end_icon = 0xdc8;
    public static final int text_input_error_icon = 0xdc9;
    public static final int text_input_start_icon = 0xdca;
    public static final int text_light = 0xdcb;
    public static final int text_location = 0xdcc;
    public static final int text_mirror = 0xdcd;
    public static final int text_mon_check = 0xdce;
    public static final int text_mon_time = 0xdcf;
    public static final int text_motion_type = 0xdd0;
    public static final int text_name = 0xdd1;
    public static final int text_nickname = 0xdd2;
    public static final int text_nickname_title = 0xdd3;
    public static final int text_none_device = 0xdd4;
    public static final int text_nonecnting_tips = 0xdd5;
    public static final int text_owner = 0xdd6;
    public static final int text_pwd = 0xdd7;
    public static final int text_sat_check = 0xdd8;
    public static final int text_sat_time = 0xdd9;
    public static final int text_sleep = 0xdda;
    public static final int text_sn = 0xddb;
    public static final int text_sn_title = 0xddc;
    public static final int text_sound_bar = 0xddd;
    public static final int text_start_time = 0xdde;
    public static final int text_step_first = 0xddf;
    public static final int text_step_last = 0xde0;
    public static final int text_step_sec = 0xde1;
    public static final int text_sun_check = 0xde2;
    public static final int text_sun_time = 0xde3;
    public static final int text_tem = 0xde4;
    public static final int text_thu_check = 0xde5;
    public static final int text_thu_time = 0xde6;
    public static final int text_time = 0xde7;
    public static final int text_time_layout = 0xde8;
    public static final int text_time_left = 0xde9;
    public static final int text_title = 0xdea;
    public static final int text_tue_check = 0xdeb;
    public static final int text_tue_time = 0xdec;
    public static final int text_type_v = 0xded;
    public static final int text_view_album_name = 0xdee;
    public static final int text_view_error = 0xdef;
    /**
     * text_warning at 0xdf0 and text_worning at 0xdf4 are different fields four values apart, and
     * neither stands for the other.
     */
    public static final int text_warning = 0xdf0;
    public static final int text_week = 0xdf1;
    public static final int text_wen_check = 0xdf2;
    public static final int text_wen_time = 0xdf3;
    public static final int text_worning = 0xdf4;
    /**
     * The six textinput_ names, 0xdf5 to 0xdfa, are distinct from the text_input_ names at 0xdc8
     * to 0xdca; the extra underscore makes them different identifiers.
     */
    public static final int textinput_counter = 0xdf5;
    public static final int textinput_error = 0xdf6;
    public static final int textinput_helper_text = 0xdf7;
    public static final int textinput_placeholder = 0xdf8;
    public static final int textinput_prefix_text = 0xdf9;
    public static final int textinput_suffix_text = 0xdfa;
    public static final int time = 0xdfb;
    public static final int time_content_layout = 0xdfc;
    public static final int time_event_recycler = 0xdfd;
    public static final int time_info_h = 0xdfe;
    public static final int time_info_v = 0xdff;
    public static final int time_recyclerView = 0xe00;
    public static final int time_switchchk = 0xe01;
    public static final int timepicker = 0xe02;
    public static final int title = 0xe03;
    public static final int titleDividerNoCustom = 0xe04;
    public static final int title_layout = 0xe05;
    public static final int title_tem_desc = 0xe06;
    public static final int title_template = 0xe07;
    public static final int toggle = 0xe08;
    /**
     * toolbar is 0xe09 = 14*256 + 9 = 3593; title at 0xe03 and top at 0xe0a are nearby single-word
     * names with their own values.
     */
    public static final int toolbar = 0xe09;
    public static final int top = 0xe0a;
    public static final int topPanel = 0xe0b;
    public static final int top_layout = 0xe0c;
    public static final int top_line = 0xe0d;
    public static final int top_title = 0xe0e;
    public static final int top_title_view = 0xe0f;
    public static final int top_view = 0xe10;
    public static final int top_wifi = 0xe11;
    public static final int touch_outside = 0xe12;
    public static final int track_list_view = 0xe13;
    public static final int transitionToEnd = 0xe14;
    public static final int transitionToStart = 0xe15;
    public static final int transition_current_scene = 0xe16;
    public static final int transition_layout_save = 0xe17;
    public static final int transition_position = 0xe18;
    public static final int transition_scene_layoutid_cache = 0xe19;
    public static final int transition_transform = 0xe1a;
    public static final int translation = 0xe1b;
    public static final int triangle = 0xe1c;
    /**
     * The seventy-four tv_ names occupy 0xe1d to 0xe66 in one stretch, ordered by spelling with
     * upper case before lower case, for example tv_bellLock at 0xe20 before tv_bellName at 0xe21
     * before tv_bell_name at 0xe22.
     */
    public static final int tv_ap_desc = 0xe1d;
    public static final int tv_appDebug = 0xe1e;
    public static final int tv_battery_remain = 0xe1f;
    public static final int tv_bellLock = 0xe20;
    /**
     * tv_bellName at 0xe21 and tv_bell_name at 0xe22 are two fields whose names differ only in
     * case and an underscore.
     */
    public static final int tv_bellName = 0xe21;
    public static final int tv_bell_name = 0xe22;
    public static final int tv_body_level = 0xe23;
    public static final int tv_buy_cloud = 0xe24;
    public static final int tv_call_time = 0xe25;
    public static final int tv_callcall = 0xe26;
    public static final int tv_cancel = 0xe27;
    public static final int tv_cancelMatches = 0xe28;
    public static final int tv_change_wifi = 0xe29;
    public static final int tv_charm = 0xe2a;
    public static final int tv_check_network = 0xe2b;
    public static final int tv_common_wifi_level = 0xe2c;
    public static final int tv_common_wifi_name = 0xe2d;
    public static final int tv_dayOverplus = 0xe2e;
    public static final int tv_day_night_status = 0xe2f;
    public static final int tv_delete = 0xe30;
    public static final int tv_device_tips = 0xe31;
    public static final int tv_distribution_ap = 0xe32;
    public static final int tv_find_device = 0xe33;
    public static final int tv_help = 0xe34;
    public static final int tv_init_device = 0xe35;
    public static final int tv_lowPower = 0xe36;
    public static final int tv_message = 0xe37;
    public static final int tv_message_time = 0xe38;
    /**
     * tv_mimi6c_wifi_name at 0xe39 and the tv_mini6c_ names at 0xe3a to 0xe3e differ in their
     * fourth letter; each must be referenced exactly as spelled.
     */
    public static final int tv_mimi6c_wifi_name = 0xe39;
    public static final int tv_mini6c_4g_flow = 0xe3a;
    public static final int tv_mini6c_4g_level = 0xe3b;
    public static final int tv_mini6c_4g_operator = 0xe3c;
    public static final int tv_mini6c_4g_phone = 0xe3d;
    public static final int tv_mini6c_wifi_level = 0xe3e;
    public static final int tv_mode = 0xe3f;
    public static final int tv_mode_land = 0xe40;
    public static final int tv_msg = 0xe41;
    public static final int tv_name = 0xe42;
    public static final int tv_netInfo = 0xe43;
    public static final int tv_next = 0xe44;
    public static final int tv_noAlarmTime = 0xe45;
    public static final int tv_other_mode = 0xe46;
    public static final int tv_playback = 0xe47;
    public static final int tv_powerFrom = 0xe48;
    public static final int tv_powerOverpluse = 0xe49;
    public static final int tv_preview = 0xe4a;
    public static final int tv_progress = 0xe4b;
    public static final int tv_prompt = 0xe4c;
    public static final int tv_pwd_chk = 0xe4d;
    public static final int tv_register_cloud = 0xe4e;
    public static final int tv_repeat = 0xe4f;
    public static final int tv_retry = 0xe50;
    public static final int tv_search_failed = 0xe51;
    public static final int tv_send_verification = 0xe52;
    public static final int tv_size = 0xe53;
    public static final int tv_smart_desc = 0xe54;
    public static final int tv_smart_wifi = 0xe55;
    public static final int tv_sn = 0xe56;
    public static final int tv_speak_volume_status = 0xe57;
    public static final int tv_ssid = 0xe58;
    public static final int tv_startMatches = 0xe59;
    public static final int tv_status = 0xe5a;
    public static final int tv_talkedTime = 0xe5b;
    public static final int tv_time = 0xe5c;
    public static final int tv_turn180 = 0xe5d;
    public static final int tv_update_content = 0xe5e;
    public static final int tv_user_policy = 0xe5f;
    public static final int tv_voice = 0xe60;
    public static final int tv_voice_status = 0xe61;
    public static final int tv_volume = 0xe62;
    public static final int tv_wait_time = 0xe63;
    public static final int tv_wifiStrength = 0xe64;
    public static final int tv_wifi_name = 0xe65;
    public static final int tv_wifi_type = 0xe66;
    public static final int txtName = 0xe67;
    public static final int txt_time = 0xe68;
    public static final int txt_time_v = 0xe69;
    public static final int unchecked = 0xe6a;
    public static final int uniform = 0xe6b;
    public static final int unlabeled = 0xe6c;
    public static final int up = 0xe6d;
    /**
     * The updata_ names at 0xe6e to 0xe73 and the update_ names at 0xe74 to 0xe7a are separate
     * sets; updata_progress at 0xe71 and update_progress at 0xe79 are different numbers.
     */
    public static final int updata_device_img = 0xe6e;
    public static final int updata_device_layout = 0xe6f;
    public static final int updata_device_text = 0xe70;
    public static final int updata_progress = 0xe71;
    public static final int updata_right_layout = 0xe72;
    public static final int updata_text = 0xe73;
    public static final int update_device_img = 0xe74;
    public static final int update_device_layout = 0xe75;
    public static final int update_dot = 0xe76;
    public static final int update_hot = 0xe77;
    public static final int update_layout = 0xe78;
    public static final int update_progress = 0xe79;
    public static final int update_text = 0xe7a;
    public static final int useLogo = 0xe7b;
    /**
     * useaccount_text at 0xe7c and useraccount_text at 0xe81 differ by one letter and are five
     * values apart.
     */
    public static final int useaccount_text = 0xe7c;
    public static final int user_layout = 0xe7d;
    public static final int user_recycle_rl = 0xe7e;
    public static final int user_recycle_text = 0xe7f;
    public static final int user_text = 0xe80;
    public static final int useraccount_text = 0xe81;
    public static final int uuid_text = 0xe82;
    public static final int validity_tv = 0xe83;
    public static final int value = 0xe84;
    public static final int verification_et = 0xe85;
    public static final int version_arrow = 0xe86;
    public static final int version_loading = 0xe87;
    public static final int version_text = 0xe88;
    public static final int version_tv = 0xe89;
    public static final int vertical = 0xe8a;
    public static final int video_mask_precise_layout = 0xe8b;
    public static final int video_pic_btn = 0xe8c;
    public static final int video_time_layout = 0xe8d;
    public static final int video_time_precise_layout = 0xe8e;
    public static final int video_view = 0xe8f;
    public static final int view_alpha = 0xe90;
    public static final int view_offset_helper = 0xe91;
    public static final int view_pager = 0xe92;
    public static final int view_single_playback = 0xe93;
    public static final int view_single_preview = 0xe94;
    public static final int view_tmp = 0xe95;
    /**
     * The three view_tree_ names take 0xe96 to 0xe98, in the same stretch as
     * visible_removing_fragment_view_tag at 0xe9c.
     */
    public static final int view_tree_lifecycle_owner = 0xe96;
    public static final int view_tree_saved_state_registry_owner = 0xe97;
    public static final int view_tree_view_model_store_owner = 0xe98;
    public static final int viewfinder_view = 0xe99;
    public static final int viewpage = 0xe9a;
    public static final int visible = 0xe9b;
    public static final int visible_removing_fragment_view_tag = 0xe9c;
    public static final int webview = 0xe9d;
    public static final int wide = 0xe9e;
    public static final int wifi_4g_content = 0xe9f;
    public static final int wifi_add_btn = 0xea0;
    public static final int wifi_add_layout = 0xea1;
    public static final int wifi_add_text = 0xea2;
    public static final int wifi_connect_tv = 0xea3;
    public static final int wifi_content = 0xea4;
    public static final int wifi_content_tv = 0xea5;
    public static final int wifi_name_et = 0xea6;
    public static final int wifi_name_tv = 0xea7;
    public static final int wifi_scan_text = 0xea8;
    public static final int wifi_tx = 0xea9;
    public static final int withText = 0xeaa;
    public static final int withinBounds = 0xeab;
    public static final int wrap = 0xeac;
    public static final int wrap_content = 0xead;
    public static final int wv_policy = 0xeae;
    public static final int year = 0xeaf;
    public static final int year_buy_btn = 0xeb0;
    /**
     * zero_corner_chip closes the class and the document at 0xeb1, which is 14*256 + 11*16 + 1 =
     * 3761.
     */
    public static final int zero_corner_chip = 0xeb1;
  }
}
