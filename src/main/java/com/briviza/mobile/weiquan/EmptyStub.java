package com.briviza.mobile.weiquan;

/**
 * 空的占位费，无意义
 */
class EmptyStub {
    
}
