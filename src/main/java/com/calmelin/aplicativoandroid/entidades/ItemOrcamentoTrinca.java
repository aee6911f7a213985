/*
 * ItemOrcamentoSimples variant of kind Trinca with an int counter that changes by one per call.
 * getTextoSelecao ignores the buttons: the exact string "true" yields R.string.literal_sim, and
 * anything else, including null, yields R.string.literal_nao. Its error entries use "Trinca" as
 * the name.
 */
package com.calmelin.aplicativoandroid.entidades;

import android.support.annotation.StringRes;

import com.calmelin.aplicativoandroid.R;

public class ItemOrcamentoTrinca extends ItemOrcamentoSimples
{
    private int quantidade;
    /**
     * The overriding accessors read and write this field, not the parent's private
     * checklistAprovado.
     */
    private Boolean checklistAprovado;

    public ItemOrcamentoTrinca()
    {
        super();

        setTipo(TipoItem.Trinca);
    }

    public int getQuantidade()
    {
        return quantidade;
    }

    public void setQuantidade(int quantidade)
    {
        this.quantidade = quantidade;
    }

    @StringRes
    public int getTextoSelecao()
    {
        String itemSelecionado = getItemSelecionado();

        return itemSelecionado != null && itemSelecionado.contentEquals("true") ? R.string.literal_sim : R.string.literal_nao;
    }

    public void aumentaQuantidade()
    {
        this.quantidade++;
    }

    public void diminuiQuantidade()
    {
        this.quantidade--;
    }

    public Boolean getChecklistAprovado()
    {
        return this.checklistAprovado;
    }

    public void setChecklistAprovado(Boolean checklistAprovado)
    {
        this.checklistAprovado = checklistAprovado;
    }

    public String getNomeAmbiente()
    {
        return "Trinca";
    }
}
