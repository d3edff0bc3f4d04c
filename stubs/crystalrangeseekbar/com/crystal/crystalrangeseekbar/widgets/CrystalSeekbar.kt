// Replacement for crystalrangeseekbar 1.1 (not served): the members this app calls.
package com.crystal.crystalrangeseekbar.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener
import kotlin.math.ceil

/**
 * Extends the platform SeekBar, its progress counting whole steps from minValue; the library's
 * CrystalSeekbar is a custom View drawing its own bar and thumb.
 */
class CrystalSeekbar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {
    private var minValue = 0f
    private var maxValue = 100f
    private var steps = 1f
    private var listener: OnSeekbarChangeListener? = null

    val selectedMinValue: Number
        get() = (minValue + progress * steps).coerceAtMost(maxValue)

    init {
        updateRange()
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                listener?.valueChanged(selectedMinValue)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    fun setMinValue(value: Float) {
        minValue = value
        updateRange()
    }

    fun setMaxValue(value: Float) {
        maxValue = value
        updateRange()
    }

    fun setSteps(value: Float) {
        steps = value
        updateRange()
    }

    fun setOnSeekbarChangeListener(listener: OnSeekbarChangeListener) {
        this.listener = listener
    }

    private fun updateRange() {
        max = ceil((maxValue - minValue) / steps - 1e-4f).toInt().coerceAtLeast(0)
    }
}
