package com.calmelin.aplicativoandroid.entidades;

import java.util.Date;

/** Interface para ser implementada por items que serão sinalizados pelo calendário */
public interface ItemCalendario {
    Date getData();
    String getDescricao();
    String getStatus();
    TipoDataCalendario getTipoDataCalendario();
    int getId_orcamento();
    String getInicio();
    String getFim();
    /**
     * These two flags report separately whether the start and end periods were left undefined.
     */
    boolean getPeriodoInicioNaoDefinido();
    boolean getPeriodoFimNaoDefinido();
    int getSequencia();
}
