/*
 * Carries the order lookup response read-only: the fields have getters but no setters, and each
 * array getter hands back the stored array itself, so a change a caller makes to its elements is
 * seen by every other caller.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Resposta de buscarPedido: orçamento, cliente, agenda, pontos, checklist e fotos do pedido.
 */
public class PedidoConsultaSaida extends BaseSaida {

    private OrcamentoGerado orcamento;
    private Cliente cliente;
    private ItemHistoricoCalendario[] agenda;
    private Ponto[] ponto;
    /**
     * checklist uses the same OrcamentoGerado type as orcamento.
     */
    private OrcamentoGerado checklist;
    private Foto[] foto;

    public OrcamentoGerado getOrcamento() {
        return orcamento;
    }

    public Cliente getCliente() {
        return cliente;
    }

    public ItemHistoricoCalendario[] getAgenda() {
        return agenda;
    }

    public Ponto[] getPonto() {
        return ponto;
    }

    public OrcamentoGerado getChecklist() {
        return checklist;
    }

    public Foto[] getFoto() {
        return foto;
    }
}
