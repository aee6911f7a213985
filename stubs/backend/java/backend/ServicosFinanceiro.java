// Part of the backend stand-in (see ServidorBackend): the financial screens, on the stored "pagamentos"
// (see ServicosComuns) of the session's franchise.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

final class ServicosFinanceiro {

    /** The list kinds in the app's service names, which are the situacao of their payments. */
    private static final String[] SITUACOES = {"recebido", "receber", "cancelado"};

    // Rule of this stand-in: a period is shown as "<month name>/<year>", e.g. "Outubro/2026", and an entry
    // as its payment date dd/MM/yyyy and its order as "#%06d" of the budget id.
    private static final String[] MESES = {"Janeiro", "Fevereiro", "Março", "Abril", "Maio", "Junho", "Julho",
            "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro"};

    static void registra(ServidorBackend s) {
        for (String tipo : SITUACOES) {
            s.servicos.put("financeiro/" + tipo, (p, corpo) -> porMes(s, p, tipo));
            s.servicos.put("financeiro/" + tipo + "/detalhe", (p, corpo) -> doMes(s, p, tipo));
        }
        s.servicos.put("buscarPedidoPorId", (p, corpo) -> {
            JsonObject r = new JsonObject();
            r.add("pedido", pedido(s, p));
            return r;
        });
        s.servicos.put("getNet/cancelamento", (p, corpo) -> cancela(s, p));
    }

    /** The franchise's payments of one kind, grouped by month (oldest first) and totalled. */
    private static JsonObject porMes(ServidorBackend s, Map<String, String> p, String tipo) throws ServidorBackend.Erro {
        TreeMap<String, Double> totais = new TreeMap<>();
        for (JsonObject pagamento : pagamentos(s, p, tipo)) {
            totais.merge(pagamento.get("data").getAsString().substring(0, 7), pagamento.get("valor").getAsDouble(),
                    Double::sum);
        }
        JsonArray lista = new JsonArray();
        for (Map.Entry<String, Double> mes : totais.entrySet()) {
            String ano = mes.getKey().substring(0, 4);
            String numero = mes.getKey().substring(5, 7);
            JsonObject recebimento = new JsonObject();
            recebimento.addProperty("periodo", MESES[Integer.parseInt(numero) - 1] + "/" + ano);
            recebimento.addProperty("total", Math.round(mes.getValue() * 100) / 100.0);
            recebimento.addProperty("ano", ano);
            recebimento.addProperty("mes", numero);
            lista.add(recebimento);
        }
        JsonObject r = new JsonObject();
        r.add(tipo, lista);
        return r;
    }

    /** The franchise's payments of one kind in the month and year asked for. */
    private static JsonObject doMes(ServidorBackend s, Map<String, String> p, String tipo) throws ServidorBackend.Erro {
        String mes;
        try {
            mes = String.format(Locale.US, "%04d-%02d", Integer.parseInt(p.get("ano").trim()),
                    Integer.parseInt(p.get("mes").trim()));
        } catch (NumberFormatException | NullPointerException e) {
            throw new ServidorBackend.Erro("Período inválido.");
        }
        JsonArray lista = new JsonArray();
        for (JsonObject pagamento : pagamentos(s, p, tipo)) {
            String data = pagamento.get("data").getAsString();
            if (data.startsWith(mes)) {
                JsonObject detalhe = new JsonObject();
                detalhe.addProperty("periodo", data.substring(8, 10) + "/" + data.substring(5, 7) + "/" + data.substring(0, 4));
                detalhe.addProperty("pedido", String.format(Locale.US, "#%06d", pagamento.get("id_orcamento").getAsInt()));
                detalhe.add("total", pagamento.get("valor"));
                detalhe.add("id_orcamento", pagamento.get("id_orcamento"));
                lista.add(detalhe);
            }
        }
        JsonObject r = new JsonObject();
        r.add(tipo, lista);
        return r;
    }

    /** The session franchise's payments with this situacao, in date order. */
    private static List<JsonObject> pagamentos(ServidorBackend s, Map<String, String> p, String situacao)
            throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        List<JsonObject> lista = new ArrayList<>();
        for (JsonElement e : ServicosComuns.todos(s, "pagamentos", "id_franquia", franquia)) {
            if (situacao.equals(e.getAsJsonObject().get("situacao").getAsString())) {
                lista.add(e.getAsJsonObject());
            }
        }
        lista.sort(Comparator.comparing(o -> o.get("data").getAsString()));
        return lista;
    }

    /** The payment id_pedido of the order id_orcamento, or its first payment when id_pedido is 0. */
    private static JsonObject pedido(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        int orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento")).get("id").getAsInt();
        String idPedido = String.valueOf(p.get("id_pedido"));
        for (JsonElement e : ServicosComuns.todos(s, "pagamentos", "id_orcamento", orcamento)) {
            if ("0".equals(idPedido) || e.getAsJsonObject().get("id").getAsString().equals(idPedido)) {
                return e.getAsJsonObject();
            }
        }
        throw new ServidorBackend.Erro("Pedido não encontrado.");
    }

    /**
     * Cancels the order id_orcamento (the checklist sends its own id as id_pedido, the financial screen 0: the
     * order is enough): status "5", its received and still-to-receive payments cancelled (the card refund is
     * the gateway's, which this stand-in doesn't reach), all its agenda days released, the reason kept.
     * Rule of this stand-in: an order already cancelled is refused.
     */
    private static JsonObject cancela(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        int id = orcamento.get("id").getAsInt();
        if ("5".equals(orcamento.get("status").getAsString())) {
            throw new ServidorBackend.Erro(String.format(Locale.US, "O pedido #%06d já está cancelado.", id));
        }
        String motivo = p.get("motivo") == null ? "" : p.get("motivo").trim();
        orcamento.addProperty("status", "5");
        orcamento.addProperty("motivo_cancelamento", motivo);
        for (JsonElement e : ServicosComuns.todos(s, "pagamentos", "id_orcamento", id)) {
            JsonObject pagamento = e.getAsJsonObject();
            if (!"cancelado".equals(pagamento.get("situacao").getAsString())) {
                pagamento.addProperty("situacao", "cancelado");
                pagamento.addProperty("motivo_cancelamento", motivo);
            }
        }
        JsonArray agenda = s.estado.getAsJsonArray("agenda");
        for (int i = agenda.size() - 1; i >= 0; i--) {
            if (agenda.get(i).getAsJsonObject().get("id_orcamento").getAsInt() == id) {
                agenda.remove(i);
            }
        }
        return ServidorBackend.mensagem(String.format(Locale.US, "Pedido #%06d cancelado.", id));
    }
}
