/*
 * Mutable pair of public fields: an int day total and a float value total.
 */
package com.calmelin.aplicativoandroid.entidades;

public class ResultadoCalculo
{
	public int diasTotal;
	public float valorTotal;

	public ResultadoCalculo()
	{

	}
}
