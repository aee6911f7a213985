package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Datas livres para o serviço, em dd/MM/yyyy; a primeira é o início e a última o fim.
 */
public class DatasDisponiveisSaida extends BaseSaida {

    private String[] datas;

    public String[] getDatas() {
        return datas;
    }
}
