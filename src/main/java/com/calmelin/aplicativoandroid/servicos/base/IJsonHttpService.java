/*
 * Declares the request shapes a JSON HTTP client offers: GET and form POST from string maps, and
 * JSON POST from org.json or Gson trees, each returning the response body as text.
 */
package com.calmelin.aplicativoandroid.servicos.base;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

public interface IJsonHttpService {
    String getRequest(String servico, Map<String, String> data) throws IOException, HandledHttpErrorException;
    String postRequest(String servico, Map<String, String> data) throws IOException, HandledHttpErrorException;
    String postJsonRequest(String servico, JSONObject data) throws IOException, HandledHttpErrorException;
    public String postJsonRequest(String servico, JsonElement data) throws IOException, HandledHttpErrorException;
}
