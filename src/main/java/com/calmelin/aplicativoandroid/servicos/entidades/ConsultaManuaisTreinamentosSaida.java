/*
 * Response wrapping an array of Manual entries under the singular name manual, plus the inherited
 * result.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

public class ConsultaManuaisTreinamentosSaida extends BaseSaida {

    private Manual[] manual;

    public Manual[] getManual() {
        return manual;
    }

    public void setManual(Manual[] manual) {
        this.manual = manual;
    }
}
