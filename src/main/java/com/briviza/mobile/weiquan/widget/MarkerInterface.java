/*
 * Declares no methods; implementing it only adds a type.
 */
package com.briviza.mobile.weiquan.widget;

public interface MarkerInterface {
}
