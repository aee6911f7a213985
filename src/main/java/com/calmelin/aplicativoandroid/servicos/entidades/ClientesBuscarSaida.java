/*
 * Response carrying an array of Cliente plus the inherited result; the clientes array is written
 * through the method named setCliente.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ClientesBuscarSaida extends BaseSaida {

    Cliente[] clientes;

    public Cliente[] getClientes() {
        return clientes;
    }

    public void setCliente(Cliente[] clientes) {
        this.clientes = clientes;
    }
}
