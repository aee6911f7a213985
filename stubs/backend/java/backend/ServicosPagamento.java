// Part of the backend stand-in (see ServidorBackend): budgets: approve, schedule, pay and the checklist.
// Rules this stand-in sets for itself:
// - Working days are Monday to Saturday; a day is free when the franchise's agenda has nothing on it.
// - A booking is per budget: booking a budget again replaces its days instead of adding more.
// - The card gateway is a billing stand-in: unless ServidorBackend.gatewayAprova, it answers NOT APPROVED, and a
//   declined charge releases the agenda of a budget with nothing received yet, so a retry books it afresh.
// - Money: the amount taken now is "recebido"; the rest of the gross value still owed (the residual of a down
//   payment, the other instalments; not the 5% discount of paying à vista) is "receber", due on the first service day.
// - Redoing a budget moves the original's agenda and payments to the new one, which takes the original's
//   status; the original becomes "6" (redone).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ServicosPagamento {

    private static final DateTimeFormatter DIA = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    static void registra(ServidorBackend s) {
        s.servicos.put("editarClienteCadastroCompletoPorId", (p, corpo) -> editarCliente(s, p));
        s.servicos.put("consultarDatasDisponiveis", (p, corpo) -> {
            JsonArray datas = new JsonArray();
            for (LocalDate dia : diasLivres(s, s.franquia(p), 0, p.get("data_inicial"), p.get("dias"))) {
                datas.add(dia.format(DIA));
            }
            JsonObject r = new JsonObject();
            r.add("datas", datas);
            return r;
        });
        s.servicos.put("incluirAgendaOrcamento", (p, corpo) -> incluirAgenda(s, p));
        s.servicos.put("getNet/pagamento", (p, corpo) -> pagamentoCartao(s, p));
        s.servicos.put("pagamento/dinheiro", (p, corpo) -> pagamentoDinheiro(s, p));
        s.servicos.put("orcamento/refazer", (p, corpo) -> refazer(s, p));
        s.servicos.put("incluirCheckList", (p, corpo) -> incluirCheckList(s, corpo));
    }


    private static JsonObject editarCliente(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject cliente = ServicosComuns.cliente(s, p, p.get("id"));
        for (String campo : new String[]{"nome", "email", "telefone", "celular", "cpf", "rg", "logradouro", "numero",
                "complemento", "bairro", "cidade", "uf", "cep"}) {
            if (p.containsKey(campo)) {
                cliente.addProperty(campo, p.get(campo));
            }
        }
        cliente.addProperty("telefone1", cliente.get("telefone").getAsString());
        JsonObject r = ServidorBackend.mensagem("Cadastro atualizado.");
        r.add("cliente", cliente);
        return r;
    }

    /** The first n free working days from data_inicial (dd/MM/yyyy); days booked by budget "proprio" count as free. */
    private static List<LocalDate> diasLivres(ServidorBackend s, int franquia, int proprio, String inicio, String dias)
            throws ServidorBackend.Erro {
        LocalDate dia;
        int n;
        try {
            dia = LocalDate.parse(inicio, DIA);
            n = Math.max(1, (int) Float.parseFloat(dias));
        } catch (RuntimeException e) {
            throw new ServidorBackend.Erro("Data ou dias inválidos.");
        }
        List<String> ocupados = new ArrayList<>();
        for (JsonElement e : ServicosComuns.todos(s, "agenda", "id_franquia", franquia)) {
            if (e.getAsJsonObject().get("id_orcamento").getAsInt() != proprio || proprio == 0) {
                ocupados.add(e.getAsJsonObject().get("data_agenda").getAsString().substring(0, 10));
            }
        }
        List<LocalDate> livres = new ArrayList<>();
        for (int i = 0; livres.size() < n && i < 366; i++, dia = dia.plusDays(1)) {
            if (dia.getDayOfWeek() != DayOfWeek.SUNDAY && !ocupados.contains(dia.toString())) {
                livres.add(dia);
            }
        }
        return livres;
    }

    private static JsonObject incluirAgenda(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        int id = orcamento.get("id").getAsInt();
        int franquia = orcamento.get("id_franquia").getAsInt();
        List<LocalDate> dias = diasLivres(s, franquia, id, p.get("data_inicial"), p.get("dias"));
        liberaAgenda(s, id);
        String horario = p.get("horario_inicio") == null ? "08:00" : p.get("horario_inicio");
        int sequencia = 1;
        for (LocalDate dia : dias) {
            JsonObject item = new JsonObject();
            item.addProperty("id", s.proximoId("agenda"));
            item.addProperty("id_franquia", franquia);
            item.addProperty("id_orcamento", id);
            item.addProperty("data_agenda", dia + "T00:00:00");
            item.addProperty("sequencia", sequencia);
            item.addProperty("periodo_agenda", horario + ":00");
            item.addProperty("periodo_inicial", horario + ":00");
            item.addProperty("periodo_final", "18:00:00");
            item.addProperty("status", "1");
            item.addProperty("descricao", String.valueOf(p.get("descricao")));
            item.addProperty("tipo", sequencia++ == 1 ? 1 : 3);
            item.addProperty("atualizacao", LocalDate.now() + " 00:00:00");
            s.estado.getAsJsonArray("agenda").add(item);
        }
        return ServidorBackend.mensagem("Agendamento efetuado");
    }

    private static void liberaAgenda(ServidorBackend s, int idOrcamento) {
        for (java.util.Iterator<JsonElement> i = s.estado.getAsJsonArray("agenda").iterator(); i.hasNext(); ) {
            if (i.next().getAsJsonObject().get("id_orcamento").getAsInt() == idOrcamento) {
                i.remove();
            }
        }
    }

    private static float numero(String valor) {
        try {
            return Float.parseFloat(valor.replace(',', '.'));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject pagamentoCartao(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        int id = orcamento.get("id").getAsInt();
        JsonObject r = new JsonObject();
        if (!ServidorBackend.gatewayAprova) {
            if (pagamentos(s, id, "recebido").size() == 0) {
                liberaAgenda(s, id);
            }
            r.addProperty("xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><pagamento><status>NOT APPROVED</status>"
                    + "</pagamento>");
            return r;
        }
        registraPagamento(s, orcamento, p, "CartaoCredito", numero(p.get("valor")));
        r.addProperty("xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><pagamento><status>APPROVED</status><tid>"
                + s.proximoId("pagamentos") + "</tid></pagamento>");
        return r;
    }

    /** Cash or card machine: the first instalment (valor_parcelas) is taken now, or valor when there is none. */
    private static JsonObject pagamentoDinheiro(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        float agora = numero(p.get("valor_parcelas")) > 0 ? numero(p.get("valor_parcelas")) : numero(p.get("valor"));
        String meio = "Dinheiro".equals(p.get("meio_de_pagamento")) ? "Dinheiro" : "CartaoCreditoMaquina";
        registraPagamento(s, orcamento, p, meio, agora);
        return ServidorBackend.mensagem("Pagamento registrado");
    }

    /** What is taken now is recebido; the rest of valor_bruto is receber, except à vista, whose rest is the discount. */
    private static void registraPagamento(ServidorBackend s, JsonObject orcamento, Map<String, String> p, String meio,
                                          float recebido) {
        float receber = "AVista".equals(p.get("forma_de_pagamento")) ? 0 : numero(p.get("valor_bruto")) - recebido;
        int id = orcamento.get("id").getAsInt();
        JsonArray agenda = ServicosComuns.todos(s, "agenda", "id_orcamento", id);
        String inicio = agenda.size() == 0 ? LocalDate.now().toString()
                : agenda.get(0).getAsJsonObject().get("data_agenda").getAsString().substring(0, 10);
        novoPagamento(s, orcamento, recebido, LocalDate.now().toString(), "recebido");
        if (receber > 0.005f) {
            novoPagamento(s, orcamento, receber, inicio, "receber");
        }
        orcamento.addProperty("status", "2");
        orcamento.addProperty("meio_de_pagamento", meio);
        for (String campo : new String[]{"forma_de_pagamento", "numero_parcelas", "valor_parcelas", "status_pagamento",
                "valor_residual"}) {
            if (p.get(campo) != null) {
                orcamento.addProperty(campo, p.get(campo));
            }
        }
    }

    private static void novoPagamento(ServidorBackend s, JsonObject orcamento, float valor, String data, String situacao) {
        JsonObject pagamento = new JsonObject();
        pagamento.addProperty("id", s.proximoId("pagamentos"));
        pagamento.add("id_franquia", orcamento.get("id_franquia"));
        pagamento.add("id_orcamento", orcamento.get("id"));
        pagamento.add("id_cliente", orcamento.get("id_cliente"));
        pagamento.addProperty("valor", Math.round(valor * 100) / 100.0);
        pagamento.addProperty("data", data);
        pagamento.addProperty("situacao", situacao);
        s.estado.getAsJsonArray("pagamentos").add(pagamento);
    }

    private static JsonArray pagamentos(ServidorBackend s, int idOrcamento, String situacao) {
        JsonArray achados = new JsonArray();
        for (JsonElement e : ServicosComuns.todos(s, "pagamentos", "id_orcamento", idOrcamento)) {
            if (situacao.equals(e.getAsJsonObject().get("situacao").getAsString())) {
                achados.add(e);
            }
        }
        return achados;
    }

    private static JsonObject refazer(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject origem = ServicosComuns.orcamento(s, p, p.get("id_orcamento_1"));
        JsonObject novo = ServicosComuns.orcamento(s, p, p.get("id_orcamento_2"));
        // A redo retried after a declined charge finds the original already moved to the earlier attempt.
        while (origem.has("id_orcamento_refeito") && origem != novo) {
            origem = ServicosComuns.orcamento(s, p, origem.get("id_orcamento_refeito").getAsString());
        }
        if (origem == novo) {
            return ServidorBackend.mensagem("Novo orçamento gerado");
        }
        for (String colecao : new String[]{"agenda", "pagamentos"}) {
            for (JsonElement e : ServicosComuns.todos(s, colecao, "id_orcamento", origem.get("id").getAsInt())) {
                e.getAsJsonObject().add("id_orcamento", novo.get("id"));
            }
        }
        novo.add("status", origem.get("status"));
        novo.add("id_orcamento_origem", origem.get("id"));
        origem.addProperty("status", "6");
        origem.add("id_orcamento_refeito", novo.get("id"));
        return ServidorBackend.mensagem("Novo orçamento gerado");
    }

    /** Stores the answers as the order's "checklist", in the OrcamentoGerado shape buscarPedido hands back. */
    private static JsonObject incluirCheckList(ServidorBackend s, JsonObject corpo) throws ServidorBackend.Erro {
        if (corpo == null) {
            throw new ServidorBackend.Erro("Checklist inválido.");
        }
        Map<String, String> p = new HashMap<>();
        p.put("id_sessao", corpo.has("id_sessao") ? corpo.get("id_sessao").getAsString() : "");
        JsonObject orcamento = ServicosComuns.orcamento(s, p, corpo.has("id_orcamento")
                ? corpo.get("id_orcamento").getAsString() : "");
        if (!"2".equals(orcamento.get("status").getAsString())) {
            throw new ServidorBackend.Erro("O checklist só pode ser feito em um pedido pago.");
        }
        JsonObject checklist = new JsonObject();
        checklist.add("id", orcamento.get("id"));
        for (String campo : new String[]{"pergunta_1", "pergunta_2", "pergunta_3", "pergunta_4", "trincas"}) {
            if (corpo.has(campo)) {
                checklist.addProperty(campo, corpo.get(campo).getAsString());
            }
        }
        JsonArray itens = new JsonArray();
        for (JsonElement e : corpo.has("orcamento_item") ? corpo.getAsJsonArray("orcamento_item") : new JsonArray()) {
            JsonObject item = resposta(e.getAsJsonObject(), "id_orcamento_item");
            JsonArray pinturas = new JsonArray();
            if (e.getAsJsonObject().has("item_pintura")) {
                for (JsonElement pintura : e.getAsJsonObject().getAsJsonArray("item_pintura")) {
                    pinturas.add(resposta(pintura.getAsJsonObject(), "id_orcamento_item_pintura"));
                }
            }
            item.add("item_pintura", pinturas);
            itens.add(item);
        }
        checklist.add("orcamento_item", itens);
        JsonArray trincas = new JsonArray();
        for (JsonElement e : corpo.has("orcamento_trinca") ? corpo.getAsJsonArray("orcamento_trinca") : new JsonArray()) {
            trincas.add(resposta(e.getAsJsonObject(), "id"));
        }
        checklist.add("orcamento_trinca", trincas);
        orcamento.add("checklist", checklist);
        orcamento.addProperty("status", "3");
        return ServidorBackend.mensagem("Checklist registrado. Bom trabalho!");
    }

    private static JsonObject resposta(JsonObject enviado, String campoId) {
        JsonObject r = new JsonObject();
        r.add("id", enviado.get("id"));
        r.add(campoId, enviado.get("id"));
        if (enviado.has("resposta")) {
            r.addProperty("resposta", enviado.get("resposta").getAsString());
        }
        return r;
    }
}
