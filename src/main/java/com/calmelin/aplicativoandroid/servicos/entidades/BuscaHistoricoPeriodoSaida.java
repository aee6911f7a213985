/*
 * Response holding a historico list of ItemHistoricoCalendario entries plus the inherited result;
 * the list is written through the method named setAgenda.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import java.util.List;

public class BuscaHistoricoPeriodoSaida extends BaseSaida {

    private List<ItemHistoricoCalendario> historico;

    public List<ItemHistoricoCalendario> getHistorico() {
        return historico;
    }

    public void setAgenda(List<ItemHistoricoCalendario> historico) {
        this.historico = historico;
    }
}
