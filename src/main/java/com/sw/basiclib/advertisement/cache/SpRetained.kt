/*
 * Measures time since the first recorded launch, in local calendar days and in whole 24-hour
 * spans. The launch time is written to preferences on the first read and reused afterwards.
 */
package com.sw.basiclib.advertisement.cache

import com.sw.basiclib.cache.SpCache
import java.util.TimeZone

object SpRetained {
    private const val DAY = 24 * 60 * 60 * 1000L

    private fun getRegisterTime(): Long {
        if (!SpCache.sp.contains("register_time")) SpCache.sp.edit().putLong("register_time", System.currentTimeMillis()).apply()
        return SpCache.sp.getLong("register_time", 0)
    }

    /**
     * Adding the zone offset before dividing makes each day start at local midnight.
     */
    private fun localDay(time: Long) = (time + TimeZone.getDefault().getOffset(time)) / DAY

    /** Calendar days since the first launch: 0 on that day. */
    fun getRegisterDay(): Int = (localDay(System.currentTimeMillis()) - localDay(getRegisterTime())).toInt()

    fun isRegisterSecondDay(): Boolean = getRegisterDay() == 1

    /**
     * True only from 24 up to 48 hours after registration; for example, 30 hours gives 1.
     */
    fun isRegister24H(): Boolean = (System.currentTimeMillis() - getRegisterTime()) / DAY == 1L
}
