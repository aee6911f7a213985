package com.calmelin.aplicativoandroid.servicos.entidades;

import android.databinding.Bindable;

import com.calmelin.aplicativoandroid.BR;

/**
 * Entrada da busca de cliente já existente, ligada ao formulário. O primeiro campo preenchido
 * (e-mail, CPF ou CNPJ, nessa ordem) escolhe o serviço.
 */
public class ClienteBuscarEntrada extends BaseEntrada {

    private String email;
    private String cpf;
    private String cnpj;

    @Override
    public String getServico() {
        if (email != null && email.length() > 0)
            return "buscarClientePorEmail";
        if (cpf != null && cpf.length() > 0)
            return "buscarClientePorCpf";
        return "buscarClientePorCnpj";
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
    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
        notifyPropertyChanged(BR.cpf);
    }

    @Bindable
    public String getCnpj() {
        return cnpj;
    }

    public void setCnpj(String cnpj) {
        this.cnpj = cnpj;
        notifyPropertyChanged(BR.cnpj);
    }
}
