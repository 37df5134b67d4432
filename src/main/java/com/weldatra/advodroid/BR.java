/*
 * Integer ids of data binding properties and layout variables. notifyPropertyChanged passes these
 * ids, and bindings use them to tell which property changed. Ids run from 0 with no gaps, in ASCII
 * order of the names, so a property's number depends on every name that sorts before it. Code
 * refers to them by constant name, because a literal number is tied to the current set of names.
 * Each name maps to exactly one id.
 */
package com.weldatra.advodroid;

public class BR {
  /**
   * 0 is the id sent when every property changed, as BaseObservable.notifyChange does, and
   * listeners then refresh all their bindings.
   */
  public static final int _all = 0;

  /**
   * actionHandler gets 1 because only _all sorts before it: in ASCII an underscore comes before
   * lower-case letters.
   */
  public static final int actionHandler = 1;

  public static final int actionListener = 2;

  public static final int answerText = 3;

  public static final int attribution = 4;

  public static final int attributionText = 5;

  public static final int authButtonEnable = 6;

  public static final int author = 7;

  public static final int authorType = 8;

  public static final int avatar = 9;

  public static final int avatarInfo = 10;

  public static final int avatarResource = 11;

  public static final int avatarUrl = 12;

  public static final int backgroundColor = 13;

  public static final int bannerUrl = 14;

  public static final int birthDay = 15;

  public static final int brandName = 16;

  public static final int button1Text = 17;

  public static final int button2Text = 18;

  public static final int button3Text = 19;

  public static final int buttonEnable = 20;

  public static final int buttonHandler = 21;

  public static final int buttonText = 22;

  public static final int callback = 23;

  public static final int cardClickHandler = 24;

  public static final int carouselPromotedChannelCards = 25;

  public static final int categories = 26;

  public static final int channelDescription = 27;

  public static final int channelName = 28;

  public static final int checked = 29;

  public static final int clickHandler = 30;

  public static final int commandPromptText = 31;

  public static final int commonMessageString = 32;

  public static final int coverImageUrl = 33;

  public static final int createdAt = 34;

  public static final int currentPage = 35;

  public static final int currentSelectedImageUrl = 36;

  public static final int currentSelectedText = 37;

  public static final int currentSelectionPosition = 38;

  /**
   * Upper case sorts before lower case, so currentSelectionPosition (38) comes before
   * currentlySelected (39), because 'S' precedes 'l'.
   */
  public static final int currentlySelected = 39;

  public static final int data = 40;

  public static final int dataTable = 41;

  public static final int description = 42;

  public static final int displayButton = 43;

  public static final int displayDate = 44;

  public static final int displayHelpText = 45;

  public static final int displayProgressBar = 46;

  public static final int displaySigninButton = 47;

  public static final int displaySubmitButton = 48;

  public static final int displayTabs = 49;

  public static final int dividerInVisibile = 50;

  public static final int emptyImage = 51;

  public static final int emptyState = 52;

  public static final int enabled = 53;

  public static final int endpoint = 54;

  public static final int errorText = 55;

  public static final int failureText = 56;

  public static final int feedItem = 57;

  public static final int feedItemCount = 58;

  public static final int feedSource = 59;

  public static final int fetcher = 60;

  public static final int firstName = 61;

  public static final int fm = 62;

  public static final int focusChangeListener = 63;

  public static final int followStatus = 64;

  public static final int followerCount = 65;

  public static final int groups = 66;

  public static final int guestLoginText = 67;

  public static final int headerData = 68;

  public static final int helpText = 69;

  public static final int hiddenFields = 70;

  public static final int hideImage = 71;

  public static final int htmlData = 72;

  public static final int iconUrl = 73;

  public static final int id = 74;

  public static final int imageBackgroundColor = 75;

  public static final int imageUrl = 76;

  /**
   * Digits sort before letters, so input2Text (77) comes before inputText (78).
   */
  public static final int input2Text = 77;

  public static final int inputText = 78;

  public static final int integrationType = 79;

  public static final int interactor = 80;

  public static final int isCurrentUser = 81;

  public static final int isDeeplink = 82;

  public static final int isKeyGuardAuthStage = 83;

  public static final int isRegisterStage = 84;

  public static final int isRequiredQuestion = 85;

  public static final int isSelected = 86;

  public static final int isViewed = 87;

  public static final int items = 88;

  public static final int landingPageTabs = 89;

  public static final int lastName = 90;

  public static final int loadingNewData = 91;

  public static final int loginButtonHandler = 92;

  public static final int loginType = 93;

  public static final int messageModelV3 = 94;

  public static final int name = 95;

  public static final int noteBorderColor = 96;

  public static final int noteColor = 97;

  /**
   * A name sorts before any longer name that starts with it, so noteColor (97) precedes
   * noteColorType (98).
   */
  public static final int noteColorType = 98;

  public static final int noteEditType = 99;

  public static final int noteTextColor = 100;

  public static final int options = 101;

  public static final int packageInfo = 102;

  public static final int parsedImageBgColor = 103;

  public static final int passwordRulesText = 104;

  public static final int passwordText = 105;

  public static final int percentResult = 106;

  public static final int pollIcon = 107;

  public static final int position = 108;

  public static final int primaryText = 109;

  public static final int privateProfile = 110;

  public static final int profileClickHandler = 111;

  public static final int profileData = 112;

  public static final int profileId = 113;

  public static final int profileMainInfo = 114;

  /**
   * 'l' sorts after 'i', so proflieOnClick (115) follows profileMainInfo (114) and programImageUrl
   * (116) follows it.
   */
  public static final int proflieOnClick = 115;

  public static final int programImageUrl = 116;

  public static final int programName = 117;

  public static final int promoteText = 118;

  public static final int pronouns = 119;

  public static final int publishedAtText = 120;

  public static final int questionObject = 121;

  public static final int questionText = 122;

  public static final int reactionCounts = 123;

  public static final int registrationComplete = 124;

  public static final int resolveInfo = 125;

  public static final int resourceId = 126;

  public static final int saveButtonDisabled = 127;

  public static final int searchDelegate = 128;

  public static final int secondaryText = 129;

  public static final int seeAllClick = 130;

  public static final int selected = 131;

  public static final int selectedOptionType = 132;

  public static final int shortLisType = 133;

  public static final int showEmptyState = 134;

  public static final int showSeeAll = 135;

  public static final int startDate = 136;

  public static final int statusMessage = 137;

  public static final int stopLoadingAnimation = 138;

  public static final int subject = 139;

  public static final int submissionError = 140;

  public static final int submissionInProcess = 141;

  public static final int submissionViewModel = 142;

  public static final int suggestion = 143;

  public static final int termsAndConditionsAccepted = 144;

  /**
   * text (145) sorts before textBlob (146), textLeft (147) and textRight (148), which all start
   * with it.
   */
  public static final int text = 145;

  public static final int textBlob = 146;

  public static final int textLeft = 147;

  public static final int textRight = 148;

  public static final int title = 149;

  public static final int titleSecondaryText = 150;

  public static final int titleText = 151;

  public static final int type = 152;

  public static final int unviewedCount = 153;

  public static final int updatedAt = 154;

  public static final int useCoverImage = 155;

  public static final int userAvatar = 156;

  public static final int userAvatarUri = 157;

  public static final int userNameText = 158;

  public static final int videoDurationText = 159;

  public static final int viewAllEndpoint = 160;

  public static final int viewAttachedToRecyclerView = 161;

  /**
   * viewModel is the highest id, so the ids cover 0 to 162, 163 values counting _all.
   */
  public static final int viewModel = 162;
}
