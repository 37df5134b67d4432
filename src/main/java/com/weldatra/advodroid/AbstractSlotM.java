/*
 * Declares an empty abstract class with no fields, constructors or methods.
 */
package com.weldatra.advodroid;

public abstract class AbstractSlotM {

}
