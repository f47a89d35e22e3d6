/*
 * Empty base type that MultiTypeAdapter requires its holder type to extend, so getView can cast a
 * view's tag to it.
 */
package com.briviza.mobile.weiquan.base;

public abstract class ViewHolder {
}
