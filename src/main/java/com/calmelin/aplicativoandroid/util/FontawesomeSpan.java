package com.calmelin.aplicativoandroid.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Span que desenha o trecho marcado com a fonte informada (FontAwesome), permitindo misturar um
 * ícone com texto comum no mesmo TextView.
 */
public class FontawesomeSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public FontawesomeSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        aplicaFonte(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        aplicaFonte(paint);
    }

    private void aplicaFonte(Paint paint) {
        paint.setTypeface(typeface);
        paint.setFlags(paint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
