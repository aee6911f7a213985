/*
 * Describes the logged-in franchisee as read-only data: ids, a profile code, names, contact
 * strings and two Endereco values. There are no setters, so a new instance has ints at 0 and
 * references at null. Writing it out also writes its nested addresses, which works because
 * Endereco is Serializable as well.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import java.io.Serializable;

/**
 * Franqueado logado, devolvido pelo login. Serializable porque o Aplicativo o grava em cache.
 */
public class Franqueado implements Serializable {

    private int id;
    private int id_franquia;
    private int perfil;
    private String nome;
    private String sobrenome;
    private String email;
    private String foto;
    private String razaoSocial;
    private String nomeFantasia;
    private String cnpj;
    private String telefone1;
    private String telefone2;
    /**
     * Null on an instance that was never filled, so callers should check it before reading the
     * address fields.
     */
    private Endereco endereco_entrega;
    private Endereco endereco_fiscal;

    public int getId() {
        return id;
    }

    public int getId_franquia() {
        return id_franquia;
    }

    /**
     * 1 é administrador; só ele passa por InicioActivity.avaliaAcessoPermitido.
     */
    public int getPerfil() {
        return perfil;
    }

    public String getNome() {
        return nome;
    }

    public String getSobrenome() {
        return sobrenome;
    }

    public String getEmail() {
        return email;
    }

    public String getFoto() {
        return foto;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public String getCnpj() {
        return cnpj;
    }

    public String getTelefone1() {
        return telefone1;
    }

    public String getTelefone2() {
        return telefone2;
    }

    public Endereco getEndereco_entrega() {
        return endereco_entrega;
    }

    public Endereco getEndereco_fiscal() {
        return endereco_fiscal;
    }
}
