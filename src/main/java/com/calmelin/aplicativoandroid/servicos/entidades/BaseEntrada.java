/*
 * Base for request objects: each subclass must name its service, and the execution mode is GET
 * unless a subclass overrides it.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.databinding.BaseObservable;

public abstract class BaseEntrada extends BaseObservable {

    public enum ModoExecucao {
        ModoPost,
        ModoGet
    }

    public abstract String getServico();
    public ModoExecucao getModoExecucao() { return ModoExecucao.ModoGet; }
}
