/*
 * Response that groups Recebimento entries into receber, recebido and cancelado arrays next to the
 * inherited result, with one getter and setter per array.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ConsultaRecebimentosSaida extends BaseSaida {

    /**
     * The arrays are null until set, so callers may receive null for a group as well as an empty
     * array.
     */
    private Recebimento[] receber;
    private Recebimento[] recebido;
    private Recebimento[] cancelado;

    public Recebimento[] getRecebido() {
        return recebido;
    }

    public void setRecebido(Recebimento[] recebido) {
        this.recebido = recebido;
    }

    public Recebimento[] getReceber() {
        return receber;
    }

    public void setReceber(Recebimento[] receber) {
        this.receber = receber;
    }

    public Recebimento[] getCancelado() {
        return cancelado;
    }

    public void setCancelado(Recebimento[] cancelado) {
        this.cancelado = cancelado;
    }
}
