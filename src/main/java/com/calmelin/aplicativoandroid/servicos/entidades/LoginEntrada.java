/*
 * Login request whose email and password are data-binding properties. Each setter stores the value
 * and calls notifyPropertyChanged with the generated BR id so bound views refresh. The service
 * name "login" and POST mode tell the caller how to send it.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import com.calmelin.aplicativoandroid.BR;
import android.databinding.Bindable;

public class LoginEntrada extends BaseEntrada {
    private String email;
    private String senha;

    @Bindable
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        // id de binding gerado para "email"
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getSenha() {
        return senha;
    }

    public void setSenha(String senha) {
        this.senha = senha;
        // id de binding gerado para "senha"
        notifyPropertyChanged(BR.senha);
    }

    @Override
    public String getServico() {
        return "login";
    }

    @Override
    public ModoExecucao getModoExecucao() {
        return ModoExecucao.ModoPost;
    }
}
