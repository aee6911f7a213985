/*
 * Five painting locations with no data beyond name and ordinal.
 */
package com.calmelin.aplicativoandroid.entidades;

public enum LocalPintura
{
	Paredes,
	Teto,
	Portas,
	Janelas,
	Nenhum;
}
