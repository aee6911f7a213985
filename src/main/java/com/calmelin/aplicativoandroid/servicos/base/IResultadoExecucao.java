package com.calmelin.aplicativoandroid.servicos.base;

import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;

/**
 * Interface que resultados de execuções devem implementar para receber o retorno
 */
public interface IResultadoExecucao {

    /**
     * Método chamado quando há um resultado de sucesso da execução
     * @param servico Servico que chamou o método
     * @param saida Saída que deve ser do tipo definido em CalmeLinApi.tipoInstancia
     */
    void resultadoExecucaoSucesso(String servico, BaseSaida saida);
    /**
     * Método chamado quando há um erro tratado na execução
     * @param servico Servico que chamou o método
     * @param erro Erro retornado
     */
    void resultadoExecucaoErro(String servico, SaidaErro erro);
}
