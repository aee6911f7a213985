/*
 * Three receipt states; the empty constructor adds no fields or behavior.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoRecebimento
{
	Recebido,
	AReceber,
	Cancelados;

	TipoRecebimento()
	{

	}
}
