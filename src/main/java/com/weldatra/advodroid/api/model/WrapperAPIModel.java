package com.weldatra.advodroid.api.model;

/**
 * Body of a feed page call; callers read the HTTP outcome of the Response that carries it.
 */
public class WrapperAPIModel {
}
