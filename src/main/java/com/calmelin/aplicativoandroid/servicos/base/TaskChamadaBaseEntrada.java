package com.calmelin.aplicativoandroid.servicos.base;

import android.os.AsyncTask;

import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.Registro;

/**
 * Classe base para encapsular a chamada assíncrona à API
 */
public class TaskChamadaBaseEntrada<T extends BaseEntrada> extends AsyncTask<T, Void, BaseSaida>
{
    static final String TAG = "TaskChamadaBaseEntrada";
    String servico;
    IResultadoExecucao resultadoExecucao;

    public TaskChamadaBaseEntrada(IResultadoExecucao resultadoExecucao)
    {
        /*
         * associa a resposta processada pelo AsyncTask
         * à interface que espera a resposta.
         */
        this.resultadoExecucao = resultadoExecucao;
    }

    /**
     * Runs off the UI thread. Only the first argument is used; calling execute with none throws
     * inside the try and becomes an error result.
     */
    @Override
    protected BaseSaida doInBackground(T... params)
    {
        BaseSaida ret;
        try
        {
            CalmeLinApi service = new CalmeLinApi();
            ret = service.executa(params[0]);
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
        // This class has no service name, so both callbacks receive null as the name.
        if (response.getResultado().isErro() == true)
        {
            /*
             * aqui entra o tratamento específico da resposta:
             * vamos passar para a classe que disparou a chamada.
             */
            resultadoExecucao.resultadoExecucaoErro(null, (SaidaErro) response);
        }
        else
        {
            /*
             * aqui entra o tratamento específico da resposta:
             * vamos passar para a classe que disparou a chamada.
             */
            resultadoExecucao.resultadoExecucaoSucesso(null, response);
        }
    }
}
