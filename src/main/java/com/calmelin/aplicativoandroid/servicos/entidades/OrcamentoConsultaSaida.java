package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Resposta da consulta/cálculo de orçamento: o orçamento e, quando houver, o cliente.
 */
public class OrcamentoConsultaSaida extends BaseSaida {

    private OrcamentoGerado orcamento;
    private Cliente cliente;

    public OrcamentoGerado getOrcamento() {
        return orcamento;
    }

    public Cliente getCliente() {
        return cliente;
    }
}
