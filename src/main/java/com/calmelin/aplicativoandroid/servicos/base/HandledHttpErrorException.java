/*
 * Carries a failed HTTP call's status message, status code and raw response body, so callers can
 * inspect the server's error payload as plain text.
 */
package com.calmelin.aplicativoandroid.servicos.base;

public class HandledHttpErrorException extends Exception {
    String mensagem;
    int httpStatus;
    String textoJson;

    public String getMensagem() { return mensagem; }
    public int getHttpStatus() {
        return httpStatus;
    }
    public String getTextoJson() { return textoJson; }

    public HandledHttpErrorException(String mensagem, int httpStatus, String textoJson) {

        this.mensagem = mensagem;
        this.httpStatus = httpStatus;
        this.textoJson = textoJson;
    }
}
