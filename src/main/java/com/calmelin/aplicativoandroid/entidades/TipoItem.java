/*
 * Six item kinds; the default constructors shown set one through setTipo.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoItem
{
	Simples,
	Complexo,
	ComplexoDetalhe,
	Trinca,
	TrincaDetalhe,
	Conclusao;

	TipoItem()
	{

	}
}
