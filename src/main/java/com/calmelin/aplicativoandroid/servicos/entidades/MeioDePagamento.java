/*
 * Payment response holding a list of CartaoDeCredito, set by the constructor or the setter, beside
 * BaseSaida's fields.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import java.util.List;

public class MeioDePagamento extends BaseSaida {
    private List<CartaoDeCredito> cartaodecredito;

    /**
     * There is no no-argument constructor, so building one always needs a list argument.
     */
    public MeioDePagamento(List<CartaoDeCredito> cartaodecredito){
        this.cartaodecredito = cartaodecredito;
    }

    public List<CartaoDeCredito> getCartaodecredito(){
        return cartaodecredito;
    }

    public void setCartaodecredito(List<CartaoDeCredito> cartaodecredito){
        this.cartaodecredito = cartaodecredito;
    }

}
