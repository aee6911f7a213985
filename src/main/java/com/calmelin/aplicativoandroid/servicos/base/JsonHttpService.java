/*
 * Sends requests to REST endpoints named by a base URL plus a service name and returns the
 * response body as a UTF-8 string. The three POST methods resolve their URL through
 * getUrlDoServico, which routes getNet services to the api.host base, while getRequest builds a
 * query URL on the instance base. Every method treats only HTTP 200 as success: it then reads the
 * input stream, otherwise the error stream, and throws HandledHttpErrorException with status,
 * message and body. Each call opens its own connection, and urlBase is the only state shared
 * between calls.
 */
package com.calmelin.aplicativoandroid.servicos.base;

import com.google.gson.JsonElement;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.StreamReader;

import java.io.IOException;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONObject;

public class JsonHttpService implements IJsonHttpService {

    /**
     * Prefix joined directly to each service name, so it must end with its separator; CalmeLinApi
     * passes its host plus "/api/".
     */
    String urlBase;

    public JsonHttpService(String urlBase){
        this.urlBase = urlBase;
    }


/**
 * A service name containing "getNet" is resolved against the api.host system property (or its
 * built-in default) plus "/api/"; any other name uses the constructor's base, e.g.
 * "getNet/pagamento" becomes that host's /api/getNet/pagamento.
 */
URL getUrlDoServico(String servico) throws MalformedURLException {

    String urlBase;

    if (servico.contains("getNet")){
        urlBase = System.getProperty("api.host", "https://www.servico-exemplo.example") + "/api/";
    }else{
        urlBase = this.urlBase;
    }

    return new URL(urlBase + servico);

}

    public String postJsonRequest(String servico, JSONObject data) throws IOException, HandledHttpErrorException {


        String textoJSON="";
        URL url = getUrlDoServico(servico);
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) url.openConnection();


        con.setRequestProperty("Content-Type", "application/json");

        // These flags and the POST method must be set before getOutputStream connects, since
        // HttpURLConnection refuses changes once connected.
        con.setDefaultUseCaches(false);
        con.setUseCaches(false);
        con.setDoInput(true);
        con.setDoOutput(true);

        con.setRequestMethod("POST");

        try {
        OutputStream os = con.getOutputStream();

        textoJSON = data.toString();

        Registro.registraInformacao("Chamando serviço", url.toString());

        byte[] bytesJSON = textoJSON.getBytes(Charset.forName("UTF-8"));

        os.write(bytesJSON);

        // getResponseCode completes the request, so the body must be written before it is called.
        int httpStatus = con.getResponseCode();

        String httpMessage = con.getResponseMessage();

        // Only 200 counts as success; any other status, including other 2xx codes, reads the error
        // stream and ends in HandledHttpErrorException.
        boolean sucesso = httpStatus == 200;

        StreamReader sr = new StreamReader(sucesso ?
                con.getInputStream() : con.getErrorStream(), "UTF-8");

        textoJSON = sr.readToEnd();

        Registro.registraDebug("JSON recebido", String.format("linha [%d] status [%d] conteúdo [%s]",  82, httpStatus, textoJSON));

        con.disconnect();

        // The exception keeps the raw error body so callers can parse the server's JSON error
        // payload.
        if (!sucesso){
            throw new HandledHttpErrorException(httpMessage, httpStatus, textoJSON);
        }

        return textoJSON;
        } finally {
            con.disconnect();
        }


    }


    /**
     * Same flow as the JSONObject overload, serialising a Gson tree through its toString; it sets
     * no cache flags and has no finally block, so disconnect is reached only after the body has
     * been read.
     */
    public String postJsonRequest(String servico, JsonElement data) throws IOException, HandledHttpErrorException {


        String textoJSON="";
        URL url = getUrlDoServico(servico);
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) url.openConnection();


        con.setRequestProperty("Content-Type","application/json");
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setRequestMethod("POST");

        OutputStream os = con.getOutputStream();

        textoJSON = data.toString();

        Registro.registraDebug("Chamando serviço", url.toString());

        byte[] bytesJSON = textoJSON.getBytes(Charset.forName("UTF-8"));


        os.write(bytesJSON);

        int httpStatus=con.getResponseCode();

        String httpMessage = con.getResponseMessage();

        boolean sucesso = httpStatus == 200;

        StreamReader sr = new StreamReader(sucesso ?
                con.getInputStream() : con.getErrorStream(), "UTF-8");

        textoJSON = sr.readToEnd();

        Registro.registraDebug("JSON recebido", String.format("linha [%d] status [%d] conteúdo [%s]", 130, httpStatus, textoJSON));

        con.disconnect();

        if (!sucesso){
            throw new HandledHttpErrorException(httpMessage, httpStatus, textoJSON);
        }

        return textoJSON;
    }


    /**
     * Builds "servico?k1=v1&k2=v2" from the map in its iteration order, appending keys and values
     * as given, then joins it to urlBase directly, without getUrlDoServico's getNet routing.
     */
    public String getRequest(String servico, Map<String, String> data) throws IOException, HandledHttpErrorException {

        StringBuilder sb = new StringBuilder();
        sb.append(servico);

        // A null or empty map yields the bare service path with no '?'.
        if (null != data && data.size() > 0) {

            int contagem = data.size();
            sb.append("?");

            for (Map.Entry<String, String> parametro : data.entrySet()) {
                sb.append(parametro.getKey()).append('=').append(parametro.getValue());

                // contagem counts down so '&' only separates pairs: with two entries it is 1 after
                // the first (append) and 0 after the second (none).
                if (--contagem > 0) {
                    sb.append('&');
                }
            }
        }

        String textoJSON;

        URL url = new URL(urlBase + sb.toString());
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) url.openConnection();

        con.setRequestMethod("GET");

        Registro.registraDebug("Chamando serviço", url.toString());

        int httpStatus = con.getResponseCode();

        String httpMessage = con.getResponseMessage();

        boolean sucesso = httpStatus == 200;

        StreamReader sr = new StreamReader(sucesso ?
                con.getInputStream() : con.getErrorStream(), "UTF-8");

        textoJSON = sr.readToEnd();

        Registro.registraDebug("JSON recebido", String.format("linha [%d] status [%d] conteúdo [%s]", 188, httpStatus, textoJSON));

        con.disconnect();

        if (!sucesso){
            throw new HandledHttpErrorException(httpMessage, httpStatus, textoJSON);
        }

        return textoJSON;

    }

    /**
     * Sends the map as an application/x-www-form-urlencoded body; values are URL-encoded as UTF-8
     * while keys are appended as given, e.g. {nome="a b"} becomes "nome=a+b".
     */
    public String postRequest(String servico, Map<String, String> data) throws IOException, HandledHttpErrorException{
        StringBuilder sb = new StringBuilder();

        // A null or empty map sends an empty body.
        if (null != data && data.size() > 0) {

            int contagem = data.size();

            for (Map.Entry<String, String> parametro : data.entrySet()) {
                sb.append(parametro.getKey()).append('=').append(URLEncoder.encode(parametro.getValue(), "UTF-8"));

                if (--contagem > 0) {
                    sb.append('&');
                }
            }
        }

        String textoJSON="";
        // Unlike getRequest, the URL goes through getUrlDoServico, so getNet services switch base.
        URL url = getUrlDoServico(servico);
        java.net.HttpURLConnection con = (java.net.HttpURLConnection) url.openConnection();


        con.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
        con.setDoInput(true);
        con.setDoOutput(true);
        con.setRequestMethod("POST");

        OutputStream os = con.getOutputStream();

        textoJSON = sb.toString();

        Registro.registraInformacao("Chamando serviço", url.toString());

        byte[] bytesJSON = textoJSON.getBytes(Charset.forName("UTF-8"));

        os.write(bytesJSON);

        int httpStatus=con.getResponseCode();

        String httpMessage = con.getResponseMessage();

        boolean sucesso = httpStatus == 200;

        StreamReader sr = new StreamReader(sucesso ?
                con.getInputStream() : con.getErrorStream(), "UTF-8");

        textoJSON = sr.readToEnd();

        Registro.registraDebug("JSON recebido", String.format("linha [%d] status [%d] conteúdo [%s]", 253, httpStatus, textoJSON));

        con.disconnect();

        if (!sucesso){
            throw new HandledHttpErrorException(httpMessage, httpStatus, textoJSON);
        }

        return textoJSON;
    }
}
