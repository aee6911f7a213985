/*
 * Six payment constants; the empty constructor adds no fields or behavior.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoPagamento
{
	AVista,
	Parcelado,
	Parcelado3,
	ComEntrada,
	DinheiroMaquina,
	Nenhum;

	TipoPagamento()
	{
		
	}
}
