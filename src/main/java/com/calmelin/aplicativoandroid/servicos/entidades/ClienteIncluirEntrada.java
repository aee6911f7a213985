/*
 * Collects the new-client form: four string fields whose setters store the value and then notify
 * the matching BR id, plus id_tipo_cadastro, which has a getter but no setter. getServico returns
 * one fixed name, whatever the fields hold.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.databinding.Bindable;

import com.calmelin.aplicativoandroid.BR;

/**
 * Entrada do serviço "incluirCliente", ligada ao formulário de novo cliente.
 */
public class ClienteIncluirEntrada extends BaseEntrada {

    private String nome;
    private String cep;
    private String email;
    private String telefone;
    /**
     * Nothing in the class writes it, so it keeps the int default.
     */
    private int id_tipo_cadastro;

    @Override
    public String getServico() {
        return "incluirCliente";
    }

    @Bindable
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        // Assigns before notifying, so an observer that reads getNome sees the new value. Setting
        // the same value again still notifies.
        this.nome = nome;
        notifyPropertyChanged(BR.nome);
    }

    @Bindable
    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
        notifyPropertyChanged(BR.cep);
    }

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getTelefone() {
        return telefone;
    }

    public void setTelefone(String telefone) {
        this.telefone = telefone;
        notifyPropertyChanged(BR.telefone);
    }

    /**
     * A tela não o preenche, então segue 0.
     */
    @Bindable
    public int getId_tipo_cadastro() {
        return id_tipo_cadastro;
    }
}
