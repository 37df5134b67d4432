/*
 * Declares an interface with no members.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

public interface BaseFunctionForArticleCard {
}
