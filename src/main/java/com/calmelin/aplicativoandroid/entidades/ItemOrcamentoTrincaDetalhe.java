/*
 * ItemOrcamento for a single crack entry. It holds a size text, the chosen ItemAmbienteTrinca, the
 * array of ambientes offered, parent and own ambiente names, a delete-button flag and an id.
 * tamanhoTrinca is a data-binding property: its getter is @Bindable and its setter calls
 * notifyPropertyChanged. The copy constructor shares the source's array, while copiaDados clones
 * it. The bundle methods write and read the same six keys, and valido requires a non-empty size
 * and a chosen ambiente.
 */
package com.calmelin.aplicativoandroid.entidades;

import android.databinding.Bindable;
import android.os.Bundle;
import android.text.TextUtils;

import com.calmelin.aplicativoandroid.BR;
import com.calmelin.aplicativoandroid.R;

import java.util.List;

public class ItemOrcamentoTrincaDetalhe extends ItemOrcamento
{
	private static final String ARG_TAMANHO_TRINCA = "tamanhoTrinca";
	private static final String ARG_LISTA_AMBIENTES = "listaAmbientes";
	private static final String ARG_NOME_AMBIENTE_PAI = "ambiente_pai";
	private static final String ARG_NOME_AMBIENTE = "ambiente";
	private static final String ARG_AMBIENTE = "itemAmbiente";
	private static final String ARG_EXIBE_BOTAO_EXCLUIR = "exibeBotaoExcluir";

	/**
	 * Held only in memory: neither bundle method nor either copy path carries the id.
	 */
	private int id;
	private boolean exibeBotaoExcluir;
	private String tamanhoTrinca;
	private ItemAmbienteTrinca[] listaAmbientes;
	private ItemAmbienteTrinca itemAmbiente;
	private String ambientePai;
	private String ambiente;

	public ItemOrcamentoTrincaDetalhe()
	{
		super();

		// The size starts as "", which valido still rejects as not filled.
		this.setExibeBotaoExcluir(true);
		this.setTamanhoTrinca("");
		this.setTipo(TipoItem.TrincaDetalhe);
	}

	public ItemOrcamentoTrincaDetalhe(int novoIndice, int novaSequencia, ItemOrcamentoTrincaDetalhe itemOrcamentoCopiar)
	{
		// The text id is always R.string.mascara_trinca, and the delete button is shown whatever
		// the source had. listaAmbientes and itemAmbiente are shared by reference with the source.
		super(novoIndice, novaSequencia, R.string.mascara_trinca, itemOrcamentoCopiar);

		this.setExibeBotaoExcluir(true);
		this.setTamanhoTrinca(itemOrcamentoCopiar.getTamanhoTrinca());
		this.setListaAmbientes(itemOrcamentoCopiar.getListaAmbientes());
		this.setItemAmbiente(itemOrcamentoCopiar.getItemAmbiente());
		this.setAmbientePai(itemOrcamentoCopiar.getAmbientePai());
		this.setAmbiente(itemOrcamentoCopiar.getAmbiente());
	}

	public void adicionaAoBundle(Bundle args) {
		super.adicionaAoBundle(args);

		args.putBoolean(ARG_EXIBE_BOTAO_EXCLUIR, this.exibeBotaoExcluir());
		args.putString(ARG_TAMANHO_TRINCA, this.getTamanhoTrinca());
		// putSerializable requires ItemAmbienteTrinca to stay Serializable; arrays of it are
		// Serializable by the language.
		args.putSerializable(ARG_AMBIENTE, this.getItemAmbiente());
		args.putSerializable(ARG_LISTA_AMBIENTES, this.listaAmbientes);
		args.putString(ARG_NOME_AMBIENTE, this.getAmbiente());
		args.putString(ARG_NOME_AMBIENTE_PAI, this.getAmbientePai());
	}

	public boolean valido(List<ItemErroOrcamento> listaErros)
	{
		// Example: a caller's list holding 2 errors, with an empty size and no ambiente, grows to
		// 4, so valido returns false.
		int contagem = listaErros.size();

		if (TextUtils.isEmpty(this.getTamanhoTrinca()))
		{
			listaErros.add(new ItemErroOrcamento(this.getIndice(), "Tamanho da trinca", getTexto(), TipoErroOrcamento.NaoPreenchido));
		}

		//Se nao tiver nenhum ambiente selecionado
		if (this.getItemAmbiente() == null)
		{
			listaErros.add(new ItemErroOrcamento(this.getIndice(), "Ambiente da trinca", getTexto(), TipoErroOrcamento.NaoSelecionado));
		}

		return listaErros.size() == contagem;
	}

	@Override
	public void copiaDados(ItemOrcamento itemOrcamentoCopiar) {
		// The cast throws ClassCastException for any other subtype, and the source's
		// listaAmbientes must be non-null because clone is called on it. The clone is shallow: it
		// is a new array holding the same elements. exibeBotaoExcluir and id are not copied.
		ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalheCopiar = (ItemOrcamentoTrincaDetalhe) itemOrcamentoCopiar;

		this.setTamanhoTrinca(itemOrcamentoTrincaDetalheCopiar.getTamanhoTrinca());
		this.setItemAmbiente(itemOrcamentoTrincaDetalheCopiar.getItemAmbiente());
		this.setListaAmbientes(itemOrcamentoTrincaDetalheCopiar.getListaAmbientes().clone());
		this.setAmbiente(itemOrcamentoTrincaDetalheCopiar.getAmbiente());
		this.setAmbientePai(itemOrcamentoTrincaDetalheCopiar.getAmbientePai());
	}

	public static void insereDoBundle(ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe, Bundle args)
	{
		ItemOrcamento.insereDoBundle(itemOrcamentoTrincaDetalhe, args);

		// When a key is absent, getBoolean returns false and getString and getSerializable return
		// null.
		itemOrcamentoTrincaDetalhe.setExibeBotaoExcluir(args.getBoolean(ARG_EXIBE_BOTAO_EXCLUIR));
		itemOrcamentoTrincaDetalhe.setTamanhoTrinca(args.getString(ARG_TAMANHO_TRINCA));
		itemOrcamentoTrincaDetalhe.setListaAmbientes((ItemAmbienteTrinca[]) args.getSerializable(ARG_LISTA_AMBIENTES));
		itemOrcamentoTrincaDetalhe.setItemAmbiente((ItemAmbienteTrinca) args.getSerializable(ARG_AMBIENTE));
		itemOrcamentoTrincaDetalhe.setAmbiente(args.getString(ARG_NOME_AMBIENTE));
		itemOrcamentoTrincaDetalhe.setAmbientePai(args.getString(ARG_NOME_AMBIENTE_PAI));
	}

	public boolean exibeBotaoExcluir()
	{
		return exibeBotaoExcluir;
	}

	public void setExibeBotaoExcluir(boolean exibeBotaoExcluir)
	{
		this.exibeBotaoExcluir = exibeBotaoExcluir;
	}

	@Bindable
	public String getTamanhoTrinca()
	{
		return tamanhoTrinca;
	}

	public void setTamanhoTrinca(String tamanhoTrinca)
	{
		// Every write fires this notification, including the writes made by the constructors, the
		// copies and insereDoBundle.
		this.tamanhoTrinca = tamanhoTrinca;
		notifyPropertyChanged(BR.tamanhoTrinca);
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public void setListaAmbientes(ItemAmbienteTrinca[] listaAmbientes)
	{
		this.listaAmbientes = listaAmbientes;
	}

	public ItemAmbienteTrinca getItemAmbiente()
	{
		return itemAmbiente;
	}

	public void setItemAmbiente(ItemAmbienteTrinca itemAmbiente)
	{
		this.itemAmbiente = itemAmbiente;
	}

	public ItemAmbienteTrinca[] getListaAmbientes()
	{
		return listaAmbientes;
	}

	public String getAmbiente()
	{
		return this.ambiente;
	}

	public void setAmbiente(String ambiente)
	{
		this.ambiente = ambiente;
	}

	public String getAmbientePai()
	{
		return ambientePai;
	}

	public void setAmbientePai(String ambientePai)
	{
		this.ambientePai = ambientePai;
	}
}
