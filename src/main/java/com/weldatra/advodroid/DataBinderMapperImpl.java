/*
 * Connects this app's layout resources to the data-binding classes that bind them, and binding
 * property ids to their names. A root view's layout id is first turned into a dense local number
 * from 1 to 151 through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks
 * the view's tag string, and constructs the matching binding with the given component and view.
 * getLayoutId goes the other way, from a tag string to the layout resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads names out of InnerBrLookup. Each layout
 * therefore appears in four places that must stay in step: a constant, a lookup put, a switch case
 * and a tag key.
 */
package com.weldatra.advodroid;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.databinding.ActivityAssistantExploreBindingImpl;
import com.weldatra.advodroid.databinding.ActivityChannelsSelectionBindingImpl;
import com.weldatra.advodroid.databinding.ActivityEditProfileAboutBindingImpl;
import com.weldatra.advodroid.databinding.ActivityNoteBindingImpl;
import com.weldatra.advodroid.databinding.ActivityOrgChartBindingImpl;
import com.weldatra.advodroid.databinding.AllCommandsFragmentLayoutBindingImpl;
import com.weldatra.advodroid.databinding.AllTlcLinksFragmentLayoutBindingImpl;
import com.weldatra.advodroid.databinding.ArticleEditingViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantAutoCompleteItemImpl;
import com.weldatra.advodroid.databinding.AssistantBotErrorMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemChannelViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemContentLinkViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemContentTextViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemPollViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemProfileViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewAllViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotItemViewModelVerticalImpl;
import com.weldatra.advodroid.databinding.AssistantBotMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantBotProgressViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantCommandsItemLayoutBindingImpl;
import com.weldatra.advodroid.databinding.AssistantContentScreenCommandsLayoutItemBindingImpl;
import com.weldatra.advodroid.databinding.AssistantContentScreenResorcesLayoutItemBindingImpl;
import com.weldatra.advodroid.databinding.AssistantContentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDataTableViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDetailsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantDiscoverItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantExploreFragmentBindingImpl;
import com.weldatra.advodroid.databinding.AssistantInboxFragmentLayoutBindingImpl;
import com.weldatra.advodroid.databinding.AssistantItemSummaryViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardAppsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardEmptyStateViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardInboxBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardNotificationsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardQuickActionsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingCardTodosBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingEmptyNotificationsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingExploreEmptyStateBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingFragmentBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingHeaderBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingInboxEmptyStateBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingInboxErrorStateBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingInboxLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemAppsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemInboxBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemInboxEmptyBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemNotificationBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemQuickActionBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingItemServicesBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLandingLoadingBindingImpl;
import com.weldatra.advodroid.databinding.AssistantLastSearchesViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantNotificationsFragmentBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollButtonBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollButtonWithImageBindingImpl;
import com.weldatra.advodroid.databinding.AssistantPollStarsBindingImpl;
import com.weldatra.advodroid.databinding.AssistantResourceItemViewBindingImpl;
import com.weldatra.advodroid.databinding.AssistantSearchFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantServicesCardBindingImpl;
import com.weldatra.advodroid.databinding.AssistantTlcItemBindingImpl;
import com.weldatra.advodroid.databinding.AssistantTodosItemBindingImpl;
import com.weldatra.advodroid.databinding.AssistantUserMessageViewModelImpl;
import com.weldatra.advodroid.databinding.AssistantlandingEmptyViewModelImpl;
import com.weldatra.advodroid.databinding.BaseFeedsFragmentBindingImpl;
import com.weldatra.advodroid.databinding.BaseFragmentToolbarBindingImpl;
import com.weldatra.advodroid.databinding.BaseViewModelImpl;
import com.weldatra.advodroid.databinding.BaseViewModelNoToolbarImpl;
import com.weldatra.advodroid.databinding.BiometricsIdentityViewModelImpl;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModelImpl;
import com.weldatra.advodroid.databinding.CarouselFooterViewBindingImpl;
import com.weldatra.advodroid.databinding.CarouselFullScreenItemBindingImpl;
import com.weldatra.advodroid.databinding.CarouselHeaderCardBindingImpl;
import com.weldatra.advodroid.databinding.ChannelActivityBinderImpl;
import com.weldatra.advodroid.databinding.ChannelsLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.CommandSearchExamplesBindingImpl;
import com.weldatra.advodroid.databinding.CommonEmptyViewBindingImpl;
import com.weldatra.advodroid.databinding.CommonErrorViewBindingImpl;
import com.weldatra.advodroid.databinding.CommonGuestViewBindingImpl;
import com.weldatra.advodroid.databinding.ConfirmIdentityViewModelImpl;
import com.weldatra.advodroid.databinding.ContentListActivityViewBindingImpl;
import com.weldatra.advodroid.databinding.ContentListViewBindingImpl;
import com.weldatra.advodroid.databinding.EditProfileGroupContainerBindingImpl;
import com.weldatra.advodroid.databinding.EditProfileSpinnerFieldItemBindingImpl;
import com.weldatra.advodroid.databinding.EditProfileSwitchFieldItemBindingImpl;
import com.weldatra.advodroid.databinding.EditProfileTextAreaItemBindingImpl;
import com.weldatra.advodroid.databinding.EditProfileTextInputFieldItemBindingImpl;
import com.weldatra.advodroid.databinding.FeedWebViewViewModelImpl;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModelImpl;
import com.weldatra.advodroid.databinding.FragmentChannelAboutBindingImpl;
import com.weldatra.advodroid.databinding.FragmentEditUserProfileBindingImpl;
import com.weldatra.advodroid.databinding.FragmentUserProfileBindingImpl;
import com.weldatra.advodroid.databinding.IntroCardBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantBotMessageBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantCarouselFeedBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantContentAcknowledgBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantFirstBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantLandingServicesChipBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantNotificationBindingImpl;
import com.weldatra.advodroid.databinding.ItemAssistantTodoBindingImpl;
import com.weldatra.advodroid.databinding.JourneyWebViewModelImpl;
import com.weldatra.advodroid.databinding.LastSearchItemViewModelImpl;
import com.weldatra.advodroid.databinding.LoadingFeedsComposeBindingImpl;
import com.weldatra.advodroid.databinding.LoadingSpinnerCardBindingImpl;
import com.weldatra.advodroid.databinding.LoginMultitenantViewModelImpl;
import com.weldatra.advodroid.databinding.LoginNotificationBindingImpl;
import com.weldatra.advodroid.databinding.LoginRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.LoginSSOBindingImpl;
import com.weldatra.advodroid.databinding.LoginViewModelImpl;
import com.weldatra.advodroid.databinding.MainMenuFragmentBindingImpl;
import com.weldatra.advodroid.databinding.MainProfileGroupContainerBindingImpl;
import com.weldatra.advodroid.databinding.MainProfileTextInputFieldItemBindingImpl;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBindingImpl;
import com.weldatra.advodroid.databinding.OrgChartProfileItemBindingImpl;
import com.weldatra.advodroid.databinding.PasswordLoginViewModelImpl;
import com.weldatra.advodroid.databinding.PermissionDialogViewModelImpl;
import com.weldatra.advodroid.databinding.PillViewBindingImpl;
import com.weldatra.advodroid.databinding.PlayerActivityViewModelImpl;
import com.weldatra.advodroid.databinding.PrivacyPolicyDialogViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProfileShortlistCardBindingImpl;
import com.weldatra.advodroid.databinding.ProfileShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.ProgramListBindingImpl;
import com.weldatra.advodroid.databinding.ProgramListRowBindingImpl;
import com.weldatra.advodroid.databinding.PromotedChannelCardViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDatePickerViewModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardDropDownVieModelImpl;
import com.weldatra.advodroid.databinding.QuestionsCardViewModelImpl;
import com.weldatra.advodroid.databinding.ScImageViewModelImpl;
import com.weldatra.advodroid.databinding.SessionGuardViewModelImpl;
import com.weldatra.advodroid.databinding.ShareListBindingImpl;
import com.weldatra.advodroid.databinding.ShareListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortListRowBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistCardBindingImpl;
import com.weldatra.advodroid.databinding.ShortlistLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.SliderImageViewBindingImpl;
import com.weldatra.advodroid.databinding.SnackbarBindingImpl;
import com.weldatra.advodroid.databinding.SubmissionMediaViewModelImpl;
import com.weldatra.advodroid.databinding.SubmissionStatsShortlistCardViewModelImpl;
import com.weldatra.advodroid.databinding.SubmitContentNewViewModelImpl;
import com.weldatra.advodroid.databinding.SubmitPreferencesBottomSheetBindingImpl;
import com.weldatra.advodroid.databinding.ToolbarBindingImpl;
import com.weldatra.advodroid.databinding.UrlEntryDataBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileGroupInfoShortlistCardBindingImpl;
import com.weldatra.advodroid.databinding.UserProfileLoadingStateBindingImpl;
import com.weldatra.advodroid.databinding.VideoTrimViewModelImpl;
import com.weldatra.advodroid.databinding.ViewArticleActionsBindingImpl;
import com.weldatra.advodroid.databinding.ViewAssistantAvatarBindingImpl;
import com.weldatra.advodroid.databinding.ViewAssistantRunCommandBindingImpl;
import com.weldatra.advodroid.databinding.ViewAssistantSearchBindingImpl;
import com.weldatra.advodroid.databinding.ViewTlcActionBindingImpl;
import com.weldatra.advodroid.databinding.ViewTlcItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A mapper for every layout of this module. All of its state is static and filled by class
 * initialisers, so instances carry no fields and any two instances answer every call the same way.
 * Lookups work on resource ids and tag strings alone; nothing here inflates views or keeps
 * references to them after a call returns.
 */
@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run densely from 1 to 151 in alphabetical order of layout resource name.
   * Zero is never used, because SparseIntArray.get returns 0 for a missing key and getDataBinder
   * reads 0 as a layout this mapper does not handle. The values are switch labels, so a duplicate
   * value would not compile. A constant that is never put into INTERNAL_LAYOUT_ID_LOOKUP could
   * never be reached by the switch.
   */
  private static final int LAYOUT_ACTIVITYARTICLEEDITING = 1;

  private static final int LAYOUT_ACTIVITYASSISTANTEXPLORE = 2;

  private static final int LAYOUT_ACTIVITYCHANNELFEEDS = 3;

  private static final int LAYOUT_ACTIVITYCHANNELSSELECTION = 4;

  private static final int LAYOUT_ACTIVITYCONFIRMIDENTITY = 5;

  private static final int LAYOUT_ACTIVITYCONTENTLIST = 6;

  private static final int LAYOUT_ACTIVITYEDITPROFILEABOUT = 7;

  private static final int LAYOUT_ACTIVITYFEEDWEBVIEW = 8;

  private static final int LAYOUT_ACTIVITYJOURNEYWEBVIEW = 9;

  private static final int LAYOUT_ACTIVITYMAINBOTTOMNAV = 10;

  private static final int LAYOUT_ACTIVITYNOTE = 11;

  private static final int LAYOUT_ACTIVITYORGCHART = 12;

  private static final int LAYOUT_ACTIVITYSUBMITCONTENT = 13;

  private static final int LAYOUT_ALERTPRIVACY = 14;

  private static final int LAYOUT_ALLCOMMANDSFRAGMENTLAYOUT = 15;

  private static final int LAYOUT_ALLTLCLINKSFRAGMENTLAYOUT = 16;

  private static final int LAYOUT_ASSISTANTCOMMANDAUTOCOMPLETEITEM = 17;

  private static final int LAYOUT_ASSISTANTCOMMANDSITEMLAYOUT = 18;

  private static final int LAYOUT_ASSISTANTCONTENTACTIVITY = 19;

  private static final int LAYOUT_ASSISTANTCONTENTSCREENCOMMANDSLAYOUTITEM = 20;

  /**
   * The resource name is spelled resorces. The constant, the lookup put, the case, the tag literal
   * and the binding class all use that exact spelling. Changing only some of them would break the
   * link between the layout and its binding.
   */
  private static final int LAYOUT_ASSISTANTCONTENTSCREENRESORCESLAYOUTITEM = 21;

  private static final int LAYOUT_ASSISTANTDETAILSFRAGMENT = 22;

  private static final int LAYOUT_ASSISTANTDISCOVERITEMVIEW = 23;

  private static final int LAYOUT_ASSISTANTEXPLOREFRAGMENT = 24;

  private static final int LAYOUT_ASSISTANTINBOXFRAGMENTLAYOUT = 25;

  private static final int LAYOUT_ASSISTANTLANDINGCARDAPPS = 26;

  private static final int LAYOUT_ASSISTANTLANDINGCARDEMPTYSTATE = 27;

  private static final int LAYOUT_ASSISTANTLANDINGCARDINBOX = 28;

  private static final int LAYOUT_ASSISTANTLANDINGCARDNOTIFICATIONS = 29;

  private static final int LAYOUT_ASSISTANTLANDINGCARDQUICKACTIONS = 30;

  private static final int LAYOUT_ASSISTANTLANDINGCARDSERVICES = 31;

  private static final int LAYOUT_ASSISTANTLANDINGCARDTODOS = 32;

  private static final int LAYOUT_ASSISTANTLANDINGEMPTYNOTIFICATIONS = 33;

  private static final int LAYOUT_ASSISTANTLANDINGEXPLOREEMPTYSTATE = 34;

  private static final int LAYOUT_ASSISTANTLANDINGFRAGMENT = 35;

  private static final int LAYOUT_ASSISTANTLANDINGHEADER = 36;

  private static final int LAYOUT_ASSISTANTLANDINGINBOXEMPTYSTATE = 37;

  private static final int LAYOUT_ASSISTANTLANDINGINBOXERRORSTATE = 38;

  private static final int LAYOUT_ASSISTANTLANDINGINBOXLOADINGSTATE = 39;

  private static final int LAYOUT_ASSISTANTLANDINGITEMAPPS = 40;

  private static final int LAYOUT_ASSISTANTLANDINGITEMINBOX = 41;

  private static final int LAYOUT_ASSISTANTLANDINGITEMINBOXEMPTY = 42;

  private static final int LAYOUT_ASSISTANTLANDINGITEMNOTIFICATION = 43;

  private static final int LAYOUT_ASSISTANTLANDINGITEMQUICKACTION = 44;

  private static final int LAYOUT_ASSISTANTLANDINGITEMSERVICES = 45;

  private static final int LAYOUT_ASSISTANTLANDINGITEMTODOS = 46;

  private static final int LAYOUT_ASSISTANTLANDINGLOADING = 47;

  private static final int LAYOUT_ASSISTANTLASTSEARCHES = 48;

  private static final int LAYOUT_ASSISTANTNOTIFICATIONSFRAGMENT = 49;

  private static final int LAYOUT_ASSISTANTPOLL = 50;

  private static final int LAYOUT_ASSISTANTPOLLBUTTON = 51;

  private static final int LAYOUT_ASSISTANTPOLLBUTTONWITHIMAGE = 52;

  private static final int LAYOUT_ASSISTANTPOLLSTARS = 53;

  private static final int LAYOUT_ASSISTANTRESOURCEITEMVIEW = 54;

  private static final int LAYOUT_ASSISTANTSEARCHFRAGMENT = 55;

  /**
   * Kept with the resource's spelling sevices. Its number, 56, comes from that spelling sorting
   * after search_fragment and before tlc_item.
   */
  private static final int LAYOUT_ASSISTANTSEVICESINTROLAYOUT = 56;

  private static final int LAYOUT_ASSISTANTTLCITEM = 57;

  private static final int LAYOUT_BASEFEEDSLISTLAYOUT = 58;

  private static final int LAYOUT_BASEFRAGMENTCONTAINER = 59;

  private static final int LAYOUT_BASEFRAGMENTCONTAINERNOTOOLBAR = 60;

  private static final int LAYOUT_BASEFRAGMENTTOOLBARLAYOUT = 61;

  private static final int LAYOUT_CAROUSELFOLLOWINGFOOTERCARD = 62;

  private static final int LAYOUT_CAROUSELFULLSCREENITEM = 63;

  private static final int LAYOUT_CAROUSELHEADERCARD = 64;

  private static final int LAYOUT_CHANNELSLOADINGSTATE = 65;

  private static final int LAYOUT_COMMANDSEARCHEXAMPLES = 66;

  private static final int LAYOUT_COMMONGUESTSTATE = 67;

  private static final int LAYOUT_COMMONMULTISTATEEMPTYVIEW = 68;

  private static final int LAYOUT_COMMONMULTISTATEERRORVIEW = 69;

  private static final int LAYOUT_CONTENTLISTFRAGMENT = 70;

  private static final int LAYOUT_CUSTOMSHAREDRAWER = 71;

  private static final int LAYOUT_EDITPROFILEGROUPCONTAINER = 72;

  private static final int LAYOUT_EDITPROFILESPINNERFIELDITEM = 73;

  private static final int LAYOUT_EDITPROFILESWITCHFIELDITEM = 74;

  private static final int LAYOUT_EDITPROFILETEXTAREAITEM = 75;

  private static final int LAYOUT_EDITPROFILETEXTINPUTFIELDITEM = 76;

  private static final int LAYOUT_FEEDSFRAGMENT = 77;

  /**
   * fragmen_user_profile_edit gets 78, ahead of fragment_channel_about at 79, because the
   * underscore after fragmen sorts before the letter t.
   */
  private static final int LAYOUT_FRAGMENUSERPROFILEEDIT = 78;

  private static final int LAYOUT_FRAGMENTCHANNELABOUT = 79;

  private static final int LAYOUT_FRAGMENTDIALOGURLENTRY = 80;

  private static final int LAYOUT_FRAGMENTMAINMENU = 81;

  private static final int LAYOUT_FRAGMENTTRIMVIDEO = 82;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 83;

  private static final int LAYOUT_ITEMASSISTANTBOTITEMS = 84;

  private static final int LAYOUT_ITEMASSISTANTBOTITEMSVERTICAL = 85;

  private static final int LAYOUT_ITEMASSISTANTBOTMESSAGE = 86;

  private static final int LAYOUT_ITEMASSISTANTBOTPROGRESS = 87;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELCHANNEL = 88;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELFEED = 89;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELLINK = 90;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELPOLL = 91;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELPROFILE = 92;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELSUMMARY = 93;

  private static final int LAYOUT_ITEMASSISTANTCAROUSELVIEWALL = 94;

  /**
   * The resource name ends in acknowledg. The tag string, the lookup key and the binding class
   * name all use it verbatim.
   */
  private static final int LAYOUT_ITEMASSISTANTCONTENTACKNOWLEDG = 95;

  private static final int LAYOUT_ITEMASSISTANTDATATABLE = 96;

  private static final int LAYOUT_ITEMASSISTANTERRORMESSAGE = 97;

  private static final int LAYOUT_ITEMASSISTANTFIRST = 98;

  private static final int LAYOUT_ITEMASSISTANTHTMLMESSAGE = 99;

  private static final int LAYOUT_ITEMASSISTANTLANDINGEMPTYOPTIONS = 100;

  private static final int LAYOUT_ITEMASSISTANTLANDINGSERVICESCHIP = 101;

  private static final int LAYOUT_ITEMASSISTANTLASTSEARCH = 102;

  private static final int LAYOUT_ITEMASSISTANTNOTIFICATION = 103;

  private static final int LAYOUT_ITEMASSISTANTSUMMARY = 104;

  private static final int LAYOUT_ITEMASSISTANTTODO = 105;

  private static final int LAYOUT_ITEMASSISTANTUSERMESSAGE = 106;

  private static final int LAYOUT_LOADINGFEEDSCOMPOSE = 107;

  private static final int LAYOUT_LOADINGSPINNERCARD = 108;

  private static final int LAYOUT_LOGININPUTCOLLECTORFRAGMENT = 109;

  private static final int LAYOUT_LOGINMULTISTATEVIEW = 110;

  private static final int LAYOUT_LOGINMULTITENANTINPUTCOLLECTORVIEW = 111;

  private static final int LAYOUT_LOGINMULTITENANTVIEW = 112;

  private static final int LAYOUT_LOGINNOTIFICATIONFRAGMENT = 113;

  private static final int LAYOUT_LOGINPILLLAYOUT = 114;

  private static final int LAYOUT_LOGINSSOFRAGMENT = 115;

  private static final int LAYOUT_MAINPROFILEGROUPCONTAINER = 116;

  private static final int LAYOUT_MAINPROFILETEXTINPUTFIELDITEM = 117;

  private static final int LAYOUT_ORGCHARTPROFILEITEM = 118;

  private static final int LAYOUT_PERMISSIONDIALOG = 119;

  private static final int LAYOUT_PLAYERACTIVITY = 120;

  private static final int LAYOUT_PROGRAMLISTACTIVITY = 121;

  private static final int LAYOUT_PROGRAMLISTROW = 122;

  private static final int LAYOUT_PROMOTEDCHANNELLISTCARD = 123;

  private static final int LAYOUT_QUESTIONDATEPICKER = 124;

  private static final int LAYOUT_QUESTIONDROPDOWN = 125;

  private static final int LAYOUT_QUESTIONTEXT = 126;

  private static final int LAYOUT_SCIMAGEVIEW = 127;

  private static final int LAYOUT_SESSIONGUARDACTIVITY = 128;

  private static final int LAYOUT_SESSIONGUARDFRAGMENT = 129;

  private static final int LAYOUT_SESSIONGUARDPASSWORDFRAGMENT = 130;

  private static final int LAYOUT_SHAREROW = 131;

  /**
   * short_list_card, short_list_card_profile and short_list_row (132 to 134) come before
   * shortlist_loading_state (135), because the underscore after short sorts before the letter l.
   */
  private static final int LAYOUT_SHORTLISTCARD = 132;

  private static final int LAYOUT_SHORTLISTCARDPROFILE = 133;

  private static final int LAYOUT_SHORTLISTROW = 134;

  private static final int LAYOUT_SHORTLISTLOADINGSTATE = 135;

  private static final int LAYOUT_SLIDERIMAGEVIEW = 136;

  private static final int LAYOUT_SNACKBAR = 137;

  /**
   * Uses the resource spelling resent. The binding it dispatches to is
   * SubmissionStatsShortlistCardViewModelImpl, whose name shares only Shortlist and Card with the
   * layout, so a search by either name will not find the other.
   */
  private static final int LAYOUT_SUBMISSIONRESENTACTIVITYSHORTLISTCARD = 138;

  private static final int LAYOUT_SUBMITPREFERENCESBOTTOMSHEET = 139;

  private static final int LAYOUT_TOOLBAR = 140;

  private static final int LAYOUT_USERPROFILECAROUSELCARD = 141;

  private static final int LAYOUT_USERPROFILEGROUPINFOSHORTLISTCARD = 142;

  private static final int LAYOUT_USERPROFILELOADINGSTATE = 143;

  private static final int LAYOUT_USERPROFILESHORTLISTCARD = 144;

  private static final int LAYOUT_VIEWARTICLEACTIONS = 145;

  private static final int LAYOUT_VIEWASSISTANTAVATAR = 146;

  private static final int LAYOUT_VIEWASSISTANTRUNCOMMAND = 147;

  private static final int LAYOUT_VIEWASSISTANTSEARCH = 148;

  private static final int LAYOUT_VIEWSUBMISSION = 149;

  private static final int LAYOUT_VIEWTLCACTION = 150;

  /**
   * The highest local number, 151, equals the number of layouts and the capacity given to both
   * layout tables. Adding a layout means four edits: a new constant with 152, a put in the static
   * block below, a switch case, and a tag key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_VIEWTLCITEM = 151;

  /**
   * Translates R.layout ids, which are large resource numbers, into the small dense values that
   * the switch in getDataBinder dispatches on. The capacity of 151 matches the number of puts in
   * the static block exactly. The field is public, so other classes can read the same table.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(151);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Each key is an R.layout resource id and each value is one of the local constants.
    // SparseIntArray keeps its keys sorted for binary search, so the order of these puts does not
    // affect lookups. A second put with an existing key would replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_article_editing, LAYOUT_ACTIVITYARTICLEEDITING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_assistant_explore, LAYOUT_ACTIVITYASSISTANTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_channel_feeds, LAYOUT_ACTIVITYCHANNELFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_channels_selection, LAYOUT_ACTIVITYCHANNELSSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_confirm_identity, LAYOUT_ACTIVITYCONFIRMIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_content_list, LAYOUT_ACTIVITYCONTENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_edit_profile_about, LAYOUT_ACTIVITYEDITPROFILEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_feed_webview, LAYOUT_ACTIVITYFEEDWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_journey_webview, LAYOUT_ACTIVITYJOURNEYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_main_bottom_nav, LAYOUT_ACTIVITYMAINBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_note, LAYOUT_ACTIVITYNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_org_chart, LAYOUT_ACTIVITYORGCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.activity_submit_content, LAYOUT_ACTIVITYSUBMITCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.alert_privacy, LAYOUT_ALERTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.all_commands_fragment_layout, LAYOUT_ALLCOMMANDSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.all_tlc_links_fragment_layout, LAYOUT_ALLTLCLINKSFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_command_auto_complete_item, LAYOUT_ASSISTANTCOMMANDAUTOCOMPLETEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_commands_item_layout, LAYOUT_ASSISTANTCOMMANDSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_content_activity, LAYOUT_ASSISTANTCONTENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_content_screen_commands_layout_item, LAYOUT_ASSISTANTCONTENTSCREENCOMMANDSLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_content_screen_resorces_layout_item, LAYOUT_ASSISTANTCONTENTSCREENRESORCESLAYOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_details_fragment, LAYOUT_ASSISTANTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_discover_item_view, LAYOUT_ASSISTANTDISCOVERITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_explore_fragment, LAYOUT_ASSISTANTEXPLOREFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_inbox_fragment_layout, LAYOUT_ASSISTANTINBOXFRAGMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_card_apps, LAYOUT_ASSISTANTLANDINGCARDAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_card_empty_state, LAYOUT_ASSISTANTLANDINGCARDEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_card_inbox, LAYOUT_ASSISTANTLANDINGCARDINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_card_notifications, LAYOUT_ASSISTANTLANDINGCARDNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_card_quick_actions, LAYOUT_ASSISTANTLANDINGCARDQUICKACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_card_services, LAYOUT_ASSISTANTLANDINGCARDSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_card_todos, LAYOUT_ASSISTANTLANDINGCARDTODOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_empty_notifications, LAYOUT_ASSISTANTLANDINGEMPTYNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_explore_empty_state, LAYOUT_ASSISTANTLANDINGEXPLOREEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_fragment, LAYOUT_ASSISTANTLANDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_header, LAYOUT_ASSISTANTLANDINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_inbox_empty_state, LAYOUT_ASSISTANTLANDINGINBOXEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_inbox_error_state, LAYOUT_ASSISTANTLANDINGINBOXERRORSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_inbox_loading_state, LAYOUT_ASSISTANTLANDINGINBOXLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_item_apps, LAYOUT_ASSISTANTLANDINGITEMAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_item_inbox, LAYOUT_ASSISTANTLANDINGITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_item_inbox_empty, LAYOUT_ASSISTANTLANDINGITEMINBOXEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_item_notification, LAYOUT_ASSISTANTLANDINGITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_item_quick_action, LAYOUT_ASSISTANTLANDINGITEMQUICKACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_item_services, LAYOUT_ASSISTANTLANDINGITEMSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_item_todos, LAYOUT_ASSISTANTLANDINGITEMTODOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_landing_loading, LAYOUT_ASSISTANTLANDINGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_last_searches, LAYOUT_ASSISTANTLASTSEARCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_notifications_fragment, LAYOUT_ASSISTANTNOTIFICATIONSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_poll, LAYOUT_ASSISTANTPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_poll_button, LAYOUT_ASSISTANTPOLLBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_poll_button_with_image, LAYOUT_ASSISTANTPOLLBUTTONWITHIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_poll_stars, LAYOUT_ASSISTANTPOLLSTARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_resource_item_view, LAYOUT_ASSISTANTRESOURCEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_search_fragment, LAYOUT_ASSISTANTSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_sevices_intro_layout, LAYOUT_ASSISTANTSEVICESINTROLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.assistant_tlc_item, LAYOUT_ASSISTANTTLCITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.base_feeds_list_layout, LAYOUT_BASEFEEDSLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.base_fragment_container, LAYOUT_BASEFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.base_fragment_container_no_toolbar, LAYOUT_BASEFRAGMENTCONTAINERNOTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.base_fragment_toolbar_layout, LAYOUT_BASEFRAGMENTTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.carousel_following_footer_card, LAYOUT_CAROUSELFOLLOWINGFOOTERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.carousel_full_screen_item, LAYOUT_CAROUSELFULLSCREENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.carousel_header_card, LAYOUT_CAROUSELHEADERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.channels_loading_state, LAYOUT_CHANNELSLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.command_search_examples, LAYOUT_COMMANDSEARCHEXAMPLES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.common_guest_state, LAYOUT_COMMONGUESTSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.common_multi_state_empty_view, LAYOUT_COMMONMULTISTATEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.common_multi_state_error_view, LAYOUT_COMMONMULTISTATEERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.content_list_fragment, LAYOUT_CONTENTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.custom_share_drawer, LAYOUT_CUSTOMSHAREDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.edit_profile_group_container, LAYOUT_EDITPROFILEGROUPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.edit_profile_spinner_field_item, LAYOUT_EDITPROFILESPINNERFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.edit_profile_switch_field_item, LAYOUT_EDITPROFILESWITCHFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.edit_profile_text_area_item, LAYOUT_EDITPROFILETEXTAREAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.edit_profile_text_input_field_item, LAYOUT_EDITPROFILETEXTINPUTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.feeds_fragment, LAYOUT_FEEDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.fragmen_user_profile_edit, LAYOUT_FRAGMENUSERPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.fragment_channel_about, LAYOUT_FRAGMENTCHANNELABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.fragment_dialog_url_entry, LAYOUT_FRAGMENTDIALOGURLENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.fragment_main_menu, LAYOUT_FRAGMENTMAINMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.fragment_trim_video, LAYOUT_FRAGMENTTRIMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_bot_items, LAYOUT_ITEMASSISTANTBOTITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_bot_items_vertical, LAYOUT_ITEMASSISTANTBOTITEMSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_bot_message, LAYOUT_ITEMASSISTANTBOTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_bot_progress, LAYOUT_ITEMASSISTANTBOTPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_carousel_channel, LAYOUT_ITEMASSISTANTCAROUSELCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_carousel_feed, LAYOUT_ITEMASSISTANTCAROUSELFEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_carousel_link, LAYOUT_ITEMASSISTANTCAROUSELLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_carousel_poll, LAYOUT_ITEMASSISTANTCAROUSELPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_carousel_profile, LAYOUT_ITEMASSISTANTCAROUSELPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_carousel_summary, LAYOUT_ITEMASSISTANTCAROUSELSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_carousel_view_all, LAYOUT_ITEMASSISTANTCAROUSELVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_content_acknowledg, LAYOUT_ITEMASSISTANTCONTENTACKNOWLEDG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_data_table, LAYOUT_ITEMASSISTANTDATATABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_error_message, LAYOUT_ITEMASSISTANTERRORMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_first, LAYOUT_ITEMASSISTANTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_html_message, LAYOUT_ITEMASSISTANTHTMLMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_landing_empty_options, LAYOUT_ITEMASSISTANTLANDINGEMPTYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_landing_services_chip, LAYOUT_ITEMASSISTANTLANDINGSERVICESCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_last_search, LAYOUT_ITEMASSISTANTLASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_notification, LAYOUT_ITEMASSISTANTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_summary, LAYOUT_ITEMASSISTANTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_todo, LAYOUT_ITEMASSISTANTTODO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.item_assistant_user_message, LAYOUT_ITEMASSISTANTUSERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.loading_feeds_compose, LAYOUT_LOADINGFEEDSCOMPOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.loading_spinner_card, LAYOUT_LOADINGSPINNERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.login_input_collector_fragment, LAYOUT_LOGININPUTCOLLECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.login_multi_state_view, LAYOUT_LOGINMULTISTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.login_multitenant_input_collector_view, LAYOUT_LOGINMULTITENANTINPUTCOLLECTORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.login_multitenant_view, LAYOUT_LOGINMULTITENANTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.login_notification_fragment, LAYOUT_LOGINNOTIFICATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.login_pill_layout, LAYOUT_LOGINPILLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.login_sso_fragment, LAYOUT_LOGINSSOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.main_profile_group_container, LAYOUT_MAINPROFILEGROUPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.main_profile_text_input_field_item, LAYOUT_MAINPROFILETEXTINPUTFIELDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.org_chart_profile_item, LAYOUT_ORGCHARTPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.permission_dialog, LAYOUT_PERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.player_activity, LAYOUT_PLAYERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.program_list_activity, LAYOUT_PROGRAMLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.program_list_row, LAYOUT_PROGRAMLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.promoted_channel_list_card, LAYOUT_PROMOTEDCHANNELLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.question_date_picker, LAYOUT_QUESTIONDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.question_dropdown, LAYOUT_QUESTIONDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.question_text, LAYOUT_QUESTIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.sc_image_view, LAYOUT_SCIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.session_guard_activity, LAYOUT_SESSIONGUARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.session_guard_fragment, LAYOUT_SESSIONGUARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.session_guard_password_fragment, LAYOUT_SESSIONGUARDPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.share_row, LAYOUT_SHAREROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.short_list_card, LAYOUT_SHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.short_list_card_profile, LAYOUT_SHORTLISTCARDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.short_list_row, LAYOUT_SHORTLISTROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.shortlist_loading_state, LAYOUT_SHORTLISTLOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.slider_image_view, LAYOUT_SLIDERIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.snackbar, LAYOUT_SNACKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.submission_resent_activity_shortlist_card, LAYOUT_SUBMISSIONRESENTACTIVITYSHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.submit_preferences_bottom_sheet, LAYOUT_SUBMITPREFERENCESBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.user_profile_carousel_card, LAYOUT_USERPROFILECAROUSELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.user_profile_group_info_shortlist_card, LAYOUT_USERPROFILEGROUPINFOSHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.user_profile_loading_state, LAYOUT_USERPROFILELOADINGSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.user_profile_shortlist_card, LAYOUT_USERPROFILESHORTLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.view_article_actions, LAYOUT_VIEWARTICLEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.view_assistant_avatar, LAYOUT_VIEWASSISTANTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.view_assistant_run_command, LAYOUT_VIEWASSISTANTRUNCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.view_assistant_search, LAYOUT_VIEWASSISTANTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.view_submission, LAYOUT_VIEWSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.view_tlc_action, LAYOUT_VIEWTLCACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.weldatra.advodroid.R.layout.view_tlc_item, LAYOUT_VIEWTLCITEM);
  }

  /**
   * Lists the mappers whose layouts and ids this class does not handle: the library's base
   * adapters mapper and the mediaPicker package's mapper. Each call builds a fresh list holding
   * new instances of both, sized for exactly these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.weldatra.advodroid.mediaPicker.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. The id is translated to a local number, and
   * null is returned when that number is 0. A non-null tag is then required, and the switch picks
   * the case for the layout, whose tag must equal one literal string. For example,
   * R.layout.toolbar looks up 140, LAYOUT_TOOLBAR matches, and a tag of "layout/toolbar_0" yields
   * a new ToolbarBindingImpl built from the component and view passed in.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from outside this module, or any other unknown int, reads as 0 here because
    // SparseIntArray.get falls back to 0. That fallback is why no local constant is 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module. For anything else the method skips the tag
    // check entirely and ends with null, which reports that this mapper does not bind the layout.
    if(localizedLayoutId > 0) {
      // The tag comes from the root view that was passed in. The tag strings this method accepts
      // have the form layout/<resource name>_0 and identify the layout file the view came from.
      final Object tag = view.getTag();
      // A root view with no tag cannot be matched to a layout file. The method fails with a
      // RuntimeException instead of returning null, and the check runs before the switch, so it
      // applies to all 151 layouts alike.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, and none falls through. All 151
      // constants have a case and the lookup only yields those values, so a positive number always
      // ends inside the switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYARTICLEEDITING: {
          // equals is called on the literal rather than on the tag, so the comparison never
          // throws. A tag of another type, such as an Integer, simply fails to match.
          if ("layout/activity_article_editing_0".equals(tag)) {
            // The binding for activity_article_editing is ArticleEditingViewModelImpl, a name
            // without the activity prefix. A search for the binding class by layout name has to
            // start from this case; renaming either side means changing the import, this case and
            // the tag key together.
            return new ArticleEditingViewModelImpl(component, view);
          }
          // A non-matching tag means the view was not inflated from the expected layout file, or
          // its tag was replaced later. The message names the layout and echoes the tag. Example:
          // the id for activity_article_editing with tag "layout/activity_note_0" throws "The tag
          // for activity_article_editing is invalid. Received: layout/activity_note_0".
          throw new IllegalArgumentException("The tag for activity_article_editing is invalid. Received: " + tag);
        }
        // The binding class here follows the usual pattern: the layout name in CamelCase plus
        // BindingImpl. Many cases below do not, and for those the layout and binding names cannot
        // be derived from each other.
        case  LAYOUT_ACTIVITYASSISTANTEXPLORE: {
          if ("layout/activity_assistant_explore_0".equals(tag)) {
            return new ActivityAssistantExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assistant_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELFEEDS: {
          if ("layout/activity_channel_feeds_0".equals(tag)) {
            // activity_channel_feeds is bound by ChannelActivityBinderImpl, which ends in
            // BinderImpl rather than BindingImpl. Its constructor still takes the same component
            // and view pair as every other case.
            return new ChannelActivityBinderImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channel_feeds is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANNELSSELECTION: {
          if ("layout/activity_channels_selection_0".equals(tag)) {
            return new ActivityChannelsSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_channels_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONFIRMIDENTITY: {
          if ("layout/activity_confirm_identity_0".equals(tag)) {
            // The confirm identity layout is bound by ConfirmIdentityViewModelImpl. Despite its
            // ViewModelImpl suffix it is returned as a ViewDataBinding like every other case, so
            // the suffix is part of the binding's name only.
            return new ConfirmIdentityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirm_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTENTLIST: {
          if ("layout/activity_content_list_0".equals(tag)) {
            // ContentListActivityViewBindingImpl serves activity_content_list, while the separate
            // content_list_fragment layout further down uses ContentListViewBindingImpl. Each
            // accepts only its own tag, so a view from one layout passed with the other's id
            // throws.
            return new ContentListActivityViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_content_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILEABOUT: {
          if ("layout/activity_edit_profile_about_0".equals(tag)) {
            return new ActivityEditProfileAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDWEBVIEW: {
          if ("layout/activity_feed_webview_0".equals(tag)) {
            // activity_feed_webview maps to FeedWebViewViewModelImpl. The tag literal keeps the
            // lowercase webview of the resource, while the class name capitalises it.
            return new FeedWebViewViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJOURNEYWEBVIEW: {
          if ("layout/activity_journey_webview_0".equals(tag)) {
            // Like the feed web view case above, the binding name drops the activity prefix and
            // the word view appears twice in a row. Searching for journey_webview will not find
            // the class.
            return new JourneyWebViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_journey_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINBOTTOMNAV: {
          if ("layout/activity_main_bottom_nav_0".equals(tag)) {
            // activity_main_bottom_nav is bound by BottomNavigationActivityViewModelImpl, whose
            // name writes out words that the layout abbreviates. A text search for bottom_nav will
            // not find the class.
            return new BottomNavigationActivityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTE: {
          if ("layout/activity_note_0".equals(tag)) {
            return new ActivityNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_note is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGCHART: {
          if ("layout/activity_org_chart_0".equals(tag)) {
            return new ActivityOrgChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_org_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBMITCONTENT: {
          if ("layout/activity_submit_content_0".equals(tag)) {
            // activity_submit_content maps to SubmitContentNewViewModelImpl. The word New appears
            // only in the class name, not in the layout or tag.
            return new SubmitContentNewViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_submit_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTPRIVACY: {
          if ("layout/alert_privacy_0".equals(tag)) {
            // alert_privacy maps to PrivacyPolicyDialogViewModelImpl, so the layout and its
            // binding share only the word privacy.
            return new PrivacyPolicyDialogViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLCOMMANDSFRAGMENTLAYOUT: {
          if ("layout/all_commands_fragment_layout_0".equals(tag)) {
            return new AllCommandsFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_commands_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLTLCLINKSFRAGMENTLAYOUT: {
          if ("layout/all_tlc_links_fragment_layout_0".equals(tag)) {
            return new AllTlcLinksFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_tlc_links_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTCOMMANDAUTOCOMPLETEITEM: {
          if ("layout/assistant_command_auto_complete_item_0".equals(tag)) {
            // assistant_command_auto_complete_item is bound by AssistantAutoCompleteItemImpl,
            // which leaves out both Command and Binding from its name.
            return new AssistantAutoCompleteItemImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_command_auto_complete_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTCOMMANDSITEMLAYOUT: {
          if ("layout/assistant_commands_item_layout_0".equals(tag)) {
            return new AssistantCommandsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_commands_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTCONTENTACTIVITY: {
          if ("layout/assistant_content_activity_0".equals(tag)) {
            // assistant_content_activity maps to AssistantContentViewModelImpl. The two
            // assistant_content_screen layouts just below keep the usual BindingImpl names.
            return new AssistantContentViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_content_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTCONTENTSCREENCOMMANDSLAYOUTITEM: {
          if ("layout/assistant_content_screen_commands_layout_item_0".equals(tag)) {
            return new AssistantContentScreenCommandsLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_content_screen_commands_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTCONTENTSCREENRESORCESLAYOUTITEM: {
          if ("layout/assistant_content_screen_resorces_layout_item_0".equals(tag)) {
            // AssistantContentScreenResorcesLayoutItemBindingImpl carries the same resorces
            // spelling as the layout, so the two spellings can only change together.
            return new AssistantContentScreenResorcesLayoutItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_content_screen_resorces_layout_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTDETAILSFRAGMENT: {
          if ("layout/assistant_details_fragment_0".equals(tag)) {
            // assistant_details_fragment maps to AssistantDetailsFragmentViewModelImpl, keeping
            // the layout words but ending in ViewModelImpl.
            return new AssistantDetailsFragmentViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTDISCOVERITEMVIEW: {
          if ("layout/assistant_discover_item_view_0".equals(tag)) {
            return new AssistantDiscoverItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_discover_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTEXPLOREFRAGMENT: {
          if ("layout/assistant_explore_fragment_0".equals(tag)) {
            return new AssistantExploreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_explore_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTINBOXFRAGMENTLAYOUT: {
          if ("layout/assistant_inbox_fragment_layout_0".equals(tag)) {
            return new AssistantInboxFragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_inbox_fragment_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGCARDAPPS: {
          if ("layout/assistant_landing_card_apps_0".equals(tag)) {
            return new AssistantLandingCardAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_card_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGCARDEMPTYSTATE: {
          if ("layout/assistant_landing_card_empty_state_0".equals(tag)) {
            // assistant_landing_card_empty_state is bound by
            // AssistantLandingCardEmptyStateViewBindingImpl, which puts View before Binding. The
            // neighbouring landing cards keep the plain pattern.
            return new AssistantLandingCardEmptyStateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_card_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGCARDINBOX: {
          if ("layout/assistant_landing_card_inbox_0".equals(tag)) {
            return new AssistantLandingCardInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_card_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGCARDNOTIFICATIONS: {
          if ("layout/assistant_landing_card_notifications_0".equals(tag)) {
            return new AssistantLandingCardNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_card_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGCARDQUICKACTIONS: {
          if ("layout/assistant_landing_card_quick_actions_0".equals(tag)) {
            return new AssistantLandingCardQuickActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_card_quick_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGCARDSERVICES: {
          if ("layout/assistant_landing_card_services_0".equals(tag)) {
            // The services card is the only landing card whose binding,
            // AssistantServicesCardBindingImpl, drops the Landing part of the layout name.
            return new AssistantServicesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_card_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGCARDTODOS: {
          if ("layout/assistant_landing_card_todos_0".equals(tag)) {
            return new AssistantLandingCardTodosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_card_todos is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGEMPTYNOTIFICATIONS: {
          if ("layout/assistant_landing_empty_notifications_0".equals(tag)) {
            return new AssistantLandingEmptyNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_empty_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGEXPLOREEMPTYSTATE: {
          if ("layout/assistant_landing_explore_empty_state_0".equals(tag)) {
            return new AssistantLandingExploreEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_explore_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGFRAGMENT: {
          if ("layout/assistant_landing_fragment_0".equals(tag)) {
            return new AssistantLandingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGHEADER: {
          if ("layout/assistant_landing_header_0".equals(tag)) {
            return new AssistantLandingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGINBOXEMPTYSTATE: {
          if ("layout/assistant_landing_inbox_empty_state_0".equals(tag)) {
            return new AssistantLandingInboxEmptyStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_inbox_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGINBOXERRORSTATE: {
          if ("layout/assistant_landing_inbox_error_state_0".equals(tag)) {
            return new AssistantLandingInboxErrorStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_inbox_error_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGINBOXLOADINGSTATE: {
          if ("layout/assistant_landing_inbox_loading_state_0".equals(tag)) {
            return new AssistantLandingInboxLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_inbox_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGITEMAPPS: {
          if ("layout/assistant_landing_item_apps_0".equals(tag)) {
            return new AssistantLandingItemAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_item_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGITEMINBOX: {
          if ("layout/assistant_landing_item_inbox_0".equals(tag)) {
            return new AssistantLandingItemInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_item_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGITEMINBOXEMPTY: {
          if ("layout/assistant_landing_item_inbox_empty_0".equals(tag)) {
            return new AssistantLandingItemInboxEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_item_inbox_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGITEMNOTIFICATION: {
          if ("layout/assistant_landing_item_notification_0".equals(tag)) {
            return new AssistantLandingItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGITEMQUICKACTION: {
          if ("layout/assistant_landing_item_quick_action_0".equals(tag)) {
            return new AssistantLandingItemQuickActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_item_quick_action is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGITEMSERVICES: {
          if ("layout/assistant_landing_item_services_0".equals(tag)) {
            return new AssistantLandingItemServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_item_services is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGITEMTODOS: {
          if ("layout/assistant_landing_item_todos_0".equals(tag)) {
            // assistant_landing_item_todos maps to AssistantTodosItemBindingImpl, which reverses
            // the word order and drops Landing, unlike the landing items beside it.
            return new AssistantTodosItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_item_todos is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLANDINGLOADING: {
          if ("layout/assistant_landing_loading_0".equals(tag)) {
            return new AssistantLandingLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_landing_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTLASTSEARCHES: {
          if ("layout/assistant_last_searches_0".equals(tag)) {
            // assistant_last_searches maps to AssistantLastSearchesViewModelImpl. The single-row
            // layout item_assistant_last_search is handled in its own case by
            // LastSearchItemViewModelImpl.
            return new AssistantLastSearchesViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_last_searches is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTNOTIFICATIONSFRAGMENT: {
          if ("layout/assistant_notifications_fragment_0".equals(tag)) {
            return new AssistantNotificationsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_notifications_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTPOLL: {
          if ("layout/assistant_poll_0".equals(tag)) {
            return new AssistantPollBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTPOLLBUTTON: {
          if ("layout/assistant_poll_button_0".equals(tag)) {
            return new AssistantPollButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_poll_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTPOLLBUTTONWITHIMAGE: {
          if ("layout/assistant_poll_button_with_image_0".equals(tag)) {
            return new AssistantPollButtonWithImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_poll_button_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTPOLLSTARS: {
          if ("layout/assistant_poll_stars_0".equals(tag)) {
            return new AssistantPollStarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_poll_stars is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTRESOURCEITEMVIEW: {
          if ("layout/assistant_resource_item_view_0".equals(tag)) {
            return new AssistantResourceItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_resource_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSEARCHFRAGMENT: {
          if ("layout/assistant_search_fragment_0".equals(tag)) {
            // assistant_search_fragment maps to AssistantSearchFragmentViewModelImpl, whereas the
            // view_assistant_search layout near the end keeps ViewAssistantSearchBindingImpl.
            return new AssistantSearchFragmentViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTSEVICESINTROLAYOUT: {
          if ("layout/assistant_sevices_intro_layout_0".equals(tag)) {
            // The sevices intro layout is bound by IntroCardBindingImpl, a name with neither the
            // assistant prefix nor the sevices word. Only this case ties the two together.
            return new IntroCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_sevices_intro_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASSISTANTTLCITEM: {
          if ("layout/assistant_tlc_item_0".equals(tag)) {
            return new AssistantTlcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for assistant_tlc_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFEEDSLISTLAYOUT: {
          if ("layout/base_feeds_list_layout_0".equals(tag)) {
            // base_feeds_list_layout maps to BaseFeedsFragmentBindingImpl, while feeds_fragment
            // further down maps to FeedsFragmentViewModelImpl. The Fragment in the first class
            // name does not mean it binds feeds_fragment.
            return new BaseFeedsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_feeds_list_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTCONTAINER: {
          if ("layout/base_fragment_container_0".equals(tag)) {
            // base_fragment_container maps to BaseViewModelImpl, and the no_toolbar variant below
            // maps to BaseViewModelNoToolbarImpl. Each accepts only its own tag, so passing a view
            // from one layout with the other's id throws IllegalArgumentException.
            return new BaseViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTCONTAINERNOTOOLBAR: {
          if ("layout/base_fragment_container_no_toolbar_0".equals(tag)) {
            return new BaseViewModelNoToolbarImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_container_no_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEFRAGMENTTOOLBARLAYOUT: {
          if ("layout/base_fragment_toolbar_layout_0".equals(tag)) {
            return new BaseFragmentToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_fragment_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELFOLLOWINGFOOTERCARD: {
          if ("layout/carousel_following_footer_card_0".equals(tag)) {
            // carousel_following_footer_card maps to CarouselFooterViewBindingImpl, which drops
            // the word following and adds View.
            return new CarouselFooterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_following_footer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELFULLSCREENITEM: {
          if ("layout/carousel_full_screen_item_0".equals(tag)) {
            return new CarouselFullScreenItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_full_screen_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELHEADERCARD: {
          if ("layout/carousel_header_card_0".equals(tag)) {
            return new CarouselHeaderCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_header_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELSLOADINGSTATE: {
          if ("layout/channels_loading_state_0".equals(tag)) {
            return new ChannelsLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channels_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMANDSEARCHEXAMPLES: {
          if ("layout/command_search_examples_0".equals(tag)) {
            return new CommandSearchExamplesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for command_search_examples is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONGUESTSTATE: {
          if ("layout/common_guest_state_0".equals(tag)) {
            // common_guest_state maps to CommonGuestViewBindingImpl, replacing State with View in
            // the name.
            return new CommonGuestViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_guest_state is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONMULTISTATEEMPTYVIEW: {
          if ("layout/common_multi_state_empty_view_0".equals(tag)) {
            // The two common multi-state layouts, empty and error, map to
            // CommonEmptyViewBindingImpl and CommonErrorViewBindingImpl; both class names leave
            // out MultiState.
            return new CommonEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_multi_state_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONMULTISTATEERRORVIEW: {
          if ("layout/common_multi_state_error_view_0".equals(tag)) {
            return new CommonErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_multi_state_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTLISTFRAGMENT: {
          if ("layout/content_list_fragment_0".equals(tag)) {
            // content_list_fragment maps to ContentListViewBindingImpl, which is a different class
            // from the ContentListActivityViewBindingImpl used for activity_content_list.
            return new ContentListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSHAREDRAWER: {
          if ("layout/custom_share_drawer_0".equals(tag)) {
            // custom_share_drawer maps to ShareListBindingImpl, and share_row further down maps to
            // ShareListRowBindingImpl. The two share layouts pair up by class name, not by layout
            // name.
            return new ShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_share_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILEGROUPCONTAINER: {
          if ("layout/edit_profile_group_container_0".equals(tag)) {
            return new EditProfileGroupContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_group_container is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILESPINNERFIELDITEM: {
          if ("layout/edit_profile_spinner_field_item_0".equals(tag)) {
            return new EditProfileSpinnerFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_spinner_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILESWITCHFIELDITEM: {
          if ("layout/edit_profile_switch_field_item_0".equals(tag)) {
            return new EditProfileSwitchFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_switch_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILETEXTAREAITEM: {
          if ("layout/edit_profile_text_area_item_0".equals(tag)) {
            return new EditProfileTextAreaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_text_area_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILETEXTINPUTFIELDITEM: {
          if ("layout/edit_profile_text_input_field_item_0".equals(tag)) {
            return new EditProfileTextInputFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_text_input_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDSFRAGMENT: {
          if ("layout/feeds_fragment_0".equals(tag)) {
            // feeds_fragment maps to FeedsFragmentViewModelImpl, not to the similarly worded
            // BaseFeedsFragmentBindingImpl.
            return new FeedsFragmentViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feeds_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENUSERPROFILEEDIT: {
          if ("layout/fragmen_user_profile_edit_0".equals(tag)) {
            // fragmen_user_profile_edit, spelled as the resource is, maps to
            // FragmentEditUserProfileBindingImpl. The class uses the full word Fragment and a
            // different word order, so the tag literal has to follow the resource name, not the
            // class name.
            return new FragmentEditUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragmen_user_profile_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANNELABOUT: {
          if ("layout/fragment_channel_about_0".equals(tag)) {
            return new FragmentChannelAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_channel_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGURLENTRY: {
          if ("layout/fragment_dialog_url_entry_0".equals(tag)) {
            // fragment_dialog_url_entry maps to UrlEntryDataBindingImpl, which drops fragment and
            // dialog and adds Data.
            return new UrlEntryDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_url_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAINMENU: {
          if ("layout/fragment_main_menu_0".equals(tag)) {
            // fragment_main_menu maps to MainMenuFragmentBindingImpl, with Fragment moved to the
            // end.
            return new MainMenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIMVIDEO: {
          if ("layout/fragment_trim_video_0".equals(tag)) {
            // fragment_trim_video maps to VideoTrimViewModelImpl, which reverses the two main
            // words.
            return new VideoTrimViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trim_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTBOTITEMS: {
          if ("layout/item_assistant_bot_items_0".equals(tag)) {
            // item_assistant_bot_items maps to AssistantBotItemViewModelImpl. Its vertical twin
            // maps to AssistantBotItemViewModelVerticalImpl, which puts Vertical after ViewModel
            // rather than after Item.
            return new AssistantBotItemViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_bot_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTBOTITEMSVERTICAL: {
          if ("layout/item_assistant_bot_items_vertical_0".equals(tag)) {
            return new AssistantBotItemViewModelVerticalImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_bot_items_vertical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTBOTMESSAGE: {
          if ("layout/item_assistant_bot_message_0".equals(tag)) {
            // item_assistant_bot_message keeps the plain ItemAssistantBotMessageBindingImpl,
            // whereas item_assistant_html_message further down maps to
            // AssistantBotMessageViewModelImpl. The two similar class names belong to different
            // layouts.
            return new ItemAssistantBotMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_bot_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTBOTPROGRESS: {
          if ("layout/item_assistant_bot_progress_0".equals(tag)) {
            // item_assistant_bot_progress maps to AssistantBotProgressViewModelImpl, which drops
            // the Item prefix.
            return new AssistantBotProgressViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_bot_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCAROUSELCHANNEL: {
          if ("layout/item_assistant_carousel_channel_0".equals(tag)) {
            // Most carousel item layouts (channel, link, poll, profile, summary and view_all) map
            // to classes starting with AssistantBotItem and ending with ViewModelImpl. The feed
            // layout among them is the exception, using ItemAssistantCarouselFeedBindingImpl.
            return new AssistantBotItemChannelViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_carousel_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCAROUSELFEED: {
          if ("layout/item_assistant_carousel_feed_0".equals(tag)) {
            return new ItemAssistantCarouselFeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_carousel_feed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCAROUSELLINK: {
          if ("layout/item_assistant_carousel_link_0".equals(tag)) {
            // The link carousel item's binding adds the word Content, as
            // AssistantBotItemContentLinkViewModelImpl.
            return new AssistantBotItemContentLinkViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_carousel_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCAROUSELPOLL: {
          if ("layout/item_assistant_carousel_poll_0".equals(tag)) {
            return new AssistantBotItemPollViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_carousel_poll is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCAROUSELPROFILE: {
          if ("layout/item_assistant_carousel_profile_0".equals(tag)) {
            return new AssistantBotItemProfileViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_carousel_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCAROUSELSUMMARY: {
          if ("layout/item_assistant_carousel_summary_0".equals(tag)) {
            // The summary carousel item maps to AssistantBotItemContentTextViewModelImpl, not to a
            // class named after summary. The separate item_assistant_summary layout uses
            // AssistantItemSummaryViewModelImpl.
            return new AssistantBotItemContentTextViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_carousel_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCAROUSELVIEWALL: {
          if ("layout/item_assistant_carousel_view_all_0".equals(tag)) {
            return new AssistantBotItemViewAllViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_carousel_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTCONTENTACKNOWLEDG: {
          if ("layout/item_assistant_content_acknowledg_0".equals(tag)) {
            return new ItemAssistantContentAcknowledgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_content_acknowledg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTDATATABLE: {
          if ("layout/item_assistant_data_table_0".equals(tag)) {
            // item_assistant_data_table maps to AssistantDataTableViewModelImpl, dropping the Item
            // prefix.
            return new AssistantDataTableViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_data_table is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTERRORMESSAGE: {
          if ("layout/item_assistant_error_message_0".equals(tag)) {
            // item_assistant_error_message maps to AssistantBotErrorMessageViewModelImpl, which
            // adds Bot to the name.
            return new AssistantBotErrorMessageViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_error_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTFIRST: {
          if ("layout/item_assistant_first_0".equals(tag)) {
            return new ItemAssistantFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTHTMLMESSAGE: {
          if ("layout/item_assistant_html_message_0".equals(tag)) {
            // item_assistant_html_message maps to AssistantBotMessageViewModelImpl. The word html
            // appears only in the layout name and tag.
            return new AssistantBotMessageViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_html_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTLANDINGEMPTYOPTIONS: {
          if ("layout/item_assistant_landing_empty_options_0".equals(tag)) {
            // item_assistant_landing_empty_options maps to AssistantlandingEmptyViewModelImpl,
            // whose lowercase l has to be kept when referring to the class.
            return new AssistantlandingEmptyViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_landing_empty_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTLANDINGSERVICESCHIP: {
          if ("layout/item_assistant_landing_services_chip_0".equals(tag)) {
            return new ItemAssistantLandingServicesChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_landing_services_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTLASTSEARCH: {
          if ("layout/item_assistant_last_search_0".equals(tag)) {
            // item_assistant_last_search maps to LastSearchItemViewModelImpl, with Item moved to
            // the end and Assistant dropped.
            return new LastSearchItemViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_last_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTNOTIFICATION: {
          if ("layout/item_assistant_notification_0".equals(tag)) {
            return new ItemAssistantNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTSUMMARY: {
          if ("layout/item_assistant_summary_0".equals(tag)) {
            // item_assistant_summary maps to AssistantItemSummaryViewModelImpl, not to the
            // content-text class used by the carousel summary.
            return new AssistantItemSummaryViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTTODO: {
          if ("layout/item_assistant_todo_0".equals(tag)) {
            return new ItemAssistantTodoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_todo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASSISTANTUSERMESSAGE: {
          if ("layout/item_assistant_user_message_0".equals(tag)) {
            // item_assistant_user_message maps to AssistantUserMessageViewModelImpl, dropping the
            // Item prefix.
            return new AssistantUserMessageViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_assistant_user_message is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFEEDSCOMPOSE: {
          if ("layout/loading_feeds_compose_0".equals(tag)) {
            return new LoadingFeedsComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_feeds_compose is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGSPINNERCARD: {
          if ("layout/loading_spinner_card_0".equals(tag)) {
            return new LoadingSpinnerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_spinner_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGININPUTCOLLECTORFRAGMENT: {
          if ("layout/login_input_collector_fragment_0".equals(tag)) {
            // Most login layouts map to differently named classes. login_input_collector_fragment
            // is bound by LoginRegistrationBindingImpl, so the word registration appears only on
            // the binding side.
            return new LoginRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_input_collector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINMULTISTATEVIEW: {
          if ("layout/login_multi_state_view_0".equals(tag)) {
            // login_multi_state_view is bound by LoginViewModelImpl, the shortest name among the
            // login bindings.
            return new LoginViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_multi_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINMULTITENANTINPUTCOLLECTORVIEW: {
          if ("layout/login_multitenant_input_collector_view_0".equals(tag)) {
            // login_multitenant_input_collector_view maps to MultitenantRegistrationBindingImpl,
            // in the same way as the single-tenant input collector's LoginRegistrationBindingImpl.
            return new MultitenantRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_multitenant_input_collector_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINMULTITENANTVIEW: {
          if ("layout/login_multitenant_view_0".equals(tag)) {
            // login_multitenant_view maps to LoginMultitenantViewModelImpl, while its input
            // collector above uses a Registration name.
            return new LoginMultitenantViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_multitenant_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINNOTIFICATIONFRAGMENT: {
          if ("layout/login_notification_fragment_0".equals(tag)) {
            return new LoginNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_notification_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINPILLLAYOUT: {
          if ("layout/login_pill_layout_0".equals(tag)) {
            // login_pill_layout maps to PillViewBindingImpl, which drops both Login and Layout.
            return new PillViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_pill_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINSSOFRAGMENT: {
          if ("layout/login_sso_fragment_0".equals(tag)) {
            // login_sso_fragment maps to LoginSSOBindingImpl, with SSO in capitals and Fragment
            // dropped.
            return new LoginSSOBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_sso_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROFILEGROUPCONTAINER: {
          if ("layout/main_profile_group_container_0".equals(tag)) {
            return new MainProfileGroupContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_profile_group_container is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINPROFILETEXTINPUTFIELDITEM: {
          if ("layout/main_profile_text_input_field_item_0".equals(tag)) {
            return new MainProfileTextInputFieldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_profile_text_input_field_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ORGCHARTPROFILEITEM: {
          if ("layout/org_chart_profile_item_0".equals(tag)) {
            return new OrgChartProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for org_chart_profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONDIALOG: {
          if ("layout/permission_dialog_0".equals(tag)) {
            // permission_dialog maps to PermissionDialogViewModelImpl, keeping the layout words
            // with a ViewModelImpl suffix.
            return new PermissionDialogViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERACTIVITY: {
          if ("layout/player_activity_0".equals(tag)) {
            // player_activity maps to PlayerActivityViewModelImpl, keeping the layout words with a
            // ViewModelImpl suffix.
            return new PlayerActivityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMLISTACTIVITY: {
          if ("layout/program_list_activity_0".equals(tag)) {
            // program_list_activity maps to ProgramListBindingImpl, while program_list_row keeps
            // ProgramListRowBindingImpl.
            return new ProgramListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMLISTROW: {
          if ("layout/program_list_row_0".equals(tag)) {
            return new ProgramListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for program_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_PROMOTEDCHANNELLISTCARD: {
          if ("layout/promoted_channel_list_card_0".equals(tag)) {
            // promoted_channel_list_card maps to PromotedChannelCardViewModelImpl, which drops
            // List.
            return new PromotedChannelCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for promoted_channel_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONDATEPICKER: {
          if ("layout/question_date_picker_0".equals(tag)) {
            // The three question layouts map to classes starting with QuestionsCard, in the
            // plural, although every layout name is singular.
            return new QuestionsCardDatePickerViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_date_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONDROPDOWN: {
          if ("layout/question_dropdown_0".equals(tag)) {
            // question_dropdown maps to QuestionsCardDropDownVieModelImpl, whose Vie spelling must
            // be used as it stands.
            return new QuestionsCardDropDownVieModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONTEXT: {
          if ("layout/question_text_0".equals(tag)) {
            // question_text maps to plain QuestionsCardViewModelImpl, with no Text in the name.
            return new QuestionsCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for question_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SCIMAGEVIEW: {
          if ("layout/sc_image_view_0".equals(tag)) {
            // sc_image_view maps to ScImageViewModelImpl.
            return new ScImageViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sc_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONGUARDACTIVITY: {
          if ("layout/session_guard_activity_0".equals(tag)) {
            // The three session_guard layouts map to SessionGuardViewModelImpl for the activity,
            // BiometricsIdentityViewModelImpl for the fragment and PasswordLoginViewModelImpl for
            // the password fragment. Only the first keeps SessionGuard in its name.
            return new SessionGuardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for session_guard_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONGUARDFRAGMENT: {
          if ("layout/session_guard_fragment_0".equals(tag)) {
            return new BiometricsIdentityViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for session_guard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SESSIONGUARDPASSWORDFRAGMENT: {
          if ("layout/session_guard_password_fragment_0".equals(tag)) {
            return new PasswordLoginViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for session_guard_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREROW: {
          if ("layout/share_row_0".equals(tag)) {
            // share_row is bound by ShareListRowBindingImpl, which matches the
            // ShareListBindingImpl naming of custom_share_drawer rather than its own layout name.
            return new ShareListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTLISTCARD: {
          if ("layout/short_list_card_0".equals(tag)) {
            // short_list_card maps to ShortlistCardBindingImpl, with Shortlist as one word.
            // short_list_row maps to ShortListRowBindingImpl with a capital L.
            return new ShortlistCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_list_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTLISTCARDPROFILE: {
          if ("layout/short_list_card_profile_0".equals(tag)) {
            // short_list_card_profile maps to ProfileShortlistCardBindingImpl. The similarly named
            // ProfileShortlistCardViewModelImpl belongs to user_profile_shortlist_card further
            // down.
            return new ProfileShortlistCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_list_card_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTLISTROW: {
          if ("layout/short_list_row_0".equals(tag)) {
            return new ShortListRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for short_list_row is invalid. Received: " + tag);
        }
        case  LAYOUT_SHORTLISTLOADINGSTATE: {
          if ("layout/shortlist_loading_state_0".equals(tag)) {
            return new ShortlistLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shortlist_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDERIMAGEVIEW: {
          if ("layout/slider_image_view_0".equals(tag)) {
            return new SliderImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slider_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKBAR: {
          if ("layout/snackbar_0".equals(tag)) {
            return new SnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snackbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMISSIONRESENTACTIVITYSHORTLISTCARD: {
          if ("layout/submission_resent_activity_shortlist_card_0".equals(tag)) {
            // submission_resent_activity_shortlist_card maps to
            // SubmissionStatsShortlistCardViewModelImpl.
            return new SubmissionStatsShortlistCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submission_resent_activity_shortlist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBMITPREFERENCESBOTTOMSHEET: {
          if ("layout/submit_preferences_bottom_sheet_0".equals(tag)) {
            return new SubmitPreferencesBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for submit_preferences_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          // Example of the rejection path: a view passed with R.layout.toolbar but tagged
          // "layout/snackbar_0" throws "The tag for toolbar is invalid. Received:
          // layout/snackbar_0", and no binding is created.
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILECAROUSELCARD: {
          if ("layout/user_profile_carousel_card_0".equals(tag)) {
            // user_profile_carousel_card maps to ProfileCardViewModelImpl, which drops User and
            // Carousel.
            return new ProfileCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_carousel_card is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILEGROUPINFOSHORTLISTCARD: {
          if ("layout/user_profile_group_info_shortlist_card_0".equals(tag)) {
            return new UserProfileGroupInfoShortlistCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_group_info_shortlist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILELOADINGSTATE: {
          if ("layout/user_profile_loading_state_0".equals(tag)) {
            return new UserProfileLoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_loading_state is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPROFILESHORTLISTCARD: {
          if ("layout/user_profile_shortlist_card_0".equals(tag)) {
            // user_profile_shortlist_card maps to ProfileShortlistCardViewModelImpl, not to
            // ProfileShortlistCardBindingImpl, which serves short_list_card_profile.
            return new ProfileShortlistCardViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_shortlist_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWARTICLEACTIONS: {
          if ("layout/view_article_actions_0".equals(tag)) {
            return new ViewArticleActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_article_actions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSISTANTAVATAR: {
          if ("layout/view_assistant_avatar_0".equals(tag)) {
            return new ViewAssistantAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_assistant_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSISTANTRUNCOMMAND: {
          if ("layout/view_assistant_run_command_0".equals(tag)) {
            return new ViewAssistantRunCommandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_assistant_run_command is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWASSISTANTSEARCH: {
          if ("layout/view_assistant_search_0".equals(tag)) {
            return new ViewAssistantSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_assistant_search is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSUBMISSION: {
          if ("layout/view_submission_0".equals(tag)) {
            // view_submission maps to SubmissionMediaViewModelImpl, whose word Media does not
            // appear in the layout name.
            return new SubmissionMediaViewModelImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_submission is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTLCACTION: {
          if ("layout/view_tlc_action_0".equals(tag)) {
            return new ViewTlcActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tlc_action is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTLCITEM: {
          if ("layout/view_tlc_item_0".equals(tag)) {
            return new ViewTlcItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_tlc_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, that is, when the id is not one of this module's
    // 151 layouts. No tag check runs in that case.
    return null;
  }

  /**
   * Handles the form where a layout inflates into several root views. Null or empty arrays give
   * null at once, and unknown layouts give null. For a known layout the first view must have a
   * tag, otherwise RuntimeException is thrown; otherwise null is returned, because no layout here
   * has a multi-view case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty-array check comes first so that views[0] is never read from an array with nothing
    // in it.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same id translation as the single-view form, so an id that is not a local layout falls
    // through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other array entries are never read.
      final Object tag = views[0].getTag();
      // The tag check matches the single-view form, so a first view with no tag still throws
      // RuntimeException even though this form builds no binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here with null.
    return null;
  }

  /**
   * Turns a root tag string back into a layout resource id, and a null tag yields 0 without
   * touching the map. Example: "layout/snackbar_0" returns R.layout.snackbar, which getDataBinder
   * would then translate to 137. Any string that is not one of the 151 keys, including a tag with
   * a suffix other than _0, also yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its 151 puts; later calls only read
    // the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key returns 0 instead of
    // throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for a binding id; for example, 40 gives "data" and 162 gives
   * "viewModel". Ids outside 0 to 162 have no entry, so SparseArray.get returns null, which is
   * passed straight back to the caller. The first call loads InnerBrLookup and runs its 163 puts.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class, so its static initialiser runs only when sKeys is first read, from
   * convertBrIdToString, and not when the outer class loads. Ids are the consecutive integers 0 to
   * 162, with names in alphabetical order.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 163 equals the number of puts below, one for each id from 0 through 162.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(163);

    static {
      // Id 0 holds _all, which sorts first because the underscore comes before lowercase letters.
      // These ids must agree with the binding ids used elsewhere, since an edit that renumbers
      // this list changes the name reported for an id.
      sKeys.put(0, "_all");
      sKeys.put(1, "actionHandler");
      sKeys.put(2, "actionListener");
      sKeys.put(3, "answerText");
      sKeys.put(4, "attribution");
      sKeys.put(5, "attributionText");
      sKeys.put(6, "authButtonEnable");
      sKeys.put(7, "author");
      sKeys.put(8, "authorType");
      sKeys.put(9, "avatar");
      sKeys.put(10, "avatarInfo");
      sKeys.put(11, "avatarResource");
      sKeys.put(12, "avatarUrl");
      sKeys.put(13, "backgroundColor");
      sKeys.put(14, "bannerUrl");
      sKeys.put(15, "birthDay");
      sKeys.put(16, "brandName");
      sKeys.put(17, "button1Text");
      sKeys.put(18, "button2Text");
      sKeys.put(19, "button3Text");
      sKeys.put(20, "buttonEnable");
      sKeys.put(21, "buttonHandler");
      sKeys.put(22, "buttonText");
      sKeys.put(23, "callback");
      sKeys.put(24, "cardClickHandler");
      sKeys.put(25, "carouselPromotedChannelCards");
      sKeys.put(26, "categories");
      sKeys.put(27, "channelDescription");
      sKeys.put(28, "channelName");
      sKeys.put(29, "checked");
      sKeys.put(30, "clickHandler");
      sKeys.put(31, "commandPromptText");
      sKeys.put(32, "commonMessageString");
      sKeys.put(33, "coverImageUrl");
      sKeys.put(34, "createdAt");
      sKeys.put(35, "currentPage");
      sKeys.put(36, "currentSelectedImageUrl");
      sKeys.put(37, "currentSelectedText");
      sKeys.put(38, "currentSelectionPosition");
      sKeys.put(39, "currentlySelected");
      sKeys.put(40, "data");
      sKeys.put(41, "dataTable");
      sKeys.put(42, "description");
      sKeys.put(43, "displayButton");
      sKeys.put(44, "displayDate");
      sKeys.put(45, "displayHelpText");
      sKeys.put(46, "displayProgressBar");
      sKeys.put(47, "displaySigninButton");
      sKeys.put(48, "displaySubmitButton");
      sKeys.put(49, "displayTabs");
      // The string is returned exactly as written, so code that compares a result of
      // convertBrIdToString with a property name must use this spelling, dividerInVisibile.
      sKeys.put(50, "dividerInVisibile");
      sKeys.put(51, "emptyImage");
      sKeys.put(52, "emptyState");
      sKeys.put(53, "enabled");
      sKeys.put(54, "endpoint");
      sKeys.put(55, "errorText");
      sKeys.put(56, "failureText");
      sKeys.put(57, "feedItem");
      sKeys.put(58, "feedItemCount");
      sKeys.put(59, "feedSource");
      sKeys.put(60, "fetcher");
      sKeys.put(61, "firstName");
      sKeys.put(62, "fm");
      sKeys.put(63, "focusChangeListener");
      sKeys.put(64, "followStatus");
      sKeys.put(65, "followerCount");
      sKeys.put(66, "groups");
      sKeys.put(67, "guestLoginText");
      sKeys.put(68, "headerData");
      sKeys.put(69, "helpText");
      sKeys.put(70, "hiddenFields");
      sKeys.put(71, "hideImage");
      sKeys.put(72, "htmlData");
      sKeys.put(73, "iconUrl");
      sKeys.put(74, "id");
      sKeys.put(75, "imageBackgroundColor");
      sKeys.put(76, "imageUrl");
      sKeys.put(77, "input2Text");
      sKeys.put(78, "inputText");
      sKeys.put(79, "integrationType");
      sKeys.put(80, "interactor");
      sKeys.put(81, "isCurrentUser");
      sKeys.put(82, "isDeeplink");
      sKeys.put(83, "isKeyGuardAuthStage");
      sKeys.put(84, "isRegisterStage");
      sKeys.put(85, "isRequiredQuestion");
      sKeys.put(86, "isSelected");
      sKeys.put(87, "isViewed");
      sKeys.put(88, "items");
      sKeys.put(89, "landingPageTabs");
      sKeys.put(90, "lastName");
      sKeys.put(91, "loadingNewData");
      sKeys.put(92, "loginButtonHandler");
      sKeys.put(93, "loginType");
      sKeys.put(94, "messageModelV3");
      sKeys.put(95, "name");
      sKeys.put(96, "noteBorderColor");
      sKeys.put(97, "noteColor");
      sKeys.put(98, "noteColorType");
      sKeys.put(99, "noteEditType");
      sKeys.put(100, "noteTextColor");
      sKeys.put(101, "options");
      sKeys.put(102, "packageInfo");
      sKeys.put(103, "parsedImageBgColor");
      sKeys.put(104, "passwordRulesText");
      sKeys.put(105, "passwordText");
      sKeys.put(106, "percentResult");
      sKeys.put(107, "pollIcon");
      sKeys.put(108, "position");
      sKeys.put(109, "primaryText");
      sKeys.put(110, "privateProfile");
      sKeys.put(111, "profileClickHandler");
      sKeys.put(112, "profileData");
      sKeys.put(113, "profileId");
      sKeys.put(114, "profileMainInfo");
      // Stored with the spelling proflieOnClick, distinct from the profileClickHandler entry at
      // 111.
      sKeys.put(115, "proflieOnClick");
      sKeys.put(116, "programImageUrl");
      sKeys.put(117, "programName");
      sKeys.put(118, "promoteText");
      sKeys.put(119, "pronouns");
      sKeys.put(120, "publishedAtText");
      sKeys.put(121, "questionObject");
      sKeys.put(122, "questionText");
      sKeys.put(123, "reactionCounts");
      sKeys.put(124, "registrationComplete");
      sKeys.put(125, "resolveInfo");
      sKeys.put(126, "resourceId");
      sKeys.put(127, "saveButtonDisabled");
      sKeys.put(128, "searchDelegate");
      sKeys.put(129, "secondaryText");
      sKeys.put(130, "seeAllClick");
      sKeys.put(131, "selected");
      // Stored with the spelling shortLisType, which a caller comparing names must use as it
      // stands.
      sKeys.put(132, "selectedOptionType");
      sKeys.put(133, "shortLisType");
      sKeys.put(134, "showEmptyState");
      sKeys.put(135, "showSeeAll");
      sKeys.put(136, "startDate");
      sKeys.put(137, "statusMessage");
      sKeys.put(138, "stopLoadingAnimation");
      sKeys.put(139, "subject");
      sKeys.put(140, "submissionError");
      sKeys.put(141, "submissionInProcess");
      sKeys.put(142, "submissionViewModel");
      sKeys.put(143, "suggestion");
      sKeys.put(144, "termsAndConditionsAccepted");
      sKeys.put(145, "text");
      sKeys.put(146, "textBlob");
      sKeys.put(147, "textLeft");
      sKeys.put(148, "textRight");
      sKeys.put(149, "title");
      sKeys.put(150, "titleSecondaryText");
      sKeys.put(151, "titleText");
      sKeys.put(152, "type");
      sKeys.put(153, "unviewedCount");
      sKeys.put(154, "updatedAt");
      sKeys.put(155, "useCoverImage");
      sKeys.put(156, "userAvatar");
      sKeys.put(157, "userAvatarUri");
      sKeys.put(158, "userNameText");
      sKeys.put(159, "videoDurationText");
      sKeys.put(160, "viewAllEndpoint");
      sKeys.put(161, "viewAttachedToRecyclerView");
      // viewModel at 162 is the highest id. It sorts last among the names, and the capacity of 163
      // counts ids 0 through 162.
      sKeys.put(162, "viewModel");
    }

    /**
     * The private constructor stops the holder from being instantiated; it is only used through
     * its static sKeys.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each tag that getDataBinder accepts to its layout resource id, the inverse of the
   * switch's tag checks. Like InnerBrLookup, it is filled on first use, by getLayoutId. Each key
   * must equal the literal in the matching switch case. Otherwise a tag that getLayoutId resolves
   * would still be rejected by getDataBinder.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 151 is the number of keys. All keys are distinct strings, so no put
     * replaces another.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(151);

    static {
      // Example round trip: getLayoutId("layout/activity_article_editing_0") returns
      // R.layout.activity_article_editing, that id looks up local number 1, and case
      // LAYOUT_ACTIVITYARTICLEEDITING accepts the same tag.
      sKeys.put("layout/activity_article_editing_0", com.weldatra.advodroid.R.layout.activity_article_editing);
      sKeys.put("layout/activity_assistant_explore_0", com.weldatra.advodroid.R.layout.activity_assistant_explore);
      sKeys.put("layout/activity_channel_feeds_0", com.weldatra.advodroid.R.layout.activity_channel_feeds);
      sKeys.put("layout/activity_channels_selection_0", com.weldatra.advodroid.R.layout.activity_channels_selection);
      sKeys.put("layout/activity_confirm_identity_0", com.weldatra.advodroid.R.layout.activity_confirm_identity);
      sKeys.put("layout/activity_content_list_0", com.weldatra.advodroid.R.layout.activity_content_list);
      sKeys.put("layout/activity_edit_profile_about_0", com.weldatra.advodroid.R.layout.activity_edit_profile_about);
      sKeys.put("layout/activity_feed_webview_0", com.weldatra.advodroid.R.layout.activity_feed_webview);
      sKeys.put("layout/activity_journey_webview_0", com.weldatra.advodroid.R.layout.activity_journey_webview);
      sKeys.put("layout/activity_main_bottom_nav_0", com.weldatra.advodroid.R.layout.activity_main_bottom_nav);
      sKeys.put("layout/activity_note_0", com.weldatra.advodroid.R.layout.activity_note);
      sKeys.put("layout/activity_org_chart_0", com.weldatra.advodroid.R.layout.activity_org_chart);
      sKeys.put("layout/activity_submit_content_0", com.weldatra.advodroid.R.layout.activity_submit_content);
      sKeys.put("layout/alert_privacy_0", com.weldatra.advodroid.R.layout.alert_privacy);
      sKeys.put("layout/all_commands_fragment_layout_0", com.weldatra.advodroid.R.layout.all_commands_fragment_layout);
      sKeys.put("layout/all_tlc_links_fragment_layout_0", com.weldatra.advodroid.R.layout.all_tlc_links_fragment_layout);
      sKeys.put("layout/assistant_command_auto_complete_item_0", com.weldatra.advodroid.R.layout.assistant_command_auto_complete_item);
      sKeys.put("layout/assistant_commands_item_layout_0", com.weldatra.advodroid.R.layout.assistant_commands_item_layout);
      sKeys.put("layout/assistant_content_activity_0", com.weldatra.advodroid.R.layout.assistant_content_activity);
      sKeys.put("layout/assistant_content_screen_commands_layout_item_0", com.weldatra.advodroid.R.layout.assistant_content_screen_commands_layout_item);
      // The key keeps the resorces spelling used by the resource, the constant and the switch
      // case.
      sKeys.put("layout/assistant_content_screen_resorces_layout_item_0", com.weldatra.advodroid.R.layout.assistant_content_screen_resorces_layout_item);
      sKeys.put("layout/assistant_details_fragment_0", com.weldatra.advodroid.R.layout.assistant_details_fragment);
      sKeys.put("layout/assistant_discover_item_view_0", com.weldatra.advodroid.R.layout.assistant_discover_item_view);
      sKeys.put("layout/assistant_explore_fragment_0", com.weldatra.advodroid.R.layout.assistant_explore_fragment);
      sKeys.put("layout/assistant_inbox_fragment_layout_0", com.weldatra.advodroid.R.layout.assistant_inbox_fragment_layout);
      sKeys.put("layout/assistant_landing_card_apps_0", com.weldatra.advodroid.R.layout.assistant_landing_card_apps);
      sKeys.put("layout/assistant_landing_card_empty_state_0", com.weldatra.advodroid.R.layout.assistant_landing_card_empty_state);
      sKeys.put("layout/assistant_landing_card_inbox_0", com.weldatra.advodroid.R.layout.assistant_landing_card_inbox);
      sKeys.put("layout/assistant_landing_card_notifications_0", com.weldatra.advodroid.R.layout.assistant_landing_card_notifications);
      sKeys.put("layout/assistant_landing_card_quick_actions_0", com.weldatra.advodroid.R.layout.assistant_landing_card_quick_actions);
      sKeys.put("layout/assistant_landing_card_services_0", com.weldatra.advodroid.R.layout.assistant_landing_card_services);
      sKeys.put("layout/assistant_landing_card_todos_0", com.weldatra.advodroid.R.layout.assistant_landing_card_todos);
      sKeys.put("layout/assistant_landing_empty_notifications_0", com.weldatra.advodroid.R.layout.assistant_landing_empty_notifications);
      sKeys.put("layout/assistant_landing_explore_empty_state_0", com.weldatra.advodroid.R.layout.assistant_landing_explore_empty_state);
      sKeys.put("layout/assistant_landing_fragment_0", com.weldatra.advodroid.R.layout.assistant_landing_fragment);
      sKeys.put("layout/assistant_landing_header_0", com.weldatra.advodroid.R.layout.assistant_landing_header);
      sKeys.put("layout/assistant_landing_inbox_empty_state_0", com.weldatra.advodroid.R.layout.assistant_landing_inbox_empty_state);
      sKeys.put("layout/assistant_landing_inbox_error_state_0", com.weldatra.advodroid.R.layout.assistant_landing_inbox_error_state);
      sKeys.put("layout/assistant_landing_inbox_loading_state_0", com.weldatra.advodroid.R.layout.assistant_landing_inbox_loading_state);
      sKeys.put("layout/assistant_landing_item_apps_0", com.weldatra.advodroid.R.layout.assistant_landing_item_apps);
      sKeys.put("layout/assistant_landing_item_inbox_0", com.weldatra.advodroid.R.layout.assistant_landing_item_inbox);
      sKeys.put("layout/assistant_landing_item_inbox_empty_0", com.weldatra.advodroid.R.layout.assistant_landing_item_inbox_empty);
      sKeys.put("layout/assistant_landing_item_notification_0", com.weldatra.advodroid.R.layout.assistant_landing_item_notification);
      sKeys.put("layout/assistant_landing_item_quick_action_0", com.weldatra.advodroid.R.layout.assistant_landing_item_quick_action);
      sKeys.put("layout/assistant_landing_item_services_0", com.weldatra.advodroid.R.layout.assistant_landing_item_services);
      sKeys.put("layout/assistant_landing_item_todos_0", com.weldatra.advodroid.R.layout.assistant_landing_item_todos);
      sKeys.put("layout/assistant_landing_loading_0", com.weldatra.advodroid.R.layout.assistant_landing_loading);
      sKeys.put("layout/assistant_last_searches_0", com.weldatra.advodroid.R.layout.assistant_last_searches);
      sKeys.put("layout/assistant_notifications_fragment_0", com.weldatra.advodroid.R.layout.assistant_notifications_fragment);
      sKeys.put("layout/assistant_poll_0", com.weldatra.advodroid.R.layout.assistant_poll);
      sKeys.put("layout/assistant_poll_button_0", com.weldatra.advodroid.R.layout.assistant_poll_button);
      sKeys.put("layout/assistant_poll_button_with_image_0", com.weldatra.advodroid.R.layout.assistant_poll_button_with_image);
      sKeys.put("layout/assistant_poll_stars_0", com.weldatra.advodroid.R.layout.assistant_poll_stars);
      sKeys.put("layout/assistant_resource_item_view_0", com.weldatra.advodroid.R.layout.assistant_resource_item_view);
      sKeys.put("layout/assistant_search_fragment_0", com.weldatra.advodroid.R.layout.assistant_search_fragment);
      // The key keeps the sevices spelling, so getLayoutId only resolves a tag with that exact
      // spelling.
      sKeys.put("layout/assistant_sevices_intro_layout_0", com.weldatra.advodroid.R.layout.assistant_sevices_intro_layout);
      sKeys.put("layout/assistant_tlc_item_0", com.weldatra.advodroid.R.layout.assistant_tlc_item);
      sKeys.put("layout/base_feeds_list_layout_0", com.weldatra.advodroid.R.layout.base_feeds_list_layout);
      sKeys.put("layout/base_fragment_container_0", com.weldatra.advodroid.R.layout.base_fragment_container);
      sKeys.put("layout/base_fragment_container_no_toolbar_0", com.weldatra.advodroid.R.layout.base_fragment_container_no_toolbar);
      sKeys.put("layout/base_fragment_toolbar_layout_0", com.weldatra.advodroid.R.layout.base_fragment_toolbar_layout);
      sKeys.put("layout/carousel_following_footer_card_0", com.weldatra.advodroid.R.layout.carousel_following_footer_card);
      sKeys.put("layout/carousel_full_screen_item_0", com.weldatra.advodroid.R.layout.carousel_full_screen_item);
      sKeys.put("layout/carousel_header_card_0", com.weldatra.advodroid.R.layout.carousel_header_card);
      sKeys.put("layout/channels_loading_state_0", com.weldatra.advodroid.R.layout.channels_loading_state);
      sKeys.put("layout/command_search_examples_0", com.weldatra.advodroid.R.layout.command_search_examples);
      sKeys.put("layout/common_guest_state_0", com.weldatra.advodroid.R.layout.common_guest_state);
      sKeys.put("layout/common_multi_state_empty_view_0", com.weldatra.advodroid.R.layout.common_multi_state_empty_view);
      sKeys.put("layout/common_multi_state_error_view_0", com.weldatra.advodroid.R.layout.common_multi_state_error_view);
      sKeys.put("layout/content_list_fragment_0", com.weldatra.advodroid.R.layout.content_list_fragment);
      sKeys.put("layout/custom_share_drawer_0", com.weldatra.advodroid.R.layout.custom_share_drawer);
      sKeys.put("layout/edit_profile_group_container_0", com.weldatra.advodroid.R.layout.edit_profile_group_container);
      sKeys.put("layout/edit_profile_spinner_field_item_0", com.weldatra.advodroid.R.layout.edit_profile_spinner_field_item);
      sKeys.put("layout/edit_profile_switch_field_item_0", com.weldatra.advodroid.R.layout.edit_profile_switch_field_item);
      sKeys.put("layout/edit_profile_text_area_item_0", com.weldatra.advodroid.R.layout.edit_profile_text_area_item);
      sKeys.put("layout/edit_profile_text_input_field_item_0", com.weldatra.advodroid.R.layout.edit_profile_text_input_field_item);
      sKeys.put("layout/feeds_fragment_0", com.weldatra.advodroid.R.layout.feeds_fragment);
      // The key keeps the fragmen spelling of the resource; a tag written as
      // fragment_user_profile_edit would return 0.
      sKeys.put("layout/fragmen_user_profile_edit_0", com.weldatra.advodroid.R.layout.fragmen_user_profile_edit);
      sKeys.put("layout/fragment_channel_about_0", com.weldatra.advodroid.R.layout.fragment_channel_about);
      sKeys.put("layout/fragment_dialog_url_entry_0", com.weldatra.advodroid.R.layout.fragment_dialog_url_entry);
      sKeys.put("layout/fragment_main_menu_0", com.weldatra.advodroid.R.layout.fragment_main_menu);
      sKeys.put("layout/fragment_trim_video_0", com.weldatra.advodroid.R.layout.fragment_trim_video);
      sKeys.put("layout/fragment_user_profile_0", com.weldatra.advodroid.R.layout.fragment_user_profile);
      sKeys.put("layout/item_assistant_bot_items_0", com.weldatra.advodroid.R.layout.item_assistant_bot_items);
      sKeys.put("layout/item_assistant_bot_items_vertical_0", com.weldatra.advodroid.R.layout.item_assistant_bot_items_vertical);
      sKeys.put("layout/item_assistant_bot_message_0", com.weldatra.advodroid.R.layout.item_assistant_bot_message);
      sKeys.put("layout/item_assistant_bot_progress_0", com.weldatra.advodroid.R.layout.item_assistant_bot_progress);
      sKeys.put("layout/item_assistant_carousel_channel_0", com.weldatra.advodroid.R.layout.item_assistant_carousel_channel);
      sKeys.put("layout/item_assistant_carousel_feed_0", com.weldatra.advodroid.R.layout.item_assistant_carousel_feed);
      sKeys.put("layout/item_assistant_carousel_link_0", com.weldatra.advodroid.R.layout.item_assistant_carousel_link);
      sKeys.put("layout/item_assistant_carousel_poll_0", com.weldatra.advodroid.R.layout.item_assistant_carousel_poll);
      sKeys.put("layout/item_assistant_carousel_profile_0", com.weldatra.advodroid.R.layout.item_assistant_carousel_profile);
      sKeys.put("layout/item_assistant_carousel_summary_0", com.weldatra.advodroid.R.layout.item_assistant_carousel_summary);
      sKeys.put("layout/item_assistant_carousel_view_all_0", com.weldatra.advodroid.R.layout.item_assistant_carousel_view_all);
      // The key ends in acknowledg as the resource does, matching the literal checked in
      // getDataBinder.
      sKeys.put("layout/item_assistant_content_acknowledg_0", com.weldatra.advodroid.R.layout.item_assistant_content_acknowledg);
      sKeys.put("layout/item_assistant_data_table_0", com.weldatra.advodroid.R.layout.item_assistant_data_table);
      sKeys.put("layout/item_assistant_error_message_0", com.weldatra.advodroid.R.layout.item_assistant_error_message);
      sKeys.put("layout/item_assistant_first_0", com.weldatra.advodroid.R.layout.item_assistant_first);
      sKeys.put("layout/item_assistant_html_message_0", com.weldatra.advodroid.R.layout.item_assistant_html_message);
      sKeys.put("layout/item_assistant_landing_empty_options_0", com.weldatra.advodroid.R.layout.item_assistant_landing_empty_options);
      sKeys.put("layout/item_assistant_landing_services_chip_0", com.weldatra.advodroid.R.layout.item_assistant_landing_services_chip);
      sKeys.put("layout/item_assistant_last_search_0", com.weldatra.advodroid.R.layout.item_assistant_last_search);
      sKeys.put("layout/item_assistant_notification_0", com.weldatra.advodroid.R.layout.item_assistant_notification);
      sKeys.put("layout/item_assistant_summary_0", com.weldatra.advodroid.R.layout.item_assistant_summary);
      sKeys.put("layout/item_assistant_todo_0", com.weldatra.advodroid.R.layout.item_assistant_todo);
      sKeys.put("layout/item_assistant_user_message_0", com.weldatra.advodroid.R.layout.item_assistant_user_message);
      sKeys.put("layout/loading_feeds_compose_0", com.weldatra.advodroid.R.layout.loading_feeds_compose);
      sKeys.put("layout/loading_spinner_card_0", com.weldatra.advodroid.R.layout.loading_spinner_card);
      sKeys.put("layout/login_input_collector_fragment_0", com.weldatra.advodroid.R.layout.login_input_collector_fragment);
      sKeys.put("layout/login_multi_state_view_0", com.weldatra.advodroid.R.layout.login_multi_state_view);
      sKeys.put("layout/login_multitenant_input_collector_view_0", com.weldatra.advodroid.R.layout.login_multitenant_input_collector_view);
      sKeys.put("layout/login_multitenant_view_0", com.weldatra.advodroid.R.layout.login_multitenant_view);
      sKeys.put("layout/login_notification_fragment_0", com.weldatra.advodroid.R.layout.login_notification_fragment);
      sKeys.put("layout/login_pill_layout_0", com.weldatra.advodroid.R.layout.login_pill_layout);
      sKeys.put("layout/login_sso_fragment_0", com.weldatra.advodroid.R.layout.login_sso_fragment);
      sKeys.put("layout/main_profile_group_container_0", com.weldatra.advodroid.R.layout.main_profile_group_container);
      sKeys.put("layout/main_profile_text_input_field_item_0", com.weldatra.advodroid.R.layout.main_profile_text_input_field_item);
      sKeys.put("layout/org_chart_profile_item_0", com.weldatra.advodroid.R.layout.org_chart_profile_item);
      sKeys.put("layout/permission_dialog_0", com.weldatra.advodroid.R.layout.permission_dialog);
      sKeys.put("layout/player_activity_0", com.weldatra.advodroid.R.layout.player_activity);
      sKeys.put("layout/program_list_activity_0", com.weldatra.advodroid.R.layout.program_list_activity);
      sKeys.put("layout/program_list_row_0", com.weldatra.advodroid.R.layout.program_list_row);
      sKeys.put("layout/promoted_channel_list_card_0", com.weldatra.advodroid.R.layout.promoted_channel_list_card);
      sKeys.put("layout/question_date_picker_0", com.weldatra.advodroid.R.layout.question_date_picker);
      sKeys.put("layout/question_dropdown_0", com.weldatra.advodroid.R.layout.question_dropdown);
      sKeys.put("layout/question_text_0", com.weldatra.advodroid.R.layout.question_text);
      sKeys.put("layout/sc_image_view_0", com.weldatra.advodroid.R.layout.sc_image_view);
      sKeys.put("layout/session_guard_activity_0", com.weldatra.advodroid.R.layout.session_guard_activity);
      sKeys.put("layout/session_guard_fragment_0", com.weldatra.advodroid.R.layout.session_guard_fragment);
      sKeys.put("layout/session_guard_password_fragment_0", com.weldatra.advodroid.R.layout.session_guard_password_fragment);
      sKeys.put("layout/share_row_0", com.weldatra.advodroid.R.layout.share_row);
      sKeys.put("layout/short_list_card_0", com.weldatra.advodroid.R.layout.short_list_card);
      sKeys.put("layout/short_list_card_profile_0", com.weldatra.advodroid.R.layout.short_list_card_profile);
      sKeys.put("layout/short_list_row_0", com.weldatra.advodroid.R.layout.short_list_row);
      sKeys.put("layout/shortlist_loading_state_0", com.weldatra.advodroid.R.layout.shortlist_loading_state);
      sKeys.put("layout/slider_image_view_0", com.weldatra.advodroid.R.layout.slider_image_view);
      sKeys.put("layout/snackbar_0", com.weldatra.advodroid.R.layout.snackbar);
      sKeys.put("layout/submission_resent_activity_shortlist_card_0", com.weldatra.advodroid.R.layout.submission_resent_activity_shortlist_card);
      sKeys.put("layout/submit_preferences_bottom_sheet_0", com.weldatra.advodroid.R.layout.submit_preferences_bottom_sheet);
      sKeys.put("layout/toolbar_0", com.weldatra.advodroid.R.layout.toolbar);
      sKeys.put("layout/user_profile_carousel_card_0", com.weldatra.advodroid.R.layout.user_profile_carousel_card);
      sKeys.put("layout/user_profile_group_info_shortlist_card_0", com.weldatra.advodroid.R.layout.user_profile_group_info_shortlist_card);
      sKeys.put("layout/user_profile_loading_state_0", com.weldatra.advodroid.R.layout.user_profile_loading_state);
      sKeys.put("layout/user_profile_shortlist_card_0", com.weldatra.advodroid.R.layout.user_profile_shortlist_card);
      sKeys.put("layout/view_article_actions_0", com.weldatra.advodroid.R.layout.view_article_actions);
      sKeys.put("layout/view_assistant_avatar_0", com.weldatra.advodroid.R.layout.view_assistant_avatar);
      sKeys.put("layout/view_assistant_run_command_0", com.weldatra.advodroid.R.layout.view_assistant_run_command);
      sKeys.put("layout/view_assistant_search_0", com.weldatra.advodroid.R.layout.view_assistant_search);
      sKeys.put("layout/view_submission_0", com.weldatra.advodroid.R.layout.view_submission);
      sKeys.put("layout/view_tlc_action_0", com.weldatra.advodroid.R.layout.view_tlc_action);
      // The last of the 151 keys, view_tlc_item, is also the last layout in the alphabetical
      // numbering, at local number 151.
      sKeys.put("layout/view_tlc_item_0", com.weldatra.advodroid.R.layout.view_tlc_item);
    }

    /**
     * The private constructor stops the holder from being instantiated; getLayoutId reads only its
     * static map.
     */
    private InnerLayoutIdLookup() {}
  }
}
