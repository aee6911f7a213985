// Part of the backend stand-in (see ServidorBackend): the look-ups several areas share. Stored shapes, as the
// app reads them: "orcamentos" hold OrcamentoGerado objects (plus "checklist", an OrcamentoGerado-shaped object
// with the checklist answers, once there is one); "agenda" holds ItemHistoricoCalendario objects; "pontos" hold
// Ponto objects with their id_orcamento; "fotos" hold Foto objects; "pagamentos" hold {id, id_franquia,
// id_orcamento, id_cliente, valor, data: "yyyy-MM-dd", situacao: "recebido" | "receber" | "cancelado"}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

final class ServicosComuns {

    static void registra(ServidorBackend s) {
        s.servicos.put("buscarClienteCadastroCompletoPorId", (p, corpo) -> {
            JsonObject r = new JsonObject();
            r.add("cliente", cliente(s, p, p.get("id")));
            return r;
        });
        s.servicos.put("buscarOrcamentoPorId", (p, corpo) -> {
            JsonObject orcamento = orcamento(s, p, p.get("id_orcamento"));
            JsonObject r = new JsonObject();
            r.add("orcamento", semChecklist(orcamento));
            r.add("cliente", cliente(s, p, orcamento.get("id_cliente").getAsString()));
            return r;
        });
        s.servicos.put("buscarOrcamentosCompletosPorFranquia", (p, corpo) -> orcamentosDaFranquia(s, p));
        s.servicos.put("buscarPedido", (p, corpo) -> pedido(s, p));
        s.servicos.put("buscarAgendaPorFranquia", (p, corpo) -> agenda(s, p));
    }

    /** A client of the session's franchise. */
    static JsonObject cliente(ServidorBackend s, Map<String, String> p, String id) throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        JsonObject cliente = s.busca("clientes", "id", String.valueOf(id));
        if (cliente == null || cliente.get("id_franquia").getAsInt() != franquia) {
            throw new ServidorBackend.Erro("Cliente não encontrado.");
        }
        return cliente;
    }

    /** A budget (or order) of the session's franchise. */
    static JsonObject orcamento(ServidorBackend s, Map<String, String> p, String id) throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        JsonObject orcamento = s.busca("orcamentos", "id", String.valueOf(id));
        if (orcamento == null || orcamento.get("id_franquia").getAsInt() != franquia) {
            throw new ServidorBackend.Erro("Orçamento não encontrado.");
        }
        return orcamento;
    }

    private static JsonObject semChecklist(JsonObject orcamento) {
        JsonObject copia = orcamento.deepCopy();
        copia.remove("checklist");
        return copia;
    }

    /** The elements of a collection whose field holds this number. */
    static JsonArray todos(ServidorBackend s, String colecao, String campo, int valor) {
        JsonArray achados = new JsonArray();
        for (JsonElement e : s.estado.getAsJsonArray(colecao)) {
            if (e.getAsJsonObject().get(campo).getAsInt() == valor) {
                achados.add(e);
            }
        }
        return achados;
    }

    /** tipo_solicitacao 0: the saved budgets, to reopen; 1: the whole history of budgets and orders. */
    private static JsonObject orcamentosDaFranquia(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        boolean historico = "1".equals(p.get("tipo_solicitacao"));
        JsonArray lista = new JsonArray();
        for (JsonElement e : todos(s, "orcamentos", "id_franquia", franquia)) {
            JsonObject orcamento = e.getAsJsonObject();
            if (historico || "1".equals(orcamento.get("status").getAsString())) {
                JsonObject detalhe = new JsonObject();
                detalhe.add("id", orcamento.get("id"));
                detalhe.add("status", orcamento.get("status"));
                detalhe.add("atualizacao", orcamento.get("atualizacao"));
                detalhe.addProperty("valor", String.format(java.util.Locale.US, "%.2f",
                        orcamento.get("valor_orcamento_total").getAsFloat()));
                lista.add(detalhe);
            }
        }
        JsonObject r = new JsonObject();
        r.add("orcamento", lista);
        return r;
    }

    private static JsonObject pedido(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = orcamento(s, p, p.get("id_orcamento"));
        int id = orcamento.get("id").getAsInt();
        JsonObject checklist = orcamento.has("checklist") ? orcamento.getAsJsonObject("checklist") : new JsonObject();
        if (!checklist.has("orcamento_item")) {
            checklist.add("orcamento_item", new JsonArray());
        }
        JsonObject r = new JsonObject();
        r.add("orcamento", semChecklist(orcamento));
        r.add("cliente", cliente(s, p, orcamento.get("id_cliente").getAsString()));
        // the order screen shows each day's hours from its clock-ins ("ponto"), so its days go without the
        // planned hours the calendar shows
        JsonArray dias = new JsonArray();
        for (JsonElement e : todos(s, "agenda", "id_orcamento", id)) {
            JsonObject dia = e.getAsJsonObject().deepCopy();
            dia.remove("periodo_inicial");
            dia.remove("periodo_final");
            dias.add(dia);
        }
        r.add("agenda", dias);
        r.add("ponto", todos(s, "pontos", "id_orcamento", id));
        r.add("checklist", checklist);
        r.add("foto", todos(s, "fotos", "id_orcamento", id));
        return r;
    }

    /** The franchise's agenda entries from dataInicial to dataFinal (dd/MM/yyyy). */
    private static JsonObject agenda(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        String inicio = diaIso(p.get("dataInicial"));
        String fim = diaIso(p.get("dataFinal"));
        JsonArray agenda = new JsonArray();
        for (JsonElement e : todos(s, "agenda", "id_franquia", franquia)) {
            String dia = e.getAsJsonObject().get("data_agenda").getAsString().substring(0, 10);
            if (dia.compareTo(inicio) >= 0 && dia.compareTo(fim) <= 0) {
                agenda.add(e);
            }
        }
        JsonObject r = new JsonObject();
        r.add("agenda", agenda);
        return r;
    }

    /** dd/MM/yyyy as yyyy-MM-dd. */
    static String diaIso(String data) throws ServidorBackend.Erro {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd/MM/yyyy").parse(data));
        } catch (ParseException | NullPointerException e) {
            throw new ServidorBackend.Erro("Data inválida: " + data);
        }
    }
}
