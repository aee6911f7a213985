package com.calmelin.aplicativoandroid.servicos.entidades;

import java.io.Serializable;

/**
 * Cálculo do pedido da loja. Serializable porque segue por putExtra até o pagamento.
 */
public class CalculoPedido implements Serializable {

    private Produto[] produtos;
    private float valor_total;

    public Produto[] getProdutos() {
        return produtos;
    }

    public float getValor_total() {
        return valor_total;
    }
}
