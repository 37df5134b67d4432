/*
 * Defines the TlcType enum, whose single constant, link, carries the label "link" and is the only
 * entry allTypes returns.
 */
package com.weldatra.advodroid.assistant;

public class AssistantConstants {

    public enum TlcType {
        link("link");

        public String label;

        TlcType(String label) {
            this.label = label;
        }

        public static TlcType[] allTypes() {
            return new TlcType[]{link};
        }

    }
}
