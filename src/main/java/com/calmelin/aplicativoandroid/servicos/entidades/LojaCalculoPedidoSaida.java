/*
 * Response wrapper holding one CalculoPedido, null until setCalculo runs, plus BaseSaida's fields.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class LojaCalculoPedidoSaida extends BaseSaida {
    private CalculoPedido calculo;

    public CalculoPedido getCalculo() {
        return calculo;
    }

    public void setCalculo(CalculoPedido calculo) {
        this.calculo = calculo;
    }
}
