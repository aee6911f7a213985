/*
 * Three error kinds; the valido methods shown attach NaoPreenchido or NaoSelecionado.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoErroOrcamento
{
	NaoPreenchido,
	Invalido,
	NaoSelecionado;

	TipoErroOrcamento()
	{

	}
}
