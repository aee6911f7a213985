/*
 * Holds one address as seven strings that can only be read through getters. Nothing in the class
 * sets them, so a new Endereco has every field null. Because it is Serializable, it can be written
 * out inside a Franqueado.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import java.io.Serializable;

/**
 * Endereço do franqueado (entrega ou fiscal). Serializable porque o Franqueado é gravado em cache.
 */
public class Endereco implements Serializable {

    private String logradouro;
    private String numero;
    private String complemento;
    private String bairro;
    private String cidade;
    private String uf;
    private String cep;

    public String getLogradouro() {
        return logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public String getBairro() {
        return bairro;
    }

    public String getCidade() {
        return cidade;
    }

    public String getUf() {
        return uf;
    }

    public String getCep() {
        return cep;
    }
}
