/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.briviza.mobile.weiquan;

class PlaceholderOne {
}
