/*
 * Variant of ItemOrcamento whose default constructor sets its kind to TipoItem.Complexo. It also
 * holds a checklist approval flag and a TipoPintura. Its bundle write and read only delegate to
 * the base class and add no keys of their own. valido always returns true and adds nothing to the
 * error list.
 */
package com.calmelin.aplicativoandroid.entidades;

import android.os.Bundle;
import android.support.annotation.StringRes;

import java.util.List;

public class ItemOrcamentoComplexo extends ItemOrcamento
{
	/**
	 * A boxed Boolean allows three states: null until set, true or false.
	 */
	private Boolean checkListAprovado;
	private TipoPintura tipoPintura;

	public ItemOrcamentoComplexo()
	{
		setTipo(TipoItem.Complexo);
	}

	public ItemOrcamentoComplexo(int novoIndice, int novaSequencia, @StringRes int idNovoTexto, ItemOrcamentoComplexo itemOrcamentoCopiar)
	{
		super(novoIndice, novaSequencia, idNovoTexto, itemOrcamentoCopiar);
	}

	public void adicionaAoBundle(Bundle args)
	{
		super.adicionaAoBundle(args);
	}

	public void setChecklistAprovado(Boolean aprovado)
	{
		this.checkListAprovado = aprovado;
	}

	public Boolean getChecklistAprovado()
	{
		return checkListAprovado;
	}

	@Override
	public boolean valido(List<ItemErroOrcamento> listaErros)
	{
		return true;
	}

	public static void insereDoBundle(ItemOrcamentoComplexo itemOrcamentoComplexo, Bundle args)
	{
		ItemOrcamento.insereDoBundle(itemOrcamentoComplexo, args);
	}

	public TipoPintura getTipoPintura()
	{
		return tipoPintura;
	}

	public void setTipoPintura(TipoPintura tipoPintura)
	{
		this.tipoPintura = tipoPintura;
	}

	@Override
	public void copiaDados(ItemOrcamento itemOrcamentoCopiar) {

	}
}
