// Part of the backend stand-in (see ServidorBackend): budgets: clients, pricing, save, e-mail and edit.
//
// Pricing rule of this stand-in (orcamento/calculoApp, and the stored totals of incluirOrcamento/editarOrcamentoApp):
// - sizes in metres, typed with ',' or '.', blank = 0;
// - walls area of an item = 2 x (largura + comprimento) x altura, or largura x altura when there is no comprimento,
//   less 1.6 m² per door and 1.2 m² per window (never below 0); ceiling area = largura x comprimento;
//   doors area = 1.6 m² per door; windows area = 1.2 m² per window;
// - each paint entry (item_pintura) not marked nao_pintar costs its area x the price per m² of its paint type
//   (PVA 18, Acrilica 24, Incolor 20, EsmalteBaseAgua 30, EsmalteSintetico 34; labour only, 12, when the client
//   supplies the paint) x the factor of its place (Paredes 1.0, Teto 1.25, Portas 1.5, Janelas 1.5);
// - filler (massa_corrida 1) adds 8 per m² of the painted walls and ceiling of the item;
// - each crack adds 1.00 per centimetre (tamanho);
// - valor_ambiente = the item's paints + filler; total = items + cracks; valor = 95 % of the total (cash);
// - days = painted area / 40 m², rounded up, at least 1;
// - paint litres = painted area / 5 (two coats at 10 m² a litre), in 3.6 L gallons rounded up.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class ServicosOrcamento {

    static final Map<String, Double> PRECO_M2 = new LinkedHashMap<>();
    static final Map<String, Double> FATOR_LOCAL = new LinkedHashMap<>();
    static final double MAO_DE_OBRA_M2 = 12, MASSA_M2 = 8, TRINCA_CM = 1, PORTA_M2 = 1.6, JANELA_M2 = 1.2;
    static final double M2_POR_DIA = 40, M2_POR_LITRO = 5, LITROS_GALAO = 3.6;

    static {
        PRECO_M2.put("PVA", 18.0);
        PRECO_M2.put("Acrilica", 24.0);
        PRECO_M2.put("Incolor", 20.0);
        PRECO_M2.put("EsmalteBaseAgua", 30.0);
        PRECO_M2.put("EsmalteSintetico", 34.0);
        FATOR_LOCAL.put("Paredes", 1.0);
        FATOR_LOCAL.put("Teto", 1.25);
        FATOR_LOCAL.put("Portas", 1.5);
        FATOR_LOCAL.put("Janelas", 1.5);
    }

    static void registra(ServidorBackend s) {
        s.servicos.put("incluirCliente", (p, corpo) -> incluirCliente(s, p));
        s.servicos.put("buscarClientePorEmail", (p, corpo) -> buscaCliente(s, p, "email"));
        s.servicos.put("buscarClientePorCpf", (p, corpo) -> buscaCliente(s, p, "cpf"));
        s.servicos.put("buscarClientePorCnpj", (p, corpo) -> buscaCliente(s, p, "cnpj"));
        s.servicos.put("orcamento/calculoApp", (p, corpo) -> {
            sessao(s, corpo);
            JsonObject r = new JsonObject();
            r.add("orcamento", calcula(corpo));
            return r;
        });
        s.servicos.put("incluirOrcamento", (p, corpo) -> grava(s, corpo, null));
        s.servicos.put("editarOrcamentoApp", (p, corpo) -> grava(s, corpo,
                ServicosComuns.orcamento(s, sessao(s, corpo), texto(corpo, "id_orcamento"))));
        s.servicos.put("email/orcamento", (p, corpo) -> email(s, p));
    }

    // ---- clients ----

    private static JsonObject incluirCliente(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        String email = p.getOrDefault("email", "").trim();
        for (JsonElement e : ServicosComuns.todos(s, "clientes", "id_franquia", franquia)) {
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) {
                throw new ServidorBackend.Erro("Já existe um cliente com o e-mail " + email + ".");
            }
        }
        int id = s.proximoId("clientes");
        JsonObject cliente = new JsonObject();
        cliente.addProperty("id", id);
        cliente.addProperty("id_cliente", id);
        cliente.addProperty("id_usuario", 0);
        cliente.addProperty("id_franquia", franquia);
        cliente.addProperty("id_endereco", 0);
        cliente.addProperty("id_tipo_cadastro", numero(p.get("id_tipo_cadastro")).intValue());
        for (String campo : new String[]{"nome", "email", "telefone", "telefone1", "celular", "cpf", "rg", "cnpj",
                "logradouro", "numero", "complemento", "bairro", "cidade", "uf", "cep"}) {
            cliente.addProperty(campo, p.getOrDefault(campo, "").trim());
        }
        cliente.addProperty("telefone1", cliente.get("telefone").getAsString());
        s.estado.getAsJsonArray("clientes").add(cliente);
        JsonObject r = ServidorBackend.mensagem("Cliente incluído com sucesso");
        r.add("cliente", cliente);
        return r;
    }

    /** The session franchise's client whose e-mail (any case) or CPF/CNPJ (digits only) is the one asked. */
    private static JsonObject buscaCliente(ServidorBackend s, Map<String, String> p, String campo)
            throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        String procurado = chave(campo, p.get(campo));
        if (!procurado.isEmpty()) {
            for (JsonElement e : ServicosComuns.todos(s, "clientes", "id_franquia", franquia)) {
                JsonElement valor = e.getAsJsonObject().get(campo);
                if (valor != null && procurado.equals(chave(campo, valor.getAsString()))) {
                    JsonObject r = new JsonObject();
                    r.add("cliente", e);
                    return r;
                }
            }
        }
        throw new ServidorBackend.Erro("Cliente não encontrado com o " + (campo.equals("email") ? "e-mail"
                : campo.toUpperCase(Locale.ROOT)) + " informado.");
    }

    private static String chave(String campo, String valor) {
        valor = valor == null ? "" : valor.trim();
        return campo.equals("email") ? valor.toLowerCase(Locale.ROOT) : valor.replaceAll("\\D", "");
    }

    // ---- pricing ----

    /** The priced budget (OrcamentoGerado shape) built from the items the app sent. */
    static JsonObject calcula(JsonObject corpo) {
        JsonObject orcamento = new JsonObject();
        JsonArray itens = new JsonArray();
        Map<String, double[]> tintasFranquia = new LinkedHashMap<>();
        Map<String, double[]> tintasCliente = new LinkedHashMap<>();
        double total = 0, areaPintada = 0;
        for (JsonElement e : lista(corpo, "orcamento_item")) {
            JsonObject enviado = e.getAsJsonObject();
            double largura = numero(texto(enviado, "largura")), altura = numero(texto(enviado, "altura"));
            double comprimento = numero(texto(enviado, "comprimento"));
            int portas = numero(texto(enviado, "portas")).intValue(), janelas = numero(texto(enviado, "janelas")).intValue();
            Map<String, Double> areas = new LinkedHashMap<>();
            areas.put("Paredes", Math.max(0, (comprimento > 0 ? 2 * (largura + comprimento) : largura) * altura
                    - portas * PORTA_M2 - janelas * JANELA_M2));
            areas.put("Teto", largura * comprimento);
            areas.put("Portas", portas * PORTA_M2);
            areas.put("Janelas", janelas * JANELA_M2);
            JsonObject item = new JsonObject();
            for (String campo : new String[]{"tipo_registro", "descricao", "indice", "observacao"}) {
                item.add(campo, enviado.get(campo));
            }
            item.addProperty("largura", largura);
            item.addProperty("altura", altura);
            item.addProperty("comprimento", comprimento);
            item.addProperty("portas", portas);
            item.addProperty("janelas", janelas);
            item.addProperty("interruptores", numero(texto(enviado, "interruptores")).intValue());
            item.addProperty("massa_corrida", numero(texto(enviado, "massa_corrida")).intValue());
            double valorItem = 0, areaMassa = 0;
            JsonArray pinturas = new JsonArray();
            for (JsonElement ep : lista(enviado, "item_pintura")) {
                JsonObject pintura = ep.getAsJsonObject().deepCopy();
                String local = texto(pintura, "tipo_registro");
                double area = areas.containsKey(local) ? areas.get(local) : 0, valor = 0, litros = 0;
                if (numero(texto(pintura, "nao_pintar")) != 1) {
                    boolean cliente = numero(texto(pintura, "fornecer_tintas")) == 1;
                    Double preco = cliente ? null : PRECO_M2.get(texto(pintura, "tipo_tinta"));
                    valor = area * (preco == null ? MAO_DE_OBRA_M2 : preco) * FATOR_LOCAL.getOrDefault(local, 1.0);
                    litros = area / M2_POR_LITRO;
                    areaPintada += area;
                    if (local.equals("Paredes") || local.equals("Teto")) {
                        areaMassa += area;
                    }
                    String nome = cliente ? local : texto(pintura, "tipo_tinta") + " " + texto(pintura, "cor") + " "
                            + texto(pintura, "acabamento");
                    (cliente ? tintasCliente : tintasFranquia).computeIfAbsent(nome, n -> new double[1])[0] += litros;
                }
                pintura.addProperty("item_pintura_valor", dinheiro(valor));
                pintura.addProperty("item_pintura_litros", dinheiro(litros));
                pintura.addProperty("item_pintura_galao", Math.ceil(litros / LITROS_GALAO));
                pinturas.add(pintura);
                valorItem += valor;
            }
            if (numero(texto(enviado, "massa_corrida")) == 1) {
                valorItem += areaMassa * MASSA_M2;
            }
            item.add("item_pintura", pinturas);
            item.addProperty("valor_ambiente", dinheiro(valorItem));
            itens.add(item);
            total += valorItem;
        }
        JsonArray trincas = new JsonArray();
        for (JsonElement e : lista(corpo, "orcamento_trinca")) {
            JsonObject enviada = e.getAsJsonObject();
            JsonObject trinca = new JsonObject();
            trinca.addProperty("tipo_registro", "Trinca");
            trinca.addProperty("tamanho", numero(texto(enviada, "tamanho")).intValue());
            trinca.add("ambiente", enviada.get("ambiente"));
            trinca.add("ambiente_pai", enviada.get("nome"));
            trincas.add(trinca);
            total += trinca.get("tamanho").getAsInt() * TRINCA_CM;
        }
        for (int i = 1; i <= 6; i++) {
            orcamento.add("pergunta_" + i, corpo.get("pergunta_" + i));
        }
        orcamento.add("tipo_pintura", corpo.get("pergunta_4"));
        orcamento.addProperty("trincas", trincas.size() > 0 ? "true" : "false");
        orcamento.add("orcamento_item", itens);
        orcamento.add("orcamento_trinca", trincas);
        orcamento.addProperty("valor_orcamento_total", dinheiro(total));
        orcamento.addProperty("valor", dinheiro(total * 0.95));
        orcamento.addProperty("valor_bruto", String.format(Locale.US, "%.2f", total));
        orcamento.addProperty("dias_servico", String.valueOf((int) Math.max(1, Math.ceil(areaPintada / M2_POR_DIA))));
        tintas(orcamento, "franquia", tintasFranquia);
        tintas(orcamento, "cliente", tintasCliente);
        return orcamento;
    }

    private static void tintas(JsonObject orcamento, String quem, Map<String, double[]> litros) {
        JsonArray nomes = new JsonArray(), totais = new JsonArray(), consolidado = new JsonArray();
        for (Map.Entry<String, double[]> tinta : litros.entrySet()) {
            nomes.add(tinta.getKey());
            totais.add(dinheiro(tinta.getValue()[0]));
            JsonObject linha = new JsonObject();
            linha.addProperty("nome", tinta.getKey());
            linha.addProperty("litros", dinheiro(tinta.getValue()[0]));
            linha.addProperty("galoes", Math.ceil(tinta.getValue()[0] / LITROS_GALAO));
            consolidado.add(linha);
        }
        orcamento.add("tinta_" + quem + "_nome_total", nomes);
        orcamento.add("tinta_" + quem + "_litros_total", totais);
        orcamento.add("tinta_" + quem + "_consolidado", consolidado);
    }

    // ---- save, edit, e-mail ----

    /** Stores the priced budget (status "1") with ids on its items, paints and cracks; answers its id. */
    private static JsonObject grava(ServidorBackend s, JsonObject corpo, JsonObject anterior) throws ServidorBackend.Erro {
        Map<String, String> sessao = sessao(s, corpo);
        int franquia = s.franquia(sessao);
        if (!s.estado.has("orcamentos")) {
            s.estado.add("orcamentos", new JsonArray());
        }
        JsonObject orcamento = calcula(corpo);
        int id = anterior == null ? s.proximoId("orcamentos") : anterior.get("id").getAsInt();
        ServicosComuns.cliente(s, sessao, texto(corpo, "id_cliente"));
        orcamento.addProperty("id", id);
        orcamento.addProperty("id_franquia", franquia);
        orcamento.addProperty("id_cliente", numero(texto(corpo, "id_cliente")).intValue());
        orcamento.add("descricao", corpo.get("descricao"));
        orcamento.addProperty("status", "1");
        orcamento.addProperty("atualizacao", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String campo : new String[]{"forma_de_pagamento", "meio_de_pagamento", "status_pagamento"}) {
            if (corpo.has(campo)) {
                orcamento.addProperty(campo, texto(corpo, campo));
            }
        }
        if (corpo.has("numero_parcelas")) {
            orcamento.addProperty("numero_parcelas", String.valueOf(numero(texto(corpo, "numero_parcelas")).intValue()));
        }
        // The split the app chose (what each instalment or the entry is worth) is kept as the app sent it.
        for (String campo : new String[]{"valor_parcelas", "valor_residual"}) {
            orcamento.addProperty(campo, corpo.has(campo) ? texto(corpo, campo) : null);
        }
        int idItem = proximoIdInterno(s, "orcamento_item", null), idPintura = proximoIdInterno(s, "orcamento_item",
                "item_pintura"), idTrinca = proximoIdInterno(s, "orcamento_trinca", null);
        for (JsonElement e : orcamento.getAsJsonArray("orcamento_item")) {
            JsonObject item = e.getAsJsonObject();
            item.addProperty("id", idItem);
            item.addProperty("id_orcamento_item", idItem);
            for (JsonElement ep : item.getAsJsonArray("item_pintura")) {
                ep.getAsJsonObject().addProperty("id", idPintura);
                ep.getAsJsonObject().addProperty("id_orcamento_item_pintura", idPintura++);
                ep.getAsJsonObject().addProperty("id_orcamento_item", idItem);
            }
            idItem++;
        }
        for (JsonElement e : orcamento.getAsJsonArray("orcamento_trinca")) {
            e.getAsJsonObject().addProperty("id", idTrinca++);
        }
        JsonArray orcamentos = s.estado.getAsJsonArray("orcamentos");
        if (anterior == null) {
            orcamentos.add(orcamento);
        } else {
            orcamentos.set(indice(orcamentos, anterior), orcamento);
        }
        JsonObject resposta = new JsonObject();
        JsonObject gravado = new JsonObject();
        gravado.addProperty("id", id);
        resposta.add("orcamento", gravado);
        return resposta;
    }

    private static JsonObject email(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        JsonObject cliente = ServicosComuns.cliente(s, p, orcamento.get("id_cliente").getAsString());
        StringBuilder corpo = new StringBuilder("Olá " + cliente.get("nome").getAsString() + ",\n\nSegue o seu orçamento:\n");
        for (JsonElement e : orcamento.getAsJsonArray("orcamento_item")) {
            JsonObject item = e.getAsJsonObject();
            corpo.append(String.format(Locale.US, "- %s: R$ %.2f%n", item.get("descricao").getAsString(),
                    item.get("valor_ambiente").getAsDouble()));
        }
        corpo.append(String.format(Locale.US, "Total: R$ %.2f (à vista R$ %.2f), em %s dia(s) de serviço.%n",
                orcamento.get("valor_orcamento_total").getAsDouble(), orcamento.get("valor_orcamento_total").getAsDouble()
                        * 0.95, orcamento.get("dias_servico").getAsString()));
        s.envia(cliente.get("email").getAsString(), String.format("Orçamento #%06d", orcamento.get("id").getAsInt()),
                corpo.toString());
        JsonObject r = new JsonObject();
        r.add("cliente", cliente);
        return r;
    }

    // ---- helpers ----

    /** The session fields of a JSON request, as the shared look-ups take them. */
    private static Map<String, String> sessao(ServidorBackend s, JsonObject corpo) throws ServidorBackend.Erro {
        Map<String, String> p = ServidorBackend.sessao(corpo);
        s.usuario(p);
        return p;
    }

    /** One more than the largest id among the stored budgets' items (or the items' paints, or the cracks). */
    private static int proximoIdInterno(ServidorBackend s, String lista, String sublista) {
        int maior = 0;
        if (s.estado.has("orcamentos")) {
            for (JsonElement o : s.estado.getAsJsonArray("orcamentos")) {
                for (JsonElement e : lista(o.getAsJsonObject(), lista)) {
                    for (JsonElement x : sublista == null ? unico(e) : lista(e.getAsJsonObject(), sublista)) {
                        if (x.getAsJsonObject().has("id")) {
                            maior = Math.max(maior, x.getAsJsonObject().get("id").getAsInt());
                        }
                    }
                }
            }
        }
        return maior + 1;
    }

    private static JsonArray unico(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static int indice(JsonArray lista, JsonObject elemento) {
        for (int i = 0; i < lista.size(); i++) {
            if (lista.get(i) == elemento) {
                return i;
            }
        }
        return -1;
    }

    private static JsonArray lista(JsonObject o, String campo) {
        return o != null && o.has(campo) && o.get(campo).isJsonArray() ? o.getAsJsonArray(campo) : new JsonArray();
    }

    private static String texto(JsonObject o, String campo) {
        JsonElement e = o.get(campo);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A number typed as text ("2,8", "", "null"); 0 when there is none. */
    static Double numero(String texto) {
        try {
            return Double.valueOf(texto.trim().replace(',', '.'));
        } catch (NumberFormatException | NullPointerException e) {
            return 0.0;
        }
    }

    private static double dinheiro(double valor) {
        return Math.round(valor * 100) / 100.0;
    }
}
