/*
 * An abstract ViewHolder subtype with no members of its own.
 */
package com.briviza.mobile.weiquan.base;

public abstract class BaseViewHolder extends ViewHolder {
}
