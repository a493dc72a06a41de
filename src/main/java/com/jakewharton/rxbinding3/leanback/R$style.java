package com.jakewharton.rxbinding3.leanback;

/**
 * Holds the style resource IDs as int constants, one per style name, each with its hex form in the
 * comment above it. The decimal value and the hex comment must stay equal: for example 0x7f12013a
 * is 0x7f120000 (2131886080) plus 0x13a (314), giving 2131886394. Every constant here shares the
 * high bits 0x7f12, so only the low bits tell the styles apart, and no two fields share a value.
 */
public final class R$style {

    // aapt resource value: 0x7f12013a
    public static final int TextAppearance_Compat_Notification = 2131886394;

    // aapt resource value: 0x7f12013b
    public static final int TextAppearance_Compat_Notification_Info = 2131886395;

    // aapt resource value: 0x7f12013c
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886396;

    // aapt resource value: 0x7f12013d
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886397;

    // aapt resource value: 0x7f12013e
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886398;

    // aapt resource value: 0x7f12013f
    public static final int TextAppearance_Compat_Notification_Media = 2131886399;

    // aapt resource value: 0x7f120140
    public static final int TextAppearance_Compat_Notification_Time = 2131886400;

    // aapt resource value: 0x7f120141
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886401;

    // aapt resource value: 0x7f120142
    public static final int TextAppearance_Compat_Notification_Title = 2131886402;

    // aapt resource value: 0x7f120143
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886403;

    // aapt resource value: 0x7f12014c
    public static final int TextAppearance_Leanback = 2131886412;

    // aapt resource value: 0x7f120163
    public static final int TextAppearance_LeanbackBase = 2131886435;

    // aapt resource value: 0x7f12014d
    public static final int TextAppearance_Leanback_DetailsActionButton = 2131886413;

    // aapt resource value: 0x7f12014e
    public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2131886414;

    // aapt resource value: 0x7f12014f
    public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2131886415;

    // aapt resource value: 0x7f120150
    public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2131886416;

    // aapt resource value: 0x7f120151
    public static final int TextAppearance_Leanback_ErrorMessage = 2131886417;

    // aapt resource value: 0x7f120152
    public static final int TextAppearance_Leanback_Header = 2131886418;

    // aapt resource value: 0x7f120153
    public static final int TextAppearance_Leanback_Header_Section = 2131886419;

    // aapt resource value: 0x7f120154
    public static final int TextAppearance_Leanback_ImageCardView = 2131886420;

    // aapt resource value: 0x7f120155
    public static final int TextAppearance_Leanback_ImageCardView_Content = 2131886421;

    // aapt resource value: 0x7f120156
    public static final int TextAppearance_Leanback_ImageCardView_Title = 2131886422;

    // aapt resource value: 0x7f120157
    public static final int TextAppearance_Leanback_PlaybackControlLabel = 2131886423;

    // aapt resource value: 0x7f120158
    public static final int TextAppearance_Leanback_PlaybackControlsTime = 2131886424;

    // aapt resource value: 0x7f120159
    public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2131886425;

    // aapt resource value: 0x7f12015a
    public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2131886426;

    // aapt resource value: 0x7f12015b
    public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2131886427;

    // aapt resource value: 0x7f12015c
    public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2131886428;

    // aapt resource value: 0x7f12015d
    public static final int TextAppearance_Leanback_Row_Header = 2131886429;

    // aapt resource value: 0x7f12015e
    public static final int TextAppearance_Leanback_Row_Header_Description = 2131886430;

    // aapt resource value: 0x7f12015f
    public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2131886431;

    // aapt resource value: 0x7f120160
    public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2131886432;

    // aapt resource value: 0x7f120161
    public static final int TextAppearance_Leanback_SearchTextEdit = 2131886433;

    // aapt resource value: 0x7f120162
    public static final int TextAppearance_Leanback_Title = 2131886434;

    // aapt resource value: 0x7f120191
    public static final int Theme_Leanback = 2131886481;

    // aapt resource value: 0x7f120192
    public static final int Theme_Leanback_Browse = 2131886482;

    // aapt resource value: 0x7f120193
    public static final int Theme_Leanback_Details = 2131886483;

    // aapt resource value: 0x7f120194
    public static final int Theme_Leanback_Details_NoSharedElementTransition = 2131886484;

    // aapt resource value: 0x7f120195
    public static final int Theme_Leanback_GuidedStep = 2131886485;

    // aapt resource value: 0x7f120198
    public static final int Theme_Leanback_GuidedStepBase = 2131886488;

    // aapt resource value: 0x7f120196
    public static final int Theme_Leanback_GuidedStep_Half = 2131886486;

    // aapt resource value: 0x7f120197
    public static final int Theme_Leanback_GuidedStep_HalfBase = 2131886487;

    // aapt resource value: 0x7f120199
    public static final int Theme_Leanback_Onboarding = 2131886489;

    // aapt resource value: 0x7f12019a
    public static final int Theme_Leanback_VerticalGrid = 2131886490;

    // aapt resource value: 0x7f12019b
    public static final int Theme_LeanbackBase = 2131886491;

    // aapt resource value: 0x7f12020f
    public static final int Widget_Compat_NotificationActionContainer = 2131886607;

    // aapt resource value: 0x7f120210
    public static final int Widget_Compat_NotificationActionText = 2131886608;

    // aapt resource value: 0x7f12021b
    public static final int Widget_Leanback = 2131886619;

    // aapt resource value: 0x7f12021c
    public static final int Widget_Leanback_BaseCardViewStyle = 2131886620;

    // aapt resource value: 0x7f12021d
    public static final int Widget_Leanback_DetailsActionButtonStyle = 2131886621;

    // aapt resource value: 0x7f12021e
    public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2131886622;

    // aapt resource value: 0x7f12021f
    public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2131886623;

    // aapt resource value: 0x7f120220
    public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2131886624;

    // aapt resource value: 0x7f120221
    public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2131886625;

    // aapt resource value: 0x7f120222
    public static final int Widget_Leanback_ErrorMessageStyle = 2131886626;

    // aapt resource value: 0x7f120223
    public static final int Widget_Leanback_GridItems = 2131886627;

    // aapt resource value: 0x7f120224
    public static final int Widget_Leanback_GridItems_VerticalGridView = 2131886628;

    // aapt resource value: 0x7f120225
    public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2131886629;

    // aapt resource value: 0x7f120226
    public static final int Widget_Leanback_GuidanceContainerStyle = 2131886630;

    // aapt resource value: 0x7f120227
    public static final int Widget_Leanback_GuidanceDescriptionStyle = 2131886631;

    // aapt resource value: 0x7f120228
    public static final int Widget_Leanback_GuidanceIconStyle = 2131886632;

    // aapt resource value: 0x7f120229
    public static final int Widget_Leanback_GuidanceTitleStyle = 2131886633;

    // aapt resource value: 0x7f12022a
    public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2131886634;

    // aapt resource value: 0x7f12022b
    public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2131886635;

    // aapt resource value: 0x7f12022c
    public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2131886636;

    // aapt resource value: 0x7f12022d
    public static final int Widget_Leanback_GuidedActionItemContentStyle = 2131886637;

    // aapt resource value: 0x7f12022e
    public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2131886638;

    // aapt resource value: 0x7f12022f
    public static final int Widget_Leanback_GuidedActionItemIconStyle = 2131886639;

    // aapt resource value: 0x7f120230
    public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2131886640;

    // aapt resource value: 0x7f120231
    public static final int Widget_Leanback_GuidedActionsContainerStyle = 2131886641;

    // aapt resource value: 0x7f120232
    public static final int Widget_Leanback_GuidedActionsListStyle = 2131886642;

    // aapt resource value: 0x7f120233
    public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2131886643;

    // aapt resource value: 0x7f120234
    public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2131886644;

    // aapt resource value: 0x7f120235
    public static final int Widget_Leanback_GuidedSubActionsListStyle = 2131886645;

    // aapt resource value: 0x7f120236
    public static final int Widget_Leanback_Header = 2131886646;

    // aapt resource value: 0x7f120237
    public static final int Widget_Leanback_Header_Section = 2131886647;

    // aapt resource value: 0x7f120238
    public static final int Widget_Leanback_Headers = 2131886648;

    // aapt resource value: 0x7f120239
    public static final int Widget_Leanback_Headers_VerticalGridView = 2131886649;

    // aapt resource value: 0x7f12023a
    public static final int Widget_Leanback_ImageCardView = 2131886650;

    // aapt resource value: 0x7f12023b
    public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2131886651;

    // aapt resource value: 0x7f12023c
    public static final int Widget_Leanback_ImageCardView_ContentStyle = 2131886652;

    // aapt resource value: 0x7f12023d
    public static final int Widget_Leanback_ImageCardView_ImageStyle = 2131886653;

    // aapt resource value: 0x7f12023e
    public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2131886654;

    // aapt resource value: 0x7f12023f
    public static final int Widget_Leanback_ImageCardView_TitleStyle = 2131886655;

    // aapt resource value: 0x7f120240
    public static final int Widget_Leanback_ImageCardViewStyle = 2131886656;

    // aapt resource value: 0x7f120241
    public static final int Widget_Leanback_OnboardingDescriptionStyle = 2131886657;

    // aapt resource value: 0x7f120242
    public static final int Widget_Leanback_OnboardingHeaderStyle = 2131886658;

    // aapt resource value: 0x7f120243
    public static final int Widget_Leanback_OnboardingLogoStyle = 2131886659;

    // aapt resource value: 0x7f120244
    public static final int Widget_Leanback_OnboardingMainIconStyle = 2131886660;

    // aapt resource value: 0x7f120245
    public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2131886661;

    // aapt resource value: 0x7f120246
    public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2131886662;

    // aapt resource value: 0x7f120247
    public static final int Widget_Leanback_OnboardingStartButtonStyle = 2131886663;

    // aapt resource value: 0x7f120248
    public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2131886664;

    // aapt resource value: 0x7f120249
    public static final int Widget_Leanback_OnboardingTitleStyle = 2131886665;

    // aapt resource value: 0x7f12024a
    public static final int Widget_Leanback_PlaybackControlLabelStyle = 2131886666;

    // aapt resource value: 0x7f12024b
    public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2131886667;

    // aapt resource value: 0x7f12024c
    public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2131886668;

    // aapt resource value: 0x7f12024d
    public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2131886669;

    // aapt resource value: 0x7f12024e
    public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2131886670;

    // aapt resource value: 0x7f12024f
    public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2131886671;

    // aapt resource value: 0x7f120250
    public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2131886672;

    // aapt resource value: 0x7f120251
    public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2131886673;

    // aapt resource value: 0x7f120252
    public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2131886674;

    // aapt resource value: 0x7f120253
    public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2131886675;

    // aapt resource value: 0x7f120254
    public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2131886676;

    // aapt resource value: 0x7f120255
    public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2131886677;

    // aapt resource value: 0x7f120256
    public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2131886678;

    // aapt resource value: 0x7f120257
    public static final int Widget_Leanback_PlaybackRow = 2131886679;

    // aapt resource value: 0x7f120258
    public static final int Widget_Leanback_Row = 2131886680;

    // aapt resource value: 0x7f120259
    public static final int Widget_Leanback_Row_Header = 2131886681;

    // aapt resource value: 0x7f12025a
    public static final int Widget_Leanback_Row_Header_Description = 2131886682;

    // aapt resource value: 0x7f12025b
    public static final int Widget_Leanback_Row_HeaderDock = 2131886683;

    // aapt resource value: 0x7f12025c
    public static final int Widget_Leanback_Row_HorizontalGridView = 2131886684;

    // aapt resource value: 0x7f12025d
    public static final int Widget_Leanback_Row_HoverCardDescription = 2131886685;

    // aapt resource value: 0x7f12025e
    public static final int Widget_Leanback_Row_HoverCardTitle = 2131886686;

    // aapt resource value: 0x7f12025f
    public static final int Widget_Leanback_Rows = 2131886687;

    // aapt resource value: 0x7f120260
    public static final int Widget_Leanback_Rows_VerticalGridView = 2131886688;

    // aapt resource value: 0x7f120261
    public static final int Widget_Leanback_SearchOrbViewStyle = 2131886689;

    // aapt resource value: 0x7f120262
    public static final int Widget_Leanback_Title = 2131886690;

    // aapt resource value: 0x7f120263
    public static final int Widget_Leanback_Title_Icon = 2131886691;

    // aapt resource value: 0x7f120264
    public static final int Widget_Leanback_Title_Text = 2131886692;

    // aapt resource value: 0x7f120265
    public static final int Widget_Leanback_TitleView = 2131886693;

    // aapt resource value: 0x7f120266
    public static final int Widget_LeanbackBase = 2131886694;

    // aapt resource value: 0x7f120293
    public static final int Widget_Support_CoordinatorLayout = 2131886739;

    /**
     * The constructor is private and the class is final, so the class cannot be instantiated or
     * subclassed. It serves only as a namespace for its static constants, and no instance state
     * exists.
     */
    private R$style() {
    }
}
