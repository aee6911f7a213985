package com.calmelin.aplicativoandroid.servicos.entidades;

import com.calmelin.aplicativoandroid.util.Data;

import java.util.Date;

/**
 * Linha do histórico de orçamentos. valor é texto e pode vir nulo; essas linhas são descartadas.
 */
public class OrcamentoDetalhe {

    private int id;
    private String valor;
    private String status;
    private String atualizacao;

    public int getId() {
        return id;
    }

    public String getValor() {
        return valor;
    }

    /**
     * "1" a "6"; o histórico mostra O, A, E, F, C ou P.
     */
    public String getStatus() {
        return status;
    }

    /**
     * A data de atualizacao (yyyy-MM-dd HH:mm:ss) como dd/MM/yyyy. Sem data, devolve vazio; se não
     * for possível interpretá-la, devolve o texto como veio.
     */
    public String getDataExibicao() {
        if (atualizacao == null)
            return "";
        Date data = Data.dataJsonStringParaDate(atualizacao);
        return data == null ? atualizacao : Data.dateParaStringDD_MM_AAAA(data);
    }
}
