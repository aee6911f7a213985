// Stand-in for the app's backend REST server, which these machines can't reach: a small HTTP server on the
// JDK's com.sun.net.httpserver. Its state lives in memory, seeded from the data files in stubs/backend/dados/
// (each file's arrays are joined by name), and each service (registered by the Servicos* classes, one per
// area) does its work on that state. Answers follow the app's contract: HTTP 200 with
// {"resultado":{"erro":false|true,"mensagem":"..."}, ...payload}, or the XML a service puts under "xml" (the getNet
// gateway answers XML). E-mails it would send go to the "outbox".
// The card gateway behind getNet/pagamento and loja/efetivar is a billing service: it answers unpaid
// ("NOT APPROVED") unless test code sets gatewayAprova.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;


/**
 * The constructor builds estado from empty default collections plus every *.json file in the data
 * folder, appending arrays that share a name, then lets each Servicos class bind its services;
 * inicia then serves /api/<name> and /uploads/<path> on loopback. A service request is read as
 * JSON when Content-Type starts with application/json, as multipart parts, or otherwise as a
 * URL-encoded form, and runs inside synchronized(this), as do file reads, so requests don't touch
 * estado or arquivos concurrently. The service's own mensagem, if any, moves into resultado, else
 * Sucesso; an Erro becomes resultado.erro=true, still with HTTP 200. A string under xml replaces
 * the JSON body. A JSON request gets an empty parameter map, so its session is read through
 * sessao.
 */
public class ServidorBackend {

    /** Billing stand-in: false answers every card charge unpaid. Only test code sets it. */
    public static volatile boolean gatewayAprova = false;

    interface Servico {
        JsonObject executa(Map<String, String> p, JsonObject corpo) throws Erro;
    }

    /** A business refusal: answered as HTTP 200 with resultado.erro = true and this message. */
    static class Erro extends Exception {
        Erro(String mensagem) {
            super(mensagem);
        }
    }

    public final JsonObject estado;
    final Map<String, Servico> servicos = new HashMap<>();
    public final Map<String, byte[]> arquivos = new HashMap<>();
    private HttpServer http;

    public ServidorBackend(Path pastaDados) throws IOException {
        estado = new JsonObject();
        for (String colecao : new String[]{"sessoes", "outbox", "clientes", "orcamentos", "agenda", "pontos", "fotos",
                "pagamentos"}) {
            estado.add(colecao, new JsonArray());
        }
        try (DirectoryStream<Path> arquivosDados = Files.newDirectoryStream(pastaDados, "*.json")) {
            for (Path dados : arquivosDados) {
                JsonObject parte = new JsonParser().parse(new String(Files.readAllBytes(dados), StandardCharsets.UTF_8))
                        .getAsJsonObject();
                for (Map.Entry<String, JsonElement> colecao : parte.entrySet()) {
                    if (!estado.has(colecao.getKey())) {
                        estado.add(colecao.getKey(), new JsonArray());
                    }
                    estado.getAsJsonArray(colecao.getKey()).addAll(colecao.getValue().getAsJsonArray());
                }
            }
        }
        ServicosAcesso.registra(this);
        ServicosComuns.registra(this);
        ServicosPerfil.registra(this);
        ServicosLoja.registra(this);
        ServicosAgenda.registra(this);
        ServicosFinanceiro.registra(this);
        ServicosOrcamento.registra(this);
        ServicosPagamento.registra(this);
        ServicosPedido.registra(this);
    }

    /** Starts on the loopback address; port 0 takes a free one. Returns the port. */
    public int inicia(int porta) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), porta), 0);
        http.createContext("/api/", this::trataServico);
        http.createContext("/uploads/", this::trataArquivo);
        http.start();
        return http.getAddress().getPort();
    }

    public void para() {
        http.stop(0);
    }

    public JsonArray outbox() {
        return estado.getAsJsonArray("outbox");
    }

    private void trataServico(HttpExchange troca) throws IOException {
        String nome = troca.getRequestURI().getPath().substring("/api/".length());
        byte[] corpo = le(troca.getRequestBody());
        String tipo = String.valueOf(troca.getRequestHeaders().getFirst("Content-Type"));
        JsonObject resposta;
        synchronized (this) {
            try {
                Servico servico = servicos.get(nome);
                if (servico == null) {
                    throw new Erro("Serviço desconhecido: " + nome);
                }
                JsonObject json = tipo.startsWith("application/json")
                        ? new JsonParser().parse(new String(corpo, StandardCharsets.UTF_8)).getAsJsonObject() : null;
                Map<String, String> p = tipo.startsWith("multipart/") ? partes(tipo, corpo)
                        : json == null ? formulario(new String(corpo, StandardCharsets.UTF_8)) : new HashMap<>();
                resposta = servico.executa(p, json);
                resposta.add("resultado", resultado(false, resposta.has("mensagem")
                        ? resposta.remove("mensagem").getAsString() : "Sucesso"));
            } catch (Erro e) {
                resposta = new JsonObject();
                resposta.add("resultado", resultado(true, e.getMessage()));
            }
        }
        JsonElement xml = resposta.remove("xml");
        responde(troca, xml == null ? "application/json; charset=utf-8" : "text/xml; charset=utf-8",
                (xml == null ? resposta.toString() : xml.getAsString()).getBytes(StandardCharsets.UTF_8));
    }

    private void trataArquivo(HttpExchange troca) throws IOException {
        byte[] dados;
        synchronized (this) {
            dados = arquivos.get(troca.getRequestURI().getPath());
        }
        if (dados == null) {
            troca.sendResponseHeaders(404, -1);
            troca.close();
            return;
        }
        responde(troca, "application/octet-stream", dados);
    }

    private static void responde(HttpExchange troca, String tipo, byte[] dados) throws IOException {
        troca.getResponseHeaders().set("Content-Type", tipo);
        troca.sendResponseHeaders(200, dados.length);
        try (OutputStream os = troca.getResponseBody()) {
            os.write(dados);
        }
    }

    private static byte[] le(InputStream in) throws IOException {
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            saida.write(buffer, 0, n);
        }
        return saida.toByteArray();
    }

    private static Map<String, String> formulario(String texto) throws Erro {
        Map<String, String> p = new HashMap<>();
        try {
            for (String par : texto.split("&")) {
                int i = par.indexOf('=');
                if (i > 0) {
                    p.put(par.substring(0, i), URLDecoder.decode(par.substring(i + 1), "UTF-8"));
                }
            }
        } catch (IOException e) {
            throw new Erro(e.getMessage());
        }
        return p;
    }

    /** Form fields of a multipart body; each file part is kept under "arquivo:<field name>" in ISO-8859-1. */
    private static Map<String, String> partes(String tipo, byte[] corpo) {
        Map<String, String> p = new HashMap<>();
        String limite = "--" + tipo.substring(tipo.indexOf("boundary=") + 9);
        String texto = new String(corpo, StandardCharsets.ISO_8859_1);
        for (String parte : texto.split(java.util.regex.Pattern.quote(limite))) {
            int fimCabecalho = parte.indexOf("\r\n\r\n");
            int nome = parte.indexOf("name=\"");
            if (fimCabecalho < 0 || nome < 0 || nome > fimCabecalho) {
                continue;
            }
            String campo = parte.substring(nome + 6, parte.indexOf('"', nome + 6));
            String valor = parte.substring(fimCabecalho + 4, parte.lastIndexOf("\r\n"));
            boolean arquivo = parte.substring(0, fimCabecalho).contains("filename=");
            p.put(arquivo ? "arquivo:" + campo : campo, arquivo ? valor
                    : new String(valor.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private static JsonObject resultado(boolean erro, String mensagem) {
        JsonObject r = new JsonObject();
        r.addProperty("erro", erro);
        r.addProperty("mensagem", mensagem);
        return r;
    }

    // ---- state helpers ----

    JsonObject busca(String colecao, String campo, String valor) {
        for (JsonElement e : estado.getAsJsonArray(colecao)) {
            JsonElement v = e.getAsJsonObject().get(campo);
            if (v != null && !v.isJsonNull() && v.getAsString().equalsIgnoreCase(valor)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The franqueado whose session id the request carries. */
    JsonObject usuario(Map<String, String> p) throws Erro {
        JsonObject sessao = busca("sessoes", "id", String.valueOf(p.get("id_sessao")));
        if (sessao == null) {
            throw new Erro("Sessão inválida. Entre novamente no aplicativo.");
        }
        return busca("franqueados", "id", sessao.get("id_usuario").getAsString());
    }

    /** The franchise of the session's franqueado. */
    int franquia(Map<String, String> p) throws Erro {
        return usuario(p).get("id_franquia").getAsInt();
    }

    /** The session field of a JSON request, as the form fields usuario reads. */
    static Map<String, String> sessao(JsonObject corpo) {
        JsonElement id = corpo == null ? null : corpo.get("id_sessao");
        Map<String, String> p = new HashMap<>();
        p.put("id_sessao", id == null || id.isJsonNull() ? null : id.getAsString());
        return p;
    }

    /** The next free id of a collection. */
    int proximoId(String colecao) {
        int maior = 0;
        for (JsonElement e : estado.getAsJsonArray(colecao)) {
            maior = Math.max(maior, e.getAsJsonObject().get("id").getAsInt());
        }
        return maior + 1;
    }

    void envia(String para, String assunto, String corpo) {
        JsonObject email = new JsonObject();
        email.addProperty("para", para);
        email.addProperty("assunto", assunto);
        email.addProperty("corpo", corpo);
        outbox().add(email);
    }

    static JsonObject mensagem(String texto) {
        JsonObject r = new JsonObject();
        r.addProperty("mensagem", texto);
        return r;
    }

    public static void main(String[] args) throws IOException {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ServidorBackend servidor = new ServidorBackend(Paths.get("stubs/backend/dados"));
        System.out.println("Servidor de teste em http://127.0.0.1:" + servidor.inicia(porta) + "/api/");
    }
}
