package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Lançamento do detalhe financeiro. pedido é o rótulo mostrado na lista, por isso é texto.
 */
public class RecebimentoDetalhe {

    private String periodo;
    private String pedido;
    private float total;
    private int id_orcamento;

    public String getPeriodo() {
        return periodo;
    }

    public String getPedido() {
        return pedido;
    }

    public float getTotal() {
        return total;
    }

    public int getId_orcamento() {
        return id_orcamento;
    }
}
