/*
 * Supplies fixed sample limits, three price ranges and three date ranges, in the start, end and
 * step shape that LoanUtils expands. Each call builds a new mutable list.
 */
package ru.vellavio.srochnodengi.utils

object Mock {

    fun getAvailablePriceLimits(): List<Triple<Float, Float, Float>> {
        // Each step is wider than its range, so the Float expansion yields only the start and the
        // end.
        val triple0 = Triple(1000f, 2000f, 30000f)
        val triple1 = Triple(1000f, 11000f, 30000f)
        val triple2 = Triple(1000f, 31000f, 50000f)

        val list = mutableListOf<Triple<Float, Float, Float>>()
        list.add(triple0)
        list.add(triple1)
        list.add(triple2)

        return list
    }

    fun getAvailableDateLimits(): List<Triple<Float, Float, Float>> {
        // Start equals end, so mapLimitRangesToSnapValuesFLoat skips this range entirely.
        val triple0 = Triple(1f, 1f, 30f)
        val triple1 = Triple(15f, 60f, 180f)
        val triple2 = Triple(15f, 75f, 180f)

        val list = mutableListOf<Triple<Float, Float, Float>>()
        list.add(triple0)
        list.add(triple1)
        list.add(triple2)

        return list
    }
}
