package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Resultado de cada serviço: erro indica falha e mensagem é o texto mostrado ao usuário.
 */
public class ResultadoSaida {

    private boolean erro;
    private String mensagem;

    public boolean isErro() {
        return erro;
    }

    public void setErro(boolean erro) {
        this.erro = erro;
    }

    public String getMensagem() {
        return mensagem;
    }

    public void setMensagem(String mensagem) {
        this.mensagem = mensagem;
    }
}
