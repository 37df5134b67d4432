/*
 * Converts column values between model objects and strings for Room, which picks each method by
 * its parameter and return types, not by its name. Most types are written and read as JSON through
 * JsonUtil. The ApiButtonModel, LandingPageTab, Field and Group lists go through a new Gson
 * instance with a TypeToken. Every JSON pair maps null to null in both directions. The Integer set
 * instead uses its own comma-separated text and reads null or empty text as an empty set.
 */
package com.weldatra.advodroid.dataprovider;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.PublishingConfiguration;
import com.weldatra.advodroid.api.model.assistant.AssistantBootStrapItem;
import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.channels.LandingPageTab;
import com.weldatra.advodroid.api.model.channels.UploadedImageForChannel;
import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.mediaPicker.stickers.models.StickerAttributesModel;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.userprofile.data.Field;
import com.weldatra.advodroid.userprofile.data.Group;
import com.weldatra.advodroid.util.network.JsonUtil;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Room creates this class itself and calls its instance methods. The class has no fields, so no
 * state is shared between calls.
 */
public class RoomTypeConverter {

    @TypeConverter
    public Attributes toAttributes(String atr) {
        if (atr == null) {
            return null;
        } else {
            // Reads through JsonUtil.parseJson; its writer, fromAttributes, uses JsonUtil.toJson.
            return JsonUtil.parseJson(atr, Attributes.class);
        }
    }

    @TypeConverter
    public Action toAction(String atn) {
        if (atn == null) {
            return null;
        } else {
            // A null column stays null, and any non-null text is handed to JsonUtil to parse.
            return JsonUtil.fromJson(atn, Action.class);
        }
    }

    @TypeConverter
    public ApiButtonModel toApiButtonModel(String atr) {
        if (atr == null) {
            return null;
        } else {
            return JsonUtil.fromJson(atr, ApiButtonModel.class);
        }
    }

    @TypeConverter
    public AssistantMessageApiModel toAssistantMessage(String atr) {
        if (atr == null) {
            return null;
        } else {
            return JsonUtil.fromJson(atr, AssistantMessageApiModel.class);
        }
    }

    @TypeConverter
    public AvatarInfo toAvatarInfo(String atr) {
        if (atr == null) {
            return null;
        } else {
            return JsonUtil.fromJson(atr, AvatarInfo.class);
        }
    }

    @TypeConverter
    public String fromAttributes(Attributes attributes) {
        if (attributes == null) {
            return null;
        } else {
            return JsonUtil.toJson(attributes);
        }
    }

    @TypeConverter
    public String fromAction(Action action) {
        if (action == null) {
            return null;
        } else {
            return JsonUtil.toJson(action);
        }
    }

    @TypeConverter
    public String fromApiButtonModel(ApiButtonModel actionModel) {
        if (actionModel == null) {
            return null;
        } else {
            return JsonUtil.toJson(actionModel);
        }
    }

    @TypeConverter
    public String fromApiButtonList(List<ApiButtonModel> list) {
        if (list == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type so Gson serializes the list with its
            // ApiButtonModel type.
            Type type = new TypeToken<List<ApiButtonModel>>() {
            }.getType();
            return gson.toJson(list, type);
        }
    }

    @TypeConverter
    public List<ApiButtonModel> toApiButtonList(String list) {
        if (list == null) {
            return null;
        } else {
            // Uses the same type token as fromApiButtonList, so the elements come back as
            // ApiButtonModel objects rather than Gson's generic maps.
            Type type = new TypeToken<List<ApiButtonModel>>() {
            }.getType();
            return new Gson().fromJson(list, type);
        }
    }

    @TypeConverter
    public String fromAssistantMessage(AssistantMessageApiModel assistantMessage) {
        if (assistantMessage == null) {
            return null;
        } else {
            return JsonUtil.toJson(assistantMessage);
        }
    }

    @TypeConverter
    public String fromAvatarInfo(AvatarInfo avatarInfo) {
        if (avatarInfo == null) {
            return null;
        } else {
            return JsonUtil.toJson(avatarInfo);
        }
    }


    @TypeConverter
    public StickerAttributesModel toStickerAttributes(String atr) {
        if (atr == null) {
            return null;
        } else {
            return JsonUtil.fromJson(atr, StickerAttributesModel.class);
        }
    }

    @TypeConverter
    public String fromStickerAttributes(StickerAttributesModel attributes) {
        if (attributes == null) {
            return null;
        } else {
            return JsonUtil.toJson(attributes);
        }
    }

    @TypeConverter
    public String fromIntegerSet(HashSet<Integer> viewedPosition) {
        // Writes each value followed by a comma, in HashSet iteration order. For example, the set
        // {3, 7} becomes "3,7," or "7,3,", and an empty set becomes an empty string.
        StringBuilder sb = new StringBuilder();
        for (int position : viewedPosition) {
            sb.append(position).append(",");
        }
        return sb.toString();
    }

    @TypeConverter
    public HashSet<Integer> toIntegerSet(String sequence) {
        HashSet<Integer> integerHashSet = new HashSet<>();
        // Null and empty text both give an empty set, never null.
        if ((sequence != null) && (!sequence.isEmpty())) {
            // split drops trailing empty strings, so the trailing comma from fromIntegerSet is
            // harmless: "3,7," splits to ["3", "7"] and gives the set {3, 7}.
            String[] seq = sequence.split(",");
            final Integer[] finalize = new Integer[seq.length];
            for (int i = 0; i < seq.length; i++) {
                // A piece that isn't a decimal integer makes parseInt throw NumberFormatException.
                // For example, "3,,7" splits to ["3", "", "7"] and fails on the empty middle
                // piece.
                finalize[i] = Integer.parseInt(seq[i]);
            }
            // Duplicates collapse in the set, so "3,3," yields {3}.
            integerHashSet.addAll(Arrays.asList(finalize));
        }

        return integerHashSet;
    }

    @TypeConverter
    public List<LandingPageTab> toLandingPageTabs(String landingPageTabs) {
        if (landingPageTabs == null) {
            return null;
        } else {
            Gson gson = new Gson();
            // Same TypeToken approach as the button list, here with LandingPageTab elements, so
            // reads and writes share one element type.
            Type type = new TypeToken<List<LandingPageTab>>() {
            }.getType();
            return gson.fromJson(landingPageTabs, type);
        }
    }

    @TypeConverter
    public String fromLandingPageTabs(List<LandingPageTab> landingPageTabs) {
        if (landingPageTabs == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<LandingPageTab>>() {
            }.getType();
            return gson.toJson(landingPageTabs, type);
        }
    }

    /**
     * Single objects use the Class form of JsonUtil.fromJson; only generic lists need a Type.
     */
    @TypeConverter
    public Program toProgram(String program) {
        if (program != null) {
            return JsonUtil.fromJson(program, Program.class);
        }

        return null;
    }

    @TypeConverter
    public String fromProgram(Program program) {
        if (program != null) {
            return JsonUtil.toJson(program);
        }
        return null;
    }

    @TypeConverter
    public AssistantBootStrap toAssistantBootStrap(String assistantBootStrap) {
        if (assistantBootStrap != null) {
            return JsonUtil.fromJson(assistantBootStrap, AssistantBootStrap.class);
        }

        return null;
    }

    @TypeConverter
    public String fromAssistantBootStrap(AssistantBootStrap program) {
        if (program != null) {
            return JsonUtil.toJson(program);
        }
        return null;
    }

    @TypeConverter
    public AssistantBootStrapItem toAssistantBootStrapItem(String assistantBootStrapitem) {
        if (assistantBootStrapitem != null) {
            return JsonUtil.fromJson(assistantBootStrapitem, AssistantBootStrapItem.class);
        }

        return null;
    }

    @TypeConverter
    public String fromAssistantBootStrapItem(AssistantBootStrapItem program) {
        if (program != null) {
            return JsonUtil.toJson(program);
        }
        return null;
    }

    /**
     * PublishingConfiguration, Request and UploadedImageForChannel below follow the same
     * null-guarded JsonUtil pattern as Program.
     */
    @TypeConverter
    public PublishingConfiguration toPublishingConfiguration(String program) {
        if (program != null) {
            return JsonUtil.fromJson(program, PublishingConfiguration.class);
        }

        return null;
    }

    @TypeConverter
    public String fromPublishingConfiguration(PublishingConfiguration program) {
        if (program != null) {
            return JsonUtil.toJson(program);
        }

        return null;
    }

    @TypeConverter
    public Request toRequest(String program) {
        if (program != null) {
            return JsonUtil.fromJson(program, Request.class);
        }

        return null;
    }

    @TypeConverter
    public String fromRequest(Request program) {
        if (program != null) {
            return JsonUtil.toJson(program);
        }

        return null;
    }

    /**
     * Written through JsonUtil.toJson; toStringList reads it back with a List<String> type token.
     */
    @TypeConverter
    public String fromList(List<String> list) {
        if (list != null) {
            return JsonUtil.toJson(list);
        }
        return null;
    }

    @TypeConverter
    public List<String> toStringList(String strList) {
        if (strList != null) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            // Passing the Type rather than a raw List class keeps the element type as String.
            return JsonUtil.fromJson(strList, type);
        }
        return null;
    }

    @TypeConverter
    public UploadedImageForChannel toUploadedImage(String program) {
        if (program != null) {
            return JsonUtil.fromJson(program, UploadedImageForChannel.class);
        }

        return null;
    }

    @TypeConverter
    public String fromUploadedImage(UploadedImageForChannel uploadImage) {
        if (uploadImage != null) {
            return JsonUtil.toJson(uploadImage);
        }

        return null;
    }

    /**
     * Each call builds a new Gson. The Field and Group list pairs below mirror the button-list
     * pair, each with its own element type.
     */
    @TypeConverter
    public List<Field> toFieldList(String fieldsListStr) {
        if (fieldsListStr == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Field>>() {
            }.getType();
            return gson.fromJson(fieldsListStr, type);
        }
    }

    @TypeConverter
    public String fromFieldList(List<Field> fieldList) {
        if (fieldList == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Field>>() {
            }.getType();
            return gson.toJson(fieldList, type);
        }
    }

    @TypeConverter
    public List<Group> toGroupList(String groupListStr) {
        if (groupListStr == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Group>>() {
            }.getType();
            // Reads the text written by fromGroupList back into Group objects using the same type
            // token.
            return gson.fromJson(groupListStr, type);
        }
    }

    @TypeConverter
    public String fromGroupList(List<Group> groupList) {
        if (groupList == null) {
            return null;
        } else {
            Gson gson = new Gson();
            Type type = new TypeToken<List<Group>>() {
            }.getType();
            // Serializes with the List<Group> type so the output matches what toGroupList expects
            // to read back.
            return gson.toJson(groupList, type);
        }
    }
}
