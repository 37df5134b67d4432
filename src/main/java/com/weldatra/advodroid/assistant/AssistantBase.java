/*
 * Empty abstract base type for assistant classes, with no members or behavior.
 */
package com.weldatra.advodroid.assistant;

public abstract class AssistantBase {
}
