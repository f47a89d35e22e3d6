/*
 * An empty class with no fields or methods.
 */
package com.briviza.mobile.weiquan.widget;

class PlaceholderClass {
}
