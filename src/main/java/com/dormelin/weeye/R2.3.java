package com.dormelin.weeye;

/**
 * Holds only compile-time int constants. Each field is static final with a literal value, so the
 * compiler copies the number into every class that reads it. Changing a value here has no effect
 * on already-compiled callers until they are rebuilt too.
 */
public final class R2 {

    /**
     * The values run from 7120 to 7450 with no gap and no repeat, one per field, 331 in all. A new
     * entry must take a number not already used here, or two names will compare equal in switch
     * statements and in lookups keyed by these ints. Because they are constant expressions, they
     * are valid as switch case labels and annotation arguments.
     */
    public static final class styleable {

        /**
         * Fields are grouped by the prefix before the first underscore, and the groups appear in
         * ascending name order. Each group occupies its own consecutive block of numbers;
         * PopupWindow takes 7120 to 7122.
         */
        public static final int PopupWindow_android_popupBackground = 7120;
        public static final int PopupWindow_android_popupAnimationStyle = 7121;
        public static final int PopupWindow_overlapAnchor = 7122;
        /**
         * This is a separate group even though its name starts with PopupWindow. It owns the
         * single value 7123, between the PopupWindow block and the PropertySet block.
         */
        public static final int PopupWindowBackgroundState_state_above_anchor = 7123;
        /**
         * Within a group the numbers do not follow the order of the lines. Here alpha is 7125
         * while visibility, listed after it, is 7124. A field's value cannot be inferred from its
         * position in the file, and the lines must not be renumbered to match their order.
         */
        public static final int PropertySet_android_alpha = 7125;
        public static final int PropertySet_android_visibility = 7124;
        public static final int PropertySet_layout_constraintTag = 7126;
        public static final int PropertySet_motionProgress = 7127;
        public static final int PropertySet_visibilityMode = 7128;
        /**
         * A field's position inside its group is its value minus the group's lowest value.
         * PullToRefresh starts at 7129, so ptrMode at 7141 sits at offset 12. The group ends with
         * ptrSubHeaderTextAppearance at 7147, offset 18, giving 19 entries.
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
        public static final int RadialViewGroup_materialCircleRadius = 7148;
        public static final int RangeSlider_minSeparation = 7149;
        public static final int RangeSlider_values = 7150;
        public static final int RecycleListView_paddingBottomNoButtons = 7151;
        public static final int RecycleListView_paddingTopNoTitle = 7152;
        /**
         * In every group here, fields whose name carries android_ take the lowest numbers of the
         * block. For RecyclerView, orientation is 7153, clipToPadding 7154 and
         * descendantFocusability 7155, and only then do the other attributes start at 7156.
         * Slider, Spinner, SwitchCompat, TextAppearance and TextInputLayout follow the same split.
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
        public static final int RoundProgressBar_max = 7165;
        public static final int RoundProgressBar_percent = 7166;
        public static final int RoundProgressBar_roundColor = 7167;
        public static final int RoundProgressBar_roundProgressColor = 7168;
        public static final int RoundProgressBar_roundWidth = 7169;
        public static final int RoundProgressBar_style = 7170;
        public static final int RoundProgressBar_textColor = 7171;
        public static final int RoundProgressBar_textIsDisplayable = 7172;
        public static final int RoundProgressBar_textSize = 7173;
        public static final int ScrimInsetsFrameLayout_insetForeground = 7174;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7175;
        /**
         * SearchView shows the same split. Its four android_ fields take 7176 to 7179 in the order
         * focusable, maxWidth, inputType, imeOptions, which is neither alphabetical nor the order
         * of the lines. The remaining fields continue from 7180.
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
        public static final int SignInButton_buttonSize = 7214;
        public static final int SignInButton_colorScheme = 7215;
        public static final int SignInButton_scopeUris = 7216;
        /**
         * The ssb_ part belongs to the attribute names themselves and is kept as is. This group
         * runs from 7217 to 7261, 45 entries, all in line order.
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
         * Slider_android_enabled (7292) and TextInputLayout_android_enabled (7415) carry the same
         * attribute name yet are separate constants. The same goes for popupBackground in
         * PopupWindow (7120) and Spinner (7340). A constant from one group is not interchangeable
         * with the like-named one from another.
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
         * The first line of this group has its second highest number, 7342. Entries at 7339,
         * popupBackground at 7340 and prompt at 7341 come before it in value, and popupTheme
         * closes the block at 7343.
         */
        public static final int Spinner_android_dropDownWidth = 7342;
        public static final int Spinner_android_entries = 7339;
        public static final int Spinner_android_popupBackground = 7340;
        public static final int Spinner_android_prompt = 7341;
        public static final int Spinner_popupTheme = 7343;
        public static final int State_android_id = 7344;
        public static final int State_constraints = 7345;
        /**
         * In line order this field comes before the StateListDrawable_ fields, since 'I' sorts
         * before '_'. Yet its value 7352 follows that group's block of 7346 to 7351, because
         * StateListDrawableItem is its own group numbered after StateListDrawable.
         */
        public static final int StateListDrawableItem_android_drawable = 7352;
        public static final int StateListDrawable_android_constantSize = 7349;
        public static final int StateListDrawable_android_dither = 7346;
        public static final int StateListDrawable_android_enterFadeDuration = 7350;
        public static final int StateListDrawable_android_exitFadeDuration = 7351;
        public static final int StateListDrawable_android_variablePadding = 7348;
        public static final int StateListDrawable_android_visible = 7347;
        public static final int StateSet_defaultState = 7353;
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
        public static final int SwitchMaterial_useMaterialThemeColors = 7368;
        public static final int TabItem_android_icon = 7369;
        public static final int TabItem_android_layout = 7370;
        public static final int TabItem_android_text = 7371;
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
         * TextAppearance has 16 entries, 7398 to 7413. The twelve android_ fields fill 7398 to
         * 7409, with textSize lowest and textFontWeight highest. fontFamily without the prefix is
         * 7410, a different constant from android_fontFamily at 7408.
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
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7414;
        /**
         * hint is 7417 while textColorHint, listed after it, is 7416. Read the value from the
         * field, not from the line order.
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
        /**
         * This is the highest value in the class, 7450. Any value from 7120 to 7450 is already
         * taken by exactly one field above.
         */
        public static final int TextInputLayout_helperTextEnabled = 7450;
    }

}
