/*
 * Declares a class with no members or constructor parameters.
 */
package com.weldatra.advodroid.userprofile.viewFactory

class SpinnerViewFactory
