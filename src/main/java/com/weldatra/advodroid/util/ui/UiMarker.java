/*
 * Abstract class with no members, so it carries no behavior and cannot be instantiated.
 */
package com.weldatra.advodroid.util.ui;

public abstract class UiMarker {
}
