package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Compra anterior da loja. A tela de compras anteriores trabalha com PedidoLoja.
 */
public class Compras {
}
