/*
 * Three payment-means constants; the empty constructor adds no behavior.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoMeioPagamento
{
    CartaoCredito,
    Dinheiro,
    CartaoCreditoMaquina;

    TipoMeioPagamento()
    {
        
    }
}
