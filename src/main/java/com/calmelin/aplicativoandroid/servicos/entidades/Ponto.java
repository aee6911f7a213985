package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Registro de ponto do serviço. inicio é "1" na entrada e "0" na saída.
 */
public class Ponto {

    private String data_servico;
    private String inicio;

    /**
     * Formato yyyy-MM-dd HH:mm:ss.
     */
    public String getData_servico() {
        return data_servico;
    }

    public String getInicio() {
        return inicio;
    }
}
