package ru.vellavio.srochnodengi.views

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.slider.Slider

import kotlin.math.abs

/**
 * A Slider that stops only on the values given to setPossibleValues. It moves over their indexes;
 * value and the change listeners deal in the values themselves.
 */
class SnapSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Slider(context, attrs) {

    // Nullable: the Slider constructor may read the value before this field is set.
    private var possibleValues: List<Float>? = null

    fun setPossibleValues(values: List<Float>) {
        possibleValues = values
        super.setValue(0f)
        valueFrom = 0f
        valueTo = (values.size - 1).coerceAtLeast(1).toFloat()
        stepSize = 1f
        setLabelFormatter { index -> (possibleValues?.getOrNull(index.toInt()) ?: index).toInt().toString() }
    }

    override fun getValue(): Float = possibleValues?.getOrNull(super.getValue().toInt()) ?: super.getValue()

    // A value between two stops goes to the nearest one.
    override fun setValue(value: Float) {
        val values = possibleValues
        if (values.isNullOrEmpty()) super.setValue(value)
        else super.setValue(values.indices.minByOrNull { abs(values[it] - value) }!!.toFloat())
    }

    fun addOnChangeListener(listener: (slider: Slider, value: Float, fromUser: Boolean) -> Unit) {
        super.addOnChangeListener { slider, _, fromUser -> listener(slider, value, fromUser) }
    }
}
