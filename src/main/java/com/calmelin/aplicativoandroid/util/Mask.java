package com.calmelin.aplicativoandroid.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Máscaras aplicadas aos campos de texto enquanto o usuário digita.
 */
public class Mask {

    /** Caracteres fixos usados nas máscaras, removidos antes de reaplicar a máscara */
    private static final String CARACTERES_MASCARA = "[.\\-/()\\s]";

    /** Separador decimal entendido por Float.valueOf */
    private static final String PONTO_DECIMAL = ".";

    /**
     * Formats the field with the mask while typing: each '#' takes the next character typed and
     * any other mask character is inserted as is, e.g. "(##)#####-####" turns "11912345678" into
     * "(11)91234-5678". A fixed character is only added when more characters follow it, so
     * deleting works naturally, and anything beyond the mask is dropped.
     */
    public static TextWatcher insert(final String mask, final EditText editText) {
        return new TextWatcher() {
            private boolean atualizando;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (atualizando) return;

                String texto = s.toString();
                String formatado = aplicaMascara(mask, desmascara(texto));
                if (!formatado.equals(texto)) {
                    atualizando = true;
                    editText.setText(formatado);
                    editText.setSelection(editText.getText().length());
                    atualizando = false;
                }
            }
        };
    }

    /**
     * Keeps a decimal value readable by Float.valueOf while typing: the separator typed by the
     * user (",") becomes a point, and after the first point found by regexPonto ("[.]") further
     * points are dropped and at most two decimals are kept, e.g. "2,505" becomes "2.50".
     */
    public static TextWatcher insereMascaraValor(final String separador, final String regexPonto, final EditText editText) {
        final Pattern padraoPonto = Pattern.compile(regexPonto);

        return new TextWatcher() {
            private boolean atualizando;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (atualizando) return;

                String texto = s.toString();
                String corrigido = texto.replace(separador, PONTO_DECIMAL);

                Matcher ponto = padraoPonto.matcher(corrigido);
                if (ponto.find()) {
                    String inteiro = corrigido.substring(0, ponto.start());
                    String decimais = corrigido.substring(ponto.end()).replaceAll(regexPonto, "");
                    if (decimais.length() > 2)
                        decimais = decimais.substring(0, 2);
                    corrigido = inteiro + ponto.group() + decimais;
                }

                if (!corrigido.equals(texto)) {
                    atualizando = true;
                    editText.setText(corrigido);
                    editText.setSelection(editText.getText().length());
                    atualizando = false;
                }
            }
        };
    }

    /** Remove os caracteres fixos das máscaras, deixando só o que foi digitado */
    private static String desmascara(String texto) {
        return texto.replaceAll(CARACTERES_MASCARA, "");
    }

    private static String aplicaMascara(String mask, String semMascara) {
        StringBuilder formatado = new StringBuilder();
        int i = 0;
        for (int m = 0; m < mask.length() && i < semMascara.length(); m++) {
            char caractere = mask.charAt(m);
            if (caractere == '#') {
                formatado.append(semMascara.charAt(i));
                i++;
            } else {
                formatado.append(caractere);
            }
        }
        return formatado.toString();
    }
}
