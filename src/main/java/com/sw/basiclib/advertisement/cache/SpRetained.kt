package com.sw.basiclib.advertisement.cache

import com.sw.basiclib.cache.SpCache
import java.util.TimeZone

object SpRetained {
    private const val KEY_REGISTER_TIME = "register_time"
    private const val DAY = 24 * 60 * 60 * 1000L

    private fun getRegisterTime(): Long {
        if (!SpCache.sp.contains(KEY_REGISTER_TIME)) {
            SpCache.sp.edit().putLong(KEY_REGISTER_TIME, System.currentTimeMillis()).apply()
        }
        return SpCache.sp.getLong(KEY_REGISTER_TIME, 0)
    }

    private fun localDay(time: Long) = (time + TimeZone.getDefault().getOffset(time)) / DAY

    fun getRegisterDay(): Int = (localDay(System.currentTimeMillis()) - localDay(getRegisterTime())).toInt()

    fun isRegisterSecondDay(): Boolean = getRegisterDay() == 1

    fun isRegister24H(): Boolean = (System.currentTimeMillis() - getRegisterTime()) / DAY == 1L
}
