/*
 * Sends log calls to both Crashlytics and Android Logcat, and attaches user identity to
 * Crashlytics reports. Each method takes a Logcat tag, and the Crashlytics priority comes from the
 * constants below.
 */
package com.calmelin.aplicativoandroid.util;

import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Registro {

    /**
     * Passed as the priority argument of Crashlytics.log; registraInformacao reuses
     * PRIORIDADE_MEDIA but writes to Logcat at info level.
     */
    static final int PRIORIDADE_ALTA = 0;
    static final int PRIORIDADE_MEDIA = 5;
    static final int PRIORIDADE_BAIXA = 10;

    /**
     * exception must not be null, since printStackTrace is called on it directly.
     */
    public static void registraExcecao(String tag, String mensagem, Exception exception) {
        Crashlytics.logException(exception);
        Log.e(tag, mensagem, exception);
        exception.printStackTrace();
    }

    public static void registraDebug(String tag, String message) {
        Crashlytics.log(PRIORIDADE_BAIXA, tag, message);
        Log.i(tag, message);
    }

    public static void registraAviso(String tag, String message) {
        Crashlytics.log(PRIORIDADE_MEDIA, tag, message);
        Log.w(tag, message);
    }

    public static void registraInformacao(String tag, String message) {
        Crashlytics.log(PRIORIDADE_MEDIA, tag, message);
        Log.i(tag, message);
    }

    /**
     * Sets only the Crashlytics user fields; nothing is written to Logcat.
     */
    public static void registraUsuario(String email, String identificador, String nome) {
        Crashlytics.setUserIdentifier(identificador);
        Crashlytics.setUserEmail(email);
        Crashlytics.setUserName(nome);
    }

}
