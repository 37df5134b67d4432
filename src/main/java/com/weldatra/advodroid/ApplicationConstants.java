/*
 * Groups constants and enums used across the app in one holder that cannot be instantiated. All
 * the enums are plain names except MimeType, which also carries a mime string.
 */
package com.weldatra.advodroid;

/**
 * App-wide constants and the enums that name list, event and dialog kinds. Deep links carry some of
 * these enums by ordinal (ContentListType, AssistantListType, AssistantTabsEnum), so the order of
 * their constants is part of the link format.
 */
public final class ApplicationConstants {

    /** Font Awesome glyph of the assistant bot, shown as a title in the bot screen. */
    public static final String FONT_AWESOME_ADV_BOT_UNICODE = "\uf544";

    /** Note card colours used when the program sets none. */
    public static final String[] NOTE_CARD_DEFAULT_COLORS = {
            "#FFF4B6", "#D7F5E3", "#D9ECFF", "#FFE0E6", "#EDE3FF", "#FFE8CC"
    };

    /**
     * Private: the class only holds static members.
     */
    private ApplicationConstants() {
    }

    /** Kind of a content list screen. */
    public enum ContentListType {
        /**
         * RECENT is ordinal 0 and SEARCH_VIEW_ALL is 5. Inserting a constant before
         * SEARCH_VIEW_ALL would renumber it, and an ordinal already in a link would then name a
         * different list.
         */
        RECENT,
        BOOKMARK,
        LIKE,
        INITIATIVES,
        SUBMISSION_SUMMARY,
        SEARCH_VIEW_ALL
    }

    /** Kind of a short list (profile sections, submission summary groups). */
    public enum ShortListType {
        /**
         * RECENT and BOOKMARK are ordinals 1 and 2 here but 0 and 1 in ContentListType, so an
         * ordinal from one enum does not give the same name in the other.
         */
        DEFAULT,
        RECENT,
        BOOKMARK,
        FOLLOWING,
        CONNECTIONS,
        USER_DETAILS,
        PRIVATE_PROFILE,
        DRAFT,
        DRAFT_IN_PROGRESS,
        UPLOAD_IN_PROGRESS,
        PENDING,
        SCHEDULED,
        PUBLISHED,
        ARCHIVED
    }

    /** Kind of an assistant list. */
    public enum AssistantListType {
        /**
         * TLC is ordinal 8. Constants appended after it leave the existing ordinals unchanged.
         */
        COMMON,
        NOTIFICATIONS,
        RESOURCES,
        SERVICE,
        TODO,
        POLL,
        ANSWERED_POLLS,
        SEARCH,
        TLC
    }

    /** Tabs of the assistant screen. */
    public enum AssistantTabsEnum {
        /**
         * INBOX is 0, EXPLORE is 1 and NOTIFICATIONS is 2, the numbers a link uses for each tab.
         */
        INBOX,
        EXPLORE,
        NOTIFICATIONS
    }

    /** Steps of a content submission, reported while it runs. */
    public enum SubmissionState {
        GETTING_LINK,
        UPLOADING_IMAGE,
        COMPRESSION_VIDEO,
        UPLOADING_VIDEO,
        SUBMITTING
    }

    /** Shape the image cropper enforces. */
    public enum CropType {
        CROP_ANY,
        CROP_SQUARE
    }

    /** What changed on a feed item. */
    public enum UpdateEventType {
        LIKE,
        BOOKMARK,
        SHARE,
        COMMENTS,
        EDIT,
        TRANSLATE,
        ACKNOWLEDGE,
        CONTENT_VIEWED,
        LIKES_LIST,
        NOT_CACHED
    }

    /** Where a feed is shown. */
    public enum FeedType {
        COMMON,
        CONTENT_LIST,
        DEEP_LINK
    }

    /** Where an empty list asks the user to go. */
    public enum LocationCode {
        UNKNOWN,
        LOGIN,
        MY_FEED
    }

    /** Kind of a bottom sheet dialog. */
    public enum BottomSheetDialogType {
        OVERFLOW_MENU,
        SHARE_DRAWER,
        SHARE_CHANNEL,
        INVITE_FRIENDS
    }

    /** How a share dialog ended. */
    public enum ShareDialogEventType {
        CLOSE,
        DISMISS
    }

    /** Filter of a content list. */
    public enum ContentListFilterType {
        ALL,
        UNREAD
    }

    /** Result of a background action. */
    public enum Status {
        SUCCESS,
        FAILURE
    }

    /** Mime types of uploaded files. */
    public enum MimeType {
        /**
         * The constant name is lower case, so name() gives "jpg" while getValue() gives
         * "image/jpeg".
         */
        jpg("image/jpeg");

        private final String value;

        MimeType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /** Stages of the device session guard set-up. */
    public enum DeviceSessionManagerStage {
        SESSION_GUARD_PROMPT_DISPLAY,
        BIOMETRICS_LOGIN_SETUP,
        SESSION_GUARD_NO_THANKS,
        SESSION_GUARD_REMIND_LATER
    }
}
