/*
 * Mutable holder that pairs a mask text, given at construction and replaceable later, with a
 * description that stays null until setDescricao is called.
 */
package com.calmelin.aplicativoandroid.entidades;

public class ItemOrcamentoConfirmacaoDescricao {
	private String textoMascara;
	private String descricao;

	public ItemOrcamentoConfirmacaoDescricao(String textoMascara)
	{
		this.textoMascara = textoMascara;
	}

	public String getTextoMascara()
	{
		return textoMascara;
	}

	public void setTextoMascara(String textoMascara)
	{
		this.textoMascara = textoMascara;
	}

	public String getDescricao()
	{
		return descricao;
	}

	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}
}
