/*
 * Groups the assistant enums that pair constants with lowercase wire strings: model types,
 * bootstrap actions, deeplinks, bootstrap sections and card types. Two of them convert strings
 * back through fromValue, falling back to ERROR for anything unmatched. ButtonsTypeEnum and
 * AssistantListType carry no strings.
 */
package com.weldatra.advodroid.assistantredux;

public class AssistantTypesRedux {

    public enum AssistantModelType {
        NOTIFICATION("notifications"), TODO("todos"), SERVICES("services"),
        COMMANDS("commands"), LOADING("loading"), RESOURCES("resources"), POLL("polls"),QUICK_ACTIONS("quick_actions");

        public String value;

        AssistantModelType(String typeName) {
            this.value = typeName;
        }

        public String getValue() {
            return value;
        }
    }

    public enum ButtonsTypeEnum {

        /**
         * Carries no string value, so only name() identifies a constant.
         */
        CHIP, BASE, ACTION, COMMAND, RADIO, RESULT;
    }

    public enum BootstrapActionTypesEnum {
        SEARCH("search"),
        SEARCH_HISTORY("search_history"),
        ACK_NOTIFICATION("acknowledge_notification"),
        ACK_ALL_NOTIFICATION("acknowledge_all_notifications"),
        LIST_ALL_COMMANDS("list_commands"),
        ERROR("error"),
        ASSETS_SYNC("assets_sync");
        public String value;

        BootstrapActionTypesEnum(String typeName) {
            this.value = typeName;
        }

        public String getValue() {
            return value;
        }

    }

    public enum BootstrapDeeplinkTypesEnum {
        SEARCH("search"),
        ERROR("error");
        /**
         * Has no getter, so callers read the public field.
         */
        public String value;

        BootstrapDeeplinkTypesEnum(String typeName) {
            this.value = typeName;
        }

    }


    public enum BootstrapTypesEnum {
        TODOS("todos"), COMMANDS("commands"), SERVICES("services"), NOTIFICATIONS("notifications"), QUICK_ACTIONS("quick_actions"), ERROR("error");
        public String value;

        BootstrapTypesEnum(String typeName) {
            this.value = typeName;
        }

        /**
         * A null argument throws, because switching on a null String fails. Both "service" and
         * "services" give SERVICES, whose value is "services", so "service" does not round-trip.
         * Any unknown string, and "error" itself, reaches the default case and returns ERROR.
         */
        public static BootstrapTypesEnum fromValue(String typeName) {
            switch (typeName) {
                case "todos":
                    return TODOS;
                case "commands":
                    return COMMANDS;
                case "service":
                case "services":
                    return SERVICES;
                case "notifications":
                    return NOTIFICATIONS;
                case "quick_actions":
                    return QUICK_ACTIONS;
                default:
                    return ERROR;
            }
        }

        public String getValue() {
            return value;
        }

    }

    public enum AssistantCardTypesEnum {
        NOTIFICATION("notification"),
        ERROR("error"),
        TODO("todo"),
        POLL("poll"),
        CONTENT_APPROVAL("content_approval"),
        CONTENT_ACKNOWLEDGEMENT("content_acknowledgement");

        public String value;

        AssistantCardTypesEnum(String value) {
            this.value = value;
        }

        /**
         * A null value throws, and any unmatched string, including "error", returns ERROR through
         * the default case.
         */
        public static AssistantCardTypesEnum fromValue(String value) {
            switch (value) {
                case "content_approval":
                    return CONTENT_APPROVAL;
                case "content_acknowledgement":
                    return CONTENT_ACKNOWLEDGEMENT;
                case "poll":
                    return POLL;
                case "notification":
                    return NOTIFICATION;
                case "todo":
                    return TODO;
                default:
                    return ERROR;
            }
        }

    }

    /**
     * A separate enum from ApplicationConstants.AssistantListType, which the fragment uses, and it
     * has only two constants.
     */
    public enum AssistantListType {
        NOTIFICATIONS, TODOS;

    }

}
