/*
 * Holds the card data typed in for a quote payment as four plain strings with getters and setters.
 * The setters do no checks, so any text, including null or empty, is stored as is.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Dados do cartão digitados no pagamento do orçamento. vencimento é MM/AA.
 */
public class PagamentoCartaoCreditoEntrada {

    private String nomeCliente;
    private String numero;
    /**
     * Kept as one string; nothing in this class splits it into month and year.
     */
    private String vencimento;
    private String cvv;

    public String getNomeCliente() {
        return nomeCliente;
    }

    public void setNomeCliente(String nomeCliente) {
        this.nomeCliente = nomeCliente;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getVencimento() {
        return vencimento;
    }

    public void setVencimento(String vencimento) {
        this.vencimento = vencimento;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
