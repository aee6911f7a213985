package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Sessão devolvida pelo login. Só o id é lido: ele segue como id_sessao em cada chamada.
 */
public class Sessao {

    private String id;

    public String getId() {
        return id;
    }
}
