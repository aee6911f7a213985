/*
 * Response that wraps a single Cliente next to the result inherited from BaseSaida.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ClienteIncluirSaida extends BaseSaida {

    Cliente cliente;

    public Cliente getCliente() {
        return cliente;
    }

    public void setCliente(Cliente cliente) {
        this.cliente = cliente;
    }

}
