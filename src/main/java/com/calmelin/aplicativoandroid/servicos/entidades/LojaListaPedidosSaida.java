/*
 * Response wrapper holding a PedidoLoja array, the type LojaPedidosListAdapter shows, null until
 * set.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class LojaListaPedidosSaida extends BaseSaida {
    private PedidoLoja[] pedidos;

    public PedidoLoja[] getPedidos() {
        return pedidos;
    }

    public void setPedidos(PedidoLoja[] pedidos) {
        this.pedidos = pedidos;
    }
}
