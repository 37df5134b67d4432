/*
 * Room entity that stores one assistant bootstrap object per name, together with the enum of
 * bootstrap type keys.
 */
package com.weldatra.advodroid.datarepository.assistant.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

@Entity
public class AssistantBootstrapEntity {
    /**
     * Each non-null name identifies at most one row.
     */
    @PrimaryKey
    @NonNull
    public String name;

    public AssistantBootStrap bootstrap;

    /**
     * Leaves both fields null, so name must be set before the entity is stored.
     */
    public AssistantBootstrapEntity() {
        super();
    }

    public String getName() {
        return name;
    }

    public AssistantBootStrap getBootstrap() {
        return bootstrap;
    }

    /**
     * Each constant carries its lowercase key in value; for example, SEARCH_PEOPLE carries
     * "search_people".
     */
    public enum BootstrapTypesEnum {
        LANDING("landing"),
        SEARCH_DEFAULT("search_default"),
        SEARCH_PEOPLE("search_people"),
        SEARCH_CHANNELS("search_channels"),
        SEARCH_CONTENTS("search_contents"),
        QUICK_ACCESS("quick_access");

        public String value;

        BootstrapTypesEnum(String type) {
            value = type;
        }

        /**
         * Returns a new array in declaration order on each call, so a caller can change it without
         * affecting later calls.
         */
        public static BootstrapTypesEnum[] allTypes() {
            return new BootstrapTypesEnum[]{
                    LANDING,
                    SEARCH_DEFAULT,
                    SEARCH_PEOPLE,
                    SEARCH_CHANNELS,
                    SEARCH_CONTENTS,
                    QUICK_ACCESS
            };
        }
    }
}
