/*
 * Five constants with no data beyond name and ordinal.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoDetalheComplexo
{
	Ambiente,
	ParedeAvulsa,
	SomenteParedes,
	SomenteTeto,
	AmbienteCompleto;
}
