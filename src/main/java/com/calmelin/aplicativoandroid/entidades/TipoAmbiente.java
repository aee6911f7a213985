/*
 * Three constants; the empty constructor adds no fields or behavior.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoAmbiente
{
	Gesso,
	Reboco,
	Massa;

	TipoAmbiente()
	{

	}
}
