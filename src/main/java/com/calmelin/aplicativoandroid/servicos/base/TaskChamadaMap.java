package com.calmelin.aplicativoandroid.servicos.base;

import android.os.AsyncTask;

import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.Registro;

import java.util.Map;

/**
 * Classe base para encapsular a chamada assíncrona ao serviço JSON
 */
public class TaskChamadaMap extends AsyncTask<Object, Void, BaseSaida>
{
    static final String TAG = "TaskChamadaMap";
    String servico;
    String urlBase;
    IResultadoExecucao resultadoExecucao;

    /**
     * servico is passed to CalmeLinApi.executa with the parameter map and is handed back to
     * both callbacks.
     */
    public TaskChamadaMap(IResultadoExecucao resultadoExecucao, String servico)
    {
        /*
         * associa a resposta processada pelo AsyncTask
         * à interface que espera a resposta.
         */
        this.resultadoExecucao = resultadoExecucao;
        this.servico = servico;
    }

    /**
     * Runs off the UI thread. Only the first argument is used; calling execute with none throws
     * inside the try and becomes an error result.
     */
    @Override
    protected BaseSaida doInBackground(Object... params)
    {
        BaseSaida ret;
        try
        {
            CalmeLinApi service = new CalmeLinApi();
            // The cast checks only that the argument is a Map. A non-Map throws
            // ClassCastException, which is caught below; key and value types are not checked here.
            Map<String, String> bodyRequest = (Map<String, String>) params[0];
            ret = service.executa(servico, bodyRequest);
        }
        catch (Exception ex)
        {
            Registro.registraExcecao(TAG, "Falha no serviço: " + servico, ex);
            ret = new SaidaErro();
            SaidaErro errorRet = (SaidaErro) ret;
            // The flag is set explicitly so onPostExecute sends this result to the error callback.
            errorRet.getResultado().setErro(true);
            errorRet.getResultado().setMensagem(ex.getMessage());
        }
        return ret;
    }

    @Override
    protected void onPostExecute(BaseSaida response)
    {
        // Runs on the UI thread. The cast assumes any response flagged as error is a SaidaErro.
        if (response.getResultado().isErro() == true)
        {
            /*
             * aqui entra o tratamento específico da resposta:
             * vamos passar para a classe que disparou a chamada.
             */
            resultadoExecucao.resultadoExecucaoErro(servico, (SaidaErro) response);
        }
        else
        {
            /*
             * aqui entra o tratamento específico da resposta:
             * vamos passar para a classe que disparou a chamada.
             */
            resultadoExecucao.resultadoExecucaoSucesso(servico, response);
        }
    }
}
