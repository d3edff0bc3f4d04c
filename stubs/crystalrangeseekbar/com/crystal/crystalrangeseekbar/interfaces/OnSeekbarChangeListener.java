// Replacement for crystalrangeseekbar 1.1 (not served): the members this app calls.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}
