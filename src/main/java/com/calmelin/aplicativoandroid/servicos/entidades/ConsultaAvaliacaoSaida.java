/*
 * Response wrapping one Avaliacao object alongside the ResultadoSaida inherited from BaseSaida.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ConsultaAvaliacaoSaida extends BaseSaida {

    private Avaliacao avaliacao;

    public Avaliacao getAvaliacao() {
        return avaliacao;
    }

    public void setAvaliacao(Avaliacao avaliacao) {
        this.avaliacao = avaliacao;
    }
}
