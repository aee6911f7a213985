/*
 * Base for response objects, holding the ResultadoSaida that every subclass inherits next to its
 * own payload.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class BaseSaida {

    private ResultadoSaida resultado;

    public ResultadoSaida getResultado() {
        return resultado;
    }

    public void setResultado(ResultadoSaida resultado) {
        this.resultado = resultado;
    }
}
