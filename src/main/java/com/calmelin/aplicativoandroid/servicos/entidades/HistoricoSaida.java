/*
 * Service response carrying a list of OrcamentoDetalhe, the type HistoricoListAdapter displays, on
 * top of BaseSaida's fields.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import java.util.List;

public class HistoricoSaida extends BaseSaida {
    private List<OrcamentoDetalhe> orcamento;

    /**
     * The list stays null until setOrcamento is called.
     */
    public HistoricoSaida() {
    }

    public List<OrcamentoDetalhe> getOrcamento() {
        return orcamento;
    }

    public void setOrcamento(List<OrcamentoDetalhe> orcamento) {
        this.orcamento = orcamento;
    }
}
