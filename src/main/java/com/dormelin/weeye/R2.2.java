package com.dormelin.weeye;

/**
 * Holds only int constants in nested classes and has no state, so nothing here needs to run or be
 * constructed before the values are read. Because the class is final, no subclass can add fields
 * beside them.
 */
public final class R2 {
    /**
     * Every field is public static final with a literal initializer, so each is a compile-time
     * constant. The compiler copies the number into every class that reads it. Changing a value
     * here leaves those classes holding the old number until they are recompiled too. The same
     * property lets these fields stand as switch case labels and annotation arguments.
     */
    public static final class styleable {
        /**
         * The KeyAttribute group takes 6784 to 6789, and the KeyCycle group starts at the very
         * next number, 6790. Each prefix owns one unbroken run, and the runs sit end to end.
         */
        public static final int KeyAttribute_curveFit = 6784;
        public static final int KeyAttribute_framePosition = 6785;
        public static final int KeyAttribute_motionProgress = 6786;
        public static final int KeyAttribute_motionTarget = 6787;
        public static final int KeyAttribute_transitionEasing = 6788;
        public static final int KeyAttribute_transitionPathRotate = 6789;
        /**
         * Within KeyCycle, the ten android_ fields take the low end, 6790 to 6799, in their own
         * order: alpha 6790, translationX 6791, translationY 6792, and elevation last at 6799. The
         * unprefixed fields then follow from 6800 to 6809. So declaration order here does not
         * match value order.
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
         * KeyTimeCycle repeats the KeyCycle pattern shifted by 32: alpha is 6822 against 6790, and
         * elevation is 6831 against 6799. It has no waveVariesBy but adds waveDecay, so it also
         * spans 20 values, 6822 to 6841.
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
         * The Layout group's android_ fields start at orientation 6852, then width 6853 and height
         * 6854, although height is declared first. The remaining Layout fields continue from 6861
         * up to minWidth at 6918.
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
        public static final int Layout_barrierAllowsGoneWidgets = 6861;
        public static final int Layout_barrierDirection = 6862;
        public static final int Layout_barrierMargin = 6863;
        public static final int Layout_chainUseRtl = 6864;
        public static final int Layout_constraint_referenced_ids = 6865;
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
        public static final int Layout_maxHeight = 6915;
        public static final int Layout_maxWidth = 6916;
        public static final int Layout_minHeight = 6917;
        public static final int Layout_minWidth = 6918;
        /**
         * The LinearLayoutCompat_Layout fields are declared before the LinearLayoutCompat fields,
         * yet they hold the higher run, 6928 to 6931. The plain LinearLayoutCompat fields hold
         * 6919 to 6927.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 6928;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 6930;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 6931;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 6929;
        public static final int LinearLayoutCompat_android_baselineAligned = 6921;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 6922;
        public static final int LinearLayoutCompat_android_gravity = 6919;
        public static final int LinearLayoutCompat_android_orientation = 6920;
        public static final int LinearLayoutCompat_android_weightSum = 6923;
        public static final int LinearLayoutCompat_divider = 6924;
        public static final int LinearLayoutCompat_dividerPadding = 6925;
        public static final int LinearLayoutCompat_measureWithLargestChild = 6926;
        public static final int LinearLayoutCompat_showDividers = 6927;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 6932;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 6933;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 6934;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 6935;
        public static final int LoadingImageView_circleCrop = 6936;
        public static final int LoadingImageView_imageAspectRatio = 6937;
        public static final int LoadingImageView_imageAspectRatioAdjust = 6938;
        /**
         * MaterialAlertDialogTheme is declared first but holds 6943 to 6947, after the four
         * MaterialAlertDialog inset fields at 6939 to 6942.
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
        public static final int MaterialButton_android_background = 6949;
        public static final int MaterialButton_android_checkable = 6954;
        public static final int MaterialButton_android_insetBottom = 6953;
        public static final int MaterialButton_android_insetLeft = 6950;
        public static final int MaterialButton_android_insetRight = 6951;
        public static final int MaterialButton_android_insetTop = 6952;
        /**
         * The MaterialButtonToggleGroup fields sit among the MaterialButton declarations but take
         * 6970 to 6972. That is just past the last MaterialButton value, strokeWidth at 6969.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 6970;
        public static final int MaterialButtonToggleGroup_selectionRequired = 6971;
        public static final int MaterialButtonToggleGroup_singleSelection = 6972;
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
        public static final int MaterialCalendar_android_windowFullscreen = 6973;
        /**
         * MaterialCalendarItem fields are interleaved with MaterialCalendar ones in the
         * declarations. Their values form their own run, 6983 to 6992, after MaterialCalendar's
         * 6973 to 6982.
         */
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
        public static final int MaterialCheckBox_buttonTint = 7005;
        public static final int MaterialCheckBox_useMaterialThemeColors = 7006;
        public static final int MaterialRadioButton_buttonTint = 7007;
        public static final int MaterialRadioButton_useMaterialThemeColors = 7008;
        public static final int MaterialShape_shapeAppearance = 7009;
        public static final int MaterialShape_shapeAppearanceOverlay = 7010;
        public static final int MaterialTextAppearance_android_letterSpacing = 7011;
        public static final int MaterialTextAppearance_android_lineHeight = 7012;
        public static final int MaterialTextAppearance_lineHeight = 7013;
        /**
         * In MaterialTextView, textAppearance holds 7014 and sits below android_lineHeight at
         * 7015, although it is declared after it.
         */
        public static final int MaterialTextView_android_lineHeight = 7015;
        public static final int MaterialTextView_android_textAppearance = 7014;
        public static final int MaterialTextView_lineHeight = 7016;
        public static final int MaterialTimePicker_clockIcon = 7017;
        public static final int MaterialTimePicker_keyboardIcon = 7018;
        public static final int MaterialToolbar_navigationIconTint = 7019;
        /**
         * MenuGroup spans 7020 to 7025. Here too the value order differs from the name order:
         * enabled is lowest at 7020, and checkableBehavior is highest at 7025.
         */
        public static final int MenuGroup_android_checkableBehavior = 7025;
        public static final int MenuGroup_android_enabled = 7020;
        public static final int MenuGroup_android_id = 7021;
        public static final int MenuGroup_android_menuCategory = 7023;
        public static final int MenuGroup_android_orderInCategory = 7024;
        public static final int MenuGroup_android_visible = 7022;
        /**
         * MenuItem spans 7026 to 7048. The android_ fields take 7026 to 7038 and the unprefixed
         * fields take 7039 to 7048, even though actionLayout at 7039 is declared first.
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
         * The Motion fields are declared before MockView, but they hold 7064 to 7069, right after
         * MockView's 7058 to 7063.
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
        public static final int OnClick_clickAction = 7106;
        public static final int OnClick_targetId = 7107;
        /**
         * OnSwipe closes the class at 7119. A field added after it would start at 7120 to keep the
         * run unbroken and free of duplicates.
         */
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
    }
}
