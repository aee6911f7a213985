package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Resposta do detalhe de um pedido da loja: o pedido e os produtos dele.
 */
public class LojaDetalhePedidoSaida extends BaseSaida {

    private PedidoLoja pedido;
    private Produto[] produtos;

    public PedidoLoja getPedido() {
        return pedido;
    }

    public Produto[] getProdutos() {
        return produtos;
    }
}
