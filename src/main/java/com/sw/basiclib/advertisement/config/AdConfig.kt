/*
 * Holds one mutable process-wide flag that starts as true.
 */
package com.sw.basiclib.advertisement.config

object AdConfig {
    var OPEN_WECHAT_AND_AD = true
}
