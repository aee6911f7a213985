/*
 * Response carrying a single Cliente together with the result inherited from BaseSaida.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ClienteBuscarSaida extends BaseSaida {

    Cliente cliente;

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }
}
