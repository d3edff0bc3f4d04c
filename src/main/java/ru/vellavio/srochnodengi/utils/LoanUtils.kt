/*
 * Expands (start, end, step) limit triples into sorted lists of allowed values with no repeats,
 * and keeps a date or sum inside the range of the limit that matches the other value. The two
 * recalculate methods take parallel lists in which index i of each list describes the same limit.
 * They walk those lists from a start index, either upward or down to zero. mapToRemoteServices
 * wraps one priced option as a request service.
 */
package ru.vellavio.srochnodengi.utils

import kotlin.math.abs
import ru.vellavio.srochnodengi.server.request.Option
import ru.vellavio.srochnodengi.server.request.Service

object LoanUtils {
    /**
     * Each triple is start, end and step, and a range whose start equals its end is skipped.
     * Values step up from start while they stay below end, and then end itself is added, so (1,
     * 10, 4) gives 1, 5, 9, 10. The set merges values shared by overlapping ranges before the
     * result is sorted ascending. The step must be positive or the loop does not end.
     */
    fun mapLimitRangesToSnapValuesFLoat(ranges: List<Triple<Float, Float, Float>>): List<Float> {
        val result = mutableSetOf<Float>()
        ranges.forEach { item ->
            if (abs(item.second - item.first) == 0f) return@forEach
            var value = item.first
            while (value < item.second) {
                result.add(value)
                value += item.third
            }
            result.add(item.second)
        }
        return result.toList().sortedBy { it }
    }

    fun mapLimitRangesToSnapValuesDouble(ranges: List<Triple<Double, Double, Double>>): List<Double> {
        val result = mutableSetOf<Double>()
        ranges.forEach { item ->
            if (item.second <= 0) return@forEach
            var value = item.first
            while (value < item.second) {
                result.add(value)
                value += item.third
            }
            result.add(item.second)
        }
        return result.toList().sortedBy { it }
    }

    fun mapLimitRangesToSnapValuesInt(ranges: List<Triple<Int, Int, Int>>): List<Int> {
        val result = mutableSetOf<Int>()
        ranges.forEach { item ->
            if (item.second <= 0) return@forEach
            var value = item.first
            // Same expansion as the other two, so (15, 60, 15) gives 15, 30, 45, 60.
            while (value < item.second) {
                result.add(value)
                value += item.third
            }
            result.add(item.second)
        }
        return result.toList().sortedBy { it }
    }

    //Fits the date value into the date range of the first limit whose price range holds the price
    fun recalculateDate(
        priceValue: Float, dateValue: Float, priceRanges: List<Triple<Double, Double, Double>>,
        dateRanges: List<Triple<Int, Int, Int>>, limitTypeIndex: Int, isIncrease: Boolean
    ): Float {

        // Goes upward to the last price range when increasing and down to 0 otherwise. If
        // limitTypeIndex is past the last index, the upward range is empty and the date comes back
        // unchanged. dateRanges needs an entry for every index visited.
        val indices: IntProgression = if (isIncrease) {
            limitTypeIndex..(priceRanges.lastIndex)
        } else {
            (limitTypeIndex).downTo(0)
        }

        // The first index in walk order whose price range holds the price decides the result; if
        // none does, the date is returned as it is.
        for (i in indices) {
            val priceRangeValueMin = priceRanges[i].first.toFloat()
            val priceRangeValueMax = priceRanges[i].second.toFloat()
            if (priceValue >= priceRangeValueMin && priceValue <= priceRangeValueMax) {
                val dateRangeValueMin = dateRanges[i].first.toFloat()
                val dateRangeValueMax = dateRanges[i].second.toFloat()
                if (dateValue >= dateRangeValueMin && dateValue <= dateRangeValueMax) {
                    return dateValue
                } else {
                    // An out-of-range date moves to the lower bound when increasing and to the
                    // upper bound when decreasing, on whichever side it falls. With price range
                    // (1000, 11000), date range (15, 60) and date 70, increasing gives 15 and
                    // decreasing gives 60.
                    return if (isIncrease) {
                        dateRanges[i].first.toFloat()
                    } else {
                        dateRanges[i].second.toFloat()
                    }
                }
            } else if (i == indices.last) return dateValue
        }
        return dateValue

    }

    //Fits the sum value into the sum range of the first limit whose date range holds the date
    fun recalculateSum(
        dateValue: Float,
        sumValue: Float,
        sumRanges: List<Triple<Double, Double, Double>>,
        dateRanges: List<Triple<Int, Int, Int>>,
        limitTypeIndex: Int,
        isIncrease: Boolean
    ): Float {
        val indices: IntProgression = if (isIncrease) {
            limitTypeIndex..(sumRanges.lastIndex)
        } else {
            (limitTypeIndex).downTo(0)
        }

        // The roles are swapped here: the date picks the limit, and the sum moves to that limit's
        // low end when increasing or its high end when decreasing.
        for (i in indices) {
            val dateRangeValueMin = dateRanges[i].first.toFloat()
            val dateRangeValueMax = dateRanges[i].second.toFloat()
            if (dateValue >= dateRangeValueMin && dateValue <= dateRangeValueMax) {
                val sumRangeValueMin = sumRanges[i].first.toFloat()
                val sumRangeValueMax = sumRanges[i].second.toFloat()
                if (sumValue >= sumRangeValueMin && sumValue <= sumRangeValueMax) {
                    return sumValue
                } else {
                    return if (isIncrease) {
                        sumRanges[i].first.toFloat()
                    } else {
                        sumRanges[i].second.toFloat()
                    }
                }
            } else if (i == indices.last) return sumValue
        }
        return sumValue
    }

    fun mapToRemoteServices(
        servicesId: Int,
        optionId: Int,
        price: Double
    ): List<Service> {
        val services = mutableListOf<Service>()
        // A zero or negative price gives an empty list, so the caller gets no service.
        if (price > 0) {
            services.add(Service(servicesId, Option(optionId, price)))
        }
        return services
    }
}
