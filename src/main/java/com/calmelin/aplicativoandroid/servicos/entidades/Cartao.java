/*
 * Holds one stored card as plain strings. Each field has a getter, and every field except id also
 * has a setter, so a Cartao created here keeps a null id.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Cartão gravado para a franquia. id é um texto numérico.
 */
public class Cartao {

    private String id;
    private String bandeira;
    private String nome;
    private String numero;
    private String validade;
    /**
     * Kept as text like the other fields; nothing in this class checks its length or its
     * characters.
     */
    private String cvv;

    public String getId() {
        return id;
    }

    public String getBandeira() {
        return bandeira;
    }

    public void setBandeira(String bandeira) {
        this.bandeira = bandeira;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getValidade() {
        return validade;
    }

    public void setValidade(String validade) {
        this.validade = validade;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
