package com.calmelin.aplicativoandroid.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;

/**
 * Carrega as fontes da pasta assets e as mantém em cache, para que cada arquivo seja lido uma
 * única vez.
 */
public class Typefaces {
    private static final String TAG = "Typefaces";

    private static final Hashtable<String, Typeface> cache = new Hashtable<>();

    /**
     * Returns the font stored in assets under the given name (e.g. "FontAwesome.otf"). If the
     * file cannot be loaded the failure is logged and null is returned, so setTypeface falls back
     * to the default font.
     */
    public static Typeface get(Context context, String nomeArquivo) {
        synchronized (cache) {
            Typeface typeface = cache.get(nomeArquivo);
            if (typeface == null) {
                try {
                    typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), nomeArquivo);
                    cache.put(nomeArquivo, typeface);
                } catch (Exception ex) {
                    Registro.registraExcecao(TAG, "Falha ao carregar a fonte: " + nomeArquivo, ex);
                    return null;
                }
            }
            return typeface;
        }
    }
}
