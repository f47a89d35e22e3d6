/*
 * Five touch-interaction states: none, drag, zoom, fling and animated zoom.
 */
package com.briviza.mobile.weiquan.widget;

enum TouchMode {
	
	NONE,
	DRAG,
	ZOOM,
	FLING,
	ANIMATE_ZOOM;
}
