/*
 * Holds the product array of buscarProdutos; getProdutos returns that array itself, or null when
 * it was never set.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Resposta de buscarProdutos.
 */
public class ProdutosResposta extends BaseSaida {

    private Produto[] produtos;

    public Produto[] getProdutos() {
        return produtos;
    }
}
