package com.weldatra.advodroid.assistantredisign.common

/**
 * Marker interface with no members, so implementers have nothing to provide.
 */
interface IAssistantDatasource
