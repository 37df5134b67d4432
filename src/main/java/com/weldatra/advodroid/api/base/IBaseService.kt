package com.weldatra.advodroid.api.base

/**
 * Marks the app's API service holders.
 */
interface IBaseService
