/*
 * Declares a generic interface parameterized by item type with no methods.
 */
package com.weldatra.advodroid.activityfeed.paging;

public interface ItemsLoadListener<T> {

}
