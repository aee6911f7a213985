/*
 * Response wrapping an array of Cartao objects, a different type from CartaoDeCredito, along with
 * the inherited result.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ConsultaCartoesSaida extends BaseSaida {

    private Cartao[] cartoes;

    public Cartao[] getCartoes() {
        return cartoes;
    }

    public void setCartoes(Cartao[] cartoes) {
        this.cartoes = cartoes;
    }
}
