package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Resposta com o pedido de pagamento consultado.
 */
public class CartaoPagamentoSaida extends BaseSaida {

    private Pedido pedido;

    public Pedido getPedido() {
        return pedido;
    }
}
