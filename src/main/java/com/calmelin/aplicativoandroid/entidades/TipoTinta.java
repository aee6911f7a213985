/*
 * Six constants with no data beyond name and ordinal.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum TipoTinta
{
	PVA,
	Acrilica,
	EsmalteBaseAgua,
	EsmalteSintetico,
	Incolor,
	Nenhum;
}
