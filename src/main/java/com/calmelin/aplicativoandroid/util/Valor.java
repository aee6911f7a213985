/*
 * Formats float amounts as currency and pads decimal strings to two fraction digits.
 */
package com.calmelin.aplicativoandroid.util;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class Valor {

    public static String floatParaMoedaString(float valor) {
        return currencyFormatter.format(valor);
    }

    /**
     * Appends a zero only when exactly one digit follows the dot: "12.5" becomes "12.50", while
     * "12", "12." and "12.50" are returned unchanged.
     */
    public static String ajustaZerosDireita(String numero) {

        if (numero == null) return null;
        //verifica se existe o ponto decimal
        int posicao_ponto = numero.indexOf('.');
        if (posicao_ponto != -1 && (numero.length() - (posicao_ponto + 1) ==1))  {
            return numero + "0";
        }
        return numero;
    }

    /**
     * Captured once when the class loads, so later changes to the default locale do not affect
     * formatting.
     */
    static Locale currentLocale = Locale.getDefault();
    static Currency currentCurrency = Currency.getInstance(currentLocale);
    static NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(currentLocale);

}
