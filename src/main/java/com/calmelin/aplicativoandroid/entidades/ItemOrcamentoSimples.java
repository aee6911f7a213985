/*
 * Single-choice ItemOrcamento that holds an array of BotaoItemOrcamento choices and the identifier
 * string of the chosen one. getTextoSelecao maps that identifier back to its button's selection
 * text resource. adicionaAoBundle flattens the buttons into five parallel lists under the ARG_
 * keys, and the static insereDoBundle rebuilds the buttons by index from those same lists, so both
 * methods must keep the same keys and the same positions. valido reports a NaoSelecionado error
 * when nothing is chosen.
 */
package com.calmelin.aplicativoandroid.entidades;

import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.calmelin.aplicativoandroid.R;

import java.util.ArrayList;
import java.util.List;

public class ItemOrcamentoSimples extends ItemOrcamento
{
	/**
	 * Keys of the five parallel lists: the entry at a given position in every list belongs to the
	 * same button.
	 */
	private static final String ARG_TITULOS_BOTOES = "tituloBotoes";
	private static final String ARG_IDS_IMAGENS_SELECIONADO = "idsSelecionados";
	private static final String ARG_IDS_IMAGENS_NAO_SELECIONADO = "idsNaoSelecionados";
	private static final String ARG_IDENTIFICADORES = "identificadores";
	private static final String ARG_IDS_TEXTO_SELECAO = "idsTextoSelecao";
	/**
	 * Key for the chosen identifier, which is stored even when there are no buttons.
	 */
	private static final String ARG_ITEM_SELECIONADO = "itemSelecionado";
	private BotaoItemOrcamento[] botoes;
	private String baseImagem;
	private String itemSelecionado;
	/**
	 * exibeBotoesChecklist, checklistAprovado and idTextoAjuda live only in memory, because
	 * neither bundle method writes or reads them.
	 */
	private boolean exibeBotoesChecklist;
	private Boolean checklistAprovado;
	@StringRes
	private int idTextoAjuda;

	public ItemOrcamentoSimples()
	{
		setTipo(TipoItem.Simples);
	}

	public ItemOrcamentoSimples(int novoIndice, int novaSequencia, @StringRes int idNovoTexto, ItemOrcamentoSimples itemOrcamentoCopiar)
	{
		super(novoIndice, novaSequencia, idNovoTexto, itemOrcamentoCopiar);
	}

	public String getBaseImagem()
	{
		return baseImagem;
	}

	public BotaoItemOrcamento[] getBotoes()
	{
		return botoes;
	}

	public void setBotoes(BotaoItemOrcamento[] botoes)
	{
		this.botoes = botoes;
	}

	public void setBaseImagem(String baseImagem)
	{
		this.baseImagem = baseImagem;
	}

	public String getItemSelecionado()
	{
		return itemSelecionado;
	}

	public void setItemSelecionado(String itemSelecionado)
	{
		this.itemSelecionado = itemSelecionado;
	}

	@StringRes
	public int getTextoSelecao()
	{
		// Linear search for the button whose getSelecao matches the selection by content; a null
		// selection exits the loop at once. Example: with selection "b" and buttons "a", "b", "c",
		// the result is b's getIdTextoSelecao, while "z" or null gives R.string.texto_vazio.
		// botoes must be non-null, because the for-each dereferences it.
		BotaoItemOrcamento botaoEncontrado = null;
		for (BotaoItemOrcamento botaoBuscado : getBotoes())
		{
			String identificador = getItemSelecionado();
			if (identificador == null)
			{
				break;
			}

			if (identificador.contentEquals(botaoBuscado.getSelecao()))
			{
				botaoEncontrado = botaoBuscado;
				break;
			}
		}

		return botaoEncontrado == null ? R.string.texto_vazio : botaoEncontrado.getIdTextoSelecao();
	}

	public void adicionaAoBundle(Bundle args) {
		super.adicionaAoBundle(args);

		// With a null array the five keys stay absent, so insereDoBundle gets a null list and
		// leaves botoes unset.
		if (this.getBotoes() != null)
		{
			ArrayList<Integer> titulosBotoes = new ArrayList<>();
			ArrayList<String> identificadores = new ArrayList<>();
			ArrayList<Integer> idsImagensSelecionado = new ArrayList<>();
			ArrayList<Integer> idsImagensNaoSelecionado = new ArrayList<>();
			ArrayList<Integer> idsTextoSelecao = new ArrayList<>();
			for (BotaoItemOrcamento botao : this.getBotoes())
			{
				// Entries are added in array order, and insereDoBundle uses that same index to
				// pair the values back up.
				titulosBotoes.add(botao.getIdTexto());
				idsImagensSelecionado.add(botao.getImagemSelecionado());
				idsImagensNaoSelecionado.add(botao.getImagemNaoSelecionado());
				identificadores.add(botao.getSelecao());
				idsTextoSelecao.add(botao.getIdTextoSelecao());
			}

			args.putIntegerArrayList(ARG_TITULOS_BOTOES, titulosBotoes);
			args.putIntegerArrayList(ARG_IDS_IMAGENS_SELECIONADO, idsImagensSelecionado);
			args.putIntegerArrayList(ARG_IDS_IMAGENS_NAO_SELECIONADO, idsImagensNaoSelecionado);
			args.putStringArrayList(ARG_IDENTIFICADORES, identificadores);
			args.putIntegerArrayList(ARG_IDS_TEXTO_SELECAO, idsTextoSelecao);
		}

		// Written outside the null check so that a selection survives even when there are no
		// buttons.
		args.putString(ARG_ITEM_SELECIONADO, this.getItemSelecionado());
	}

	public boolean valido(List<ItemErroOrcamento> listaErros)
	{
		// Success is judged by whether the list grew, so errors already in the caller's list don't
		// count against this item.
		int contagem = listaErros.size();

		// isEmpty treats both null and "" as nothing selected.
		if (TextUtils.isEmpty(this.getItemSelecionado()))
		{
			listaErros.add(new ItemErroOrcamento(getIndice(), this.getTexto(), getNomeAmbiente(), TipoErroOrcamento.NaoSelecionado));
		}

		return listaErros.size() == contagem;
	}

	/**
	 * Name placed in this item's error entries; ItemOrcamentoTrinca overrides it with "Trinca".
	 */
	public String getNomeAmbiente() {
		return "Geral";
	}

	@Override
	public void copiaDados(ItemOrcamento itemOrcamentoCopiar) {

	}

	/**
	 * Restores the base fields first, then the buttons, then the selection, on an instance the
	 * caller has already created.
	 */
	public static void insereDoBundle(ItemOrcamentoSimples itemOrcamentoSimples, Bundle args)
	{
		ItemOrcamento.insereDoBundle(itemOrcamentoSimples, args);

		ArrayList<Integer> idsImagensSelecionado = args.getIntegerArrayList(ARG_IDS_IMAGENS_SELECIONADO);
		ArrayList<Integer> idsImagensNaoSelecionado = args.getIntegerArrayList(ARG_IDS_IMAGENS_NAO_SELECIONADO);
		ArrayList<Integer> titulosBotoes = args.getIntegerArrayList(ARG_TITULOS_BOTOES);
		ArrayList<String> identificadores = args.getStringArrayList(ARG_IDENTIFICADORES);
		ArrayList<Integer> idsTextoSelecao = args.getIntegerArrayList(ARG_IDS_TEXTO_SELECAO);

		// Only the selected-image list is null-checked. The other four lists are read at the same
		// index and need at least as many entries, which holds for bundles written by
		// adicionaAoBundle.
		if (idsImagensSelecionado != null)
		{
			ArrayList<BotaoItemOrcamento> botoesItensOrcamento = new ArrayList<>();
			for (int i = 0; i < idsImagensSelecionado.size(); i++)
			{
				// Arguments come from the lists for selected image, unselected image, title,
				// selection text and identifier, in that order, which differs from the write order
				// in adicionaAoBundle.
				BotaoItemOrcamento botaoItemOrcamento = new BotaoItemOrcamento(idsImagensSelecionado.get(i), idsImagensNaoSelecionado.get(i), titulosBotoes.get(i), idsTextoSelecao.get(i), identificadores.get(i));
				botoesItensOrcamento.add(botaoItemOrcamento);
			}
			BotaoItemOrcamento[] array = new BotaoItemOrcamento[botoesItensOrcamento.size()];
			itemOrcamentoSimples.setBotoes(botoesItensOrcamento.toArray(array));
		}

		itemOrcamentoSimples.setItemSelecionado(args.getString(ARG_ITEM_SELECIONADO));
	}

	public boolean exibeBotoesChecklist()
	{
		return exibeBotoesChecklist;
	}

	public void setExibeBotoesChecklist(boolean exibeBotoesChecklist)
	{
		this.exibeBotoesChecklist = exibeBotoesChecklist;
	}

	public Boolean getChecklistAprovado()
	{
		return checklistAprovado;
	}

	public void setChecklistAprovado(Boolean checklistAprovado)
	{
		this.checklistAprovado = checklistAprovado;
	}

	public int getIdTextoAjuda()
	{
		return idTextoAjuda;
	}

	public void setIdTextoAjuda(int idTextoAjuda)
	{
		this.idTextoAjuda = idTextoAjuda;
	}
}
