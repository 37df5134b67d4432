/*
 * Empty class that DeepLinkDispatch's @DeepLinkModule annotation marks as a deep link module.
 */
package com.weldatra.advodroid.deeplinking;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

@DeepLinkModule
public class LibraryDeepLinkModule {}
