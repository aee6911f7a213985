/*
 * Holds the full client form as observable state: each setter stores its value and then calls the
 * inherited notifyPropertyChanged with the BR id of the matching @Bindable getter, so bound views
 * and listeners see the change. getServico returns one fixed name whatever the fields hold, even
 * when id is still 0. The four int ids start at 0 and the strings start null until the form or
 * other code sets them.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.databinding.Bindable;

import com.calmelin.aplicativoandroid.BR;

/**
 * Entrada do serviço "editarClienteCadastroCompletoPorId", ligada ao formulário de cadastro
 * completo. Os ids vêm do cliente consultado.
 */
public class ClienteCadastroCompletoEntrada extends BaseEntrada {
    private int id;
    private int id_franquia;
    private int id_usuario;
    private int id_endereco;
    private String nome;
    private String email;
    private String telefone;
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

    @Override
    public String getServico() {
        // Fixed result, so the service chosen does not depend on whether id has been filled.
        return "editarClienteCadastroCompletoPorId";
    }

    @Bindable
    public int getId() {
        return id;
    }

    /**
     * Like every setter in this class, it notifies after assigning, so an observer that calls
     * getId during the notification already sees the new value.
     */
    public void setId(int id) {
        this.id = id;
        // The BR id must match the getter's property; notifying a different id would leave views
        // bound to id showing the old value.
        notifyPropertyChanged(BR.id);
    }

    @Bindable
    public int getId_franquia() {
        return id_franquia;
    }

    public void setId_franquia(int id_franquia) {
        this.id_franquia = id_franquia;
        notifyPropertyChanged(BR.id_franquia);
    }

    @Bindable
    public int getId_usuario() {
        return id_usuario;
    }

    public void setId_usuario(int id_usuario) {
        this.id_usuario = id_usuario;
        notifyPropertyChanged(BR.id_usuario);
    }

    @Bindable
    public int getId_endereco() {
        return id_endereco;
    }

    /**
     * The ids have setters here, unlike in Cliente, so they can be copied from the client that was
     * looked up before the entrada is sent.
     */
    public void setId_endereco(int id_endereco) {
        this.id_endereco = id_endereco;
        notifyPropertyChanged(BR.id_endereco);
    }

    @Bindable
    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        // There is no equality check, so setting the same name again still fires a notification.
        this.nome = nome;
        notifyPropertyChanged(BR.nome);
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

    @Bindable
    public String getCelular() {
        return celular;
    }

    public void setCelular(String celular) {
        this.celular = celular;
        notifyPropertyChanged(BR.celular);
    }

    @Bindable
    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        // Stored exactly as given; this class does not check digits or format.
        this.cpf = cpf;
        notifyPropertyChanged(BR.cpf);
    }

    @Bindable
    public String getRg() {
        return rg;
    }

    public void setRg(String rg) {
        this.rg = rg;
        notifyPropertyChanged(BR.rg);
    }

    @Bindable
    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
        notifyPropertyChanged(BR.logradouro);
    }

    @Bindable
    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
        notifyPropertyChanged(BR.numero);
    }

    @Bindable
    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
        notifyPropertyChanged(BR.complemento);
    }

    @Bindable
    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
        notifyPropertyChanged(BR.bairro);
    }

    @Bindable
    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
        notifyPropertyChanged(BR.cidade);
    }

    @Bindable
    public String getUf() {
        return uf;
    }

    public void setUf(String uf) {
        this.uf = uf;
        notifyPropertyChanged(BR.uf);
    }

    @Bindable
    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        // The last field, handled like the others: stored unchanged, then notified under BR.cep.
        this.cep = cep;
        notifyPropertyChanged(BR.cep);
    }
}
