package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Pedido de pagamento devolvido por buscarPedidoPorId. O aplicativo só o guarda, sem ler campos.
 */
public class Pedido {
}
