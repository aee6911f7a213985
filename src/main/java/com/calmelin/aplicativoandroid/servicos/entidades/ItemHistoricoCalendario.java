/*
 * Implements ItemCalendario from raw agenda fields filled in by setters. The stored tipo code
 * becomes a TipoDataCalendario, and data_agenda is turned into a Date by
 * Data.dataJsonStringComTParaDate. Start and end times are cut to hours and minutes. One
 * constructor sets only date and status, and the other sets nothing.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import com.calmelin.aplicativoandroid.entidades.ItemCalendario;
import com.calmelin.aplicativoandroid.entidades.TipoDataCalendario;
import com.calmelin.aplicativoandroid.util.Data;

import java.util.Date;

public class ItemHistoricoCalendario implements ItemCalendario {
    private int id;
    private int id_franquia;
    private int id_orcamento;
    private String data_agenda;
    private int sequencia;
    private String periodo_agenda;
    private String periodo_inicial;
    private String periodo_final;
    private String status;
    private String descricao;
    private int tipo;
    private String atualizacao;

    public ItemHistoricoCalendario(String data_agenda, String status){
        this.data_agenda = data_agenda;
        this.status = status;
    }

    @Override
    public TipoDataCalendario getTipoDataCalendario() {
        // Codes 1, 2 and 3 map to specific kinds. Any other value, including the default 0 when
        // setTipo never ran, gives Nenhum.
        TipoDataCalendario tipo = TipoDataCalendario.Nenhum;

        switch (this.tipo) {
            case 1:
                tipo = TipoDataCalendario.DiaInicioTrabalho;
                break;
            case 2:
                tipo = TipoDataCalendario.DiaBloqueadoFranqueado;
                break;
            case 3:
                tipo = TipoDataCalendario.DiaContinuacaoFinalizacao;
                break;
        }

        return tipo;
    }

    @Override
    public Date getData() {
        // The string is converted anew on every call rather than cached.
        Date data = Data.dataJsonStringComTParaDate(this.data_agenda);

        return data;
    }

    /**
     * "08:30:00" becomes "08:30", and null or text shorter than five characters gives "".
     */
    @Override
    public String getInicio() {
        // retirar a parte referente aos segundos quando houver
        return getPeriodo_inicial() != null && getPeriodo_inicial().length() >= 5 ? getPeriodo_inicial().substring(0, 5) : "";
    }

    /**
     * Same trimming as getInicio, e.g. "17:45:00" becomes "17:45" and "17:45" stays as is.
     */
    @Override
    public String getFim() {
        // retirar a parte referente aos segundos quando houver
        return getPeriodo_final() != null && getPeriodo_final().length() >= 5 ? getPeriodo_final().substring(0, 5) : "";
    }

    @Override
    public String getDescricao() {
        return this.descricao;
    }

    @Override
    public int getSequencia() {
        return this.sequencia;
    }

    /**
     * This constructor leaves all strings null and ints 0, so getTipoDataCalendario gives Nenhum
     * and both period checks report undefined.
     */
    public ItemHistoricoCalendario(){
    }

    /**
     * Takes the raw agenda string, while getData returns the parsed Date.
     */
    public void setData(String data_agenda) {
        this.data_agenda = data_agenda;
    }

    @Override
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status= status;
    }

    public void setSequencia(int sequencia) {
        this.sequencia = sequencia;
    }

    public String getPeriodo_inicial() {
        return periodo_inicial;
    }

    public void setPeriodo_inicial(String periodo_inicial) {
        this.periodo_inicial = periodo_inicial;
    }

    public String getPeriodo_final() {
        return periodo_final;
    }

    public void setPeriodo_final(String periodo_final) {
        this.periodo_final = periodo_final;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    @Override
    public int getId_orcamento() {
        return id_orcamento;
    }

    @Override
    public boolean getPeriodoInicioNaoDefinido() {
        // Only null or exactly "00:00:00" count as undefined. "00:00" without seconds counts as a
        // defined start.
        return this.periodo_inicial == null || this.periodo_inicial.equals("00:00:00");
    }

    @Override
    public boolean getPeriodoFimNaoDefinido() {
        // Same rule for the end time as for the start.
        return this.periodo_final == null || this.periodo_final.equals("00:00:00");
    }

    public void setId_orcamento(int id_orcamento) {
        this.id_orcamento = id_orcamento;
    }

    public String getPeriodo_agenda() {
        return periodo_agenda;
    }

    public void setPeriodo_agenda(String periodo_agenda) {
        this.periodo_agenda = periodo_agenda;
    }
}
