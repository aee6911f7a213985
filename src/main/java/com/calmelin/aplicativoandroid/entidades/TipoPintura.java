/*
 * Four constants; ItemOrcamentoComplexo stores one, which is null until set.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoPintura
{
	Nenhum,
	ParedesETeto,
	SomenteParedes,
	SomenteTeto;
}
