package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Resposta do envio do orçamento por e-mail: o cliente que o recebeu.
 */
public class EmailOrcamentoSaida extends BaseSaida {

    private Cliente cliente;

    public Cliente getCliente() {
        return cliente;
    }
}
