/*
 * Login response holding the Franqueado and Sessao beside BaseSaida's fields; both stay null until
 * their setters run.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class LoginSaida extends BaseSaida {
    private Franqueado franqueado;
    private Sessao sessao;

    public Franqueado getFranqueado() {
        return franqueado;
    }

    public void setFranqueado(Franqueado franqueado) {
        this.franqueado = franqueado;
    }

    public Sessao getSessao() {
        return sessao;
    }

    public void setSessao(Sessao sessao) {
        this.sessao = sessao;
    }
}
