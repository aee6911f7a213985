package com.calmelin.aplicativoandroid.entidades;

import android.os.Bundle;

import java.util.List;

/**
 * Item final do orçamento, com o resultado do cálculo: prazo em dias, valores e a forma de
 * pagamento escolhida na confirmação.
 */
public class ItemOrcamentoConclusao extends ItemOrcamento
{
    private static final String ARG_DIAS = "dias";
    private static final String ARG_PARCELAS = "parcelas";
    private static final String ARG_TIPO_PAGAMENTO = "tipoPagamento";

    /** Prazo de execução do serviço, em dias */
    private int dias;

    /** Número de parcelas da forma de pagamento escolhida */
    private int parcelas;

    /** Forma de pagamento escolhida */
    private TipoPagamento tipoPagamento;

    /**
     * Starts as the first payment option (à vista, one instalment), the same values the screen
     * sets when its first option is selected.
     */
    public ItemOrcamentoConclusao()
    {
        super();

        setTipo(TipoItem.Conclusao);
        parcelas = 1;
        tipoPagamento = TipoPagamento.AVista;
    }

    public int getDias()
    {
        return dias;
    }

    public void setDias(int dias)
    {
        this.dias = dias;
    }

    public int getParcelas()
    {
        return parcelas;
    }

    public void setParcelas(int parcelas)
    {
        this.parcelas = parcelas;
    }

    public TipoPagamento getTipoPagamento()
    {
        return tipoPagamento;
    }

    public void setTipoPagamento(TipoPagamento tipoPagamento)
    {
        this.tipoPagamento = tipoPagamento;
    }

    /**
     * Public here, unlike in ItemOrcamento, because the conclusion cell (package layout) calls it.
     */
    @Override
    public void adicionaAoBundle(Bundle args)
    {
        super.adicionaAoBundle(args);

        args.putInt(ARG_DIAS, getDias());
        args.putInt(ARG_PARCELAS, getParcelas());
        args.putString(ARG_TIPO_PAGAMENTO, tipoPagamento == null ? null : tipoPagamento.name());
    }

    /**
     * Copies the calculation result and the payment choice. Any other kind of item is ignored.
     */
    @Override
    public void copiaDados(ItemOrcamento itemOrcamento)
    {
        if (itemOrcamento instanceof ItemOrcamentoConclusao)
        {
            ItemOrcamentoConclusao itemCopiar = (ItemOrcamentoConclusao) itemOrcamento;
            setDias(itemCopiar.getDias());
            setParcelas(itemCopiar.getParcelas());
            setTipoPagamento(itemCopiar.getTipoPagamento());
            setValorCalculado(itemCopiar.getValorCalculado());
            setValorAVista(itemCopiar.getValorAVista());
        }
    }

    /**
     * The conclusion only shows the result, so it never adds an error.
     */
    @Override
    public boolean valido(List<ItemErroOrcamento> listaErros)
    {
        return true;
    }
}
