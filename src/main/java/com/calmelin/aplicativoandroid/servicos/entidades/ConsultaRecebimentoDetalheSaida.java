/*
 * Response that splits RecebimentoDetalhe entries into three separate arrays, receber, recebido
 * and cancelado, each with its own getter and setter, alongside the inherited ResultadoSaida.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ConsultaRecebimentoDetalheSaida extends BaseSaida {

    /**
     * Each of the three arrays is null until its setter runs, so readers may get null rather than
     * an empty array.
     */
    private RecebimentoDetalhe[] receber;
    private RecebimentoDetalhe[] recebido;
    private RecebimentoDetalhe[] cancelado;

    public RecebimentoDetalhe[] getReceber() {
        return receber;
    }

    public void setReceber(RecebimentoDetalhe[] receber) {
        this.receber = receber;
    }

    public RecebimentoDetalhe[] getRecebido() {
        return recebido;
    }

    public void setRecebido(RecebimentoDetalhe[] recebido) {
        this.recebido = recebido;
    }

    public RecebimentoDetalhe[] getCancelado() {
        return cancelado;
    }

    public void setCancelado(RecebimentoDetalhe[] cancelado) {
        this.cancelado = cancelado;
    }
}
