/*
 * Reads a whole InputStream as text in the given character encoding and joins its lines.
 */
package com.calmelin.aplicativoandroid.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamReader {
    public StreamReader(InputStream inputStream, String encoding) {
        this._inputStream = inputStream;
        this._encoding = encoding;
    }

    /**
     * Line terminators are dropped, not kept, so "a\nb" becomes "ab". Neither the reader nor
     * _inputStream is closed, so the caller owns the stream. An unsupported encoding throws
     * UnsupportedEncodingException.
     */
    public String readToEnd() throws IOException {
        BufferedReader leitor = new BufferedReader(new InputStreamReader(_inputStream, _encoding));
        StringBuilder sb = new StringBuilder();
        String linha;
        do {
            linha = leitor.readLine();
            if (linha != null) {
                sb.append(linha);
            }
        } while (linha != null);
        String textoJSON = sb.toString();
        return textoJSON;
    }

    public InputStream _inputStream;
    public String _encoding;
}
