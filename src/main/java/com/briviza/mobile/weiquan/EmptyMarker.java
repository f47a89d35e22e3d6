package com.briviza.mobile.weiquan;

/**
 * 空类型
 */
class EmptyMarker {
    
}
