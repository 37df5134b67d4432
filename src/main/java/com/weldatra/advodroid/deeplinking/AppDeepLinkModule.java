/*
 * Empty marker class; its DeepLinkModule annotation declares the app's deep-link routing module.
 */
package com.weldatra.advodroid.deeplinking;

import com.airbnb.deeplinkdispatch.DeepLinkModule;

@DeepLinkModule
public class AppDeepLinkModule {

}
