/*
 * Carries the input for the service named "incluirAgendaBloqueio" and inherits the GET execution
 * mode from BaseEntrada. Only the data_inicial, data_final and motivo setters call
 * notifyPropertyChanged with their BR ids, so bound views refresh only for those three fields.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import android.databinding.Bindable;

public class AgendaIncluirEventoEntrada extends BaseEntrada {

    private String data_inicial;
    private String data_final;
    private String motivo;
    private String descricao;
    private int tipo;
    private int status;
    private int id_franquia;

    @Override
    public String getServico() {
        return "incluirAgendaBloqueio";
    }

    @Bindable
    public String getData_inicial() {
        return data_inicial;
    }

    public void setData_inicial(String data_inicial) {
        this.data_inicial = data_inicial;
        // Without this call, a layout bound to getData_inicial would keep showing the old value
        // after the setter runs.
        notifyPropertyChanged(com.calmelin.aplicativoandroid.BR.data_inicial);
    }

    @Bindable
    public String getData_final() {
        return data_final;
    }

    public void setData_final(String data_final) {
        this.data_final = data_final;
        notifyPropertyChanged(com.calmelin.aplicativoandroid.BR.data_final);
    }

    @Bindable
    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
        notifyPropertyChanged(com.calmelin.aplicativoandroid.BR.motivo);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId_franquia() {
        return id_franquia;
    }

    public void setId_franquia(int id_franquia) {
        this.id_franquia = id_franquia;
    }
}
