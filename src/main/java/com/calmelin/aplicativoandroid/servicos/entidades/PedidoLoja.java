package com.calmelin.aplicativoandroid.servicos.entidades;

import java.io.Serializable;

/**
 * Pedido feito na loja. Serializable porque segue por putExtra até o comprovante.
 */
public class PedidoLoja implements Serializable {

    private int id;
    private float valor;
    private String data_pedido;

    public int getId() {
        return id;
    }

    public float getValor() {
        return valor;
    }

    public String getData_pedido() {
        return data_pedido;
    }
}
