/*
 * Response whose payload is the agenda list of ItemHistoricoCalendario entries, on top of the
 * result inherited from BaseSaida.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import java.util.List;

public class BuscaAgendaOrcamentoSaida extends BaseSaida {

    private List<ItemHistoricoCalendario> agenda;

    public List<ItemHistoricoCalendario> getAgenda() {
        return agenda;
    }

    public void setAgenda(List<ItemHistoricoCalendario> agenda) {
        this.agenda = agenda;
    }
}
