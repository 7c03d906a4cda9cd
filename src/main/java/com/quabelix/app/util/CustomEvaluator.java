/*
 * Animates between two strings by switching from the start value to the end value halfway through,
 * at fraction 0.5.
 */
package com.quabelix.app.util;

import android.animation.TypeEvaluator;

/**
 * UIのアニメーションのアレ
 */
public class CustomEvaluator implements TypeEvaluator<String> {
    @Override
    public String evaluate(float v, String s, String t1) {
        return (v < 0.5 ? s : t1);
    }
}
