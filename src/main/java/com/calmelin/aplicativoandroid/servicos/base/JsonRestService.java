/*
 * Sends a service call through an IJsonHttpService and turns the text reply into a BaseSaida or a
 * SaidaErro. Each of the three executaInterno overloads posts the request and parses the reply
 * with Gson twice. The first parse, as BaseSaida, only reads the result's error flag. The second
 * parse targets SaidaErro when that flag is set, otherwise the class tipoInstancia gives for the
 * operation. The Map overload also handles XML replies for operations whose id contains "getNet",
 * scanning them with regular expressions. Exceptions caught in the overloads come back as a
 * SaidaErro carrying a message rather than being thrown.
 */
package com.calmelin.aplicativoandroid.servicos.base;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ResultadoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.Registro;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Classe base para encapsular a chamada RestFul de um determinado serviço.
 */
public class JsonRestService
{
    private static final String TAG = "JsonRestService";

    /**
     * Transport shared by all three overloads; either built from a URL or injected through the
     * second constructor.
     */
    protected IJsonHttpService httpService;
    /**
     * Raised as an exception when the first parse yields null or no resultado, so it reaches the
     * caller as the message of the generic catch.
     */
    private static final String MENSAGEM_ERRO_RESPOSTA_INVALIDA = "Erro no processamento do serviço. Tente novamente mais tarde.";

    public JsonRestService(String url)
    {
        httpService = new JsonHttpService(url);
    }

    public JsonRestService(IJsonHttpService httpService)
    {
        this.httpService = httpService;
    }

    /**
     * Overriding this lets a successful reply be parsed into a more specific type per operation;
     * the result is ignored whenever the reply reports an error or arrives as XML.
     */
    public Class tipoInstancia(String operationId)
    {
        return BaseSaida.class;
    }

    protected BaseSaida executaInterno(String operationId, Map<String, String> params)
    {
        BaseSaida ret;
        ResultadoSaida result;
        SaidaErro respostaErro;

        Class retClass = tipoInstancia(operationId);

        try
        {

            String json = httpService.postRequest(operationId, params);

            Gson gson = new Gson();

            // Verifica se a origem do json foi do WS Getnet de TEF
            if ((json.contains("?xml") == true) && (operationId.contains("getNet") == true))
            {
                // Xml type
                ResultadoSaida mResultado = new ResultadoSaida();
                // Group 1 captures the text between the tag's closing bracket and the next '<',
                // e.g. "<descriptionError>Cartão inválido</descriptionError>" yields "Cartão
                // inválido".
                Pattern paternError = Pattern.compile("descriptionError\\>([^\\<]*)\\<");
                Pattern paternWsError = Pattern.compile("wsErrorText\\>([^\\<]*)\\<");
                Matcher matcherError = paternError.matcher(json);
                Matcher matcherWsError = paternWsError.matcher(json);

                boolean encontrou = false;
                boolean encontrouErro = matcherError.find();
                if (encontrouErro)
                {
                    encontrou = true;
                }
                boolean encontrouWsErro = matcherWsError.find();
                if (encontrouWsErro)
                {
                    encontrou = true;
                }
                // The approval text is searched only when neither error tag matched, so a reply
                // with no tags and no "NOT APPROVED" counts as success.
                if (encontrou == false)
                {
                    // Sem mensagem de erro, verifica se o pagamento não foi aprovado
                    encontrou = json.contains("NOT APPROVED");
                }
                BaseSaida entrdada;
                if (encontrou == false)
                {
                    entrdada = new BaseSaida();
                    mResultado.setErro(false);
                    mResultado.setMensagem("Sucesso");
                    entrdada.setResultado(mResultado);
                }
                else
                {
                    // Message priority in this branch is "NOT APPROVED" first, then
                    // descriptionError, then wsErrorText, even when both tags matched.
                    entrdada = new SaidaErro();
                    entrdada.setResultado(mResultado);
                    mResultado.setErro(true);
                    // A mensagem genérica "NOT APPROVED" tem prioridade sobre a descrição do erro
                    if (json.contains("NOT APPROVED") == true)
                    {
                        mResultado.setMensagem("Pagamento não aprovado");
                    }
                    else if (encontrouErro)
                    {
                        // Equivalent to matcherError.group(1), the first matching descriptionError
                        // text only.
                        mResultado.setMensagem(json.substring(matcherError.start(1), matcherError.end(1)));
                    }
                    else if (encontrouWsErro)
                    {
                        mResultado.setMensagem(json.substring(matcherWsError.start(1), matcherWsError.end(1)));
                    }
                }
                ret = entrdada;
            }
            else
            {
                // Se houver qualquer lixo na resposta, o json é procurado a partir da chave aberta
                int iInicioJson = json.indexOf('{');

                // Skips any leading text, e.g. "OK{\"resultado\":...}" starts at the brace; with
                // no '{' at all indexOf gives -1, substring throws, and the generic catch returns
                // that exception's message.
                String jsonTratada = json.substring(iInicioJson);

                // Gson returns null for empty input, which the check below turns into the
                // invalid-response message.
                BaseSaida saida = gson.fromJson(jsonTratada, BaseSaida.class);
                if ((saida == null) || (saida.getResultado() == null))
                {
                    throw new Exception(MENSAGEM_ERRO_RESPOSTA_INVALIDA);
                }

                if (saida.getResultado().isErro())
                {
                    retClass = SaidaErro.class;
                }

                // Second parse of the same text into the chosen type, so fields beyond the base
                // result are filled in.
                ret = (BaseSaida) gson.fromJson(jsonTratada, retClass);
            }
        }
        catch (HandledHttpErrorException ex)
        {
            // Must precede the generic catch; the message combines status and text, e.g. "código
            // [500] status [Internal Server Error]".
            Registro.registraExcecao(TAG, "Falha HTTP no serviço: " + operationId, ex);
            ret = new SaidaErro();
            respostaErro = (SaidaErro) ret;
            result = respostaErro.getResultado();
            result.setMensagem(String.format("código [%d] status [%s]", ex.getHttpStatus(), ex.getMensagem()));
        }
        catch (Exception ex)
        {
            Registro.registraExcecao(TAG, "Falha genérica no serviço: " + operationId, ex);
            ret = new SaidaErro();
            respostaErro = (SaidaErro) ret;
            result = respostaErro.getResultado();
            result.setMensagem(ex.getMessage());
        }
        return ret;
    }

    /**
     * Same two-pass parse as the JSON path of the Map overload, but without the XML handling or
     * the skipping of text before the first brace.
     */
    protected BaseSaida executaInterno(String operationId, JsonElement jsonElement)
    {
        BaseSaida ret;
        ResultadoSaida result;
        SaidaErro respostaErro;

        Class retClass = tipoInstancia(operationId);

        try
        {
            String json = httpService.postJsonRequest(operationId, jsonElement);

            Gson gson = new Gson();
            BaseSaida saida = gson.fromJson(json, BaseSaida.class);
            if ((saida == null) || (saida.getResultado() == null))
            {
                throw new Exception(MENSAGEM_ERRO_RESPOSTA_INVALIDA);
            }

            if (saida.getResultado().isErro())
            {
                retClass = SaidaErro.class;
            }

            ret = (BaseSaida) gson.fromJson(json, retClass);
        }
        catch (HandledHttpErrorException ex)
        {
            Registro.registraExcecao(TAG, "Falha HTTP no serviço: " + operationId, ex);
            ret = new SaidaErro();
            respostaErro = (SaidaErro) ret;
            result = respostaErro.getResultado();
            result.setMensagem(String.format("código [%d] status [%s]", ex.getHttpStatus(), ex.getMensagem()));
        }
        catch (Exception ex)
        {
            Registro.registraExcecao(TAG, "Falha genérica no serviço: " + operationId, ex);
            ret = new SaidaErro();
            respostaErro = (SaidaErro) ret;
            result = respostaErro.getResultado();
            result.setMensagem(ex.getMessage());
        }
        return ret;
    }

    /**
     * Unlike the other overloads, failures here fill the SaidaErro's mensagemTecnica instead of
     * its result's mensagem.
     */
    protected BaseSaida executaInterno(String operationId, JSONObject jsonObject)
    {
        BaseSaida ret;
        SaidaErro respostaErro;

        Class retClass = tipoInstancia(operationId);

        try
        {
            String json = httpService.postJsonRequest(operationId, jsonObject);

            Gson gson = new Gson();
            BaseSaida saida = gson.fromJson(json, BaseSaida.class);
            if ((saida == null) || (saida.getResultado() == null))
            {
                throw new Exception(MENSAGEM_ERRO_RESPOSTA_INVALIDA);
            }

            if (saida.getResultado().isErro())
            {
                retClass = SaidaErro.class;
            }

            ret = (BaseSaida) gson.fromJson(json, retClass);
        }
        catch (HandledHttpErrorException ex)
        {
            Registro.registraExcecao(TAG, "Falha HTTP no serviço: " + operationId, ex);
            ret = new SaidaErro();
            respostaErro = (SaidaErro) ret;
            // Status code is formatted with %d and the handled message with %s, e.g. "código [404]
            // status [Not Found]".
            respostaErro.setMensagemTecnica(String.format("código [%d] status [%s]", ex.getHttpStatus(), ex.getMensagem()));
        }
        catch (Exception ex)
        {
            Registro.registraExcecao(TAG, "Falha genérica no serviço: " + operationId, ex);
            ret = new SaidaErro();
            respostaErro = (SaidaErro) ret;
            respostaErro.setMensagemTecnica(ex.getMessage());
        }
        return ret;
    }
}
