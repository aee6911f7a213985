/*
 * Carries a client record as the service returns it: five int ids plus address and contact
 * strings, all read through getters. Ints that are never filled read as 0, and strings that are
 * never filled read as null; the confirmation binding passes those nulls to its TextViews. Only
 * logradouro has a setter, so it is the one field other code can change after the object is
 * filled.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Cliente como o serviço o devolve. A lista e a busca leem id; a inclusão lê id_cliente.
 */
public class Cliente {

    private int id;
    private int id_cliente;
    private int id_usuario;
    private int id_franquia;
    private int id_endereco;
    private String nome;
    private String email;
    private String telefone;
    private String telefone1;
    private String celular;
    private String cpf;
    private String rg;
    private String logradouro;
    private String numero;
    private String complemento;
    private String bairro;
    private String cidade;
    private String uf;
    private String cep;

    public int getId() {
        return id;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public int getId_usuario() {
        return id_usuario;
    }

    public int getId_franquia() {
        return id_franquia;
    }

    public int getId_endereco() {
        return id_endereco;
    }

    public String getNome() {
        return nome;
    }

    public String getEmail() {
        return email;
    }

    public String getTelefone() {
        return telefone;
    }

    /**
     * Lido só pela lista de clientes (ClientesListAdapter).
     */
    public String getTelefone1() {
        return telefone1;
    }

    public String getCelular() {
        return celular;
    }

    public String getCpf() {
        return cpf;
    }

    public String getRg() {
        return rg;
    }

    public String getLogradouro() {
        return logradouro;
    }

    /**
     * The only mutator in the class; every other field keeps the value it was loaded with.
     */
    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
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
