/*
 * Response wrapper holding one PedidoLoja, null until setPedido runs, plus BaseSaida's fields.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class LojaEfetivaPedidoSaida extends BaseSaida {
    private PedidoLoja pedido;

    public PedidoLoja getPedido() {
        return pedido;
    }

    public void setPedido(PedidoLoja pedido) {
        this.pedido = pedido;
    }
}
